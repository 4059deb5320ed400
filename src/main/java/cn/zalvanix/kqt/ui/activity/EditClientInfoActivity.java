/*
 * Edits a client. The current values arrive as extras from ClientDetailsActivity ("user_id",
 * "name", "mobile", "wx", "sex" as the text 男/女, "sales_stage", "remark"). The sex text opens a
 * 男/女 chooser, the spinner holds the sales stages, and save posts the form to the client-edit
 * endpoint; on success it posts RefreshBus "客户" (details and list reload) and closes.
 */
package cn.zalvanix.kqt.ui.activity;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.base.BaseActivity;
import cn.zalvanix.kqt.bean.ClientStageBean;
import cn.zalvanix.kqt.bean.CurrentBean;
import cn.zalvanix.kqt.bean.RefreshBus;
import cn.zalvanix.kqt.net.BeanCallback;
import cn.zalvanix.kqt.net.Urls;
import cn.zalvanix.kqt.utils.SpUtils;
import cn.zalvanix.kqt.widget.RxToast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * description：编辑客户信息
 */
public class EditClientInfoActivity extends BaseActivity {
    @BindView(R.id.iv_title_return)
    ImageView mIvTitleReturn;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.modify_edit_name)
    EditText mModifyEditName;
    @BindView(R.id.modify_tv_sex)
    TextView mModifyTvSex;
    @BindView(R.id.modify_edit_phone)
    EditText mModifyEditPhone;
    @BindView(R.id.modify_edit_wx_num)
    EditText mModifyEditWxNum;
    @BindView(R.id.spinner_simple)
    AppCompatSpinner mSpinnerSimple;
    @BindView(R.id.modify_edit_remarks)
    EditText mModifyEditRemarks;
    /**
     * Client id from "user_id", -1 when the extra is missing; saveRequest sends it as client_id.
     */
    private int mId;
    /**
     * Current stage level from the extra, 0 when missing; used only to pick the spinner's initial
     * selection.
     */
    private int mSalesStage;
    /**
     * Null until the stages have loaded; the spinner's positions index this list.
     */
    private ArrayList<ClientStageBean.DataBean.ListBean> mStageList;

    @Override
    public int bindLayout() {
        return R.layout.activity_edit_client_info;
    }

    @Override
    public void init() {
        mIvTitleReturn.setVisibility(View.VISIBLE);
        mTvTitle.setText("编辑客户");
        mId = getIntent().getIntExtra("user_id", -1);
        mSalesStage = getIntent().getIntExtra("sales_stage", 0);
        mModifyEditName.setText(getIntent().getStringExtra("name"));
        // Shown as passed; on save only the exact text 男 becomes 1, and anything else, empty
        // included, becomes 0.
        mModifyTvSex.setText(getIntent().getStringExtra("sex"));
        mModifyEditPhone.setText(getIntent().getStringExtra("mobile"));
        mModifyEditWxNum.setText(getIntent().getStringExtra("wx"));
        mModifyEditRemarks.setText(getIntent().getStringExtra("remark"));
        // Until this reply arrives the spinner is empty and a save sends an empty sales_stage.
        getStageList();
    }

    @OnClick({R.id.iv_title_return, R.id.modify_tv_sex, R.id.edit_btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_return:
                finish();
                break;
            case R.id.modify_tv_sex:
                // The chooser writes the picked label back into the text view, which editClient
                // reads on save.
                final String[] sexes = {"男", "女"};
                // Each tap opens a new dialog; the current text is not preselected.
                new AlertDialog.Builder(this)
                        .setItems(sexes, (dialog, which) -> mModifyTvSex.setText(sexes[which]))
                        .show();
                break;
            case R.id.edit_btn_save:
                // Only the name is required; the other fields may be blank and are sent trimmed.
                String name = mModifyEditName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    RxToast.warning(this, "请填写客户姓名");
                } else {
                    // The callback dismisses the dialog for every reply code.
                    mDialog.show();
                    editClient(name);
                }
                break;
        }
    }

    /**
     * 销售阶段列表: fills the spinner and selects the client's current stage.
     */
    private void getStageList() {
        OkGo.<ClientStageBean>post(Urls.SALES_STAGE)
                .params("openid", SpUtils.getString("openId"))
                .execute(new BeanCallback<ClientStageBean>() {
                    @Override
                    public void onSuccess(Response<ClientStageBean> response) {
                        // A non-zero code leaves mStageList null and the spinner empty, with no
                        // message.
                        if (response.body().code == 0) {
                            mStageList = response.body().data.list;
                            ArrayList<String> names = new ArrayList<>();
                            // Stays at the first entry when no level matches mSalesStage, e.g.
                            // stage 0 from a missing extra.
                            int selection = 0;
                            for (int i = 0; i < mStageList.size(); i++) {
                                // Labels follow the list order, so spinner position i is
                                // mStageList.get(i); e.g. level 3 shows as 3星.
                                names.add(mStageList.get(i).level + "星");
                                // If several entries share the level, the last one is selected.
                                if (mStageList.get(i).level == mSalesStage) {
                                    selection = i;
                                }
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(EditClientInfoActivity.this,
                                    android.R.layout.simple_spinner_item, names);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            mSpinnerSimple.setAdapter(adapter);
                            // The selection is set after the adapter, since it indexes the
                            // adapter's items.
                            mSpinnerSimple.setSelection(selection);
                        }
                    }
                });
    }

    /**
     * The request that saves the form: the client-edit endpoint for this client.
     */
    protected PostRequest<CurrentBean> saveRequest() {
        // editClient adds every other param to what this returns, so an override only chooses the
        // endpoint and the id it sends.
        return OkGo.<CurrentBean>post(Urls.CLIENT_EDIT).params("client_id", mId);
    }

    /**
     * 编辑客户: sex is sent as 1 (男) or 0 (女), the stage as its level (empty while the stages
     * have not loaded, which keeps the client's stage).
     */
    private void editClient(String name) {
        // -1 when the spinner has no items yet; the stage param below checks for it.
        int position = mSpinnerSimple.getSelectedItemPosition();
        // The stage is looked up by position in mStageList, which relies on the adapter having
        // been built from that list in the same order.
        saveRequest()
                .params("openid", SpUtils.getString("openId"))
                .params("client_name", name)
                .params("sex", "男".equals(mModifyTvSex.getText().toString()) ? 1 : 0)
                .params("mobile", mModifyEditPhone.getText().toString().trim())
                .params("client_wx", mModifyEditWxNum.getText().toString().trim())
                .params("sales_stage", mStageList == null || position < 0 ? "" : mStageList.get(position).level + "")
                .params("remark", mModifyEditRemarks.getText().toString().trim())
                .execute(new BeanCallback<CurrentBean>() {
                    @Override
                    public void onSuccess(Response<CurrentBean> response) {
                        // Dismissed before either branch, so the result toast shows without the
                        // dialog.
                        mDialog.dismiss();
                        if (response.body().code == 0) {
                            RxToast.success(EditClientInfoActivity.this, response.body().message);
                            // A plain post, not sticky, so only subscribers registered at this
                            // moment receive it.
                            EventBus.getDefault().post(RefreshBus.getInstance("客户"));
                            finish();
                        } else {
                            // On failure the form stays open with its values for another try.
                            RxToast.error(EditClientInfoActivity.this, response.body().message);
                        }
                    }
                });
    }
}
