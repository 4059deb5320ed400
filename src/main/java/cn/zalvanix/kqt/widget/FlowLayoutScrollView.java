/*
 * Scroll container that builds its own FlowLayout child from the spacing attributes in its XML and
 * forwards an adapter to it, so the content scrolls vertically when it overflows.
 */
package cn.zalvanix.kqt.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.adapter.FlowLayoutAdapter;

public class FlowLayoutScrollView extends ScrollView {

    private Context context;
    private FlowLayout flowLayout;


    public FlowLayoutScrollView(Context context) {
        this(context, null);

    }

    public FlowLayoutScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // 去掉边缘阴影
        setOverScrollMode(OVER_SCROLL_NEVER);
        setScrollBarStyle(SCROLLBARS_OUTSIDE_OVERLAY);
        //引入自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        // Both spacings default to 0 when the attribute is absent, and are read as dimensions
        // converted to pixels.
        float horizontal_spacing = typedArray.getDimension(R.styleable.FlowLayout_flTagSpacing, 0);
        float vertical_spacing = typedArray.getDimension(R.styleable.FlowLayout_flLineSpacing, 0);
        typedArray.recycle();
        flowLayout = new FlowLayout(context, horizontal_spacing, vertical_spacing);
        // ScrollView accepts one direct child, so content is supplied through setAdapter or
        // getFlowLayout instead of further addView calls.
        addView(flowLayout);
    }

    public void setAdapter(FlowLayoutAdapter adapter) {
        flowLayout.setAdapter(adapter);
    }

    public FlowLayout getFlowLayout() {
        return this.flowLayout;
    }
}
