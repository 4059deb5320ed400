/*
 * Stand-in for OkGo's com.lzy.okgo.OkGo (OkGo 3.x): the entry point of a POST request. The
 * requests run on one shared OkHttp 3 client.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {

    private static OkHttpClient sClient;

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /**
     * The client every request is sent with, made on first use.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }
}
