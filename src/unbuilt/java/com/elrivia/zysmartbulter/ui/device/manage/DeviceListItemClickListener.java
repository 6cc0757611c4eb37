/*
 * Routes item taps in the device list to DeviceListFragment.onItemClick with the held fragment,
 * and long presses to ItemClickHelper.onItemLongClick.
 */
package com.elrivia.zysmartbulter.ui.device.manage;

import android.view.View;

import com.elrivia.zysmartbulter.module.base.ItemClickHelper;
import com.elrivia.zysmartbulter.module.base.OnItemClickListener;
import com.elrivia.zysmartbulter.net.bean.DeviceListBean;

public final class DeviceListItemClickListener implements OnItemClickListener {

    public final DeviceListFragment fragment;

    
    public DeviceListItemClickListener(DeviceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(int position, Object data, View view) {
        // Each item must be a DeviceListBean; any other type throws ClassCastException before the
        // fragment is called, while null passes through.
        DeviceListFragment.onItemClick(this.fragment, position, (DeviceListBean) data, view);
    }

    @Override
    public void onItemLongClick(int position, Object data, View view) {
        ItemClickHelper.onItemLongClick(this, position, data, view);
    }

}
