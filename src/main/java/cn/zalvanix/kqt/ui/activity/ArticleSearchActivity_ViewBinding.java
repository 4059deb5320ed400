/*
 * Wires ArticleSearchActivity's annotated fields to views found by id under a source view. It also
 * hooks the back arrow and the search text to the activity's onViewClicked through debouncing
 * listeners. The one-argument constructor uses the activity's decor view as that source, and
 * unbind reverses the work and may run once.
 */
package cn.zalvanix.kqt.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvanix.kqt.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds ArticleSearchActivity's back arrow, keyword field, list and refresh layout; the back arrow
 * and the search text call onViewClicked.
 */
public class ArticleSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ArticleSearchActivity target;

  /**
   * Held only so unbind can remove the click listeners from these two views.
   */
  private View titleReturnView;
  private View tvSearchView;

  @UiThread
  public ArticleSearchActivity_ViewBinding(ArticleSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleSearchActivity_ViewBinding(final ArticleSearchActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the mIvTitleReturn field and its click handler; a missing id or a
    // view of another type throws at bind time.
    view = Utils.findRequiredView(source, R.id.iv_title_return, "field 'mIvTitleReturn' and method 'onViewClicked'");
    target.mIvTitleReturn = Utils.castView(view, R.id.iv_title_return, "field 'mIvTitleReturn'", ImageView.class);
    titleReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // et_search is bound as a field only; the keyword is read from it by the activity, not by this
    // binding.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // tv_search gets a click handler but no field, so tvSearchView is the only reference kept to
    // it.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSearchRecycler = Utils.findRequiredViewAsType(source, R.id.search_recycler, "field 'mSearchRecycler'", RecyclerView.class);
    target.mSearchRefresh = Utils.findRequiredViewAsType(source, R.id.search_refresh, "field 'mSearchRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleSearchActivity target = this.target;
    // Throws on a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitleReturn = null;
    target.mEtSearch = null;
    target.mSearchRecycler = null;
    target.mSearchRefresh = null;

    // Clearing the listeners drops the anonymous listeners, which each capture the activity.
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
