package com.elrivia.zysmartbulter.widget.mtablayout;

/**
 * One tab's data. The red-dot flag controls whether v_dot is shown when the tab is bound.
 */
public interface TabEntity {

    String getTitle();

    boolean isShowRedDot();

    void setShowRedDot(boolean showRedDot);

}
