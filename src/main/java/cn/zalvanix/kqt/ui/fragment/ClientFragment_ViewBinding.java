/*
 * Links ClientFragment's views to its fields by id and routes the three clickable views to
 * onViewClicked. The constructor looks up each id in source with Utils.findRequiredView or
 * findRequiredViewAsType, which fail when the view is absent or of the wrong type. unbind clears
 * those fields and click listeners and can succeed only once.
 */
package cn.zalvanix.kqt.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.widget.NavBar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClientFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used there to detect a second call.
   */
  private ClientFragment target;

  /**
   * These three view fields exist only so unbind can detach their click listeners.
   */
  private View titleSettingView;

  private View llFilterView;

  private View llClientSearchView;

  @UiThread
  public ClientFragment_ViewBinding(final ClientFragment target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTitleView = Utils.findRequiredView(source, R.id.title_view, "field 'mTitleView'");
    target.mRecyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerList'", RecyclerView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvRatio = Utils.findRequiredViewAsType(source, R.id.tv_ratio, "field 'mTvRatio'", TextView.class);
    // title_setting is both a field and a click target, so it is looked up once, cast to
    // ImageView, then given the listener.
    view = Utils.findRequiredView(source, R.id.title_setting, "field 'mTitleSetting' and method 'onViewClicked'");
    target.mTitleSetting = Utils.castView(view, R.id.title_setting, "field 'mTitleSetting'", ImageView.class);
    titleSettingView = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling doClick, which forwards the
    // view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBarTv = Utils.findRequiredViewAsType(source, R.id.bar_tv, "field 'mBarTv'", TextView.class);
    target.mNavBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'mNavBar'", NavBar.class);
    target.mTvStage = Utils.findRequiredViewAsType(source, R.id.tv_stage, "field 'mTvStage'", TextView.class);
    target.mIvStage = Utils.findRequiredViewAsType(source, R.id.iv_stage, "field 'mIvStage'", ImageView.class);
    target.mClueRefresh = Utils.findRequiredViewAsType(source, R.id.clue_refresh, "field 'mClueRefresh'", SmartRefreshLayout.class);
    // ll_filter and ll_client_search only take clicks, so no fragment field is set for them.
    view = Utils.findRequiredView(source, R.id.ll_filter, "method 'onViewClicked'");
    llFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_client_search, "method 'onViewClicked'");
    llClientSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientFragment target = this.target;
    // A second unbind throws here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTitleView = null;
    target.mRecyclerList = null;
    target.mTvCount = null;
    target.mTvRatio = null;
    target.mTitleSetting = null;
    target.mBarTv = null;
    target.mNavBar = null;
    target.mTvStage = null;
    target.mIvStage = null;
    target.mClueRefresh = null;

    // Removing the listeners stops them from calling onViewClicked on a fragment whose views are
    // gone.
    titleSettingView.setOnClickListener(null);
    titleSettingView = null;
    llFilterView.setOnClickListener(null);
    llFilterView = null;
    llClientSearchView.setOnClickListener(null);
    llClientSearchView = null;
  }
}
