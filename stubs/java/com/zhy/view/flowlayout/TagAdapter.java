// Stand-in for hongyang's TagAdapter (com.zhy.view.flowlayout): the items of a TagFlowLayout and the
// view that shows each of them.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /** Makes the view of one tag; the layout adds it itself. */
    public abstract View getView(FlowLayout parent, int position, T t);
}
