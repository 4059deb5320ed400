/*
 * Shows task targets in two tabs, unfinished and finished, each a fragment in a ViewPager driven
 * by a SlidingTabLayout. init sets up the title bar and builds the pager once.
 */
package cn.zalvanix.kqt.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.base.BaseActivity;
import cn.zalvanix.kqt.ui.fragment.CompleteFragment;
import cn.zalvanix.kqt.ui.fragment.UndoneFragment;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class TaskAimsActivity extends BaseActivity {
    @BindView(R.id.iv_title_return)
    ImageView mIvTitleReturn;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.task_tab_layout)
    SlidingTabLayout mTaskTabLayout;
    @BindView(R.id.task_vp)
    ViewPager mTaskVp;
    /**
     * Tab titles matched by index to the list from getFragments; both must keep the same length
     * and order.
     */
    public String[] mTitle = {"未完成", "已完成"};

    @Override
    public int bindLayout() {
        return R.layout.activity_task_aims;
    }

    @Override
    public void init() {
        mIvTitleReturn.setVisibility(View.VISIBLE);
        mTvTitle.setText("任务目标");
        initFragment();
    }

    private void initFragment() {
        ArrayList<Fragment> fragments = getFragments();
        // The titles and fragments are passed together, so tab i shows mTitle[i] above
        // fragments.get(i).
        mTaskTabLayout.setViewPager(mTaskVp, mTitle, this, fragments);
        mTaskVp.setCurrentItem(0);
        // A limit equal to the fragment count, here 2, keeps both pages in memory while the user
        // switches tabs.
        mTaskVp.setOffscreenPageLimit(fragments.size());
    }

    private ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragmentList = new ArrayList<>(2);
        fragmentList.add(UndoneFragment.getInstance());
        fragmentList.add(CompleteFragment.getInstance());
        return fragmentList;
    }

    @OnClick(R.id.iv_title_return)
    public void onViewClicked() {
        finish();
    }
}
