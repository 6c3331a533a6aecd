package com.dev.fluper.mai.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks in one request for the runtime permissions that are not granted yet.
 */
public class PermissionsHelper {

    private static final int REQUEST_CODE_PERMISSIONS = 101;

    /**
     * Returns true when all are already granted; otherwise requests the missing ones and the
     * answer comes back through the activity's onRequestPermissionsResult.
     */
    public boolean checkAndRequestPermissions(Activity activity, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED)
                missing.add(permission);
        }
        if (missing.isEmpty())
            return true;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE_PERMISSIONS);
        return false;
    }

    /**
     * Returns true when the answer is to this helper's request and every permission was granted.
     */
    public boolean onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE_PERMISSIONS || grantResults.length == 0)
            return false;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }
}
