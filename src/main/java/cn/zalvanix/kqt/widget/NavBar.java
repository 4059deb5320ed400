/*
 * Vertical index bar drawn as a rounded strip at the right edge, with one row per entry of a
 * string-array resource. Attributes are read once in the constructor, and onMeasure fits
 * mSlideBarRect to the view. onDraw paints the background and all entries, then repaints the
 * chosen entry in the selection color and size. Touches are mapped to a row index stored in
 * choose, which is pushed to the listener and to the TextView given by setTextView before a
 * redraw. Lifting or cancelling clears choose.
 */
package cn.zalvanix.kqt.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.utils.TextDrawUtils;

import java.util.Arrays;
import java.util.List;

public class NavBar extends View {

    /**
     * Index of the touched row, or -1 when no row is selected; drawSelect skips drawing at -1.
     */
    private int choose = -1;
    private Paint mPaint;
    private TextView tv;

    private List<String> mLetters;
    public onTouchCharacterListener listener;//接口
    //背景颜色
    private int mBackgroundColor;
    //滑动列表 内边距
    private int mBarPadding;
    //滑动列表 宽度
    private int mBarWidth;
    //列表 文字颜色
    private int mTextColor;
    //列表 item 内边距
    private int mContentPadding;
    //列表 文字 大小
    private int mTextSize;
    //列表 选中的 文字大小
    private int mSelectTextSize;
    //列表 选中的 文字颜色
    private int mSelectTextColor;

    private TextPaint mTextPaint;

    /**
     * Created and sized in onMeasure, so drawing relies on a measure pass having run first.
     */
    private RectF mSlideBarRect;

    /**
     * A bar made in code takes the default attributes.
     */
    public NavBar(Context context) {
        this(context, null);
    }

    public NavBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttribute(attrs, defStyleAttr);
        initData();
    }

    /**
     * 设置属性文件
     */
    private void initAttribute(AttributeSet attrs, int defStyleAttr) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.AZSideBarView, defStyleAttr, 0);

        // Default background is fully transparent.
        mBackgroundColor = array.getColor(R.styleable.AZSideBarView_azBackgroundColor, Color.parseColor("#00000000"));
        mBarPadding = array.getDimensionPixelOffset(R.styleable.AZSideBarView_azBarPadding, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));

        mSelectTextColor = array.getColor(R.styleable.AZSideBarView_azSelectTextColor, Color.parseColor("#6CBEFF"));
        mSelectTextSize = array.getDimensionPixelOffset(R.styleable.AZSideBarView_azSelectTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));

        mTextColor = array.getColor(R.styleable.AZSideBarView_azTextColor, Color.parseColor("#FFFFFFFF"));
        mContentPadding = array.getDimensionPixelOffset(R.styleable.AZSideBarView_azContentPadding, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
        mTextSize = array.getDimensionPixelOffset(R.styleable.AZSideBarView_azTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mBarWidth = array.getDimensionPixelOffset(R.styleable.AZSideBarView_azBarWidth, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics()));

        // A bar width of 0 falls back to twice the text size; for a 36px text size the bar becomes
        // 72px wide.
        if (mBarWidth == 0) {
            mBarWidth = mTextSize * 2;
        }
        array.recycle();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        String[] slideBarValues = getContext().getResources().getStringArray(R.array.slide_bar_value_list);
        mLetters = Arrays.asList(slideBarValues);
        mTextPaint = new TextPaint();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    /**
     * 绘制
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawText(canvas);
        // The selected entry is drawn after the others so it is painted over its normal-size copy.
        drawSelect(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mSlideBarRect == null) {
            mSlideBarRect = new RectF();
        }
        if (mBarWidth == 0) {
            mBarWidth = mTextSize * 2;
        }
        // Right-aligns the strip inside the padding: for a 100x500 view with a 75px bar and 10px
        // padding, the rect is left 15, top 10, right 90, bottom 490.
        float left = getMeasuredWidth() - mBarWidth - mBarPadding;
        float top = mBarPadding;
        float right = getMeasuredWidth() - mBarPadding;
        float bottom = getMeasuredHeight() - mBarPadding;
        mSlideBarRect.set(left, top, right, bottom);
    }

    private void drawText(Canvas canvas) {

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mBackgroundColor);
        // A corner radius of half the bar width gives the strip fully rounded ends when it is
        // taller than wide.
        canvas.drawRoundRect(mSlideBarRect, mBarWidth / 2.0F, mBarWidth / 2.0F, mPaint);

        // Splits the height inside the content padding evenly: a 480px strip with no content
        // padding and 24 entries gives 20px rows, so row 3 is centered 70px below the top.
        float itemHeight = (mSlideBarRect.bottom - mSlideBarRect.top - (mContentPadding * 2)) / mLetters.size();
        for (int i = 0; i < mLetters.size(); i++) {
            float itemTop = mSlideBarRect.top + mContentPadding + i * itemHeight;
            float itemCenterY = itemTop + itemHeight / 2;
            // The baseline is derived from the row center so each entry sits vertically centered
            // in its row.
            float baseLine = TextDrawUtils.getTextBaseLineByCenter(itemCenterY, mTextPaint, mTextSize);
            mTextPaint.setColor(mTextColor);
            mTextPaint.setTextSize(mTextSize);
            mTextPaint.setAntiAlias(true);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            float itemCenterX = mSlideBarRect.left + (mSlideBarRect.right - mSlideBarRect.left) / 2;
            canvas.drawText(mLetters.get(i), itemCenterX, baseLine, mTextPaint);
        }
    }

    /**
     * 绘制选中的文字
     */
    private void drawSelect(Canvas canvas) {
        if (choose != -1) {
            mTextPaint.setColor(mSelectTextColor);
            mTextPaint.setTextSize(mSelectTextSize);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            float itemHeight = (mSlideBarRect.bottom - mSlideBarRect.top - (mContentPadding * 2)) / mLetters.size();
            float itemTop = mSlideBarRect.top + mContentPadding + choose * itemHeight;
            float itemCenterY = itemTop + itemHeight / 2;
            float textBaseLine = TextDrawUtils.getTextBaseLineByCenter(itemCenterY, mTextPaint, mTextSize);
            float itemCenterX = mSlideBarRect.left + (mSlideBarRect.right - mSlideBarRect.left) / 2;
            canvas.drawText(mLetters.get(choose), itemCenterX, textBaseLine, mTextPaint);
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        // Maps y across the full view height, not the strip: y 250 in a 500px view with 24 entries
        // gives row 12. Touches dragged above or below the view are clamped to the first or last
        // row.
        int c = (int) (y / getHeight() * mLetters.size());
        if (c >= mLetters.size()) {
            c = mLetters.size() - 1;
        } else if (c < 0) {
            c = 0;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                choose = c;
                // setTextView must have been called before any touch arrives, since tv is used on
                // every event.
                tv.setVisibility(View.GONE);
                tv.setText(mLetters.get(choose));
                if (listener != null && mLetters != null) {
                    listener.touchCharacterListener(mLetters.get(choose));
                }
                invalidate();
                break;
            // Up, cancel and any other action clear the selection and redraw without notifying the
            // listener.
            default:
                choose = -1;
                tv.setVisibility(View.GONE);
                invalidate();
                break;
        }
        // Returning true consumes the whole gesture. Because dispatchTouchEvent is overridden
        // without calling super, any OnTouchListener or onTouchEvent on this view is bypassed.
        return true;
    }

    public interface onTouchCharacterListener {
        void touchCharacterListener(String indexStr);
    }

    public void setListener(onTouchCharacterListener listener) {
        this.listener = listener;
    }


    public void setTextView(TextView mTextDialog) {
        this.tv = mTextDialog;
    }
}
