/*
 * Base for activities that host fragments. onCreate locks portrait, registers with AppManager,
 * builds the subclass's view, binds ButterKnife to it and then runs the intent, view and data
 * hooks in that order. onDestroy cancels OkGo requests tagged with the activity and passes it to
 * AppManager.finishActivity.
 */
package com.cyletor.agr.base;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.cyletor.agr.util.AppManager;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 放 Fragment 的 Activity 基类（MainActivity）：与 BaseActivity 相同的初始化钩子，
 * 子类布局直接作为内容视图。
 */
public abstract class BaseFragmentActivity extends AppCompatActivity {

    /**
     * The permissions that getAllPermissions checks and requests together.
     */
    public String[] perms = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.RECORD_AUDIO
    };

    protected abstract void onInitIntent();

    protected abstract View addContentView();

    protected abstract void onInitView();

    protected abstract void onInitData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AppManager.getAppManager().addActivity(this);
        View contentView = addContentView();
        setContentView(contentView);
        // Binding comes before the hooks, so ButterKnife-bound fields are already set when
        // onInitView and onInitData run.
        ButterKnife.bind(this, contentView);
        onInitIntent();
        onInitView();
        onInitData();
    }

    /*
     * 请求所有尚未授予的权限
     * */
    public void getAllPermissions() {
        if (!EasyPermissions.hasPermissions(this, perms)) {
            // If any one permission is missing, the whole array is requested with request code 0,
            // and the results arrive through the activity's permission callback.
            EasyPermissions.requestPermissions(this, "应用需要存储、电话、定位、相机和麦克风权限", 0, perms);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests started with this activity as their OkGo tag are cancelled, so their callbacks
        // do not run against a destroyed screen.
        OkGo.getInstance().cancelTag(this);
        AppManager.getAppManager().finishActivity(this);
    }
}
