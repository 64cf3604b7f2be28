/*
 * Finds the app's manifest permissions that are dangerous and not yet granted, and asks for all of
 * them in one runtime request. The return value tells the caller whether to wait for the
 * permission result.
 */
package com.df.roaddddsad;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class PermissionChecker {
    /**
     * Passed to requestPermissions, so the activity's result handler can recognise this request.
     */
    public static final int REQUEST_CODE = 1024;

    /**
     * Asks for the dangerous permissions that the manifest requests and the app does not hold.
     * Returns true when such a request was made, false when none is missing.
     */
    public static boolean check(Activity activity) {
        List<String> missing = new ArrayList<>();
        try {
            PackageManager pm = activity.getPackageManager();
            PackageInfo info = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    PermissionInfo permissionInfo = pm.getPermissionInfo(permission, 0);
                    // Only the base protection level counts, so extra flag bits cannot hide a
                    // dangerous permission. For example, with READ_PHONE_STATE granted and
                    // WRITE_EXTERNAL_STORAGE not, only the latter is listed.
                    if ((permissionInfo.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS
                            && activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup is logged and ends the scan; permissions collected before it are
            // still requested.
            Log.e("PermissionChecker", Log.getStackTraceString(e));
        }
        if (missing.isEmpty()) {
            return false;
        }
        activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        return true;
    }
}
