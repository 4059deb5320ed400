/*
 * Profile editing screen. init fills the avatar, name, signature and phone from the "headUrl",
 * "name", "sign" and "mobile" intent extras. Tapping the avatar row opens a popup that starts
 * TakePhotoActivity for a camera shot or a gallery pick. The image path it returns is shown at
 * once and uploaded straight away, and a successful upload stores the returned URL in mHeadUrl.
 * Save then posts that URL together with the trimmed text fields and the openId from SpUtils. A
 * code of 0 shows a success toast and closes the screen; any other code shows the server message
 * as an error.
 */
package cn.zalvanix.kqt.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.base.BaseActivity;
import cn.zalvanix.kqt.bean.UserInfoBean;
import cn.zalvanix.kqt.bean.WxCodeImageBean;
import cn.zalvanix.kqt.net.BeanCallback;
import cn.zalvanix.kqt.net.Urls;
import cn.zalvanix.kqt.utils.GlideUtil;
import cn.zalvanix.kqt.utils.SpUtils;
import cn.zalvanix.kqt.widget.PhotoPopupWindow;
import cn.zalvanix.kqt.widget.RxToast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;

/**
 * 修改信息
 */
public class EditInfoActivity extends BaseActivity {
    @BindView(R.id.iv_title_return)
    ImageView mIvTitleReturn;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.edit_riv)
    RoundedImageView mEditRiv;
    @BindView(R.id.tv_edit_qm)
    TextView mTvEditQm;
    @BindView(R.id.edit_name)
    EditText mEditName;
    @BindView(R.id.edit_sign)
    EditText mEditSign;
    @BindView(R.id.edit_phone)
    EditText mEditPhone;
    private PhotoPopupWindow mWindow;
    /**
     * These request codes tell the two TakePhotoActivity replies apart in onActivityResult.
     */
    private static final int CAMERA_REQUEST = 10001;//拍照
    private static final int PHOTO_REQUEST = 10002;//相册
    /**
     * Holds the file from the most recent pick, replaced on each camera or gallery result.
     */
    private File mFile;
    /**
     * Holds the URL returned by the last successful upload and is null until one succeeds. Save
     * sends whatever value it holds at that moment as head_img_url.
     */
    private String mHeadUrl;

    @Override
    public void init() {
        mIvTitleReturn.setVisibility(View.VISIBLE);
        mTvTitle.setText("编辑资料");
        //头像
        String headUrl = getIntent().getStringExtra("headUrl");
        GlideUtil.into(EditInfoActivity.this, headUrl, mEditRiv);
        //姓名
        String name = getIntent().getStringExtra("name");
        mEditName.setText(name);
        //签名
        String sign = getIntent().getStringExtra("sign");
        mEditSign.setText(sign);
        //电话
        String mobile = getIntent().getStringExtra("mobile");
        mEditPhone.setText(mobile);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_edit_info;
    }

    @OnClick({R.id.iv_title_return, R.id.rl_edit_head, R.id.edit_btn_save})
    public void onViewClicked(View view) {
        // The binding routes the return icon, the avatar row and the save button here, and the
        // view id selects the action.
        switch (view.getId()) {
            case R.id.iv_title_return:
                finish();
                break;
            case R.id.rl_edit_head:
                photoImg();
                break;
            case R.id.edit_btn_save:
                //姓名
                String editName = mEditName.getText().toString().trim();
                //签名
                String editSign = mEditSign.getText().toString().trim();
                //电话
                String editPhone = mEditPhone.getText().toString().trim();
                //访问接口
                postUserInfo(editPhone, editSign, editName, mHeadUrl);
                break;
        }
    }

    private void photoImg() {
        // A new popup is created on every tap. mWindow keeps it so the listener can dismiss it
        // after a choice is made.
        mWindow = new PhotoPopupWindow(this);
        mWindow.setOnSelectListener(new PhotoPopupWindow.OnSelectListener() {
            @Override
            public void onCamera() {
                // The flag (1 for camera, 2 for gallery) travels to TakePhotoActivity as an extra.
                // The request code decides which branch of onActivityResult handles the reply.
                startActForResult(1, CAMERA_REQUEST);
                mWindow.dismiss();
            }

            @Override
            public void onSelect() {
                startActForResult(2, PHOTO_REQUEST);
                mWindow.dismiss();
            }
        });
        mWindow.showBottom();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result returns here, so mFile is not changed and nothing is
        // uploaded.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == CAMERA_REQUEST) {
            // The image path comes back in the "data" extra and is shown only when it is
            // non-empty.
            String cropImagePathCamera = data.getStringExtra("data");
            if (!TextUtils.isEmpty(cropImagePathCamera)) {
                //Glide显示
                GlideUtil.into(EditInfoActivity.this, cropImagePathCamera, mEditRiv);
            }
            mFile = new File(cropImagePathCamera);
        } else if (requestCode == PHOTO_REQUEST) {
            String cropImagePathGallery = data.getStringExtra("data");
            if (!TextUtils.isEmpty(cropImagePathGallery)) {
                //Glide显示
                GlideUtil.into(EditInfoActivity.this, cropImagePathGallery, mEditRiv);
            }
            mFile = new File(cropImagePathGallery);
        }
        //上传图片
        postHeadImage(mFile);
    }

    /**
     * flag is passed through unchanged as the "flag" extra.
     */
    private void startActForResult(int flag, int requestCode) {
        startActivityForResult(new Intent(EditInfoActivity.this, TakePhotoActivity.class).putExtra("flag", flag), requestCode);
    }

    /**
     * 编辑资料
     */
    private void postUserInfo(String phone, String sign, String name, String userHead) {
        // Fields are sent as form params, with the openid read from SpUtils under the key
        // "openId".
        OkGo.<UserInfoBean>post(Urls.UPDATE_INFO)
                .params("mobile", phone)
                .params("sign", sign)
                .params("true_name", name)
                .params("head_img_url", userHead)
                .params("openid", SpUtils.getString("openId"))
                .execute(new BeanCallback<UserInfoBean>() {
                    @Override
                    public void onSuccess(Response<UserInfoBean> response) {
                        if (response.body().code == 0) {
                            RxToast.success(EditInfoActivity.this, response.body().message);
                            finish();
                        } else {
                            RxToast.error(EditInfoActivity.this, response.body().message);
                        }
                    }
                });
    }

    /**
     * 头像上传
     */
    private void postHeadImage(File file) {
        OkGo.<WxCodeImageBean>post(Urls.UPLOAD_FILE)
                .params("openid", SpUtils.getString("openId"))
                .params("image", file)
                .execute(new BeanCallback<WxCodeImageBean>() {
                    @Override
                    public void onSuccess(Response<WxCodeImageBean> response) {
                        if (response.body().code == 0) {
                            // mHeadUrl is replaced only when the code is 0; on any other code the
                            // earlier URL, or null, stays.
                            mHeadUrl = response.body().data.url;
                        }
                    }
                });
    }
}
