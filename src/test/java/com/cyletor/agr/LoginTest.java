/*
 * Robolectric tests of the login screen: mode choice, storing the session after login, farm choice
 * for accounts with several farms, refusal of bad input, and remembering the password. The static
 * helpers chooseMode, type and login are the steps FarmWorkTest also uses to reach the main
 * screen. login types the credentials, taps sign in and waits for the started intent, which must
 * be MainActivity. It then starts that intent and returns the activity.
 */
package com.cyletor.agr;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;

import com.cyletor.agr.ui.activity.MainActivity;
import com.cyletor.agr.util.SPUtils;
import com.cyletor.agr.view.BottomNavigationViewEx;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    @Test
    public void farmerModeLoginReachesMainWithFiveTabs() throws Exception {
        Activity login = launch();
        chooseMode(login, 1);
        assertEquals("已选择农户模式", ShadowToast.getTextOfLatestToast());
        // The choice is saved under user_select_model as the list index, 1 for this mode.
        assertEquals(1, SPUtils.get(login, "user_select_model", 0));

        MainActivity main = login(login, "13800000002", "123456");
        assertEquals(5, ((BottomNavigationViewEx) main.findViewById(R.id.navigation)).getMenu().size());
        assertEquals(5, ((ViewPager) main.findViewById(R.id.vp_main)).getAdapter().getCount());
        // A successful login stores the token and the user type through SPUtils.
        assertEquals("tk-13800000002", SPUtils.get(main, "token", ""));
        assertEquals(2, SPUtils.get(main, "userType", 0));
    }

    @Test
    public void userWithSeveralFarmsChoosesOneFirst() throws Exception {
        Activity login = launch();
        type(login, "13800000003", "123456");
        click(login, R.id.sign_in_button);
        // The farm dialog appears only after the asynchronous reply, and no activity starts until
        // a farm is chosen.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView farms = dialog.findViewById(R.id.select_dialog_list);
        assertEquals(2, farms.getCount());
        assertNull(shadowOf(login).getNextStartedActivity());

        // Choosing position 1 stores farm id 2 and only then starts MainActivity.
        farms.performItemClick(null, 1, 1);
        assertEquals(2, SPUtils.get(login, "farmId", 0));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyUserNameAndWrongPasswordAreRefused() throws Exception {
        Activity login = launch();
        type(login, "", "123456");
        click(login, R.id.sign_in_button);
        // An empty user name is refused at once, so no wait is needed; the wrong password is
        // refused only after the server replies.
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());

        type(login, "13800000001", "654321");
        click(login, R.id.sign_in_button);
        idleUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void passwordIsRememberedOnlyWhenTheBoxIsChecked() throws Exception {
        login(launch(), "13800000002", "123456");
        Activity again = launch();
        assertEquals("", ((EditText) again.findViewById(R.id.password)).getText().toString());
        // Every intent already started is drained, so that the login below finds MainActivity as
        // the next one.
        while (shadowOf(again).getNextStartedActivity() != null) {
            // 主页打开时请求的权限不算
        }

        // Checking the box before logging in makes the next login screen prefill the password.
        click(again, R.id.remenber_psd);
        login(again, "13800000002", "123456");
        assertEquals("123456", ((EditText) launch().findViewById(R.id.password)).getText().toString());
    }

    /** Picks an entry of the mode spinner from its popup list. */
    static void chooseMode(Activity login, int index) {
        click(login, R.id.model_spinner);
        // The spinner's dropdown is a popup window; its list is either a child with id
        // android.R.id.list or the content view itself.
        ListView list = (ListView) shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView().findViewById(android.R.id.list);
        if (list == null) {
            list = (ListView) shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        }
        // A null view is enough for performItemClick to select position index.
        list.performItemClick(null, index, index);
    }

    static void type(Activity login, String user, String password) {
        ((EditText) login.findViewById(R.id.phone)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
    }

    /** Logs in on the login screen and returns the main screen that it forwards to. */
    static MainActivity login(Activity login, String user, String password) throws Exception {
        type(login, user, password);
        click(login, R.id.sign_in_button);
        // A one-slot array lets the lambda keep the intent it found, since lambdas cannot assign
        // captured locals.
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        return start(next[0]);
    }
}
