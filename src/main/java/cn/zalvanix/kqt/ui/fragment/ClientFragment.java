/*
 * Shows the client list grouped and sorted by the upper-case first letter of each name's pinyin,
 * with a letter bar for jumping, a stage filter popup and pull-to-refresh. fetchData starts the
 * first load, builds the popup and asks for the stage list. Each list load goes through
 * getClientLists, whose callback wraps and sorts the rows, binds an adapter and fills the count
 * and ratio labels. mPosition and mLevel keep the last stage choice so a pull-to-refresh repeats
 * it, and a RefreshBus message "客户" resets the filter to all stages.
 */
package cn.zalvanix.kqt.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.adapter.EmptyListAdapter;
import cn.zalvanix.kqt.adapter.ItemAdapter;
import cn.zalvanix.kqt.application.MApp;
import cn.zalvanix.kqt.base.BaseFragment;
import cn.zalvanix.kqt.bean.AZItemEntity;
import cn.zalvanix.kqt.bean.ClientListBean;
import cn.zalvanix.kqt.bean.ClientStageBean;
import cn.zalvanix.kqt.bean.RefreshBus;
import cn.zalvanix.kqt.helper.LettersComparator;
import cn.zalvanix.kqt.net.BeanCallback;
import cn.zalvanix.kqt.net.Urls;
import cn.zalvanix.kqt.ui.activity.AddClientActivity;
import cn.zalvanix.kqt.ui.activity.ClientSearchActivity;
import cn.zalvanix.kqt.utils.GlideUtil;
import cn.zalvanix.kqt.utils.PinyinUtils;
import cn.zalvanix.kqt.utils.SpUtils;
import cn.zalvanix.kqt.widget.AZTitleDecoration;
import cn.zalvanix.kqt.widget.ClientPopWindow;
import cn.zalvanix.kqt.widget.NavBar;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 名    称：客户列表
 */
public class ClientFragment extends BaseFragment {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.title_view)
    View mTitleView;
    @BindView(R.id.recycler_list)
    RecyclerView mRecyclerList;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_ratio)
    TextView mTvRatio;
    @BindView(R.id.title_setting)
    ImageView mTitleSetting;
    /**
     * Set by getInstance and never reset in this class, so every later call returns the same
     * fragment object.
     */
    @SuppressLint("StaticFieldLeak")
    public static ClientFragment sClientFragment;
    @BindView(R.id.bar_tv)
    TextView mBarTv;
    @BindView(R.id.nav_bar)
    NavBar mNavBar;
    @BindView(R.id.tv_stage)
    TextView mTvStage;
    @BindView(R.id.iv_stage)
    ImageView mIvStage;
    @BindView(R.id.clue_refresh)
    SmartRefreshLayout mClueRefresh;

    /**
     * Creates the fragment on the first call only and hands back that object from then on.
     */
    public static ClientFragment getInstance() {
        if (sClientFragment == null) {
            sClientFragment = new ClientFragment();
        }
        return sClientFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_client;
    }

    /**
     * Sets up the title bar with the add icon and links the letter bar to mBarTv. It registers
     * with EventBus, matched by the unregister in onDestroy. The refresh listener reloads with an
     * empty stage when mPosition is 0, otherwise with the saved mLevel.
     */
    @Override
    protected void onInitData() {
        mTitleSetting.setVisibility(View.VISIBLE);
        mTitleSetting.setImageResource(R.mipmap.image_add);
        mTvTitle.setText("客户");
        mNavBar.setTextView(mBarTv);
        EventBus.getDefault().register(this);
        mClueRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Position 0 is the "全部" entry of the popup, which loads every stage; mLevel is
                // only written for other positions.
                if (ClientFragment.this.mPosition == 0) {
                    getClientLists("");
                } else {
                    getClientLists(ClientFragment.this.mLevel);
                }
            }
        });
    }

    /**
     * Adds the AZTitleDecoration built with the application context, then wires the letter bar
     * through initEvent.
     */
    @Override
    protected void onInitView(View view) {
        mRecyclerList.addItemDecoration(new AZTitleDecoration(new AZTitleDecoration.TitleAttributes(MApp.getContext())));
        initEvent();

    }

    /**
     * The dialog shown here is dismissed in the getClientLists callback. initPopWindow must run
     * before getStarList, because the stage-list callback calls mClientPopWindow.setLabelList and
     * would hit a null popup otherwise.
     */
    @Override
    public void fetchData() {
        mDialog.show();
        getClientLists("");
        initPopWindow();
        getStarList();
    }

    private ClientPopWindow mClientPopWindow;


    /**
     * A new popup is built on each fetchData, and the selection listener is attached at once.
     */
    private void initPopWindow() {
        mClientPopWindow = new ClientPopWindow(mActivity);
        PopWindowListener();
    }

    /**
     * On selection, position 0 shows "全部", hides the stage icon and loads all clients. Any other
     * position shows "销售阶段", loads bean.img into the icon, saves the level and loads only that
     * stage.
     */
    private void PopWindowListener() {
        if (mClientPopWindow != null) {
            mClientPopWindow.setOnSelectListener(new ClientPopWindow.OnSelectListener() {
                @Override
                public void onSelect(ClientStageBean.DataBean.ListBean bean, int position) {
                    mDialog.show();
                    ClientFragment.this.mPosition = position;
                    if (ClientFragment.this.mPosition == 0) {
                        mTvStage.setText("全部");
                        mIvStage.setVisibility(View.GONE);
                        getClientLists("");
                    } else {
                        mTvStage.setText("销售阶段");
                        mImg = bean.img;
                        GlideUtil.into(mActivity, bean.img, mIvStage);
                        mIvStage.setVisibility(View.VISIBLE);
                        // The level becomes a string for the request. For example level 2 becomes
                        // "2", which is sent as sales_stage and reused by a later pull-to-refresh.
                        mLevel = bean.level + "";
                        getClientLists(mLevel);
                    }
                }
            });
        }
    }

    /**
     * Holds the adapter of the last non-empty result. The letter bar reads it to find rows, and it
     * stays null until such a result arrives.
     */
    private ItemAdapter mAdapter;

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(mTitleView)
                .init();
    }

    /**
     * Touching a letter scrolls the list so the first row with that sort letter comes into view.
     */
    private void initEvent() {

        mNavBar.setListener(new NavBar.onTouchCharacterListener() {
            @Override
            public void touchCharacterListener(String character) {
                if (mAdapter != null) {
                    int position = mAdapter.getSortLettersFirstPosition(character);
                    // -1 means no row carries that letter, so the list does not move.
                    if (position != -1) {
                        RecyclerView.LayoutManager layoutManager = mRecyclerList.getLayoutManager();
                        // With a LinearLayoutManager, an offset of 0 puts the row at the very top.
                        // The fallback scrollToPosition only makes the row visible somewhere on
                        // screen.
                        if (layoutManager instanceof LinearLayoutManager) {
                            ((LinearLayoutManager) mRecyclerList.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                        } else {
                            layoutManager.scrollToPosition(position);
                        }
                    }
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in onInitData, so RefreshBus events stop reaching this fragment
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the handler changes views and starts a request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(RefreshBus bus) {
        // Only the "客户" message triggers a reload, which shows the label "全部" and fetches every
        // stage, so a later pull-to-refresh fetches every stage too.
        if (bus.message.equals("客户")) {
            mDialog.show();
            mPosition = 0;
            mTvStage.setText("全部");
            mIvStage.setVisibility(View.GONE);
            getClientLists("");
        }
    }

    /**
     * Image of the last chosen stage, taken from the popup bean.
     */
    private String mImg;
    /**
     * Level string of the last non-zero popup choice; pull-to-refresh sends it while mPosition is
     * not 0.
     */
    private String mLevel;
    /**
     * Index of the last popup choice. 0 means all stages, and the RefreshBus handler sets it back
     * to 0.
     */
    private int mPosition;
    /**
     * 初始化数据
     */
    private List<AZItemEntity<ClientListBean.DataBean.ListBean>> fillData(List<ClientListBean.DataBean.ListBean> mSourceDatas) {
        // Wraps each bean in an AZItemEntity, in the source order, keyed by the upper-cased first
        // character of its client_name pinyin. Sorting happens afterwards in getClientLists.
        List<AZItemEntity<ClientListBean.DataBean.ListBean>> mDatas = new ArrayList<>();
        for (int i = 0; i < mSourceDatas.size(); i++) {
            ClientListBean.DataBean.ListBean indexBean = mSourceDatas.get(i);
            //实体类包装类
            AZItemEntity<ClientListBean.DataBean.ListBean> entity = new AZItemEntity<>();
            //设置实体类（处理前）
            entity.setValue(indexBean);
            //每拿到一个对象，取该对象的拼音的首字符，并将其变成大写
            String pinyin = PinyinUtils.getPingYin(indexBean.client_name);
            String letters = pinyin.substring(0, 1).toUpperCase();
            // Only A-Z counts as a letter. For example pinyin "zhang" gives "Z", while a name
            // whose pinyin starts with "3" or a symbol is filed under "#".
            if (letters.matches("[A-Z]")) {//正则匹配，是否是A-Z之间的大写字母
                entity.setSortLetters(letters.toUpperCase());//设置首字母
            } else {
                entity.setSortLetters("#");//设置首字母
            }

            mDatas.add(entity);
        }


        return mDatas;
    }

    /**
     * Routes three taps: search opens ClientSearchActivity, filter opens the stage popup, and the
     * title icon opens AddClientActivity with the extra "type" set to 1.
     */
    @OnClick({R.id.ll_client_search, R.id.ll_filter, R.id.title_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_client_search:
                //客户搜索
                startActivity(ClientSearchActivity.class);
                break;
            case R.id.ll_filter:
                //筛选
                if (mClientPopWindow != null) {
                    mClientPopWindow.showRight();
                }
                break;
            case R.id.title_setting:
                //添加客户
                Intent intent = new Intent();
                intent.setClass(mActivity, AddClientActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 销售阶段列表
     */
    private void getStarList() {
        // Posts the stored openId. On code 0 it fills the popup with the returned stages under the
        // hint "请选择阶段". Any other code leaves the popup without stages.
        OkGo.<ClientStageBean>post(Urls.SALES_STAGE)
                .params("openid", SpUtils.getString("openId"))
                .execute(new BeanCallback<ClientStageBean>() {
                    @Override
                    public void onSuccess(Response<ClientStageBean> response) {
                        if (response.body().code == 0) {
                            ClientStageBean.DataBean data = response.body().data;
                            mClientPopWindow.setLabelList(data.list, "请选择阶段");
                        }
                    }
                });
    }


    /**
     * 客户列表
     */
    private void getClientLists(String level) {
        // Posts openId and sales_stage, which is empty for all stages. The UI is only updated when
        // the body's code is 0, but the spinner and dialog are closed in every case.
        OkGo.<ClientListBean>post(Urls.CLIENT_LIST)
                .params("openid", SpUtils.getString("openId"))
                .params("sales_stage", level)
                .execute(new BeanCallback<ClientListBean>() {
                    @Override
                    public void onSuccess(Response<ClientListBean> response) {
                        if (response.body().code == 0) {
                            ClientListBean.DataBean data = response.body().data;
                            List<ClientListBean.DataBean.ListBean> list = data.list;
                            List<AZItemEntity<ClientListBean.DataBean.ListBean>> mSourceDatas = fillData(list);
                            // 根据a-z进行排序源数据
                            Collections.sort(mSourceDatas, new LettersComparator());

                            // Each non-empty result binds a fresh ItemAdapter. An empty result
                            // binds an EmptyListAdapter whose empty_layout is attached to the
                            // RecyclerView's parent.
                            if (mSourceDatas.size() > 0) {
                                mAdapter = new ItemAdapter(mSourceDatas, mActivity);
                                mRecyclerList.setAdapter(mAdapter);
                            } else {
                                EmptyListAdapter emptyListAdapter = new EmptyListAdapter();
                                mRecyclerList.setAdapter(emptyListAdapter);
                                emptyListAdapter.setEmptyView(R.layout.empty_layout, (ViewGroup) mRecyclerList.getParent());
                            }


                            // An empty or null proportion clears the label, so a ratio from an
                            // earlier stage does not stay on screen.
                            if (!TextUtils.isEmpty(data.proportion)) {
                                mTvRatio.setText("占比" + data.proportion);
                            } else {
                                mTvRatio.setText("");
                            }

                            // For example total 12 shows ":12人 ".
                            mTvCount.setText(":" + data.total + "人 ");


                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();
                            }

                        }
                        // The refresh spinner stops and the dialog is dismissed for any response.
                        mClueRefresh.finishRefresh();
                        mDialog.dismiss();
                    }
                });
    }


}
