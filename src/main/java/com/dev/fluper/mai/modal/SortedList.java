/*
 * Bundles a title, a subtitle, a number string and an int image id; it keeps no order and sorts
 * nothing.
 */
package com.dev.fluper.mai.modal;

public class SortedList {
    /**
     * These fields have package access, so classes in this package can read or write them without
     * the getters.
     */
    String Titlename;
    String Subtite;
    String snumber;
    int imageid;

    public String getTitlename() {
        return Titlename;
    }

    public void setTitlename(String titlename) {
        Titlename = titlename;
    }

    public String getSubtite() {
        return Subtite;
    }

    public void setSubtite(String subtite) {
        Subtite = subtite;
    }

    public String getSnumber() {
        return snumber;
    }

    public void setSnumber(String snumber) {
        this.snumber = snumber;
    }

    public int getImageid() {
        return imageid;
    }

    public void setImageid(int imageid) {
        this.imageid = imageid;
    }
}
