/*
 * Connects a ClientDetailsActivity to its layout: it stores twelve views in the activity's fields
 * and sends clicks on five views (return, settings, call, WeChat, write) to the activity's
 * onClick. The constructor does every lookup and listener in one pass. Clickable views are also
 * kept in private fields so unbind can detach their listeners after the activity's fields are
 * cleared. unbind may run only once.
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
import com.makeramen.roundedimageview.RoundedImageView;

public class ClientDetailsActivity_ViewBinding implements Unbinder {
  private ClientDetailsActivity target;

  /**
   * Holds the return button for unbind. The call, WeChat and write views have no field in the
   * activity, so clientCallPhoneView, clientGoWxView and clientWriteView are their only
   * references here.
   */
  private View titleReturnView;

  private View titleSettingView;

  private View clientCallPhoneView;

  private View clientGoWxView;

  private View clientWriteView;

  @UiThread
  public ClientDetailsActivity_ViewBinding(ClientDetailsActivity target) {
    // Searches the whole window, so this must run after the content view is set, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientDetailsActivity_ViewBinding(final ClientDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once, cast to its field type,
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_title_return, "field 'mIvTitleReturn' and method 'onClick'");
    target.mIvTitleReturn = Utils.castView(view, R.id.iv_title_return, "field 'mIvTitleReturn'", ImageView.class);
    titleReturnView = view;
    // Every listener calls the same onClick, which picks the action from the view's id. The
    // debouncing base class ignores a click that arrives before an earlier click has finished
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_setting, "field 'mTitleSetting' and method 'onClick'");
    target.mTitleSetting = Utils.castView(view, R.id.title_setting, "field 'mTitleSetting'", ImageView.class);
    titleSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields have no listener, so they are not kept in a private field and unbind only sets
    // them to null.
    target.mClientRiv = Utils.findRequiredViewAsType(source, R.id.client_riv, "field 'mClientRiv'", RoundedImageView.class);
    target.mClientName = Utils.findRequiredViewAsType(source, R.id.client_name, "field 'mClientName'", TextView.class);
    target.mClientStar = Utils.findRequiredViewAsType(source, R.id.client_star, "field 'mClientStar'", ImageView.class);
    target.mClientPhone = Utils.findRequiredViewAsType(source, R.id.client_phone, "field 'mClientPhone'", TextView.class);
    target.mClientWxNum = Utils.findRequiredViewAsType(source, R.id.client_wx_num, "field 'mClientWxNum'", TextView.class);
    target.mClientLabel = Utils.findRequiredViewAsType(source, R.id.client_label, "field 'mClientLabel'", TextView.class);
    target.mClientTabLayout = Utils.findRequiredViewAsType(source, R.id.client_tab_layout, "field 'mClientTabLayout'", SlidingTabLayout.class);
    target.mClientVp = Utils.findRequiredViewAsType(source, R.id.client_vp, "field 'mClientVp'", ViewPager.class);
    target.mClientSex = Utils.findRequiredViewAsType(source, R.id.client_sex, "field 'mClientSex'", TextView.class);
    // This view is only a click target, so no activity field is set and the description names only
    // the method.
    view = Utils.findRequiredView(source, R.id.client_call_phone, "method 'onClick'");
    clientCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.client_go_wx, "method 'onClick'");
    clientGoWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.client_write, "method 'onClick'");
    clientWriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientDetailsActivity target = this.target;
    // A second unbind call throws because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitleReturn = null;
    target.mTvTitle = null;
    target.mTitleSetting = null;
    target.mClientRiv = null;
    target.mClientName = null;
    target.mClientStar = null;
    target.mClientPhone = null;
    target.mClientWxNum = null;
    target.mClientLabel = null;
    target.mClientTabLayout = null;
    target.mClientVp = null;
    target.mClientSex = null;

    // Detaches each listener so that the views no longer hold the activity through the anonymous
    // listener classes.
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
    titleSettingView.setOnClickListener(null);
    titleSettingView = null;
    clientCallPhoneView.setOnClickListener(null);
    clientCallPhoneView = null;
    clientGoWxView.setOnClickListener(null);
    clientGoWxView = null;
    clientWriteView.setOnClickListener(null);
    clientWriteView = null;
  }
}
