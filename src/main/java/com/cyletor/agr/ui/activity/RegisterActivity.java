/*
 * Runs the registration screen, where the user enters a mobile number, an SMS verification code
 * and a password, then requests a code or submits. sendCode checks the number and posts it with a
 * register type to the code endpoint. On success it starts a 60-second TimeCount that keeps the
 * code button disabled and shows the seconds left. submit runs dataCheck, and if that passes,
 * register posts mobile and password as JSON with the code in the query string, then leaves the
 * screen on success. time is created in onInitData, and it must exist before a code request
 * succeeds.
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
import com.socks.library.KLog;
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
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.LinearLayoutUpper)
    LinearLayout LinearLayoutUpper;
    @BindView(R.id.phoneNumber)
    EditText mobile;
    @BindView(R.id.sn_code)
    EditText snCode;
    @BindView(R.id.pwd_first)
    EditText pwdFirst;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.btn_code)
    TextView btnCode;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;


    /**
     * Created once in onInitData and started by each successful code request.
     */
    private TimeCount time;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_register, null);
    }

    /**
     * 初始化界面布局
     */
    @Override
    protected void onInitView() {

        tvTitleBarCenter.setText(R.string.register);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void onInitData() {

        // A total of 60,000 ms with 1,000 ms ticks gives one tick per second, matching the expire
        // value of 60 sent with the code request.
        time = new TimeCount(60000, 1000);
    }


    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }

    @OnClick(R.id.btn_send)
    void submit() {
        if (dataCheck()) {
            register();
        }
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast appears. For example,
     * an empty number is reported before any code or password check runs.
     */
    private boolean dataCheck() {
        if (TextUtils.isEmpty(mobile.getText().toString().trim())) {
            T.showShort(this, "手机号不能为空");
            return false;
        }
        if (!Validator.isMobile(mobile.getText().toString().trim())){
            T.showShort(this, "手机号码格式不正确~");
            return false;
        }
        if (TextUtils.isEmpty(snCode.getText().toString().trim())){
            T.showShort(this, "验证码不能为空");
            return false;
        }
        if (TextUtils.isEmpty(pwdFirst.getText().toString().trim())) {
            T.showShort(this, "密码不能为空");
            return false;
        }
        // The allowed length is 6 to 16 inclusive. It is measured on the trimmed text, which is
        // what gets sent.
        if (pwdFirst.getText().toString().trim().length() > 16 || pwdFirst.getText().toString().trim().length() < 6) {
            T.showShort(this, "密码为6-16位的数字、字母~");
            return false;
        }
        return true;
    }

    /**
     * 注册请求网络
     */
    private void register() {
        hideInput(pwdFirst);
        // before() is undone by after() in both callbacks, so whichever callback arrives ends the
        // waiting state.
        before();
        // mobile and password go in the JSON body, while the trimmed code is appended to the URL
        // as the verificationCode query parameter.
        Map<String, String> jsonMap = new HashMap<>();
        jsonMap.put("mobile", mobile.getText().toString().trim());
        jsonMap.put("password", pwdFirst.getText().toString().trim());
        OkGo.<BaseModel<String>>post(BaseActivity.BASE_URL + UrlConstant.ACTION_REGISTER + "?verificationCode=" + snCode.getText().toString().trim())
                .tag(this).upJson(new JSONObject(jsonMap)).execute(new JsonCallback<BaseModel<String>>() {

            @Override
            public void onSuccess(Response<BaseModel<String>> response) {
                after();
                if (response.body().success) {
                    tos("注册成功");
                    // On success the screen closes through back(). On a failed result the server's
                    // message is shown and the form stays open for another try.
                    back();
                } else {
                    tos(response.body().message);
                }
            }

            @Override
            public void onError(Response<BaseModel<String>> response) {
                after();
            }
        });
    }

    @OnClick(R.id.btn_code)
    void sendCode() {
        if (TextUtils.isEmpty(mobile.getText().toString().trim())) {
            T.showShort(this, "手机号不能为空");
        } else if (!Validator.isMobile(mobile.getText().toString().trim())){
            T.showShort(this, "手机号码格式不正确~");
        } else {
            Map<String, String> jsonMap = new HashMap<>();
            jsonMap.put("mobile", mobile.getText().toString().trim());
            jsonMap.put("type", "register");
            // The expire value of 60 matches the 60-second TimeCount started on success.
            jsonMap.put("expire", "60");
            OkGo.<BaseModel<JsonObject>>post(BaseActivity.BASE_URL + UrlConstant.ACTION_GETVERIFICATIONCODE)
                    .tag(this).upJson(new JSONObject(jsonMap)).execute(new JsonCallback<BaseModel<JsonObject>>() {
                @Override
                public void onSuccess(Response<BaseModel<JsonObject>> response) {
                    after();
                    KLog.e(response.body());
                    if (response.body().success) {
                        tos("验证码已发送");
                        // The countdown starts only on a success result, so a failed request
                        // leaves the button clickable at once.
                        time.start();
                    } else {
                        tos(response.body().message);
                    }
                }

                @Override
                public void onError(Response<BaseModel<JsonObject>> response) {
                    KLog.e(response.body());
                    after();
                }
            });
        }
    }

    /**
     * 初始化Intent意图
     */
    @Override
    protected void onInitIntent() {

    }


    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Restores the button with retry text and makes it clickable again once the countdown runs
         * out.
         */
        @Override
        public void onFinish() {
            btnCode.setText("重新验证");
            btnCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability is set to false on every tick, so the button stays locked for the whole
            // countdown.
            btnCode.setClickable(false);
            // Integer division floors the remaining time, so 45,700 ms shows 45秒.
            btnCode.setText(millisUntilFinished / 1000 + "秒");
        }
    }

}
