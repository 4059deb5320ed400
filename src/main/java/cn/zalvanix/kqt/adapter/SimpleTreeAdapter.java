/*
 * Draws the rows of a tree list on top of TreeListViewAdapter. getConvertView inflates or reuses
 * an item_tree row, then shows either the node's icon or a checkbox, shades leaf rows, and ties
 * the checkbox to the node's checked state. Both constructors pass their arguments to the base
 * adapter and keep the context for color lookups.
 */
package cn.zalvanix.kqt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.tree.adapter.TreeListViewAdapter;
import cn.zalvanix.kqt.tree.bean.Node;

import java.util.List;

/**
 * ListView的适配器
 */
public class SimpleTreeAdapter extends TreeListViewAdapter {

    private Context mContext;

    public SimpleTreeAdapter(ListView mTree, Context context, List<Node> datas, int defaultExpandLevel, int
            iconExpand, int iconNoExpand) {
        super(mTree, context, datas, defaultExpandLevel, iconExpand, iconNoExpand);
        mContext = context;
    }

    public SimpleTreeAdapter(ListView mTree, Context context, List<Node> datas, int defaultExpandLevel) {
        super(mTree, context, datas, defaultExpandLevel);
        mContext = context;
    }

    @Override
    public View getConvertView(final Node node, int position, View convertView, ViewGroup parent) {
        // Uses the view-holder pattern: a new row looks up its four views once and stores them in
        // its tag, and a reused row takes them back from the tag.
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_tree, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.cb = convertView.findViewById(R.id.cb_select_tree);
            viewHolder.label = convertView.findViewById(R.id.id_tree_label);
            viewHolder.icon = convertView.findViewById(R.id.tree_icon);
            viewHolder.mLayout = convertView.findViewById(R.id.item_rl);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // An icon value of -1 means the node has no icon, so the checkbox takes its place;
        // otherwise the icon is shown and the checkbox is hidden.
        if (node.getIcon() == -1) {
            viewHolder.icon.setVisibility(View.GONE);
            viewHolder.cb.setVisibility(View.VISIBLE);
        } else {
            viewHolder.cb.setVisibility(View.GONE);
            viewHolder.icon.setVisibility(View.VISIBLE);
            viewHolder.icon.setImageResource(node.getIcon());
        }
        if(node.isLeaf()){
            viewHolder.mLayout.setBackgroundColor(mContext.getResources().getColor(R.color.backHint2));
        }else{
            viewHolder.mLayout.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
        }
        // The listener is replaced on every bind so that it refers to this row's node; a click
        // passes the checkbox's new state to setChecked.
        viewHolder.cb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                setChecked(node, viewHolder.cb.isChecked());
            }
        });
        // The box is set from the node after the listener is attached. Calling setChecked on a
        // CheckBox does not fire its click listener, so this step does not call back into
        // setChecked.
        if (node.isChecked()) {
            viewHolder.cb.setChecked(true);
        } else {
            viewHolder.cb.setChecked(false);
        }

        viewHolder.label.setText(node.getName());

        return convertView;
    }

    private final class ViewHolder {

        private CheckBox cb;

        private TextView label;

        private ImageView icon;

        private RelativeLayout mLayout;
    }

}
