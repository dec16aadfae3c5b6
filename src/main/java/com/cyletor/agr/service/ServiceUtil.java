package com.cyletor.agr.service;

import android.app.ActivityManager;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

/**
 * 服务状态查询
 */
public class ServiceUtil {

    /** className 为服务的完整类名 */
    public static boolean isServiceRunning(FragmentActivity activity, String className) {
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (className.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
