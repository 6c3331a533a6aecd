/*
 * Pairs a list name with a number, both kept as strings and stored exactly as the setters receive
 * them.
 */
package com.dev.fluper.mai.modal;

public class CategoryList {
    private String listname;
    private String number;

    public String getListname() {
        return listname;
    }

    public void setListname(String listname) {
        this.listname = listname;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
