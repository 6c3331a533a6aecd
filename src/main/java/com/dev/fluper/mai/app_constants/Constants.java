/*
 * Shared string constants: preference and extra keys for session, user profile, location and
 * device token, a connection-error message and a digits-only pattern. Most are final; SESSION and
 * ACCESS_TOKEN are plain static fields and can be reassigned at run time.
 */
package com.dev.fluper.mai.app_constants;

public class Constants {
    public static final String TIMEOUT = "Connection error! Please try again";
    public static String SESSION = "SESSION";
    public static String ACCESS_TOKEN = "accessToken";
    public static final String USER_ID = "user_id";
    public static final String USER_NAME = "user_name";
    public static final String USER_MOBILE = "user_mobile";
    public static final String USER_EMAIL = "user_email";
    public static final String PASSCODE = "passcode";
    public static final String CATEGORY_ID = "CATEGORY_ID";

    public static final String COUNTRY_CODE = "country_code";
    public static final String COUNTRY_CODES = "country_codes";
    public static final String LOGIN_STATUS = "login_status";
    public static final String USER_EMAILS = "user_emails";
    public static final String USER_DOB = "dob";
    public static final String USER_PROFILE_IMAGE = "user_profile_image";
    public static final String SALUTATION = "salutation";
    public static final String PASSWORD_KEY = "password_key";
    /**
     * Matches strings made only of the digits 0 to 9, including the empty string, because * allows
     * zero characters.
     */
    public static final String NUMBER_PATTERN = "^[0-9]*$";
    public static final String STORE_ID = "STORE_ID";
    public static final String DEVICE_TOKEN = "DEVICE_TOKEN";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";

}
