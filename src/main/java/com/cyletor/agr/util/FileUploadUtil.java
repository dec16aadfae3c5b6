/*
 * Uploads locally picked images or files to the backend upload endpoint, sending the current STS
 * security token with them. ossUpload turns the media list into paths through Util.getImageUrls,
 * keeps paths that are already remote addresses, posts only the local files, and joins the kept
 * addresses with the server's result into one comma-separated string. beforeUpload only asks for
 * the token ahead of time. The request runs synchronously, so callers must stay off the main
 * thread.
 */
package com.cyletor.agr.util;

import android.content.Context;

import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.oss.token.StsToken;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件上传到存储服务（阿里云 OSS，凭"STS 临时凭证"上传），在后台线程调用。
 * 替身：OSS 无法获得，后台服务替身代为存储，返回的地址可直接下载。
 */
public class FileUploadUtil {

    /** 上传前的准备：取得有效的 STS 凭证 */
    public static void beforeUpload() {
        StsToken.getInstance().getSecurityToken();
    }

    /** 上传图片/文件，返回逗号分隔的地址（与 Util.getImageUrls 对应）；没有文件或上传失败时为 null */
    public static String ossUpload(Context context, List<LocalMedia> medias) {
        String[] paths = Util.getImageUrls(medias);
        String token = StsToken.getInstance().getSecurityToken();
        // A missing token or an empty media list ends the upload with null before any file is
        // touched.
        if (paths == null || token == null) {
            return null;
        }
        List<File> files = new ArrayList<>();
        StringBuilder kept = new StringBuilder();
        for (String path : paths) {
            // 再次提交时，已上传的地址原样保留
            if (path.startsWith("http")) {
                kept.append(path).append(",");
            } else {
                files.add(new File(path));
            }
        }
        if (files.isEmpty()) {
            // Reached only when every path was remote. Because paths is non-null, kept holds at
            // least one address, and only the trailing comma is cut: "x,y," becomes "x,y".
            return kept.substring(0, kept.length() - 1);
        }
        try (okhttp3.Response response = OkGo.<String>post(BaseActivity.BASE_URL + UrlConstant.ACTION_OSSUPLOAD)
                .params("securityToken", token).addFileParams("file", files).execute()) {
            JSONObject body = new JSONObject(response.body().string());
            // kept still ends with a comma, so the server's result string is appended directly
            // after it. A false success flag gives null.
            return body.optBoolean("success") ? kept + body.optString("result") : null;
        } catch (Exception e) {
            return null;
        }
    }
}
