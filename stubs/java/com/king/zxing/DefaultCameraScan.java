// Stand-in for zxing-lite (stubs/): the camera scanner; there is no camera (nor torch) here, so it never sees a code.
package com.king.zxing;

import android.app.Activity;
import android.view.View;

public class DefaultCameraScan extends CameraScan {
    private OnScanResultCallback callback;

    public DefaultCameraScan(Activity activity, View previewView) {
    }

    @Override
    public CameraScan setOnScanResultCallback(OnScanResultCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void startCamera() {
    }

    @Override
    public void stopCamera() {
    }

    @Override
    public void release() {
        callback = null;
    }

    @Override
    public boolean isTorchEnabled() {
        return false;
    }

    @Override
    public void enableTorch(boolean torch) {
    }
}
