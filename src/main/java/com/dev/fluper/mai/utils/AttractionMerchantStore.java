/*
 * Returns three merchant entries for one category, built from fixed parallel arrays of names,
 * drawable ids and a shared border color id; each call makes a new list.
 */
package com.dev.fluper.mai.utils;

import com.dev.fluper.mai.R;
import com.dev.fluper.mai.modal.ListStore;

import java.util.ArrayList;

public class AttractionMerchantStore {
    public static ArrayList<ListStore> StringData() {


        ArrayList<ListStore> listDataStore = new ArrayList<ListStore>();



        String[] name = {"Optimum Nutritions", "Merchant Name 06 Nutritions", "Domino's Pizza"};
        Integer[] images = {R.drawable.login_bg, R.drawable.login_bg, R.drawable.splash};
        Integer[] borderColor={R.color.attraction,R.color.attraction,R.color.attraction};

        // Bounded by images.length, so name and borderColor must hold at least as many entries as
        // images.
        for (int i = 0; i < images.length; i++) {

            ListStore listModel = new ListStore();
            listModel.setMerchantname(name[i]);
            listModel.setMerchantimgid(images[i]);
            listModel.setMerchantbroderid(borderColor[i]);
            listDataStore.add(listModel);

        }
        return listDataStore;

    }
}
