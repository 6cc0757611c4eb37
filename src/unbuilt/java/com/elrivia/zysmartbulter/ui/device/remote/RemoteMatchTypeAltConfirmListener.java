/*
 * Dialog callback for the remote match-type screen: confirming passes the held activity and the
 * dialog to RemoteMatchTypeActivity.confirmMatchTypeAlt rather than confirmMatchType, and
 * cancelling defers to NoticeDefaults.onCancel.
 */
package com.elrivia.zysmartbulter.ui.device.remote;

import notice.NoticeDefaults;
import notice.NoticeListener;

import android.app.Dialog;

public final class RemoteMatchTypeAltConfirmListener implements NoticeListener {

    public final RemoteMatchTypeActivity activity;

    
    public RemoteMatchTypeAltConfirmListener(RemoteMatchTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        NoticeDefaults.onCancel(this);
    }

    @Override
    public final void onConfirm(Dialog dialog) {
        RemoteMatchTypeActivity.confirmMatchTypeAlt(this.activity, dialog);
    }

}
