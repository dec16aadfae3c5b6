/*
 * Runs a password-reset screen where the user asks for a verification code by phone number, then
 * submits the phone number, the code and a new password. Tapping the code button runs sendCode,
 * which checks the number and posts a code request; on success it starts the shared TimeCount,
 * which keeps the button unclickable and counts down for 60 seconds. Tapping submit runs send,
 * which calls retrievePassword only when dataCheck passes. TimeCount is created in onInitData and
 * cancelled in onDestroy, so onInitData must run before a code request can succeed.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.JsonCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.util.T;
import com.cyletor.agr.util.Validator;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("NewApi")
public class ForgotPasswordActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.phoneNumber)
    EditText mobile;
    @BindView(R.id.sn_code)
    EditText snCode;
    @BindView(R.id.btn_code)
    TextView btnCode;
    @BindView(R.id.pwd_first)
    EditText pwdFirst;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.LinearLayoutUpper)
    LinearLayout LinearLayoutUpper;
    /**
     * Shared countdown: sendCode starts it and onDestroy cancels it. It is null until onInitData
     * runs.
     */
    private TimeCount time;

    @Override
    protected View addContentView(){
        // Reuses the registration layout; onInitView only changes the title and the submit
        // button's label.
        return View.inflate(this, R.layout.activity_register, null);
    }

    @Override
    protected void onInitView(){
        tvTitleBarCenter.setText(R.string.forget);
        btnSend.setText("提交");
    }

    @Override
    protected void onInitIntent(){
    }

    @Override
    protected void onInitData(){
        // 60000 ms with 1000 ms ticks, matching the "expire" value of "60" sent in sendCode. A
        // tick with 45300 ms left shows "45秒".
        time = new TimeCount(60000, 1000);
    }

    @Override
    protected void onDestroy(){
        // Guards against onInitData never having run. Cancelling stops ticks that would otherwise
        // keep writing to btnCode after the screen is gone.
        if (time != null){
            time.cancel();
        }
        super.onDestroy();
    }

    /**
     * An inner class rather than a static one, so its callbacks can reach btnCode directly.
     */
    class TimeCount extends CountDownTimer {
        /**
         * @param millisInFuture The number of millis in the future from the call
         *                       to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                       is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public TimeCount(long millisInFuture, long countDownInterval){
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished){
            // Set on every tick, so the button stays disabled for the whole countdown. Only
            // onFinish makes it clickable again.
            btnCode.setClickable(false);
            // Integer division truncates, so 59999 ms left shows as "59秒".
            btnCode.setText( (millisUntilFinished / 1000) + "秒");
        }

        @Override
        public void onFinish(){
            btnCode.setText("重新验证");
            btnCode.setClickable(true);
        }
    }

    /**
     * Checks the fields in order and stops at the first failure, so only one message is shown.
     * Returns true only when no check set msg.
     */
    private boolean dataCheck(){
        String msg = null;

        if (TextUtils.isEmpty(mobile.getText().toString().trim())){
            msg = "用户名不能为空";
        }else if (!Validator.isMobile(mobile.getText().toString().trim())){
            msg = "手机号码格式不正确~";
        }else if (TextUtils.isEmpty(snCode.getText().toString().trim())){
            msg = "验证码不能为空";
        }else if (TextUtils.isEmpty(pwdFirst.getText().toString().trim())){
            msg = "密码不能为空";
        }else if (pwdFirst.getText().toString().trim().length() > 16 || pwdFirst.getText().toString().trim().length() < 6){
            msg = "密码为6-16位的数字、字母~";
        }

        if (null != msg){
            T.showShort(this, msg);
            return false;
        }else{
            return true;
        }
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack(){
        back();
    }

    @OnClick(R.id.btn_send)
    void send(){
        if (dataCheck()){
            retrievePassword();
        }
    }

    @OnClick(R.id.btn_code)
    void sendCode(){
        // Checks only the phone number, because a code can be requested before the code and
        // password fields are filled.
        String msg = null;
        if (TextUtils.isEmpty(mobile.getText().toString().trim())){
            msg = "手机号不能为空";
        }else if (!Validator.isMobile(mobile.getText().toString().trim())){
            msg = "手机号码格式不正确~";
        }

        if (null != msg){
            T.showShort(this, msg);
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile.getText().toString().trim());
        // Sent as the JSON body together with the trimmed mobile number.
        params.put("type", "retrieve");
        params.put("expire", "60");
        OkGo.<BaseModel<JsonObject>>post(BASE_URL + UrlConstant.ACTION_GETVERIFICATIONCODE).tag(this)
                .upJson(new JSONObject(params))
                .execute(new JsonCallback<BaseModel<JsonObject>>(){

                    @Override
                    public void onSuccess(Response<BaseModel<JsonObject>> response){
                        // after() runs first on both the success path and the error path.
                        after();
                        if (response.body().success){
                            tos("验证码已发送");
                            // The countdown starts only when the server reports success. A failed
                            // request leaves the button clickable so the user can retry at once.
                            time.start();
                        }else{
                            tos(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<JsonObject>> response){
                        after();
                    }
                });
    }

    private void retrievePassword(){
        // Paired with the after() call in each callback.
        before();
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile.getText().toString().trim());
        params.put("newPassword", pwdFirst.getText().toString().trim());
        // The verification code goes in the query string, while mobile and newPassword go in the
        // JSON body.
        OkGo.<BaseModel<String>>post(BASE_URL + UrlConstant.ACTION_RETRIEVEPASSWD
                + "?verificationCode="+snCode.getText().toString().trim()).tag(this)
                .upJson(new JSONObject(params))
                .execute(new JsonCallback<BaseModel<String>>(){
                    @Override
                    public void onSuccess(Response<BaseModel<String>> response){
                        after();
                        if (response.body().success){
                            tos("修改密码成功");
                            // Leaves the screen only on success; a server failure keeps the form
                            // filled so the user can correct it.
                            back();
                        }else{
                            tos(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<String>> response){
                        after();
                    }
                });

    }
}
