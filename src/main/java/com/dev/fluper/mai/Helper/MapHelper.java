package com.dev.fluper.mai.Helper;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;

import com.dev.fluper.mai.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Map drawing helpers for the home screen.
 */
public class MapHelper {
    private static final double EARTH_RADIUS_KM = 6371.0;
    private static final int CIRCLE_POINTS = 60;

    /**
     * Builds a polygon approximating a circle of radiusKm kilometres around center, outlined in
     * the base colour and filled with a light tint of it. The first point is repeated at the end
     * to close the outline.
     */
    public static PolygonOptions createPolygonWithCircle(Context context, LatLng center, int radiusKm) {
        double lat = Math.toRadians(center.latitude);
        double lng = Math.toRadians(center.longitude);
        double distance = radiusKm / EARTH_RADIUS_KM;
        List<LatLng> points = new ArrayList<>();
        for (int i = 0; i <= CIRCLE_POINTS; i++) {
            double bearing = 2 * Math.PI * i / CIRCLE_POINTS;
            double pointLat = Math.asin(Math.sin(lat) * Math.cos(distance) + Math.cos(lat) * Math.sin(distance) * Math.cos(bearing));
            double pointLng = lng + Math.atan2(Math.sin(bearing) * Math.sin(distance) * Math.cos(lat), Math.cos(distance) - Math.sin(lat) * Math.sin(pointLat));
            points.add(new LatLng(Math.toDegrees(pointLat), Math.toDegrees(pointLng)));
        }
        int base = ContextCompat.getColor(context, R.color.base);
        return new PolygonOptions()
                .addAll(points)
                .strokeColor(base)
                .strokeWidth(2f)
                .fillColor(ColorUtils.setAlphaComponent(base, 0x33));
    }
}
