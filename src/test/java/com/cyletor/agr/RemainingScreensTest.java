/*
 * Robolectric tests for several screens: the second planting tab, the greenhouse device screen,
 * the detection tab, the network video page and the planting and environment traceability lists.
 * Fragments are placed by host into a bare FragmentActivity as its content. VideoHost provides the
 * landscape listener that NetVideoFragment calls. Most tests log in first, so the screens load
 * that user's data from the in-process Server. They then wait with idleUntil for asynchronous
 * loads before checking shown text, started intents, popup menus and toasts.
 */
package com.cyletor.agr;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyletor.agr.model.RecommendVideosModel;
import com.cyletor.agr.service.LocationService;
import com.cyletor.agr.ui.activity.DeviceSettingActivity;
import com.cyletor.agr.ui.fragment.child.DetectionFragment;
import com.cyletor.agr.ui.fragment.child.NetVideoFragment;
import com.cyletor.agr.ui.fragment.child.TraceabilityEnvironmentalFarmFragment;
import com.cyletor.agr.ui.fragment.child.TraceabilityPlantingFarmFragment;
import com.cyletor.agr.util.ScreenUtil;
import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.cyletor.agr.ui.activity.GreenhouseDeviceToFragmentActivity;
import com.cyletor.agr.ui.activity.MainActivity;
import com.cyletor.agr.ui.activity.MyDeviceActivity;
import com.cyletor.agr.ui.activity.WarningStrategyActivity;
import com.cyletor.agr.ui.fragment.home.PlantingFragmentQ1;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RemainingScreensTest extends AppTest {

    @Test
    @Config(qualifiers = "h1200dp")
    public void secondPlantingTabListsTheFarmersPlotsFlashesUnreadAlarmsOpensThePickedPlotsRuleAndReloadsOnDelete() throws Exception {
        LoginTest.login(launch(), "13800000002", "123456");
        FragmentActivity host = host(new PlantingFragmentQ1());
        View v = host.getWindow().getDecorView();
        idleUntil(() -> "1号大棚".equals(MineTest.text(v, R.id.landNo)));
        assertEquals("当前作物：番茄", MineTest.text(v, R.id.state2));
        assertEquals("当前处于：种植中", MineTest.text(v, R.id.state4));
        // 有未读告警: 告警图标闪烁
        idleUntil(() -> host.findViewById(R.id.warning).getBackground() != null);
        // 高德定位与天气不可达: 定位服务已启动, 天气图标隐藏
        Intent loc = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Started services are recorded in order, so earlier ones are skipped until the
        // LocationService intent comes up.
        while (!LocationService.class.getName().equals(loc.getComponent().getClassName())) {
            loc = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        // Robolectric only records startService, so the service is built and run by hand. With
        // location and weather unreachable, the page must end up hiding the temperature icon.
        Robolectric.buildService(LocationService.class, loc).create().startCommand(0, 1);
        idleUntil(() -> host.findViewById(R.id.temperIcon).getVisibility() == View.GONE);

        RecyclerView lands = host.findViewById(R.id.recycler_addland);
        // Scrolling and then idling lays out the second plot's row, so its view holder exists
        // before it is tapped.
        lands.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        // tap is given the row's child index inside the RecyclerView, found with indexOfChild,
        // rather than its adapter position.
        AlarmsTest.tap(lands, lands.indexOfChild(lands.findViewHolderForAdapterPosition(1).itemView));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2号大棚", MineTest.text(v, R.id.landNo));
        click(host, R.id.showDetail);
        // The detail intent carries the picked plot's id as a string extra, 2 for the second plot.
        assertEquals("2", shadowOf(host).getNextStartedActivity().getStringExtra("id"));
        click(host, R.id.tv_title_bar_right);
        // The title-bar menu opens as a PopupWindow, so its warning item is reached through the
        // application shadow's latest popup, not through the activity's views.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.layout_warn).performClick();
        Intent rule = shadowOf(host).getNextStartedActivity();
        assertEquals(WarningStrategyActivity.class.getName(), rule.getComponent().getClassName());
        // The rule screen must get the code GH002 and the name of the plot picked in the list, not
        // of the plot first shown.
        assertEquals("GH002", rule.getStringExtra("ghouseId"));
        assertEquals("2号大棚", rule.getStringExtra("ghouseName"));

        // 在地块管理里删掉一个地块: 本页跟着刷新
        click(host, R.id.addland);
        Activity manage = start(shadowOf(host).getNextStartedActivity());
        RecyclerView rv = manage.findViewById(R.id.rv_my_farmland);
        idleUntil(() -> rv.getChildCount() > 0);
        // In this confirm dialog the button with the negative id is the one that goes ahead with
        // the delete, as the success toast that follows shows.
        DevicesTest.item(rv, 0, R.id.tv_my_farmland_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_negative).performClick();
        idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The clock is moved on 300 ms after the toast, and the test then waits for the planting
        // page's list to drop to one plot. The selected plot stays 2号大棚.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        idleUntil(() -> lands.getAdapter().getItemCount() == 1);
        assertEquals("2号大棚", MineTest.text(v, R.id.landNo));
    }

    @Test
    public void deviceScreenShowsThePlotsControllersOrWeatherByTypeAndItsMenuOpensDeviceManagement() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        // type 1 gives the controllers view and type 0 the weather view, as the two halves of this
        // test show.
        Intent intent = new Intent(main, GreenhouseDeviceToFragmentActivity.class)
                .putExtra("id", "GH001").putExtra("type", 1).putExtra("ghouseName", "1号大棚");
        Activity controllers = start(intent);
        View v = controllers.getWindow().getDecorView();
        assertEquals("1号大棚", MineTest.text(v, R.id.tv_title_bar_center));
        idleUntil(() -> MainTabsTest.shows(v, "1号风机"));
        assertTrue(!MainTabsTest.shows(v, "大气温湿度"));
        click(controllers, R.id.tv_title_bar_right);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.layout_control).performClick();
        Intent manage = shadowOf(controllers).getNextStartedActivity();
        assertEquals(MyDeviceActivity.class.getName(), manage.getComponent().getClassName());
        assertEquals("GH001", manage.getStringExtra("ghouseId"));

        // putExtra changes the same Intent, so the second launch keeps the id and name and only
        // switches type to 0.
        Activity weather = start(intent.putExtra("type", 0));
        idleUntil(() -> MainTabsTest.shows(weather.getWindow().getDecorView(), "大气温湿度"));
        assertTrue(!MainTabsTest.shows(weather.getWindow().getDecorView(), "1号风机"));
    }

    @Test
    public void detectionTabListsThePlotsMonitoringDevicesAndOpensOne() throws Exception {
        LoginTest.login(launch(), "13800000002", "123456");
        // The name given here is passed on as the name extra when a device row is opened.
        FragmentActivity host = host(DetectionFragment.newInstance(4, "苹果园"));
        RecyclerView list = host.findViewById(R.id.rv_detection);
        // Both a count of one and a laid-out child are needed, because getChildAt(0) below needs
        // an attached row, not only adapter data.
        idleUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals("果径仪", MineTest.text(row, R.id.tv_sensor_device_name));
        assertEquals("6.8", MineTest.text(row, R.id.tv_device_values_value1));
        assertEquals("在线", MineTest.text(row, R.id.tv_sensor_device_status));
        row.findViewById(R.id.ll_sensor_device).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals("苹果园", intent.getStringExtra("name"));
        Activity info = start(intent);
        // The recorded intent is started by hand, and the settings screen must then load the
        // device and show serial G0001.
        assertEquals(DeviceSettingActivity.class, info.getClass());
        idleUntil(() -> "G0001".equals(MineTest.text(info.getWindow().getDecorView(), R.id.tv_sn)));
    }

    @Test
    public void videoPagePlaysOnTapPausesWhileAwayAndFillsTheScreenInLandscape() throws Exception {
        // setup drives the activity to resumed, so the later pause and resume move the fragment
        // through the lifecycle it reacts to.
        ActivityController<VideoHost> controller = Robolectric.buildActivity(VideoHost.class).setup();
        VideoHost host = controller.get();
        File file = new File(host.getCacheDir(), "番茄整枝.mp4");
        Files.write(file.toPath(), "ftypmp42 video".getBytes(StandardCharsets.ISO_8859_1));
        RecommendVideosModel video = new RecommendVideosModel();
        // The video and its cover image both point at the same local file URI.
        video.setReleaseInformation(Uri.fromFile(file).toString());
        video.setVideoImage(Uri.fromFile(file).toString());
        NetVideoFragment page = NetVideoFragment.newInstance(video);
        // commitNow attaches the page synchronously, so its views can be looked up right away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        BaseVideoView player = host.findViewById(R.id.videoView);
        assertEquals(BaseVideoView.STATE_INITIALIZED, player.getState());
        // Tapping the cover must hide it and start playback.
        click(host, R.id.album_layout);
        assertEquals(View.GONE, host.findViewById(R.id.album_layout).getVisibility());
        assertEquals(BaseVideoView.STATE_STARTED, player.getState());
        // 离开再回来: 接着播放
        controller.pause();
        assertEquals(BaseVideoView.STATE_PAUSED, player.getState());
        controller.resume();
        assertEquals(BaseVideoView.STATE_STARTED, player.getState());
        // 横屏: 铺满屏幕并告诉宿主
        Configuration land = new Configuration(host.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // onConfigurationChanged is called directly, without recreating the activity. The page
        // must tell the host about landscape and stretch the player to the full screen height.
        page.onConfigurationChanged(land);
        assertTrue(host.landscape);
        assertEquals(ScreenUtil.getScreenHeight(host), player.getLayoutParams().height);
    }

    @Test
    public void plantingTraceabilityListsThePlotsHistoryAndItsLastPage() throws Exception {
        LoginTest.login(launch(), "13800000002", "123456");
        FragmentActivity host = host(new TraceabilityPlantingFarmFragment(0, 1, "GH001"));
        RecyclerView list = host.findViewById(R.id.rv_traceability);
        idleUntil(() -> MainTabsTest.shows(list, "31℃"));
        // Row 1 holds the fertilizer entry. item returns a view from the given row, and the text
        // is read from that view.
        assertEquals("复合肥", MineTest.text(DevicesTest.item(list, 1, R.id.tv_fertilizer_product1), R.id.tv_fertilizer_product1));
        // 土壤日志显示在土壤一栏
        assertTrue(DevicesTest.item(list, 2, R.id.layout_planting_traceability_soil).isShown());
        assertFalse(DevicesTest.item(list, 2, R.id.layout_planting_traceability_seedling).isShown());
        // Row 3 is the footer, and its no-more-data text marks the last page.
        assertEquals("没有更多数据了", MineTest.text(DevicesTest.item(list, 3, R.id.footerState), R.id.footerState));

        // 系统重建的溯源页(种植、环境)仍是这块地的
        Fragment[] pages = {new TraceabilityPlantingFarmFragment(0, 1, "GH001"), new TraceabilityEnvironmentalFarmFragment(1, 1, "GH001")};
        String[] shows = {"31℃", "最大值:26.3"};
        for (int i = 0; i < pages.length; i++) {
            String text = shows[i];
            ActivityController<FragmentActivity> rotated = Robolectric.buildActivity(FragmentActivity.class).setup();
            rotated.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, pages[i]).commitNow();
            idleUntil(() -> MainTabsTest.shows(rotated.get().findViewById(android.R.id.content), text));
            rotated.recreate();
            idleUntil(() -> MainTabsTest.shows(rotated.get().findViewById(android.R.id.content), text));
        }
    }

    /** The host that NetVideoFragment asks for: told when the video goes landscape. */
    public static class VideoHost extends FragmentActivity implements NetVideoFragment.OnConfigurationChangeListener {
        /**
         * Written only by phoneLandscape, and false until the page reports landscape.
         */
        boolean landscape;

        @Override
        public void phoneLandscape(boolean landscape) {
            this.landscape = landscape;
        }
    }

    /** A screen that nothing in the code hosts, put in a plain activity as its own content. */
    static FragmentActivity host(Fragment fragment) {
        // setup brings the activity to resumed before the fragment is added, so the fragment joins
        // a host that is already resumed.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }
}
