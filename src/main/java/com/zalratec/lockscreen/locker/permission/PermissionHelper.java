/*
 * Checks runtime permissions for storage or phone state. When any is missing, it asks for the
 * whole set through Dexter. request returns the current grant state at once. A later full grant
 * reaches the caller's callback with the request's code, while a denial gives no callback.
 */
package com.zalratec.lockscreen.locker.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Runtime permissions. Each request returns true when the permissions are already granted;
 * otherwise it asks through Dexter, returns false, and tells the callback on a grant.
 */
public class PermissionHelper {
    /**
     * Handed back through onPermissionGranted, so one callback can tell a storage grant from a
     * phone-state grant.
     */
    public static final int REQUEST_STORAGE = 1;
    public static final int REQUEST_PHONE_STATE = 2;

    public interface PermissionGrantedCallback {
        void onPermissionGranted(int requestCode);
    }

    public static boolean requestStoragePermissions(Activity activity, PermissionGrantedCallback callback) {
        return request(activity, callback, REQUEST_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    // The lock service listens to the phone state to step aside during calls.
    public static boolean requestCallPhonePermission(Activity activity, PermissionGrantedCallback callback) {
        return request(activity, callback, REQUEST_PHONE_STATE, Manifest.permission.READ_PHONE_STATE);
    }

    private static boolean request(Activity activity, PermissionGrantedCallback callback, int requestCode, String... permissions) {
        // Starts true and is ANDed with each check, so one missing permission makes the whole set
        // false; an empty set would count as granted.
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (!granted) {
            // Asks for every permission in the set, including any already held. The check runs on
            // its own, so the false below is returned before the user answers.
            Dexter.withActivity(activity).withPermissions(permissions)
                    .withListener(new GrantListener(callback, requestCode)).check();
        }
        return granted;
    }

    private static class GrantListener implements MultiplePermissionsListener {
        private final PermissionGrantedCallback callback;
        private final int requestCode;

        GrantListener(PermissionGrantedCallback callback, int requestCode) {
            this.callback = callback;
            this.requestCode = requestCode;
        }

        @Override
        public void onPermissionsChecked(MultiplePermissionsReport report) {
            // Only a grant of every permission calls back; a partial or full denial is dropped.
            if (report.areAllPermissionsGranted()) {
                callback.onPermissionGranted(requestCode);
            }
        }

        @Override
        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
            // Goes on without showing any rationale, so the system's request dialog appears again.
            token.continuePermissionRequest();
        }
    }
}
