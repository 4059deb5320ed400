/*
 * Connects TaskAimsActivity's annotated fields, namely the title views, the tab layout and the
 * pager, to the views with matching ids, and sends return-arrow clicks to onViewClicked. The
 * one-argument constructor looks up views from the activity's decor view. unbind reverses all of
 * this and can run only once.
 */
package cn.zalvanix.kqt.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvanix.kqt.R;

import com.flyco.tablayout.SlidingTabLayout;

public class TaskAimsActivity_ViewBinding implements Unbinder {
    private TaskAimsActivity target;

    /**
     * Kept so that unbind can remove the click listener from the return view.
     */
    private View titleReturnView;

    @UiThread
    public TaskAimsActivity_ViewBinding(TaskAimsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskAimsActivity_ViewBinding(final TaskAimsActivity target, View source) {
        this.target = target;

        View view;
        // The same view fills the mIvTitleReturn field and carries the click handler, so it is
        // looked up once and cast afterwards.
        view = Utils.findRequiredView(source, R.id.iv_title_return, "field 'mIvTitleReturn' and method 'onViewClicked'");
        target.mIvTitleReturn = Utils.castView(view, R.id.iv_title_return, "field 'mIvTitleReturn'", ImageView.class);
        titleReturnView = view;
        // Debouncing drops repeat taps that come in quick succession, so one burst of taps
        // finishes the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTaskTabLayout = Utils.findRequiredViewAsType(source, R.id.task_tab_layout, "field 'mTaskTabLayout'", SlidingTabLayout.class);
        target.mTaskVp = Utils.findRequiredViewAsType(source, R.id.task_vp, "field 'mTaskVp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskAimsActivity target = this.target;
        // A cleared target means unbind already ran; a repeated call fails fast instead of
        // touching nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvTitleReturn = null;
        target.mTvTitle = null;
        target.mTaskTabLayout = null;
        target.mTaskVp = null;

        // Detaching the listener releases the anonymous class that holds the activity.
        titleReturnView.setOnClickListener(null);
        titleReturnView = null;
    }
}
