/*
 * OkGo 3.x 的替代实现 (replacement of the OkGo HTTP library, which the Maven registry doesn't serve): 请求交给
 * OkHttp, 回调在主线程.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/** 空实现的回调基类，子类实现 convertResponse 和 onSuccess */
public abstract class AbsCallback<T> implements Callback<T> {
    @Override
    public void onStart(Request<T, ? extends Request> request) {
    }

    @Override
    public void onError(Response<T> response) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void downloadProgress(Progress progress) {
    }
}
