// Stand-in for AndroidX ConstraintLayout's ConstraintSet (stubs/): records size changes per view id and applies them to the children's LayoutParams; connections have no effect, as the stand-in layout solves no constraints.
package androidx.constraintlayout.widget;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class ConstraintSet {
    public static final int PARENT_ID = 0;
    public static final int LEFT = 1, RIGHT = 2, TOP = 3, BOTTOM = 4, BASELINE = 5, START = 6, END = 7;

    private static final class Constraint {
        Float percentWidth;
        Integer height;
    }

    private final Map<Integer, Constraint> mConstraints = new HashMap<>();

    private Constraint get(int viewId) {
        Constraint c = mConstraints.get(viewId);
        if (c == null) mConstraints.put(viewId, c = new Constraint());
        return c;
    }

    /**
     * Only an empty entry is created for the start view; the real ConstraintSet records the
     * connection and applyTo then sets it on the child.
     */
    public void connect(int startID, int startSide, int endID, int endSide) {
        get(startID);
    }

    public void constrainPercentWidth(int viewId, float percent) {
        get(viewId).percentWidth = percent;
    }

    public void constrainHeight(int viewId, int height) {
        get(viewId).height = height;
    }

    public void applyTo(ConstraintLayout constraintLayout) {
        for (int i = 0; i < constraintLayout.getChildCount(); i++) {
            View child = constraintLayout.getChildAt(i);
            Constraint c = mConstraints.get(child.getId());
            if (c == null) continue;
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) child.getLayoutParams();
            if (c.percentWidth != null) {
                lp.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT;
                lp.matchConstraintPercentWidth = c.percentWidth;
            }
            if (c.height != null) lp.height = c.height;
            child.setLayoutParams(lp);
        }
    }
}
