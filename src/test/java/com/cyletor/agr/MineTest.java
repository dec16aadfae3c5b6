/*
 * Checks the me tab for two seeded accounts, one manager and one farmer, and what can be reached
 * from it. The grid cells open the about and protocol pages, run a version check or open sharing,
 * and the manager can also log out from the settings screen. Each test logs in through LoginTest
 * and opens the tab with MainTabsTest.tab. Labels are read with the text helper defined here,
 * which other test classes also import.
 */
package com.cyletor.agr;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyletor.agr.ui.activity.LoginActivity;
import com.cyletor.agr.ui.activity.MainActivity;
import com.cyletor.agr.ui.activity.SettingActivity;
import com.cyletor.agr.ui.activity.ShareActivity;
import com.cyletor.agr.util.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineTest extends AppTest {

    @Test
    public void managerSeesOwnInfoAndGridCellsOpenTheirScreens() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        View me = MainTabsTest.tab(main, R.id.navigation_me);
        idleUntil(() -> "张经理".equals(text(me, R.id.name)));
        // The company field shows the login phone number with its middle digits masked.
        assertEquals("138****0001", text(me, R.id.company));
        ViewGroup grid = me.findViewById(R.id.grid_mine);

        // Cells are addressed by child position, so reordering the grid's items changes which
        // screen each index opens.
        grid.getChildAt(0).performClick();
        Activity about = start(shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.about_app_title), text(about.getWindow().getDecorView(), R.id.tv_title_bar_center));
        grid.getChildAt(1).performClick();
        Activity protocol = start(shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.about_protocol_title), text(protocol.getWindow().getDecorView(), R.id.tv_title_bar_center));
        grid.getChildAt(2).performClick();
        // The version-check cell answers with a toast instead of a new screen, and only once the
        // server has replied, so the toast is polled.
        idleUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        grid.getChildAt(4).performClick();
        assertEquals(ShareActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void farmerSeesOwnInfoAndLogsOutFromTheGrid() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000002", "123456");
        View me = MainTabsTest.tab(main, R.id.navigation_me);
        idleUntil(() -> "李农户".equals(text(me, R.id.name)));
        ViewGroup grid = me.findViewById(R.id.grid_mine);
        // The last cell is the logout entry. After it, the main screen finishes, the login screen
        // is started and the token stored in preferences becomes empty.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals("", SPUtils.get(main, "token", ""));
    }

    @Test
    public void settingsLogoutAsksTheServerThenReturnsToLogin() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        Activity setting = start(new Intent(main, SettingActivity.class));
        click(setting, R.id.logout);
        // A one-element array lets the polling lambda keep the intent it took off the queue, since
        // a lambda cannot assign a local variable.
        Intent[] next = new Intent[1];
        // 设置页打开时先请求权限，那个 Intent 不算
        idleUntil(() -> (next[0] = shadowOf(setting).getNextStartedActivity()) != null && next[0].getComponent() != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        // Logging out from settings finishes both the settings screen and the main screen behind
        // it.
        assertTrue(setting.isFinishing() && main.isFinishing());
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the id is
     * not in the tree.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
