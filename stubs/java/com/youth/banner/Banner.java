// Stand-in for youth Banner 1.4's Banner: shows one page per image (a view from the image loader)
// with a row of indicator dots, one page at a time, and moves to the next page every delay time
// while auto-play runs.
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages change only on the auto-play timer, because this stub stacks the pages in a plain
 * FrameLayout and shows one at a time, so the user cannot swipe between them. In youth Banner the
 * pages sit in a ViewPager, which the user can swipe.
 */
public class Banner extends FrameLayout {

    /** Indicator gravities as setIndicatorGravity takes them: 5 left, 6 centre, 7 right. */
    private static final int INDICATOR_LEFT = 5;
    private static final int INDICATOR_RIGHT = 7;

    private final FrameLayout mPages;
    private final LinearLayout mIndicator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ImageLoaderInterface mImageLoader;
    private List<?> mImages = new ArrayList<>();
    private int mDelayTime = 2000;
    private int mCurrent;

    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            if (mPages.getChildCount() > 1) {
                showPage((mCurrent + 1) % mPages.getChildCount());
                mHandler.postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPages = new FrameLayout(context);
        addView(mPages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        addView(mIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        int horizontal = type == INDICATOR_LEFT ? Gravity.LEFT
                : type == INDICATOR_RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) mIndicator.getLayoutParams()).gravity = Gravity.BOTTOM | horizontal;
        mIndicator.requestLayout();
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        mImages = imageUrls;
        return this;
    }

    /** Builds one page and one dot per image, shows the first page and starts auto-play. */
    @SuppressWarnings("unchecked")
    public Banner start() {
        mPages.removeAllViews();
        mIndicator.removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (Object path : mImages) {
            View page = mImageLoader.createImageView(getContext());
            mPages.addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mImageLoader.displayImage(getContext(), path, page);
            View dot = new View(getContext());
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            dot.setBackground(circle);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (6 * density), (int) (6 * density));
            lp.setMargins((int) (3 * density), 0, (int) (3 * density), (int) (10 * density));
            mIndicator.addView(dot, lp);
        }
        showPage(0);
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        mHandler.removeCallbacks(mNextPage);
        mHandler.postDelayed(mNextPage, mDelayTime);
    }

    public void stopAutoPlay() {
        mHandler.removeCallbacks(mNextPage);
    }

    private void showPage(int position) {
        mCurrent = position;
        for (int i = 0; i < mPages.getChildCount(); i++) {
            mPages.getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
            ((GradientDrawable) mIndicator.getChildAt(i).getBackground())
                    .setColor(i == position ? 0xFFFFFFFF : 0x88FFFFFF);
        }
    }
}
