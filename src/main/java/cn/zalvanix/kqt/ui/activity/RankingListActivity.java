/*
 * Shows two ranking tabs, total and increment, for the category id passed in the "sortId" intent
 * extra. init turns on the immersive status bar, builds both fragments with that id, attaches them
 * to the tab layout and view pager and opens the first tab. The right-hand title text is shown
 * only when sortId is 1 and opens WxImageActivity when tapped; the return icon closes the screen.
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
import cn.zalvanix.kqt.ui.fragment.IncrementFragment;
import cn.zalvanix.kqt.ui.fragment.TotalAmountFragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class RankingListActivity extends BaseActivity {

    @BindView(R.id.iv_title_return)
    ImageView mIvTitleReturn;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.task_tab_layout)
    SlidingTabLayout mTaskTabLayout;
    @BindView(R.id.task_vp)
    ViewPager mTaskVp;

    /**
     * Tab labels in the same order as the list from getFragments: index 0 labels the total
     * fragment, index 1 the increment fragment.
     */
    public String[] mTitle = {"总量", "增量"};

    @Override
    public int bindLayout() {
        return R.layout.activity_ranking_list_tab;
    }

    @Override
    public void init() {
        ImmersionBar.with(this).init();
        initData();
    }

    private void initData() {
        initFragment();
    }

    private void initFragment() {
        // Defaults to -1 when the extra is missing; the value goes to both fragments unchanged.
        int sortId = getIntent().getIntExtra("sortId", -1);
        ArrayList<Fragment> fragments = getFragments(sortId);
        mTaskTabLayout.setViewPager(mTaskVp, mTitle, this, fragments);
        mTaskVp.setCurrentItem(0);
        // Keeping as many offscreen pages as there are fragments, here 2, keeps both fragments
        // alive while switching tabs.
        mTaskVp.setOffscreenPageLimit(fragments.size());
        // Only sortId 1 shows the right-hand text; for any other id, including the -1 default, it
        // is GONE and cannot be tapped.
        if (sortId == 1) {
            mTvRight.setVisibility(View.VISIBLE);
        } else {
            mTvRight.setVisibility(View.GONE);
        }
    }

    private ArrayList<Fragment> getFragments(int sortId) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(TotalAmountFragment.getInstance(sortId));
        fragments.add(IncrementFragment.getInstance(sortId));
        return fragments;
    }

    @OnClick({R.id.iv_title_return, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_return:
                finish();
                break;
            case R.id.tv_right:
                startActivity(WxImageActivity.class);
                break;
        }
    }
}
