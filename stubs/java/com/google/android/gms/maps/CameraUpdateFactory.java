/*
 * Only newCameraPosition exists here, unlike Maps.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

// Stand-in for Google Maps' CameraUpdateFactory (play-services-maps).
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return new CameraUpdate(cameraPosition);
    }
}
