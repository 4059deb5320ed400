/*
 * Shows the readers of an article: each row gets the wxpic avatar, the wxname, address, label, and
 * the open, duration and share figures. Readers who are not yet clients also get an add button
 * that opens AddClientActivity for them.
 */
package cn.zalvanix.kqt.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.bean.ClueArticleUserBean;
import cn.zalvanix.kqt.holder.ItemReadersNumHolder;
import cn.zalvanix.kqt.ui.activity.AddClientActivity;
import cn.zalvanix.kqt.utils.GlideUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 阅读人数
 */
public class ReadersNumAdapter extends BaseQuickAdapter<ClueArticleUserBean.DataBeanX.DataBean, ItemReadersNumHolder> {
    public ReadersNumAdapter() {
        super(R.layout.item_readers_num);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(ItemReadersNumHolder helper, final ClueArticleUserBean.DataBeanX.DataBean item) {
        helper.getItemOpenNum().setText("打开" +item.open + "次");
        // The duration is shown with a minutes unit, while open and share are shown as counts of
        // times.
        helper.getItemReadNum().setText("阅读" + item.duration+"分钟");
        helper.getItemShareNum().setText("转发" + item.share + "次");
        helper.getItemAddress().setText(item.address);
        helper.getItemReadLabel().setText(item.label);
        GlideUtil.into(mContext, item.wxpic, helper.getItemReadRiv());
        helper.getItemUserName().setText(item.wxname);
        // An is_client of 1 hides the add button; any other value shows it and binds a listener
        // that sends type 2 and the reader's openid as customer_openid. Visibility is set both
        // ways because rows are recycled.
        if(item.is_client==1){
            helper.getItemReadAdd().setVisibility(View.GONE);
        }else {
            helper.getItemReadAdd().setVisibility(View.VISIBLE);
            helper.getItemReadAdd().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent();
                    intent.setClass(mContext,AddClientActivity.class);
                    intent.putExtra("type",2);
                    intent.putExtra("customer_openid",item.openid);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
