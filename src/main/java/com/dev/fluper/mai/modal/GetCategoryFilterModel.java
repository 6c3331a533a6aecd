/*
 * Holds the reply for one category's stores as two independent parts. The first is result, a list
 * of cities, each carrying its own list of areas with store counts and coordinates. The second is
 * near_you, a flat list of nearby stores. Only NearYouBean is Serializable, so of the two lists
 * only near_you can travel inside an Intent.
 */
package com.dev.fluper.mai.modal;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the stores of a category: its cities with their areas, and the stores near you.
 */
public class GetCategoryFilterModel {

    private String message;
    private List<ResultBean> result;
    private List<NearYouBean> near_you;
    /**
     * Arrives as its own value and is not computed from near_you. It can therefore differ from
     * near_you.size(), and a null list gives no size at all.
     */
    private int near_you_count;

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public List<NearYouBean> getNear_you() {
        return near_you;
    }

    public int getNear_you_count() {
        return near_you_count;
    }

    /**
     * A city and how many of the category's stores it has.
     */
    public static class ResultBean {

        private int city_id;
        private String city_name;
        private int country_id;
        private String country_name;
        /**
         * A count for the whole city, held separately from the per-area store_under_area counts in
         * area_list. Nothing here checks that they add up.
         */
        private int store_under_city;
        private List<AreaListBean> area_list;

        public int getCity_id() {
            return city_id;
        }

        public String getCity_name() {
            return city_name;
        }

        public int getCountry_id() {
            return country_id;
        }

        public String getCountry_name() {
            return country_name;
        }

        public int getStore_under_city() {
            return store_under_city;
        }

        public List<AreaListBean> getArea_list() {
            return area_list;
        }

        /**
         * An area of the city and how many stores it has.
         */
        public static class AreaListBean {

            private int area_id;
            private String area_name;
            /**
             * Latitude and longitude are kept as strings, so a caller must parse them before using
             * them as numbers. A malformed value fails at that parse, not here.
             */
            private String latitude;
            private String longitude;
            private int store_under_area;

            public int getArea_id() {
                return area_id;
            }

            public String getArea_name() {
                return area_name;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public int getStore_under_area() {
                return store_under_area;
            }
        }
    }

    /**
     * A store near the user; the list is passed on to SearchActivity in an Intent.
     */
    public static class NearYouBean implements Serializable {

        private int store_id;
        private int store_category_id;
        private String store_name;
        private String store_logo;
        /**
         * The rating is a string rather than a number, so sorting or comparing ratings needs
         * parsing first.
         */
        private String store_rating;
        private String store_color_code;
        private String store_cuisine_type;
        /**
         * A double that defaults to 0.0 when the reply leaves it out, so a missing distance looks
         * the same as zero.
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
