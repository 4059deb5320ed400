/*
 * Stand-in for TakePhoto's org.devio.takephoto.app.TakePhoto: takes a picture with the camera or
 * picks one from the gallery, cropped, and reports it to a TakeResultListener.
 */
package org.devio.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TResult;

public interface TakePhoto {

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Takes a picture, crops it as the options say and writes it to outPutUri.
     */
    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    /**
     * Picks a picture from the gallery, crops it as the options say and writes it to outPutUri.
     */
    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    /**
     * Compresses the pictures taken from now on as the config says (null: not at all).
     */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    interface TakeResultListener {

        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
