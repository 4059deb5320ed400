/*
 * Shows one client's details, loaded from Urls.CLIENT_DETAIL using the "user_id" extra and the
 * stored openId. A successful response fills the header views, stores values that are passed on to
 * the edit screen, and builds a tab pager whose tab set depends on info.type. Click handlers open
 * the info editor, dial the phone after a confirmation dialog, share the WeChat id, or open the
 * remarks editor for the selected tab. The activity registers with EventBus in init and
 * unregisters in onDestroy. A RefreshBus "客户" message reloads only the header, through
 * getClientDetail.
 */
package cn.zalvanix.kqt.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.base.BaseActivity;
import cn.zalvanix.kqt.bean.ClientDetailsBean;
import cn.zalvanix.kqt.bean.RefreshBus;
import cn.zalvanix.kqt.net.BeanCallback;
import cn.zalvanix.kqt.net.Urls;
import cn.zalvanix.kqt.ui.fragment.AttentionFragment;
import cn.zalvanix.kqt.ui.fragment.BuyFragment;
import cn.zalvanix.kqt.ui.fragment.FollowFragment;
import cn.zalvanix.kqt.ui.fragment.MarketFragment;
import cn.zalvanix.kqt.utils.GlideUtil;
import cn.zalvanix.kqt.utils.SpUtils;
import cn.zalvanix.kqt.utils.ToolUtil;
import cn.zalvanix.kqt.widget.CommomDialog;

import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClientDetailsActivity extends BaseActivity {

    @BindView(R.id.client_name)
    TextView mClientName;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.title_setting)
    ImageView mTitleSetting;
    @BindView(R.id.client_riv)
    RoundedImageView mClientRiv;
    @BindView(R.id.client_star)
    ImageView mClientStar;
    @BindView(R.id.client_phone)
    TextView mClientPhone;
    @BindView(R.id.client_wx_num)
    TextView mClientWxNum;
    @BindView(R.id.client_label)
    TextView mClientLabel;
    @BindView(R.id.client_tab_layout)
    SlidingTabLayout mClientTabLayout;
    @BindView(R.id.client_vp)
    ViewPager mClientVp;
    @BindView(R.id.iv_title_return)
    ImageView mIvTitleReturn;
    @BindView(R.id.client_sex)
    TextView mClientSex;
    /**
     * Four tab titles, used only when type is 2; their order has to match the four fragments added
     * by getFragments.
     */
    private String[] mTitle = new String[]{"关注", "跟进记录", "产品购买", "市场活动"};
    /**
     * Three tab titles for any other type, in the same order as the three-fragment list.
     */
    private String[] mTitles = new String[]{"跟进记录", "产品购买", "市场活动"};
    private int mId;
    private int mSex;
    private String mSalesStagImg;
    private String mName;
    private String mMobile;
    private String mWx;
    /**
     * Stays at 0 until a response arrives, so the edit button still works before loading. A server
     * value of -1 turns the edit button off.
     */
    private int mSalesStage = 0;
    private String mRemark;


    @Override
    public void init() {
        mIvTitleReturn.setVisibility(View.VISIBLE);
        mTitleSetting.setImageResource(R.mipmap.image_mine_edit);
        mTitleSetting.setVisibility(View.VISIBLE);
        mTvTitle.setText("客户详情");
        EventBus.getDefault().register(this);
        // When the extra is missing, mId is -1: no request is sent, no dialog is shown, and the
        // tabs are never built.
        mId = getIntent().getIntExtra("user_id", -1);
        if (mId != -1) {
            // The callback of getClientDetails dismisses this dialog, on a reply or a failure.
            mDialog.show();
            getClientDetails(mId);
        }
    }

    private void initFragment(int type) {
        ArrayList<Fragment> fragments = getFragments(type);
        if (type == 2) {
            // setViewPager takes the titles and the fragments together, so the two arrays must be
            // the same length.
            mClientTabLayout.setViewPager(mClientVp, mTitle, this, fragments);
        } else {
            mClientTabLayout.setViewPager(mClientVp, mTitles, this, fragments);
        }
        mClientVp.setCurrentItem(0);
        // A limit equal to the page count keeps every fragment alive while the user switches
        // between tabs.
        mClientVp.setOffscreenPageLimit(fragments.size());
    }

    /**
     * The position of each fragment is its tab index, and client_write turns that index into
     * tab_id, so reordering this list changes which remarks tab is opened.
     */
    private ArrayList<Fragment> getFragments(int type) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        if (type == 2) {
            fragments.add(AttentionFragment.getInstance(mId));
            fragments.add(FollowFragment.getInstance(mId));
            fragments.add(BuyFragment.getInstance(mId));
            fragments.add(MarketFragment.getInstance(mId));
        } else {
            fragments.add(FollowFragment.getInstance(mId));
            fragments.add(BuyFragment.getInstance(mId));
            fragments.add(MarketFragment.getInstance(mId));
        }
        return fragments;
    }

    @OnClick({R.id.title_setting, R.id.client_call_phone, R.id.client_go_wx, R.id.client_write, R.id.iv_title_return})
    public void onClick(View view) {
        // Values come from the views rather than the fields, so before the first response they are
        // whatever the layout shows.
        String name = mClientName.getText().toString();
        String mobile = mClientPhone.getText().toString();
        String wx = mClientWxNum.getText().toString();
        String sex = mClientSex.getText().toString();
        switch (view.getId()) {
            case R.id.title_setting:
                if (mSalesStage != -1) {
                    //客户
                    Intent intent1 = new Intent(this, EditClientInfoActivity.class);
                    intent1.putExtra("user_id", mId);
                    intent1.putExtra("name", name);
                    intent1.putExtra("mobile", mobile);
                    intent1.putExtra("wx", wx);
                    intent1.putExtra("sex", sex);
                    intent1.putExtra("sales_stage_img", mSalesStagImg);
                    intent1.putExtra("sales_stage", mSalesStage);
                    intent1.putExtra("remark", mRemark);
                    startActivity(intent1);
                }
                break;
            case R.id.client_call_phone:
                if (TextUtils.isEmpty(mobile)) return;
                // Nothing happens when no phone number has been loaded.
                new CommomDialog(this, R.style.dialog, mobile,
                        (dialog, confirm) -> {
                            if (confirm) {
                                callPhone(mobile);
                                dialog.dismiss();
                            }
                        }).setShowTitle(false).show();
                break;
            case R.id.client_go_wx:
                // The clipboard gets the trimmed WeChat id, while the share text uses the
                // untrimmed wx value read earlier.
                ToolUtil.copyToClipboard(mClientWxNum.getText().toString().trim());
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withText(wx)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {

                            }
                        }).share();
                break;
            case R.id.client_write:
                int tabCount = mClientTabLayout.getTabCount();
                int currentTab = mClientTabLayout.getCurrentTab();
                Intent intent = new Intent(this, EditRemarksActivity.class);
                intent.putExtra("user_id", mId);
                // With 3 tabs the tab index is passed as it is. With 4 tabs, tab 0 (关注) opens
                // nothing and the rest are shifted down by one. For example, tab 2 (产品购买) gives
                // tab_id 1, the same as in the 3-tab layout. With any other count, such as 0
                // before loading, no tab_id is added.
                if (tabCount == 3) {
                    intent.putExtra("tab_id", currentTab);
                } else if (tabCount == 4) {
                    if (currentTab == 0) {  //关注页面
                        return;
                    }
                    intent.putExtra("tab_id", currentTab - 1);
                }
                startActivity(intent);
                break;
            case R.id.iv_title_return:
                finish();
                break;
        }
    }

    private void callPhone(String phone) {
        // ACTION_CALL places the call right away instead of opening the dialer, and Android allows
        // this only when the CALL_PHONE permission has been granted; until then it is asked for,
        // and the user confirms the call again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri uri = Uri.parse("tel:" + phone);
        intent.setData(uri);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(RefreshBus message) {
        // Only an exact "客户" message triggers a refresh; every other RefreshBus message is
        // ignored.
        if (message.message.equals("客户")) {
            getClientDetail(mId);
        }
    }

    private void getClientDetails(int client_id) {
        PostRequest<ClientDetailsBean> details = OkGo.<ClientDetailsBean>post(Urls.CLIENT_DETAIL)
                .params("openid", SpUtils.getString("openId"))
                .params("client_id", client_id);
        details.execute(new BeanCallback<ClientDetailsBean>() {
            @Override
            public void onSuccess(Response<ClientDetailsBean> response) {
                // A code of 0 means success. Any other code leaves the views and fields unchanged,
                // but the dialog is still dismissed below.
                if (response.body().code == 0) {
                    ClientDetailsBean.DataBean data = response.body().data;
                    GlideUtil.into(ClientDetailsActivity.this, data.info.icon, mClientRiv);
                    GlideUtil.into(ClientDetailsActivity.this, data.info.sales_stag_img, mClientStar);
                    mSalesStagImg = data.info.sales_stag_img;
                    mClientName.setText(data.info.client_name);
                    mClientPhone.setText(data.info.mobile);
                    mClientWxNum.setText(data.info.client_wx);
                    mSex = data.info.sex;
                    // Sex 0 shows 女 and every other value shows 男.
                    if (mSex == 0) {
                        mClientSex.setText("女");
                    } else {
                        mClientSex.setText("男");
                    }
                    mClientLabel.setText(data.info.label);
                    mSalesStage = data.info.sales_stage;
                    mRemark = data.info.remark;
                    mClientStar.setVisibility(View.VISIBLE);
                    // The tabs are built last, from info.type, and only on this first load.
                    initFragment(data.info.type);
                }
                mDialog.dismiss();
            }

            @Override
            public void onError(Response<ClientDetailsBean> response) {
                super.onError(response);
                mDialog.dismiss();
            }
        });
    }

    /**
     * Refreshes the same header data as getClientDetails but never calls initFragment, so the
     * existing tabs and fragments stay as they are. It also leaves mSex unchanged.
     */
    private void getClientDetail(int client_id) {
        PostRequest<ClientDetailsBean> details = OkGo.<ClientDetailsBean>post(Urls.CLIENT_DETAIL)
                .params("openid", SpUtils.getString("openId"))
                .params("client_id", client_id);
        details.execute(new BeanCallback<ClientDetailsBean>() {
            @Override
            public void onSuccess(Response<ClientDetailsBean> response) {
                if (response.body().code == 0) {
                    ClientDetailsBean.DataBean data = response.body().data;
                    GlideUtil.into(ClientDetailsActivity.this, data.info.icon, mClientRiv);
                    GlideUtil.into(ClientDetailsActivity.this, data.info.sales_stag_img, mClientStar);
                    mSalesStagImg = data.info.sales_stag_img;
                    mClientName.setText(data.info.client_name);
                    mClientPhone.setText(data.info.mobile);
                    mClientWxNum.setText(data.info.client_wx);
                    mRemark = data.info.remark;
                    mSalesStage = data.info.sales_stage;
                    System.out.println("备注:" + mRemark);
                    if (data.info.sex == 0) {
                        mClientSex.setText("女");
                    } else {
                        mClientSex.setText("男");
                    }
                    mClientLabel.setText(data.info.label);
                    mClientStar.setVisibility(View.VISIBLE);
                }
                mDialog.dismiss();
            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in init, so the destroyed activity no longer receives
        // RefreshBus events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int bindLayout() {
        // The layout has to contain every id used in the @BindView and @OnClick annotations above.
        return R.layout.activity_client_details;
    }
}
