/*
 * Robolectric tests for the account profile screen, reached from a logged-in main activity.
 * openAccount logs in, waits for the Me tab to show the user's name, taps the account entry and
 * starts the profile activity that this tap requested. Each test then types into the form fields
 * and submits. Results are checked in two ways: through the latest toast, and by reading the user
 * record back from the in-process Server. The stored values must match what the form sent.
 */
package com.cyletor.agr;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.cyletor.agr.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTest {

    @Test
    public void editedNameAndAddressAreStored() throws Exception {
        Activity account = openAccount("13800000002", "李农户");
        assertEquals("李农户", MineTest.text(account.getWindow().getDecorView(), R.id.tv_my_account_name));
        assertEquals("13800000002", MineTest.text(account.getWindow().getDecorView(), R.id.tv_my_account_phone));
        // A single space counts as blank, so this submit is stopped with the empty-nickname toast
        // and nothing reaches the server.
        type(account, R.id.tv_my_account_name, " ");
        click(account, R.id.tv_my_account_submit);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        type(account, R.id.tv_my_account_name, "李大农");
        type(account, R.id.et_my_account_email, "");
        click(account, R.id.tv_my_account_submit);
        assertEquals("地址不能为空", ShadowToast.getTextOfLatestToast());

        type(account, R.id.et_my_account_email, "山东省-潍坊市-诸城");
        click(account, R.id.tv_my_account_submit);
        // The successful submit is answered asynchronously, so the test idles until the success
        // toast shows rather than asserting right after the click.
        idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("李大农", Server.user("13800000002").get("name").getAsString());
        assertEquals("山东省-潍坊市-诸城", Server.user("13800000002").get("address").getAsString());
        // The phone is never typed into, so it must come back unchanged alongside the edited name
        // and address.
        assertEquals("13800000002", Server.user("13800000002").get("phone").getAsString());
        assertTrue(account.isFinishing());
    }

    @Test
    public void newPasswordMustBeTypedTwiceAlikeAndIsStored() throws Exception {
        Activity account = openAccount("13800000001", "张经理");
        click(account, R.id.tv_my_account_change_password);
        Activity change = start(shadowOf(account).getNextStartedActivity());
        type(change, R.id.et_change_password_old, "123456");
        // Four characters break the 6-16 length rule, and this check fires while the repeat field
        // is still empty, so length is checked before the two entries are compared.
        type(change, R.id.et_change_password_new, "6543");
        click(change, R.id.tv_change_password_submit);
        assertEquals("新密码为6-16位的数字、字母~", ShadowToast.getTextOfLatestToast());

        type(change, R.id.et_change_password_new, "654321");
        type(change, R.id.et_change_password_again, "654322");
        click(change, R.id.tv_change_password_submit);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());

        // 原密码不对: 不改
        type(change, R.id.et_change_password_again, "654321");
        // A wrong old password is only known after a server round trip, hence the idleUntil. The
        // stored password must still be 123456 afterwards.
        type(change, R.id.et_change_password_old, "111111");
        click(change, R.id.tv_change_password_submit);
        idleUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("123456", Server.user("13800000001").get("password").getAsString());

        type(change, R.id.et_change_password_old, "123456");
        click(change, R.id.tv_change_password_submit);
        idleUntil(() -> "修改密码成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("654321", Server.user("13800000001").get("password").getAsString());
        assertTrue(change.isFinishing());
    }

    /**
     * setText replaces the field's whole content, so typing twice into one field leaves only the
     * second text.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Logs in, waits for the Me tab to show the user, and opens the profile from it. */
    static Activity openAccount(String mobile, String name) throws Exception {
        // Both test users log in with 123456, the starting password the second test also asserts
        // before changing it.
        MainActivity main = LoginTest.login(launch(), mobile, "123456");
        View me = MainTabsTest.tab(main, R.id.navigation_me);
        idleUntil(() -> name.equals(MineTest.text(me, R.id.name)));
        click(main, R.id.account);
        return start(shadowOf(main).getNextStartedActivity());
    }
}
