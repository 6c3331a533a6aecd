package com.dev.fluper.mai.modal;

/**
 * A merchant tile built in code: name, image resource and border colour resource.
 */
public class ListStore {

    private String merchantname;
    private int merchantimgid;
    private int merchantbroderid;

    public void setMerchantname(String merchantname) {
        this.merchantname = merchantname;
    }

    public void setMerchantimgid(int merchantimgid) {
        this.merchantimgid = merchantimgid;
    }

    public void setMerchantbroderid(int merchantbroderid) {
        this.merchantbroderid = merchantbroderid;
    }
}
