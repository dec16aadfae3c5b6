/*
 * Sends one image to a recognition endpoint and returns a single name. plant reads the whole file,
 * base64-encodes it into the form field "image", posts it synchronously with OkHttp and parses the
 * JSON reply. Every failure comes back as a returned string rather than an exception.
 */
package com.cyletor.agr.baiduAI;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSource;
import okio.Okio;

/**
 * 百度 AI 图像识别：把图片（base64）发给 url 所指的识别服务（植物或动物），返回最可能的名称。
 * 识别服务由后台替身代答（主机名见 stubs/hosts）。
 */
public class ImageRec {

    /** 植物识别 */
    public static String botanyUrl = "http://aip.baidubce.example:8097/rest/2.0/image-classify/v1/plant";
    /** 动物识别 */
    public static String zoologyUrl = "http://aip.baidubce.example:8097/rest/2.0/image-classify/v1/animal";

    /** 识别 path 处的图片，返回识别出的名称；在后台线程调用 */
    public static String plant(String url, String path) {
        try (BufferedSource image = Okio.buffer(Okio.source(new File(path)))) {
            Request request = new Request.Builder().url(url)
                    .post(new FormBody.Builder().add("image", image.readByteString().base64()).build()).build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
                JsonArray result = body.getAsJsonArray("result");
                if (result != null && result.size() > 0) {
                    // Uses "name" from the first entry of "result"; e.g. result
                    // [{"name":"A"},{"name":"B"}] returns "A".
                    return result.get(0).getAsJsonObject().get("name").getAsString();
                }
                // With no usable result the caller gets the service's error_msg text in place of a
                // name, or the fixed failure text.
                return body.has("error_msg") ? body.get("error_msg").getAsString() : "识别失败";
            }
        } catch (IOException | RuntimeException e) {
            return "识别失败";
        }
    }
}
