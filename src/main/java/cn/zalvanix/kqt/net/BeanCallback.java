package cn.zalvanix.kqt.net;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The callback of every request: parses the reply body with Gson into the bean type given by the
 * anonymous subclass ({@code new BeanCallback<WxLoginBean>(){...}}), which overrides only
 * onSuccess. A failed request (network, unreadable body) is only logged.
 */
public abstract class BeanCallback<T> extends AbsCallback<T> {

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        T bean = new Gson().fromJson(response.body().charStream(), type);
        if (bean == null) {
            throw new IllegalStateException("empty reply from " + response.request().url());
        }
        return bean;
    }

    @Override
    public void onError(Response<T> response) {
        KLog.e("request failed: " + response.getException());
    }
}
