package cn.zalvanix.kqt.tree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import cn.zalvanix.kqt.tree.bean.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter over a tree given as a flat list of nodes. It links the nodes by parent id,
 * shows the top-level nodes and the children of expanded nodes, indented by level, and a tap on an
 * inner node expands or collapses it. Leaves show a checkbox; without icons every node does.
 */
public abstract class TreeListViewAdapter extends BaseAdapter {

    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * Every node, parents before their children.
     */
    protected List<Node> mAllNodes;
    protected List<Node> mVisibleNodes;
    private int mIconExpand;
    private int mIconNoExpand;

    /**
     * Nodes above defaultExpandLevel start expanded; e.g. 1 shows the top-level nodes open.
     */
    public TreeListViewAdapter(ListView tree, Context context, List<Node> datas, int defaultExpandLevel,
                               int iconExpand, int iconNoExpand) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mIconExpand = iconExpand;
        mIconNoExpand = iconNoExpand;
        mAllNodes = new ArrayList<>();
        for (Node node : datas) {
            for (Node child : datas) {
                if (node.getId().equals(child.getpId())) {
                    node.getChildren().add(child);
                    child.setParent(node);
                }
            }
        }
        for (Node node : datas) {
            if (node.getParent() == null) {
                addNode(node, 0, defaultExpandLevel);
            }
        }
        mVisibleNodes = filterVisibleNodes();
        tree.setOnItemClickListener((parent, view, position, id) -> expandOrCollapse(position));
    }

    public TreeListViewAdapter(ListView tree, Context context, List<Node> datas, int defaultExpandLevel) {
        this(tree, context, datas, defaultExpandLevel, -1, -1);
    }

    private void addNode(Node node, int level, int defaultExpandLevel) {
        node.setLevel(level);
        node.setExpand(level < defaultExpandLevel);
        setIcon(node);
        mAllNodes.add(node);
        for (Node child : node.getChildren()) {
            addNode(child, level + 1, defaultExpandLevel);
        }
    }

    private void setIcon(Node node) {
        if (node.isLeaf()) {
            node.setIcon(-1);
        } else {
            node.setIcon(node.isExpand() ? mIconExpand : mIconNoExpand);
        }
    }

    private List<Node> filterVisibleNodes() {
        List<Node> result = new ArrayList<>();
        for (Node node : mAllNodes) {
            if (isVisible(node)) {
                result.add(node);
            }
        }
        return result;
    }

    private boolean isVisible(Node node) {
        Node parent = node.getParent();
        return parent == null || (parent.isExpand() && isVisible(parent));
    }

    /**
     * Expands or collapses the inner node shown at this position; a leaf stays as it is.
     */
    public void expandOrCollapse(int position) {
        Node node = mVisibleNodes.get(position);
        if (!node.isLeaf()) {
            node.setExpand(!node.isExpand());
            setIcon(node);
            mVisibleNodes = filterVisibleNodes();
            notifyDataSetChanged();
        }
    }

    /**
     * Checks or unchecks the node together with all its descendants.
     */
    public void setChecked(Node node, boolean checked) {
        setCheckedTree(node, checked);
        notifyDataSetChanged();
    }

    private void setCheckedTree(Node node, boolean checked) {
        node.setChecked(checked);
        for (Node child : node.getChildren()) {
            setCheckedTree(child, checked);
        }
    }

    public List<Node> getAllNodes() {
        return mAllNodes;
    }

    @Override
    public int getCount() {
        return mVisibleNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return mVisibleNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Node node = mVisibleNodes.get(position);
        convertView = getConvertView(node, position, convertView, parent);
        // Indent 30px per level.
        convertView.setPadding(node.getLevel() * 30, 3, 3, 3);
        return convertView;
    }

    public abstract View getConvertView(Node node, int position, View convertView, ViewGroup parent);
}
