package com.akhgupta.easylocation;

// Stand-in for EasyLocation's EasyLocationRequest (com.akhgupta:easylocation, not served).
public class EasyLocationRequest {
    final long fallBackToLastLocationTime;

    EasyLocationRequest(long fallBackToLastLocationTime) {
        this.fallBackToLastLocationTime = fallBackToLastLocationTime;
    }
}
