// Stand-in for zxing-lite (stubs/): the camera scanner's controls and its result callback.
package com.king.zxing;

import com.google.zxing.Result;

public abstract class CameraScan {
    public interface OnScanResultCallback {
        boolean onScanResultCallback(Result result);
    }

    public abstract CameraScan setOnScanResultCallback(OnScanResultCallback callback);

    public abstract void startCamera();

    public abstract void stopCamera();

    public abstract void release();

    public abstract boolean isTorchEnabled();

    public abstract void enableTorch(boolean torch);
}
