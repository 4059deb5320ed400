/*
 * Stand-in for Umeng share's com.umeng.socialize.media.UMImage: an image (by URL) to share or to
 * show as a link's thumbnail.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "image " + url;
    }
}
