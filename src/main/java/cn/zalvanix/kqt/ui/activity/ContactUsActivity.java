/*
 * Loads the contact screen: init posts to CONTACT, and a code-0 reply fills the service text,
 * loads the QR image and keeps its address in mQrcode, which the save button needs before it can
 * write the code to the gallery.
 */
package cn.zalvanix.kqt.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.base.BaseActivity;
import cn.zalvanix.kqt.bean.CantactBean;
import cn.zalvanix.kqt.net.BeanCallback;
import cn.zalvanix.kqt.net.Urls;
import cn.zalvanix.kqt.utils.BitmapUtil;
import cn.zalvanix.kqt.utils.GlideUtil;
import cn.zalvanix.kqt.widget.RxToast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 联系我们: the service text and QR code from CONTACT; the save button stores the code in the
 * gallery.
 */
public class ContactUsActivity extends BaseActivity {

    @BindView(R.id.iv_title_return)
    ImageView mIvTitleReturn;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.contact_tv_service)
    TextView mContactTvService;
    @BindView(R.id.contact_iv_code)
    ImageView mContactIvCode;
    /**
     * Stays empty until CONTACT answers with code 0; a failed reply keeps it so, and saving then
     * does nothing.
     */
    private String mQrcode;

    @Override
    public int bindLayout() {
        return R.layout.activity_contact_us;
    }

    @Override
    public void init() {
        mIvTitleReturn.setVisibility(View.VISIBLE);
        mTvTitle.setText("联系我们");
        getContact();
    }

    /**
     * One handler for both views, told apart by the clicked view's id.
     */
    @OnClick({R.id.iv_title_return, R.id.contact_btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_return:
                finish();
                break;
            case R.id.contact_btn_save:
                // Nothing to save until the server has sent the code.
                if (!TextUtils.isEmpty(mQrcode)) {
                    // Saves from the image address, not from the shown ImageView; the toast
                    // follows straight after the call.
                    BitmapUtil.saveCapture(this, mQrcode);
                    RxToast.success(this, "二维码已保存到相册");
                }
                break;
        }
    }

    private void getContact() {
        OkGo.<CantactBean>post(Urls.CONTACT)
                .execute(new BeanCallback<CantactBean>() {
                    @Override
                    public void onSuccess(Response<CantactBean> response) {
                        // A non-zero code shows the server's message and leaves the text and image
                        // unset.
                        if (response.body().code == 0) {
                            mQrcode = response.body().data.qrcode;
                            mContactTvService.setText(response.body().data.service);
                            // The same address feeds both the shown image and the later save.
                            GlideUtil.into(ContactUsActivity.this, mQrcode, mContactIvCode);
                        } else {
                            RxToast.error(ContactUsActivity.this, response.body().message);
                        }
                    }
                });
    }
}
