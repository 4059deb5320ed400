package cn.zalvanix.kqt.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;

import java.util.List;

/**
 * Adapter of the app's FlowLayout: the subclass picks each item's layout, binds it and handles its
 * click. add and remove change the given list itself and redraw the layout.
 */
public abstract class FlowLayoutAdapter<T> {

    private List<T> mDataList;
    private OnDataChangedListener mListener;

    public FlowLayoutAdapter(List<T> dataList) {
        mDataList = dataList;
    }

    public abstract int getItemLayoutID(int position, T item);

    public abstract void bindDataToView(ViewHolder holder, int position, T item);

    public abstract void onItemClick(int position, T item);

    public int getCount() {
        return mDataList.size();
    }

    /**
     * Inflates and binds the item at this position; a click on it goes to onItemClick.
     */
    public View getView(ViewGroup parent, final int position) {
        final T item = mDataList.get(position);
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutID(position, item), parent, false);
        bindDataToView(new ViewHolder(view), position, item);
        view.setOnClickListener(v -> onItemClick(position, item));
        return view;
    }

    public void add(T item) {
        mDataList.add(item);
        notifyDataChanged();
    }

    public void remove(int position) {
        mDataList.remove(position);
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        if (mListener != null) {
            mListener.onChanged();
        }
    }

    /**
     * Set by the FlowLayout the adapter is given to.
     */
    public void setOnDataChangedListener(OnDataChangedListener listener) {
        mListener = listener;
    }

    public interface OnDataChangedListener {
        void onChanged();
    }

    /**
     * Wraps one item view.
     */
    public static class ViewHolder {
        private View mItemView;

        public ViewHolder(View itemView) {
            mItemView = itemView;
        }

        public void setText(@IdRes int viewId, String text) {
            ((TextView) mItemView.findViewById(viewId)).setText(text);
        }
    }
}
