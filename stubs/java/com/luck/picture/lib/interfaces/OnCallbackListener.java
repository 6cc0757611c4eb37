// Stand-in for PictureSelector's OnCallbackListener (stubs/): a one-value answer.
package com.luck.picture.lib.interfaces;

public interface OnCallbackListener<T> {
    void onCall(T data);
}
