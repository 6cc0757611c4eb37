// Stand-in for AndroidX Core's ViewPropertyAnimatorCompat (stubs/): drives the view's platform ViewPropertyAnimator.
package androidx.core.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ViewPropertyAnimatorCompat {
    /**
     * Holds the view strongly; AndroidX keeps only a weak reference to it.
     */
    private final View mView;

    ViewPropertyAnimatorCompat(View view) {
        mView = view;
    }

    public ViewPropertyAnimatorCompat setDuration(long value) {
        mView.animate().setDuration(value);
        return this;
    }

    public ViewPropertyAnimatorCompat alpha(float value) {
        mView.animate().alpha(value);
        return this;
    }

    public ViewPropertyAnimatorCompat setListener(ViewPropertyAnimatorListener listener) {
        mView.animate().setListener(listener == null ? null : new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart(mView);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd(mView);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel(mView);
            }
        });
        return this;
    }

    public void start() {
        mView.animate().start();
    }
}
