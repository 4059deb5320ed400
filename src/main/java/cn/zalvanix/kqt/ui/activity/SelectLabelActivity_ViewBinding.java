/*
 * Connects a SelectLabelActivity to its layout: it sets the return arrow, title and flow-layout
 * fields, and sends clicks from the arrow, the select-label icon and the next button to
 * onViewClicked(View). The three clickable views are kept here so unbind() can remove their
 * listeners after the activity's fields are set to null.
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
import cn.zalvanix.kqt.widget.FlowLayoutScrollView;

// 【SUMMMARY】butterknife 注解实现【选择标签（Activity）】
public class SelectLabelActivity_ViewBinding implements Unbinder {
  // 【SUMMMARY】声明
  private SelectLabelActivity target;

  /**
   * Only ivTitleReturnView also fills an activity field; the other two exist just so their
   * listeners can be removed.
   */
  private View ivTitleReturnView;
  private View ivSelectLabelView;
  private View selectBtnNextView;

  @UiThread
  public SelectLabelActivity_ViewBinding(SelectLabelActivity target) {
    // Ids are looked up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLabelActivity_ViewBinding(final SelectLabelActivity target, View source) {
    this.target = target;

    View view;

    // 【SUMMMARY】【选择标签】标题栏赋值-返回键

    view = Utils.findRequiredView(source, R.id.iv_title_return, "field 'mIvTitleReturn' and method 'onViewClicked'");
    // castView throws if the view with this id is not an ImageView.
    target.mIvTitleReturn = Utils.castView(view, R.id.iv_title_return, "field 'mIvTitleReturn'", ImageView.class);
    ivTitleReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // 【SUMMMARY】单击事件
        target.onViewClicked(p0);
      }
    });
    // The title has no listener, so no view reference is kept for it.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);

    // 【SUMMMARY】【选择标签】标签赋值
    target.mSelectLabelFsv = Utils.findRequiredViewAsType(source, R.id.select_label_fsv, "field 'mSelectLabelFsv'", FlowLayoutScrollView.class);

    // 【SUMMMARY】【选择标签】选择标签赋值
    view = Utils.findRequiredView(source, R.id.iv_select_label, "method 'onViewClicked'");
    // The select-label icon has no field in the activity; its listener opens the tree popup
    // through onViewClicked.
    ivSelectLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // 【SUMMMARY】单击事件
        target.onViewClicked(p0);
      }
    });

    // 【SUMMMARY】【选择标签】下一步按钮的单击事件
    view = Utils.findRequiredView(source, R.id.select_btn_next, "method 'onViewClicked'");
    // The next button is wired the same way; its id reaches an empty case in onViewClicked.
    selectBtnNextView = view;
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
    SelectLabelActivity target = this.target;
    // A repeated unbind() throws here before anything changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitleReturn = null;
    target.mTvTitle = null;
    target.mSelectLabelFsv = null;

    // Each listener is removed so the views stop holding the activity.
    ivTitleReturnView.setOnClickListener(null);
    ivTitleReturnView = null;
    ivSelectLabelView.setOnClickListener(null);
    ivSelectLabelView = null;
    selectBtnNextView.setOnClickListener(null);
    selectBtnNextView = null;
  }
}
