// Stand-in for androidx.drawerlayout's DrawerLayout: only the type, which ImmersionBar tests the
// content view against when it fits the bars. The project has no drawer.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    public DrawerLayout(Context context) {
        super(context);
    }
}
