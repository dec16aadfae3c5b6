/*
 * Abstract base for the app's activities. onCreate locks portrait, keeps the screen on, registers
 * the activity with AppManager and inflates a shared shell layout. It then puts the subclass's
 * view from addContentView() into the shell's root container and calls onInitIntent, onInitView
 * and onInitData in that order. The shell also holds a loading overlay that before() and after()
 * show and hide on the UI thread. Stored login and farm values are read through SPUtils, and
 * runtime permissions go through EasyPermissions by index into perms. Each navigation helper pairs
 * its start with a slide animation, and requests tagged with the activity are cancelled in
 * onDestroy.
 */
package com.cyletor.agr.base;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;
import com.wang.avi.AVLoadingIndicatorView;
import com.cyletor.agr.R;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.MyCampusModel;
import com.cyletor.agr.model.UsersModel;
import com.cyletor.agr.util.AppManager;
import com.cyletor.agr.util.SPUtils;
import com.cyletor.agr.util.T;
import com.cyletor.agr.view.CustomDialog;
import com.cyletor.agr.view.DispatchLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Assigned in onCreate from the shell layout; the subclass content view is added here.
     */
    private LinearLayout mRootLayout;// 放布局的父容器

    /**
     * The overlay parts are assigned in onCreate and used by before() and after(), so those calls
     * need onCreate to have run first.
     */
    private DispatchLinearLayout av_layout;
    private AVLoadingIndicatorView mLoading;
    private TextView loadingText;

    /**
     * Static and shared by every activity; record() prefixes it to the request path and
     * getNetFilePath() trims it, so it must be set before either runs.
     */
    public static String BASE_URL  ="";

    /**
     * Index i pairs with permsStr[i] and also serves as the EasyPermissions request code in
     * getPermission and getAllPermissions.
     */
    public String[] perms = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.RECORD_AUDIO//麦克风录音

    };
    /**
     * Rationale text shown when requesting perms[i], read at the same index i.
     */
    String[] permsStr = new String[]{
            "是否允许应用程序写入外部存储，如SD卡上写文件",
            "是否允许应用程序读取扩展存储器",
            "是否允许应用程序读取电话状态",
            "是否允许应用程序通过WiFi或移动基站获取粗略的位置信息",
            "是否允许应用程序访问摄像头",
            "是否允许应用程序拨打电话,从非系统拨号器里初始化一个电话拨号",
            "是否允许应用程序访问麦克风",
            "是否允许应用程序访问麦克风"
    };

    /**
     * Each hook runs once from onCreate after the content view is added and bound, in the order
     * onInitIntent, onInitView, onInitData.
     */
    protected abstract void onInitIntent();

    /**
     * onCreate sizes the returned view to MATCH_PARENT and adds it to mRootLayout, so it must not
     * already have a parent.
     */
    protected abstract View addContentView();

    protected abstract void onInitView();

    protected abstract void onInitData();



    /**
     * Bundle given to onCreate, kept for subclasses; null on a fresh start.
     */
    private Bundle savedInstanceState;

    public Bundle getSavedInstanceState() {
        return savedInstanceState;
    }



    public static String getNetFilePath(){
        return BASE_URL.substring(0,BASE_URL.length()-":8080".length()-1);
    }
    /**
     * These read stored values through SPUtils with an empty string or 0 as the default; the casts
     * assume the stored value has the same type as that default.
     */
    public String getToken() {
        return (String) SPUtils.get(BaseActivity.this, "token", "");
    }
    public Integer getUserType() {
        return (Integer) SPUtils.get(BaseActivity.this, "userType", 0);
    }
    public Integer getUserId_2() {
        return (Integer) SPUtils.get(BaseActivity.this, "UserId", 0);
    }

    public int getUserModel() {
        return (Integer) SPUtils.get(BaseActivity.this, "user_select_model", 0);

    }
    public Integer getFarmId() {
        return (Integer) SPUtils.get(BaseActivity.this, "farmId", 0);

    }
    public String getMobile() {
        return (String) SPUtils.get(BaseActivity.this, "mobile", "");

    }
    /**
     * Returns getName() of the UsersModel stored under userInfo; record() sends this as the
     * username param.
     */
    public String getUserName() {
        UsersModel model= (UsersModel) SPUtils.readObject(BaseActivity.this, "userInfo");
        return model.getName();
    }
    public UsersModel getUserInfo() {
        return (UsersModel) SPUtils.readObject(BaseActivity.this, "userInfo");
    }
    public MyCampusModel getFarmInfo() {
        return (MyCampusModel) SPUtils.readObject(BaseActivity.this, "FarmInfo");
    }



    // Android 6.0 之后，只能通过代码手动设置状态栏字体颜色了
    @TargetApi(23)
    protected void setStatusBarTextColor(boolean isBlack) {

        // Only API 23 and up with isBlack true set the light-status-bar flag, which draws dark
        // status-bar icons; the call replaces the other system UI visibility flags with just this
        // one, and false leaves them untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isBlack) {

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }

    }
    /*
     * 请求所有尚未授予的权限
     * */
    public void getAllPermissions()
    {
        //判断是否拥有权限
        if(EasyPermissions.hasPermissions(this,perms))
        {

        }else {//无，从头获取

            // All missing permissions go in one request, with the index of the first missing one as
            // the request code. That code comes back in onPermissionsGranted/onPermissionsDenied.
            List<String> missing = new ArrayList<>();
            List<String> rationale = new ArrayList<>();
            int first = -1;
            // Example: if only READ_PHONE_STATE (index 2) and CAMERA (index 4) are missing, first
            // is 2, missing holds those two and rationale holds permsStr[2] and permsStr[4].
            for (int i = 0; i < perms.length; i++) {
                if (!hasPermission(i)) {
                    if (first < 0) {
                        first = i;
                    }
                    missing.add(perms[i]);
                    rationale.add(permsStr[i]);
                }
            }
            // The rationale dialog lists each missing permission's text on its own line; when all
            // are granted the outer check skips the request entirely.
            EasyPermissions.requestPermissions(this, TextUtils.join("\n", rationale),
                    first, missing.toArray(new String[0]));

        }
    }
    /*
    * 开启权限
    * */
    public void getPermission(int i){
        // Requests only perms[i], with i as the request code, and does nothing when it is already
        // granted.
        if(hasPermission(i))
        {

        }else {
            EasyPermissions.requestPermissions(this, permsStr[i],
                    i, perms[i]);
        }



    }

    /**
     * Asks for confirmation showing phone_dispay; the button set through setPositiveButton is
     * labeled cancel and only dismisses, while the one set through setNegativeButton dials
     * phone_pure directly with ACTION_CALL and passes recodeType to record().
     */
    public void call(String phone_pure,String phone_dispay,String recodeType) {
        new CustomDialog.Builder(BaseActivity.this).setMessage("确定呼叫：" + phone_dispay).setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setNegativeButton("呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone_pure));
                //noinspection MissingPermission
                try {
                    // Without CALL_PHONE the call start throws SecurityException; the user is told,
                    // and record() runs only when the call started.
                    startActivity(intent);
                    record(recodeType);
                } catch (SecurityException se) {
                    tos("无法拨打电话，请授予电话权限");
                }
            }
        }).create().show();
    }
    /**
     * Posts the user name and the given type as form params to the contact-log endpoint; tagging
     * with this activity lets onDestroy cancel it if still pending.
     */
    private void record(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("username", getUserName());
        map.put("type",type);
        OkGo.<BaseModel<JsonObject>>post(BASE_URL + UrlConstant.ACTION_POSTSUPPLYCONTACTLOG)
                .tag(this)
                .params(map)
                .execute(new MyCallback<BaseModel<JsonObject>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<JsonObject>> response) {
                        // Hides any loading overlay shown by before(); after() does nothing
                        // visible when none is shown.
                        after();
                        KLog.e("11"+response.body());
                        if (response.body().success) {
                        }
                    }



                    @Override
                    public void onMyError(Response response) {

                    }
                });
    }

    /*
     * 是否有权限
     * */
    public boolean hasPermission(int i){
        // True only when perms[i] is already granted; i must be a valid index into perms.
        if (EasyPermissions.hasPermissions(this, perms[i])) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // EasyPermissions then calls onPermissionsGranted and onPermissionsDenied below with the
        // same request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 将请求结果传递EasyPermission库处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The parameter perms shadows the field and holds only the granted or denied subset; with
        // getAllPermissions the request code is the index of the first missing permission.
        KLog.w( "获取成功的权限" + perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        KLog.w( "获取失败的权限" + perms);

    }

    /**************************************************************************************************/
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before any hook runs, so getSavedInstanceState() already returns it inside
        // onInitIntent and the others.
        this.savedInstanceState = savedInstanceState;
        // 设置竖屏显示
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 添加Activity到堆栈
        AppManager.getAppManager().addActivity(this);

        // The shell must be set first, since the lookups below find the root container and the
        // loading overlay inside it.
        setContentView(R.layout.activity_base);
        mRootLayout =  findViewById(R.id.root_layout);
        av_layout = (DispatchLinearLayout) findViewById(R.id.av_layout);
        mLoading = (AVLoadingIndicatorView) findViewById(R.id.avi_loading);
        loadingText= (TextView) findViewById(R.id.loadingText);

        // 获取当前子类布局
        View contentView = addContentView();
        // The subclass view fills the root container; ButterKnife binds against contentView, so
        // bound views must be in the subclass layout, not the shell.
        contentView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        mRootLayout.addView(contentView);

        ButterKnife.bind(this, contentView);

        // Hooks run last, once views are bound and the overlay fields are set, so they can use
        // bound fields and before()/after().
        onInitIntent();
        onInitView();
        onInitData();
    }

    //显示软键盘
    public void showInput(final View et) {
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, for example through
        // hideInput.
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_FORCED);
    }

    //隐藏软键盘
   public void hideInput(final View editText) {
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Works on whichever view holds focus; with no focused view or no window token it does
        // nothing.
        if ((imm.isActive()) && (getCurrentFocus() != null)) {

            if (getCurrentFocus().getWindowToken() != null) {

                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            }

        }

    }


    /**************************************************************************************************/
    public void tos(final String msg) {
       // Posted to the UI thread, so network callbacks may call it from any thread; a message like
       // "   " trims to length 0 and is dropped.
       runOnUiThread(new Runnable() {
           @Override
            public void run() {
                if (TextUtils.isEmpty(msg))
                    return;
                if (msg.trim().length() <= 0)// 当出现空的内容时，不显示Toast对话框
                    return;
                T.showShort(getApplicationContext(), msg);
            }
        });
            }

    /**
     * Unlike tos(String) this does not post to the UI thread, so it must be called from it.
     */
    public void tos(final int resId) {
        T.showShort(getApplicationContext(), resId);
    }
    /**************************************************************************************************/

    /*****************自定义方法*****************/


    public void before(final String ss) {
        // Posted to the UI thread; the label stays in loadingText, so a later before() without
        // text shows the last label set here.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                av_layout.setVisibility(View.VISIBLE);
                loadingText.setText(ss);
                mLoading.smoothToShow();
            }
        });
    }
    public void before() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                av_layout.setVisibility(View.VISIBLE);
                mLoading.smoothToShow();
            }
        });
    }
    public void after() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The container is set GONE each time, and smoothToHide runs only while the
                // indicator still reports itself shown.
                av_layout.setVisibility(View.GONE);
                if(mLoading.isShown())
                {
                    mLoading.smoothToHide();

                }
            }
        });
    }
    /**************************************************************************************************/
    /**
     * Activity直接的跳转<back>
     */
    protected void back(Class<? extends Activity> cls) {
        // CLEAR_TOP brings an existing cls instance in the task forward and drops the activities
        // above it; this one is finished too, with the slide-from-left animation marking a
        // backward step.
        Intent intent = new Intent(getApplicationContext(), cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        // 销毁当前Activity
        finish();
        // 使用动画
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }
    /**
     * Same backward animation, but no flag is set and the current activity stays on the stack.
     */
    protected void back2(Class<? extends Activity> cls) {
        Intent intent = new Intent(getApplicationContext(), cls);
        startActivity(intent);
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }


    /**
     * Activity直接的跳转<back>
     */
    protected void back(Intent intent) {
        startActivity(intent);

        // 销毁当前Activity
        finish();
        // 使用动画
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);

    }

    /**
     * 退出Activity
     */
    protected void back() {
        // Finishes with the backward animation; onKeyDown routes the back key here.
        finish();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    /**************************************************************************************************/
    // Activity跳转
    protected void forward(Class<? extends Activity> cls) {
        // Mirrors back(Class) with CLEAR_TOP and finish, but with the slide-from-right animation
        // of a forward step.
        Intent intent = new Intent(getApplicationContext(), cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // 销毁当前Activity
        finish();
        // 使用动画
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    /**
     * The forward2 variants keep this activity on the stack; forward2(Intent, int) waits for a
     * result delivered to onActivityResult with request code i.
     */
    protected void forward2(Class<? extends Activity> cls) {
        Intent intent = new Intent(getApplicationContext(), cls);
        startActivity(intent);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    protected void forward2(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }
    protected void forward2(Intent intent,int i) {
        startActivityForResult( intent,i);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }
    protected void forward(Intent intent) {
        startActivity(intent);
        // 销毁当前Activity
        finish();
        // 使用动画
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    /**************************************************************************************************/
    // 摁下返回键时触发
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // The back key is consumed and handled by back() so the exit animation runs; other keys
        // fall through to default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                back();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**************************************************************************************************/

    /** 友盟统计API */
    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session statistics are reported on each resume and pause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any OkGo request tagged with this activity, such as record(), then removes it
        // from AppManager.
        OkGo.getInstance().cancelTag(this);
        AppManager.getAppManager().finishActivity(this);
    }



    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {

        super.onPostCreate(savedInstanceState);
    }
}
