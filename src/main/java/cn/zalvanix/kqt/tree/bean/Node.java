package cn.zalvanix.kqt.tree.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of a tree list: it names its parent by id (null for a top-level node); parent, children
 * and level are filled in by TreeListViewAdapter.
 */
public class Node {

    private String id;
    private String pId;
    private String name;
    /**
     * Depth in the tree, 0 for a top-level node.
     */
    private int level;
    private boolean isExpand;
    private boolean isChecked;
    /**
     * Drawable of the expand state, or -1 when the node shows a checkbox instead.
     */
    private int icon = -1;
    private Node parent;
    private List<Node> children = new ArrayList<>();

    public Node(String id, String pId, String name) {
        this.id = id;
        this.pId = pId;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getpId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public Node getParent() {
        return parent;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    public List<Node> getChildren() {
        return children;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    @Override
    public String toString() {
        return name;
    }
}
