/*
 * OkGo 3.x 的替代实现 (replacement of the OkGo HTTP library, which the Maven registry doesn't serve): 请求交给
 * OkHttp, 回调在主线程.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.utils.HttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/** 把响应体写到 destFileDir/destFileName，下载进度在主线程回调 downloadProgress */
public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        // Both names must be given. An empty or null destination is not filled in here, unlike
        // OkGo, which falls back to a default download folder and a file name taken from the
        // response.
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("无法创建目录 " + dir);
        File file = new File(dir, destFileName);
        File part = new File(dir, destFileName + ".tmp");
        ResponseBody body = response.body();
        final Progress progress = new Progress();
        progress.url = response.request().url().toString();
        progress.filePath = file.getAbsolutePath();
        progress.totalSize = body.contentLength();
        byte[] buf = new byte[8192];
        long lastReport = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                progress.currentSize += n;
                long now = System.currentTimeMillis();
                if (now - lastReport >= 300) {
                    lastReport = now;
                    postProgress(progress);
                }
            }
        }
        if (file.exists()) file.delete();
        if (!part.renameTo(file)) throw new IOException("无法保存文件 " + file);
        postProgress(progress);
        return file;
    }

    private void postProgress(Progress progress) {
        final Progress copy = new Progress();
        copy.url = progress.url;
        copy.filePath = progress.filePath;
        copy.currentSize = progress.currentSize;
        copy.totalSize = progress.totalSize;
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                downloadProgress(copy);
            }
        });
    }
}
