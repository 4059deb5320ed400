/*
 * Stand-in for ImageSelector's com.jaiky.imagespickers.ImageLoader: how the app loads an image
 * file into a picker cell.
 */
package com.jaiky.imagespickers;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Context context, String path, ImageView imageView);
}
