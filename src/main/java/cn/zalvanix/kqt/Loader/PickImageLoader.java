/*
 * Loads a picked image's path into the image picker's thumbnail through Glide, with the default
 * drawable shown while loading and the image center-cropped to fill the view.
 */
package cn.zalvanix.kqt.Loader;

import android.content.Context;
import android.widget.ImageView;

import cn.zalvanix.kqt.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaiky.imagespickers.ImageLoader;

/**
 * 选择框ImageLoader
 */
public class PickImageLoader implements ImageLoader {
    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with( context ).load( path )
                .apply( new RequestOptions().placeholder( R.drawable.global_img_default).centerCrop() )
                .into( imageView );
    }
}
