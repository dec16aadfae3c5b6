/*
 * OkGo 3.x 的替代实现 (replacement of the OkGo HTTP library, which the Maven registry doesn't serve): 请求交给
 * OkHttp, 回调在主线程.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * OkGo 3.x 的替代实现（原库在这里拿不到）：请求交给 OkHttp，一个共用的 OkHttpClient。
 */
public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private OkHttpClient client = new OkHttpClient();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /** 换用应用配好的 OkHttpClient（如加了拦截器的） */
    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
        return this;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /** 取消 tag 相同（同一对象）的排队中和进行中的请求，其回调不再执行 */
    public void cancelTag(Object tag) {
        if (tag == null) return;
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag == call.request().tag()) call.cancel();
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag == call.request().tag()) call.cancel();
        }
    }
}
