/*
 * Lists labels from the MY_READER endpoint as tappable tags and lets a popup choose which sort id
 * they are loaded with. fetchData shows the loading dialog and sends two POST requests, each
 * carrying the stored openId. One request fills the ArticlePopWindow with sort options, and the
 * other fills the tag layout. Picking an option writes its text into mTvCount and reloads the tags
 * with its id. Tapping a tag opens DyUserListActivity with that tag's lid.
 */
package cn.zalvanix.kqt.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.base.BaseFragment;
import cn.zalvanix.kqt.bean.LabelSortBean;
import cn.zalvanix.kqt.bean.MyArticleLabelBean;
import cn.zalvanix.kqt.net.BeanCallback;
import cn.zalvanix.kqt.net.Urls;
import cn.zalvanix.kqt.ui.activity.DyUserListActivity;
import cn.zalvanix.kqt.utils.SpUtils;
import cn.zalvanix.kqt.widget.ArticlePopWindow;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

public class MyReaderFragment extends BaseFragment {
    @BindView(R.id.reader_top_flow)
    TagFlowLayout mReaderTopFlow;
    @BindView(R.id.tv_count)
    TextView mTvCount;

    private ArticlePopWindow mPopWindow;

    private ArrayList<String> mLabelData;
    /**
     * Parallel to mLabelData, so a tag's position picks its lid here.
     */
    private ArrayList<Integer> mLabelLid;

    private ArrayList<String> mSortList;
    /**
     * Parallel to mSortList, index for index.
     */
    private ArrayList<Integer> mSortLid;

    public static MyReaderFragment getInstance() {
        MyReaderFragment fragment = new MyReaderFragment();

        return fragment;
    }

    /**
     * Left empty; the setup happens in onInitData and the loading in fetchData.
     */
    @Override
    protected void onInitView(View view) {
    }

    @Override
    protected void onInitData() {
        mReaderTopFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Bundle bundle = new Bundle();
                // For example, tapping the first tag sends mLabelLid.get(0) under the key "label".
                bundle.putInt("label", mLabelLid.get(position));
                startActivity(DyUserListActivity.class, bundle);
                return false;
            }
        });
        mPopWindow = new ArticlePopWindow(getActivity());
        // Has no effect unless the popup was created on the line above.
        PopWindowListener();
    }

    private void PopWindowListener() {
        if (mPopWindow != null) {
            mPopWindow.setOnSelectListener(new ArticlePopWindow.OnSelectListener() {
                @Override
                public void onSelect(String content, int id) {
                    // Each choice reopens the dialog and replaces the tag lists and adapter with
                    // the new response.
                    mDialog.show();
                    mTvCount.setText(content);
                    getMyReaderLabel(id);
                }
            });
        }
    }

    @Override
    public void fetchData() {
        // Only the label callback dismisses this dialog; the sort callback never does.
        mDialog.show();
        // Sort id 3 is sent before the user picks anything.
        getMyReaderLabel(3);
        getLabelSort();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_reader;
    }

    @OnClick(R.id.ll_filter)
    public void onViewClicked() {
        // Only the popup's existence is checked here, not whether sort options have arrived.
        if (mPopWindow != null) {
            mPopWindow.showRight();
        }
    }

    private void getLabelSort() {
        OkGo.<LabelSortBean>post(Urls.LABEL_SORT)
                .params("openid", SpUtils.getString("openId"))
                .execute(new BeanCallback<LabelSortBean>() {
                    @Override
                    public void onSuccess(Response<LabelSortBean> response) {
                        // Recreated on every response, even when code is not 0, so the lists are
                        // empty rather than null after such a reply.
                        mSortList = new ArrayList<>();
                        mSortLid = new ArrayList<>();
                        if (response.body().code == 0) {
                            for (LabelSortBean.DataBean.ListBean bean : response.body().data.list) {
                                mSortList.add(bean.name);
                                mSortLid.add(bean.id);
                            }
                            // The popup receives the names, the ids at matching positions and its
                            // title text.
                            mPopWindow.setLabelList(mSortList, mSortLid, "请选择排序方式");
                        }
                    }
                });
    }

    private void getMyReaderLabel(int id) {
        OkGo.<MyArticleLabelBean>post(Urls.MY_READER)
                .params("openid", SpUtils.getString("openId"))
                .params("id", id)
                .execute(new BeanCallback<MyArticleLabelBean>() {
                    @Override
                    public void onSuccess(Response<MyArticleLabelBean> response) {
                        if (response.body().code == 0) {
                            MyArticleLabelBean.DataBean data = response.body().data;
                            // New lists on each success, so tags from an earlier sort id never
                            // remain.
                            mLabelData = new ArrayList<>();
                            mLabelLid = new ArrayList<>();
                            for (MyArticleLabelBean.DataBean.ListBean bean : data.list) {
                                mLabelLid.add(bean.lid);
                                mLabelData.add(bean.label_name);
                            }
                            mReaderTopFlow.setAdapter(new TagAdapter<String>(mLabelData) {
                                @Override
                                public View getView(FlowLayout parent, int position, String o) {
                                    // Inflated with the flow layout as parent but not attached;
                                    // the tag layout adds the returned view itself.
                                    TextView tv = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.item_client_flow, mReaderTopFlow,false);
                                    tv.setText(o);
                                    return tv;
                                }
                            });
                        }
                        // Runs whether or not code was 0, so any successful response ends the
                        // loading dialog.
                        mDialog.dismiss();
                    }
                });
    }
}
