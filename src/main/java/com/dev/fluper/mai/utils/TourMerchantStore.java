/*
 * Returns a newly built list of three ListStore merchant entries, each pairing a name with a
 * drawable id and the tourcolor resource as its border colour.
 */
package com.dev.fluper.mai.utils;

import com.dev.fluper.mai.R;
import com.dev.fluper.mai.modal.ListStore;

import java.util.ArrayList;

public class TourMerchantStore {
    public static ArrayList<ListStore> StringData() {
        ArrayList<ListStore> storearraylist = new ArrayList<>();
        String[] name = {"Optimum Nutritions", "Merchant Name 05", "Domino's Pizza",};
        Integer[] stock_img_id = {R.drawable.splash, R.drawable.splash, R.drawable.login_bg,};
        Integer[] stock_img_broderid = {R.color.tourcolor, R.color.tourcolor, R.color.tourcolor};
        // Entries keep the array order, so the first two entries both get the splash drawable.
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
