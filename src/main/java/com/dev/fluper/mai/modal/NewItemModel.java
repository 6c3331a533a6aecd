/*
 * Holds a merchant name and two int ids, the same three fields as HomeModel.HomeSubModel, with no
 * shared type linking the two.
 */
package com.dev.fluper.mai.modal;

public class NewItemModel {

    private String merchantname;
    /**
     * Both int ids default to 0, so an id that was never set reads as 0.
     */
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
