// Stand-in for PictureSelector's OnRequestPermissionListener (stubs/): the app reports whether the asked permissions were granted.
package com.luck.picture.lib.interfaces;

public interface OnRequestPermissionListener {
    void onCall(String[] permissionArray, boolean isResult);
}
