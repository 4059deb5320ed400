/*
 * Shows one client record: a follow-up (type 1), a purchase (type 2) or a market activity (type 3),
 * loaded by its "id" extra from the record-detail endpoint. The purchase amount is not in the
 * detail reply, so it comes from the "money" extra and shows for purchases only.
 */
package cn.zalvanix.kqt.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalvanix.kqt.R;
import cn.zalvanix.kqt.base.BaseActivity;
import cn.zalvanix.kqt.bean.CommonDetailsBean;
import cn.zalvanix.kqt.net.BeanCallback;
import cn.zalvanix.kqt.net.Urls;
import cn.zalvanix.kqt.utils.SpUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * description：记录详情
 */
public class CommonDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_title_return)
    ImageView mIvTitleReturn;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.details_title)
    TextView mDetailsTitle;
    @BindView(R.id.details_time)
    TextView mDetailsTime;
    @BindView(R.id.details_money)
    TextView mDetailsMoney;
    @BindView(R.id.details_content)
    TextView mDetailsContent;

    @Override
    public int bindLayout() {
        return R.layout.activity_common_details;
    }

    @Override
    public void init() {
        mIvTitleReturn.setVisibility(View.VISIBLE);
        // Any value other than 2 or 3, including a missing extra that defaults to 1, gets the
        // follow-up title.
        int type = getIntent().getIntExtra("type", 1);
        if (type == 2) {
            mTvTitle.setText("产品购买");
            mDetailsMoney.setText("成交金额：" + getIntent().getStringExtra("money"));
            // Only this branch makes the money row visible; for the other types it keeps the
            // layout's own visibility.
            mDetailsMoney.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            mTvTitle.setText("市场活动");
        } else {
            mTvTitle.setText("跟进记录");
        }
        // -1 marks a missing id: nothing is requested and the loading dialog never shows.
        int id = getIntent().getIntExtra("id", -1);
        if (id != -1) {
            mDialog.show();
            getDetails(id);
        }
    }

    /**
     * Bound to the return icon only; closes the screen without setting a result.
     */
    @OnClick(R.id.iv_title_return)
    public void onViewClicked() {
        finish();
    }

    private void getDetails(int id) {
        // Sends the openid saved under "openId" together with the record id.
        OkGo.<CommonDetailsBean>post(Urls.RECORD_DETAIL)
                .params("openid", SpUtils.getString("openId"))
                .params("id", id)
                .execute(new BeanCallback<CommonDetailsBean>() {
                    @Override
                    public void onSuccess(Response<CommonDetailsBean> response) {
                        // A non-zero code leaves the texts as the layout set them and shows no
                        // message.
                        if (response.body().code == 0) {
                            // Title, time and content all come from data.info; the money row is
                            // not touched here.
                            CommonDetailsBean.DataBean.InfoBean info = response.body().data.info;
                            mDetailsTitle.setText(info.title);
                            mDetailsTime.setText(info.time);
                            mDetailsContent.setText(info.content);
                        }
                        // Dismissed for every code, so a failed reply does not leave the dialog
                        // up.
                        mDialog.dismiss();
                    }
                });
    }
}
