/*
 * Fills a business card from intent extras and can save a picture of it. init reads the style and
 * profile extras once and pushes them into the bound views, so those views must already be bound
 * when it runs. onViewClicked either closes the screen or hands the card layout to BitmapUtil.
 */
package cn.zalvanix.kqt.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.base.BaseActivity;
import cn.zalvanix.kqt.utils.BitmapUtil;
import cn.zalvanix.kqt.utils.GlideUtil;
import cn.zalvanix.kqt.widget.RxToast;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 我的名片: the card from the profile extras MineFragment passes, in the style "wxStyle" selects
 * (1 blue, any other dark); the save button stores a screenshot of the card in the gallery.
 */
public class MyBusinessCardActivity extends BaseActivity {

    @BindView(R.id.iv_title_return)
    ImageView mIvTitleReturn;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.card_ll)
    LinearLayout mCardLl;
    @BindView(R.id.card_riv)
    RoundedImageView mCardRiv;
    @BindView(R.id.card_tv_name)
    TextView mCardTvName;
    @BindView(R.id.card_tv_gs)
    TextView mCardTvGs;
    @BindView(R.id.card_tv_phone)
    TextView mCardTvPhone;
    @BindView(R.id.card_iv_code)
    ImageView mCardIvCode;

    @Override
    public int bindLayout() {
        return R.layout.activity_my_business_card;
    }

    @Override
    public void init() {
        mIvTitleReturn.setVisibility(View.VISIBLE);
        mTvTitle.setText("我的名片");
        Intent intent = getIntent();
        // A missing "wxStyle" extra falls back to 1, so the card gets the blue background unless
        // the caller asks otherwise.
        int style = intent.getIntExtra("wxStyle", 1);
        // Only the value 1 picks colorPrimary; 0, 2 or any other number gives the textGray3
        // background.
        mCardLl.setBackgroundColor(getResources().getColor(style == 1 ? R.color.colorPrimary : R.color.textGray3));
        // The head image and the code image both load asynchronously through GlideUtil, so they
        // may appear after the text fields are filled.
        GlideUtil.into(this, intent.getStringExtra("headUrl"), mCardRiv);
        mCardTvName.setText(intent.getStringExtra("name"));
        mCardTvGs.setText(intent.getStringExtra("gs"));
        mCardTvPhone.setText(intent.getStringExtra("mobile"));
        GlideUtil.into(this, intent.getStringExtra("wxCode"), mCardIvCode);
    }

    @OnClick({R.id.iv_title_return, R.id.card_btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_return:
                finish();
                break;
            case R.id.card_btn_save:
                // Only mCardLl is captured, so the saved picture holds the card and its background
                // colour but not the title bar or the save button.
                BitmapUtil.saveScreenshot(this, mCardLl);
                // The toast is shown straight after the call; nothing in this method checks a
                // result from saveScreenshot.
                RxToast.success(this, "名片已保存到相册");
                break;
        }
    }
}
