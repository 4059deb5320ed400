/*
 * Shows a popup with a title and a clickable list of labels, each paired with an integer id. The
 * content view is built by generateCustomView, and setLabelList then fills the title and the list
 * through initView, which needs that view to exist already. Tapping a row passes its label and id
 * to the registered OnSelectListener and closes the popup.
 */
package cn.zalvanix.kqt.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.adapter.WindowLabelAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class ArticlePopWindow extends GzzPopupWindow implements PopupWindow.OnDismissListener {
    private View mInflate;
    private RecyclerView mRecyclerView;
    private TextView mArticleTitle;
    private OnSelectListener mListener;
    /**
     * Holds the labels from the last setLabelList call, returned as is by getLabelList.
     */
    private ArrayList<String> mList;

    public ArticlePopWindow(Context context) {
        super(context);
    }

    @Override
    protected View generateCustomView(Context context) {
        mInflate = LayoutInflater.from(context).inflate(R.layout.article_pop_layout, null, false);
        setAnimationStyle(R.style.AnimationRightFade);
        return mInflate;
    }

    /**
     * The labels and ids lists run in parallel, so ids needs an entry at every label position.
     */
    private void initView(final ArrayList<String> labels, final ArrayList<Integer> ids, String title) {

        mRecyclerView = mInflate.findViewById(R.id.recycler_view);
        mArticleTitle = mInflate.findViewById(R.id.article_title);
        mArticleTitle.setText(title);
        WindowLabelAdapter adapter = new WindowLabelAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setNewData(labels);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The same position indexes both lists, so tapping row 2 reports labels.get(2)
                // with ids.get(2), and a listener must be set before any tap.
                mListener.onSelect(labels.get(position), ids.get(position));
                dismiss();
            }
        });
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mListener = listener;
    }

    public void setLabelList(ArrayList<String> labels, ArrayList<Integer> ids, String title) {
        mList = labels;
        initView(labels, ids, title);
    }

    public ArrayList<String> getLabelList() {
        return mList;
    }

    @Override
    public void onDismiss() {

    }

    public interface OnSelectListener {
        /**
         * 条目被选择
         */
        void onSelect(String item, int item_id);
    }
}
