/*
 * Saves images to a folder on shared external storage and registers them with the system gallery.
 * saveCapture downloads a bitmap from a URL and saveScreenshot copies a view's drawing. Each then
 * writes the image on a new thread. Saving writes a PNG, inserts it into MediaStore, resolves the
 * inserted entry back to a file path and broadcasts a media scan for that path. The static mSaved
 * flag records the outcome and is shared by every save.
 */
package cn.zalvanix.kqt.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class BitmapUtil {

    /**
     * Whether the latest save went through; each save starts it at true again.
     */
    private static Boolean mSaved = true;

    /**
     * Both the download and the save run on the new thread; the save result is not returned to the
     * caller.
     */
    public static void saveCapture(Activity activity, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = BitmapUtil.getBitmap(url);
                // A failed download leaves nothing to save.
                if (bitmap != null) {
                    saveImageToGallery(activity, bitmap, "kqt_wx_code.png");
                }
            }
        }).start();
    }

    /**
     * The view is captured on the calling thread before the thread starts, so only the file and
     * gallery work runs in the background.
     */
    public static void saveScreenshot(Activity activity, View view) {
        Bitmap bitmap = takeScreenShotOfView(view);
        new Thread(new Runnable() {
            @Override
            public void run() {
                saveImageToGallery(activity, bitmap, "kqt_wx_code.png");
            }
        }).start();
    }

    /**
     * Turns the drawing cache on, builds it, reads it into a new Bitmap, then turns caching off
     * again, leaving the view's cache setting off afterwards.
     */
    public static Bitmap takeScreenShotOfView(View v) {
        v.setDrawingCacheEnabled(true);

        v.buildDrawingCache(true);

        Bitmap b = Bitmap.createBitmap(v.getDrawingCache());

        v.setDrawingCacheEnabled(false);

        return b;
    }

    //网络图片转bitmap
    private static Bitmap getBitmap(String url) {
        Bitmap bm = null;
        try {
            URL aURL = new URL(url);
            URLConnection conn = aURL.openConnection();

            // Used only to size the read buffer; it is -1 when the server sends no length.
            int length = ((HttpURLConnection) conn).getContentLength();    // 获取文件大小

            conn.connect();

            InputStream is = conn.getInputStream();

            // 长度未知时使用默认缓冲区大小
            BufferedInputStream bis = length > 0 ? new BufferedInputStream(is, length) : new BufferedInputStream(is);
            // decodeStream yields null when the bytes are not a decodable image, and that null is
            // returned as is.
            bm = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();// 关闭流

        } catch (Exception e) {
            // Any failure returns null, which saveCapture does not save.
            e.printStackTrace();
        }
        return bm;
    }

    /**
     * Resets mSaved, writes the bitmap to the file, then inserts it into the gallery; any failing
     * step sets mSaved to false. The gallery insert is still tried after a failed write, and the
     * final flag is returned.
     */
    private static boolean saveImageToGallery(Activity context, Bitmap bmp, String title) {
        mSaved = true;

        // The folder sits at the top of external storage; mkdir creates only this one level.
        File appDir = new File(Environment.getExternalStorageDirectory(), "kqt_wx_code");

        if (!appDir.exists()) {
            appDir.mkdir();
        }

        // The title is used as the file name, so a new save with the same title replaces the
        // earlier file.
        File file = new File(appDir, title);

        // 保存图片
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // PNG data, as the file name ends in .png.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            mSaved = false;
        } catch (IOException e) {
            e.printStackTrace();
            mSaved = false;
        }

        // 插入图库
        try {
            // insertImage reads the image from the given path and throws FileNotFoundException
            // when that file cannot be opened.
            String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), title, null);
            // insertImage returns a content URI string (null when the gallery did not take the
            // image), which is turned back into a file path so the media scanner can be told about it.
            String realPath = path == null ? null : getRealPathFromURI(Uri.parse(path), context);
            if (realPath == null) {
                mSaved = false;
            } else {
                updatePhotoMedia(new File(realPath), context);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            mSaved = false;
        }

        return mSaved;

    }

    // 发送广播通知系统进行系统相册的更新
    private static void updatePhotoMedia(File file, Context context) {
        // The scan-file broadcast with a file URI asks the media scanner to index that one file.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    /**
     * Queries the DATA column for the content URI and returns the first row's value.
     */
    private static String getRealPathFromURI(Uri contentUri, Context context) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        // No cursor or no row: the path is unknown (null).
        if (cursor == null) {
            return null;
        }
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        String res = cursor.moveToFirst() ? cursor.getString(column_index) : null;
        cursor.close();
        return res;
    }
}
