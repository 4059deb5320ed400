/*
 * Form for saving a follow-up record against one client: the title and content are trimmed,
 * checked and posted to the record endpoint with type 1. The client id arrives through
 * getInstance's arguments and is read in onInitData. A zero response code posts a sticky refresh
 * event whose message FollowFragment listens for, then closes the host activity; any other code
 * shows the server's message.
 */
package cn.zalvanix.kqt.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.base.BaseFragment;
import cn.zalvanix.kqt.bean.CurrentBean;
import cn.zalvanix.kqt.bean.RefreshBus;
import cn.zalvanix.kqt.net.BeanCallback;
import cn.zalvanix.kqt.net.Urls;
import cn.zalvanix.kqt.utils.SpUtils;
import cn.zalvanix.kqt.widget.RxToast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

public class EditFollowFragment extends BaseFragment {

    @BindView(R.id.follow_title)
    EditText mFollowTitle;
    @BindView(R.id.follow_content)
    EditText mFollowContent;
    /**
     * This instance's client id, read from its arguments in onInitData.
     */
    private int mId;

    /**
     * Keeps the id in the fragment's arguments so that onInitData can read it back.
     */
    public static EditFollowFragment getInstance(int id) {
        EditFollowFragment fragment = new EditFollowFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Warns about the first empty field, title before content, and sends nothing; only when both
     * fields are filled does it show the dialog and post.
     */
    @OnClick(R.id.follow_btn_save)
    public void onViewClicked() {
        String title = mFollowTitle.getText().toString().trim();
        String content = mFollowContent.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            RxToast.warning(mActivity, "请填写标题");
        } else if (TextUtils.isEmpty(content)) {
            RxToast.warning(mActivity, "请填写内容");
        } else {
            mDialog.show();
            addRecord(mId, title, content);
        }
    }

    /**
     * 添加跟进记录
     */
    private void addRecord(int id, String title, String content) {
        OkGo.<CurrentBean>post(Urls.ADD_RECORD)
                .params("openid", SpUtils.getString("openId"))
                .params("type", 1)
                .params("client_id", id)
                .params("title", title)
                .params("content", content)
                .execute(new BeanCallback<CurrentBean>() {
                    @Override
                    public void onSuccess(Response<CurrentBean> response) {
                        if (response.body().code == 0) {
                            RxToast.success(mActivity, response.body().message);
                            // This message matches the one FollowFragment's onGetMessage checks,
                            // so an open follow list reloads from page 1.
                            EventBus.getDefault().postSticky(RefreshBus.getInstance("跟进"));
                            mActivity.finish();
                        } else {
                            RxToast.error(mActivity, response.body().message);
                        }
                        // Runs on both branches; on success the activity is already finishing at
                        // this point.
                        mDialog.dismiss();
                    }
                });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_edit_follow;
    }

    @Override
    protected void onInitData() {
        mId = getArguments().getInt("id");
    }

    @Override
    protected void onInitView(View view) {

    }
}
