/*
 * Routes item taps on the multi-room control screen to MultiRoomControlActivity.onItemClick with
 * the held activity, and long presses to ItemClickHelper.onItemLongClick.
 */
package com.elrivia.zysmartbulter.ui.device.control_new;

import android.view.View;

import com.elrivia.zysmartbulter.module.base.ItemClickHelper;
import com.elrivia.zysmartbulter.module.base.OnItemClickListener;

import kotlin.Pair;

public final class MultiRoomItemClickListener implements OnItemClickListener {

    public final MultiRoomControlActivity activity;

    
    public MultiRoomItemClickListener(MultiRoomControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position, Object data, View view) {
        // Each item must be a kotlin.Pair; the raw cast drops its type arguments, and any other
        // type throws ClassCastException.
        MultiRoomControlActivity.onItemClick(this.activity, position, (Pair) data, view);
    }

    @Override
    public void onItemLongClick(int position, Object data, View view) {
        ItemClickHelper.onItemLongClick(this, position, data, view);
    }

}
