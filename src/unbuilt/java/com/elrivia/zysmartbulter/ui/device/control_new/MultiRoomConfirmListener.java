/*
 * Dialog callback for the multi-room control screen: confirming passes the held activity and the
 * dialog to MultiRoomControlActivity.onConfirmClick, and cancelling defers to
 * NoticeDefaults.onCancel.
 */
package com.elrivia.zysmartbulter.ui.device.control_new;

import notice.NoticeDefaults;
import notice.NoticeListener;

import android.app.Dialog;

public final class MultiRoomConfirmListener implements NoticeListener {

    public final MultiRoomControlActivity activity;

    
    public MultiRoomConfirmListener(MultiRoomControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        NoticeDefaults.onCancel(this);
    }

    @Override
    public final void onConfirm(Dialog dialog) {
        MultiRoomControlActivity.onConfirmClick(this.activity, dialog);
    }

}
