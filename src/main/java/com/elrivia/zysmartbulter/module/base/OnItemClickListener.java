/*
 * Callback for taps on adapter rows; long presses do nothing by default, so implementers need only
 * onItemClick.
 */
package com.elrivia.zysmartbulter.module.base;

import android.view.View;

/**
 * on item click
 *
 * @param <T>
 */
public interface OnItemClickListener<T> {

    void onItemClick(int position, T t, View view);

    default void onItemLongClick(int position, T t, View view) {
    }
}
