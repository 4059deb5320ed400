// Stand-in for androidx.core's ViewPropertyAnimatorListener: the callbacks
// ViewPropertyAnimatorCompat passes on from the framework animator.
package androidx.core.view;

import android.view.View;

public interface ViewPropertyAnimatorListener {

    void onAnimationStart(View view);

    void onAnimationEnd(View view);

    void onAnimationCancel(View view);
}
