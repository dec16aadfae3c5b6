/*
 * Exercises the plots feature against the test server. It covers the planting tab's overview of
 * the chosen plot, the plots list with add, edit and delete, the plot detail pages, planting
 * plans, reference standards and the campus page. Most tests log in as the manager account, and
 * several change server data and then reopen a screen to see that the change persisted. Helpers at
 * the end open the plots list and the plan screen, choose rows in picker screens and pass back
 * their results, read a BaseQuickAdapter's data, and tap rows after scrolling to them.
 */
package com.cyletor.agr;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.service.LocationService;
import com.cyletor.agr.ui.activity.AddPlantedCropsActivity;
import com.cyletor.agr.ui.activity.MainActivity;
import com.cyletor.agr.ui.activity.MyCampusActivity;
import com.cyletor.agr.ui.activity.MyFarmlandActivity;
import com.cyletor.agr.ui.activity.MyFarmlandAddActivity;
import com.cyletor.agr.ui.activity.MyFarmlandPlotDetailsActivity;
import com.cyletor.agr.ui.activity.PlantingReferenceStandardActivity;
import com.cyletor.agr.ui.activity.PlantingReferenceStandardActivity1;
import com.cyletor.agr.ui.activity.PlantingStandardActivity;
import com.cyletor.agr.ui.fragment.home.PlantingFragment;
import com.cyletor.agr.util.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.Server;

import static com.cyletor.agr.MineTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlotsTest extends AppTest {

    /** Screens of earlier tests are never destroyed: give each test a bus without their subscribers. */
    @Test
    public void overviewShowsTheChosenPlotWithItsDeviceAndAlarmCounts() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        View planting = MainTabsTest.tab(main, R.id.navigation_planting);
        // The device count fills only after the server reply for the first plot, which is chosen
        // by default.
        idleUntil(() -> "智能设备 (14)".equals(text(planting, R.id.device_number)));
        // 存着的两条未读告警，加上按阈值新报的一条
        idleUntil(() -> "告警信息(3)".equals(text(planting, R.id.tv_planting_warn_strategy_num)));
        assertEquals("种植指导(番茄)", text(planting, R.id.tv_planting_standard_name));
        // 高德天气服务在这里连不上: 走代码自己的失败分支，隐藏温度图标
        idleUntil(() -> planting.findViewById(R.id.temperIcon).getVisibility() == View.GONE);

        // Row 1 of the plot strip selects the second plot; the device count, name, crop and alarm
        // count all reload for it.
        tap(planting.findViewById(R.id.recycler_addland), 1);
        idleUntil(() -> "智能设备 (2)".equals(text(planting, R.id.device_number)));
        // These fields are read without waiting because they change together with the device count
        // awaited above.
        assertEquals("2号大棚", text(planting, R.id.landNo));
        assertEquals("黄瓜", text(planting, R.id.cropName));
        idleUntil(() -> "告警信息(1)".equals(text(planting, R.id.tv_planting_warn_strategy_num)));
    }

    @Test
    public void failedLocationFixReachesThePlantingTab() throws Exception {
        // 这个农户没有地块: 种植页启动定位服务；定位失败时改用“北京”查天气，并停掉定位服务
        MainActivity main = LoginTest.login(launch(), "13800000004", "123456");
        // An account with no plots is used so that the planting tab starts the location service.
        MainTabsTest.tab(main, R.id.navigation_planting);
        // With no plots, the tab shows a no-data toast.
        idleUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        Intent service;
        // Other services can be started first, and each call takes one intent off the queue, so
        // intents are taken until the location service's appears.
        do {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!LocationService.class.getName().equals(service.getComponent().getClassName()));
        // 高德定位 SDK 在这里不回调: 发出服务在定位失败时发的事件
        EventBus.getDefault().post(new EventCenter.ServiceGetLocation(null));
        // EventBus delivers the posted event on the posting thread by default, so the stop is
        // already recorded without idling.
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(LocationService.class.getName(), stopped.getComponent().getClassName());
    }

    @Test
    public void myPlotsListsThemAndDeletesOneAfterConfirming() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        MyFarmlandActivity list = myPlots(main);
        RecyclerView rv = list.findViewById(R.id.rv_my_farmland);
        // The joined screen text fixes the order of a row's action labels and its device, sensor
        // and control entries.
        assertTrue(screen(list).contains("修改\n删除\n查看\n智能设备\n传感\n控制\n"));

        // In this dialog the positive button dismisses without deleting and the negative button
        // confirms; the second delete on row 0 shows that the first one left the plot in place.
        row(rv, 0).findViewById(R.id.tv_my_farmland_delete).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(list.getString(R.string.msg1), text(ask.getWindow().getDecorView(), R.id.custom_dialog_message));
        ask.findViewById(R.id.custom_dialog_positive).performClick();
        assertFalse(ask.isShowing());

        row(rv, 0).findViewById(R.id.tv_my_farmland_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_negative).performClick();
        // Deletion waits on the adapter's data size, not on the toast, since the list reloads
        // after the server replies.
        idleUntil(() -> data(rv).size() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen(list).contains("2号大棚"));
        assertFalse(screen(list).contains("1号大棚"));
        // 另开一次: 删掉的地块不会回来
        MyFarmlandActivity again = myPlots(main);
        RecyclerView left = again.findViewById(R.id.rv_my_farmland);
        assertEquals(1, data(left).size());
        // 删掉最后一块，再下拉刷新: 没有数据，刷新圈也停下
        row(left, 0).findViewById(R.id.tv_my_farmland_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_negative).performClick();
        idleUntil(() -> data(left).isEmpty());
        SwipeRefreshLayout swipe = again.findViewById(R.id.srl_my_farmland);
        // The indicator is switched on by hand and onRefresh is called directly, as a pull gesture
        // would do.
        swipe.setRefreshing(true);
        again.onRefresh();
        idleUntil(() -> !swipe.isRefreshing());
        // 没有网络: 刷新圈和加载层都收起
        Server.stop();
        swipe.setRefreshing(true);
        again.onRefresh();
        idleUntil(() -> !swipe.isRefreshing());
        // A new list started while offline must still end its loading state, which
        // AlarmsTest.loaded checks.
        MyFarmlandActivity offline = start(new Intent(main, MyFarmlandActivity.class));
        idleUntil(() -> AlarmsTest.loaded(offline));
    }

    @Test
    public void afterTheChosenPlotIsDeletedTheDetailsOpenTheLastPlot() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        View planting = MainTabsTest.tab(main, R.id.navigation_planting);
        idleUntil(() -> "1号大棚".equals(text(planting, R.id.landNo)));
        // Selecting row 1 makes the second plot the chosen plot before it is deleted.
        tap(planting.findViewById(R.id.recycler_addland), 1);
        idleUntil(() -> "2号大棚".equals(text(planting, R.id.landNo)));
        // 在“我的地块”里删掉选中的 2号大棚，回到种植页刷新
        RecyclerView rv = myPlots(main).findViewById(R.id.rv_my_farmland);
        // Row 1 of the plots list is the same second plot that the planting tab now has chosen.
        row(rv, 1).findViewById(R.id.tv_my_farmland_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_negative).performClick();
        idleUntil(() -> data(rv).size() == 1);
        // Returning to the planting tab and refreshing makes it reload a plot list that no longer
        // holds the chosen plot.
        MainTabsTest.tab(main, R.id.navigation_planting);
        ((PlantingFragment) fragment(main)).onRefresh();
        // Only one plot is left in the strip once the refresh completes.
        idleUntil(() -> data(planting.findViewById(R.id.recycler_addland)).size() == 1);
        // The detail button then opens the last remaining plot and passes its name in the name
        // extra.
        planting.findViewById(R.id.showDetail).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("1号大棚", shadowOf(main).getNextStartedActivity().getStringExtra("name"));
    }

    @Test
    public void addANewPlotWithThePickersAndTheListShowsIt() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        MyFarmlandActivity list = myPlots(main);
        click(list, R.id.tv_title_bar_right);
        MyFarmlandAddActivity add = start(shadowOf(list).getNextStartedActivity());
        assertEquals("新增地块", text(add.getWindow().getDecorView(), R.id.tv_title_bar_center));
        // With an empty form, the name is the first field checked.
        click(add, R.id.bt_my_farmland_detail_submit);
        assertEquals("请输入地块名称", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.et_my_farmland_detail_name)).setText("3号大棚");
        ((EditText) add.findViewById(R.id.et_my_farmland_detail_farm_acreage)).setText("1.5");
        // Picker row 1 sets the type label and picker row 2 sets the crop label; each row is
        // chosen in a separate picker screen started by the form.
        pick(add, R.id.tv_my_farmland_detail_type, 1);
        assertEquals("塑料大棚", text(add.getWindow().getDecorView(), R.id.tv_my_farmland_detail_type));
        pick(add, R.id.tv_add_crop_name, 2);
        assertEquals("辣椒", text(add.getWindow().getDecorView(), R.id.tv_add_crop_name));
        // The photo field starts an activity for a result; the test answers that request directly
        // with a file Uri instead of starting the picker.
        click(add, R.id.tv_my_farmland_detail_photo);
        File photo = new File(add.getCacheDir(), "3号大棚.jpg");
        // ISO-8859-1 maps each char to a single byte, so the file starts with the bytes 0xFF 0xD8
        // followed by ASCII text.
        byte[] bytes = "\u00ff\u00d8 photo".getBytes(StandardCharsets.ISO_8859_1);
        Files.write(photo.toPath(), bytes);
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        click(add, R.id.bt_my_farmland_detail_submit);
        // Saving finishes the add screen, and the list behind it reloads to three rows with the
        // new plot last.
        idleUntil(add::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        RecyclerView rv = list.findViewById(R.id.rv_my_farmland);
        idleUntil(() -> data(rv).size() == 3);
        View added = row(rv, 2);
        assertEquals("3号大棚", text(added, R.id.tv_my_farmland_name));
        assertEquals("辣椒", text(added, R.id.tv_my_farmland_crop_type));
        // The acreage is shown as a parsed decimal followed by the unit: 1.5 stays 1.5, while in
        // the edit test 3 becomes 3.0.
        assertEquals("1.5 亩", text(added, R.id.tv_my_farmland_area));
        // 照片存进了存储服务，再打开修改时取回的地址下载得到的就是它
        added.findViewById(R.id.tv_my_farmland_modify).performClick();
        MyFarmlandAddActivity edit = start(shadowOf(list).getNextStartedActivity());
        idleUntil(() -> "3号大棚".equals(text(edit.getWindow().getDecorView(), R.id.et_my_farmland_detail_name)));
        // After loading, the photo field holds the URL of the stored photo.
        String url = text(edit.getWindow().getDecorView(), R.id.tv_my_farmland_detail_photo);
        // The URL is fetched with a separate OkHttp client outside the app, and the body must
        // equal the bytes written above.
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            assertArrayEquals(bytes, r.body().bytes());
        }
    }

    @Test
    public void editAPlotLoadsEveryFieldAndSavesTheChange() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        MyFarmlandActivity list = myPlots(main);
        RecyclerView rv = list.findViewById(R.id.rv_my_farmland);
        row(rv, 0).findViewById(R.id.tv_my_farmland_modify).performClick();
        MyFarmlandAddActivity edit = start(shadowOf(list).getNextStartedActivity());
        View v = edit.getWindow().getDecorView();
        // Every field is filled from the server in one load, so the wait is on the name and the
        // rest are read at once.
        idleUntil(() -> "1号大棚".equals(text(v, R.id.et_my_farmland_detail_name)));
        assertEquals("修改地块", text(v, R.id.tv_title_bar_center));
        assertEquals("A-01", text(v, R.id.et_my_farmland_detail_number));
        assertEquals("日光温室", text(v, R.id.tv_my_farmland_detail_type));
        assertEquals("番茄", text(v, R.id.tv_add_crop_name));
        assertEquals("2024-10-01", text(v, R.id.tv_my_farmland_detail_sunlight_date));
        assertEquals("60", text(v, R.id.et_my_farmland_detail_sunlight_length));
        assertEquals("10", text(v, R.id.et_my_farmland_detail_sunlight_width));
        assertEquals("3", text(v, R.id.tv_my_farmland_detail_farm_year));
        assertEquals("2.5", text(v, R.id.et_my_farmland_detail_farm_acreage));
        assertEquals("山东省潍坊市安丘市大汶河开发区", text(v, R.id.et_my_farmland_detail_address));
        // An existing plot's photo field shows the seed photo URL that the server stores for it.
        assertEquals("http://api.example:8081/files/seed/gh1.jpg", text(v, R.id.tv_my_farmland_detail_photo));

        ((EditText) edit.findViewById(R.id.et_my_farmland_detail_name)).setText("1号温室");
        ((EditText) edit.findViewById(R.id.et_my_farmland_detail_farm_acreage)).setText("3");
        click(edit, R.id.bt_my_farmland_detail_submit);
        idleUntil(edit::isFinishing);
        // The list reloads after the edit screen finishes and shows the new name next to the
        // unchanged crop.
        idleUntil(() -> screen(list).contains("1号温室\n番茄"));
        assertTrue(screen(list).contains("3.0 亩"));
        // Editing keeps the list at two plots; the changed plot is not added as a new one.
        assertEquals(2, data(rv).size());
    }

    @Test
    @Config(qualifiers = "h1000dp") // 头部在上，下面的分页要有地方显示
    public void plotDetailsShowTheHeaderAndEachTraceabilityTab() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        View planting = MainTabsTest.tab(main, R.id.navigation_planting);
        idleUntil(() -> "1号大棚".equals(text(planting, R.id.landNo)));
        // The detail button on the planting tab opens the chosen plot's detail screen.
        planting.findViewById(R.id.showDetail).performClick();
        MyFarmlandPlotDetailsActivity details = start(shadowOf(main).getNextStartedActivity());
        View v = details.getWindow().getDecorView();
        idleUntil(() -> "1号大棚".equals(text(v, R.id.tv_farmland_detail_farmland_name)));
        assertEquals("番茄", text(v, R.id.tv_farmland_detail_sign_crop));
        // The acreage on this header also carries the unit.
        assertEquals("2.5 亩", text(v, R.id.state2));
        assertEquals("种植中", text(v, R.id.state4));

        ViewPager pager = details.findViewById(R.id.viewPager);
        // There is one expected text per pager page, in page order; each page's fragment is taken
        // from the adapter after the pager has moved to it.
        String[] expected = {"S0001", "空气温度(℃): ", "设备名称：1号风机", "农事内容: 整枝打杈"};
        for (int i = 0; i < expected.length; i++) {
            pager.setCurrentItem(i);
            View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
            // expected[i] is copied to an effectively final local because the lambda cannot
            // capture the changing index.
            String text = expected[i];
            idleUntil(() -> MainTabsTest.shows(page, text));
        }
        View environment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        // 逐时读数里最高 26.3℃、最低 12.7℃，各是所在那天的最大、最小值
        assertTrue(MainTabsTest.shows(environment, "最大值:26.3"));
        assertTrue(MainTabsTest.shows(environment, "最小值:12.7"));
    }

    @Test
    public void setThenStartAPlantingPlanAndTheOverviewShowsTheNewCrop() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        View planting = MainTabsTest.tab(main, R.id.navigation_planting);
        idleUntil(() -> "1号大棚".equals(text(planting, R.id.landNo)));
        // Plans are opened from a popup menu on the planting tab's title bar.
        AddPlantedCropsActivity crops = openPlantedCrops(main, planting);
        View v = crops.getWindow().getDecorView();
        assertEquals("1号大棚", text(v, R.id.tv_add_planted_crops_farmland_name));
        // The submit button is shown only once the screen has found that the plot has no saved
        // plan.
        idleUntil(() -> crops.findViewById(R.id.bt_add_planted_crops_submit).getVisibility() == View.VISIBLE);
        // 没有计划: 删除、切换不显示
        assertFalse(crops.findViewById(R.id.bt_add_planted_crops_delete).isShown() || crops.findViewById(R.id.bt_add_planted_crops_switch).isShown());
        // Submit checks the crop first and the planting time second.
        click(crops, R.id.bt_add_planted_crops_submit);
        assertEquals("请选择作物", ShadowToast.getTextOfLatestToast());

        chooseCrop(crops, 2);
        assertEquals("辣椒", text(v, R.id.tv_add_planted_crops_crop_name));
        click(crops, R.id.bt_add_planted_crops_submit);
        assertEquals("请选择种植时间", ShadowToast.getTextOfLatestToast());
        // Each of the three date fields opens a date picker; confirming with the positive button
        // accepts the date it shows by default.
        for (int id : new int[]{R.id.tv_add_planted_crops_start_time, R.id.tv_add_planted_crops_picking_time, R.id.tv_add_planted_crops_end_time}) {
            click(crops, id);
            ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        click(crops, R.id.bt_add_planted_crops_submit);
        // A saved plan closes the screen with a save toast.
        idleUntil(crops::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // 再打开: 显示这个计划，可开始种植
        AddPlantedCropsActivity again = openPlantedCrops(main, planting);
        idleUntil(() -> "辣椒".equals(text(again.getWindow().getDecorView(), R.id.tv_add_planted_crops_crop_name)));
        // With a saved plan, the bottom bar holding delete and switch is visible; switch starts
        // the planting and finishes the screen.
        assertEquals(View.VISIBLE, again.findViewById(R.id.layout_bottom).getVisibility());
        click(again, R.id.bt_add_planted_crops_switch);
        idleUntil(again::isFinishing);

        ((PlantingFragment) fragment(main)).onRefresh();
        // The planting tab shows the new crop only after the manual refresh.
        idleUntil(() -> "辣椒".equals(text(planting, R.id.cropName)));
        // 开始种植后计划用掉了，再打开只能新建
        AddPlantedCropsActivity third = openPlantedCrops(main, planting);
        idleUntil(() -> third.findViewById(R.id.bt_add_planted_crops_submit).getVisibility() == View.VISIBLE);
    }

    @Test
    public void deleteAPlantingPlan() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        View planting = MainTabsTest.tab(main, R.id.navigation_planting);
        idleUntil(() -> "1号大棚".equals(text(planting, R.id.landNo)));
        AddPlantedCropsActivity crops = openPlantedCrops(main, planting);
        idleUntil(() -> crops.findViewById(R.id.bt_add_planted_crops_submit).getVisibility() == View.VISIBLE);
        // Crop choice 1 is used here, unlike choice 2 in the test above, so the reopened plan is
        // recognised by its crop name.
        chooseCrop(crops, 1);
        for (int id : new int[]{R.id.tv_add_planted_crops_start_time, R.id.tv_add_planted_crops_picking_time, R.id.tv_add_planted_crops_end_time}) {
            click(crops, id);
            ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        click(crops, R.id.bt_add_planted_crops_submit);
        idleUntil(crops::isFinishing);

        AddPlantedCropsActivity again = openPlantedCrops(main, planting);
        idleUntil(() -> "黄瓜".equals(text(again.getWindow().getDecorView(), R.id.tv_add_planted_crops_crop_name)));
        // Delete removes the plan on the server and finishes the screen.
        click(again, R.id.bt_add_planted_crops_delete);
        idleUntil(again::isFinishing);
        AddPlantedCropsActivity third = openPlantedCrops(main, planting);
        // Reopening shows the submit button again, meaning no plan is left.
        idleUntil(() -> third.findViewById(R.id.bt_add_planted_crops_submit).getVisibility() == View.VISIBLE);
        // 删掉计划不改地块当前的作物
        assertEquals("番茄", text(planting, R.id.cropName));
    }

    @Test
    public void referenceStandardShowsTheStageOfTheCropAndItsEnvironment() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        View planting = MainTabsTest.tab(main, R.id.navigation_planting);
        idleUntil(() -> "1号大棚".equals(text(planting, R.id.landNo)));
        // The standard entry on the planting tab opens the stage view for the chosen plot's crop.
        planting.findViewById(R.id.device_planting_standard).performClick();
        PlantingReferenceStandardActivity1 standard = start(shadowOf(main).getNextStartedActivity());
        // The stage and the soil temperature range are waited for one after the other, since
        // either can arrive last.
        idleUntil(() -> screen(standard).contains("结果期 第"));
        idleUntil(() -> screen(standard).contains("土壤温度(℃): 18-22"));

        // 另一套页面(没有入口，按 Intent 打开): 所给作物的标准，从 2020-02-28 算起
        Intent intent = new Intent(main, PlantingStandardActivity.class).putExtra("plantName", "黄瓜").putExtra("id", "GH001");
        // The list's rows respond to touches, so tap is used; row 0 opens the standard for the
        // crop passed in plantName, whose name appears in the title.
        PlantingStandardActivity list = start(intent);
        tap(list.findViewById(R.id.Recycler), 0);
        PlantingReferenceStandardActivity other = start(shadowOf(list).getNextStartedActivity());
        assertEquals("种植标准- 黄瓜", text(other.getWindow().getDecorView(), R.id.tv_title_bar_center));
        idleUntil(() -> screen(other).contains("伸蔓期 第"));
    }

    @Test
    public void myCampusShowsTheFarmThatThePlantingTabLoaded() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        MainTabsTest.tab(main, R.id.navigation_planting);
        // 种植页取回并存下农场信息
        idleUntil(() -> SPUtils.readObject(main, "FarmInfo") != null);
        // The campus screen shows what the planting tab saved under FarmInfo, so the planting tab
        // is visited first.
        View me = MainTabsTest.tab(main, R.id.navigation_me);
        me.findViewById(R.id.layout_campus).performClick();
        MyCampusActivity campus = start(shadowOf(main).getNextStartedActivity());
        idleUntil(() -> screen(campus).contains("安丘蔬菜种植基地，温室大棚十二座"));
    }

    // ---------------- helpers ----------------

    private static MyFarmlandActivity myPlots(MainActivity main) throws Exception {
        // Opens the plots list from the greenhouse row on the me tab and waits until the adapter
        // has data and a row is laid out, so that row() can find view holders.
        View me = MainTabsTest.tab(main, R.id.navigation_me);
        me.findViewById(R.id.layout_greenhouse).performClick();
        MyFarmlandActivity list = start(shadowOf(main).getNextStartedActivity());
        RecyclerView rv = list.findViewById(R.id.rv_my_farmland);
        idleUntil(() -> data(rv).size() > 0 && rv.getChildCount() > 0);
        return list;
    }

    private static AddPlantedCropsActivity openPlantedCrops(MainActivity main, View planting) throws Exception {
        // Idling first lets pending work on the planting tab settle before its title button is
        // pressed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The title button shows a popup window, and its bind-plant entry starts the plan screen.
        planting.findViewById(R.id.tv_title_bar_right).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.layout_bind_plant).performClick();
        return start(shadowOf(main).getNextStartedActivity());
    }

    /** The crop picker opens once the farm's crops are in. */
    private static void chooseCrop(Activity crops, int index) {
        // Each poll clicks the crop label again, so the click that finally opens the dialog is the
        // one made after the crops have arrived.
        idleUntil(() -> {
            crops.findViewById(R.id.tv_add_planted_crops_crop_name).performClick();
            return ShadowAlertDialog.getLatestAlertDialog() != null;
        });
        // clickOnItem selects the list item at that index in the latest alert dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
    }

    /** Opens a picker from the form, chooses a row, confirms, and hands its result back. */
    private static void pick(Activity form, int field, int position) throws Exception {
        click(form, field);
        // The form asked for a result; the same intent is started as a real activity so that its
        // list can be used.
        ShadowActivity.IntentForResult sent = shadowOf(form).getNextStartedActivityForResult();
        Activity picker = start(sent.intent);
        // The picker's confirm button becomes visible once its rows have loaded.
        idleUntil(() -> picker.findViewById(R.id.tv_title_bar_right).getVisibility() == View.VISIBLE);
        RecyclerView rv = picker.findViewById(R.id.recycler);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Idling lets layout run, since findViewHolderForAdapterPosition returns null for a row
        // that is not laid out.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        click(picker, R.id.tv_title_bar_right);
        assertTrue(picker.isFinishing());
        // The picker's own result code and intent are passed back to the form, as the system would
        // deliver them.
        shadowOf(form).receiveResult(sent.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static android.support.v4.app.Fragment fragment(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.vp_main);
        // getItem is called with the pager's current page, so this returns the fragment of
        // whichever tab was selected last.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    /**
     * Throws ClassCastException unless the list uses a BaseQuickAdapter; the returned list is that
     * adapter's data.
     */
    private static java.util.List<?> data(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    private static View row(RecyclerView rv, int position) {
        // Scrolling and then idling lays out the row so its view holder exists; for a position
        // past the end it stays null and itemView throws.
        rv.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A single tap on a row, for lists that listen through addOnItemTouchListener. */
    static void tap(RecyclerView rv, int position) {
        // Scrolling first through row() lets rows off screen be tapped; the touch goes to the
        // row's centre, and DOWN then UP 50 ms apart makes one tap.
        View child = row(rv, position);
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
