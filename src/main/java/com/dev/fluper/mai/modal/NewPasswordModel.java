/*
 * Models a reply made of a message and one nested ResponseBean, which gathers id, name, contact,
 * token, verification and store_ fields. The outer getters and setters only pass the message and
 * the bean reference through. ResponseBean is a flat set of private fields, each with its own
 * getter and setter and no logic between them, so a value read back is exactly the one last
 * stored. No method validates, copies or converts anything, so callers must supply and check every
 * value themselves.
 */
package com.dev.fluper.mai.modal;

public class NewPasswordModel {

    private String message;
    /**
     * Null until setResponse runs, so code reading nested fields through getResponse has to handle
     * that case first.
     */
    private ResponseBean response;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Hands back the same ResponseBean reference that was set, so changes made through it also
     * show up in this model.
     */
    public ResponseBean getResponse() {
        return response;
    }

    /**
     * Replaces the whole bean; passing null clears it.
     */
    public void setResponse(ResponseBean response) {
        this.response = response;
    }

    /**
     * Static nested, so a ResponseBean can be built and filled on its own without a
     * NewPasswordModel, and it holds no reference to an outer instance.
     */
    public static class ResponseBean {

        /**
         * id and the other int fields (user_type, status, complete_profile_status, otp_verified)
         * default to 0 when never set, so reading 0 does not show whether a value was ever stored.
         */
        private int id;
        /**
         * String fields start as null rather than empty, so a null check is needed before using
         * them in text or comparisons.
         */
        private String name;
        private String email;
        private String salutation;
        private String country_code;
        private String mobile;
        /**
         * profile_image is typed Object, so it can hold any value; code that reads it must test
         * its type before casting, or a wrong cast throws ClassCastException.
         */
        private Object profile_image;
        private String dob;
        private String social_id;
        private String device_token;
        private String device_type;
        private int user_type;
        private String remember_token;
        private int status;
        private int complete_profile_status;
        /**
         * otp is a String while otp_verified is an int, so the code and its flag are read and
         * written separately, with no link enforced between them.
         */
        private String otp;
        private int otp_verified;
        /**
         * email_otp and email_otp_verified are both Object, unlike otp and otp_verified above, so
         * their types depend on whatever value a caller stores.
         */
        private Object email_otp;
        private Object email_otp_verified;
        private String passcode;
        /**
         * store_name through store_off_days are all typed Object; each getter returns the stored
         * value untyped, and every reader decides how to interpret it.
         */
        private Object store_name;
        private Object store_owner_name;
        private Object store_country;
        private Object store_city;
        private Object store_area;
        private Object store_logo;
        private Object store_cover_pic;
        private Object store_type;
        private Object store_cuisine_type;
        private Object store_address;
        private Object store_terms;
        private Object store_policy;
        private Object store_description;
        private Object store_fb_link;
        private Object store_twitter_link;
        private Object store_linkedin_link;
        private Object store_services;
        private Object store_product;
        private Object store_open_time;
        private Object store_close_time;
        private Object store_off_days;
        /**
         * created_at and updated_at are plain Strings; nothing here parses them, so any date
         * handling happens wherever they are read.
         */
        private String created_at;
        private String updated_at;

        /**
         * Returns 0 until setId is called, as with every int getter in this class.
         */
        public int getId() {
            return id;
        }

        /**
         * Assigns without checks, so negative or repeated ids are kept as given.
         */
        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getSalutation() {
            return salutation;
        }

        public void setSalutation(String salutation) {
            this.salutation = salutation;
        }

        public String getCountry_code() {
            return country_code;
        }

        public void setCountry_code(String country_code) {
            this.country_code = country_code;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * Returns Object, so callers cast the result to the type they expect.
         */
        public Object getProfile_image() {
            return profile_image;
        }

        /**
         * Accepts any object, including null, and keeps the reference itself.
         */
        public void setProfile_image(Object profile_image) {
            this.profile_image = profile_image;
        }

        public String getDob() {
            return dob;
        }

        public void setDob(String dob) {
            this.dob = dob;
        }

        public String getSocial_id() {
            return social_id;
        }

        public void setSocial_id(String social_id) {
            this.social_id = social_id;
        }

        public String getDevice_token() {
            return device_token;
        }

        public void setDevice_token(String device_token) {
            this.device_token = device_token;
        }

        public String getDevice_type() {
            return device_type;
        }

        public void setDevice_type(String device_type) {
            this.device_type = device_type;
        }

        public int getUser_type() {
            return user_type;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }

        public String getRemember_token() {
            return remember_token;
        }

        public void setRemember_token(String remember_token) {
            this.remember_token = remember_token;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getComplete_profile_status() {
            return complete_profile_status;
        }

        public void setComplete_profile_status(int complete_profile_status) {
            this.complete_profile_status = complete_profile_status;
        }

        /**
         * Only hands the otp string back; this class never compares or checks it.
         */
        public String getOtp() {
            return otp;
        }

        public void setOtp(String otp) {
            this.otp = otp;
        }

        /**
         * Reads back an int flag that is 0 when never set.
         */
        public int getOtp_verified() {
            return otp_verified;
        }

        public void setOtp_verified(int otp_verified) {
            this.otp_verified = otp_verified;
        }

        /**
         * Returns Object, so the caller must check the runtime type before treating the value as
         * text or a number.
         */
        public Object getEmail_otp() {
            return email_otp;
        }

        public void setEmail_otp(Object email_otp) {
            this.email_otp = email_otp;
        }

        public Object getEmail_otp_verified() {
            return email_otp_verified;
        }

        public void setEmail_otp_verified(Object email_otp_verified) {
            this.email_otp_verified = email_otp_verified;
        }

        public String getPasscode() {
            return passcode;
        }

        public void setPasscode(String passcode) {
            this.passcode = passcode;
        }

        /**
         * Like the other store_ getters, returns the raw Object; a null result means nothing was
         * stored.
         */
        public Object getStore_name() {
            return store_name;
        }

        /**
         * Takes any Object, so a String, a number or a nested value can be stored here without
         * complaint.
         */
        public void setStore_name(Object store_name) {
            this.store_name = store_name;
        }

        public Object getStore_owner_name() {
            return store_owner_name;
        }

        public void setStore_owner_name(Object store_owner_name) {
            this.store_owner_name = store_owner_name;
        }

        public Object getStore_country() {
            return store_country;
        }

        public void setStore_country(Object store_country) {
            this.store_country = store_country;
        }

        public Object getStore_city() {
            return store_city;
        }

        public void setStore_city(Object store_city) {
            this.store_city = store_city;
        }

        public Object getStore_area() {
            return store_area;
        }

        public void setStore_area(Object store_area) {
            this.store_area = store_area;
        }

        public Object getStore_logo() {
            return store_logo;
        }

        public void setStore_logo(Object store_logo) {
            this.store_logo = store_logo;
        }

        public Object getStore_cover_pic() {
            return store_cover_pic;
        }

        public void setStore_cover_pic(Object store_cover_pic) {
            this.store_cover_pic = store_cover_pic;
        }

        public Object getStore_type() {
            return store_type;
        }

        public void setStore_type(Object store_type) {
            this.store_type = store_type;
        }

        public Object getStore_cuisine_type() {
            return store_cuisine_type;
        }

        public void setStore_cuisine_type(Object store_cuisine_type) {
            this.store_cuisine_type = store_cuisine_type;
        }

        public Object getStore_address() {
            return store_address;
        }

        public void setStore_address(Object store_address) {
            this.store_address = store_address;
        }

        public Object getStore_terms() {
            return store_terms;
        }

        public void setStore_terms(Object store_terms) {
            this.store_terms = store_terms;
        }

        public Object getStore_policy() {
            return store_policy;
        }

        public void setStore_policy(Object store_policy) {
            this.store_policy = store_policy;
        }

        public Object getStore_description() {
            return store_description;
        }

        public void setStore_description(Object store_description) {
            this.store_description = store_description;
        }

        public Object getStore_fb_link() {
            return store_fb_link;
        }

        public void setStore_fb_link(Object store_fb_link) {
            this.store_fb_link = store_fb_link;
        }

        public Object getStore_twitter_link() {
            return store_twitter_link;
        }

        public void setStore_twitter_link(Object store_twitter_link) {
            this.store_twitter_link = store_twitter_link;
        }

        public Object getStore_linkedin_link() {
            return store_linkedin_link;
        }

        public void setStore_linkedin_link(Object store_linkedin_link) {
            this.store_linkedin_link = store_linkedin_link;
        }

        public Object getStore_services() {
            return store_services;
        }

        public void setStore_services(Object store_services) {
            this.store_services = store_services;
        }

        public Object getStore_product() {
            return store_product;
        }

        public void setStore_product(Object store_product) {
            this.store_product = store_product;
        }

        /**
         * store_open_time and store_close_time are separate Objects; nothing here checks that
         * either holds a time or that open comes before close.
         */
        public Object getStore_open_time() {
            return store_open_time;
        }

        public void setStore_open_time(Object store_open_time) {
            this.store_open_time = store_open_time;
        }

        public Object getStore_close_time() {
            return store_close_time;
        }

        public void setStore_close_time(Object store_close_time) {
            this.store_close_time = store_close_time;
        }

        public Object getStore_off_days() {
            return store_off_days;
        }

        public void setStore_off_days(Object store_off_days) {
            this.store_off_days = store_off_days;
        }

        /**
         * Returns created_at exactly as stored, with no parsing or formatting.
         */
        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        /**
         * Like every setter in ResponseBean, this overwrites the previous value with no check, so
         * the last call wins.
         */
        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }
    }
}
