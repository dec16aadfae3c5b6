/*
 * Robolectric tests of alarm lists, alarm strategies for plots, greenhouse rules, ignored devices
 * and environment curves. Each test starts from a logged-in MainActivity and talks to Server.
 * Screens are opened by capturing the started Intent and starting it, and the test then waits with
 * idleUntil for loaded data before acting, since requests answer asynchronously. The static
 * helpers read state the way the screens expose it: page finds the unread or read list by its
 * fragment argument, rows reads a list's adapter data, tap sends real touch events, loaded watches
 * the loading overlay, and field reads private chart fields. Saved values are checked by reopening
 * the same Intent and reading them back.
 */
package com.cyletor.agr;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.cyletor.agr.adapter.WarnListFarmAdapter;
import com.cyletor.agr.model.WarnFarmModel;

import com.cyletor.agr.ui.activity.EnvironmentDetailFarmActivity;
import com.cyletor.agr.ui.activity.EventDetailsActivity;
import com.cyletor.agr.ui.activity.MainActivity;
import com.cyletor.agr.ui.activity.SystemWarningActivity;
import com.cyletor.agr.ui.activity.WarningStrategyActivity;
import com.cyletor.agr.ui.activity.WarningStrategyFarmActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AlarmsTest extends AppTest {

    @Test
    public void warningIconListsUnreadAlarmsAndOpeningOneMarksItRead() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        View planting = MainTabsTest.tab(main, R.id.navigation_planting);
        // 两条未读的, 加上 2号风机 36.5℃ 超过策略上限 32℃ 新报的一条
        idleUntil(() -> "告警信息(3)".equals(MineTest.text(planting, R.id.tv_planting_warn_strategy_num)));
        planting.findViewById(R.id.warning).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The warning icon passes the plot id of the current land.
        assertEquals("GH001", intent.getStringExtra("id"));
        SystemWarningActivity warning = start(intent);
        // Index 0 is the unread page and 1 the read page, matched by each fragment's hasRead
        // argument.
        View unread = page(warning, 0);
        View read = page(warning, 1);
        // Both lists are awaited first, then each is checked not to hold the other page's entry.
        idleUntil(() -> MainTabsTest.shows(unread, "土壤湿度过低") && MainTabsTest.shows(read, "二氧化碳浓度过低"));
        assertFalse(MainTabsTest.shows(unread, "二氧化碳浓度过低"));
        assertFalse(MainTabsTest.shows(read, "大气温度过高"));

        // Uses a touch on the first unread row, since the list reads row clicks through item touch
        // listeners rather than performClick.
        tap(unread.findViewById(R.id.rv_warning), 0);
        Intent detail = shadowOf(warning).getNextStartedActivity();
        assertEquals(EventDetailsActivity.class.getName(), detail.getComponent().getClassName());
        Activity event = start(detail);
        assertTrue(screen(event).contains("大气温度过高"));
        // 打开后它在已读页里
        SystemWarningActivity again = start(intent);
        View readNow = page(again, 1);
        idleUntil(() -> MainTabsTest.shows(readNow, "温度 35.2℃ 超过上限 32℃"));
        // The opened alarm has left the unread page.
        assertFalse(MainTabsTest.shows(page(again, 0), "温度 35.2℃ 超过上限 32℃"));
        // 没有网络时下拉刷新: 刷新圈停下
        Server.stop();
        SwipeRefreshLayout swipe = readNow.findViewById(R.id.swipeRefreshLayout);
        // The refresh indicator is set by hand, and onRefresh is called on the fragment that owns
        // this page, as a pull gesture would do.
        swipe.setRefreshing(true);
        for (Fragment f : again.getSupportFragmentManager().getFragments()) {
            if (f.getView() == readNow) {
                ((SwipeRefreshLayout.OnRefreshListener) f).onRefresh();
            }
        }
        // Passes only if the failed request still stops the indicator.
        idleUntil(() -> !swipe.isRefreshing());
    }

    @Test
    public void plotStrategyIgnoresADeviceAndRaisesAlarmsFromItsNewThreshold() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        View planting = MainTabsTest.tab(main, R.id.navigation_planting);
        idleUntil(() -> "1号大棚".equals(MineTest.text(planting, R.id.landNo)));
        // Opens the title-bar popup whose layout_warn entry leads to the strategy screen.
        planting.findViewById(R.id.tv_title_bar_right).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.layout_warn).performClick();
        Activity strategy = start(shadowOf(main).getNextStartedActivity());
        EditText name = strategy.findViewById(R.id.et_warning_strategy_name);
        // Waiting for the saved name ensures the strategy has loaded before its fields are read.
        idleUntil(() -> "1号大棚告警".equals(name.getText().toString()));
        assertEquals("32", ((EditText) strategy.findViewById(R.id.tv_warning_strategy_up_temperature)).getText().toString());

        // 忽略设备: 勾选 S0001
        click(strategy, R.id.tv_title_bar_right);
        Activity ignore = start(shadowOf(strategy).getNextStartedActivity());
        RecyclerView devices = ignore.findViewById(R.id.rv_ignore_device);
        // Waits for more than one device row, then idles the main looper so the RecyclerView has
        // laid out its child views before they are scanned.
        idleUntil(() -> devices.getAdapter().getItemCount() > 1);
        shadowOf(Looper.getMainLooper()).idle();
        CheckBox box = null;
        // Only laid-out rows are scanned, matched by their device number text.
        for (int i = 0; i < devices.getChildCount(); i++) {
            if ("S0001".equals(MineTest.text(devices.getChildAt(i), R.id.tv_device_number))) {
                box = devices.getChildAt(i).findViewById(R.id.cb_ignore_device);
            }
        }
        box.performClick();
        // Ticking a box saves it at once, as the toast confirms, without submitting the strategy.
        idleUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(box.isChecked());
        // 第一页之后的设备也列出: 地块的第 14 台
        assertEquals("F0002", ((TextView) DevicesTest.item(devices, 13, R.id.tv_device_number)).getText().toString());

        // 温度上限改为 24 后, 读数 25.3 的 V0001 告警, 被忽略的 S0001 不告警
        ((EditText) strategy.findViewById(R.id.tv_warning_strategy_up_temperature)).setText("24");
        // Submitting saves the new threshold, and the screen finishes on success.
        click(strategy, R.id.tv_warning_strategy_submit);
        idleUntil(strategy::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        SystemWarningActivity warning = start(new Intent(main, SystemWarningActivity.class).putExtra("id", "GH001"));
        View unread = page(warning, 0);
        // The alarm list is reopened, so it fetches alarms raised under the new limit.
        idleUntil(() -> rows(unread).contains("空气温度过高 V0001"));
        assertFalse(rows(unread).contains("空气温度过高 S0001"));
    }

    @Test
    public void plotStrategyKeepsASoilTemperatureTopOfMinusOne() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        Intent intent = new Intent(main, WarningStrategyFarmActivity.class).putExtra("id", "GH001");
        Activity strategy = start(intent);
        idleUntil(() -> "1号大棚告警".equals(((EditText) strategy.findViewById(R.id.et_warning_strategy_name)).getText().toString()));
        // check_8 is toggled before the soil-temperature fields are filled. The test checks that a
        // negative upper bound of -1, with a lower bound of -5, survives saving.
        click(strategy, R.id.check_8);
        ((EditText) strategy.findViewById(R.id.tv_warning_strategy_up_soil_temperature)).setText("-1");
        ((EditText) strategy.findViewById(R.id.tv_warning_strategy_down_soil_temperature)).setText("-5");
        click(strategy, R.id.tv_warning_strategy_submit);
        idleUntil(strategy::isFinishing);

        Activity again = start(intent);
        idleUntil(() -> "1号大棚告警".equals(((EditText) again.findViewById(R.id.et_warning_strategy_name)).getText().toString()));
        // The value is read back after reopening, so the -1 comes from the saved strategy and not
        // from the edited field.
        assertEquals("-1", ((EditText) again.findViewById(R.id.tv_warning_strategy_up_soil_temperature)).getText().toString());
    }

    @Test
    public void plotStrategyGroupUncheckedStaysOff() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        Intent intent = new Intent(main, WarningStrategyFarmActivity.class).putExtra("id", "GH001");
        Activity strategy = start(intent);
        idleUntil(() -> "1号大棚告警".equals(((EditText) strategy.findViewById(R.id.et_warning_strategy_name)).getText().toString()));
        // The group starts checked, so one click turns it off.
        assertTrue(((CheckBox) strategy.findViewById(R.id.check_2)).isChecked());
        click(strategy, R.id.check_2);
        click(strategy, R.id.tv_warning_strategy_submit);
        idleUntil(strategy::isFinishing);

        Activity again = start(intent);
        idleUntil(() -> "1号大棚告警".equals(((EditText) again.findViewById(R.id.et_warning_strategy_name)).getText().toString()));
        // The unchecked state must persist through save and reload.
        assertFalse(((CheckBox) again.findViewById(R.id.check_2)).isChecked());
    }

    @Test
    public void greenhouseRuleStoppedAndSavedRaisesNoAlarmAndLoadsBackStopped() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        // Greenhouse rules are keyed by the ghouseId extra, while plot strategies use id.
        Intent intent = new Intent(main, WarningStrategyActivity.class).putExtra("ghouseId", "GH002");
        Activity rule = start(intent);
        EditText name = rule.findViewById(R.id.et_warning_strategy_name);
        idleUntil(() -> "2号棚告警规则".equals(name.getText().toString()));
        EditText up = rule.findViewById(R.id.tv_warning_strategy_up_temperature);
        assertEquals("35", up.getText().toString());
        // 启用中再点启用，取消: 仍是启用
        click(rule, R.id.rb_start);
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positive).performClick();
        assertTrue(((RadioButton) rule.findViewById(R.id.rb_start)).isChecked());
        // 没有网络时提交失败；改过再提交，发的是改过的值
        up.setText("30");
        Server.stop();
        click(rule, R.id.tv_warning_strategy_submit);
        // With the server stopped, the submit fails and the loading overlay hides, but the screen
        // stays open for the next attempt.
        idleUntil(() -> loaded(rule));
        Server.start();
        up.setText("20");
        click(rule, R.id.rb_stop);
        // Switching to stop is confirmed through the dialog's negative button.
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_negative).performClick();
        // The value resubmitted is 20, set after the failed attempt, and the reload below checks
        // it.
        click(rule, R.id.tv_warning_strategy_submit);
        idleUntil(rule::isFinishing);

        // 停用的规则不告警: S0101 的 23.9 超过 20 也没有告警
        View unread = page(start(new Intent(main, SystemWarningActivity.class).putExtra("id", "GH002")), 0);
        // Waiting for the humidity alarm ensures the list has loaded before the absence of a
        // temperature alarm is asserted.
        idleUntil(() -> rows(unread).contains("大气湿度过高 S0101"));
        assertFalse(rows(unread).contains("空气温度过高 S0101"));
        Activity again = start(intent);
        // Reloading must show both the edited limit and the stopped state.
        idleUntil(() -> "20".equals(((EditText) again.findViewById(R.id.tv_warning_strategy_up_temperature)).getText().toString()));
        assertTrue(((RadioButton) again.findViewById(R.id.rb_stop)).isChecked());
    }

    @Test
    public void plotStrategyIsInsertedThenDeleted() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        Intent intent = new Intent(main, WarningStrategyFarmActivity.class).putExtra("id", "GH002");
        Activity strategy = start(intent);
        idleUntil(() -> loaded(strategy));
        // GH002 starts with no plot strategy, so the delete button is hidden.
        assertEquals(View.GONE, strategy.findViewById(R.id.tv_warning_strategy_delete).getVisibility());
        ((EditText) strategy.findViewById(R.id.et_warning_strategy_name)).setText("2号大棚告警");
        ((EditText) strategy.findViewById(R.id.tv_warning_strategy_reminders_delay)).setText("5");
        click(strategy, R.id.check_2);
        ((EditText) strategy.findViewById(R.id.tv_warning_strategy_up_temperature)).setText("30");
        ((EditText) strategy.findViewById(R.id.tv_warning_strategy_down_temperature)).setText("10");
        // With no existing strategy, this submit inserts one.
        click(strategy, R.id.tv_warning_strategy_submit);
        idleUntil(strategy::isFinishing);

        Activity again = start(intent);
        idleUntil(() -> "2号大棚告警".equals(((EditText) again.findViewById(R.id.et_warning_strategy_name)).getText().toString()));
        assertEquals("30", ((EditText) again.findViewById(R.id.tv_warning_strategy_up_temperature)).getText().toString());
        click(again, R.id.tv_warning_strategy_delete);
        // Deletion is confirmed through the dialog's negative button.
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_negative).performClick();
        idleUntil(again::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        Activity empty = start(intent);
        idleUntil(() -> loaded(empty));
        // After deletion the form loads empty, and the delete button hides again.
        assertEquals("", ((EditText) empty.findViewById(R.id.et_warning_strategy_name)).getText().toString());
        assertEquals(View.GONE, empty.findViewById(R.id.tv_warning_strategy_delete).getVisibility());
    }

    @Test
    public void strategyChecksNameRoleAndOwnership() throws Exception {
        // Logs in with a different account, whose role may not set alarms.
        MainActivity main = LoginTest.login(launch(), "13800000002", "123456");
        Activity strategy = start(new Intent(main, WarningStrategyFarmActivity.class).putExtra("id", "GH001"));
        EditText name = strategy.findViewById(R.id.et_warning_strategy_name);
        idleUntil(() -> "1号大棚告警".equals(name.getText().toString()));
        click(strategy, R.id.tv_warning_strategy_submit);
        // The role is checked on the device, so the toast is asserted without waiting.
        assertEquals("当前角色无法设置告警", ShadowToast.getTextOfLatestToast());
        name.setText("");
        // The empty-name check runs on the check button.
        click(strategy, R.id.tv_warning_strategy_check);
        assertEquals("请填写策略名称", ShadowToast.getTextOfLatestToast());

        // 不是所有者: 规则不能提交, 忽略的设备不能勾选
        Activity rule = start(new Intent(main, WarningStrategyActivity.class).putExtra("ghouseId", "GH002").putExtra("isOwner", false));
        // The title-bar button becoming visible marks the rule screen as loaded.
        idleUntil(() -> rule.findViewById(R.id.tv_title_bar_right).getVisibility() == View.VISIBLE);
        click(rule, R.id.tv_warning_strategy_submit);
        assertEquals("您没有次功能的操作权限", ShadowToast.getTextOfLatestToast());
        click(rule, R.id.tv_title_bar_right);
        Activity ignore = start(shadowOf(rule).getNextStartedActivity());
        RecyclerView devices = ignore.findViewById(R.id.rv_ignore_device);
        idleUntil(() -> devices.getChildCount() > 0);
        CheckBox box = devices.getChildAt(0).findViewById(R.id.cb_ignore_device);
        // A non-owner's tick is refused with the same toast.
        box.performClick();
        assertEquals("您没有次功能的操作权限", ShadowToast.getTextOfLatestToast());
        // Idles first, so any rebind has run before the box is checked to be still unchecked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((CheckBox) devices.getChildAt(0).findViewById(R.id.cb_ignore_device)).isChecked());
    }

    @Test
    public void environmentCurvesDrawTodaysStoredReadingsAndRejectAReversedRange() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        Activity curves = start(new Intent(main, EnvironmentDetailFarmActivity.class).putExtra("id", "GH001"));
        ViewGroup charts = curves.findViewById(R.id.charts);
        idleUntil(() -> {
            // Each poll advances the main looper by 200ms, so delayed chart work gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return charts.getChildCount() == 2 && charts.getVisibility() == View.VISIBLE;
        });
        // 今天从零点到当前整点每小时一个点
        int points = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1;
        // Chart title and data are private fields, read through field.
        assertEquals("空气温度 ( ℃ )", field(charts.getChildAt(0), "title"));
        assertEquals(points, ((List<?>) field(charts.getChildAt(0), "data")).size());
        assertEquals("空气湿度 ( RH% )", field(charts.getChildAt(1), "title"));

        assertFalse(curves.findViewById(R.id.select1).isShown());
        click(curves, R.id.rb_customize);
        // Custom range mode reveals both date selectors.
        assertTrue(curves.findViewById(R.id.select1).isShown() && curves.findViewById(R.id.select2).isShown());
        ((TextView) curves.findViewById(R.id.select1)).setText("2025-06-02");
        ((TextView) curves.findViewById(R.id.select2)).setText("2025-06-01");
        // An end date before the start date is rejected on the device, so the toast is asserted at
        // once.
        click(curves, R.id.search);
        assertEquals("自定义的结束时间必须大于等于开始时间", ShadowToast.getTextOfLatestToast());
    }

    /** The loading overlay is gone: the screen's request is answered. */
    static boolean loaded(Activity activity) {
        return activity.findViewById(R.id.av_layout).getVisibility() == View.GONE;
    }

    /**
     * Reads a field by reflection from the object's own class only, so a field declared in a
     * superclass throws NoSuchFieldException.
     */
    static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** The rows that a page of alarms lists: topic and device number. */
    static List<String> rows(View page) {
        List<String> r = new ArrayList<>();
        // Reads the adapter's data rather than the views, so rows that are off screen are
        // included; each entry is the topic and device number joined by one space.
        for (WarnFarmModel.RecordsBean b : ((WarnListFarmAdapter) ((RecyclerView) page.findViewById(R.id.rv_warning)).getAdapter()).getData()) {
            r.add(b.getTopic() + " " + b.getSnNumber());
        }
        return r;
    }

    /** The view of the pager page whose fragment lists alarms with that hasRead. */
    static View page(SystemWarningActivity activity, int hasRead) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // A default of -1 stops fragments without a hasRead argument from matching page 0 or
            // 1.
            if (f.getArguments() != null && f.getArguments().getInt("hasRead", -1) == hasRead) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + hasRead);
    }

    /** A finger tap on a list row, as the item touch listeners read it. */
    static void tap(RecyclerView list, int position) {
        // getChildAt counts laid-out rows, so position is a child index; it equals the adapter
        // position only when the list is scrolled to the top.
        View row = list.getChildAt(position);
        // The row bounds are in the list's coordinates, which is where the list expects the touch.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50ms after the down at the same point, so it reads as a tap and not a
        // drag.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
