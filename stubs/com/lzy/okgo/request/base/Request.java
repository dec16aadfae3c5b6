/*
 * OkGo 3.x 的替代实现 (replacement of the OkGo HTTP library, which the Maven registry doesn't serve): 请求交给
 * OkHttp, 回调在主线程.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;

/**
 * 请求基类，链式设置后 execute 异步执行：onStart 在调用线程、发请求前执行；
 * convertResponse 在 OkHttp 工作线程执行；onSuccess/onError 回到主线程。
 * 非 2xx、网络异常或 convertResponse 抛出的异常都走 onError；被 cancelTag 取消的请求不再回调。
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(Map<String, ?> map) {
        if (map != null) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                if (entry.getValue() != null) params.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(HttpParams httpParams) {
        if (httpParams != null) params.put(httpParams);
        return (R) this;
    }

    /** 生成 OkHttp 请求（url、参数、请求体） */
    protected abstract okhttp3.Request generateRequest() throws Exception;

    /** 同步执行（在后台线程调用），调用方负责关闭返回的响应 */
    public okhttp3.Response execute() throws IOException {
        try {
            return OkGo.getInstance().getOkHttpClient().newCall(generateRequest()).execute();
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    public void execute(final Callback<T> callback) {
        // This runs on the caller's thread, unlike OkGo, which posts onStart to the main thread.
        callback.onStart(this);
        okhttp3.Request request;
        try {
            request = generateRequest();
        } catch (Exception e) {
            deliver(callback, null, new Response<T>(null, e));
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, call, new Response<T>(null, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try {
                    // Every non-2xx code goes to onError here, whereas OkGo fails only 404 and 5xx
                    // and hands other codes to convertResponse.
                    if (!raw.isSuccessful()) throw new IOException("HTTP " + raw.code() + " " + raw.message());
                    T body = callback.convertResponse(raw);
                    deliver(callback, call, new Response<T>(body, null));
                } catch (Throwable t) {
                    deliver(callback, call, new Response<T>(null, t));
                } finally {
                    raw.close();
                }
            }
        });
    }

    private void deliver(final Callback<T> callback, final Call call, final Response<T> response) {
        // 总是投递到主线程队列，即使 execute 就在主线程调用
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (call != null && call.isCanceled()) return;
                if (response.getException() == null) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
