package com.cyletor.agr;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.cyletor.agr.ui.activity.EventDetailsActivity;
import com.cyletor.agr.ui.activity.MainActivity;
import com.cyletor.agr.ui.activity.SystemWarningActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AlarmsTest extends AppTest {

    @Test
    public void warningIconListsUnreadAlarmsAndOpeningOneMarksItRead() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        View planting = MainTabsTest.tab(main, R.id.navigation_planting);
        idleUntil(() -> "告警信息(2)".equals(MineTest.text(planting, R.id.tv_planting_warn_strategy_num)));
        planting.findViewById(R.id.warning).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("GH001", intent.getStringExtra("id"));
        SystemWarningActivity warning = start(intent);
        View unread = page(warning, 0);
        View read = page(warning, 1);
        idleUntil(() -> MainTabsTest.shows(unread, "土壤湿度过低") && MainTabsTest.shows(read, "二氧化碳浓度过低"));
        assertFalse(MainTabsTest.shows(unread, "二氧化碳浓度过低"));
        assertFalse(MainTabsTest.shows(read, "大气温度过高"));

        tap(unread.findViewById(R.id.rv_warning), 0);
        Intent detail = shadowOf(warning).getNextStartedActivity();
        assertEquals(EventDetailsActivity.class.getName(), detail.getComponent().getClassName());
        Activity event = start(detail);
        assertTrue(screen(event).contains("大气温度过高"));
        // 打开后它在已读页里
        SystemWarningActivity again = start(intent);
        View readNow = page(again, 1);
        idleUntil(() -> MainTabsTest.shows(readNow, "大气温度过高"));
        assertFalse(MainTabsTest.shows(page(again, 0), "大气温度过高"));
    }

    /** The view of the pager page whose fragment lists alarms with that hasRead. */
    static View page(SystemWarningActivity activity, int hasRead) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("hasRead", -1) == hasRead) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + hasRead);
    }

    /** A finger tap on a list row, as the item touch listeners read it. */
    static void tap(RecyclerView list, int position) {
        View row = list.getChildAt(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
