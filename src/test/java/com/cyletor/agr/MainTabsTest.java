/*
 * Drives the main screen's bottom navigation after a login and checks that each tab's page shows
 * data from the test server. The tab helper selects a navigation item, runs the main looper so the
 * pager moves, and returns the view of the fragment on the current page. The shows helper searches
 * a view tree for a text, and MineTest, OrdersTest and PlotsTest reuse both helpers.
 */
package com.cyletor.agr;

import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cyletor.agr.ui.activity.MainActivity;
import com.cyletor.agr.view.BottomNavigationViewEx;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainTabsTest extends AppTest {

    @Test
    public void eachTabShowsWhatTheServerSends() throws Exception {
        // Each tab loads its data only after it is selected and the server replies, so every tab
        // is first polled until one field appears, and the rest of its fields are then read
        // directly.
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        View planting = tab(main, R.id.navigation_planting);
        idleUntil(() -> "1号大棚".equals(MineTest.text(planting, R.id.landNo)));
        assertEquals("番茄", MineTest.text(planting, R.id.cropName));
        // 定植日期是毫秒时间戳，和采收、结束时间一样
        assertTrue(MineTest.text(planting, R.id.state3).startsWith("定植日期：2025/02/2"));
        View farm = tab(main, R.id.farm_operation);
        idleUntil(() -> shows(farm, "追施复合肥"));
        View me = tab(main, R.id.navigation_me);
        idleUntil(() -> "张经理".equals(MineTest.text(me, R.id.name)));
        assertEquals("2", MineTest.text(me, R.id.num_greenhouse));
        View home = tab(main, R.id.navigation_home);
        idleUntil(() -> shows(home, "安丘智慧农场-1号大棚"));
    }

    /** Taps a bottom tab and returns the view of the page that the pager then shows. */
    static View tab(MainActivity main, int item) {
        ((BottomNavigationViewEx) main.findViewById(R.id.navigation)).setSelectedItemId(item);
        // Idling the main looper lets the navigation listener switch the pager before its current
        // item is read; without it the previous page would be returned.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = main.findViewById(R.id.vp_main);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /**
     * Matches with FIND_VIEWS_WITH_TEXT, which finds views whose text contains the given string,
     * so a partial label also counts as shown.
     */
    static boolean shows(View view, String text) {
        ArrayList<View> found = new ArrayList<>();
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
