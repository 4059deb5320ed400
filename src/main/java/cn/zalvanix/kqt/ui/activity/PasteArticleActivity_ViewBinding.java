/*
 * Assigns PasteArticleActivity's three view fields from the views under a root and sends clicks on
 * the back arrow and the paste button to one handler. The one-argument constructor takes the
 * activity's decor view as that root, so it must run after the content view is set. unbind undoes
 * all of this and can run only once.
 */
package cn.zalvanix.kqt.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvanix.kqt.R;

/**
 * Binds PasteArticleActivity's title bar and link field; the back arrow and the paste button call
 * onViewClicked.
 */
public class PasteArticleActivity_ViewBinding implements Unbinder {
  private PasteArticleActivity target;

  /**
   * Kept only so that unbind can remove the click listener again.
   */
  private View titleReturnView;
  private View btnPasteView;

  @UiThread
  public PasteArticleActivity_ViewBinding(PasteArticleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasteArticleActivity_ViewBinding(final PasteArticleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not under the root, and the message names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_title_return, "field 'mIvTitleReturn' and method 'onViewClicked'");
    target.mIvTitleReturn = Utils.castView(view, R.id.iv_title_return, "field 'mIvTitleReturn'", ImageView.class);
    titleReturnView = view;
    // The debouncing listener drops clicks that arrive before it is re-enabled on the main thread,
    // which guards against a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtPasteUrl = Utils.findRequiredViewAsType(source, R.id.et_paste_url, "field 'mEtPasteUrl'", EditText.class);
    // The button has no field, only a click handler, so only its view reference is kept.
    view = Utils.findRequiredView(source, R.id.btn_paste, "method 'onViewClicked'");
    btnPasteView = view;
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
    PasteArticleActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitleReturn = null;
    target.mTvTitle = null;
    target.mEtPasteUrl = null;

    // Removing the listeners means the views no longer hold a reference to the activity.
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
    btnPasteView.setOnClickListener(null);
    btnPasteView = null;
  }
}
