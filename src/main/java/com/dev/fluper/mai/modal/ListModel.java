package com.dev.fluper.mai.modal;

/**
 * A bottom list entry built in code: name, image resource and bracketed count.
 */
public class ListModel {

    private String name;
    private int imageid;
    private String namewithnumbr;

    public void setName(String name) {
        this.name = name;
    }

    public void setImageid(int imageid) {
        this.imageid = imageid;
    }

    public void setNamewithnumbr(String namewithnumbr) {
        this.namewithnumbr = namewithnumbr;
    }
}
