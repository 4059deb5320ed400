// Stand-in for androidx.recyclerview's GridLayoutManager: items in rows (or columns) of
// spanCount equal cells; the stand-in RecyclerView does the measuring and placing.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;

public class GridLayoutManager extends LinearLayoutManager {

    private final int mSpanCount;

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        mSpanCount = spanCount;
    }

    /** Used when a layout names this class in app:layoutManager (with app:spanCount). */
    public GridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mSpanCount = intAttr(attrs, "spanCount", 1);
    }

    @Override
    int spanCount() {
        return mSpanCount;
    }
}
