/*
 * Declares one integer constant, _all, with the value zero.
 */
package com.dev.fluper.mai;

public class BR {
    public static final int _all = 0;
}
