/*
 * Holds a static helper whose parameters mirror the item-click callback: listener, position, data
 * and view.
 */
package com.elrivia.zysmartbulter.module.base;

import android.view.View;

/**
 * item click helper
 */

public abstract class ItemClickHelper {

    public static void dispatchItemClick(OnItemClickListener listener, int position, Object data, View view) {
    }
}
