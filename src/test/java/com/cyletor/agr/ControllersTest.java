/*
 * Robolectric UI tests for the controller screens opened from the device hub: the fan
 * (ventilation) screen and its settings, the shutter with its slide-to-unlock, and the
 * multiplexer's channels. Each test drives the screen by clicks, waits with idleUntil, then checks
 * both the views and the fake Server's stored device JSON. Some tests also start MqService through
 * startMq, so that pushes published by the Server reach the open screens and lists. The mq field
 * is shared between startMq and the @After hook, which destroys the service after each test.
 */
package com.cyletor.agr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.adapter.ControllerListAdapter;
import com.cyletor.agr.mqtt.MqService;
import com.cyletor.agr.ui.activity.GreenhouseDeviceActivity;
import com.cyletor.agr.ui.activity.MultiplexerControllerActivity;
import com.cyletor.agr.ui.activity.ShutterControllerActivity;
import com.cyletor.agr.ui.activity.VentilationControllerActivity;
import com.cyletor.agr.ui.activity.VentilationSettingActivity;
import com.cyletor.agr.view.ImgViewpagerDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.Server;

import static com.cyletor.agr.DevicesTest.data;
import static com.cyletor.agr.DevicesTest.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ControllersTest extends AppTest {

    /**
     * The hub activity from the latest open or hub() call; kept so that later started activities
     * can be read from its shadow.
     */
    private GreenhouseDeviceActivity hub;
    /**
     * Null unless the test called startMq; stopMq checks this before destroying.
     */
    private ServiceController<MqService> mq;

    /**
     * Runs after every test so that a push service from one test does not go on receiving in the
     * next.
     */
    @After
    public void stopMq() {
        if (mq != null) {
            mq.destroy();
        }
    }

    @Test
    public void fanOpensToTheSliderStopsAndTakesAPhoto() throws Exception {
        // Position 0 of the control list is fan V0001; open asserts that the started screen really
        // is the ventilation controller.
        VentilationControllerActivity fan = open(0, VentilationControllerActivity.class);
        View v = fan.getWindow().getDecorView();
        for (String word : new String[]{"抓图", "提交", "全开", "全关", "暂停"}) {
            assertTrue(word, MainTabsTest.shows(v, word));
        }
        // The max label is filled only once the device data has loaded, so the later checks wait
        // for it.
        idleUntil(() -> "100".equals(MineTest.text(v, R.id.tv_ventilation_controller_max)));
        assertEquals("25.3", MineTest.text(v, R.id.tv_ventilation_tem_value));
        click(fan, R.id.bt_ventilation_controller_submit);
        // Submitting before the slider has moved is refused locally with this toast, and no
        // command is sent.
        assertEquals("请确定您要打开或关闭多少", ShadowToast.getTextOfLatestToast());

        ((SeekBar) fan.findViewById(R.id.seekBar_ventilation_controller_current)).setProgress(60);
        click(fan, R.id.bt_ventilation_controller_submit);
        idleUntil(() -> "开启中".equals(MineTest.text(v, R.id.bt_ventilation_controller_submit)));
        // The progress of 60 set on the SeekBar arrives as ppos 60 in the Server's stored device
        // data.
        assertEquals(60, data("V0001").get("ppos").getAsInt());
        click(fan, R.id.tv_ventilation_stop);
        idleUntil(() -> "暂停中".equals(MineTest.text(v, R.id.tv_ventilation_stop)));

        click(fan, R.id.tv_ventilation_screenshot);
        idleUntil(() -> "抓图中".equals(MineTest.text(v, R.id.tv_ventilation_screenshot)));
        // The screenshot request adds an entry to the Server's photo array for V0001, which this
        // test expects to hold 2 entries afterwards.
        assertEquals(2, Server.device("V0001").getAsJsonArray("photos").size());
        // 缩略图显示存着的照片
        idleUntil(() -> showsPhoto(fan.findViewById(R.id.rimg_ventilation_controller)));
        // Tapping the thumbnail opens the full-screen photo viewer dialog.
        click(fan, R.id.rimg_ventilation_controller);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImgViewpagerDialog);
    }

    @Test
    public void fanThatWentOfflineRefusesTheCommand() throws Exception {
        VentilationControllerActivity fan = open(0, VentilationControllerActivity.class);
        View v = fan.getWindow().getDecorView();
        idleUntil(() -> "100".equals(MineTest.text(v, R.id.tv_ventilation_controller_max)));
        // The device is marked with onlineState 1 only on the Server, after the screen has loaded,
        // so the screen still looks online when the button is pressed.
        Server.device("V0001").addProperty("onlineState", 1);
        click(fan, R.id.tv_ventilation_close);
        idleUntil(() -> "控制失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the close button keeps its idle label and ppos stays at the fixture
        // value of 30.
        assertEquals("全关", MineTest.text(v, R.id.tv_ventilation_close));
        assertEquals(30, data("V0001").get("ppos").getAsInt());
    }

    @Test
    public void fanSettingsRefuseUnchangedAndCloseAboveOpenThenSend() throws Exception {
        VentilationControllerActivity fan = open(0, VentilationControllerActivity.class);
        // The right title-bar button starts VentilationSettingActivity; start() runs the captured
        // intent.
        click(fan, R.id.tv_title_bar_right);
        Activity setting = start(shadowOf(fan).getNextStartedActivity());
        assertEquals(VentilationSettingActivity.class, setting.getClass());
        EditText close = setting.findViewById(R.id.edt_temperature_close_temperature);
        idleUntil(() -> "18".equals(close.getText().toString()));
        click(setting, R.id.btn_ventilation_setting_submit);
        // Submitting the loaded values unchanged is refused with this toast.
        assertEquals("请先修改参数", ShadowToast.getTextOfLatestToast());
        close.setText("30");
        click(setting, R.id.btn_ventilation_setting_submit);
        // A close temperature of 30 is refused because it lies above the open temperature.
        assertEquals("关棚温度不能大于开棚温度", ShadowToast.getTextOfLatestToast());
        close.setText("20");
        click(setting, R.id.btn_ventilation_setting_submit);
        idleUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The entered 20 is stored as 200, so the value reaches the Server scaled by ten.
        assertEquals(200, Server.device("V0001").getAsJsonObject("config").get("clstemp").getAsInt());
    }

    @Test
    public void shutterMovesOnlyWhenUnlockedAndRelocksItself() throws Exception {
        // Set before Server.start() and cleared in finally, so only this test's server run sees
        // the property.
        System.setProperty("agr.server.relock", "1500");
        try {
            Server.start();
            ShutterControllerActivity shutter = open(2, ShutterControllerActivity.class);
            // Called after open, because the service intent is the one the logged-in MainActivity
            // asked for.
            startMq();
            View v = shutter.getWindow().getDecorView();
            click(shutter, R.id.tv_shutter_open);
            // While the slider is locked, the open button only shows this toast.
            assertEquals("请先滑动解锁", ShadowToast.getTextOfLatestToast());
            slide(shutter.findViewById(R.id.suv_shutter));
            // After the drag the Server's stored lock flag for R0001 drops to 0.
            idleUntil(() -> data("R0001").get("lock").getAsInt() == 0);
            click(shutter, R.id.tv_shutter_open);
            idleUntil(() -> "上行中".equals(MineTest.text(v, R.id.tv_shutter_open)));
            // The first channel of the shutter now reports sst 1.
            assertEquals(1, DevicesTest.sst("R0001"));
            // The lock comes back without any input, shown by this toast; from then on the close
            // button is refused as before.
            idleUntil(() -> "自动锁定".equals(ShadowToast.getTextOfLatestToast()));
            click(shutter, R.id.tv_shutter_close);
            assertEquals("请先滑动解锁", ShadowToast.getTextOfLatestToast());
        } finally {
            System.clearProperty("agr.server.relock");
        }
    }

    @Test
    public void multiplexerSwitchesAChannelAfterItsConfirmAndAllAtOnce() throws Exception {
        // Position 3 of the control list is the multiplexer M0001.
        MultiplexerControllerActivity lamp = open(3, MultiplexerControllerActivity.class);
        RecyclerView channels = lamp.findViewById(R.id.rl_multiplexer);
        idleUntil(() -> MainTabsTest.shows(channels, "补光灯1路"));
        item(channels, 0, R.id.rtmsw_controller_multiplexer_status).performClick();
        // Pressing the dialog's positive-id button leaves channel 0 off; confirm() below presses
        // the negative-id button, and that one carries out the switch.
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positive).performClick();
        assertEquals(0, channel(0));
        item(channels, 0, R.id.rtmsw_controller_multiplexer_status).performClick();
        DevicesTest.confirm("是否开启补光灯1路?");
        idleUntil(() -> channel(0) == 1);
        assertEquals(0, channel(1));
        // The all-on button switches the remaining channels too, here channels 1 and 2.
        click(lamp, R.id.tv_multiplexer_open);
        idleUntil(() -> "全开中".equals(((TextView) lamp.findViewById(R.id.tv_multiplexer_open)).getText().toString()));
        assertEquals(1, channel(1));
        assertEquals(1, channel(2));
    }

    @Test
    public void pushesShowTheNewStateOnTheOpenScreens() throws Exception {
        hub = DevicesTest.hub();
        startMq();
        View control = DevicesTest.page(hub, 1);
        RecyclerView list = control.findViewById(R.id.rv_controller);
        // Filters the list to water valves, so that row 0 becomes the valve.
        control.findViewById(R.id.rb_control_water_valve).performClick();
        idleUntil(() -> MainTabsTest.shows(control, "灌溉阀") && !MainTabsTest.shows(control, "1号风机"));
        item(list, 0, R.id.rtmsw_controller_status).performClick();
        DevicesTest.confirm("是否开启 灌溉阀 ?");
        ControllerListAdapter adapter = (ControllerListAdapter) list.getAdapter();
        // The valve's new state arrives through the push into the list adapter's own data, not
        // just on the Server.
        idleUntil(() -> adapter.getData().get(0).getDeviceData().getData().getClst().get(0).getSst() == 1);

        control.findViewById(R.id.rb_control_all).performClick();
        idleUntil(() -> MainTabsTest.shows(control, "1号风机"));
        // The fan starts this part without a stored photo; the screenshot later brings the array
        // back to 1 entry.
        Server.device("V0001").getAsJsonArray("photos").remove(0); // 风机还没有照片
        item(list, 0, R.id.img_controller_details).performClick();
        // Row 0 is V0001 again, because the list was switched back to all devices.
        VentilationControllerActivity fan = start(shadowOf(hub).getNextStartedActivity());
        View v = fan.getWindow().getDecorView();
        idleUntil(() -> "100".equals(MineTest.text(v, R.id.tv_ventilation_controller_max)));
        click(fan, R.id.tv_ventilation_open);
        // 风机开到头后推送 cmpl: 进度满, 滑块到位, 按钮复位
        idleUntil(() -> ((SeekBar) fan.findViewById(R.id.seekBar_ventilation_controller_current)).getProgress() == 100);
        assertEquals("全开", MineTest.text(v, R.id.tv_ventilation_open));
        assertEquals("提交", MineTest.text(v, R.id.bt_ventilation_controller_submit));

        click(fan, R.id.tv_ventilation_screenshot);
        idleUntil(() -> "抓图".equals(MineTest.text(v, R.id.tv_ventilation_screenshot)) && Server.device("V0001").getAsJsonArray("photos").size() == 1);
        // 拍到的照片取回后显示在缩略图上和看图页里
        idleUntil(() -> showsPhoto(fan.findViewById(R.id.rimg_ventilation_controller)));
        click(fan, R.id.rimg_ventilation_controller);
        // The viewer dialog's content view holds the ViewPager as its first child, and the pager's
        // first child is the first photo.
        ViewPager pages = (ViewPager) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        idleUntil(() -> showsPhoto((ImageView) pages.getChildAt(0)));

        // 光合复用器全开: 它的页面按推送显示全开, 控制列表重新加载
        item(list, 3, R.id.img_controller_details).performClick();
        MultiplexerControllerActivity lamp = start(shadowOf(hub).getNextStartedActivity());
        TextView allOn = lamp.findViewById(R.id.tv_multiplexer_open);
        idleUntil(() -> MainTabsTest.shows(lamp.findViewById(R.id.rl_multiplexer), "补光灯1路"));
        click(lamp, R.id.tv_multiplexer_open);
        // After the push the all-on button shows its idle label again but is no longer clickable,
        // since everything is already on.
        idleUntil(() -> "全开".equals(allOn.getText().toString()) && !allOn.isClickable());
        // The pushed state also reaches the hub's control list behind the multiplexer screen.
        idleUntil(() -> adapter.getData().get(3).getDeviceData().getData().getClst().get(0).getSst() == 1);
    }

    @Test
    public void pushesReachTheControlTabs() throws Exception {
        Activity controls = DevicesTest.fromMyFarmland(R.id.tv_my_farmland_device_control);
        startMq();
        // Page 2 of the control classify screen holds the other devices, among them the valve
        // F0001.
        RecyclerView other = DevicesTest.page(controls, 2).findViewById(R.id.rv_controller);
        idleUntil(() -> MainTabsTest.shows(other, "2号风机"));
        ControllerListAdapter adapter = (ControllerListAdapter) other.getAdapter();
        int valve = 0;
        // Searches linearly for the valve's row; if F0001 were missing, get would throw
        // IndexOutOfBoundsException.
        while (!"F0001".equals(adapter.getData().get(valve).getSnNumber())) {
            valve++;
        }
        item(other, valve, R.id.rtmsw_controller_status).performClick();
        DevicesTest.confirm("是否开启 灌溉阀 ?");
        // Copied into an effectively final local so that the lambda can read it.
        int at = valve;
        idleUntil(() -> adapter.getData().get(at).getDeviceData().getData().getClst().get(0).getSst() == 1);
    }

    @Test
    public void fansAlarmDetailsOpenItsSettings() throws Exception {
        // Position 1 is fan V0002, the one that has an alarm.
        VentilationControllerActivity fan = open(1, VentilationControllerActivity.class);
        View alarm = fan.findViewById(R.id.ll_controller_device_alarm_title);
        idleUntil(() -> alarm.getVisibility() == View.VISIBLE);
        click(fan, R.id.tv_controller_device_alarm_details);
        Intent next;
        // Skips started intents without a component, such as permission requests, and stops at the
        // first explicit one or at null.
        while ((next = shadowOf(fan).getNextStartedActivity()) != null && next.getComponent() == null) {
            // 权限请求不算
        }
        // Compared by class name, with null-tolerant handling, so a missing intent fails the
        // assertion rather than throwing.
        assertEquals(VentilationSettingActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        assertEquals("V0002", next.getStringExtra("sn"));
    }

    @Test
    public void fanSettingsRefuseAnEndTimeEqualToTheStart() throws Exception {
        VentilationControllerActivity fan = open(0, VentilationControllerActivity.class);
        click(fan, R.id.tv_title_bar_right);
        Activity setting = start(shadowOf(fan).getNextStartedActivity());
        TextView endHour = setting.findViewById(R.id.tv_temperature_effective_time_hour_end);
        // Also waits for AlarmsTest.loaded, so the submit does not run while the settings are
        // still loading.
        idleUntil(() -> "18".equals(endHour.getText().toString()) && AlarmsTest.loaded(setting));
        // An end hour of 8 equals the start time and is refused.
        endHour.setText("8");
        click(setting, R.id.btn_ventilation_setting_submit);
        assertEquals("开始加不能等于结束时间", ShadowToast.getTextOfLatestToast());
        idleUntil(() -> AlarmsTest.loaded(setting));
        // The refused change never reaches the Server; ehour stays 18.
        assertEquals(18, Server.device("V0001").getAsJsonObject("config").get("ehour").getAsInt());
    }

    @Test
    public void raisingTheHeatLimitClearsTheFansAlarmOnItsScreen() throws Exception {
        VentilationControllerActivity fan = open(1, VentilationControllerActivity.class);
        startMq();
        View alarm = fan.findViewById(R.id.ll_controller_device_alarm_title);
        idleUntil(() -> alarm.getVisibility() == View.VISIBLE);
        // V0002's reading of 36.5 lies above its limit of 35, which raises this alarm.
        assertEquals("高温报警36.5 ℃", MineTest.text(fan.getWindow().getDecorView(), R.id.tv_controller_device_alarm_details));
        click(fan, R.id.tv_title_bar_right);
        Activity setting = start(shadowOf(fan).getNextStartedActivity());
        EditText limit = setting.findViewById(R.id.edt_high_temperature_limiting_temperature);
        idleUntil(() -> "35".equals(limit.getText().toString()));
        // 40 lies above the 36.5 reading, so once the new limit is sent the Server clears the
        // alarm count and the push hides the banner.
        limit.setText("40");
        click(setting, R.id.btn_ventilation_setting_submit);
        idleUntil(() -> alarm.getVisibility() == View.GONE);
        assertEquals(0, data("V0002").get("alrmlcn").getAsInt());
    }

    /** Logs in, opens the hub's control list and there the controller screen of the device at position. */
    @SuppressWarnings("unchecked")
    private <A extends Activity> A open(int position, Class<A> screen) throws Exception {
        hub = DevicesTest.hub();
        View control = DevicesTest.page(hub, 1);
        // Waits until the list shows its first fan, so the row at position exists before it is
        // tapped.
        idleUntil(() -> MainTabsTest.shows(control, "1号风机"));
        item(control.findViewById(R.id.rv_controller), position, R.id.img_controller_details).performClick();
        Activity a = start(shadowOf(hub).getNextStartedActivity());
        assertEquals(screen, a.getClass());
        return (A) a;
    }

    /** Starts the push service that MainActivity asks for, and waits until pushes reach the app. */
    private void startMq() throws Exception {
        // Takes the service intent that the app asked the application to start, and builds
        // MqService with it, because Robolectric does not start services by itself.
        Intent asked = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MqService.class.getName(), asked.getComponent().getClassName());
        // create() and then startCommand with flags 0 and start id 1, the same order as a real
        // service start.
        mq = Robolectric.buildService(MqService.class, asked).create().startCommand(0, 1);
        Probe probe = new Probe();
        EventBus.getDefault().register(probe);
        try {
            // Publishes again on every poll and idles the main looper, so the MAIN-mode subscriber
            // runs, until the Probe has caught at least one push.
            idleUntil(() -> {
                Server.publish("W0001", "data");
                shadowOf(Looper.getMainLooper()).idle();
                return !probe.got.isEmpty();
            });
        } finally {
            // Unregistered in finally, so the Probe never outlives this wait, even when it times
            // out.
            EventBus.getDefault().unregister(probe);
        }
    }

    /**
     * Reads sst of channel i from the multiplexer M0001's clst array on the Server; 1 means on.
     */
    private static int channel(int i) {
        return data("M0001").getAsJsonArray("clst").get(i).getAsJsonObject().get("sst").getAsInt();
    }

    /** The image view shows a fetched photo, not one of the app's own (waiting, error) images. */
    static boolean showsPhoto(ImageView image) {
        // getCreatedFromResId is -1 for a drawable that was not loaded from a resource, which
        // marks a fetched bitmap.
        return image.getDrawable() instanceof BitmapDrawable && shadowOf(image.getDrawable()).getCreatedFromResId() == -1;
    }

    /** Drags the slider's thumb from the left end to the right end. */
    private static void slide(View view) {
        // One gesture with a fixed down time: down at x=1, move to the full width after 50 ms, up
        // after 100 ms, all at mid-height.
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, view.getWidth(), y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, view.getWidth(), y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static class Probe {
        /**
         * Filled on the main thread (ThreadMode.MAIN); startMq reads it after idling the main
         * looper.
         */
        final List<EventCenter.servicePush> got = new ArrayList<>();

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void servicePush(EventCenter.servicePush push) {
            got.add(push);
        }
    }
}
