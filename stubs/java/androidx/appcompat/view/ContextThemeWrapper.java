/*
 * Stand-in for androidx.appcompat's ContextThemeWrapper, as Glide loads a drawable in a given
 * theme: the framework's ContextThemeWrapper.
 */
package androidx.appcompat.view;

import android.content.Context;
import android.content.res.Resources;

public class ContextThemeWrapper extends android.view.ContextThemeWrapper {

    public ContextThemeWrapper(Context base, Resources.Theme theme) {
        super(base, theme);
    }
}
