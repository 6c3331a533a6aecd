/*
 * Holds two permission name strings as constants inside the nested permission class.
 */
package com.dev.fluper.mai;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.dev.fluper.mai.permission.C2D_MESSAGE";
        public static final String MAPS_RECEIVE = "com.example.googlemaps.permission.MAPS_RECEIVE";
    }
}
