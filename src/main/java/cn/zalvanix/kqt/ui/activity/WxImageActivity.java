/*
 * Lets the user pick one screenshot from the gallery, previews it, uploads it at once, and keeps
 * the URL the server returns. Tapping the upload button then sends the entered friend count with
 * that URL. The order is: pick image, onActivityResult, then postImage sets mImageUrl
 * asynchronously, then postUserInfo. On code 0 from the final request the activity finishes.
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

import cn.zalvanix.kqt.Loader.PickImageLoader;
import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.base.BaseActivity;
import cn.zalvanix.kqt.bean.UserInfoBean;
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
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;

//添加微信好友
public class WxImageActivity extends BaseActivity {

    @BindView(R.id.iv_title_return)
    ImageView mIvTitleReturn;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_wx_image)
    ImageView mIvWxImage;
    @BindView(R.id.et_wx_num)
    EditText mEtWxNum;
    /**
     * Passed to the image selector and matched in onActivityResult to recognise its result.
     */
    private static final int HEAD_REQUEST = 10001;
    /**
     * Reused buffer for the selector's result paths; it is cleared before each fill.
     */
    private ArrayList<String> path_head = new ArrayList<>();
    /**
     * Non-null once an image has been picked.
     */
    private File mFile;
    /**
     * Set only when the image upload returns code 0, and cleared when another image is picked; the
     * upload button checks this.
     */
    private String mImageUrl;

    @Override
    public void init() {
        mIvTitleReturn.setVisibility(View.VISIBLE);
        mTvTitle.setText("上传截图");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_wx_image;
    }

    @OnClick({R.id.iv_title_return,R.id.iv_wx_image,R.id.wx_btn_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_return:
                finish();
                break;
            case R.id.iv_wx_image:
                pickHeadImg();
                break;
            case R.id.wx_btn_up:
                // Trimmed so input made only of spaces counts as empty.
                String num = mEtWxNum.getText().toString().trim();
                // Both a count and the picked image's uploaded URL are needed; otherwise the same
                // warning is shown.
                if (!TextUtils.isEmpty(num)&&mImageUrl!=null){
                    postUserInfo(num,mImageUrl);
                }else {
                    RxToast.warning(this,"请填写微信好友数量");
                }
                break;
        }
    }
    //打开图库
    private void pickHeadImg() {
        // singleSelect means one path is expected back, which onActivityResult reads at index 0.
        ImageSelector.open(this, new ImageConfig.Builder(new PickImageLoader())
                .steepToolBarColor(getResources().getColor(R.color.colorPrimary))
                .titleBgColor(getResources().getColor(R.color.colorPrimary))
                .titleSubmitTextColor(getResources().getColor(R.color.colorWhite))
                .titleTextColor(getResources().getColor(R.color.colorWhite))
                .singleSelect()
                .filePath("/ImageSelector/Pictures")
                .requestCode(HEAD_REQUEST)
                .build());
    }

    //回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code is ignored, so the previous file and URL
        // remain.
        if (requestCode == HEAD_REQUEST && resultCode == RESULT_OK && data != null) {
            path_head.clear();
            // The selector returns the chosen paths under the key "select_result".
            path_head.addAll(data.getStringArrayListExtra("select_result"));
            String s = path_head.get(0);
            mFile = new File(s);
            // The preview is shown from the local path before the upload completes.
            GlideUtil.into(this, s, mIvWxImage);
            mImageUrl = null;
            postImage(mFile);
        }
    }

    private void postImage(File file) {
        PostRequest postRequest = OkGo.<WxCodeImageBean>post(Urls.UPLOAD_FILE)
                .params("openid", SpUtils.getString("openId"))
                .params("image", file);
        postRequest.execute(new BeanCallback<WxCodeImageBean>() {
            @Override
            public void onSuccess(Response<WxCodeImageBean> response) {
                // On a non-zero code, mImageUrl stays unset.
                if (response.body().code == 0) {
                    mImageUrl = response.body().data.url;
                }
            }
        });
    }

    private void postUserInfo(String num, String url) {
        PostRequest postRequest = OkGo.<UserInfoBean>post(Urls.WX_FRIEND)
                .params("openid", SpUtils.getString("openId"))
                .params("friend_num", num)
                .params("img_url", url);
        postRequest.execute(new BeanCallback<UserInfoBean>() {
            @Override
            public void onSuccess(Response<UserInfoBean> response) {
                // On code 0 the server message is shown and the activity closes; otherwise the
                // message is shown and the screen stays open.
                if (response.body().code == 0) {
                    RxToast.success(WxImageActivity.this,response.body().message);
                    finish();
                } else {
                    RxToast.error(WxImageActivity.this,response.body().message);
                }
            }
        });
    }
}
