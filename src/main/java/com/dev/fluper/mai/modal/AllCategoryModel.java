package com.dev.fluper.mai.modal;

import java.util.List;

/**
 * Reply of the category list: the categories shown in the top strips.
 */
public class AllCategoryModel {

    private String message;
    private List<ResponseBean> response;

    public String getMessage() {
        return message;
    }

    public List<ResponseBean> getResponse() {
        return response;
    }

    /**
     * One category; color_code with or without a leading '#'.
     */
    public static class ResponseBean {

        private int id;
        private String name;
        private String image;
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
}
