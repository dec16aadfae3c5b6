/*
 * Keeps one shared list of open activities, which addActivity and finishActivity maintain.
 * finishAllActivity finishes every tracked activity that is not already finishing, then empties
 * the list. accountExit first wipes the stored preferences except a few login-screen keys. It then
 * starts the login page in a fresh task before finishing the rest.
 */
package com.cyletor.agr.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyletor.agr.ui.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Activity 栈管理：退出应用、退出登录。
 */
public class AppManager {

    /** 退出登录后保留的设置（登录页回填用） */
    private static final String[] KEEP_KEYS = {"mobile", "is_remember_psd", "remember_psd", "is_show_pwd", "user_select_model"};

    private static final AppManager instance = new AppManager();
    /**
     * Insertion order is kept, so the last element is the most recently added activity.
     */
    private final List<Activity> activityStack = new ArrayList<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /** 从栈中移除（Activity 销毁时调用） */
    public void finishActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public void finishAllActivity() {
        // Iterates over a copy so that removals from the list during the loop cannot break the
        // iteration.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared at once because finish() does not destroy an activity synchronously.
        activityStack.clear();
    }

    /** 退出应用 */
    public void systemExit() {
        finishAllActivity();
    }

    /** 退出登录：清掉账号数据，关闭所有页面，回到登录页 */
    public void accountExit() {
        // With nothing tracked there is no Context to use, so logout does nothing and the
        // preferences are not cleared either.
        if (activityStack.isEmpty()) {
            return;
        }
        Context context = activityStack.get(activityStack.size() - 1);
        Object[] kept = new Object[KEEP_KEYS.length];
        // Values are read before clear so the listed keys can be written back. Keys absent
        // beforehand stay absent, because null entries are skipped below.
        Map<String, ?> all = context.getSharedPreferences(SPUtils.FILE_NAME, Context.MODE_PRIVATE).getAll();
        for (int i = 0; i < KEEP_KEYS.length; i++) {
            kept[i] = all.get(KEEP_KEYS[i]);
        }
        SPUtils.clear(context);
        for (int i = 0; i < KEEP_KEYS.length; i++) {
            if (kept[i] != null) {
                SPUtils.put(context, KEEP_KEYS[i], kept[i]);
            }
        }
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK starts login in a fresh task and removes the old
        // task's activities.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        // startActivity returns before the login page is created, so it is not yet tracked and is
        // not finished here.
        finishAllActivity();
    }
}
