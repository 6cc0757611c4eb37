/*
 * Switch whose touch handling toggles it only through performClick on a tap, never by dragging the
 * thumb.
 */
package com.elrivia.zysmartbulter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Switch;

public class NonSwipeableSwitch extends Switch {
    private float downX = 0.0f;

    // Consumes all touches so the thumb can't be dragged; only a tap toggles the switch.
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Action codes 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE, and a move is
        // swallowed before it reaches Switch.
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    Math.abs(motionEvent.getX() - this.downX);
                    return true;
                }
            } else if (Math.abs(motionEvent.getX() - this.downX) < 5.0f && isEnabled()) {
                performClick();
            }
        } else {
            float x = motionEvent.getX();
            this.downX = x;
        }
        return true;
    }

    public NonSwipeableSwitch(Context context) {
        super(context);
    }

    public NonSwipeableSwitch(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public NonSwipeableSwitch(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
