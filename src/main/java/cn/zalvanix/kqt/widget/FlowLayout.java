package cn.zalvanix.kqt.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.zalvanix.kqt.adapter.FlowLayoutAdapter;

/**
 * Lays its adapter's items out left to right, wrapping to a new line when the next item does not
 * fit; the spacings are in pixels.
 */
public class FlowLayout extends ViewGroup {

    private float mHorizontalSpacing;
    private float mVerticalSpacing;
    private FlowLayoutAdapter mAdapter;

    public FlowLayout(Context context, float horizontalSpacing, float verticalSpacing) {
        super(context);
        mHorizontalSpacing = horizontalSpacing;
        mVerticalSpacing = verticalSpacing;
    }

    /**
     * Shows the adapter's items, and shows them again whenever the adapter's data changes.
     */
    public void setAdapter(FlowLayoutAdapter adapter) {
        mAdapter = adapter;
        mAdapter.setOnDataChangedListener(this::refresh);
        refresh();
    }

    private void refresh() {
        removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            addView(mAdapter.getView(this, i));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }
        int height = placeChildren(width, false) + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        placeChildren(r - l, true);
    }

    /**
     * Walks the lines for the given width, laying the children out when layout is true, and
     * returns the bottom of the last line.
     */
    private int placeChildren(int width, boolean layout) {
        int right = width - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // An item that does not fit starts a new line, unless it is the first of its line.
            if (x + childWidth > right && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += lineHeight + (int) mVerticalSpacing;
                lineHeight = 0;
            }
            if (layout) {
                child.layout(x, y, x + childWidth, y + childHeight);
            }
            x += childWidth + (int) mHorizontalSpacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        return y + lineHeight;
    }
}
