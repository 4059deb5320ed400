/*
 * Stand-in for TakePhoto's org.devio.takephoto.app.TakePhotoImpl. There is no camera or gallery
 * here: the stand-in device makes the picture itself, a solid-colour PNG of the crop size written
 * to the output Uri's file, and reports it on the main thread as the camera's answer would come.
 * It opens no other screen, so there is no state to keep and no activity result to read.
 */
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class TakePhotoImpl implements TakePhoto {

    private final TakeResultListener listener;
    private CompressConfig compressConfig;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        take(outPutUri, options, Color.rgb(0x4a, 0x90, 0xe2));
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        take(outPutUri, options, Color.rgb(0x7e, 0xd3, 0x21));
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        compressConfig = config;
    }

    private void take(final Uri outPutUri, final CropOptions options, final int colour) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                File file = new File(outPutUri.getPath());
                TImage image = new TImage(file.getPath());
                Bitmap bitmap = Bitmap.createBitmap(options.getOutputX(), options.getOutputY(), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(colour);
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    listener.takeFail(TResult.of(image), e.getMessage());
                    return;
                }
                // A solid-colour picture is far below any size limit, so it is its own compressed
                // form; a bigger one would keep no compressed path.
                if (compressConfig != null && file.length() <= compressConfig.getMaxSize()) {
                    image.setCompressPath(file.getPath());
                }
                listener.takeSuccess(TResult.of(image));
            }
        });
    }
}
