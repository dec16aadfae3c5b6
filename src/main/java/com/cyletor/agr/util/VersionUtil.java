package com.cyletor.agr.util;

import android.content.Context;

/**
 * 版本更新检查。更新服务器无法获得，这里是替身：当前版本即视为最新版本，
 * 手动检查时提示“已是最新版本”。
 */
public class VersionUtil {

    public static void getNewVersion(Context context, boolean manual) {
        if (manual) {
            T.showShort(context, "已是最新版本");
        }
    }
}
