/*
 * Shows the user's labels in two tabs, the labels of their articles and the labels of their
 * readers, each a fragment in a ViewPager driven by a SlidingTabLayout, as TaskAimsActivity does.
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
import cn.zalvanix.kqt.ui.fragment.MyArticleFragment;
import cn.zalvanix.kqt.ui.fragment.MyReaderFragment;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * description：我的标签
 */
public class MyLabelActivity extends BaseActivity {
    @BindView(R.id.iv_title_return)
    ImageView mIvTitleReturn;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.label_tab_layout)
    SlidingTabLayout mLabelTabLayout;
    @BindView(R.id.label_vp)
    ViewPager mLabelVp;
    public String[] mTitle = {"文章标签", "读者标签"};

    @Override
    public int bindLayout() {
        return R.layout.activity_my_label;
    }

    @Override
    public void init() {
        mIvTitleReturn.setVisibility(View.VISIBLE);
        mTvTitle.setText("我的标签");
        ArrayList<Fragment> fragments = new ArrayList<>(2);
        fragments.add(MyArticleFragment.getInstance());
        fragments.add(MyReaderFragment.getInstance());
        mLabelTabLayout.setViewPager(mLabelVp, mTitle, this, fragments);
        mLabelVp.setCurrentItem(0);
        mLabelVp.setOffscreenPageLimit(fragments.size());
    }

    @OnClick(R.id.iv_title_return)
    public void onViewClicked() {
        finish();
    }
}
