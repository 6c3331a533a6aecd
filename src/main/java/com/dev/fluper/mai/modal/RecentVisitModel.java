/*
 * Holds the recently visited stores as a flat list of visits. Each visit wraps its store in an
 * object under the key store_id, so a caller reads the id as getStore_id().getStore_id().
 */
package com.dev.fluper.mai.modal;

import java.util.List;

/**
 * Reply of the recently visited stores.
 */
public class RecentVisitModel {

    private String message;
    private List<ResponseBean> response;

    public String getMessage() {
        return message;
    }

    public List<ResponseBean> getResponse() {
        return response;
    }

    /**
     * One visit; store_id holds the store itself.
     */
    public static class ResponseBean {

        /**
         * Despite the name, this key holds an object, not a number; mapping it as an int would
         * fail when the reply is filled.
         */
        private StoreIdBean store_id;

        public StoreIdBean getStore_id() {
            return store_id;
        }

        /**
         * The visited store.
         */
        public static class StoreIdBean {

            private int store_id;
            private String store_logo;
            /**
             * The colour is sent flat on the store here, not inside a store_type object as in the
             * other replies.
             */
            private String store_cat_color_code;

            public int getStore_id() {
                return store_id;
            }

            public String getStore_logo() {
                return store_logo;
            }

            public String getStore_cat_color_code() {
                return store_cat_color_code;
            }
        }
    }
}
