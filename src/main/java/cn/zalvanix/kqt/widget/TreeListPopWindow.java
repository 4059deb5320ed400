/*
 * The base constructor runs generateCustomView, which inflates the panel, sets the side animation
 * and wires the confirm button. setLabelList then sets the title and builds the adapter over the
 * given nodes. On confirm, the checked nodes are collected, unchecked and redrawn before the
 * listener and dismiss.
 */
package cn.zalvanix.kqt.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.adapter.SimpleTreeAdapter;
import cn.zalvanix.kqt.tree.bean.Node;

import java.util.ArrayList;

/**
 * Right-hand popup showing a label tree with checkboxes on its leaves; the confirm button reports
 * the checked nodes, clears the checks and closes. setLabelList must be called before showing.
 */
public class TreeListPopWindow extends GzzPopupWindow {

    /**
     * Assigned during the super constructor; it has no initializer, which would otherwise run
     * afterwards and reset it to null.
     */
    private View mInflate;
    private SimpleTreeAdapter mAdapter;
    private OnSelectListener mListener;

    public TreeListPopWindow(Activity activity) {
        super(activity);
    }

    @Override
    protected View generateCustomView(Context context) {
        mInflate = LayoutInflater.from(context).inflate(R.layout.popup_tree_list, null, false);
        setAnimationStyle(R.style.AnimationRightFade);
        mInflate.findViewById(R.id.tree_confirm).setOnClickListener(v -> confirm());
        return mInflate;
    }

    /**
     * The tree starts with every node collapsed.
     */
    public void setLabelList(ArrayList<Node> nodes, String title) {
        TextView titleTv = mInflate.findViewById(R.id.tree_title);
        titleTv.setText(title);
        ListView listView = mInflate.findViewById(R.id.tree_list);
        mAdapter = new SimpleTreeAdapter(listView, mContext, nodes, 0,
                android.R.drawable.arrow_up_float, android.R.drawable.arrow_down_float);
        listView.setAdapter(mAdapter);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mListener = listener;
    }

    private void confirm() {
        ArrayList<Node> checked = new ArrayList<>();
        for (Node node : mAdapter.getAllNodes()) {
            if (node.isChecked()) {
                checked.add(node);
                // Clearing the checks means the next opening starts with none ticked, and the
                // nodes handed to the listener are already unchecked.
                node.setChecked(false);
            }
        }
        // Redraws the list so the cleared boxes show.
        mAdapter.notifyDataSetChanged();
        if (mListener != null) {
            mListener.onSelect(checked);
        }
        // Dismisses after the listener runs, whether or not one is set.
        dismiss();
    }

    public interface OnSelectListener {
        /**
         * 选中的节点
         */
        void onSelect(ArrayList<Node> data);
    }
}
