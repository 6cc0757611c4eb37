// Stand-in for PictureSelector's PermissionChecker (stubs/): whether all the given permissions are granted.
package com.luck.picture.lib.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionChecker {
    public static boolean checkSelfPermission(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }
}
