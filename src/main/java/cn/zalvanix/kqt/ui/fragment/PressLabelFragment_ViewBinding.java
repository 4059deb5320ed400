/*
 * ButterKnife binding that binds no fields and only wires the two rows' clicks to
 * PressLabelFragment.onViewClicked. It passes the clicked view along so the handler can switch on
 * its id.
 */
package cn.zalvanix.kqt.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvanix.kqt.R;

public class PressLabelFragment_ViewBinding implements Unbinder {
    private PressLabelFragment target;

    private View labelRlArticleView;
    private View labelRlUserView;

    @UiThread
    public PressLabelFragment_ViewBinding(final PressLabelFragment target, View source) {
        this.target = target;

        // Both ids are required; a layout without either fails here with an error naming
        // onViewClicked.
        labelRlArticleView = Utils.findRequiredView(source, R.id.label_rl_article, "method 'onViewClicked'");
        // Debouncing ignores further taps until the first has been handled, so a quick double tap
        // starts one activity.
        labelRlArticleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        labelRlUserView = Utils.findRequiredView(source, R.id.label_rl_user, "method 'onViewClicked'");
        labelRlUserView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the listeners, so a second unbind throws at the check above rather than
        // touching the nulled view fields.
        target = null;

        // Removing each listener drops its captured reference to the fragment.
        labelRlArticleView.setOnClickListener(null);
        labelRlArticleView = null;
        labelRlUserView.setOnClickListener(null);
        labelRlUserView = null;
    }
}
