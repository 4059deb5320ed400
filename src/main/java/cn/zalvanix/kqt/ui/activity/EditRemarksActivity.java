/*
 * A follow-up editor with three tabbed fragments (follow record, product purchase, market
 * activity), each created for the same user id. The titles in mTitle pair with the fragment list
 * by position. The "tab_id" extra chooses the page shown first, and the back icon closes the
 * screen.
 */
package cn.zalvanix.kqt.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.base.BaseActivity;
import cn.zalvanix.kqt.ui.fragment.EditBuyFragment;
import cn.zalvanix.kqt.ui.fragment.EditFollowFragment;
import cn.zalvanix.kqt.ui.fragment.EditMarketFragment;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 编辑 写跟进 客户跟进 产品购买  市场活动
 */
public class EditRemarksActivity extends BaseActivity {
    @BindView(R.id.iv_title_return)
    ImageView mIvTitleReturn;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.remarks_tab_layout)
    SlidingTabLayout mRemarksTabLayout;
    @BindView(R.id.remarks_vp)
    ViewPager mRemarksVp;
    /**
     * This order must match the order in getFragments, because the tab layout pairs titles and
     * pages by index.
     */
    private String[] mTitle = {"跟进记录", "产品购买", "市场活动"};
    private int mId;
    private int mTabId;

    @Override
    public void init() {
        mIvTitleReturn.setVisibility(View.VISIBLE);
        mTvTitle.setText("写跟进");
        // A missing extra gives -1, which is passed to all three fragments unchanged.
        mId = getIntent().getIntExtra("user_id", -1);
        mTabId = getIntent().getIntExtra("tab_id", -1);
        initFragment();
    }

    private void initFragment() {
        ArrayList<Fragment> fragmentArrayList = getFragments();
        mRemarksTabLayout.setViewPager(mRemarksVp, mTitle, this, fragmentArrayList);
        // ViewPager clamps a negative index to 0, so a missing tab_id opens the first tab.
        mRemarksVp.setCurrentItem(mTabId);
        // The limit equals the page count (3), so every fragment is kept alive rather than
        // destroyed when it scrolls off screen.
        mRemarksVp.setOffscreenPageLimit(fragmentArrayList.size());
    }

    private ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> arrayList = new ArrayList<>();
        arrayList.add(EditFollowFragment.getInstance(mId));
        arrayList.add(EditBuyFragment.getInstance(mId));
        arrayList.add(EditMarketFragment.getInstance(mId));
        return arrayList;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_edit_remarks;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_title_return)
    public void onViewClicked() {
        finish();
    }
}
