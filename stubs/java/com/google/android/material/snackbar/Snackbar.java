// Stand-in for Material Snackbar (stubs/): a message bar (text id snackbar_text, optional action) laid into the screen's content frame for its duration.
package com.google.android.material.snackbar;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.R;

public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private final ViewGroup parent;
    private final LinearLayout view;
    private final Button action;
    private final int duration;
    private final Runnable hide = this::dismiss;

    private Snackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        view = new LinearLayout(parent.getContext());
        view.setGravity(Gravity.CENTER_VERTICAL);
        TextView message = new TextView(parent.getContext());
        message.setId(R.id.snackbar_text);
        message.setText(text);
        view.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        action = new Button(parent.getContext());
        action.setId(R.id.snackbar_action);
        action.setVisibility(View.GONE);
        view.addView(action);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** Finds the content frame above the view (or the topmost frame), as the bar's parent. */
    public static Snackbar make(View view, CharSequence text, int duration) {
        // Unlike Material, a CoordinatorLayout is never preferred, and only FrameLayouts are
        // considered.
        ViewGroup frame = null;
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v instanceof FrameLayout) {
                frame = (ViewGroup) v;
                if (v.getId() == android.R.id.content) break;
            }
        }
        if (frame == null) throw new IllegalArgumentException("No suitable parent found from the given view.");
        return new Snackbar(frame, text, duration);
    }

    public Snackbar setAction(CharSequence text, View.OnClickListener listener) {
        action.setText(text);
        action.setVisibility(text == null || text.length() == 0 || listener == null ? View.GONE : View.VISIBLE);
        action.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        return this;
    }

    public Snackbar setAction(int resId, View.OnClickListener listener) {
        return setAction(view.getResources().getText(resId), listener);
    }

    public Snackbar setActionTextColor(int color) {
        action.setTextColor(color);
        return this;
    }

    public View getView() {
        return view;
    }

    /**
     * Adds the bar directly with no animation, and unlike Material no manager queues snackbars one
     * at a time, so several can show together.
     */
    public void show() {
        if (view.getParent() == null) parent.addView(view);
        view.removeCallbacks(hide);
        if (duration != LENGTH_INDEFINITE) {
            view.postDelayed(hide, duration == LENGTH_SHORT ? 1500 : duration == LENGTH_LONG ? 2750 : duration);
        }
    }

    public void dismiss() {
        view.removeCallbacks(hide);
        if (view.getParent() == parent) parent.removeView(view);
    }
}
