/*
 * Searches the clients by name over the client list endpoint (keyword, all stages). Rows show
 * through SearchClientAdapter, which opens ClientDetailsActivity for a tapped client.
 */
package cn.zalvanix.kqt.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.adapter.SearchClientAdapter;
import cn.zalvanix.kqt.base.BaseActivity;
import cn.zalvanix.kqt.bean.ClientListBean;
import cn.zalvanix.kqt.net.BeanCallback;
import cn.zalvanix.kqt.net.Urls;
import cn.zalvanix.kqt.utils.SpUtils;
import cn.zalvanix.kqt.widget.RxToast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * description：搜索客户
 */
public class ClientSearchActivity extends BaseActivity {
    @BindView(R.id.iv_title_return)
    ImageView mIvTitleReturn;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.client_search_recycler)
    RecyclerView mClientSearchRecycler;
    /**
     * Created in init; each search replaces its rows.
     */
    private SearchClientAdapter mAdapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_client_search;
    }

    @Override
    public void init() {
        mIvTitleReturn.setVisibility(View.VISIBLE);
        mAdapter = new SearchClientAdapter(this);
        mClientSearchRecycler.setAdapter(mAdapter);
    }

    @OnClick({R.id.iv_title_return, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_return:
                finish();
                break;
            case R.id.tv_search:
                // The keyword is trimmed, so an input of only spaces counts as empty.
                String keyword = mEtSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    RxToast.info(this, "请输入客户姓名");
                    // Returning here skips the dialog, so it never opens without a request behind
                    // it.
                    return;
                }
                // Shown before the request and dismissed in onSuccess whatever code the server
                // returns.
                mDialog.show();
                searchClient(keyword);
                break;
            default:
                break;
        }
    }

    private void searchClient(String keyword) {
        OkGo.<ClientListBean>post(Urls.CLIENT_LIST)
                .params("openid", SpUtils.getString("openId"))
                .params("sales_stage", "")
                .params("keyword", keyword)
                .execute(new BeanCallback<ClientListBean>() {
                    @Override
                    public void onSuccess(Response<ClientListBean> response) {
                        if (response.body().code == 0) {
                            // setNewData replaces the previous search's rows rather than appending
                            // to them.
                            mAdapter.setNewData(response.body().data.list);
                            // The empty layout is attached only when the new list has no rows,
                            // with the recycler's parent as its container.
                            if (mAdapter.getData().isEmpty()) {
                                mAdapter.setEmptyView(R.layout.empty_layout, (ViewGroup) mClientSearchRecycler.getParent());
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        // Dismissed for both a zero and a nonzero code; a nonzero code leaves the
                        // previous rows as they were.
                        mDialog.dismiss();
                    }
                });
    }
}
