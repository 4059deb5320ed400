/*
 * Label picker: a flow layout starts with four fixed tags, and tapping a tag removes it. A tree
 * popup, filled from mTreeData, returns the selected nodes, and their names are appended to the
 * same adapter. In initLabel() the order matters: initDatas() must fill mTreeData before
 * setLabelList, and the adapter must exist before the select listener is set, because that
 * listener adds to it.
 */
package cn.zalvanix.kqt.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.adapter.FlowLayoutAdapter;
import cn.zalvanix.kqt.base.BaseActivity;
import cn.zalvanix.kqt.tree.bean.Node;
import cn.zalvanix.kqt.widget.FlowLayoutScrollView;
import cn.zalvanix.kqt.widget.TreeListPopWindow;

import java.util.ArrayList;

// 【SUMMMARY】选择标签（Activity）
public class SelectLabelActivity extends BaseActivity {
  // 【SUMMMARY】声明
  @BindView(R.id.iv_title_return) ImageView mIvTitleReturn;
  /**
   * Set by the view binder, like the other view fields.
   */
  @BindView(R.id.tv_title) TextView mTvTitle;
  @BindView(R.id.select_label_fsv) FlowLayoutScrollView mSelectLabelFsv;

  /**
   * Shared by the item click, which removes a label, and the popup listener, which adds labels.
   */
  private FlowLayoutAdapter<String> mFlowLayoutAdapter;

  // 【SUMMMARY】声明（树形结构）
  protected ArrayList<Node> mTreeData;
  /**
   * Created once in initLabel(); showRight() on this popup is the only way to add labels.
   */
  private TreeListPopWindow mTreeListPop;

  @Override
  public int bindLayout() {
    return R.layout.activity_select_label;
  }

  // 【SUMMMARY】配置【选择标签】
  @Override
  public void init() {
    // The title bar shows the return arrow, whose click calls finish().
    mIvTitleReturn.setVisibility(View.VISIBLE);
    mTvTitle.setText("选择标签");
    initLabel();
  }

  // 【SUMMMARY】配置【选择标签】
  private void initLabel() {
    // 【SUMMMARY】设置树形结构
    initDatas();
    // 【SUMMMARY】实例【流式布局适配器】
    mFlowLayoutAdapter = new FlowLayoutAdapter<String>(getListData()) {
      // Every item uses the same delete-style layout, whatever its position or text.
      @Override
      public int getItemLayoutID(int i, String s) {
        // 【SUMMMARY】流式布局适配器中的布局的选择（删除布局）
        return R.layout.item_del_layout;
      }

      @Override
      public void bindDataToView(ViewHolder viewHolder, int i, String s) {
        // Puts the label text into label_tv inside the item layout.
        viewHolder.setText(R.id.label_tv, s);
      }

      // 【SUMMMARY】点击
      @Override
      public void onItemClick(int i, String s) {
        // 【SUMMMARY】移除
        remove(i);
      }
    };
    // 【SUMMMARY】设置标签【流式布局适配器】
    mSelectLabelFsv.setAdapter(mFlowLayoutAdapter);
    // 【SUMMMARY】实例【标签选择树形布局】
    mTreeListPop = new TreeListPopWindow(SelectLabelActivity.this);
    // 【SUMMMARY】设置标签【标签选择树形布局】
    mTreeListPop.setLabelList(mTreeData, "请选择标签");

    // 【SUMMMARY】弹窗监听
    PopWindowListener();
  }

  // 【SUMMMARY】弹窗监听
  private void PopWindowListener() {
    // A null check guards against a call made before initLabel() has created the popup.
    if (mTreeListPop != null) {
      mTreeListPop.setOnSelectListener(new TreeListPopWindow.OnSelectListener() {
        @Override
        public void onSelect(ArrayList<Node> data) {
          // Names are appended in the order the popup returns the nodes.
          for (Node node : data) {
            mFlowLayoutAdapter.add(node.getName());
          }
          System.out.println(data);
        }
      });
    }
  }

  // 【SUMMMARY】【选择标签】下一步、选择标签、返回键的单击事件
  @OnClick({R.id.select_btn_next, R.id.iv_select_label, R.id.iv_title_return})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      // The next button is wired, but no action runs for it.
      case R.id.select_btn_next:
        break;
      case R.id.iv_select_label:
        if (mTreeListPop != null) {
          // The popup is shown only if it has been created.
          mTreeListPop.showRight();
        }
        break;
      case R.id.iv_title_return:
        finish();
        break;
      default:
        break;
    }
  }

  // 【SUMMMARY】数据
  private ArrayList<String> getListData() {
    // A new list is built on each call; these four strings are the adapter's starting labels.
    ArrayList<String> data = new ArrayList<>();
    data.add("#最新房源#");
    data.add("#北京二手房#");
    data.add("#房价#");
    data.add("#三居室南北向#");
    return data;
  }

  // 【SUMMMARY】树形结构
  private void initDatas() {
    // Each call replaces the list with a new one; root entries pass null as their second argument.
    mTreeData = new ArrayList<>();
    mTreeData.add(new Node("1", null, "房产"));
    mTreeData.add(new Node("101", "1", "北京房产"));
    mTreeData.add(new Node("102", "1", "哈尔滨房产"));
    mTreeData.add(new Node("103", "1", "哈尔滨二手房"));
    mTreeData.add(new Node("104", "1", "哈尔滨房价"));
    mTreeData.add(new Node("105", "1", "沈阳房产"));

    mTreeData.add(new Node("2", null, "母婴"));
    mTreeData.add(new Node("201", "2", "奶瓶"));
    mTreeData.add(new Node("202", "2", "奶嘴"));
    mTreeData.add(new Node("203", "2", "喂药器"));
    mTreeData.add(new Node("204", "2", "婴儿牙刷"));

    mTreeData.add(new Node("3", null, "汽车"));
    mTreeData.add(new Node("301", "3", "大众"));
    mTreeData.add(new Node("302", "301", "速腾"));
    mTreeData.add(new Node("302", "301", "宝来"));
    mTreeData.add(new Node("302", "301", "辉腾"));
    mTreeData.add(new Node("302", "301", "起亚"));
    mTreeData.add(new Node("302", "3", "丰田"));
    mTreeData.add(new Node("302", "3", "奥迪"));
    mTreeData.add(new Node("302", "3", "宝马"));
  }
}
