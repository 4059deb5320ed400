/*
 * Popup window that shows a titled list of client stage entries and reports the tapped one to a
 * listener. The content view is inflated in generateCustomView and kept in mInflate. setLabelList
 * then binds the title and list into that view through initView, so it must run after the
 * inflation. A blank entry is put at the head of the list, and a tap hands the entry and its
 * position to the OnSelectListener before the window closes.
 */
package cn.zalvanix.kqt.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.adapter.ClientPopWindowAdapter;
import cn.zalvanix.kqt.bean.ClientStageBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class ClientPopWindow extends GzzPopupWindow implements PopupWindow.OnDismissListener {

    private RecyclerView mRecyclerView;
    private TextView mArticleTitle;
    private ArrayList<ClientStageBean.DataBean.ListBean> mList;
    private OnSelectListener mListener;
    private View mInflate;

    public ClientPopWindow(Context context) {
        super(context);
    }

    @Override
    protected View generateCustomView(Context ctx) {
        // Kept so initView can find the title and list views later.
        mInflate = LayoutInflater.from(ctx).inflate(R.layout.client_pop_layout, null, false);
        setAnimationStyle(R.style.AnimationRightFade);
        return mInflate;
    }

    private void initView(ArrayList<ClientStageBean.DataBean.ListBean> list, String title) {
        mRecyclerView = mInflate.findViewById(R.id.recycler_view);
        mArticleTitle = mInflate.findViewById(R.id.article_title);
        mArticleTitle.setText(title);

        ClientPopWindowAdapter clientPopWindowAdapter = new ClientPopWindowAdapter();
        mRecyclerView.setAdapter(clientPopWindowAdapter);

        // Inserts an empty bean at index 0 of the caller's own list, which is also what
        // getLabelList returns; each call to setLabelList adds one more. Positions passed to the
        // listener count this entry, so the first real item is position 1.
        list.add(0, new ClientStageBean.DataBean.ListBean());
        clientPopWindowAdapter.setNewData(list);

        clientPopWindowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // setOnSelectListener has to be called before any tap reaches here.
                mListener.onSelect(list.get(position), position);
                dismiss();
            }
        });
    }

    @Override
    public void onDismiss() {
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.mListener = listener;
    }

    public void setLabelList(ArrayList<ClientStageBean.DataBean.ListBean> labelList, String title) {
        mList = labelList;
        initView(labelList, title);
    }

    public ArrayList<ClientStageBean.DataBean.ListBean> getLabelList() {
        return mList;
    }

    public interface OnSelectListener {
        void onSelect(ClientStageBean.DataBean.ListBean currentTag, int position);
    }
}
