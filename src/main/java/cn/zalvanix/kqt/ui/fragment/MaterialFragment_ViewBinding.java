/*
 * Wires a MaterialFragment to its inflated layout. The constructor looks up each needed view in
 * source, stores it in the fragment's fields, and hooks seven clickable views to the fragment's
 * onViewClicked. Those clickable views are also kept here so that unbind can detach their
 * listeners. unbind must follow the constructor exactly once: it clears the fragment's view fields
 * and listeners so the fragment no longer holds the old views, and a second call throws.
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
import cn.zalvanix.kqt.widget.NoScrollViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.youth.banner.Banner;

public class MaterialFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null afterwards marks the bindings as already
   * released.
   */
  private MaterialFragment target;

  /**
   * This and the following view fields each hold a view whose click listener the constructor set,
   * kept only so that unbind can remove it.
   */
  private View titleSearchView;

  private View titleSettingView;

  private View rankingView;

  private View labelView;

  private View aimsView;

  private View newsView;

  private View noticeView;

  @UiThread
  public MaterialFragment_ViewBinding(MaterialFragment target, View source) {
    this.target = target;

    target.mHomeTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mHomeTvTitle'", TextView.class);
    View view;
    // The lookup throws if the layout lacks the id, and the description string names the field and
    // method so the error says which binding failed. This one view serves both as a field and as a
    // click source.
    view = Utils.findRequiredView(source, R.id.iv_title_return, "field 'mTitleSearch' and method 'onViewClicked'");
    // The cast throws if the found view is not an ImageView, instead of failing later at first
    // use.
    target.mTitleSearch = Utils.castView(view, R.id.iv_title_return, "field 'mTitleSearch'", ImageView.class);
    titleSearchView = view;
    // The debouncing listener drops taps that arrive before the previous click has been handled,
    // so a quick double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_setting, "field 'mTitleSetting' and method 'onViewClicked'");
    target.mTitleSetting = Utils.castView(view, R.id.title_setting, "field 'mTitleSetting'", ImageView.class);
    titleSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTitleView = Utils.findRequiredView(source, R.id.title_view, "field 'mTitleView'");
    target.mMaterialBanner = Utils.findRequiredViewAsType(source, R.id.material_banner, "field 'mMaterialBanner'", Banner.class);
    target.mRankingRedNum = Utils.findRequiredViewAsType(source, R.id.ranking_red_num, "field 'mRankingRedNum'", TextView.class);
    target.mLabelRedNum = Utils.findRequiredViewAsType(source, R.id.label_red_num, "field 'mLabelRedNum'", TextView.class);
    target.mAimsRedNum = Utils.findRequiredViewAsType(source, R.id.aims_red_num, "field 'mAimsRedNum'", TextView.class);
    target.mNewsRedNum = Utils.findRequiredViewAsType(source, R.id.news_red_num, "field 'mNewsRedNum'", TextView.class);
    target.mNoticeRedNum = Utils.findRequiredViewAsType(source, R.id.notice_red_num, "field 'mNoticeRedNum'", TextView.class);
    target.mMaterialTabLayout = Utils.findRequiredViewAsType(source, R.id.material_tab_layout, "field 'mMaterialTabLayout'", SlidingTabLayout.class);
    target.mMaterialVp = Utils.findRequiredViewAsType(source, R.id.material_vp, "field 'mMaterialVp'", NoScrollViewPager.class);
    target.mMaterialNavRv = Utils.findRequiredViewAsType(source, R.id.material_nav_rv, "field 'mMaterialNavRv'", RecyclerView.class);
    // These five rows have no field in the fragment, only a click route, so each view is kept just
    // in this class.
    view = Utils.findRequiredView(source, R.id.ll_ranking, "method 'onViewClicked'");
    rankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_label, "method 'onViewClicked'");
    labelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aims, "method 'onViewClicked'");
    aimsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_news, "method 'onViewClicked'");
    newsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notice, "method 'onViewClicked'");
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialFragment target = this.target;
    // The target is read and cleared first, so a second call finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeTvTitle = null;
    target.mTitleSearch = null;
    target.mTitleSetting = null;
    target.mTitleView = null;
    target.mMaterialBanner = null;
    target.mRankingRedNum = null;
    target.mLabelRedNum = null;
    target.mAimsRedNum = null;
    target.mNewsRedNum = null;
    target.mNoticeRedNum = null;
    target.mMaterialTabLayout = null;
    target.mMaterialVp = null;
    target.mMaterialNavRv = null;

    // Removing the listeners stops the old views from calling back into the fragment after
    // unbinding.
    titleSearchView.setOnClickListener(null);
    titleSearchView = null;
    titleSettingView.setOnClickListener(null);
    titleSettingView = null;
    rankingView.setOnClickListener(null);
    rankingView = null;
    labelView.setOnClickListener(null);
    labelView = null;
    aimsView.setOnClickListener(null);
    aimsView = null;
    newsView.setOnClickListener(null);
    newsView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
  }
}
