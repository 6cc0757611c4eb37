/*
 * Dialog callback that fixes one device and its fragment at construction; confirming passes both
 * with the dialog to DeviceListFragment$initView$1$2$config$1$1.confirmDeleteDevice, and
 * cancelling defers to NoticeDefaults.onCancel.
 */
package com.elrivia.zysmartbulter.ui.device.manage;

import notice.NoticeDefaults;
import notice.NoticeListener;

import android.app.Dialog;

import com.elrivia.zysmartbulter.net.bean.DeviceListBean;

public final class DeviceListConfirmListener implements NoticeListener {

    public final DeviceListBean device;
    public final DeviceListFragment fragment;

    
    public DeviceListConfirmListener(DeviceListBean device, DeviceListFragment fragment) {
        this.device = device;
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        NoticeDefaults.onCancel(this);
    }

    @Override
    public final void onConfirm(Dialog dialog) {
        // The arguments go device first, then fragment, in the same order as the constructor.
        DeviceListFragment$initView$1$2$config$1$1.confirmDeleteDevice(this.device, this.fragment, dialog);
    }

}
