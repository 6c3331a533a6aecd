/*
 * Wraps Android's LocationManager in one process-wide instance. The setup calls go in order:
 * buildAndConnectClient fetches the system service, buildLocationRequest picks a provider,
 * setLocationHandlerListener sets the receiver, then requestLocation. After that, LocationManager
 * calls onLocationChanged on the main thread and it forwards each fix to the one current listener.
 * Because the instance is shared, the listener is shared too: the last screen to set one receives
 * every later callback.
 */
package com.dev.fluper.mai.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

/**
 * One shared location tracker over Android's LocationManager. requestLocation hands the newest
 * last known fix to the listener, then reports each new fix until stopTracking.
 */
public class LocationManagerListner implements LocationListener {

    /**
     * The minimum time between updates in milliseconds; the minimum distance is passed as 0, so
     * updates are limited only by time.
     */
    private static final long UPDATE_INTERVAL = 5000;
    /**
     * Created on first use and never reset, so the first caller's application context is kept for
     * the life of the process.
     */
    private static LocationManagerListner instance;
    /**
     * Always the application context (see getInstance), so the singleton holds no activity.
     */
    private final Context context;
    private LocationManager locationManager;
    private String provider;
    private LocationHandlerListener listener;

    /**
     * Fixes are delivered in two ways: the newest cached fix once per requestLocation, which may
     * be null, then each live fix.
     */
    public interface LocationHandlerListener {
        void locationChanged(Location location);

        /**
         * Called with null when no enabled provider has a cached fix, so implementations must
         * handle null.
         */
        void lastKnownLocationAfterConnection(Location location);
    }

    private LocationManagerListner(Context context) {
        this.context = context;
    }

    /**
     * The context given on later calls is ignored once the instance exists. The check is not
     * synchronized, so it relies on being called from one thread.
     */
    public static LocationManagerListner getInstance(Context context) {
        if (instance == null)
            instance = new LocationManagerListner(context.getApplicationContext());
        return instance;
    }

    public LocationManagerListner buildAndConnectClient() {
        // Must run before buildLocationRequest, which dereferences locationManager and would throw
        // a NullPointerException otherwise.
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return this;
    }

    /**
     * Picks GPS when it is on, else the network provider, else the passive one.
     */
    public LocationManagerListner buildLocationRequest() {
        // The choice is made once, when this is called. If GPS is switched on later, tracking
        // stays on the network or passive provider until this is called again.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
            provider = LocationManager.GPS_PROVIDER;
        else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
            provider = LocationManager.NETWORK_PROVIDER;
        else
            provider = LocationManager.PASSIVE_PROVIDER;
        return this;
    }

    /**
     * Replaces any previous listener rather than adding one; pass null to stop forwarding without
     * removing the updates.
     */
    public LocationManagerListner setLocationHandlerListener(LocationHandlerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Does nothing without the fine location permission. Updates are requested before the last
     * known fix is handed over, so a listener may stop tracking from that first callback.
     */
    @SuppressLint("MissingPermission")
    public void requestLocation() {
        // All three checks end the call silently, so a caller cannot tell a missing permission
        // from a missing setup step.
        if (locationManager == null || provider == null
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return;
        // The main looper makes updates arrive on the UI thread whatever thread calls this.
        locationManager.requestLocationUpdates(provider, UPDATE_INTERVAL, 0, this, Looper.getMainLooper());
        Location last = null;
        // Searches every enabled provider, not just the chosen one, for the most recent cached fix
        // by getTime. For example, a GPS fix at time 1000 and a network fix at time 2000 give the
        // network fix.
        for (String name : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(name);
            if (location != null && (last == null || location.getTime() > last.getTime()))
                last = location;
        }
        // Without a listener the cached fix is looked up and then dropped, while live updates stay
        // registered.
        if (listener != null)
            listener.lastKnownLocationAfterConnection(last);
    }

    /**
     * Does nothing when buildAndConnectClient never ran. Otherwise it removes this object's
     * updates from every provider.
     */
    public void stopTracking() {
        if (locationManager != null)
            locationManager.removeUpdates(this);
    }

    /**
     * Runs on the main looper given in requestLocation, so the listener may touch views directly.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (listener != null)
            listener.locationChanged(location);
    }

    /**
     * Left empty; provider status and on/off changes do not switch providers here.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
