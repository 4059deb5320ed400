/*
 * Builds the material-library screen: a title bar with search and add buttons, an image carousel
 * filled from the banner endpoint, badge counts from the menu endpoint, and three paged article
 * tabs. onInitView sets up the carousel and tabs once per view. onResume reloads the menu counts
 * every time the screen comes back, so the badges pick up changes made in the screens it opens.
 * The carousel's auto-play follows onStart and onStop, and the add button's visibility follows the
 * selected tab. Taps on the title buttons and shortcut rows all go through onViewClicked.
 */
package cn.zalvanix.kqt.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalvanix.kqt.Loader.GlideImageLoader;
import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.adapter.MaterialNavAdapter;
import cn.zalvanix.kqt.base.BaseFragment;
import cn.zalvanix.kqt.bean.BannerBean;
import cn.zalvanix.kqt.bean.MenuBean;
import cn.zalvanix.kqt.net.BeanCallback;
import cn.zalvanix.kqt.net.Urls;
import cn.zalvanix.kqt.ui.activity.ArticleSearchActivity;
import cn.zalvanix.kqt.ui.activity.EditArticleWebActivity;
import cn.zalvanix.kqt.ui.activity.MyLabelActivity;
import cn.zalvanix.kqt.ui.activity.NewsListActivity;
import cn.zalvanix.kqt.ui.activity.NoticeListActivity;
import cn.zalvanix.kqt.ui.activity.PasteArticleActivity;
import cn.zalvanix.kqt.ui.activity.RankingTypeActivity;
import cn.zalvanix.kqt.ui.activity.TaskAimsActivity;
import cn.zalvanix.kqt.utils.SpUtils;
import cn.zalvanix.kqt.widget.CreatePromptDialog;
import cn.zalvanix.kqt.widget.NoScrollViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class MaterialFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView mHomeTvTitle;
    @BindView(R.id.iv_title_return)
    ImageView mTitleSearch;
    @BindView(R.id.title_setting)
    ImageView mTitleSetting;
    @BindView(R.id.title_view)
    View mTitleView;
    @BindView(R.id.material_banner)
    Banner mMaterialBanner;
    @BindView(R.id.ranking_red_num)
    TextView mRankingRedNum;
    @BindView(R.id.label_red_num)
    TextView mLabelRedNum;
    @BindView(R.id.aims_red_num)
    TextView mAimsRedNum;
    @BindView(R.id.news_red_num)
    TextView mNewsRedNum;
    @BindView(R.id.notice_red_num)
    TextView mNoticeRedNum;
    @BindView(R.id.material_tab_layout)
    SlidingTabLayout mMaterialTabLayout;
    @BindView(R.id.material_vp)
    NoScrollViewPager mMaterialVp;
    @BindView(R.id.material_nav_rv)
    RecyclerView mMaterialNavRv;
    private MaterialNavAdapter mAdapter;

    @SuppressLint("StaticFieldLeak")
    private static MaterialFragment sMaterialFragment;

    public static MaterialFragment getInstance() {

        if (sMaterialFragment == null) {
            sMaterialFragment = new MaterialFragment();

        }
        return new MaterialFragment();
    }

    /**
     * Tab labels in page order; label i names page i of getFragments, so both must keep the same
     * length and order.
     */
    public String[] mTitle = {"个人文章", "企业文库", "行业资讯"};

    /**
     * Picture addresses collected from the banner reply and handed to the carousel; entries are
     * only ever appended, never cleared.
     */
    private ArrayList<String> images = new ArrayList<>();


    @Override
    protected void onInitData() {
        // The iv_title_return slot gets the search icon and is made visible, which is why
        // onViewClicked sends its tap to the article search.
        mHomeTvTitle.setText("素材库");
        mTitleSetting.setImageResource(R.mipmap.image_add);
        mTitleSearch.setImageResource(R.mipmap.home_search);
        mTitleSearch.setVisibility(View.VISIBLE);


    }

    @Override
    protected void onInitView(View view) {


        // Both steps run when the view is set up, unlike the menu counts, which are fetched again
        // on each resume.
        initBanner();
        initFragment();
    }


    @SuppressLint("WrongConstant")
    private void initNav() {
        mAdapter = new MaterialNavAdapter();
        mMaterialNavRv.setLayoutManager(new GridLayoutManager(getActivity(), 5, OrientationHelper.VERTICAL, false));
        mMaterialNavRv.setAdapter(mAdapter);
    }

    /**
     * The order here fixes the tab indices used elsewhere: page 0 is the only one that shows the
     * add button, and page 1 is the one opened first.
     */
    private ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(PersonalFragment.getInstance());
        fragments.add(TeamFragment.getInstance());
        fragments.add(HotFragment.getInstance());
        return fragments;
    }

    private void initFragment() {
        ArrayList<Fragment> mFragments = getFragments();
        mMaterialTabLayout.setViewPager(mMaterialVp, mTitle, getActivity(), mFragments);
        // Opens on the middle tab (index 1) rather than the first, so the add button is hidden
        // there as the select listener below hides it on every tab but the first.
        mMaterialVp.setCurrentItem(1);
        mTitleSetting.setVisibility(View.GONE);
        // A limit equal to the page count keeps every page alive once created, so switching tabs
        // does not rebuild them.
        mMaterialVp.setOffscreenPageLimit(mFragments.size());
        mMaterialTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only the first tab shows the add button; selecting tab 2, for example, takes the
                // else branch and hides it.
                if (position == 0){
                    mTitleSetting.setVisibility(View.VISIBLE);
                }else {
                    mTitleSetting.setVisibility(View.GONE);

                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_material;
    }

    private void initBanner() {
        // 设置图片加载器
        mMaterialBanner.setImageLoader(new GlideImageLoader());
        // 设置轮播间隔时间
        mMaterialBanner.setDelayTime(4000);
        mMaterialBanner.setIndicatorGravity(6);

        // The request goes out last, after the loader and delay are set, so its callback can start
        // the carousel as soon as the images arrive.
        postBanner();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(mTitleView)
                .init();
    }

    /**
     * Paired with onStop, so the carousel only cycles while the fragment is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        // 开始轮播
        mMaterialBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        // 结束轮播
        mMaterialBanner.stopAutoPlay();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so the badge counts refresh after the user
        // returns from the aims, news or notice lists.
        postMenu();
    }

    /**
     * The view's id picks the branch; each id listed here is hooked to this method by the view
     * binding's click listeners.
     */
    @OnClick({R.id.iv_title_return, R.id.ll_ranking, R.id.ll_label, R.id.ll_aims, R.id.ll_news, R.id.ll_notice, R.id.title_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_return:
                startActivity(ArticleSearchActivity.class);
                break;
            case R.id.ll_ranking:
                startActivity(RankingTypeActivity.class);
                break;
            case R.id.ll_label:
                startActivity(MyLabelActivity.class);
                break;
            case R.id.ll_aims:
                startActivity(TaskAimsActivity.class);
                break;
            case R.id.ll_news:
                startActivity(NewsListActivity.class);
                break;
            case R.id.ll_notice:
                startActivity(NoticeListActivity.class);
                break;
            case R.id.title_setting:
                // The dialog's callback picks the route: confirm opens the web editor with the
                // edit address saved in preferences, id 0 and type 4, and the other choice opens
                // the paste screen.
                new CreatePromptDialog(getActivity(), (dialog, confirm) -> {
                    if (confirm) {
                        Intent intent = new Intent(mActivity,EditArticleWebActivity.class);
                        intent.putExtra("editUrl", SpUtils.getString("editUrl"));
                        intent.putExtra("id", 0);
                        intent.putExtra("type",4);
                        startActivity(intent);
                    } else {

                        startActivity(PasteArticleActivity.class);
                    }


                }).show();
                break;
            default:
                break;
        }
    }

    private void postBanner() {

        // Posts with no parameters. On code 0, the pic of each list item is appended to images and
        // the carousel is started with them; this callback does nothing for any other code.
        OkGo.<BannerBean>post(Urls.BANNER)

                .execute(new BeanCallback<BannerBean>() {
                    @Override
                    public void onSuccess(Response<BannerBean> response) {

                        if (response.body().code == 0) {
                            for (BannerBean.DataBean.ListBean listBean : response.body().data.list
                            ) {
                                images.add(listBean.pic);

                            }
                            mMaterialBanner.setImages(images);
                            mMaterialBanner.start();
                            KLog.d(response.body().data);
                        }
                    }
                });
        System.out.println("ID:" + SpUtils.getString("openId"));


    }

    private void postMenu() {

        // Sends the stored openId and reads the returned list by position: entries 2, 3 and 4 feed
        // the aims, news and notice badges, so the list must hold at least five entries. A count
        // of "0" hides a badge, and any other string, such as "12", is shown as it is.
        OkGo.<MenuBean>post(Urls.HOME_MENU)
                .params("openid", SpUtils.getString("openId"))
                .execute(new BeanCallback<MenuBean>() {
                    @Override
                    public void onSuccess(Response<MenuBean> response) {
                        if (response.body().code == 0) {
                            List<MenuBean.DataBean> dataBeans = response.body().data;
                            if (!dataBeans.get(2).count.equals("0")) {
                                mAimsRedNum.setText(dataBeans.get(2).count);
                                mAimsRedNum.setVisibility(View.VISIBLE);
                            } else {
                                mAimsRedNum.setVisibility(View.GONE);
                            }

                            if (!dataBeans.get(3).count.equals("0")) {
                                mNewsRedNum.setText(dataBeans.get(3).count);
                                mNewsRedNum.setVisibility(View.VISIBLE);
                            } else {
                                mNewsRedNum.setVisibility(View.GONE);
                            }

                            if (!dataBeans.get(4).count.equals("0")) {
                                mNoticeRedNum.setText(dataBeans.get(4).count);
                                mNoticeRedNum.setVisibility(View.VISIBLE);
                            } else {
                                mNoticeRedNum.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }


}
