/*
 * Builds a new list of three ListStore merchant entries from parallel arrays, pairing each name
 * with a drawable id and a black colour id.
 */
package com.dev.fluper.mai.utils;

import com.dev.fluper.mai.R;
import com.dev.fluper.mai.modal.ListStore;

import java.util.ArrayList;

public class RetailMerchantStore {
    public static ArrayList<ListStore> StringData() {
        ArrayList<ListStore> storearraylist = new ArrayList<>();
        String[] name = {"Muscle Blaze", "OLAY", "Amway",};
        Integer[] stock_img_id = {R.drawable.login_bg, R.drawable.splash, R.drawable.login_bg,};
        Integer[] stock_img_broderid = {R.color.black, R.color.black, R.color.black};
        // The bound is the image array's length, so the other two arrays must be at least as long.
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
