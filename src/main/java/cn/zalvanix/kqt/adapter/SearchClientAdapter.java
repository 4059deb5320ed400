/*
 * Binds client search results with name, avatar and a star image for the client's level. Tapping a
 * row opens ClientDetailsActivity with the client's id as user_id.
 */
package cn.zalvanix.kqt.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.bean.ClientListBean;
import cn.zalvanix.kqt.holder.ItemClientHolder;
import cn.zalvanix.kqt.ui.activity.ClientDetailsActivity;
import cn.zalvanix.kqt.utils.GlideUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 搜索-客户
 */
public class SearchClientAdapter extends BaseQuickAdapter<ClientListBean.DataBean.ListBean, ItemClientHolder> {
    private Activity mActivity;

    public SearchClientAdapter(Activity activity) {
        super(R.layout.item_client);
        mActivity = activity;
    }

    @Override
    protected void convert(ItemClientHolder helper, final ClientListBean.DataBean.ListBean item) {
        helper.getItemClientName().setText(item.client_name);
        GlideUtil.into(mContext, item.head_img_url, helper.getItemClientRiv());
        // The star drawable is looked up by name, so level 3 resolves the mipmap named
        // image_star_3; a level with no matching resource makes getIdentifier return 0.
        helper.getItemClientStar().setImageResource(getResource("image_star_" + item.level));
        helper.getLlItem().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext,ClientDetailsActivity.class);
                intent.putExtra("user_id",item.id);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Resolves a mipmap id from its name within the package of the activity given to the
     * constructor.
     */
    private int getResource(String imageName) {
        Resources resources = mContext.getResources();
        String packageName = mActivity.getBaseContext().getPackageName();
        return resources.getIdentifier(imageName, "mipmap", packageName);

    }
}
