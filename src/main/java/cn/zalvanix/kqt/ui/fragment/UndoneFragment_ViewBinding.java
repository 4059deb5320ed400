/*
 * Binds UndoneFragment's two annotated fields: the constructor looks up the list and the refresh
 * layout by id in the given view and stores them on the fragment. unbind nulls those fields and
 * forgets the fragment, so a second unbind throws IllegalStateException.
 */
package cn.zalvanix.kqt.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvanix.kqt.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UndoneFragment_ViewBinding implements Unbinder {
  private UndoneFragment target;

  @UiThread
  public UndoneFragment_ViewBinding(UndoneFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the given type, naming the field in the
    // message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mAllRefresh = Utils.findRequiredViewAsType(source, R.id.all_refresh, "field 'mAllRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UndoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mAllRefresh = null;
  }
}
