/*
 * Routes list item taps on the switch configuration screen to
 * SwitchConfigActivity.onApplianceClick with the held activity, and long presses to
 * ItemClickHelper.onItemLongClick.
 */
package com.elrivia.zysmartbulter.ui.device.config;

import android.view.View;

import com.elrivia.zysmartbulter.module.base.ItemClickHelper;
import com.elrivia.zysmartbulter.module.base.OnItemClickListener;
import com.elrivia.zysmartbulter.net.bean.DeviceTypeBean;

public final class SwitchConfigItemClickListener implements OnItemClickListener {

    public final SwitchConfigActivity activity;

    
    public SwitchConfigItemClickListener(SwitchConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position, Object data, View view) {
        // The cast requires each item to be a DeviceTypeBean; any other type throws
        // ClassCastException, while null passes through.
        SwitchConfigActivity.onApplianceClick(this.activity, position, (DeviceTypeBean) data, view);
    }

    @Override
    public void onItemLongClick(int position, Object data, View view) {
        ItemClickHelper.onItemLongClick(this, position, data, view);
    }

}
