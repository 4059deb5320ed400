// Stand-in for androidx.core's ViewPropertyAnimatorCompat: hands on to the view's framework
// ViewPropertyAnimator (View.animate()).
package androidx.core.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

public final class ViewPropertyAnimatorCompat {

    /**
     * Holds the view strongly, unlike androidx, which keeps a weak reference and skips its calls
     * once the view is gone.
     */
    private final View mView;
    private final ViewPropertyAnimator mAnimator;

    ViewPropertyAnimatorCompat(View view) {
        mView = view;
        mAnimator = view.animate();
    }

    public ViewPropertyAnimatorCompat setDuration(long value) {
        mAnimator.setDuration(value);
        return this;
    }

    public ViewPropertyAnimatorCompat setInterpolator(Interpolator value) {
        mAnimator.setInterpolator(value);
        return this;
    }

    public ViewPropertyAnimatorCompat scaleX(float value) {
        mAnimator.scaleX(value);
        return this;
    }

    public ViewPropertyAnimatorCompat scaleY(float value) {
        mAnimator.scaleY(value);
        return this;
    }

    public ViewPropertyAnimatorCompat translationY(float value) {
        mAnimator.translationY(value);
        return this;
    }

    /** Passes the framework's callbacks on with the animated view; null removes the listener. */
    public ViewPropertyAnimatorCompat setListener(final ViewPropertyAnimatorListener listener) {
        mAnimator.setListener(listener == null ? null : new AnimatorListenerAdapter() {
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

    public void cancel() {
        mAnimator.cancel();
    }

    public void start() {
        mAnimator.start();
    }
}
