package cn.zalvanix.kqt.wxapi;

import android.app.Activity;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Opens a WeChat mini program: set userName, path and miniprogramType, then call sendReq.
 */
public class WXLaunchMiniUtil {

    /**
     * WeChat open platform app id of this app.
     */
    private static final String APP_ID = "YOUR_WX_APP_ID";

    /**
     * 小程序原始id
     */
    public String userName;
    /**
     * 拉起小程序页面的路径，不填默认拉起小程序首页
     */
    public String path;
    /**
     * "0" 正式版, "1" 开发版, "2" 体验版; empty means 正式版.
     */
    public String miniprogramType;

    private IWXAPI mApi;

    public WXLaunchMiniUtil(Activity activity) {
        mApi = WXAPIFactory.createWXAPI(activity, APP_ID);
    }

    /**
     * Hands the request to WeChat; nothing opens when WeChat is not installed.
     */
    public void sendReq() {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = TextUtils.isEmpty(miniprogramType)
                ? WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE : Integer.parseInt(miniprogramType);
        mApi.sendReq(req);
    }
}
