/*
 * Connects QRCodeActivity's layout to its view fields and click handler, and undoes that on
 * unbind. The constructor looks up each required view under source, casts it into the activity's
 * fields, and sends clicks on the return icon, code image and upload button to onViewClicked
 * through debouncing listeners. The three clicked views are kept here so unbind can detach their
 * listeners after nulling the activity's fields.
 */
package cn.zalvanix.kqt.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalvanix.kqt.R;

public class QRCodeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private QRCodeActivity target;

  private View titleReturnView;
  private View codeImageView;
  private View codeBtnUpView;

  @UiThread
  public QRCodeActivity_ViewBinding(QRCodeActivity target) {
    // The one-argument form searches the activity's whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeActivity_ViewBinding(final QRCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in the description, if the id is absent
    // from source, so a layout missing one of these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_title_return, "field 'mIvTitleReturn' and method 'onViewClicked'");
    target.mIvTitleReturn = Utils.castView(view, R.id.iv_title_return, "field 'mIvTitleReturn'", ImageView.class);
    titleReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'mIvCode' and method 'onViewClicked'");
    target.mIvCode = Utils.castView(view, R.id.iv_code, "field 'mIvCode'", ImageView.class);
    codeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The upload button has no field in the activity; only its click is wired, so this is its only
    // reference.
    view = Utils.findRequiredView(source, R.id.code_btn_up, "method 'onViewClicked'");
    codeBtnUpView = view;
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
    QRCodeActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitleReturn = null;
    target.mTvTitle = null;
    target.mIvCode = null;

    // Detaching the listeners drops the anonymous listeners' references to the activity.
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
    codeImageView.setOnClickListener(null);
    codeImageView = null;
    codeBtnUpView.setOnClickListener(null);
    codeBtnUpView = null;
  }
}
