/*
 * Stand-in for OkGo's com.lzy.okgo.callback.AbsCallback: a Callback whose start, error and finish
 * do nothing, leaving onSuccess and convertResponse to the subclass.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public abstract class AbsCallback<T> implements Callback<T> {

    @Override
    public void onStart(PostRequest<T> request) {
    }

    @Override
    public void onError(Response<T> response) {
    }

    @Override
    public void onFinish() {
    }
}
