package com.elrivia.zysmartbulter.module.widget.flowlayout;

/**
 * Callback type FlowLayout.setListener takes for a tapped item.
 */
public interface FlowItemListener {
    void onItemSelected(TextEntity item);
}
