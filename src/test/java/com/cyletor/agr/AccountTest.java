/*
 * Robolectric tests of registration and password reset, driven from the login screen through the
 * app's own views and checked against toasts and the users stored in Server. Each flow opens its
 * screen with open, obtains a verification code through requestCode, fills in the code and
 * password with fill, and submits. Checks the app answers on its own are asserted immediately,
 * while answers from the server are awaited with idleUntil.
 */
package com.cyletor.agr;

import android.app.Activity;
import android.widget.EditText;

import com.cyletor.agr.ui.activity.ForgotPasswordActivity;
import com.cyletor.agr.ui.activity.RegisterActivity;
import com.cyletor.agr.util.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {

    @Test
    public void newUserRegistersAndLogsIn() throws Exception {
        Activity login = launch();
        Activity register = open(login, R.id.regist_button, RegisterActivity.class);
        // The code is read from Server after the app reports it sent, so the test submits the
        // value the server expects.
        String code = requestCode(register, "13900000009");
        fill(register, code, "abc123");
        click(register, R.id.btn_send);
        idleUntil(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("abc123", Server.user("13900000009").get("password").getAsString());

        // 新用户是农户且尚无农场: 登录被接受、令牌存下, 但按 App 的规则停在登录页
        LoginTest.type(login, "13900000009", "abc123");
        click(login, R.id.sign_in_button);
        String token = Server.user("13900000009").get("token").getAsString();
        // The token exists on the server only after login, so it is read here and polled until the
        // app has saved the same value.
        idleUntil(() -> token.equals(SPUtils.get(login, "token", "")));
        assertEquals(2, SPUtils.get(login, "userType", 0));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registerRefusesBadPhoneCodeAndPassword() throws Exception {
        Activity register = open(launch(), R.id.regist_button, RegisterActivity.class);
        // A number that is too short is rejected on the device, so the toast is asserted with no
        // waiting.
        type(register, R.id.phoneNumber, "1380000");
        click(register, R.id.btn_code);
        assertEquals("手机号码格式不正确~", ShadowToast.getTextOfLatestToast());

        type(register, R.id.phoneNumber, "13800000001");
        click(register, R.id.btn_code);
        // A number that is already registered needs the server's reply, hence the wait.
        idleUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));

        String code = requestCode(register, "13900000009");
        fill(register, "", "abc123");
        click(register, R.id.btn_send);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        // Five and seventeen characters sit just outside the 6-16 range the message states.
        for (String pwd : new String[]{"abc12", "abcdefgh123456789"}) {
            fill(register, code, pwd);
            click(register, R.id.btn_send);
            assertEquals("密码为6-16位的数字、字母~", ShadowToast.getTextOfLatestToast());
        }
        fill(register, wrong(code), "abc123");
        click(register, R.id.btn_send);
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code leaves the screen open and creates no user.
        assertFalse(register.isFinishing());
        assertNull(Server.user("13900000009"));
    }

    @Test
    public void forgottenPasswordIsResetThenLogsIn() throws Exception {
        Activity login = launch();
        Activity forgot = open(login, R.id.forget_pwd, ForgotPasswordActivity.class);
        String code = requestCode(forgot, "13800000002");
        fill(forgot, code, "654321");
        click(forgot, R.id.btn_send);
        idleUntil(forgot::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());

        // Logs in with the new password, which proves the reset took effect on the server.
        LoginTest.login(login, "13800000002", "654321");
    }

    @Test
    public void resetRefusesUnknownPhoneAndWrongCode() throws Exception {
        Activity forgot = open(launch(), R.id.forget_pwd, ForgotPasswordActivity.class);
        type(forgot, R.id.phoneNumber, "13900000009");
        click(forgot, R.id.btn_code);
        idleUntil(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));

        String code = requestCode(forgot, "13800000002");
        fill(forgot, code, "abc12");
        click(forgot, R.id.btn_send);
        assertEquals("密码为6-16位的数字、字母~", ShadowToast.getTextOfLatestToast());
        fill(forgot, wrong(code), "654321");
        click(forgot, R.id.btn_send);
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Failed attempts must leave the old password in place.
        assertEquals("123456", Server.user("13800000002").get("password").getAsString());
    }

    /** Taps a link on the login screen and brings up the screen it opens. */
    private static Activity open(Activity login, int id, Class<?> expected) throws Exception {
        click(login, id);
        android.content.Intent next = shadowOf(login).getNextStartedActivity();
        // Fails before starting anything if the link opened a different screen.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return start(next);
    }

    /** Types the phone number, taps 获取验证码 and returns the code the stand-in "texted". */
    private static String requestCode(Activity a, String mobile) {
        type(a, R.id.phoneNumber, mobile);
        click(a, R.id.btn_code);
        idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Once a code is sent, the request button is no longer clickable.
        assertFalse(a.findViewById(R.id.btn_code).isClickable());
        return Server.lastCode(mobile);
    }

    private static void fill(Activity a, String code, String password) {
        type(a, R.id.sn_code, code);
        type(a, R.id.pwd_first, password);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String wrong(String code) {
        // Returns a six-digit value that differs from the real code: 000000, or 111111 when the
        // code itself is 000000.
        return code.equals("000000") ? "111111" : "000000";
    }
}
