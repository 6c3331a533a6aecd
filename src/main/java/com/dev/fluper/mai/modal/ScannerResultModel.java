package com.dev.fluper.mai.modal;

import java.io.Serializable;

/**
 * Reply of a valid QR scan: the transaction id, passed on to the rating screen.
 */
public class ScannerResultModel implements Serializable {

    private String trans_id;

    public String getTrans_id() {
        return trans_id;
    }
}
