/*
 * Stand-in for ImageSelector's com.jaiky.imagespickers.ImageSelector. There is no gallery here:
 * the stand-in gallery makes the picked picture itself (a solid-colour PNG in the config's folder
 * under the app's cache) and hands its path back as the library does, to the activity's
 * onActivityResult with the config's request code, RESULT_OK and the paths in the
 * "select_result" extra. Without a gallery screen no activity is started: the result is delivered
 * on the main thread through Activity's public onActivityResult(int, int, Intent, ComponentCaller)
 * (API 35), which calls the activity's own onActivityResult(int, int, Intent).
 */
package com.jaiky.imagespickers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ImageSelector {

    public static final String EXTRA_RESULT = "select_result";

    public static void open(final Activity activity, final ImageConfig config) {
        File dir = new File(activity.getCacheDir(), config.getFilePath());
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0xf5, 0xa6, 0x23));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // Like leaving the gallery without a pick: no result.
            Log.e("ImageSelector", "no picture: " + e);
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getPath());
        final Intent data = new Intent().putStringArrayListExtra(EXTRA_RESULT, paths);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                activity.onActivityResult(config.getRequestCode(), Activity.RESULT_OK, data, null);
            }
        });
    }
}
