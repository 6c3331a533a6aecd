/*
 * Builds a new list of three merchant models, all bordered with the black color resource, by
 * walking parallel arrays of names and drawable ids.
 */
package com.dev.fluper.mai.utils;

import com.dev.fluper.mai.R;
import com.dev.fluper.mai.modal.ListStore;

import java.util.ArrayList;

public class BlackMerchantStore {
    public static ArrayList<ListStore> StringData() {


        ArrayList<ListStore> listDataStore = new ArrayList<ListStore>();



        String[] name = {"Optimum Nutritions", "Merchant Name 07", "Domino's Pizza"};
        Integer[] images = {R.drawable.login_bg, R.drawable.splash, R.drawable.login_bg};
        Integer[] borderColor={R.color.black,R.color.black,R.color.black};

        // The loop length comes from images, so adding an image without a name or border color
        // ends in an index exception.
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
