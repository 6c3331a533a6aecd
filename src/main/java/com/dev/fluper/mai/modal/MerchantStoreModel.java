/*
 * Holds the store detail reply. The outer model carries only the message and the page; everything
 * the screens show sits in ResponseBean and its nested beans. ResponseBean is handed to the
 * scanner and rating screens as an Intent extra through Java serialization. That is why it and
 * every nested type it refers to implement Serializable, while the outer model does not.
 */
package com.dev.fluper.mai.modal;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the store detail call.
 */
public class MerchantStoreModel {

    private String messages;
    /**
     * Null when the reply has no response object, so a caller must check it before reading the
     * store page.
     */
    private ResponseBean response;

    public String getMessages() {
        return messages;
    }

    public ResponseBean getResponse() {
        return response;
    }

    /**
     * The store page, passed on to the scanner and rating screens in an Intent.
     * store_open_time / store_close_time are "HH:mm"; is_favourite is 1 for on.
     */
    public static class ResponseBean implements Serializable {

        /**
         * The id is the store number that later calls about this store are keyed on, so it has to
         * survive the trip through the Intent unchanged.
         */
        private int id;
        private String store_name;
        private String store_logo;
        private String store_cover_pic;
        private String store_address;
        private String email;
        private String mobile;
        private String country_code;
        /**
         * A decimal string like the ratings elsewhere; parse it before comparing or drawing stars.
         */
        private String review_rating;
        /**
         * A primitive double: a missing value reads as 0.0, not null.
         */
        private double distance_count;
        /**
         * An int compared with 1; any other value, including the 0 of a missing key, shows as not
         * favourite.
         */
        private int is_favourite;
        /**
         * A string, unlike the int is_favourite, so it must be compared as text.
         */
        private String is_premium_user;
        /**
         * Parsing an "HH:mm" value such as "09:30" with SimpleDateFormat("HH:mm") gives a time on
         * the epoch day. Compare only the time of day, or the open and close check breaks across
         * dates.
         */
        private String store_open_time;
        private String store_close_time;
        /**
         * Kept as one raw string; any splitting into days is left to the screen.
         */
        private String store_off_days;
        private String store_description;
        private String store_services;
        private String store_product;
        private String store_fb_link;
        private String store_twitter_link;
        private String store_linkedin_link;
        /**
         * Its own nested StoreTypeBean, unrelated to the home reply's type of the same name, so
         * imports must name the nested class in full.
         */
        private StoreTypeBean store_type;
        private StoreCuisineTypeBean store_cuisine_type;
        /**
         * Either list stays null when the key is missing, and iterating it then throws a
         * NullPointerException.
         */
        private List<VoucherListBean> voucher_list;
        private List<FeaturedProductBean> featured_product;

        public int getId() {
            return id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_logo() {
            return store_logo;
        }

        public String getStore_cover_pic() {
            return store_cover_pic;
        }

        public String getStore_address() {
            return store_address;
        }

        public String getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCountry_code() {
            return country_code;
        }

        public String getReview_rating() {
            return review_rating;
        }

        public double getDistance_count() {
            return distance_count;
        }

        public int getIs_favourite() {
            return is_favourite;
        }

        public String getIs_premium_user() {
            return is_premium_user;
        }

        public String getStore_open_time() {
            return store_open_time;
        }

        public String getStore_close_time() {
            return store_close_time;
        }

        public String getStore_off_days() {
            return store_off_days;
        }

        public String getStore_description() {
            return store_description;
        }

        public String getStore_services() {
            return store_services;
        }

        public String getStore_product() {
            return store_product;
        }

        public String getStore_fb_link() {
            return store_fb_link;
        }

        public String getStore_twitter_link() {
            return store_twitter_link;
        }

        public String getStore_linkedin_link() {
            return store_linkedin_link;
        }

        public StoreTypeBean getStore_type() {
            return store_type;
        }

        public StoreCuisineTypeBean getStore_cuisine_type() {
            return store_cuisine_type;
        }

        public List<VoucherListBean> getVoucher_list() {
            return voucher_list;
        }

        public List<FeaturedProductBean> getFeatured_product() {
            return featured_product;
        }

        /**
         * The store's category.
         */
        public static class StoreTypeBean implements Serializable {

            /**
             * Every field of every nested type has to be serializable too. Adding a field of a
             * type that is not would make writing the Intent extra fail with
             * NotSerializableException.
             */
            private int id;
            private String name;
            private String color_code;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getColor_code() {
                return color_code;
            }
        }

        /**
         * The store's cuisine.
         */
        public static class StoreCuisineTypeBean implements Serializable {

            private String name;

            public String getName() {
                return name;
            }
        }

        /**
         * A voucher of the store; voucher_validity is "dd-MMM-yyyy", voucher_used 0 or 1.
         */
        public static class VoucherListBean implements Serializable {

            private int voucher_id;
            private String voucher_code;
            private String voucher_type;
            private String voucher_description;
            private String voucher_note;
            private String voucher_term;
            /**
             * The MMM part is a month name, so parse it with a SimpleDateFormat given an explicit
             * English locale; the device locale may not match the names sent.
             */
            private String voucher_validity;
            /**
             * Both point values are strings, so arithmetic on them needs parsing first.
             */
            private String voucher_point;
            private String voucher_PHP_point;
            /**
             * An int flag; test it against 1 rather than treating it as a boolean.
             */
            private int voucher_used;

            public int getVoucher_id() {
                return voucher_id;
            }

            public String getVoucher_code() {
                return voucher_code;
            }

            public String getVoucher_type() {
                return voucher_type;
            }

            public String getVoucher_description() {
                return voucher_description;
            }

            public String getVoucher_note() {
                return voucher_note;
            }

            public String getVoucher_term() {
                return voucher_term;
            }

            public String getVoucher_validity() {
                return voucher_validity;
            }

            public String getVoucher_point() {
                return voucher_point;
            }

            public String getVoucher_PHP_point() {
                return voucher_PHP_point;
            }

            public int getVoucher_used() {
                return voucher_used;
            }
        }

        /**
         * A product picture of the store.
         */
        public static class FeaturedProductBean implements Serializable {

            /**
             * The product name, image and description are strings passed on as they arrive; the
             * image is the value the reply sends for that product.
             */
            private String product_name;
            private String product_image;
            private String product_desc;

            public String getProduct_name() {
                return product_name;
            }

            public String getProduct_image() {
                return product_image;
            }

            public String getProduct_desc() {
                return product_desc;
            }
        }
    }
}
