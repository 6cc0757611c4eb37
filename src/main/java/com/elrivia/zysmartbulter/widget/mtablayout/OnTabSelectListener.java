/*
 * Callback that receives the zero-based position of the tapped tab.
 */
package com.elrivia.zysmartbulter.widget.mtablayout;

public interface OnTabSelectListener {
    void onTabSelected(int index);
}
