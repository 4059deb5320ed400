/*
 * Shows an image whose address comes in the "wxCode" intent extra, lets the user pick a
 * replacement from the gallery, and uploads the picked file. Tapping the image opens a
 * single-select picker under HEAD_REQUEST. onActivityResult stores the first chosen path in mFile
 * and previews it, and the upload button posts mFile with the saved openid. mFile is the only
 * state linking picking to uploading, so uploading needs a prior successful pick.
 */
package cn.zalvanix.kqt.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalvanix.kqt.Loader.PickImageLoader;
import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.base.BaseActivity;
import cn.zalvanix.kqt.bean.WxCodeImageBean;
import cn.zalvanix.kqt.net.BeanCallback;
import cn.zalvanix.kqt.net.Urls;
import cn.zalvanix.kqt.utils.GlideUtil;
import cn.zalvanix.kqt.utils.SpUtils;
import cn.zalvanix.kqt.widget.RxToast;

import com.jaiky.imagespickers.ImageConfig;
import com.jaiky.imagespickers.ImageSelector;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;

public class QRCodeActivity extends BaseActivity {

    @BindView(R.id.iv_title_return)
    ImageView mIvTitleReturn;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_code)
    ImageView mIvCode;
    /**
     * Reused buffer for the picker's result paths; it is cleared before each fill so it holds only
     * the latest selection, and only index 0 is read.
     */
    private ArrayList<String> path_head = new ArrayList<>();
    /**
     * Request code handed to the picker and matched in onActivityResult; results carrying other
     * codes are ignored here.
     */
    private static final int HEAD_REQUEST = 10001;
    /**
     * File picked most recently; null until a pick succeeds, which the upload button checks before
     * posting.
     */
    private File mFile;

    @Override
    public int bindLayout() {
        return R.layout.activity_qr_code;
    }

    @Override
    public void init() {
        mIvTitleReturn.setVisibility(View.VISIBLE);
        mTvTitle.setText("微信二维码");
        GlideUtil.into(this, getIntent().getStringExtra("wxCode"), mIvCode);
    }

    @OnClick({R.id.iv_title_return, R.id.iv_code, R.id.code_btn_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_return:
                finish();
                break;
            case R.id.iv_code:
                pickHeadImg();
                break;
            case R.id.code_btn_up:
                // Without a picked file the upload tap does nothing and shows no message.
                if (mFile != null) {
                    postWxCodeImage(mFile);
                }
                break;
        }
    }

    private void pickHeadImg() {
        // singleSelect limits the result to one path, which is why onActivityResult reads only
        // index 0.
        ImageSelector.open(this,
                new ImageConfig.Builder(new PickImageLoader())
                        .steepToolBarColor(getResources().getColor(R.color.colorPrimary))
                        .titleBgColor(getResources().getColor(R.color.colorPrimary))
                        .titleSubmitTextColor(getResources().getColor(R.color.colorWhite))
                        .titleTextColor(getResources().getColor(R.color.colorWhite))
                        .singleSelect()  //单选
                        .filePath("/ImageSelector/Pictures")
                        .requestCode(HEAD_REQUEST)
                        .build());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves mFile and the preview unchanged.
        if (requestCode == HEAD_REQUEST && resultCode == RESULT_OK) {
            if (data != null) {
                path_head.clear();
                // The picker returns its choices as a string list under the "select_result" key.
                path_head.addAll(data.getStringArrayListExtra("select_result"));
                String headPath = path_head.get(0);
                mFile = new File(headPath);
                // Previews the local file in the view that showed the remote image, before any
                // upload happens.
                GlideUtil.into(this, headPath, mIvCode);
            }
        }
    }

    private void postWxCodeImage(File file) {
        // Posts the openid saved in SpUtils together with the file as a multipart field named
        // "image".
        OkGo.<WxCodeImageBean>post(Urls.WX_CODE)
                .params("openid", SpUtils.getString("openId"))
                .params("image", file)
                .execute(new BeanCallback<WxCodeImageBean>() {
                    @Override
                    public void onSuccess(Response<WxCodeImageBean> response) {
                        // Code 0 means accepted: the server message is shown and the screen
                        // closes; other codes show the message as an error and keep the screen
                        // open for another try.
                        if (response.body().code == 0) {
                            RxToast.success(QRCodeActivity.this, response.body().message);
                            finish();
                        } else {
                            RxToast.error(QRCodeActivity.this, response.body().message);
                        }
                    }
                });
    }
}
