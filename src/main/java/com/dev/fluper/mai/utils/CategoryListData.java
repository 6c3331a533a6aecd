package com.dev.fluper.mai.utils;

import com.dev.fluper.mai.modal.CategoryList;

import java.util.ArrayList;

public class CategoryListData {

    public static ArrayList<CategoryList> StringData() {

        ArrayList<CategoryList> list = new ArrayList<>();

        //Array for List Item name
        String[] names = {"Geneva", "Winterthur", "Fribourg"};

        // Counts stay strings so the leading zero in "03" and "05" is shown. The loop runs over
        // names, so digits needs as many entries.
        String[] digits = {"03", "14", "05"};

        //ForLoop for List Data settings
        for (int i = 0; i < names.length; i++) {

            //Storing the data to the list model(POJO class) and setting in ArrayList
            CategoryList listModel = new CategoryList();
            listModel.setListname(names[i]);
            listModel.setNumber(digits[i]);

            list.add(listModel);

        }
        return list;

    }

}
