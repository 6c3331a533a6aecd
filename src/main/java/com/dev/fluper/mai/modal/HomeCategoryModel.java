/*
 * Holds the home reply as three separate lists that screens read only through getters; nothing
 * here converts or checks data. The nested types follow the nesting of the reply. StoreListBean
 * and FeaturedStoresBean.StoreDetailBean both use the top-level StoreTypeBean for a store's
 * category colour. No field has a setter or constructor, so fields are filled reflectively by
 * name, and each field name has to match its key in the reply.
 */
package com.dev.fluper.mai.modal;

import java.util.List;

/**
 * Reply of the home data: categories, the stores for the map and the featured stores.
 */
public class HomeCategoryModel {

    private String message;
    /**
     * Any of the three lists stays null when the reply leaves its key out, so a caller must check
     * for null before iterating.
     */
    private List<CategoryListBean> category_list;
    private List<StoreListBean> store_list;
    private List<FeaturedStoresBean> featured_stores;

    public String getMessage() {
        return message;
    }

    public List<CategoryListBean> getCategory_list() {
        return category_list;
    }

    public List<StoreListBean> getStore_list() {
        return store_list;
    }

    public List<FeaturedStoresBean> getFeatured_stores() {
        return featured_stores;
    }

    /**
     * One category of the home strip.
     */
    public static class CategoryListBean {

        private int id;
        private String name;
        private String image;
        /**
         * The colour stays the string the reply sent; turning it into a colour value is the
         * caller's job.
         */
        private String color_code;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getColor_code() {
            return color_code;
        }
    }

    /**
     * A store placed on the map.
     */
    public static class StoreListBean {

        private int id;
        private String store_name;
        private String store_logo;
        private String store_address;
        /**
         * Coordinates arrive as strings, so a map caller parses them, for example "14.5995" with
         * Double.parseDouble. A null or malformed string throws in that caller, not here.
         */
        private StoreLatLongIdBean store_lat_long_id;
        /**
         * This is the shared top-level StoreTypeBean, not a nested copy, so a change to that class
         * reaches both the map stores and the featured stores.
         */
        private StoreTypeBean store_type;

        public int getId() {
            return id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_logo() {
            return store_logo;
        }

        public String getStore_address() {
            return store_address;
        }

        public StoreLatLongIdBean getStore_lat_long_id() {
            return store_lat_long_id;
        }

        public StoreTypeBean getStore_type() {
            return store_type;
        }

        /**
         * Position as decimal strings.
         */
        public static class StoreLatLongIdBean {

            private String latitude;
            private String longitude;

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }
        }
    }

    /**
     * A featured store and its details.
     */
    public static class FeaturedStoresBean {

        private int store_id;
        /**
         * A featured entry gives the store id at this level and only a logo and category inside
         * store_detail, which may be null if the reply leaves the object out.
         */
        private StoreDetailBean store_detail;

        public int getStore_id() {
            return store_id;
        }

        public StoreDetailBean getStore_detail() {
            return store_detail;
        }

        /**
         * The featured store's logo and category.
         */
        public static class StoreDetailBean {

            private String store_logo;
            private StoreTypeBean store_type;

            public String getStore_logo() {
                return store_logo;
            }

            public StoreTypeBean getStore_type() {
                return store_type;
            }
        }
    }

    /**
     * A store's category; only its colour is read here.
     */
    public static class StoreTypeBean {

        /**
         * Only the colour string is kept; any other key the reply sends for the category is
         * dropped when the object is filled.
         */
        private String color_code;

        public String getColor_code() {
            return color_code;
        }
    }
}
