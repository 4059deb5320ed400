/*
 * Lists ranking categories fetched from BILLBOARD_SORT for the saved openid. init sets the title,
 * installs an empty RankingTypeAdapter and sends the request while the dialog is shown. A code-0
 * reply fills the adapter, or shows empty_layout when the list is empty; a nonzero code leaves the
 * list as it was. The dialog closes after every success reply and on error.
 */
package cn.zalvanix.kqt.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.adapter.RankingTypeAdapter;
import cn.zalvanix.kqt.base.BaseActivity;
import cn.zalvanix.kqt.bean.RankingTypeBean;
import cn.zalvanix.kqt.net.BeanCallback;
import cn.zalvanix.kqt.net.Urls;
import cn.zalvanix.kqt.utils.SpUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class RankingTypeActivity extends BaseActivity {

    @BindView(R.id.title_view)
    View mTitleView;
    @BindView(R.id.iv_title_return)
    ImageView mIvTitleReturn;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler_ranking)
    RecyclerView mRecyclerRanking;
    /**
     * Created once in initData and filled only by the single request; this screen has no refresh.
     */
    private RankingTypeAdapter mAdapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_ranking_type;
    }

    @Override
    public void init() {
        mIvTitleReturn.setVisibility(View.VISIBLE);
        mTvTitle.setText("榜单");
        initData();
    }

    private void initData() {
        mAdapter = new RankingTypeAdapter();
        // The adapter is attached before the request so the reply can fill it directly.
        mRecyclerRanking.setAdapter(mAdapter);
        // The dialog is shown before the request and dismissed in onSuccess or onError.
        mDialog.show();
        getRankingTypeList();
    }

    @OnClick(R.id.iv_title_return)
    public void onViewClicked() {
        finish();
    }

    private void getRankingTypeList() {
        OkGo.<RankingTypeBean>post(Urls.BILLBOARD_SORT)
                .params("openid", SpUtils.getString("openId"))
                .execute(new BeanCallback<RankingTypeBean>() {
                    @Override
                    public void onSuccess(Response<RankingTypeBean> response) {
                        // A nonzero code skips both branches, so nothing new is shown.
                        if (response.body().code == 0) {
                            RankingTypeBean.DataBean data = response.body().data;
                            if (data.list.size() > 0) {
                                mAdapter.setNewData(data.list);
                            } else {
                                // The recycler's parent is cast to ViewGroup for setEmptyView, and
                                // the notify call redraws the list with the empty view.
                                mAdapter.setEmptyView(R.layout.empty_layout, (ViewGroup) mRecyclerRanking.getParent());
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        mDialog.dismiss();
                    }

                    @Override
                    public void onError(Response<RankingTypeBean> response) {
                        // super.onError runs BeanCallback's own error handling before the dialog
                        // closes.
                        super.onError(response);
                        mDialog.dismiss();
                    }
                });
    }
}
