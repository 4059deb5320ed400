/*
 * Stand-in for androidx.core's ResourcesCompat, as Glide loads a drawable resource: hands on to
 * Resources.getDrawable.
 */
package androidx.core.content.res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ResourcesCompat {

    private ResourcesCompat() {
    }

    public static Drawable getDrawable(Resources res, int id, Resources.Theme theme) {
        return res.getDrawable(id, theme);
    }
}
