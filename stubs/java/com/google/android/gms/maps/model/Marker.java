/*
 * Lacks getters, remove and setPosition, unlike Maps' Marker.
 */
package com.google.android.gms.maps.model;

// Stand-in for Google Maps' Marker (play-services-maps): one marker a GoogleMap keeps, undrawn.
public final class Marker {
    private final LatLng position;
    private final String title;
    private BitmapDescriptor icon;
    private float anchorU = 0.5f;
    private float anchorV = 1f;

    public Marker(MarkerOptions options) {
        position = options.position;
        title = options.title;
        icon = options.icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setAnchor(float anchorU, float anchorV) {
        this.anchorU = anchorU;
        this.anchorV = anchorV;
    }
}
