// Stand-in for androidx.recyclerview's LinearLayoutManager: items in one vertical or horizontal
// line; the stand-in RecyclerView does the measuring and placing from these settings.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    private final int mOrientation;
    private final boolean mReverseLayout;
    private final boolean mStackFromEnd;

    public LinearLayoutManager(Context context) {
        this(context, RecyclerView.VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        mOrientation = orientation;
        mReverseLayout = reverseLayout;
        mStackFromEnd = false;
    }

    /** Used when a layout names this class in app:layoutManager. */
    public LinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        mOrientation = intAttr(attrs, "orientation", RecyclerView.VERTICAL);
        mReverseLayout = booleanAttr(attrs, "reverseLayout");
        mStackFromEnd = booleanAttr(attrs, "stackFromEnd");
    }

    @Override
    int orientation() {
        return mOrientation;
    }

    @Override
    boolean reverseLayout() {
        return mReverseLayout;
    }

    @Override
    boolean stackFromEnd() {
        return mStackFromEnd;
    }

    /** Scrolls so that the item at {@code position} starts {@code offset} pixels from the list's start. */
    public void scrollToPositionWithOffset(int position, int offset) {
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(position, offset, false);
        }
    }
}
