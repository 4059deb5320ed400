package cn.zalvanix.kqt.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.zalvanix.kqt.bean.AZItemEntity;

import java.util.List;

/**
 * Adapter over entries sorted by their sort letters, so that entries of one letter are contiguous;
 * AZTitleDecoration reads the letters from here.
 */
public abstract class AZBaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<AZItemEntity<T>> mDataList;

    public AZBaseAdapter(List<AZItemEntity<T>> dataList) {
        mDataList = dataList;
    }

    public String getSortLetters(int position) {
        return mDataList.get(position).getSortLetters();
    }

    /**
     * Position of the first entry with these sort letters, or -1 when there is none.
     */
    public int getSortLettersFirstPosition(String letters) {
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).getSortLetters().equals(letters)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
