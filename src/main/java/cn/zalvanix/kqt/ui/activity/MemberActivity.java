/*
 * Shows the membership page. The intent's type extra picks the trial or enterprise header, and
 * each onResume posts the stored openId again to fetch membership details. For member_type 0, the
 * reply fills the QR code image and its caption, the trial description, the expiry date and mLink.
 * The start button opens mLink with an ACTION_VIEW intent.
 */
package cn.zalvanix.kqt.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.base.BaseActivity;
import cn.zalvanix.kqt.bean.MemberBean;
import cn.zalvanix.kqt.net.BeanCallback;
import cn.zalvanix.kqt.net.Urls;
import cn.zalvanix.kqt.utils.GlideUtil;
import cn.zalvanix.kqt.utils.SpUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class MemberActivity extends BaseActivity {

    @BindView(R.id.iv_title_return)
    ImageView mIvTitleReturn;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.member_iv_type)
    ImageView mMemberIvType;
    @BindView(R.id.member_tv_type)
    TextView mMemberTvType;
    @BindView(R.id.member_ll_start)
    LinearLayout mMemberLlStart;
    @BindView(R.id.member_tv_date)
    TextView mMemberTvDate;
    @BindView(R.id.member_iv_ewm)
    ImageView mMemberIvEwm;
    @BindView(R.id.member_tv_ewm)
    TextView mMemberTvEwm;
    @BindView(R.id.member_tv_start)
    TextView mMemberTvStart;
    /**
     * Stays unset until a member_type 0 reply arrives; the start button does nothing while it is
     * null or empty.
     */
    private String mLink;

    @Override
    public int bindLayout() {
        return R.layout.activity_member;
    }

    @Override
    public void init() {
        mIvTitleReturn.setVisibility(View.VISIBLE);
        mTvTitle.setText("会员");
        // Defaults to -1 when the extra is absent, which falls into the enterprise branch; only 0
        // shows the trial section.
        int type = getIntent().getIntExtra("type", -1);
        if (type == 0) {
            mMemberLlStart.setVisibility(View.VISIBLE);
            mMemberIvType.setImageResource(R.mipmap.image_sy);
            mMemberTvType.setText("试用会员");
        } else {
            mMemberLlStart.setVisibility(View.GONE);
            mMemberIvType.setImageResource(R.mipmap.image_qy);
            mMemberTvType.setText("企业会员");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched on every resume, so returning from the opened link refreshes the details.
        getMember();
    }

    @OnClick({R.id.iv_title_return, R.id.member_btn_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_return:
                finish();
                break;
            case R.id.member_btn_start:
                // TextUtils.isEmpty covers both null and empty, so clicks before a reply arrives
                // are ignored.
                if (!TextUtils.isEmpty(mLink)) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(mLink);
                    intent.setData(content_url);
                    startActivity(intent);
                }
                break;
        }
    }

    private void getMember() {
        OkGo.<MemberBean>post(Urls.USER_MEMBER)
                .params("openid", SpUtils.getString("openId"))
                .execute(new BeanCallback<MemberBean>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(Response<MemberBean> response) {
                        if (response.body().code == 0) {
                            MemberBean.DataBean member = response.body().data;
                            // Other member types leave the views as init set them. The caption and
                            // description come as HTML and are rendered through Html.fromHtml.
                            if (member.member_type == 0) {
                                GlideUtil.into(MemberActivity.this, member.qrcode, mMemberIvEwm);
                                mMemberTvEwm.setText(Html.fromHtml(member.gz_name));
                                mMemberTvStart.setText(Html.fromHtml(member.tryX.des));
                                mLink = member.tryX.link;
                                mMemberTvDate.setText(member.expire_date);
                            }
                        }
                    }
                });
    }
}
