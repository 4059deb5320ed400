/*
 * Form for saving a purchase record against one client: on save, the title, amount and content are
 * read, checked and posted to the record endpoint. The client id goes in through getInstance's
 * arguments and is read in onInitData. On a zero response code the fragment posts a sticky refresh
 * event and closes its host activity; otherwise it shows the server's message and stays open.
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

public class EditBuyFragment extends BaseFragment {
    @BindView(R.id.follow_title)
    EditText mFollowTitle;
    @BindView(R.id.follow_content)
    EditText mFollowContent;
    @BindView(R.id.follow_money)
    EditText mFollowMoney;
    /**
     * This instance's client id, read from its arguments in onInitData.
     */
    private int mId;

    /**
     * The id is kept in the fragment's arguments and is used only when save is clicked.
     */
    public static EditBuyFragment getInstance(int id) {
        EditBuyFragment fragment = new EditBuyFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Checks the fields in the order title, amount, content and warns only about the first empty
     * one; for example, an empty title with an empty amount shows just the title warning. Input is
     * trimmed first, so text made only of spaces counts as empty.
     */
    @OnClick(R.id.follow_btn_save)
    public void onViewClicked() {
        String title = mFollowTitle.getText().toString().trim();
        String money = mFollowMoney.getText().toString().trim();
        String content = mFollowContent.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            RxToast.warning(mActivity, "请填写标题");
        } else if (TextUtils.isEmpty(money)) {
            RxToast.warning(mActivity, "请填写成交金额");
        } else if (TextUtils.isEmpty(content)) {
            RxToast.warning(mActivity, "请填写内容");
        } else {
            // The progress dialog shown here is dismissed in addRecord's success callback.
            mDialog.show();
            addRecord(mId, title, money, content);
        }
    }

    /**
     * 添加购买记录
     */
    private void addRecord(int id, String title, String money, String content) {
        // Sends type 2 and is the only one of the three edit fragments that also sends money; the
        // amount goes out as the trimmed text and is not parsed.
        OkGo.<CurrentBean>post(Urls.ADD_RECORD)
                .params("openid", SpUtils.getString("openId"))
                .params("type", 2)
                .params("client_id", id)
                .params("title", title)
                .params("money", money)
                .params("content", content)
                .execute(new BeanCallback<CurrentBean>() {
                    @Override
                    public void onSuccess(Response<CurrentBean> response) {
                        if (response.body().code == 0) {
                            RxToast.success(mActivity, response.body().message);
                            // Posted sticky, so the event stays on the bus after delivery.
                            EventBus.getDefault().postSticky(RefreshBus.getInstance("购买"));
                            mActivity.finish();
                        } else {
                            RxToast.error(mActivity, response.body().message);
                        }
                        mDialog.dismiss();
                    }
                });
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_edit_buy;
    }

    @Override
    protected void onInitData() {
        mId = getArguments().getInt("id");
    }

    @Override
    protected void onInitView(View view) {

    }
}
