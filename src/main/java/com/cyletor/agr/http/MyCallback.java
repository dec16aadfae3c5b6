/*
 * Passes every OkGo onError straight to the abstract onMyError; JsonCallback still does the
 * parsing.
 */
package com.cyletor.agr.http;

import com.lzy.okgo.model.Response;

/**
 * 主服务器（BASE_URL）请求的回调：解析同 JsonCallback，失败统一交给 onMyError。
 */
public abstract class MyCallback<T> extends JsonCallback<T> {

    public abstract void onMyError(Response<T> response);

    @Override
    public void onError(Response<T> response) {
        onMyError(response);
    }
}
