/*
 * Carries a single ListStore list that callers set and read back as the very same reference.
 */
package com.dev.fluper.mai.modal;

import java.util.List;

public class AcchaStoreModel{

    private List<ListStore>listStoreList;

    public List<ListStore> getListStoreList() {
        return listStoreList;
    }

    public void setListStoreList(List<ListStore> listStoreList) {
        this.listStoreList = listStoreList;
    }
}
