/*
 * Wrappers around Glide that load a URL or a resource into an ImageView, differing in caching,
 * placeholder and transition settings. intoAutoStretch instead loads a raw bitmap and resizes the
 * view's height to the image's aspect ratio before showing it.
 */
package cn.zalvanix.kqt.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import cn.zalvanix.kqt.R;

public class GlideUtil {


    /**
     * Caches on disk and in memory, and shows global_img_default both while loading and when the
     * load fails.
     */
    public static void into(Context context, String url, ImageView view) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.global_img_default)
                        .error(R.mipmap.global_img_default)
                )
                .into(view);
    }

    /**
     * Loads a drawable resource by id, with disk caching and no placeholder or error image.
     */
    public static void into(Context context, int defaultResID, ImageView view) {
        Glide.with(context)
                .load(defaultResID)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .into(view);
    }

    /**
     * Skips both the disk and the memory cache, so the URL is fetched again on every call; the
     * default image covers loading and failure.
     */
    public static void into2(Context context, String url, ImageView view) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.mipmap.global_img_default)
                        .error(R.mipmap.global_img_default)
                        .skipMemoryCache(true))
                .into(view);
    }

    /**
     * Disk caching only, with a cross-fade from the previous drawable to the loaded one.
     */
    public static void intoWith(Context context, String url, ImageView view) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(view);
    }

    /**
     * Only a placeholder is set; caching stays at Glide's default.
     */
    public static void intoDefault(Context context, String url, ImageView view) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.global_img_default))
                .into(view);
    }

    /**
     * Same images as into, but the result is kept out of the memory cache, so repeat loads come
     * from disk.
     */
    public static void intoPlaceHolder(Context context, String url, ImageView view) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.global_img_default)
                        .error(R.mipmap.global_img_default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true))
                .into(view);
    }

    // 按图片宽高比例拉伸ImageView的高度
    public static void intoAutoStretch(Context context, String url, ImageView view) {
        Glide.with(context).asBitmap()
                .apply(new RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)).load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                int width = resource.getWidth();
                int height = resource.getHeight();
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // Height is the view's measured width divided by the image's width-to-height
                // ratio, e.g. an 800x400 image in a 1080 px wide view gives a ratio of 2.0 and a
                // height of 540.
                params.height = (int) (view.getMeasuredWidth() / (width * 1.0f / height));
                view.setLayoutParams(params);
                // The view now has the image's proportions, so FIT_XY fills it without distorting
                // the picture.
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                view.setImageBitmap(resource);
            }
        });
    }
}
