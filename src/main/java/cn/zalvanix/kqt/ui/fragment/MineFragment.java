/*
 * Shows the signed-in user's profile page and routes its rows to other screens. Each resume posts
 * the stored openId to the user-info endpoint. On success, the reply fills the header views and
 * the fields that the click handlers later pass as intent extras, so taps made before the first
 * reply send null or zero values. Two other reply codes raise a warning dialog, and one of them
 * offers sign-out. Signing out, from either the button or that dialog, clears stored preferences,
 * opens the login screen and finishes the hosting activity.
 */
package cn.zalvanix.kqt.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.base.BaseFragment;
import cn.zalvanix.kqt.bean.UserInfoBean;
import cn.zalvanix.kqt.bean.WXProgramBean;
import cn.zalvanix.kqt.net.BeanCallback;
import cn.zalvanix.kqt.net.Urls;
import cn.zalvanix.kqt.ui.activity.ContactUsActivity;
import cn.zalvanix.kqt.ui.activity.CurrentVersionActivity;
import cn.zalvanix.kqt.ui.activity.EditInfoActivity;
import cn.zalvanix.kqt.ui.activity.LoginActivity;
import cn.zalvanix.kqt.ui.activity.MemberActivity;
import cn.zalvanix.kqt.ui.activity.MyBusinessCardActivity;
import cn.zalvanix.kqt.ui.activity.QRCodeActivity;
import cn.zalvanix.kqt.utils.GlideUtil;
import cn.zalvanix.kqt.utils.SpUtils;
import cn.zalvanix.kqt.widget.CommomDialog;
import cn.zalvanix.kqt.widget.UpdateDialog;
import cn.zalvanix.kqt.wxapi.WXLaunchMiniUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineFragment extends BaseFragment {

    @BindView(R.id.mine_riv)
    RoundedImageView mMineRiv;
    @BindView(R.id.mine_tv_name)
    TextView mMineTvName;
    @BindView(R.id.mine_tv_gs_name)
    TextView mMineTvGsName;
    @BindView(R.id.mine_tv_phone)
    TextView mMineTvPhone;
    @BindView(R.id.mine_tv_content)
    TextView mMineTvContent;

    /**
     * These fields are copied from the latest user-info reply and read only by onViewClicked when
     * it builds intents.
     */
    private String mHeadUrl;
    private String mTrueName;
    private String mGsAndbm;
    private String mMobile;
    private String mSign;
    private int mCardStyle;
    private String mWxCode;
    private int mMemberType;

    @SuppressLint("StaticFieldLeak")
    public static MineFragment sMineFragment;

    /**
     * Creates one shared instance on the first call and returns that same instance on every later
     * call; the static field keeps it reachable.
     */
    public static MineFragment getInstance() {

        if (sMineFragment == null) {
            sMineFragment = new MineFragment();

        }
        return sMineFragment;
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void onInitView(View view) {

    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .init();
    }

    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
    }

    @OnClick({R.id.mine_riv, R.id.mine_iv_edit, R.id.mine_rl_mp, R.id.mine_rl_tg, R.id.mine_rl_hy, R.id.mine_rl_ewm, R.id.mine_rl_dqbb, R.id.mine_rl_lxwm, R.id.mine_btn_sign_out})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // Both the avatar and the edit icon open the same editor, seeded with the cached head
            // image, name, signature and mobile.
            case R.id.mine_iv_edit:
            case R.id.mine_riv:

                intent.setClass(mActivity, EditInfoActivity.class);
                intent.putExtra("headUrl", mHeadUrl);
                intent.putExtra("name", mTrueName);
                intent.putExtra("sign", mSign);
                intent.putExtra("mobile", mMobile);
                startActivity(intent);
                break;
            case R.id.mine_rl_mp:
                // A card_style of 0 makes this tap do nothing; the field is also 0 until the first
                // user-info reply arrives, so a tap right after opening the page is ignored.
                if (mCardStyle != 0) {
                    intent.setClass(mActivity, MyBusinessCardActivity.class);
                    intent.putExtra("wxStyle", mCardStyle);
                    intent.putExtra("gs", mGsAndbm);
                    intent.putExtra("wxCode", mWxCode);
                    intent.putExtra("headUrl", mHeadUrl);
                    intent.putExtra("mobile", mMobile);
                    intent.putExtra("name", mTrueName);
                    startActivity(intent);
                }

                break;
            case R.id.mine_rl_tg:
                // The launch needs a network round trip first; it happens in getProgram's
                // callback.
                getProgram();
                break;
            case R.id.mine_rl_hy:
                intent.setClass(mActivity, MemberActivity.class);
                intent.putExtra("type", mMemberType);
                startActivity(intent);
                break;
            case R.id.mine_rl_ewm:
                intent.setClass(mActivity, QRCodeActivity.class);
                intent.putExtra("wxCode", mWxCode);
                startActivity(intent);
                break;
            case R.id.mine_rl_dqbb:
                startActivity(CurrentVersionActivity.class);
                break;
            case R.id.mine_rl_lxwm:
                startActivity(ContactUsActivity.class);
                break;
            case R.id.mine_btn_sign_out:
                // The dialog is dismissed whichever choice is made; only confirm clears
                // preferences and leaves for the login screen.
                new CommomDialog(getActivity(), R.style.dialog, "是否退出登录？", (dialog, confirm) -> {
                    if (confirm) {
                        SpUtils.clearData();
                        startActivity(LoginActivity.class);
                        // Closes the main screen too: its pages are shared instances that the
                        // next login's main screen adds again.
                        mActivity.finish();
                    }

                    dialog.dismiss();

                }).setShowTitle(false).show();
                break;
            default:
                break;
        }
    }

    /**
     * Called from onResume, so the page and its cached fields are refreshed each time it is shown.
     * Codes other than 0, 603 and 604 change nothing.
     */
    private void getUserInfo() {
        OkGo.<UserInfoBean>post(Urls.USER_INFO)
                .params("openid", SpUtils.getString("openId"))
                .execute(new BeanCallback<UserInfoBean>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(Response<UserInfoBean> response) {

                        if (response.body().code == 0) {
                            UserInfoBean.DataBean dataBean = response.body().data;
                            mHeadUrl = dataBean.head_img_url;
                            GlideUtil.into(mActivity, mHeadUrl, mMineRiv);
                            mTrueName = dataBean.true_name;
                            if (TextUtils.isEmpty(mTrueName)) {
                                // With an empty true name only the nickname shows, in parentheses;
                                // for example, true name X and nickname Y give "X (Y)", while an
                                // empty true name gives "(Y)".
                                mMineTvName.setText("(" + dataBean.nick_name + ")");
                            } else {
                                mMineTvName.setText(mTrueName + " (" + dataBean.nick_name + ")");
                            }
                            // Company and department are joined with no separator, so "Shop" and
                            // "Sales" become "ShopSales".
                            mGsAndbm = dataBean.mch_name + dataBean.department_name;
                            mMineTvGsName.setText(mGsAndbm);
                            mMobile = dataBean.mobile;
                            mMineTvPhone.setText(mMobile);
                            // The bind flag is only saved to preferences; this page does not read
                            // it back.
                            SpUtils.save("isBindMch", dataBean.is_bind_mch);
                            mSign = dataBean.sign;
                            mMineTvContent.setText(mSign);
                            mCardStyle = dataBean.card_style;
                            mWxCode = dataBean.wx_qrcode;
                            mMemberType = dataBean.member_type;
                        } else if (response.body().code == 603) {
                            new UpdateDialog(getActivity(), response.body().message).setPositiveButton(" ")
                                    .setTitle("警告")
                                    .show();
                        } else if (response.body().code == 604) {
                            // Code 604 offers sign-out. Unlike the button path, this dialog is
                            // dismissed only on confirm, and it then takes the same clear, login
                            // and finish steps.
                            new UpdateDialog(getActivity(), response.body().message, (dialog, confirm) -> {
                                if (confirm) {
                                    SpUtils.clearData();
                                    dialog.dismiss();
                                    startActivity(LoginActivity.class);
                                    mActivity.finish();
                                }


                            }).setPositiveButton("退出登录")
                                    .setTitle("警告")
                                    .show();

                        }
                    }
                });
    }

    private void getProgram() {
        // Fetches the mini-program target for the stored openId. On code 0, the name, path and
        // type from the reply are all set on a new WXLaunchMiniUtil before sendReq is called; any
        // other code leaves the tap without effect.
        OkGo.<WXProgramBean>post(Urls.SMALL_PROGRAM)
                .params("openid", SpUtils.getString("openId"))
                .execute(new BeanCallback<WXProgramBean>() {
                    @Override
                    public void onSuccess(Response<WXProgramBean> response) {
                        if (response.body().code == 0) {

                            WXLaunchMiniUtil wxLaunchMiniUtil = new WXLaunchMiniUtil(mActivity);
                            wxLaunchMiniUtil.userName = response.body().data.UserName;
                            wxLaunchMiniUtil.path = response.body().data.Url;
                            wxLaunchMiniUtil.miniprogramType = response.body().data.Type;
                            wxLaunchMiniUtil.sendReq();

                        }
                    }
                });

    }


}
