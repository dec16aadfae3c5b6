/*
 * Robolectric tests for the device hub, its sensor and control classify screens, device renaming,
 * single and batch switching from the lists, and the control history. Each test logs in, navigates
 * to a screen, acts on a row, and checks the toast, the next started intent or the fake Server's
 * stored JSON. The static helpers at the end (hub, fromMyFarmland, page, item, scrollTo, confirm,
 * data, sst, pickDate) are shared with ControllersTest. They always idle the main looper after an
 * action, so posted UI work has run before the next step reads views.
 */
package com.cyletor.agr;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyletor.agr.model.DevicesParticularsFarmModel;
import com.cyletor.agr.ui.activity.ControlHistoryActivity;
import com.cyletor.agr.ui.activity.DeviceSettingActivity;
import com.cyletor.agr.ui.activity.GreenhouseDeviceActivity;
import com.cyletor.agr.ui.activity.GreenhouseDeviceControlClassifyActivity;
import com.cyletor.agr.ui.activity.GreenhouseDeviceSensorClassifyActivity;
import com.cyletor.agr.ui.activity.MainActivity;
import com.cyletor.agr.ui.activity.MyFarmlandActivity;
import com.cyletor.agr.ui.activity.ScanDeviceSnActivity;
import com.cyletor.agr.ui.activity.WarningStrategyFarmActivity;
import com.cyletor.agr.ui.activity.WeatherDataActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DevicesTest extends AppTest {

    @Test
    public void hubFromPlantingShowsThePlotsDevicesOnItsTabs() throws Exception {
        GreenhouseDeviceActivity hub = hub();
        assertEquals("1号大棚", MineTest.text(hub.getWindow().getDecorView(), R.id.tv_title_bar_center));
        ViewPager pager = hub.findViewById(R.id.pager_greenhouse);
        // One pager page per entry in classification_equipment, and the hub opens on page 1, the
        // control list.
        assertEquals(hub.getResources().getStringArray(R.array.classification_equipment).length, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        View control = page(hub, 1);
        idleUntil(() -> MainTabsTest.shows(control, "1号风机"));
        assertFalse(MainTabsTest.shows(control, "大气温湿度"));
        View sensors = page(hub, 0);
        idleUntil(() -> MainTabsTest.shows(sensors, "大气温湿度"));
        assertFalse(MainTabsTest.shows(sensors, "1号风机"));
        assertTrue(MainTabsTest.shows(sensors, "25.3"));
        // scrollTo moves row by row to the weather station W0001; its row must not show the soil
        // temperature label.
        assertFalse(MainTabsTest.shows(scrollTo(sensors.findViewById(R.id.rv_meteorological), "W0001"), "土壤温度"));
        // The valve row F0001 has no vent-size label.
        assertFalse(MainTabsTest.shows(scrollTo(control.findViewById(R.id.rv_controller), "F0001"), "风口大小"));

        // The title-bar menu is opened again before each pick, and each pick is read from the
        // intent that follows it.
        click(hub, R.id.tv_title_bar_right);
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.findViewById(R.id.layout_control).performClick();
        Intent manage = shadowOf(hub).getNextStartedActivity();
        assertEquals("GH001", manage.getStringExtra("ghouseId"));
        // getIntExtra with -1 as the default, so a missing landId fails the assertion instead of
        // passing as 0.
        assertEquals(1, manage.getIntExtra("landId", -1));
        click(hub, R.id.tv_title_bar_right);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.layout_bind).performClick();
        Intent bind = shadowOf(hub).getNextStartedActivity();
        assertEquals(ScanDeviceSnActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("GH001", bind.getStringExtra("ghouseId"));
        click(hub, R.id.tv_title_bar_right);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.layout_warn).performClick();
        assertEquals(WarningStrategyFarmActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void hubFromMyFarmlandGetsThePlotNameAndId() throws Exception {
        // Same hub reached from the plot list; the plot name and landId 1 must come through that
        // route as well.
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        Activity lands = start(new Intent(main, MyFarmlandActivity.class));
        RecyclerView list = lands.findViewById(R.id.rv_my_farmland);
        idleUntil(() -> list.getChildCount() > 0);
        item(list, 0, R.id.tv_my_farmland_device).performClick();
        GreenhouseDeviceActivity hub = start(shadowOf(lands).getNextStartedActivity());
        assertEquals("1号大棚", MineTest.text(hub.getWindow().getDecorView(), R.id.tv_title_bar_center));
        click(hub, R.id.tv_title_bar_right);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.layout_control).performClick();
        assertEquals(1, shadowOf(hub).getNextStartedActivity().getIntExtra("landId", -1));
    }

    @Test
    public void sensorTabsSortTheReadingsAndTheAlarmIconWarns() throws Exception {
        // The sensor button of the first plot opens the sensor classify screen with three pages:
        // air, soil and other.
        Activity sensors = fromMyFarmland(R.id.tv_my_farmland_device_sensor);
        assertEquals(GreenhouseDeviceSensorClassifyActivity.class, sensors.getClass());
        View air = page(sensors, 0);
        View soil = page(sensors, 1);
        View other = page(sensors, 2);
        idleUntil(() -> MainTabsTest.shows(air, "大气温湿度") && MainTabsTest.shows(soil, "土壤温湿度") && MainTabsTest.shows(other, "气象站"));
        assertTrue(MainTabsTest.shows(air, "25.3"));
        // The soil page shows the soil reading 18.6 and none of the air devices.
        assertTrue(MainTabsTest.shows(soil, "18.6") && !MainTabsTest.shows(soil, "大气温湿度"));
        assertFalse(MainTabsTest.shows(other, "光照"));
        item(air.findViewById(R.id.rv_meteorological), 0, R.id.tv_sensor_device_alarm_details).performClick();
        // Tapping the alarm details of the first air sensor only shows this toast.
        assertEquals("警告", ShadowToast.getTextOfLatestToast());
        item(soil.findViewById(R.id.rv_meteorological), 0, R.id.tv_sensor_device_name).performClick();
        Activity info = start(shadowOf(sensors).getNextStartedActivity());
        assertEquals(DeviceSettingActivity.class, info.getClass());
        // The first soil row is S0002; tapping its name opens its settings screen.
        idleUntil(() -> "S0002".equals(MineTest.text(info.getWindow().getDecorView(), R.id.tv_sn)));
    }

    @Test
    public void weatherStationArrowOpensItsReadings() throws Exception {
        Activity sensors = fromMyFarmland(R.id.tv_my_farmland_device_sensor);
        View other = page(sensors, 2);
        idleUntil(() -> MainTabsTest.shows(other, "气象站"));
        item(other.findViewById(R.id.rv_meteorological), 0, R.id.img_sensor_details).performClick();
        Activity weather = start(shadowOf(sensors).getNextStartedActivity());
        assertEquals(WeatherDataActivity.class, weather.getClass());
        // The weather screen fills pressure, wind direction and precipitation from the station's
        // data.
        idleUntil(() -> "1012".equals(MineTest.text(weather.getWindow().getDecorView(), R.id.tv_weather_airpressure)));
        assertEquals("东南", MineTest.text(weather.getWindow().getDecorView(), R.id.tv_weather_winddirection));
        assertEquals("12.5", MineTest.text(weather.getWindow().getDecorView(), R.id.tv_weather_precipitation));
    }

    @Test
    public void deviceNameOpensItsTypeNameAndSnAndRenamesIt() throws Exception {
        GreenhouseDeviceActivity hub = hub();
        View control = page(hub, 1);
        idleUntil(() -> MainTabsTest.shows(control, "1号风机"));
        item(control.findViewById(R.id.rv_controller), 0, R.id.tv_controller_device_name).performClick();
        Activity info = start(shadowOf(hub).getNextStartedActivity());
        assertEquals(DeviceSettingActivity.class, info.getClass());
        View v = info.getWindow().getDecorView();
        idleUntil(() -> "V0001".equals(MineTest.text(v, R.id.tv_sn)));
        assertEquals("通风机", MineTest.text(v, R.id.tv_type));
        assertEquals("1号风机", MineTest.text(v, R.id.edt_name));
        assertEquals("1号大棚", MineTest.text(v, R.id.tv_bind_greenhouse));
        ((android.widget.EditText) info.findViewById(R.id.edt_name)).setText("东侧风机");
        click(info, R.id.submit_button);
        idleUntil(() -> info.getString(R.string.edit_win).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("东侧风机", Server.device("V0001").get("name").getAsString());
    }

    @Test
    public void listSwitchesFanModeValveAndSprayButNotAnOfflineValve() throws Exception {
        GreenhouseDeviceActivity hub = hub();
        View control = page(hub, 1);
        RecyclerView list = control.findViewById(R.id.rv_controller);
        idleUntil(() -> MainTabsTest.shows(control, "1号风机"));
        // On a fan row the switch toggles the control mode; after the dialog the Server's ctrlm
        // becomes 1.
        item(list, 0, R.id.rtmsw_controller_status).performClick();
        confirm("1号风机是否切换为自动?");
        idleUntil(() -> Server.device("V0001").getAsJsonObject("deviceData").get("ctrlm").getAsInt() == 1);

        control.findViewById(R.id.rb_control_water_valve).performClick();
        idleUntil(() -> MainTabsTest.shows(control, "灌溉阀") && !MainTabsTest.shows(control, "1号风机"));
        // Row 1 of the valve filter is an offline valve; it is refused with a toast, and no dialog
        // is asked for.
        item(list, 1, R.id.rtmsw_controller_status).performClick();
        assertEquals("设备离线无法控制", ShadowToast.getTextOfLatestToast());
        item(list, 0, R.id.rtmsw_controller_status).performClick();
        confirm("是否开启 灌溉阀 ?");
        idleUntil(() -> sst("F0001") == 1);

        control.findViewById(R.id.rb_control_aio).performClick();
        idleUntil(() -> MainTabsTest.shows(control, "喷雾一体机") && !MainTabsTest.shows(control, "灌溉阀"));
        item(list, 0, R.id.rtmsw_controller_status).performClick();
        // The sprayer's dialog carries no device name, unlike the valve's.
        confirm("是否开启?");
        idleUntil(() -> sst("A0001") == 1);
    }

    @Test
    public void controlTabsSortTheDevicesAndSwitchThem() throws Exception {
        Activity controls = fromMyFarmland(R.id.tv_my_farmland_device_control);
        assertEquals(GreenhouseDeviceControlClassifyActivity.class, controls.getClass());
        View fans = page(controls, 0);
        View sprays = page(controls, 1);
        View other = page(controls, 2);
        idleUntil(() -> MainTabsTest.shows(fans, "1号风机") && MainTabsTest.shows(sprays, "喷雾一体机") && MainTabsTest.shows(other, "2号风机"));
        // The fan page holds only 1号风机; 2号风机 sits on the other page, and the sprayer only on its
        // own page.
        assertFalse(MainTabsTest.shows(fans, "2号风机") || MainTabsTest.shows(other, "喷雾一体机"));
        item(sprays.findViewById(R.id.rv_controller), 0, R.id.rtmsw_controller_status).performClick();
        confirm("是否开启?");
        idleUntil(() -> sst("A0001") == 1);
        item(fans.findViewById(R.id.rv_controller), 0, R.id.rtmsw_controller_status).performClick();
        confirm("1号风机是否切换为自动?");
        idleUntil(() -> Server.device("V0001").getAsJsonObject("deviceData").get("ctrlm").getAsInt() == 1);
    }

    @Test
    public void batchNeedsATickedDeviceThenOpensThem() throws Exception {
        GreenhouseDeviceActivity hub = hub();
        View control = page(hub, 1);
        RecyclerView list = control.findViewById(R.id.rv_controller);
        idleUntil(() -> MainTabsTest.shows(control, "1号风机"));
        // Enters batch mode, which narrows the list; 2号风机 is no longer shown.
        control.findViewById(R.id.controller_ckb).performClick();
        idleUntil(() -> MainTabsTest.shows(control, "1号风机") && !MainTabsTest.shows(control, "2号风机"));
        control.findViewById(R.id.controller_open).performClick();
        assertEquals("请选择设备", ShadowToast.getTextOfLatestToast());
        item(list, 0, R.id.rb_controller_selected).performClick();
        control.findViewById(R.id.controller_open).performClick();
        // No proportion has been picked yet, so the message shows a bare %, and the open drives
        // V0001 to ppos 100.
        confirm("是否全开启 % ?");
        idleUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(100, data("V0001").get("ppos").getAsInt());
        // 关闭 20%: 每次从当前开度关掉 20
        FarmWorkTest.pick(hub, R.id.controller_proportion, 2);
        // Each close subtracts 20 from the current ppos: 100 to 80, then 80 to 60. The loop
        // variable is final per pass, so the lambda can read it.
        for (int left : new int[]{80, 60}) {
            control.findViewById(R.id.controller_close).performClick();
            confirm("是否全关闭 20% ?");
            idleUntil(() -> data("V0001").get("ppos").getAsInt() == left);
        }
    }

    @Test
    public void batchOpenSkipsASprayerThatReportedNoChannels() throws Exception {
        // Removed before the hub loads, so the sprayer row is built from data without channels.
        data("A0001").remove("clst");
        GreenhouseDeviceActivity hub = hub();
        View control = page(hub, 1);
        RecyclerView list = control.findViewById(R.id.rv_controller);
        idleUntil(() -> MainTabsTest.shows(control, "1号风机"));
        control.findViewById(R.id.controller_ckb).performClick();
        idleUntil(() -> !MainTabsTest.shows(control, "2号风机"));
        control.findViewById(R.id.rb_control_aio).performClick();
        idleUntil(() -> MainTabsTest.shows(control, "喷雾一体机") && !MainTabsTest.shows(control, "1号风机"));
        item(list, 0, R.id.rb_controller_selected).performClick();
        control.findViewById(R.id.controller_open).performClick();
        // Idles so that any work the click posted has run before the latest toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The sprayer without channels is left out, so nothing counts as ticked and the same
        // refusal as with no selection appears.
        assertEquals("请选择设备", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyListsTheCommandsOfTheChosenRange() throws Exception {
        GreenhouseDeviceActivity hub = hub();
        View control = page(hub, 1);
        RecyclerView list = control.findViewById(R.id.rv_controller);
        idleUntil(() -> MainTabsTest.shows(control, "1号风机"));
        item(list, 0, R.id.rtmsw_controller_status).performClick();
        confirm("1号风机是否切换为自动?");
        idleUntil(() -> Server.device("V0001").getAsJsonObject("deviceData").get("ctrlm").getAsInt() == 1);
        item(list, 0, R.id.tv_controller_history).performClick();
        Activity history = start(shadowOf(hub).getNextStartedActivity());
        assertEquals(ControlHistoryActivity.class, history.getClass());
        View v = history.getWindow().getDecorView();
        idleUntil(() -> MainTabsTest.shows(v, "操作事项：切换为自动"));
        // ExpertsTest.row finds the row with this entry, and that same row must show the masked
        // user.
        assertTrue(MainTabsTest.shows(ExpertsTest.row(history.findViewById(R.id.rv_control_history), "操作事项：切换为自动"), "操作用户：138****0001"));
        assertTrue(MainTabsTest.shows(v, "操作事项：开启至30"));
        assertTrue(MainTabsTest.shows(v, "操作用户：138****0001"));
        click(history, R.id.tv_control_history_month);
        // The month range still lists the open command but not a switch back to manual.
        idleUntil(() -> MainTabsTest.shows(v, "操作事项：开启至30"));
        assertFalse(MainTabsTest.shows(v, "操作事项：切换为手动"));

        click(history, R.id.tv_control_history_customize);
        // A start date of yesterday and an end date of two days ago are refused, and the list
        // stays as it was.
        pickDate(history, R.id.tv_control_history_start, -1);
        pickDate(history, R.id.tv_control_history_end, -2);
        assertEquals("自定义的结束时间必须大于等于开始时间", ShadowToast.getTextOfLatestToast());
        assertTrue(MainTabsTest.shows(v, "操作事项：开启至30"));
        pickDate(history, R.id.tv_control_history_end, -1);
        // With both dates set to yesterday, the open command from today falls out of the range.
        idleUntil(() -> !MainTabsTest.shows(v, "操作事项：开启至30"));
    }

    /** Taps a date field and picks the day that lies daysFromToday away in its date picker. */
    static void pickDate(Activity activity, int field, int daysFromToday) {
        click(activity, field);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.add rolls over month and year ends; for example, -1 on the 1st gives the last
        // day of the previous month. Calendar.MONTH is zero-based, as updateDate expects.
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_MONTH, daysFromToday);
        picker.updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        // The positive button applies the date, and the idle lets the screen react to it.
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a device screen of the first plot from the list of plots (MyFarmlandActivity). */
    static Activity fromMyFarmland(int button) throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        Activity lands = start(new Intent(main, MyFarmlandActivity.class));
        RecyclerView list = lands.findViewById(R.id.rv_my_farmland);
        idleUntil(() -> list.getChildCount() > 0);
        // The button id picks which of the row's screens opens, for example the sensor or the
        // control classify screen.
        item(list, 0, button).performClick();
        return start(shadowOf(lands).getNextStartedActivity());
    }

    /** Checks the message of the confirm dialog and presses 确定. */
    static void confirm(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, MineTest.text(dialog.getWindow().getDecorView(), R.id.custom_dialog_message));
        // The negative-id button is the one that carries out the action in these dialogs; the
        // multiplexer test shows the positive one leaving the channel unchanged.
        dialog.findViewById(R.id.custom_dialog_negative).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stored data of a device (deviceData.data). */
    static com.google.gson.JsonObject data(String sn) {
        return Server.device(sn).getAsJsonObject("deviceData").getAsJsonObject("data");
    }

    /**
     * State of the first channel in the device's clst; it throws if the device reported no clst.
     */
    static int sst(String sn) {
        return data(sn).getAsJsonArray("clst").get(0).getAsJsonObject().get("sst").getAsInt();
    }

    /** Logs in as the manager and opens the device hub of the first plot from the Planting tab. */
    static GreenhouseDeviceActivity hub() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        View planting = MainTabsTest.tab(main, R.id.navigation_planting);
        // Waits until the Planting tab shows the first plot, so the device-list tap opens that
        // plot's hub.
        idleUntil(() -> "1号大棚".equals(MineTest.text(planting, R.id.landNo)));
        planting.findViewById(R.id.device_List).performClick();
        return start(shadowOf(main).getNextStartedActivity());
    }

    static View page(Activity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.pager_greenhouse);
        // Idles first so that pending fragment work has finished before the page fragment's view
        // is taken from the adapter.
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** Scrolls down the list row by row, as a user does, to the row of the device sn, and returns that row. */
    static View scrollTo(RecyclerView list, String sn) {
        List<?> devices = ((BaseQuickAdapter) list.getAdapter()).getData();
        int position = 0;
        // Starts at row 0 and scrolls one row further on each step, so each row gets laid out on
        // the way down; an sn that is not in the list ends in IndexOutOfBoundsException.
        while (!sn.equals(((DevicesParticularsFarmModel) devices.get(position)).getSnNumber())) {
            list.scrollToPosition(++position);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A view of the list item at position, scrolled into sight. */
    static View item(RecyclerView list, int position, int id) {
        // Scrolls and idles before the lookup, because findViewHolderForAdapterPosition returns
        // null for a row that has not been laid out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }
}
