/*
 * Hosts three tabs, "按文章", "按潜客" and "按标签", in a ViewPager driven by a SlidingTabLayout. fetchData
 * builds the pages from the shared instances of the three press fragments and opens the middle
 * tab. One ClueFragment is kept in a static field and returned by getInstance.
 */
package cn.zalvanix.kqt.ui.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.base.BaseFragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

/**
 * 名    称：线索
 */
public class ClueFragment extends BaseFragment {


    @BindView(R.id.clue_tab_layout)
    SlidingTabLayout mClueTabLayout;
    @BindView(R.id.clue_vp)
    ViewPager mClueVp;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.title_view)
    View mTitleView;
    @SuppressLint("StaticFieldLeak")
    public static ClueFragment sClueFragment;
    /**
     * Titles go by index, so the order must match the list from getFragments.
     */
    public String[] mTitle = {"按文章", "按潜客", "按标签"};

    public static ClueFragment getInstance() {
        if (sClueFragment == null) {
            sClueFragment = new ClueFragment();
        }
        return sClueFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_clue;
    }

    @Override
    protected void onInitData() {
        mTvTitle.setText("线索");
    }

    @Override
    protected void onInitView(View view) {

    }

    @Override
    public void fetchData() {
        initFragment();
    }


    private void initFragment() {
        ArrayList<Fragment> list = getFragments();
        mClueTabLayout.setViewPager(mClueVp, mTitle, getActivity(), list);
        // Index 1 opens "按潜客".
        mClueVp.setCurrentItem(1);
        // With a limit equal to the page count, 3, all pages stay alive, so switching tabs never
        // rebuilds them.
        mClueVp.setOffscreenPageLimit(list.size());
    }

    private ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(PressArticleFragment.getInstance());
        list.add(PressUserFragment.getInstance());
        list.add(PressLabelFragment.getInstance());
        return list;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(mTitleView)
                .init();
    }
}
