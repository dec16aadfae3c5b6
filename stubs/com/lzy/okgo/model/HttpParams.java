/*
 * OkGo 3.x 的替代实现 (replacement of the OkGo HTTP library, which the Maven registry doesn't serve): 请求交给
 * OkHttp, 回调在主线程.
 */
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** 请求参数：普通键值对与上传文件 */
public class HttpParams {
    /**
     * Each key holds one string here, whereas OkGo's HttpParams maps each key to a list of values.
     */
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) urlParamsMap.put(key, value);
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void put(HttpParams params) {
        urlParamsMap.putAll(params.urlParamsMap);
        for (String key : params.fileParamsMap.keySet()) putFiles(key, params.fileParamsMap.get(key));
    }

    public void putFiles(String key, List<File> files) {
        if (key == null || files == null) return;
        if (!fileParamsMap.containsKey(key)) fileParamsMap.put(key, new ArrayList<File>());
        fileParamsMap.get(key).addAll(files);
    }
}
