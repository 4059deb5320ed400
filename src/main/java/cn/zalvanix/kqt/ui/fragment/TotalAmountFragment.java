/*
 * Shows a ranking for one sort id: the first three entries on a podium and the rest in a list. The
 * factory stores the sort id in the fragment's arguments. onInitView reads it back and, unless it
 * is -1, shows a dialog and posts the request. The callback fills the podium views, gives the
 * remaining entries to the adapter and dismisses the dialog.
 */
package cn.zalvanix.kqt.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.adapter.RankingListAdapter;
import cn.zalvanix.kqt.base.BaseFragment;
import cn.zalvanix.kqt.bean.RankingListBean;
import cn.zalvanix.kqt.net.BeanCallback;
import cn.zalvanix.kqt.net.Urls;
import cn.zalvanix.kqt.utils.GlideUtil;
import cn.zalvanix.kqt.utils.SpUtils;

import com.lzy.okgo.OkGo;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 总金额排行
 */
public class TotalAmountFragment extends BaseFragment {

    @BindView(R.id.yjm)
    ImageView mYjm;
    @BindView(R.id.yj_riv)
    RoundedImageView mYjRiv;
    @BindView(R.id.tv_yj_name)
    TextView mTvYjName;
    @BindView(R.id.tv_yj_num)
    TextView mTvYjNum;
    @BindView(R.id.jjm)
    ImageView mJjm;
    @BindView(R.id.jj_riv)
    RoundedImageView mJjRiv;
    @BindView(R.id.tv_jj_name)
    TextView mTvJjName;
    @BindView(R.id.tv_jj_num)
    TextView mTvJjNum;
    @BindView(R.id.gjm)
    ImageView mGjm;
    @BindView(R.id.gj_riv)
    RoundedImageView mGjRiv;
    @BindView(R.id.tv_gj_name)
    TextView mTvGjName;
    @BindView(R.id.tv_gj_num)
    TextView mTvGjNum;
    @BindView(R.id.ranking_recycler)
    RecyclerView mRankingRecycler;
    private RankingListAdapter mAdapter;
    /**
     * This instance's sort id, read from the arguments the factory set.
     */
    private int mSortId;

    /**
     * Each call returns a new fragment holding its sort id in its arguments.
     */
    public static TotalAmountFragment getInstance(int lid) {
        TotalAmountFragment totalAmountFragment = new TotalAmountFragment();
        Bundle args = new Bundle();
        args.putInt("sortId", lid);
        totalAmountFragment.setArguments(args);
        return totalAmountFragment;
    }

    @Override
    protected void onInitView(View view) {
        // A sort id of -1 means no request is made and the dialog is never shown.
        mSortId = getArguments().getInt("sortId");
        if (mSortId != -1) {
            mDialog.show();
            getRankingList(mSortId);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ranking_list;
    }

    @Override
    protected void onInitData() {
        mAdapter = new RankingListAdapter();
        // The adapter stays empty until a response with more than three entries arrives.
        mRankingRecycler.setAdapter(mAdapter);
    }

    private void getRankingList(int lid) {
        // sort carries the sort id and type is always 0 here.
        OkGo.<RankingListBean>post(Urls.BILLBOARD_LISTS)
                .params("openid", SpUtils.getString("openId"))
                .params("sort", lid)
                .params("type", 0)
                .execute(new BeanCallback<RankingListBean>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<RankingListBean> response) {
                        if (response.body().code == 0) {
                            RankingListBean.DataBean data = response.body().data;
                            List<RankingListBean.DataBean.ListBean> list = data.list;
                            if (data.list.size() > 0) {
                                // Entry 0 fills the gj views, entry 1 the yj views and entry 2 the
                                // jj views; with one or two entries the remaining slots keep what
                                // they showed. The final else handles three or more entries, since
                                // an empty list goes to the outer else.
                                if (list.size() == 1) {
                                    GlideUtil.into(mActivity, list.get(0).head_img_url, mGjRiv);
                                    mTvGjName.setText(list.get(0).nick_name);
                                    // Here the number is turned into a string by concatenation
                                    // before it is set.
                                    mTvGjNum.setText(list.get(0).num + "");
                                } else if (list.size() == 2) {
                                    GlideUtil.into(mActivity, list.get(0).head_img_url, mGjRiv);
                                    GlideUtil.into(mActivity, list.get(1).head_img_url, mYjRiv);
                                    mTvGjName.setText(list.get(0).nick_name);
                                    mTvYjName.setText(list.get(1).nick_name);
                                    mTvGjNum.setText(list.get(0).num);
                                    mTvYjNum.setText(list.get(1).num);
                                } else {
                                    GlideUtil.into(mActivity, list.get(0).head_img_url, mGjRiv);
                                    GlideUtil.into(mActivity, list.get(1).head_img_url, mYjRiv);
                                    GlideUtil.into(mActivity, list.get(2).head_img_url, mJjRiv);
                                    mTvGjName.setText(list.get(0).nick_name);
                                    mTvYjName.setText(list.get(1).nick_name);
                                    mTvJjName.setText(list.get(2).nick_name);
                                    mTvGjNum.setText(list.get(0).num);
                                    mTvYjNum.setText(list.get(1).num);
                                    mTvJjNum.setText(list.get(2).num);
                                }
                                // Five entries, for example, put indices 0 to 2 on the podium and
                                // indices 3 and 4 in the list; with three or fewer entries the
                                // adapter is not updated.
                                if (list.size() > 3) {
                                    List<RankingListBean.DataBean.ListBean> sublist = list.subList(3, list.size());
                                    mAdapter.setNewData(sublist);
                                }
                            } else {
                                // An empty ranking leaves the podium untouched and attaches the
                                // empty layout to the recycler's parent.
                                mAdapter.setEmptyView(R.layout.empty_layout, (ViewGroup) mRankingRecycler.getParent());
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        // Dismissed on every response, whatever its code.
                        mDialog.dismiss();
                    }
                });
    }
}
