/*
 * Stateless dialog callback: confirming hands the dialog to SwitchConfigActivity.dismissDialog,
 * and cancelling defers to NoticeDefaults.onCancel.
 */
package com.elrivia.zysmartbulter.ui.device.config;

import notice.NoticeDefaults;
import notice.NoticeListener;

import android.app.Dialog;

public final class SwitchConfigConfirmListener implements NoticeListener {
    @Override
    public void onCancel() {
        NoticeDefaults.onCancel(this);
    }

    @Override
    public final void onConfirm(Dialog dialog) {
        SwitchConfigActivity.dismissDialog(dialog);
    }

}
