/*
 * Holds the backend endpoint URLs, image URL prefixes, a currency code and the integer request
 * codes that Network's methods echo back to NetworkCallback so a callback can route each reply.
 * All URL strings are concatenated from BASE when the interface is first initialized. So
 * "mai.base.url" must be set before any field here is first read, and changing it later has no
 * effect.
 */
package com.dev.fluper.mai.network;

public interface NetworkConstants {

    /**
     * Every URL below is built from this prefix, so changing it moves all endpoints together. The
     * system property "mai.base.url" sets it (runs and tests point it at the backend stand-in).
     */
    String BASE = System.getProperty("mai.base.url", "https://backend.example/mai");

    /**
     * Ends with a slash so a path can be appended directly. The named endpoints below are built
     * from BASE themselves, not from this constant.
     */
    String BASE_URL = BASE + "/api/";
    String SIGN_UP = BASE + "/api/sign_up";
    String SOCIAL_LOGIN_AND_SIGN_UP = BASE + "/api/social_sign_up_and_login";
    String LOGIN = BASE + "/api/login";
    String COMPLETE_PROFILE = BASE + "/api/complete_profile";
    String UPDATE_PROFILE = BASE + "/api/update_profile";
    String RESEND_OTP = BASE + "/api/resendOtp";
    String VERIFY_OTP = BASE + "/api/otpVerify";
    String FORGET_PASSWORD = BASE + "/api/forgetPassword";
    String LOGOUT = BASE + "/api/logout";
    String CHANGE_PASSCODE = BASE + "/api/change_passcode";
    String CHANGE_PASSWORD = BASE + "/api/change_password";
    String ALL_CATEGORY_GET = BASE + "/api/category_list";
    String HOME_DATA = BASE + "/api/home_data";
    String GET_ALL_CATEGORY = BASE + "/api/get_data_by_category";
    String SORT_DATA = BASE + "/api/sort_data";
    String GET_STORE_FAVOURITE = BASE + "/api/make_And_Get_store_favourite";
    String GET_TOP_MERCHANT = BASE + "/api/get_top_merchant";
    String GET_STORE_DETAIL = BASE + "/api/store_detail";
    String GET_SCAN_QR_CODE = BASE + "/api/scan_qr_code";
    /**
     * This constant and the next one hold the same URL. Which one a caller uses, paired with code
     * 20 or 21, only changes how the reply is labelled and which Network method the caller picks.
     */
    String GET_RESENT_STORE_POST = BASE + "/api/recent_stores";
    String GET_RESENT_STORE_GET = BASE + "/api/recent_stores";
    String GET_EARNED_POINTS_GET = BASE + "/api/earned_points";
    String GET_COUNTRYID_BYCODE = BASE + "/api/get_country_id_by_country_code";
    String GET_FORGOT_PASSCODE = BASE + "/api/forgetPasscode";
    String GET_RATING_LIST_BY_CATEGORY = BASE + "/api/rating_list_by_cat";
    String GET_SUBSCRIBE_USER = BASE + "/api/subscribe_user";
    /**
     * Same string as GET_POLICY below; the two names differ only in how callers refer to the
     * endpoint.
     */
    String GET_POLICY_ABOUT = BASE + "/api/get_policy_about_contact_term";
    String GET_POLICY = BASE + "/api/get_policy_about_contact_term";
    String GIVE_RATING = BASE + "/api/give_rating";
    String UPDATE_SUBSCRIPTION = BASE + "/api/UpdateSubscription";


    /**
     * The image prefixes have no trailing slash, so a file name needs one added, for example
     * kSmallImageBaseUrl + "/" + "a.jpg". CATEGORYIMAGE, by contrast, ends with "/" and takes the
     * name directly.
     */
    String kBigImageBaseUrl = BASE + "/Images/big";
    String kSmallImageBaseUrl = BASE + "/Images/small";
    String kThumbmilImageBaseUrl = BASE + "/Images/thumbnail";
    String currency = "PHP";
    String CATEGORYIMAGE = BASE + "/category_images/";



    /**
     * Request codes 1 through 30 are each used once. Callbacks compare the code they receive
     * against these values, so a new code must not reuse an existing value.
     */
    int REQUEST_TYPE_SING_UP = 1;
    int REQUEST_TYPE_SOCIAL_LOGIN_SIGN_UP = 2;
    int REQUEST_TYPE_LOGIN = 3;
    int REQUEST_TYPE_COMPLETE_PROFILE = 4;
    int REQUEST_TYPE_VERIFY_OTP = 5;
    int REQUEST_TYPE_RESEND_OTP = 6;
    int REQUEST_TYPE_FORGET_PASSWORD = 7;
    int REQUEST_TYPE_LOGOUT = 8;
    int REQUEST_TYPE_CHANGE_PASSWORD = 9;
    int REQUEST_TYPE_CHANGE_PASSCODE = 10;
    int REQUEST_TYPE_UPDATE_PROFILE = 11;
    int REQUEST_TYPE_HOME_DATA = 12;
    int REQUEST_TYPE_ALL_CATEGORY_GET = 13;

    int REQUEST_TYPE_GET_ALL_CATEGORY = 14;
    int REQUEST_TYPE_SORT_DATA = 15;
    int REQUEST_TYPE_GET_STORE_FAVOURITE = 16;
    int REQUEST_TYPE_GET_TOP_MERCHANT = 17;
    int REQUEST_TYPE_GET_STORE_DETAIL = 18;
    int REQUEST_TYPE_GET_SCAN_QR_CODE = 19;
    int REQUEST_TYPE_GET_RESENT_STORE_POST = 20;
    int REQUEST_TYPE_GET_RESENT_STORE_GET = 21;
    int REQUEST_TYPE_GET_EARNED_POINTS_GET = 22;
    int REQUEST_TYPE_GET_FORGOT_PASSCODE = 23;
    int REQUEST_TYPE_GET_COUNTRYID_BYCODE = 24;
    int REQUEST_TYPE_GET_RATING_LIST_BY_CATEGORY = 25;
    int REQUEST_TYPE_GET_SUBSCRIBE_USER = 26;
    int REQUEST_TYPE_GET_POLICY = 27;
    int REQUEST_TYPE_GIVE_RATING = 28;
    int REQUEST_TYPE_GET_SUBSCRIBE_URL = 29;
    int REQUEST_TYPE_GET_UPDATE_SUBSRIPTION = 30;
    /**
     * 161 lies outside the 1–30 run and differs from REQUEST_TYPE_GET_STORE_FAVOURITE (16), so the
     * two requests sent to GET_STORE_FAVOURITE can be told apart in the callback.
     */
    int REQUEST_TYPE_GET_STORE_FAVOURITE_POST = 161;





}
