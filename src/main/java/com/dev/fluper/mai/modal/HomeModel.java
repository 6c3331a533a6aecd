/*
 * HomeModel has no members of its own and only nests HomeSubModel, a holder for a merchant name
 * and two int ids.
 */
package com.dev.fluper.mai.modal;

public class HomeModel {

    /**
     * Declared static, so it can be created without a HomeModel instance; its int ids read 0 until
     * set.
     */
    public static class HomeSubModel {

        private String merchantname;
        private int merchantimgid;
        private int merchantbroderid;

        public String getMerchantname() {
            return merchantname;
        }

        public void setMerchantname(String merchantname) {
            this.merchantname = merchantname;
        }

        public int getMerchantimgid() {
            return merchantimgid;
        }

        public void setMerchantimgid(int merchantimgid) {
            this.merchantimgid = merchantimgid;
        }

        public int getMerchantbroderid() {
            return merchantbroderid;
        }

        public void setMerchantbroderid(int merchantbroderid) {
            this.merchantbroderid = merchantbroderid;
        }
    }


}
