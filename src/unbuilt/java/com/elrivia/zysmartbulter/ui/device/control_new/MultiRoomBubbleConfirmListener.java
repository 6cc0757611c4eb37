/*
 * Dialog callback that fixes one activity and one device at construction; confirming passes both
 * with the dialog to MultiRoomControlActivity$showPopupBubble$1.onDeleteConfirmed, and cancelling
 * defers to NoticeDefaults.onCancel.
 */
package com.elrivia.zysmartbulter.ui.device.control_new;

import notice.NoticeDefaults;
import notice.NoticeListener;

import android.app.Dialog;

import com.elrivia.zysmartbulter.net.bean.ControllableDeviceBean;

public final class MultiRoomBubbleConfirmListener implements NoticeListener {

    public final MultiRoomControlActivity activity;
    /**
     * Final, so the confirm acts on the device given when the listener was built.
     */
    public final ControllableDeviceBean device;

    
    public MultiRoomBubbleConfirmListener(MultiRoomControlActivity activity, ControllableDeviceBean device) {
        this.activity = activity;
        this.device = device;
    }

    @Override
    public void onCancel() {
        NoticeDefaults.onCancel(this);
    }

    @Override
    public final void onConfirm(Dialog dialog) {
        MultiRoomControlActivity$showPopupBubble$1.onDeleteConfirmed(this.activity, this.device, dialog);
    }

}
