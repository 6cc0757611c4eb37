/*
 * Gives tab entities a stored red-dot flag and leaves getTitle to subclasses, which must supply it
 * before they can be instantiated.
 */
package com.elrivia.zysmartbulter.widget.mtablayout;

public abstract class BaseTabEntity implements TabEntity {
    protected boolean isShowRedDot;

    @Override
    public boolean isShowRedDot() {
        return isShowRedDot;
    }

    @Override
    public void setShowRedDot(boolean showRedDot) {
        isShowRedDot = showRedDot;
    }
}
