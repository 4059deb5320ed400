/*
 * Hosts the four main tabs after sign-in. A pager with touch paging disabled holds the fragments,
 * and only the bottom bar changes pages. init also posts an app-init request that stores version,
 * contact and edit-URL values in SpUtils. It starts a badge poll that calls showRed at once and
 * every 5 seconds to show the clue count for the stored openId. EventBus messages can force a
 * badge refresh or switch to the clue tab; onDestroy stops the poll and unregisters.
 */
package cn.zalvanix.kqt.ui.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.adapter.PagerAdapter;
import cn.zalvanix.kqt.base.BaseActivity;
import cn.zalvanix.kqt.bean.AppInitBean;
import cn.zalvanix.kqt.bean.RedBean;
import cn.zalvanix.kqt.bean.RefreshBus;
import cn.zalvanix.kqt.net.BeanCallback;
import cn.zalvanix.kqt.net.Urls;
import cn.zalvanix.kqt.ui.fragment.ClientFragment;
import cn.zalvanix.kqt.ui.fragment.ClueFragment;
import cn.zalvanix.kqt.ui.fragment.MaterialFragment;
import cn.zalvanix.kqt.ui.fragment.MineFragment;
import cn.zalvanix.kqt.utils.SpUtils;
import cn.zalvanix.kqt.widget.NoScrollViewPager;
import cn.zalvanix.kqt.widget.RxToast;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.TextBadgeItem;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.tencent.bugly.Bugly;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    @BindView(R.id.main_view_page)
    NoScrollViewPager mMainViewPage;
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar mNavigationBar;
    /**
     * The order here fixes the tab order: page i must match the i-th bottom bar item, because
     * onTabSelected passes the bar position straight to setCurrentItem.
     */
    List<Fragment> mFragments = new ArrayList<>();
    private PagerAdapter pagerAdapter;
    private long mFirstTime;
    private TextBadgeItem mBadge;
    Handler handler = new Handler();
    private Runnable mRunnable;

    @Override
    public int bindLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        mFragments.add(MaterialFragment.getInstance());
        mFragments.add(ClueFragment.getInstance());
        mFragments.add(ClientFragment.getInstance());
        mFragments.add(MineFragment.getInstance());
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), mFragments);
        mMainViewPage.setAdapter(pagerAdapter);
        // The limit equals the page count, so none of the four pages is dropped while it is not
        // visible.
        mMainViewPage.setOffscreenPageLimit(mFragments.size());
        initViewPage();
        initBottomNavigation();
        postAppInit();
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        // First fetch happens right away, and the runnable below repeats it. initBottomNavigation
        // must run before this, since the reply callback uses mBadge.
        showRed();

        // Poll the clue badge count every 5 seconds
        mRunnable = new Runnable() {
            @Override
            public void run() {
                showRed();
                // Reschedules itself on each run, so polling continues until onDestroy removes
                // mRunnable. Replies are not awaited, so a slow reply can overlap the next
                // request.
                handler.postDelayed(this, 5000);
            }
        };
        handler.postDelayed(mRunnable, 5000);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViewPage() {
        mNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                mMainViewPage.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {
            }
        });

        // Consume touches so pages change only through the bottom bar
        mMainViewPage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
    }

    private void initBottomNavigation() {
        // Starts hidden, so the clue tab shows no badge until showRed receives a nonzero count.
        mBadge = new TextBadgeItem();
        mBadge.hide();
        mNavigationBar
                .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
                .setMode(BottomNavigationBar.MODE_FIXED)
                .addItem(new BottomNavigationItem(R.mipmap.icon_material_check, "素材库").setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.icon_material_normal)))
                .addItem(new BottomNavigationItem(R.mipmap.icon_clue_check, "线索").setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.icon_clue_normal)).setBadgeItem(mBadge))
                .addItem(new BottomNavigationItem(R.mipmap.icon_client_check, "商机").setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.icon_client_normal)))
                .addItem(new BottomNavigationItem(R.mipmap.icon_mine_check, "我的").setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.icon_mine_normal)))
                .setFirstSelectedPosition(0)
                .setActiveColor(R.color.colorPrimary)
                .setInActiveColor(R.color.textGray)
                .setBarBackgroundColor(R.color.colorWhite)
                .initialise();
    }

    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // Same two-press exit rule with a 2000 ms window as the login screen.
        if ((secondTime - mFirstTime) > 2000) {
            RxToast.showToastShort(this, "再按一次退出程序");
            mFirstTime = secondTime;
        } else {
            System.exit(0);
        }
    }

    private void postAppInit() {
        OkGo.<AppInitBean>post(Urls.APP_INIT)
                .execute(new BeanCallback<AppInitBean>() {
                    @Override
                    public void onSuccess(Response<AppInitBean> response) {
                        // Only code 0 saves; any other code leaves the previously stored values
                        // unchanged.
                        if (response.body().code == 0) {
                            SpUtils.save("version", response.body().data.version.info);
                            SpUtils.save("service", response.body().data.contact.service);
                            SpUtils.save("qrcode", response.body().data.contact.qrcode);
                            SpUtils.save("editUrl", response.body().data.article_edit_url);
                            KLog.d(response.body().data);
                        }
                    }
                });
    }

    /**
     * Fetches the clue count for the stored openId. A reply with a nonzero code is ignored, so the
     * badge keeps its last state.
     */
    private void showRed() {
        OkGo.<RedBean>post(Urls.clicks)
                .params("openid", SpUtils.getString("openId"))
                .execute(new BeanCallback<RedBean>() {
                    @Override
                    public void onSuccess(Response<RedBean> response) {
                        if (response.body().code == 0) {
                            int count = response.body().data.count;
                            System.out.println("红点:" + count);
                            // Both branches set the text. A count of 0 hides the badge, while a
                            // count of 3, for example, shows "3".
                            if (count == 0) {
                                mBadge.setAnimationDuration(0);
                                mBadge.setText(String.valueOf(count));
                                mBadge.hide();
                            } else {
                                mBadge.setAnimationDuration(0);
                                mBadge.setText(String.valueOf(count));
                                mBadge.show();
                            }
                        }

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(RefreshBus event) {
        // Messages are matched as exact strings, and any other message is ignored. Delivery on the
        // main thread makes it allowed to touch the bar and badge here.
        if (event.message.equals("刷新红点")) {
            showRed();
        } else if (event.message.equals("跳转")) {
            // Position 1 is the clue tab, matching the order of mFragments and of the bar items.
            mNavigationBar.selectTab(1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the runnable stops the 5-second poll; without this, the handler would keep
        // calling showRed after the activity is destroyed.
        handler.removeCallbacks(mRunnable);
        EventBus.getDefault().unregister(this);
    }
}
