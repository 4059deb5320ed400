/*
 * Supplies the banner library with its image views and image loading. createImageView builds a
 * rounded view, and displayImage loads a path into that view through Glide as a bitmap, using the
 * default image as both placeholder and error image.
 */
package cn.zalvanix.kqt.Loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.utils.DensityUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.loader.ImageLoaderInterface;

/**
 * Glide图片加载器
 */
public class GlideImageLoader implements ImageLoaderInterface {
    @Override
    public void displayImage(Context context, Object path, View view) {
        // Uses the application context so the request follows the app's lifecycle rather than a
        // screen's. The cast needs the view to be an ImageView, which holds for the
        // RoundedImageView from createImageView.
        Glide.with(context.getApplicationContext())
                .asBitmap()
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder( R.mipmap.global_img_default)
                        .error( R.mipmap.global_img_default))
                .load(path)
                .into((ImageView) view);
    }

    @Override
    public View createImageView(Context context) {
        RoundedImageView iv = new RoundedImageView(context, null);
        // Corner radius is 10dp, converted to pixels for the device's density.
        iv.setCornerRadius(DensityUtil.dip2px(context, 10));
        return iv;
    }
}
