/*
 * Read-only holder for a Facebook profile. Every getter returns its field as set from outside, and
 * the photo address sits two levels deep, reached by getPicture().getData().getUrl(). Nothing here
 * assigns the fields, so any field left unset stays null.
 */
package com.dev.fluper.mai.modal;

/**
 * The Facebook profile (id, names, email, picture) as Graph returns it.
 */
public class FaceBookLoginModel {

    private String id;
    private String first_name;
    private String last_name;
    private String email;
    private PictureBean picture;

    public String getId() {
        return id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getEmail() {
        return email;
    }

    /**
     * May return null, and so may getData(). A caller chaining down to getUrl() needs to check
     * each level.
     */
    public PictureBean getPicture() {
        return picture;
    }

    /**
     * picture: {data: {url}}.
     */
    public static class PictureBean {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        /**
         * The picture address.
         */
        public static class DataBean {

            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
