/*
 * Shows a change-password screen and posts the old password, the new password and the user id as
 * JSON to the server. Clicks on the back view and the submit view both reach clickBack. It either
 * leaves the screen or runs dataCheck, and it calls submit only when the check passes. before() is
 * called when the request starts, and after() is called in both the success and error callbacks.
 * The screen closes only when the server reports success.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.util.T;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("NewApi")
public class ChangePasswordActivity extends BaseActivity {
    @BindView(R.id.et_change_password_old)
    EditText mEtLod;
    @BindView(R.id.et_change_password_new)
    EditText mEtNew;
    @BindView(R.id.et_change_password_again)
    EditText mEtAgain;
    @BindView(R.id.tv_title_bar_center)
    TextView mTvTitle;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_change_password, null);
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        // Sets the title bar to "change password".
        mTvTitle.setText("修改密码");
    }

    @Override
    protected void onInitData() {

    }


    //数据验证
    private boolean dataCheck() {
        String str = "";
        if (TextUtils.isEmpty(mEtNew.getText().toString().trim())) {
            str = "新密码不能为空";
        } else if (mEtNew.getText().toString().trim().length() > 16 || mEtNew.getText().toString().trim().length() < 6) {
            str = "新密码为6-16位的数字、字母~";
        } else if (TextUtils.isEmpty(mEtAgain.getText().toString().trim())) {
            str = "两次输入密码不一致";
        } else if (mEtAgain.getText().toString().trim().length() > 16 || mEtAgain.getText().toString().trim().length() < 6) {
            str = "新密码为6-16位的数字、字母~";
        } else if (!mEtAgain.getText().toString().trim().equals(mEtNew.getText().toString().trim())) {
            tos("两次输入密码不一致");
            return false;
        } else {
            return true;
        }
        // Reached only from the first four branches, and each of them sets str before getting
        // here.
        T.showShort(this, str);
        return false;
    }

    @OnClick({R.id.tv_title_bar_left, R.id.tv_change_password_submit})
    void clickBack(View view) {
        switch (view.getId()) {
            case R.id.tv_title_bar_left:
                // The back view closes the screen without any check.
                back();
                break;
            case R.id.tv_change_password_submit:
                if (dataCheck()) {
                    submit();
                }
                break;
            default:
        }

    }

    private void submit() {
        before();
        Map<String, Object> obj = new HashMap<>();
        // The user id comes from getUserId_2() and goes into the JSON body next to both trimmed
        // passwords.
        obj.put("id", getUserId_2());
        obj.put("oldPassword", mEtLod.getText().toString().trim());
        obj.put("password", mEtNew.getText().toString().trim());
        OkGo.<BaseModel<JSONObject>>post(BASE_URL + UrlConstant.ACTION_EDITPASS)
                .tag(this)
                .upJson(new JSONObject(obj))
                .execute(new MyCallback<BaseModel<JSONObject>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<JSONObject>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // errMsg must equal "success" exactly. The server's message is shown in
                        // both cases, but only success closes the screen.
                        if (response.body().errMsg.equals("success")) {
                            tos(response.body().message);
                            back();
                        } else {
                            tos(response.body().message);
                        }

                    }

                    @Override
                    public void onMyError(Response response) {
                        // Only after() runs here, which ends the state started by before() in
                        // submit.
                        after();
                    }
                });
    }

}
