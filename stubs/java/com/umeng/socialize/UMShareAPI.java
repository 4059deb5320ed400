/*
 * Stand-in for Umeng share's com.umeng.socialize.UMShareAPI, used for WeChat sign-in. There is no
 * WeChat app here: getPlatformInfo reports onStart, then (on the main thread, as the answer from
 * WeChat's screen would come) onComplete with this device's WeChat profile. The account's ids are
 * made once and kept in SharedPreferences; the access tokens are new at each sign-in.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {

    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        final Map<String, String> profile = new HashMap<>();
        String unionid = keptId("unionid");
        profile.put("openid", keptId("openid"));
        profile.put("unionid", unionid);
        // Umeng gives the unionid as the WeChat uid.
        profile.put("uid", unionid);
        profile.put("accessToken", newToken());
        profile.put("refreshToken", newToken());
        profile.put("expires_in", "7200");
        profile.put("expiration", String.valueOf(System.currentTimeMillis() + 7200 * 1000L));
        profile.put("name", "微信用户");
        profile.put("screen_name", "微信用户");
        profile.put("gender", "男");
        profile.put("country", "中国");
        profile.put("province", "广东");
        profile.put("city", "广州");
        profile.put("language", "zh_CN");
        // No avatar can be had from WeChat here.
        profile.put("iconurl", "");
        profile.put("profile_image_url", "");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, profile);
            }
        });
    }

    /**
     * A WeChat id ("o" and 27 more characters, like WeChat's), made at the first sign-in and the
     * same ever after on this device.
     */
    private String keptId(String key) {
        SharedPreferences sp = context.getSharedPreferences("umeng_socialize", Context.MODE_PRIVATE);
        String id = sp.getString(key, null);
        if (id == null) {
            id = "o" + newToken().substring(0, 27);
            sp.edit().putString(key, id).apply();
        }
        return id;
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
