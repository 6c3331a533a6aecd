/*
 * Holds the stores of one area in the order the reply lists them, with no sorting done here. Each
 * store carries its own category colour and cuisine through nested types that are distinct classes
 * from the same-named types in the other models.
 */
package com.dev.fluper.mai.modal;

import java.util.List;

/**
 * Reply of the sorted store list of one area.
 */
public class SortDataModel {

    private String messages;
    /**
     * Null when the reply has no response key; an empty list and a missing one are not the same to
     * a caller.
     */
    private List<ResponseBean> response;

    public String getMessages() {
        return messages;
    }

    public List<ResponseBean> getResponse() {
        return response;
    }

    /**
     * A store of the area; distance_count is in km.
     */
    public static class ResponseBean {

        /**
         * The store's number under the key id, where MerchantStarModel names the same value
         * store_id.
         */
        private int id;
        private String store_name;
        private String store_logo;
        /**
         * Either nested object may be null, so chains like getStore_type().getColor_code() need a
         * check at each step.
         */
        private StoreTypeBean store_type;
        private StoreCuisineTypeBean store_cuisine_type;
        /**
         * A primitive double in km; a missing value reads as 0.0. A caller formats it for display,
         * for example with String.format("%.1f", value).
         */
        private double distance_count;

        public int getId() {
            return id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_logo() {
            return store_logo;
        }

        public StoreTypeBean getStore_type() {
            return store_type;
        }

        public StoreCuisineTypeBean getStore_cuisine_type() {
            return store_cuisine_type;
        }

        public double getDistance_count() {
            return distance_count;
        }

        /**
         * The store's category colour.
         */
        public static class StoreTypeBean {

            /**
             * Only the colour is mapped; other keys of the category object are ignored when
             * filling.
             */
            private String color_code;

            public String getColor_code() {
                return color_code;
            }
        }

        /**
         * The store's cuisine.
         */
        public static class StoreCuisineTypeBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
