/*
 * Connects ContactUsActivity's layout to its fields: the constructor finds each required view
 * under the given root, casts it to the field's type and attaches debouncing listeners that pass
 * the clicked view to onViewClicked, and unbind undoes this once by nulling the fields and
 * removing both listeners.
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

/**
 * Binds ContactUsActivity's views; the back arrow and the save button call onViewClicked.
 */
public class ContactUsActivity_ViewBinding implements Unbinder {
  private ContactUsActivity target;

  private View titleReturnView;
  /**
   * The save button has no field on the activity; this reference exists so unbind can detach it.
   */
  private View contactBtnSaveView;

  @UiThread
  public ContactUsActivity_ViewBinding(ContactUsActivity target) {
    // Uses the decor view as root, so the layout must already be set; a missing id throws
    // IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactUsActivity_ViewBinding(final ContactUsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_return, "field 'mIvTitleReturn' and method 'onViewClicked'");
    target.mIvTitleReturn = Utils.castView(view, R.id.iv_title_return, "field 'mIvTitleReturn'", ImageView.class);
    titleReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same handler, which switches on the view's id.
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mContactTvService = Utils.findRequiredViewAsType(source, R.id.contact_tv_service, "field 'mContactTvService'", TextView.class);
    target.mContactIvCode = Utils.findRequiredViewAsType(source, R.id.contact_iv_code, "field 'mContactIvCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.contact_btn_save, "method 'onViewClicked'");
    contactBtnSaveView = view;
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
    ContactUsActivity target = this.target;
    // Unbinding twice fails here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitleReturn = null;
    target.mTvTitle = null;
    target.mContactTvService = null;
    target.mContactIvCode = null;

    // Detaching the listeners stops the views from holding the activity through these anonymous
    // classes.
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
    contactBtnSaveView.setOnClickListener(null);
    contactBtnSaveView = null;
  }
}
