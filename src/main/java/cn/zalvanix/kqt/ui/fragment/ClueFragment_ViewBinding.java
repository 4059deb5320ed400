/*
 * Links ClueFragment's four view fields to views found by id in source, with no click handlers.
 * unbind nulls them and throws on a second call.
 */
package cn.zalvanix.kqt.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvanix.kqt.R;

import com.flyco.tablayout.SlidingTabLayout;

public class ClueFragment_ViewBinding implements Unbinder {
  private ClueFragment target;

  @UiThread
  public ClueFragment_ViewBinding(ClueFragment target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTitleView = Utils.findRequiredView(source, R.id.title_view, "field 'mTitleView'");
    target.mClueTabLayout = Utils.findRequiredViewAsType(source, R.id.clue_tab_layout, "field 'mClueTabLayout'", SlidingTabLayout.class);
    target.mClueVp = Utils.findRequiredViewAsType(source, R.id.clue_vp, "field 'mClueVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClueFragment target = this.target;
    // target doubles as the bound flag, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTitleView = null;
    target.mClueTabLayout = null;
    target.mClueVp = null;
  }
}
