/*
 * Adds a client with the client form of EditClientInfoActivity (name, sex, phone, WeChat id,
 * sales stage, remark). The "type" extra says how: 1 by hand through the insert endpoint, 2 from a
 * reader (its openid in the "customer_openid" extra) through the turn-customer endpoint. On success
 * it posts RefreshBus "客户" (client list, client details, reader lists and prospect details
 * reload) and closes.
 */
package cn.zalvanix.kqt.ui.activity;

import cn.zalvanix.kqt.bean.CurrentBean;
import cn.zalvanix.kqt.net.Urls;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

/**
 * description：添加客户
 */
public class AddClientActivity extends EditClientInfoActivity {

    @Override
    public void init() {
        super.init();
        mTvTitle.setText("添加客户");
    }

    @Override
    protected PostRequest<CurrentBean> saveRequest() {
        if (getIntent().getIntExtra("type", 1) == 2) {
            return OkGo.<CurrentBean>post(Urls.TURN_CUSTOMER)
                    .params("customer_openid", getIntent().getStringExtra("customer_openid"));
        }
        return OkGo.<CurrentBean>post(Urls.INSERT);
    }
}
