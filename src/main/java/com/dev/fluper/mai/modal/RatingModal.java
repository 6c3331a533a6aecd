package com.dev.fluper.mai.modal;

import java.util.List;

/**
 * Reply of the rating list of a category: the names of its four ratings.
 */
public class RatingModal {

    private String message;
    private ResponseBean response;

    public String getMessage() {
        return message;
    }

    public ResponseBean getResponse() {
        return response;
    }

    /**
     * The category's ratings, in the order shown.
     */
    public static class ResponseBean {

        private List<CategoryRanksBean> category_ranks;

        public List<CategoryRanksBean> getCategory_ranks() {
            return category_ranks;
        }

        /**
         * One rating's name.
         */
        public static class CategoryRanksBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
