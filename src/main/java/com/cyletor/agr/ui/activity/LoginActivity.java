/*
 * This is the login screen. The user chooses a mode on the spinner, enters credentials and posts
 * them as JSON to BASE_URL plus the login action. A success response is written to SPUtils:
 * tokens, mobile, remember-password state, user type, user id and farm id. isSuperUser then
 * decides whether to open MainActivity directly, ask for a farm first, or stay here. The spinner
 * index is kept under "user_select_model", and onInitData reads it back to restore the selection
 * and the base URLs. The back key exits the app only when pressed twice within mExitTime.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.base.BaseLazyFragment;
import com.cyletor.agr.http.JsonCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.LoginModel;
import com.cyletor.agr.util.AppManager;
import com.cyletor.agr.util.SPUtils;
import com.cyletor.agr.util.T;
import com.cyletor.agr.view.SelectEnvironmentDialog;
import com.cyletor.agr.view.SelectFarmDialog;
import com.cyletor.agr.view.spinner.NiceSpinner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 登录页面
 */
@SuppressLint("NewApi")
public class LoginActivity extends BaseActivity {
    /**
     * Array order sets the spinner positions: index 0 and 1 are the values stored under
     * "user_select_model".
     */
    String[] models = {"企业模式","农户模式"};
    @BindView(R.id.logo)
    ImageButton logo;
    @BindView(R.id.phone)
    EditText userName;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.forget_pwd)
    TextView forgetPwd;
    @BindView(R.id.sign_in_button)
    Button signInButton;
    @BindView(R.id.regist_button)
    TextView registButton;
    @BindView(R.id.loading_view)
    LinearLayout loadingView;
    @BindView(R.id.ck_show_pwd)
    CheckBox ckShowPwd;
    @BindView(R.id.remenber_psd)
    CheckBox remenberPsd;
    @BindView(R.id.user_model)
    TextView userModel;
    @BindView(R.id.model_spinner)
    NiceSpinner modelSpinner;

    /**
     * Starts at 0, so the first back press is far outside the exit window and only shows the tip.
     */
    private long mFirstBackTime;
    /**
     * Only read in onKeyDown and never reassigned here, so the back key always goes through the
     * two-press exit check.
     */
    private boolean isOnKeyDown = true;

    /**
     * Milliseconds allowed between two back presses for the second one to exit.
     */
    private final long mExitTime = 2000;// 退出程序的时间间隔

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_login, null);
    }

    @Override
    protected void onInitIntent() {
        initSpinner(Arrays.asList(models));
    }

    /**
     * Fills the spinner with the mode labels and reacts to picks. Each pick repoints the base URL
     * shared by activities, fragments and lazy fragments, then records the choice.
     */
    private void initSpinner(List<String> list){
        modelSpinner.setVisibility(View.VISIBLE);
        modelSpinner.setTextColor(Color.parseColor("#ff3d8bed"));
        modelSpinner.attachDataSource(list);
        modelSpinner.addOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions other than 0 and 1 fall through, leaving the URLs and stored model
                // unchanged.
                switch (position){
                    case 0:
                        T.showShort(LoginActivity.this,"已选择企业模式");
                        BASE_URL = "http://prod.agr.example:8097/";
                        BaseFragment.BASE_URL = "http://prod.agr.example:8097/";
                        BaseLazyFragment.BASE_URL = "http://prod.agr.example:8097/";
                        // clear runs before put, so the freshly chosen index is what remains
                        // stored afterwards.
                        SPUtils.clear(LoginActivity.this);
                        SPUtils.put(LoginActivity.this,"user_select_model",0);
                        break;
                    case 1:
                        T.showShort(LoginActivity.this,"已选择农户模式");
                        BASE_URL = "http://prod.agr.example:8097/";
                        BaseFragment.BASE_URL = "http://prod.agr.example:8097/";
                        BaseLazyFragment.BASE_URL = "http://prod.agr.example:8097/";
                        SPUtils.clear(LoginActivity.this);
                        SPUtils.put(LoginActivity.this,"user_select_model",1);
                        break;
                }

            }
        });
    }

    @Override
    protected void onInitView() {
        if("yunyang".equals("siyuan")) {
            logo.setBackgroundResource(R.mipmap.siyuanlogin);
        } else {
            logo.setBackgroundResource(R.drawable.yunyang);
        }

        // With a saved mobile, the username is prefilled and focus jumps straight to the password
        // field.
        if (!TextUtils.isEmpty(getMobile())) {
            userName.setText(getMobile());
            password.requestFocus();
        }

        // SPUtils.get returns Object; the default false makes the Boolean cast hold on a first
        // launch.
        Boolean isRemember = (Boolean) SPUtils.get(this, "is_remember_psd", false);
        remenberPsd.setChecked(isRemember);
        if (isRemember){
            String remenberPsd = (String) SPUtils.get(this, "remember_psd", "");
            password.setText(remenberPsd);
        }
        // Setting a CompoundButton to the state it already has does not fire its listener again,
        // so this does not loop.
        remenberPsd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                remenberPsd.setChecked(b);
            }
        });

        Boolean isShowPwd = (Boolean) SPUtils.get(this, "is_show_pwd", false);
        ckShowPwd.setChecked(isShowPwd);
        if (isShowPwd){
            // Restores the visible-password style if it was on; otherwise the field keeps its
            // layout input type.
            password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        ckShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Switches between visible and masked text. Both branches set the full
                // class-plus-variation mask, because a variation alone would drop TYPE_CLASS_TEXT.
                if (b) {
                    password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }

                ckShowPwd.setChecked(b);
            }
        });



    }

    @Override
    protected void onInitData() {
        // The (int) cast unboxes the stored Integer; a value other than 0 or 1 leaves the URLs and
        // spinner as they were.
        int model = (int) SPUtils.get(this, "user_select_model",0);
        switch (model){
            case 0:
                BASE_URL = "http://prod.agr.example:8097/";
                BaseFragment.BASE_URL = "http://prod.agr.example:8097/";
                BaseLazyFragment.BASE_URL = "http://prod.agr.example:8097/";
                modelSpinner.setSelectedIndex(0);
                break;
            case 1:
                BASE_URL = "http://prod.agr.example:8097/";
                BaseFragment.BASE_URL = "http://prod.agr.example:8097/";
                BaseLazyFragment.BASE_URL = "http://prod.agr.example:8097/";
                modelSpinner.setSelectedIndex(1);
                break;
        }

    }

    /**
     * Both fields are trimmed before the check, so input of only spaces counts as empty and shows
     * the matching toast.
     */
    private boolean dataCheck() {
        if (TextUtils.isEmpty(userName.getText().toString().trim())) {
            T.showShort(this, "用户名不能为空");
            return false;
        }
        if (TextUtils.isEmpty(password.getText().toString().trim())) {
            T.showShort(this, "密码不能为空");
            return false;
        }
        return true;
    }

    @OnClick(R.id.sign_in_button)
    void submit() {
        if (dataCheck()) {
            login();
        }
    }

    /**
     * The dialog's chosen environment becomes the spinner index; the mac argument is ignored.
     */
    private void showDialog() {
        new SelectEnvironmentDialog(this, new SelectEnvironmentDialog.EnvironmentClickListener() {
            @Override
            public void userClick(int environment, String mac) {
                modelSpinner.setSelectedIndex(environment);
            }
        }).debugDialogShow();
    }

    /**
     * Picking a farm overwrites the "farmId" that the login response stored, then opens
     * MainActivity.
     */
    private void showFarmDialog(List<LoginModel.FarmsBean> farmsBeans) {
        new SelectFarmDialog(this, farmsBeans, new SelectFarmDialog.FarmClickListener() {
            @Override
            public void userClick(int farmId) {
                SPUtils.put(LoginActivity.this, "farmId", farmId);
                LoginActivity.this.forward(MainActivity.class);
            }
        }).debugDialogShow();
    }

    /**
     * before() and after() bracket the request, and every callback path calls after(). Username
     * and password are sent trimmed.
     */
    private void login() {
        before();
        Map<String, String> map = new HashMap<>();
        map.put("password", password.getText().toString().trim());
        map.put("username", userName.getText().toString().trim());
         // Tagged with this activity so pending requests can be cancelled by that tag through
         // OkGo.
         OkGo.<BaseModel<LoginModel>>post(BASE_URL+UrlConstant.ACTION_LOGIN)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new JsonCallback<BaseModel<LoginModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<LoginModel>> response) {
                        KLog.e("11" + response.body());
                        // Only an errMsg of exactly "success" counts as a login; any other value
                        // shows the server's message field instead.
                        if ("success".equals(response.body().errMsg)) {
                            LoginActivity.this.after();
                            // The same login token goes under both "token" and "AGRToken".
                            SPUtils.put(LoginActivity.this, "token", response.body().content.getToken());
                            SPUtils.put(LoginActivity.this, "AGRToken", response.body().content.getToken());

                            SPUtils.put(LoginActivity.this, "mobile", userName.getText().toString().trim());
                            SPUtils.put(LoginActivity.this, "is_remember_psd", remenberPsd.isChecked());
                            // The remembered password is the untrimmed field text, while the
                            // request sent the trimmed one; unchecked stores an empty string.
                            SPUtils.put(LoginActivity.this, "remember_psd", remenberPsd.isChecked() ? password.getText().toString() : "");
                            SPUtils.put(LoginActivity.this, "userType", response.body().content.getUserType());
                            SPUtils.put(LoginActivity.this, "UserId", response.body().content.getUserId());
                            SPUtils.put(LoginActivity.this, "farmId", response.body().content.getFarmId());
                            // Runs last, after every preference above is written, because it may
                            // open MainActivity right away.
                            isSuperUser(response.body().content);
                        } else {
                            LoginActivity.this.after();
                            LoginActivity.this.tos(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<LoginModel>> response) {
                        // Any transport or parse failure shows the same credentials message,
                        // whatever the actual cause.
                        LoginActivity.this.after();
                        tos("用户名或者密码错误");
                    }
                });
    }

    /**
     * Routes by the farms list. With 3 farms the picker opens, and MainActivity starts only after
     * a pick. With exactly 1 farm, MainActivity starts at once. With a null or empty list and
     * farmId -1, the user stays on this screen. With a null or empty list and any other farmId,
     * MainActivity starts.
     */
    private void isSuperUser(LoginModel response){

        List<LoginModel.FarmsBean> farmsBeans = response.getFarms();
        if (farmsBeans != null && farmsBeans.size() > 0) {
            if (farmsBeans.size() > 1) {
                showFarmDialog(response.getFarms());
                return;
            }
        } else if (response.getFarmId() == -1) {
            return;
        }
        LoginActivity.this.forward(MainActivity.class);
    }


    /**
     * Requests a token from a separate host on port 8081. It sends a password-grant form and
     * stores the result under "AGRToken", replacing the login token saved there.
     */
    private void getAGRToken() {
        Map<String, String> map = new HashMap<>();
        map.put("grant_type", "password");
        map.put("password", "YOUR_PASSWORD");
        map.put("scope", "app");
        map.put("username", "admin");
        map.put("client_id", "YOUR_CLIENT_ID");
        map.put("client_secret", "YOUR_CLIENT_SECRET");
       // Uses params, so the fields go form-encoded instead of as a JSON body as in login().
       OkGo.<LoginModel>post("http://prod.agr.example:8081/"+UrlConstant.ACTION_AGR_TOKEN)
                .tag(this)
                .params(map)
               .execute(new JsonCallback<LoginModel>() {
                   @Override
                   public void onSuccess(Response<LoginModel> response) {
                       KLog.w("11" + response.body());
                       // The stored value is token type, a space, then the access token: type "T"
                       // with token "A" gives "T A". Failures are ignored.
                       SPUtils.put(LoginActivity.this, "AGRToken",response.body().getToken_type()+" "+response.body().getAccess_token());
                   }

                   @Override
                   public void onError(Response response) {

                   }
               });
    }

    @OnClick(R.id.regist_button)
    void register() {
        forward2(RegisterActivity.class);
    }

    @OnClick(R.id.forget_pwd)
    void forgot() {
        forward2(ForgotPasswordActivity.class);
    }

    // 监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: a press at t=10000 ms shows the tip and sets mFirstBackTime. A second press at
        // t=11500 gives 1500 < 2000 and exits; one at t=12500 only shows the tip again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - mFirstBackTime < mExitTime) {
                AppManager.getAppManager().systemExit();
                return true;
            }
            if (isOnKeyDown) {
                showExitDialog();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    // 退出提示
    public void showExitDialog() {
        // Resets the exit window start, so the next press must come within mExitTime of this one.
        mFirstBackTime = System.currentTimeMillis();
        T.showShort(LoginActivity.this, getResources().getString(R.string.back_exit_tips));
    }
}
