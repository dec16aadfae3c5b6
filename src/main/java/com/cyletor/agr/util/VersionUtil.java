/*
 * Asks the backend for the newest app version asynchronously and stores its download address under
 * the preference key "url" on each valid reply. When manual is true, the user also gets a toast
 * saying the app is current, that a new version exists, or that the check failed. Automatic checks
 * stay silent.
 */
package com.cyletor.agr.util;

import android.content.Context;

import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 版本更新检查：向后台要最新版本，记下它的下载地址（"url"，分享页把它做成二维码），
 * 手动检查时提示是否已是最新版本。
 */
public class VersionUtil {

    public static void getNewVersion(final Context context, final boolean manual) {
        OkGo.<BaseModel<JsonObject>>get(BaseActivity.BASE_URL + UrlConstant.ACTION_GETNEWVERSION)
                .execute(new MyCallback<BaseModel<JsonObject>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<JsonObject>> response) {
                        // A reply without a success flag or without a result is handled like a
                        // network error, so the manual failure toast covers both cases.
                        if (!response.body().success || response.body().result == null) {
                            onMyError(response);
                            return;
                        }
                        JsonObject version = response.body().result;
                        // Stored before the version comparison, so even automatic checks keep the
                        // address up to date.
                        SPUtils.put(context, "url", version.get("url").getAsString());
                        // Versions are compared by exact string equality with the installed
                        // versionName, so any difference, newer or older, is reported as a new
                        // version.
                        if (manual && AppUtils.getVersionName(context).equals(version.get("versionName").getAsString())) {
                            T.showShort(context, "已是最新版本");
                        } else if (manual) {
                            T.showShort(context, "发现新版本 " + version.get("versionName").getAsString());
                        }
                    }

                    @Override
                    public void onMyError(Response<BaseModel<JsonObject>> response) {
                        if (manual) {
                            T.showShort(context, "检查更新失败");
                        }
                    }
                });
    }
}
