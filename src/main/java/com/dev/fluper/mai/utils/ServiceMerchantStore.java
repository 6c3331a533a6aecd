/*
 * Returns a newly built list of three ListStore merchant entries, pairing each name with a
 * drawable id and the servicecolor resource as its border colour.
 */
package com.dev.fluper.mai.utils;

import com.dev.fluper.mai.R;
import com.dev.fluper.mai.modal.ListStore;

import java.util.ArrayList;

public class ServiceMerchantStore {
    public static ArrayList<ListStore> StringData() {
        ArrayList<ListStore> storearraylist = new ArrayList<>();
        String[] name = {"Optimum Nutritions", "Merchant Name 08", "Domino's Pizza",};
        Integer[] stock_img_id = {R.drawable.login_bg, R.drawable.splash, R.drawable.login_bg,};
        Integer[] stock_img_broderid = {R.color.servicecolor, R.color.servicecolor, R.color.servicecolor};
        // Index i reads all three arrays, so each needs at least as many items as the image array.
        for (int i = 0; i < stock_img_id.length; i++) {
            ListStore bean = new ListStore();
            bean.setMerchantname(name[i]);
            bean.setMerchantimgid(stock_img_id[i]);
            bean.setMerchantbroderid(stock_img_broderid[i]);
            storearraylist.add(bean);
        }

        return storearraylist;
    }
}
