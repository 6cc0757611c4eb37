// Stand-in for PictureSelector's OnPermissionDeniedListener (stubs/): told when the picker's permissions were refused; answers true to try again.
package com.luck.picture.lib.interfaces;

import androidx.fragment.app.Fragment;

public interface OnPermissionDeniedListener {
    void onDenied(Fragment fragment, String[] permissionArray, int requestCode, OnCallbackListener<Boolean> call);
}
