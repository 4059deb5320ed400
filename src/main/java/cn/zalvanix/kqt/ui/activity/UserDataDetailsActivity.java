/*
 * Shows one client's profile from USER_DETAIL, looked up by the "id" extra: avatar, nickname, last
 * read time, opened-article count and labels. When the id is non-empty, init also calls saveRed,
 * which on success posts a sticky "刷新红点" event. The activity is registered on EventBus from init
 * until onDestroy and reloads the details whenever a "客户" message arrives. The buttons open
 * AddClientActivity with type 2 or TaOpenArticleActivity, and both carry mId.
 */
package cn.zalvanix.kqt.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.base.BaseActivity;
import cn.zalvanix.kqt.bean.RedBean;
import cn.zalvanix.kqt.bean.RefreshBus;
import cn.zalvanix.kqt.bean.UserDataDetailBean;
import cn.zalvanix.kqt.net.BeanCallback;
import cn.zalvanix.kqt.net.Urls;
import cn.zalvanix.kqt.utils.GlideUtil;
import cn.zalvanix.kqt.utils.SpUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserDataDetailsActivity extends BaseActivity {

    @BindView(R.id.user_riv)
    RoundedImageView mUserRiv;
    @BindView(R.id.user_tv_name)
    TextView mUserTvName;
    @BindView(R.id.user_tv_date)
    TextView mUserTvDate;
    @BindView(R.id.user_tv_num)
    TextView mUserTvNum;
    @BindView(R.id.user_flow)
    TagFlowLayout mUserFlow;
    @BindView(R.id.user_add)
    TextView mUserAdd;

    private String mId;

    @Override
    public int bindLayout() {
        return R.layout.activity_user_details;
    }

    @Override
    public void init() {
        ImmersionBar.with(this).init();
        mId = getIntent().getStringExtra("id");
        // With a null or empty id no request is sent and the dialog never shows, but the EventBus
        // registration below still happens.
        if (!TextUtils.isEmpty(mId)) {
            mDialog.show();
            getUserDataDetail(mId);
            saveRed(mId);
        }
        // Must stay paired with the unregister in onDestroy, otherwise the bus keeps delivering
        // events to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.iv_title_return, R.id.user_add, R.id.user_rl_open})
    public void onClick(View view) {
        // A single intent is shared; only the branches that navigate give it a target class.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_title_return:
                finish();
                break;
            case R.id.user_add:
                intent.setClass(UserDataDetailsActivity.this, AddClientActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("customer_openid", mId);
                startActivity(intent);
                break;
            case R.id.user_rl_open:
                intent.setClass(UserDataDetailsActivity.this, TaOpenArticleActivity.class);
                // TaOpenArticleActivity reads this exact "user_openid" key in its init.
                intent.putExtra("user_openid", mId);
                startActivity(intent);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(RefreshBus refreshBus) {
        // Only "客户" triggers a reload; any other RefreshBus message, such as "刷新红点", is ignored
        // here. The MAIN thread mode lets the reload touch views.
        if (refreshBus.message.equals("客户")) {
            getUserDataDetail(mId);
        }
    }

    private void getUserDataDetail(String id) {
        OkGo.<UserDataDetailBean>post(Urls.USER_DETAIL)
                .params("openid", SpUtils.getString("openId"))
                .params("user_openid", id)
                .execute(new BeanCallback<UserDataDetailBean>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(Response<UserDataDetailBean> response) {
                        // A non-zero code leaves the current views as they are but still dismisses
                        // the dialog below.
                        if (response.body().code == 0) {
                            UserDataDetailBean.DataBean data = response.body().data;
                            GlideUtil.into(UserDataDetailsActivity.this, data.info.head_img_url, mUserRiv);
                            mUserTvName.setText(data.info.nick_name);
                            mUserTvDate.setText("最后阅读时间:" + data.info.last_read);
                            mUserTvNum.setText("打开文章数" + data.info.open);
                            ArrayList<String> mVals = new ArrayList<>();
                            ArrayList<Integer> mLids = new ArrayList<>();
                            for (UserDataDetailBean.DataBean.InfoBean.LabelBean item : data.info.label) {
                                mVals.add(item.label_name);
                                mLids.add(item.lid);
                            }
                            // is_client equal to 1 hides the add button; any other value shows it.
                            if (data.info.is_client == 1) {
                                mUserAdd.setVisibility(View.GONE);
                            } else {
                                mUserAdd.setVisibility(View.VISIBLE);
                            }
                            // A new adapter is set on every load, so reloading after a "客户" event
                            // replaces the old tags instead of adding to them.
                            mUserFlow.setAdapter(new TagAdapter<String>(mVals) {
                                @Override
                                public View getView(FlowLayout parent, int position, String s) {
                                    // attachToRoot is false because the flow layout adds the
                                    // returned view itself.
                                    TextView tv = (TextView) LayoutInflater.from(UserDataDetailsActivity.this).inflate(R.layout.item_client_flow, mUserFlow, false);
                                    tv.setText(s);
                                    return tv;
                                }
                            });
                        }
                        mDialog.dismiss();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //保存红点(查看线索详情时调用，userOpenid线索openid)
    private void saveRed(String userOpenid) {
        OkGo.<RedBean>post(Urls.saveclicks)
                .params("openid", SpUtils.getString("openId"))
                .params("userOpenId", userOpenid)
                .execute(new BeanCallback<RedBean>() {
                    @Override
                    public void onSuccess(Response<RedBean> response) {
                        if (response.body().code == 0) {
                            // Posted sticky, so a subscriber that registers later still receives
                            // the latest red-dot refresh.
                            EventBus.getDefault().postSticky(RefreshBus.getInstance("刷新红点"));
                            // The returned count is only printed here.
                            int count = response.body().data.count;
                            System.out.println("红点数量:" + count);
                        }
                    }
                });
    }
}
