package com.akhgupta.easylocation;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

/**
 * Stand-in for EasyLocation's EasyLocationAppCompatActivity (com.akhgupta:easylocation, not
 * served). requestSingleLocationFix gets one fix from Android's LocationManager: it asks for the
 * location permission if needed, reports a disabled provider, listens to the enabled GPS and
 * network providers for the first fix, and after the request's fallback time hands over the newest
 * last known location instead, if there is one.
 */
public abstract class EasyLocationAppCompatActivity extends AppCompatActivity {
    private static final int PERMISSION_REQUEST_CODE = 7001;
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationManager locationManager;
    private EasyLocationRequest pendingRequest;

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            stopFix();
            onLocationReceived(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
            onLocationProviderEnabled();
        }

        @Override
        public void onProviderDisabled(String provider) {
            onLocationProviderDisabled();
        }
    };

    private final Runnable fallBack = () -> {
        stopFix();
        Location last = null;
        for (String provider : PROVIDERS) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (last == null || location.getTime() > last.getTime()))
                last = location;
        }
        if (last != null)
            onLocationReceived(last);
    };

    public abstract void onLocationPermissionGranted();

    public abstract void onLocationPermissionDenied();

    public abstract void onLocationReceived(Location location);

    public abstract void onLocationProviderEnabled();

    public abstract void onLocationProviderDisabled();

    protected void requestSingleLocationFix(EasyLocationRequest request) {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            pendingRequest = request;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_REQUEST_CODE);
            return;
        }
        boolean listening = false;
        // This stub listens to Android's own GPS and network providers through LocationManager,
        // where EasyLocation gets its fix through Google Play services' fused location API, and of
        // the request it reads only the fallback time.
        for (String provider : PROVIDERS) {
            if (locationManager.isProviderEnabled(provider)) {
                locationManager.requestLocationUpdates(provider, 0, 0, listener, Looper.getMainLooper());
                listening = true;
            }
        }
        if (!listening) {
            onLocationProviderDisabled();
            return;
        }
        handler.postDelayed(fallBack, request.fallBackToLastLocationTime);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE || pendingRequest == null)
            return;
        EasyLocationRequest request = pendingRequest;
        pendingRequest = null;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onLocationPermissionGranted();
            requestSingleLocationFix(request);
        } else {
            onLocationPermissionDenied();
        }
    }

    @Override
    protected void onDestroy() {
        if (locationManager != null)
            stopFix();
        super.onDestroy();
    }

    private void stopFix() {
        handler.removeCallbacks(fallBack);
        locationManager.removeUpdates(listener);
    }
}
