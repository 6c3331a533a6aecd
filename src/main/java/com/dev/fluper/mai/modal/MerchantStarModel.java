/*
 * Holds the top merchants reply, and the search list reuses the same shape. It is a list of
 * per-category groups, each with its own list of stores. Screens walk the two levels in order;
 * nothing here sorts or filters them.
 */
package com.dev.fluper.mai.modal;

import java.util.List;

/**
 * Reply of the top merchants (and of the search list): stores grouped by category.
 */
public class MerchantStarModel {

    /**
     * The key is the plural "messages", unlike "message" in most other replies, so the field name
     * must stay as it is.
     */
    private String messages;
    private List<ResponseBean> response;

    public String getMessages() {
        return messages;
    }

    public List<ResponseBean> getResponse() {
        return response;
    }

    /**
     * One category's stores, best rated first.
     */
    public static class ResponseBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * This is the only setter in the reply. It lets a caller replace a group's store list, for
         * example with a filtered one, without copying the rest of the group.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * A store; store_rating is a decimal string, store_distance is in km.
         */
        public static class DataBean {

            private int store_id;
            private int store_category_id;
            private String store_name;
            private String store_logo;
            /**
             * The rating stays a decimal string, such as "4.5". Parsing it with Float.parseFloat
             * throws on null or an empty string, so check it first.
             */
            private String store_rating;
            private String store_color_code;
            private String store_cuisine_type;
            /**
             * A primitive double, so a missing distance reads as 0.0 rather than null and looks
             * the same as a store at zero km.
             */
            private double store_distance;

            public int getStore_id() {
                return store_id;
            }

            public int getStore_category_id() {
                return store_category_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getStore_logo() {
                return store_logo;
            }

            public String getStore_rating() {
                return store_rating;
            }

            public String getStore_color_code() {
                return store_color_code;
            }

            public String getStore_cuisine_type() {
                return store_cuisine_type;
            }

            public double getStore_distance() {
                return store_distance;
            }
        }
    }
}
