package com.cyletor.agr;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.cyletor.agr.ui.activity.MainActivity;
import com.cyletor.agr.ui.activity.RecordShowFarmingActivity;
import com.cyletor.agr.view.BadgeView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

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
        idleUntil(() -> badges(home).contains("3"));
        View records = page(farm, 1);
        idleUntil(() -> MainTabsTest.shows(records, "用量：0"));
        assertEquals(2, ((RecyclerView) records.findViewById(R.id.rl_farming_record)).getAdapter().getItemCount());
    }

    @Test
    public void managerPublishesATaskThatTheListsShow() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        View farm = MainTabsTest.tab(main, R.id.farm_operation);
        farm.findViewById(R.id.iv_meteorological).performClick();
        AddFarmingPlanActivity add = start(shadowOf(main).getNextStartedActivity());
        pick(add, R.id.tv_add_crop_farmland, 1);
        assertEquals("黄瓜", text(add, R.id.tv_add_crop_name));
        assertEquals("1.8", text(add, R.id.plantArea));
        date(add, R.id.date_spinner);
        pick(add, R.id.tv_select_farming_type, 2);
        pick(add, R.id.tv_select_farming_resource, 0);
        pick(add, R.id.tv_select_fertilizer, 1);
        assertEquals("B20250320", text(add, R.id.tv_select_batch));
        assertEquals("剩余200.0公斤", text(add, R.id.tv_remaining));
        pick(add, R.id.tv_select_life_type, 3);
        date(add, R.id.complete_spinner);
        ((EditText) add.findViewById(R.id.tv_usage)).setText("12");
        ((EditText) add.findViewById(R.id.tv_note)).setText("追施尿素");
        click(add, R.id.bt_add_crop_submit);
        assertEquals("请选择执行人员", ShadowToast.getTextOfLatestToast());
        pick(add, R.id.staffSelect, 0);
        assertEquals("李农户", text(add, R.id.staffSelect));
        click(add, R.id.bt_add_crop_submit);
        idleUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(add.isFinishing());
        idleUntil(() -> lists(farm, R.id.rl_todays_task_finished).contains("追施尿素"));
        // 用量从库存扣掉
        AddFarmingPlanActivity again = start(new Intent(main, AddFarmingPlanActivity.class));
        pick(again, R.id.tv_select_farming_resource, 0);
        pick(again, R.id.tv_select_fertilizer, 1);
        assertEquals("剩余188.0公斤", text(again, R.id.tv_remaining));
    }

    @Test
    public void farmerRecordsFarmWorkAndAWorkerMayNotPublish() throws Exception {
        Activity login = launch();
        MainActivity worker = LoginTest.login(login, "13800000002", "123456");
        View farm = MainTabsTest.tab(worker, R.id.farm_operation);
        assertEquals(View.GONE, farm.findViewById(R.id.iv_meteorological).getVisibility());
        farm.findViewById(R.id.iv_meteorological).performClick();
        assertEquals("当前角色无法发布农事任务", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(worker).getNextStartedActivity();
        assertTrue(next == null || next.getComponent() == null);

        login = launch();
        LoginTest.chooseMode(login, 1);
        MainActivity main = LoginTest.login(login, "13800000002", "123456");
        farm = MainTabsTest.tab(main, R.id.farm_operation);
        farm.findViewById(R.id.iv_meteorological).performClick();
        RecordShowFarmingActivity record = start(shadowOf(main).getNextStartedActivity());
        assertEquals("农事记录", text(record, R.id.tv_title_bar_center));
        assertEquals(View.GONE, record.findViewById(R.id.staffSelect).getVisibility());
        pick(record, R.id.tv_add_crop_farmland, 0);
        date(record, R.id.date_spinner);
        pick(record, R.id.tv_select_farming_type, 0);
        pick(record, R.id.tv_add_crop_name, 2);
        ((EditText) record.findViewById(R.id.tv_usage)).setText("4");
        ((EditText) record.findViewById(R.id.tv_note)).setText("补浇一次");
        click(record, R.id.bt_add_crop_submit);
        idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        View records = page(farm, 1);
        idleUntil(() -> MainTabsTest.shows(records, "补浇一次"));
        assertTrue(MainTabsTest.shows(records, "辣椒"));
    }

    /** The page of the farm tab's pager at index. */
    static View page(View farm, int index) {
        ViewPager pager = farm.findViewById(R.id.pager_farm);
        pager.setCurrentItem(index);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** The descriptions of the tasks or records that a list of the farm tab holds. */
    static ArrayList<String> lists(View page, int id) {
        ArrayList<String> r = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter) ((RecyclerView) page.findViewById(id)).getAdapter()).getData()) {
            r.add(((DayFarmingModel) o).getDescription());
        }
        return r;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a view whose list is loaded from the stand-in (retrying until it is), then picks an entry. */
    static void pick(Activity activity, int id, int index) {
        Dialog[] dialog = new Dialog[1];
        idleUntil(() -> {
            Dialog before = ShadowDialog.getLatestDialog();
            click(activity, id);
            dialog[0] = ShadowDialog.getLatestDialog();
            return dialog[0] != before && dialog[0].isShowing();
        });
        ListView list = dialog[0] instanceof AlertDialog ? ((AlertDialog) dialog[0]).getListView()
                : ((android.support.v7.app.AlertDialog) dialog[0]).getListView();
        list.performItemClick(list.getChildAt(index), index, index);
        dialog[0].dismiss();
    }

    /** Taps a date view and accepts the date that the picker offers (today). */
    static void date(Activity activity, int id) {
        click(activity, id);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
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
        if (view instanceof BadgeView && view.getVisibility() == View.VISIBLE) {
            found.add(ReflectionHelpers.getField(view, "text"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
