/*
 * Stand-in for androidx.appcompat's AppCompatResources, as Glide loads a drawable resource: hands
 * on to Context.getDrawable.
 */
package androidx.appcompat.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class AppCompatResources {

    private AppCompatResources() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
