/*
 * Groups rows by the adapter's sort letters. getItemOffsets reserves a band above each row that
 * starts a group, and onDraw paints the background and letters into that space beneath the
 * children. Both ask isFirstInGroup, which compares a row's letters with those of the previous
 * row. The band height, inset, text size and colours come from a TitleAttributes built once from a
 * Context.
 */
package cn.zalvanix.kqt.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.zalvanix.kqt.adapter.AZBaseAdapter;
import cn.zalvanix.kqt.utils.DensityUtil;
import cn.zalvanix.kqt.utils.TextDrawUtils;

/**
 * Draws the A-Z letter header above the first row of each letter group of an AZBaseAdapter. Other
 * adapters (such as the empty list) get no headers.
 */
public class AZTitleDecoration extends RecyclerView.ItemDecoration {

    private TitleAttributes mTitleAttributes;
    private Paint mBackgroundPaint;
    private TextPaint mTextPaint;

    public AZTitleDecoration(TitleAttributes attributes) {
        mTitleAttributes = attributes;
        mBackgroundPaint = new Paint();
        mBackgroundPaint.setColor(attributes.mBackgroundColor);
        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(attributes.mTextColor);
        mTextPaint.setTextSize(attributes.mTextSize);
    }

    /**
     * A position of -1, for a view no longer in the adapter, gets no offset.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Room for the header above the first row of a group.
        if (isFirstInGroup(parent, parent.getChildAdapterPosition(view))) {
            outRect.set(0, mTitleAttributes.mItemTitleHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The band spans the width inside the list's horizontal padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Only attached children are checked, so a group whose first row has scrolled off shows no
        // header.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (isFirstInGroup(parent, position)) {
                // The band fills the space getItemOffsets reserved just above the child; for
                // example, a child top of 200 with a height of 72 gives a band from 128 to 200.
                int bottom = child.getTop();
                int top = bottom - mTitleAttributes.mItemTitleHeight;
                c.drawRect(left, top, right, bottom, mBackgroundPaint);
                // The baseline is chosen so that the letters sit vertically centred in the band,
                // here at 164 in that example.
                float baseLine = TextDrawUtils.getTextBaseLineByCenter((top + bottom) / 2f, mTextPaint, mTitleAttributes.mTextSize);
                // isFirstInGroup returned true only when the adapter is an AZBaseAdapter, so this
                // cast holds.
                String letters = ((AZBaseAdapter<?, ?>) parent.getAdapter()).getSortLetters(position);
                c.drawText(letters, left + mTitleAttributes.mTextPadding, baseLine, mTextPaint);
            }
        }
    }

    /**
     * True for the first position and for each position whose letters differ from the previous one.
     */
    private boolean isFirstInGroup(RecyclerView parent, int position) {
        if (!(parent.getAdapter() instanceof AZBaseAdapter) || position < 0) {
            return false;
        }
        AZBaseAdapter<?, ?> adapter = (AZBaseAdapter<?, ?>) parent.getAdapter();
        // For example, the letters A, A, B at positions 0 to 2 make positions 0 and 2 start
        // groups.
        return position == 0 || !adapter.getSortLetters(position).equals(adapter.getSortLetters(position - 1));
    }

    /**
     * Header look: 24dp high, 16dp text inset, 14sp grey text on a light grey band.
     */
    public static class TitleAttributes {
        int mItemTitleHeight;
        int mTextPadding;
        int mTextSize;
        int mTextColor;
        int mBackgroundColor;

        public TitleAttributes(Context context) {
            mItemTitleHeight = DensityUtil.dip2px(context, 24);
            mTextPadding = DensityUtil.dip2px(context, 16);
            // Converting sp to pixels makes the header text follow the user's font-size setting.
            mTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
            mTextColor = Color.parseColor("#999999");
            mBackgroundColor = Color.parseColor("#F2F2F2");
        }
    }
}
