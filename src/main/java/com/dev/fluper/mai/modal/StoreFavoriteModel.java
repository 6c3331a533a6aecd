/*
 * Holds the user's favourites in two levels: a group per category, then that group's stores. Each
 * store has its id, category id, favourite flag and a nested detail object with name, logo, colour
 * and cuisine. The nested StoreTypeBean and StoreCuisineTypeBean are separate classes from the
 * same-named types elsewhere, so imports need the full nesting path.
 */
package com.dev.fluper.mai.modal;

import java.util.List;

/**
 * Reply of the favourites call: the user's favourite stores, one group per category.
 */
public class StoreFavoriteModel {

    private String message;
    /**
     * Null when the reply has no response key, so check before walking the groups.
     */
    private List<ResponseBean> response;

    public String getMessage() {
        return message;
    }

    public List<ResponseBean> getResponse() {
        return response;
    }

    /**
     * One category's favourites.
     */
    public static class ResponseBean {

        /**
         * A group's store list may be null on its own even when the outer list is present.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * A favourite store; is_favourite is 1 for on, 2 for off.
         */
        public static class DataBean {

            private int store_id;
            /**
             * The category id is repeated on each store, so a store can be placed without knowing
             * which group it came from.
             */
            private int cat_id;
            /**
             * The off value is 2, not 0, so test with == 1; a non-zero test would count 2 as on.
             */
            private int is_favourite;
            /**
             * The name, logo, colour and cuisine all sit one level down in this object, which may
             * be null.
             */
            private StoreDetailBean store_detail;

            public int getStore_id() {
                return store_id;
            }

            public int getCat_id() {
                return cat_id;
            }

            public int getIs_favourite() {
                return is_favourite;
            }

            public StoreDetailBean getStore_detail() {
                return store_detail;
            }

            /**
             * The store's name, logo, category and cuisine.
             */
            public static class StoreDetailBean {

                private String store_name;
                private String store_logo;
                private StoreTypeBean store_type;
                private StoreCuisineTypeBean store_cuisine_type;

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

                /**
                 * The store's category colour.
                 */
                public static class StoreTypeBean {

                    /**
                     * The colour string as sent; turning it into a colour value is left to the
                     * screen.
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
    }
}
