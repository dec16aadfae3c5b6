/*
 * Robolectric tests that drive the farm-work screens end to end. Each test logs in through
 * LoginTest, taps views, answers list, date and picture pickers, then checks what the screens
 * show, which toasts appear and what the HTTP backend at BaseActivity.BASE_URL returns. The static
 * helpers at the bottom do the repeated steps: pick and date answer dialogs, choosePhoto and
 * addPhotos feed new image files into picker results, and deleteFirstPhoto lays out a photo grid
 * before long-pressing it. The other helpers (lists, page, text, badges and get) read state back.
 * Toasts are read through ShadowToast, so a test that submits twice resets it in between.
 */
package com.cyletor.agr;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyletor.agr.model.DayFarmingModel;
import com.cyletor.agr.ui.activity.AddFarmingPlanActivity;
import com.cyletor.agr.ui.activity.AgrResourcesSelectDialogActivity;
import com.cyletor.agr.ui.activity.ExpertOpinionActivity;
import com.cyletor.agr.ui.activity.SubmitFarmingActivity;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.ui.activity.FinishFarmingPlanActivity;
import com.cyletor.agr.ui.activity.IntelligentEnvironmentActivity;
import com.cyletor.agr.ui.activity.IntelligentGuidanceActivity;
import com.cyletor.agr.ui.activity.IntelligentPlantProtectActivity;
import com.cyletor.agr.ui.activity.IntelligentSeedlingSoilActivity;
import com.cyletor.agr.ui.activity.MainActivity;
import com.cyletor.agr.ui.activity.QuickSubmitLogSelectorActivity;
import com.cyletor.agr.ui.activity.SelectPhotoActivity;
import com.cyletor.agr.ui.activity.RecordShowFarmingActivity;
import com.cyletor.agr.view.BadgeView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FarmWorkTest extends AppTest {

    @Test
    public void farmTabListsTodaysTasksAndRecordsAndBadgesTheTaskCount() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        View farm = MainTabsTest.tab(main, R.id.farm_operation);
        // 今天及以前未完成的三条任务，已完成的"整枝打杈"任务不在其中
        idleUntil(() -> lists(farm, R.id.rl_todays_task_finished).size() == 3);
        assertEquals("[追施复合肥, 防治霜霉病, 滴灌]", lists(farm, R.id.rl_todays_task_finished).toString());
        assertTrue(MainTabsTest.shows(farm, "农事任务"));
        View home = MainTabsTest.tab(main, R.id.navigation_home);
        // The home tab's badge is expected to carry the same count of three open tasks that the
        // list holds.
        idleUntil(() -> badges(home).contains("3"));
        // page switches the pager to index 1, the records page, and its RecyclerView is expected
        // to hold two rows once the dosage text has appeared.
        View records = page(farm, 1);
        idleUntil(() -> MainTabsTest.shows(records, "用量：0"));
        assertEquals(2, ((RecyclerView) records.findViewById(R.id.rl_farming_record)).getAdapter().getItemCount());
    }

    @Test
    public void managerPublishesATaskThatTheListsShow() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        View farm = MainTabsTest.tab(main, R.id.farm_operation);
        // For this account the button opens AddFarmingPlanActivity, which shadowOf reports as the
        // next started activity.
        farm.findViewById(R.id.iv_meteorological).performClick();
        AddFarmingPlanActivity add = start(shadowOf(main).getNextStartedActivity());
        // Choosing the second farmland fills the crop name and the planted area from that entry.
        pick(add, R.id.tv_add_crop_farmland, 1);
        assertEquals("黄瓜", text(add, R.id.tv_add_crop_name));
        assertEquals("1.8", text(add, R.id.plantArea));
        date(add, R.id.date_spinner);
        pick(add, R.id.tv_select_farming_type, 2);
        pick(add, R.id.tv_select_farming_resource, 0);
        pick(add, R.id.tv_select_fertilizer, 1);
        // Picking the second fertilizer fills its batch and the stock still left for it.
        assertEquals("B20250320", text(add, R.id.tv_select_batch));
        assertEquals("剩余200.0公斤", text(add, R.id.tv_remaining));
        pick(add, R.id.tv_select_life_type, 3);
        date(add, R.id.complete_spinner);
        ((EditText) add.findViewById(R.id.tv_usage)).setText("12");
        ((EditText) add.findViewById(R.id.tv_note)).setText("追施尿素");
        // No executor is chosen yet, so the first submit is refused with a toast and the screen
        // stays open.
        click(add, R.id.bt_add_crop_submit);
        assertEquals("请选择执行人员", ShadowToast.getTextOfLatestToast());
        pick(add, R.id.staffSelect, 0);
        assertEquals("李农户", text(add, R.id.staffSelect));
        click(add, R.id.bt_add_crop_submit);
        idleUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful publish finishes the screen, and the note typed earlier becomes the new
        // task's description in the task list.
        assertTrue(add.isFinishing());
        idleUntil(() -> lists(farm, R.id.rl_todays_task_finished).contains("追施尿素"));
        // 发布任务不扣库存, 完成时才扣
        AddFarmingPlanActivity again = start(new Intent(main, AddFarmingPlanActivity.class));
        pick(again, R.id.tv_select_farming_resource, 0);
        pick(again, R.id.tv_select_fertilizer, 1);
        assertEquals("剩余200.0公斤", text(again, R.id.tv_remaining));
    }

    @Test
    public void farmerRecordsFarmWorkAndAWorkerMayNotPublish() throws Exception {
        Activity login = launch();
        MainActivity worker = LoginTest.login(login, "13800000002", "123456");
        View farm = MainTabsTest.tab(worker, R.id.farm_operation);
        // In the default mode the publish button is hidden, but performClick still runs its
        // handler, which refuses with a toast and starts nothing; next may be null or an intent
        // without a component.
        assertEquals(View.GONE, farm.findViewById(R.id.iv_meteorological).getVisibility());
        farm.findViewById(R.id.iv_meteorological).performClick();
        assertEquals("当前角色无法发布农事任务", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(worker).getNextStartedActivity();
        assertTrue(next == null || next.getComponent() == null);

        // A fresh login screen in farmer mode (index 1) with the same account makes the same
        // button open the record screen instead.
        login = launch();
        LoginTest.chooseMode(login, 1);
        MainActivity main = LoginTest.login(login, "13800000002", "123456");
        farm = MainTabsTest.tab(main, R.id.farm_operation);
        farm.findViewById(R.id.iv_meteorological).performClick();
        RecordShowFarmingActivity record = start(shadowOf(main).getNextStartedActivity());
        assertEquals("农事记录", text(record, R.id.tv_title_bar_center));
        // The record screen offers no executor selection; its selector is hidden.
        assertEquals(View.GONE, record.findViewById(R.id.staffSelect).getVisibility());
        pick(record, R.id.tv_add_crop_farmland, 0);
        date(record, R.id.date_spinner);
        pick(record, R.id.tv_select_farming_type, 0);
        pick(record, R.id.tv_add_crop_name, 2);
        ((EditText) record.findViewById(R.id.tv_usage)).setText("4");
        ((EditText) record.findViewById(R.id.tv_note)).setText("补浇一次");
        choosePhoto(record, R.id.card_add);
        // proName shows the picked file's name, which ends in the ".png" suffix that choosePhoto
        // gives the temp file.
        assertTrue(text(record, R.id.proName).endsWith(".png"));
        click(record, R.id.bt_add_crop_submit);
        idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // farm was reassigned above, so it is not effectively final and cannot be used inside a
        // lambda; the records page goes into its own local first.
        View records = page(farm, 1);
        idleUntil(() -> MainTabsTest.shows(records, "补浇一次"));
        assertTrue(MainTabsTest.shows(records, "辣椒"));
        // Index 0 of farmingList is expected to be the record just submitted, and its pics URL
        // serves back the bytes that choosePhoto wrote.
        JSONObject stored = new JSONObject(get(BaseActivity.BASE_URL + "api/farming/all?farmId=1&farmerId=2"))
                .getJSONObject("content").getJSONArray("farmingList").getJSONObject(0);
        assertEquals("浇水", stored.getString("farmingContent"));
        assertEquals("leaf-pic", get(stored.getString("pics")));
    }

    @Test
    public void finishingATaskUploadsItsPhotosAndMovesItToTheRecords() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000002", "123456");
        View farm = MainTabsTest.tab(main, R.id.farm_operation);
        RecyclerView tasks = farm.findViewById(R.id.rl_todays_task_finished);
        idleUntil(() -> lists(farm, R.id.rl_todays_task_finished).size() == 3);
        // Tapping the first open task opens its plan read-only: the crop is filled and the submit
        // button reads 去完成, leading on to the finish screen.
        tasks.findViewHolderForAdapterPosition(0).itemView.performClick();
        AddFarmingPlanActivity plan = start(shadowOf(main).getNextStartedActivity());
        assertEquals("番茄", text(plan, R.id.tv_add_crop_name));
        assertEquals("去完成", text(plan, R.id.bt_add_crop_submit));
        click(plan, R.id.bt_add_crop_submit);
        // toFinish is kept so that the same task can be opened a second time at the end.
        Intent toFinish = shadowOf(plan).getNextStartedActivity();
        FinishFarmingPlanActivity finish = start(toFinish);
        // Usage is prefilled (20 here) and is checked before photos, so the empty field is refused
        // first and the missing photo second.
        assertEquals("20", text(finish, R.id.tv_usage));
        ((EditText) finish.findViewById(R.id.tv_usage)).setText("");
        click(finish, R.id.bt_add_crop_submit);
        assertEquals("请填入使用量", ShadowToast.getTextOfLatestToast());
        ((EditText) finish.findViewById(R.id.tv_usage)).setText("18");
        click(finish, R.id.bt_add_crop_submit);
        assertEquals("至少选一张图片", ShadowToast.getTextOfLatestToast());

        choosePhoto(finish, R.id.card_add);
        assertEquals(1, ((RecyclerView) finish.findViewById(R.id.recycler_photo)).getAdapter().getItemCount());
        click(finish, R.id.bt_add_crop_submit);
        idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // Success finishes both the finish screen and the plan screen that opened it.
        assertTrue(finish.isFinishing() && plan.isFinishing());
        // The finished task leaves the open list and then appears in the records page's list.
        idleUntil(() -> !lists(farm, R.id.rl_todays_task_finished).contains("追施复合肥"));
        View records = page(farm, 1);
        idleUntil(() -> lists(records, R.id.rl_farming_record).contains("追施复合肥"));
        // 服务端存下的记录带着上传的图片地址，图片可取回
        JSONObject record = new JSONObject(get(BaseActivity.BASE_URL + "api/farming/all?farmId=1&farmerId=2"))
                .getJSONObject("content").getJSONArray("farmingList").getJSONObject(0);
        // The server keeps the typed usage 18 as the record's dosage, not the prefilled 20.
        assertEquals("18", record.getString("dosage"));
        assertEquals("leaf-pic", get(record.getString("pics")));
        // 实际用量从库存扣掉一次
        AddFarmingPlanActivity stock = start(new Intent(main, AddFarmingPlanActivity.class));
        pick(stock, R.id.tv_select_farming_resource, 0);
        pick(stock, R.id.tv_select_fertilizer, 0);
        assertEquals("剩余482.0公斤", text(stock, R.id.tv_remaining));
        // 同一任务不能再完成一次
        FinishFarmingPlanActivity twice = start(toFinish);
        choosePhoto(twice, R.id.card_add);
        click(twice, R.id.bt_add_crop_submit);
        idleUntil(() -> "该任务已完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, new JSONObject(get(BaseActivity.BASE_URL + "api/farming/all?farmId=1&farmerId=2"))
                .getJSONObject("content").getJSONArray("farmingList").length());
    }

    /** A tall screen, so that the expert's list lays out its rows (a dozen views each). */
    @Test
    @Config(qualifiers = "h2400dp")
    public void dailyCultivationLogWithPhotosIsStoredAndShownOnReturn() throws Exception {
        // 没有代码启动日志选择页：登录后按声明的 Activity 从 Intent 启动
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        Intent intent = new Intent(main, QuickSubmitLogSelectorActivity.class);
        // ghouseId and isPermission are set here; soId is left out at first.
        intent.putExtra("ghouseId", "1");
        intent.putExtra("isPermission", true);
        // 未签单：列表照常显示，点开时提示
        QuickSubmitLogSelectorActivity unsigned = start(intent);
        RecyclerView types = unsigned.findViewById(R.id.rv_quick_my_farmland_selector);
        idleUntil(() -> types.getAdapter().getItemCount() == 6);
        // Without soId the six rows still load, but tapping one is refused with a toast.
        types.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("未签单用户无法查看", ShadowToast.getTextOfLatestToast());

        // Adding soId to the same intent and starting it again gives the signed view whose rows
        // carry standards, latest records and devices.
        intent.putExtra("soId", "101");
        QuickSubmitLogSelectorActivity selector = start(intent);
        RecyclerView list = selector.findViewById(R.id.rv_quick_my_farmland_selector);
        idleUntil(() -> list.getAdapter().getItemCount() == 6);
        assertTrue(MainTabsTest.shows(list, "标准：整枝打杈、吊蔓"));
        // 栽培行: 专家的最新回复与摄像头; 环境行: 今天的温湿度汇总与大棚的设备
        assertTrue(MainTabsTest.shows(list, "记录：长势：中  指导人：赵教授") && MainTabsTest.shows(list, "设备：摄像头 1 个"));
        assertTrue(MainTabsTest.shows(list, "记录：空气温度  19.1 ℃ | 空气湿度  67.9 RH%"));
        assertTrue(MainTabsTest.shows(list, "设备：传感器 6 个、控制器 7 个、摄像头 1 个"));
        // Row 0 opens the cultivation guidance screen; next is kept so that the same screen can be
        // reopened later.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(selector).getNextStartedActivity();
        IntelligentGuidanceActivity guidance = start(next);
        idleUntil(() -> MainTabsTest.shows(guidance.findViewById(R.id.layout_add_standard), "单干整枝，及时摘除侧枝"));
        // 还没有专家回复: 不显示推荐和视频
        assertTrue(!screen(guidance).contains("查看推荐") && !guidance.findViewById(R.id.videoView).isShown());
        // Submitting with no photo group filled is refused before anything is sent.
        click(guidance, R.id.tv_intelligent_guidance_submit);
        assertEquals("至少添加一组照片", ShadowToast.getTextOfLatestToast());

        addPhotos(guidance, R.id.tv_intelligent_guidance_add_photo1, 1);
        RecyclerView photos = guidance.findViewById(R.id.rv_intelligent_guidance_photo1);
        assertEquals(1, photos.getAdapter().getItemCount());
        // 第三组加两张，长按删掉一张
        addPhotos(guidance, R.id.tv_intelligent_guidance_add_photo3, 2);
        assertEquals(2, ((RecyclerView) guidance.findViewById(R.id.rv_intelligent_guidance_photo3)).getAdapter().getItemCount());
        RecyclerView photos3 = guidance.findViewById(R.id.rv_intelligent_guidance_photo3);
        // deleteFirstPhoto lays the grid out before long-pressing, because an unlaid RecyclerView
        // has no view holders.
        deleteFirstPhoto(photos3);
        assertEquals(1, photos3.getAdapter().getItemCount());
        ((EditText) guidance.findViewById(R.id.et_intelligent_guidance_description)).setText("长势良好，已吊蔓");
        click(guidance, R.id.tv_intelligent_guidance_submit);
        idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        // 再打开：今天的日志和照片从服务端回来
        IntelligentGuidanceActivity again = start(next);
        // The description and photos come back from the server for today, so the text is awaited
        // before group 1 is expected to hold its single photo again.
        idleUntil(() -> "长势良好，已吊蔓".equals(text(again, R.id.et_intelligent_guidance_description)));
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.rv_intelligent_guidance_photo1)).getAdapter().getItemCount());

        // 专家在这个服务单的日志里看到它(最新的在前)
        Activity opinion = start(new Intent(main, ExpertOpinionActivity.class).putExtra("id", "1").putExtra("sId", "101"));
        RecyclerView logs = opinion.findViewById(R.id.rv_expert_opinion);
        // The expert list is searched for this date text, formatted yyyy-MM-dd in the default time
        // zone.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        idleUntil(() -> MainTabsTest.shows(logs, today));
        // The view button of today's row opens the log details, which show the submitted status
        // text.
        ExpertsTest.row(logs, today).findViewById(R.id.tv_guide_see).performClick();
        Activity log = start(shadowOf(opinion).getNextStartedActivity());
        idleUntil(() -> "长势良好，已吊蔓".equals(text(log, R.id.tv_cultivation_status)));
    }

    @Test
    public void deletingTheLastPlantProtectionPhotoEmptiesTheGrid() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        IntelligentPlantProtectActivity protect = start(new Intent(main, IntelligentPlantProtectActivity.class)
                .putExtra("isPermission", true).putExtra("id", "1").putExtra("sId", "101"));
        addPhotos(protect, R.id.tv_intelligent_guidance_add_photo1, 1);
        RecyclerView photos = protect.findViewById(R.id.rv_intelligent_guidance_photo1);
        deleteFirstPhoto(photos);
        // Deleting the only photo must leave the adapter with zero items.
        assertEquals(0, photos.getAdapter().getItemCount());
    }

    @Test
    public void seedlingLogEmptiesTheGridOnTheLastDeleteAndASecondSubmitKeepsOnePhoto() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        Intent intent = new Intent(main, IntelligentSeedlingSoilActivity.class)
                .putExtra("isPermission", true).putExtra("id", "1").putExtra("sId", "101");
        IntelligentSeedlingSoilActivity seedling = start(intent);
        RecyclerView photos = seedling.findViewById(R.id.rv_intelligent_guidance_photo1);
        // Round 0 adds a photo and deletes it, and round 1 adds one and keeps it, so exactly one
        // photo is on the screen for the submits.
        for (int round = 0; round < 2; round++) {
            addPhotos(seedling, R.id.tv_intelligent_guidance_add_photo1, 1);
            assertEquals(1, photos.getAdapter().getItemCount());
            if (round == 0) {
                // 删掉唯一的一张: 格子空了
                deleteFirstPhoto(photos);
                assertEquals(0, photos.getAdapter().getItemCount());
            }
        }
        // 提交两次: 第二次仍成功，日志里还是一张照片
        for (int round = 0; round < 2; round++) {
            // The toast is reset so that the second wait cannot pass on the first submit's success
            // toast.
            ShadowToast.reset();
            click(seedling, R.id.tv_intelligent_guidance_submit);
            idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        }
        IntelligentSeedlingSoilActivity again = start(intent);
        RecyclerView stored = again.findViewById(R.id.rv_intelligent_guidance_photo1);
        // Stored photos load asynchronously; once they arrive exactly one is expected, so the
        // second submit did not add a second copy.
        idleUntil(() -> stored.getAdapter().getItemCount() > 0);
        assertEquals(1, stored.getAdapter().getItemCount());
    }

    @Test
    public void environmentLogChecksItsRangeAndASecondSubmitUpdatesTodaysLog() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        Intent intent = new Intent(main, QuickSubmitLogSelectorActivity.class)
                .putExtra("ghouseId", "2").putExtra("soId", "102").putExtra("isPermission", true);
        QuickSubmitLogSelectorActivity selector = start(intent);
        RecyclerView list = selector.findViewById(R.id.rv_quick_my_farmland_selector);
        idleUntil(() -> list.getAdapter().getItemCount() == 6);
        // Row 1 of the six is the environment log.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(selector).getNextStartedActivity();
        IntelligentEnvironmentActivity env = start(next);
        // The standard text shows once the screen has loaded, and only then are the limits filled
        // in.
        idleUntil(() -> MainTabsTest.shows(env.getWindow().getDecorView(), "白天25-28℃，夜间15-18℃"));
        EditText up = env.findViewById(R.id.tv_warning_strategy_up_temperature);
        EditText down = env.findViewById(R.id.tv_warning_strategy_down_temperature);
        // A day limit of 120 is outside the range -100.0 to 100.0 and is refused before sending;
        // 27 then passes.
        up.setText("120");
        down.setText("16");
        click(env, R.id.tv_intelligent_guidance_submit);
        assertEquals("白天温度区间为-100.0至100.0", ShadowToast.getTextOfLatestToast());
        up.setText("27");
        click(env, R.id.tv_intelligent_guidance_submit);
        idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The toast is reset so that the second success is a new toast, not the one left from the
        // first submit.
        ShadowToast.reset();
        up.setText("28");
        click(env, R.id.tv_intelligent_guidance_submit);
        idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        // Reopening shows the latest values (28 and 16), and the server holds one log for today,
        // so the second submit updated it rather than adding another.
        IntelligentEnvironmentActivity again = start(next);
        idleUntil(() -> "28".equals(text(again, R.id.tv_warning_strategy_up_temperature)));
        assertEquals("16", text(again, R.id.tv_warning_strategy_down_temperature));
        JSONObject today = new JSONObject(get(BaseActivity.BASE_URL + "api/log/science?ghouseId=2&soId=102&logType=ENVIRONMENTAL"));
        assertEquals(1, today.getJSONObject("result").getJSONArray("logNowDtoList").length());
    }

    @Test
    public void environmentLogLimitStepsUpFromAnEmptyField() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        QuickSubmitLogSelectorActivity selector = start(new Intent(main, QuickSubmitLogSelectorActivity.class)
                .putExtra("ghouseId", "2").putExtra("soId", "102").putExtra("isPermission", true));
        RecyclerView list = selector.findViewById(R.id.rv_quick_my_farmland_selector);
        idleUntil(() -> list.getAdapter().getItemCount() == 6);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        IntelligentEnvironmentActivity env = start(shadowOf(selector).getNextStartedActivity());
        idleUntil(() -> MainTabsTest.shows(env.getWindow().getDecorView(), "白天25-28℃，夜间15-18℃"));
        // One tap of the add button on the empty upper field is expected to give 1.0, as if the
        // empty value counted as zero.
        click(env, R.id.iv_warning_strategy_up_temperature_add);
        assertEquals("1.0", text(env, R.id.tv_warning_strategy_up_temperature));
    }

    @Test
    public void resourceAndFarmingGuideScreensShowTheirTopics() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        // The type extra picks which guide text the screen loads into txt.
        Activity resources = start(new Intent(main, AgrResourcesSelectDialogActivity.class).putExtra("type", 1));
        idleUntil(() -> text(resources, R.id.txt).contains("复合肥每亩用量15-25公斤"));
        Activity farming = start(new Intent(main, SubmitFarmingActivity.class).putExtra("type", 2));
        idleUntil(() -> text(farming, R.id.txt).contains("作业前检查设备"));
    }

    /** Taps the view that opens the picture picker and answers it with a new image file. */
    static void choosePhoto(Activity activity, int id) throws Exception {
        // The click must start the picker for a result, or picker is null and the next line
        // throws.
        click(activity, id);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        File image = File.createTempFile("leaf", ".png");
        // The fixed bytes "leaf-pic" are what tests later expect to read back from a stored photo
        // URL through get.
        Files.write(image.toPath(), "leaf-pic".getBytes("UTF-8"));
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The result is handled on the main looper, so it is idled before the caller reads the
        // screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Opens the screen's picture picker from addId, takes count new images there and returns them to the screen. */
    static void addPhotos(Activity screen, int addId, int count) throws Exception {
        click(screen, addId);
        ShadowActivity.IntentForResult forPhotos = shadowOf(screen).getNextStartedActivityForResult();
        // SelectPhotoActivity is started from the very intent the screen asked a result for, so
        // its result can be handed back under that request.
        SelectPhotoActivity select = start(forPhotos.intent);
        for (int i = 0; i < count; i++) {
            choosePhoto(select, R.id.card_add);
        }
        // The title bar's right button is expected to set SelectPhotoActivity's result intent;
        // receiveResult then forwards it to the screen as RESULT_OK.
        click(select, R.id.tv_title_bar_right);
        shadowOf(screen).receiveResult(forPhotos.intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
    }

    /** Long-presses the first photo of the grid and confirms its deletion. */
    static void deleteFirstPhoto(RecyclerView photos) {
        photos.measure(0, 0);
        // A RecyclerView creates no view holders until it is measured and laid out, so without
        // these two calls findViewHolderForAdapterPosition returns null; 480 by 480 is room for
        // the first cell.
        photos.layout(0, 0, 480, 480);
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_photo).performLongClick();
        // The latest dialog must be the one opened by the long press, and its negative button is
        // the one that confirms the deletion here.
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_negative).performClick();
    }

    /** What the stand-in answers to a GET of url. */
    static String get(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            // The "\\A" delimiter makes the whole stream a single token, so next returns the full
            // body; an empty body makes next throw. The try block closes the stream.
            return new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** The page of the farm tab's pager at index. */
    static View page(View farm, int index) {
        ViewPager pager = farm.findViewById(R.id.pager_farm);
        // The pager is moved to index first, and the view of the fragment that getItem returns is
        // read; it can be null if that fragment has no view.
        pager.setCurrentItem(index);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** The descriptions of the tasks or records that a list of the farm tab holds. */
    static ArrayList<String> lists(View page, int id) {
        ArrayList<String> r = new ArrayList<>();
        // The list's adapter must be a BaseQuickAdapter holding DayFarmingModel items, or the
        // casts throw; descriptions keep adapter order and duplicates.
        for (Object o : ((BaseQuickAdapter) ((RecyclerView) page.findViewById(id)).getAdapter()).getData()) {
            r.add(((DayFarmingModel) o).getDescription());
        }
        return r;
    }

    static String text(Activity activity, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id is not on the screen.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a view whose list is loaded from the stand-in (retrying until it is), then picks an entry. */
    static void pick(Activity activity, int id, int index) {
        // A one-slot array lets the lambda hand out the dialog it found, since lambdas cannot
        // assign captured locals.
        Dialog[] dialog = new Dialog[1];
        idleUntil(() -> {
            // Each evaluation clicks again and counts only a dialog that differs from the one
            // shown before and is showing, so an old dialog or a click made before the list loaded
            // does not count.
            Dialog before = ShadowDialog.getLatestDialog();
            click(activity, id);
            dialog[0] = ShadowDialog.getLatestDialog();
            return dialog[0] != before && dialog[0].isShowing();
        });
        // The dialog may be a framework or a support-library AlertDialog; both expose the list
        // through getListView.
        ListView list = dialog[0] instanceof AlertDialog ? ((AlertDialog) dialog[0]).getListView()
                : ((android.support.v7.app.AlertDialog) dialog[0]).getListView();
        // getChildAt counts only rows that are laid out, so index must be a visible row; the same
        // number serves as position and id.
        list.performItemClick(list.getChildAt(index), index, index);
        // Dismissed here in case the item click leaves the dialog open, so that the next pick sees
        // a new dialog.
        dialog[0].dismiss();
    }

    /** Taps a date view and accepts the date that the picker offers (today). */
    static void date(Activity activity, int id) {
        click(activity, id);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The positive button accepts the date the picker already holds; idling then runs whatever
        // the screen posted in reply.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The texts of the badges that the view shows. */
    static ArrayList<String> badges(View view) {
        ArrayList<String> found = new ArrayList<>();
        collect(view, found);
        return found;
    }

    private static void collect(View view, ArrayList<String> found) {
        // The walk is depth-first and checks only each badge's own visibility, not its parents';
        // the private text field is read by reflection and children of a badge are not searched.
        if (view instanceof BadgeView && view.getVisibility() == View.VISIBLE) {
            found.add(ReflectionHelpers.getField(view, "text"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
