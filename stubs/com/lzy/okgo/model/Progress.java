/*
 * OkGo 3.x 的替代实现 (replacement of the OkGo HTTP library, which the Maven registry doesn't serve): 请求交给
 * OkHttp, 回调在主线程.
 */
package com.lzy.okgo.model;

/** 下载进度 */
public class Progress {
    public String url;
    public String filePath;
    public long currentSize;
    /** -1 表示服务器没有给出长度 */
    public long totalSize = -1;

    public float fraction() {
        return totalSize > 0 ? (float) currentSize / totalSize : 0;
    }

    @Override
    public String toString() {
        return "Progress{url=" + url + ", filePath=" + filePath + ", currentSize=" + currentSize
                + ", totalSize=" + totalSize + ", fraction=" + fraction() + "}";
    }
}
