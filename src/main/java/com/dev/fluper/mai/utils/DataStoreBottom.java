/*
 * Builds the ten category rows for the bottom list: each row pairs a category name, a count label
 * already wrapped in parentheses and the same bottom_item drawable.
 */
package com.dev.fluper.mai.utils;

import com.dev.fluper.mai.R;
import com.dev.fluper.mai.modal.ListModel;

import java.util.ArrayList;

public class DataStoreBottom {


    public static ArrayList<ListModel> StringData() {


        ArrayList<ListModel> listDataStore = new ArrayList<ListModel>();



        String[] name = {"Food & Beverages", "Beauty", "Wellness", "Hotels", " Tours & Travel",
                "Attraction & Leisure", " Retail Stores", "Service", " Education", "Medical"};

        // Count labels are stored as display text like "(05)", not numbers, and must stay aligned
        // by index with name.
        String[] numbr = {"(05)", "(02)", "(03)", "(05)", "(02)",
                "(03)", "(02)", "(03)", "(02)", "(02)"};


        Integer[] images = {R.drawable.bottom_item, R.drawable.bottom_item, R.drawable.bottom_item,
                R.drawable.bottom_item, R.drawable.bottom_item, R.drawable.bottom_item,
                R.drawable.bottom_item, R.drawable.bottom_item, R.drawable.bottom_item,
                R.drawable.bottom_item};

        // Runs over all ten images, so name and numbr need ten entries too.
        for (int i = 0; i < images.length; i++) {

            ListModel listModel = new ListModel();
            listModel.setName(name[i]);
            listModel.setImageid(images[i]);
            listModel.setNamewithnumbr(numbr[i]);
            listDataStore.add(listModel);

        }
        return listDataStore;

    }
}
