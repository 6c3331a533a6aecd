/*
 * Holds one user as returned by the account calls. OtpVerifyResponse and SignUpResponse extend it
 * without adding fields, so a key added here reaches all three replies. Every value stays a
 * string, so numeric ids and flags need parsing or string comparison by the caller.
 */
package com.dev.fluper.mai.modal;

/**
 * The user object the account calls answer with. All values are read as strings
 * (numbers included), and the screens compare the two status flags with "0".
 */
public class LoginResponse {

    private String id;
    private String name;
    private String email;
    private String salutation;
    private String country_code;
    private String mobile;
    private String profile_image;
    private String dob;
    /**
     * Kept as a string so leading zeros survive: a passcode of 0123 is stored and read back as
     * "0123", where an int would give 123.
     */
    private String passcode;
    /**
     * The account tests store this token as the accessToken preference, and later calls send it as
     * the session token.
     */
    private String remember_token;
    /**
     * Compare these flags as strings, for example "0".equals(value); the reply never passes
     * through a numeric type here.
     */
    private String complete_profile_status;
    private String otp_verified;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getSalutation() {
        return salutation;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public String getDob() {
        return dob;
    }

    public String getPasscode() {
        return passcode;
    }

    public String getRemember_token() {
        return remember_token;
    }

    public String getComplete_profile_status() {
        return complete_profile_status;
    }

    public String getOtp_verified() {
        return otp_verified;
    }
}
