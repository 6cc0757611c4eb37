/*
 * Dialog callback for the remote match-type screen: confirming passes the held activity and the
 * dialog to RemoteMatchTypeActivity.confirmMatchType, and cancelling defers to
 * NoticeDefaults.onCancel.
 */
package com.elrivia.zysmartbulter.ui.device.remote;

import notice.NoticeDefaults;
import notice.NoticeListener;

import android.app.Dialog;

public final class RemoteMatchTypeConfirmListener implements NoticeListener {

    public final RemoteMatchTypeActivity activity;

    
    public RemoteMatchTypeConfirmListener(RemoteMatchTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        NoticeDefaults.onCancel(this);
    }

    @Override
    public final void onConfirm(Dialog dialog) {
        RemoteMatchTypeActivity.confirmMatchType(this.activity, dialog);
    }

}
