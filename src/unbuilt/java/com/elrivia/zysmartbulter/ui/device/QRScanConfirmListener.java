/*
 * Dialog callback for the QR scan screen: confirming passes the held activity and the dialog to
 * QRScanActivity.openAppSettings, while cancelling defers to NoticeDefaults.onCancel.
 */
package com.elrivia.zysmartbulter.ui.device;

import notice.NoticeDefaults;
import notice.NoticeListener;

import android.app.Dialog;

public final class QRScanConfirmListener implements NoticeListener {

    public final QRScanActivity activity;

    
    public QRScanConfirmListener(QRScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        NoticeDefaults.onCancel(this);
    }

    @Override
    public final void onConfirm(Dialog dialog) {
        QRScanActivity.openAppSettings(this.activity, dialog);
    }

}
