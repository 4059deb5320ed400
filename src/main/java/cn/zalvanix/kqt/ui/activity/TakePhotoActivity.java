/*
 * Launches the TakePhoto library to capture or pick an image with cropping, returns the result to
 * its caller and finishes. The "flag" extra selects the mode: 1 is camera, 2 is gallery, and 3
 * makes the callbacks return an image list. Lifecycle calls are forwarded to the TakePhoto
 * instance before the superclass. Permission checks go through invoke, which stores a pending
 * InvokeParam so that onRequestPermissionsResult can resume it. Every outcome sets RESULT_OK;
 * failure and cancel are signalled only by an empty string or an empty list under "data".
 */
package cn.zalvanix.kqt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.zalvanix.kqt.R;

import java.io.File;
import java.util.ArrayList;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

public class TakePhotoActivity extends AppCompatActivity implements TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Mode read in onCreate and checked again by all three result callbacks.
     */
    private int flag;
    private TakePhoto takePhoto;
    /**
     * Set only when invoke reports WAIT; handed back to PermissionManager once the user answers
     * the permission dialog.
     */
    private InvokeParam invokeParam;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // getTakePhoto must run before takePhoto is used below, because it creates the instance
        // lazily; the library also receives the saved bundle here.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        //根据flag，分别打开相应的功能
        flag = getIntent().getIntExtra("flag", 0);
        //创建File，File为拍照存放位置的地方。
        File file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".png");
        // 将File转化为Uri
        Uri imageUri = Uri.fromFile(file);
        // The crop is square, with its side equal to the shorter screen dimension, e.g. a
        // 1080x2340 screen gives 1080x1080.
        int maxSize = Math.min(this.getResources().getDisplayMetrics().widthPixels, this.getResources().getDisplayMetrics().heightPixels);
        CropOptions cropOptions = new CropOptions.Builder().setOutputX(maxSize).setOutputY(maxSize).setWithOwnCrop(false).create();
        // Only flags 1 and 2 start an operation from onCreate; both share the same target URI and
        // crop options.
        if (flag == 1) {
            takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
        } else if (flag == 2) {
            takePhoto.onPickFromGalleryWithCrop(imageUri, cropOptions);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only WAIT stores the parameter, since a permission request is then outstanding and the
        // call has to be replayed when the result arrives.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }


    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The invocation handler wraps the implementation so that calls on takePhoto pass
            // through this activity's invoke for a permission check.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        // Runs on every call, so the compression settings are reapplied each time; 500 * 1024 is a
        // 512000-byte limit.
        takePhoto.onEnableCompress(new CompressConfig.Builder().setMaxSize(500 * 1024).create(), true);//是否使用takePhoto自带的压缩图片功能
        return takePhoto;
    }

    /**
     * 执行相片获取成功后的操作
     */
    @Override
    public void takeSuccess(TResult result) {
        String photoPath;
        if (flag != 3) {//普通的单选相册
            // If compression produced no path, the original path is returned instead.
            photoPath = result.getImage().getCompressPath();
            setResult(Activity.RESULT_OK, new Intent().putExtra("data", photoPath != null ? photoPath : result.getImage().getOriginalPath()));
            Log.v("TakePhotoActivity", "compressPath:" + photoPath);
            Log.v("TakePhotoActivity", "OriginalPath:" + result.getImage().getOriginalPath());
        } else {//多选相册
            ArrayList<TImage> imageList = result.getImages();
            // The whole ArrayList goes into the intent as a Serializable extra under the same
            // "data" key used for single paths.
            setResult(Activity.RESULT_OK, new Intent().putExtra("data", imageList));
        }

        finish();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.v("TakePhotoActivity", "takeFail:" + msg);
        if (flag != 3) {//普通的单选相册
            // Failure still reports RESULT_OK, so callers have to check for the empty string
            // rather than the result code.
            setResult(Activity.RESULT_OK, new Intent().putExtra("data", ""));
        } else {//多选相册
            setResult(Activity.RESULT_OK, new Intent().putExtra("data", new ArrayList<TImage>()));
        }
        finish();
    }

    @Override
    public void takeCancel() {
        Log.v("TakePhotoActivity", getResources().getString(R.string.msg_operation_canceled));
        if (flag != 3) {//普通的单选相册
            setResult(Activity.RESULT_OK, new Intent().putExtra("data", ""));
        } else {//多选相册
            setResult(Activity.RESULT_OK, new Intent().putExtra("data", new ArrayList<TImage>()));
        }
        finish();
    }
}
