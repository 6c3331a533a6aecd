package com.akhgupta.easylocation;

import com.google.android.gms.location.LocationRequest;

/**
 * Stand-in for EasyLocation's EasyLocationRequestBuilder (com.akhgupta:easylocation, not served).
 * The fix comes from Android's LocationManager here, so the Play services LocationRequest is
 * accepted but its priority and intervals are not used.
 */
public class EasyLocationRequestBuilder {
    private long fallBackToLastLocationTime;

    public EasyLocationRequestBuilder setLocationRequest(LocationRequest locationRequest) {
        return this;
    }

    public EasyLocationRequestBuilder setFallBackToLastLocationTime(long fallBackToLastLocationTime) {
        this.fallBackToLastLocationTime = fallBackToLastLocationTime;
        return this;
    }

    public EasyLocationRequest build() {
        return new EasyLocationRequest(fallBackToLastLocationTime);
    }
}
