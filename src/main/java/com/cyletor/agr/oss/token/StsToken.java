/*
 * Caches one temporary security token and its expiry for the whole app. getInstance returns the
 * shared instance at once and, when the cached token is missing or close to expiry, starts a
 * background thread that calls getSecurityToken to refresh it. getSecurityToken is synchronized,
 * so concurrent refreshes run one at a time and later callers reuse the token the first one
 * fetched.
 */
package com.cyletor.agr.oss.token;

import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.UrlConstant;
import com.lzy.okgo.OkGo;

import org.json.JSONObject;

/**
 * 文件存储（阿里云 OSS）的 STS 临时凭证：向服务端申请，过期前一直使用。
 * 替身：OSS 无法获得，凭证和存储都由后台服务替身提供（上传见 FileUploadUtil）。
 */
public class StsToken {
    /**
     * Created eagerly when the class loads, so every caller shares this one cache.
     */
    private static final StsToken INSTANCE = new StsToken();
    private String securityToken;
    /**
     * Epoch milliseconds, compared directly with System.currentTimeMillis.
     */
    private long expiration;

    /** 凭证无效时在后台重新申请 */
    public static StsToken getInstance() {
        // Returns without waiting, so a caller may get the instance before the refresh thread has
        // finished.
        if (!INSTANCE.isValid()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    INSTANCE.getSecurityToken();
                }
            }).start();
        }
        return INSTANCE;
    }

    private boolean isValid() {
        // Needs more than 60 seconds left: with expiration at now plus 30,000 ms the token counts
        // as invalid and is fetched again.
        return securityToken != null && expiration > System.currentTimeMillis() + 60 * 1000;
    }

    /** 有效的凭证，需要时同步申请（在后台线程调用）；申请失败为 null */
    public synchronized String getSecurityToken() {
        if (!isValid()) {
            // A blocking OkGo call, hence the background thread; try-with-resources closes the
            // response.
            try (okhttp3.Response response = OkGo.<String>get(BaseActivity.BASE_URL + UrlConstant.ACTION_STSTOKEN).execute()) {
                // Expects a JSON body whose result object holds securityToken and expiration; a
                // missing key, a non-JSON body or a network error all land in the catch.
                JSONObject result = new JSONObject(response.body().string()).getJSONObject("result");
                securityToken = result.getString("securityToken");
                expiration = result.getLong("expiration");
            } catch (Exception e) {
                // Only the token is cleared, so isValid stays false and the next call requests
                // again.
                securityToken = null;
            }
        }
        return securityToken;
    }
}
