/*
 * Shows a ranking fetched from Urls.BILLBOARD_LISTS for the sort id passed to getInstance.
 * fetchData reads that id from the arguments and, unless it is -1, shows the dialog and posts the
 * request. On a code of 0 the first entries fill fixed slots: the Gj views take the first, the Yj
 * views the second and the Jj views the third. Any entries after those go to the
 * RankingListAdapter, and an empty list shows the empty layout instead.
 */
package cn.zalvanix.kqt.ui.fragment;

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
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class IncrementFragment extends BaseFragment
{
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
    /**
     * Lists the entries from the fourth on; the first three go into the fixed slots.
     */
    private RankingListAdapter mAdapter;
    /**
     * This instance's id, read from the arguments getInstance set.
     */
    private int mSortId;

    /**
     * Creates a new fragment on each call, keeping the id in its arguments under "sortId" so that
     * fetchData can read it back after the fragment is recreated.
     */
    public static IncrementFragment getInstance(int id)
    {
        IncrementFragment fragment = new IncrementFragment();
        Bundle args = new Bundle();
        args.putInt("sortId", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInitData()
    {
        mAdapter = new RankingListAdapter();
        mRankingRecycler.setAdapter(mAdapter);
    }

    @Override
    protected void onInitView(View view)
    {

    }

    @Override
    public void fetchData()
    {
        // Read again on each fetch; -1 skips both the dialog and the request.
        mSortId = getArguments().getInt("sortId");
        if (mSortId != -1)
        {
            mDialog.show();
            getRankingList(mSortId);
        }
    }

    @Override
    public int getLayoutResId()
    {
        return R.layout.activity_ranking_list;
    }

    private void getRankingList(int id)
    {
        // Posts openid, the sort id and a fixed type of 1.
        PostRequest<RankingListBean> commonRequest = OkGo.<RankingListBean>post(Urls.BILLBOARD_LISTS)
                .params("openid", SpUtils.getString("openId"))
                .params("sort", id)
                .params("type", 1);
        commonRequest.execute(new BeanCallback<RankingListBean>()
        {
            @Override
            public void onSuccess(Response<RankingListBean> response)
            {
                // With any other code, the slots and the list keep what they showed before.
                if (response.body().code == 0)
                {
                    RankingListBean.DataBean data = response.body().data;
                    if (data.list.size() > 0)
                    {
                        List<RankingListBean.DataBean.ListBean> list = data.list;
                        // The branch is picked by count: 1 fills only the first slot, 2 fills the
                        // first two, and anything else, which here means 3 or more, fills all
                        // three.
                        if (list.size() == 1)
                        {
                            GlideUtil.into(mActivity, list.get(0).head_img_url, mGjRiv);
                            mTvGjName.setText(list.get(0).nick_name);
                            mTvGjNum.setText(list.get(0).num);
                        } else if (list.size() == 2)
                        {
                            GlideUtil.into(mActivity, list.get(0).head_img_url, mGjRiv);
                            GlideUtil.into(mActivity, list.get(1).head_img_url, mYjRiv);
                            mTvGjName.setText(list.get(0).nick_name);
                            mTvYjName.setText(list.get(1).nick_name);
                            mTvGjNum.setText(list.get(0).num);
                            mTvYjNum.setText(list.get(1).num);
                        } else
                        {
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
                        // Example: with 5 entries, subList(3, 5) hands entries four and five to
                        // the adapter; with 3 or fewer entries the adapter keeps its previous
                        // data.
                        if (list.size() > 3)
                        {
                            List<RankingListBean.DataBean.ListBean> otherList = list.subList(3,list.size());
                            mAdapter.setNewData(otherList);
                        }
                    } else
                    {
                        // An empty list leaves the fixed slots as they were and puts the empty
                        // layout into the recycler's parent.
                        mAdapter.setEmptyView(R.layout.empty_layout, (ViewGroup) mRankingRecycler.getParent());
                        mAdapter.notifyDataSetChanged();
                    }
                }
                // The dialog is dismissed whatever code comes back.
                mDialog.dismiss();
            }
        });
    }
}
