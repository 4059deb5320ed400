/*
 * Looks up MainActivity's pager and bottom bar by id and assigns them to its fields; unbind sets
 * both to null and throws if called a second time.
 */
package cn.zalvanix.kqt.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.widget.NoScrollViewPager;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Required lookups throw when the id is missing or the view is not of the given class.
    target.mMainViewPage = Utils.findRequiredViewAsType(source, R.id.main_view_page, "field 'mMainViewPage'", NoScrollViewPager.class);
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'mNavigationBar'", BottomNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainViewPage = null;
    target.mNavigationBar = null;
  }
}
