/*
 * Adds a client with the client form (name, sex, phone, WeChat id, sales stage, remark). The "type"
 * extra says how: 1 by hand through the insert endpoint, 2 from a reader (its openid in the
 * "customer_openid" extra) through the turn-customer endpoint. On success it posts RefreshBus
 * "客户" (client list, client details, reader lists and prospect details reload) and closes.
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
 * description：添加客户
 */
public class AddClientActivity extends BaseActivity {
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
    private int mType;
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
        mTvTitle.setText("添加客户");
        mType = getIntent().getIntExtra("type", 1);
        getStageList();
    }

    @OnClick({R.id.iv_title_return, R.id.modify_tv_sex, R.id.edit_btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_return:
                finish();
                break;
            case R.id.modify_tv_sex:
                final String[] sexes = {"男", "女"};
                new AlertDialog.Builder(this)
                        .setItems(sexes, (dialog, which) -> mModifyTvSex.setText(sexes[which]))
                        .show();
                break;
            case R.id.edit_btn_save:
                String name = mModifyEditName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    RxToast.warning(this, "请填写客户姓名");
                } else {
                    mDialog.show();
                    addClient(name);
                }
                break;
        }
    }

    /**
     * 销售阶段列表: fills the spinner, the first stage selected.
     */
    private void getStageList() {
        OkGo.<ClientStageBean>post(Urls.SALES_STAGE)
                .params("openid", SpUtils.getString("openId"))
                .execute(new BeanCallback<ClientStageBean>() {
                    @Override
                    public void onSuccess(Response<ClientStageBean> response) {
                        if (response.body().code == 0) {
                            mStageList = response.body().data.list;
                            ArrayList<String> names = new ArrayList<>();
                            for (ClientStageBean.DataBean.ListBean bean : mStageList) {
                                names.add(bean.level + "星");
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(AddClientActivity.this,
                                    android.R.layout.simple_spinner_item, names);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            mSpinnerSimple.setAdapter(adapter);
                        }
                    }
                });
    }

    /**
     * 添加客户: type 1 inserts a new client, type 2 turns the reader into one. Sex is sent as 1
     * (男) or 0 (女), the stage as its level (empty while the stages have not loaded).
     */
    private void addClient(String name) {
        int position = mSpinnerSimple.getSelectedItemPosition();
        PostRequest<CurrentBean> request;
        if (mType == 2) {
            request = OkGo.<CurrentBean>post(Urls.TURN_CUSTOMER)
                    .params("customer_openid", getIntent().getStringExtra("customer_openid"));
        } else {
            request = OkGo.<CurrentBean>post(Urls.INSERT);
        }
        request.params("openid", SpUtils.getString("openId"))
                .params("client_name", name)
                .params("sex", "男".equals(mModifyTvSex.getText().toString()) ? 1 : 0)
                .params("mobile", mModifyEditPhone.getText().toString().trim())
                .params("client_wx", mModifyEditWxNum.getText().toString().trim())
                .params("sales_stage", mStageList == null || position < 0 ? "" : mStageList.get(position).level + "")
                .params("remark", mModifyEditRemarks.getText().toString().trim())
                .execute(new BeanCallback<CurrentBean>() {
                    @Override
                    public void onSuccess(Response<CurrentBean> response) {
                        mDialog.dismiss();
                        if (response.body().code == 0) {
                            RxToast.success(AddClientActivity.this, response.body().message);
                            EventBus.getDefault().post(RefreshBus.getInstance("客户"));
                            finish();
                        } else {
                            RxToast.error(AddClientActivity.this, response.body().message);
                        }
                    }
                });
    }
}
