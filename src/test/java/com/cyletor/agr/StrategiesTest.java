/*
 * One test drives the control-strategy screens end to end against the back end: log in, open the
 * rule list for "GH001", switch rules on and off through a confirmation dialog, open the first
 * rule's detail and check its loaded fields, then edit and submit it. It then reopens both screens
 * from the same intents to show that the changes were saved. Each wait goes through idleUntil,
 * because the rows and fields only fill in after their requests finish. The three static helpers
 * read a row's radio button, a TextView's text, and a device row's checkbox by serial number.
 */
package com.cyletor.agr;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cyletor.agr.ui.activity.ControlStrategyActivity;
import com.cyletor.agr.ui.activity.MainActivity;
import com.cyletor.agr.ui.activity.StrategyDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StrategiesTest extends AppTest {

    @Test
    public void controlStrategiesSwitchOnAndOpenAndSaveTheirDetail() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        Intent listIntent = new Intent(main, ControlStrategyActivity.class).putExtra("id", "GH001");
        ControlStrategyActivity list = start(listIntent);
        RecyclerView rows = list.findViewById(R.id.rv_control_strategy);
        // The list for GH001 is expected to hold exactly two rules: the first starts enabled and
        // the second disabled.
        idleUntil(() -> rows.getChildCount() == 2);
        assertTrue(checked(rows, 0, R.id.rb_warning_strategy_start));
        assertTrue(checked(rows, 1, R.id.rb_warning_strategy_stop));

        // 停用第一条后取消: 仍是启用; 启用第二条并确认: 提交成功
        rows.getChildAt(0).findViewById(R.id.rb_warning_strategy_stop).performClick();
        // In this dialog the positive button acts as cancel: after it, the first row must still
        // show "start".
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positive).performClick();
        assertTrue(checked(rows, 0, R.id.rb_warning_strategy_start));
        rows.getChildAt(1).findViewById(R.id.rb_warning_strategy_start).performClick();
        // The negative button confirms the change, and the change is only sent then, so the test
        // waits for the "提交成功" toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_negative).performClick();
        idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        AlarmsTest.tap(rows, 0);
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        // Tapping row 0 must start the detail screen with ruleId "1"; this intent is kept and
        // started again at the end.
        assertEquals("1", detailIntent.getStringExtra("ruleId"));
        Activity detail = start(detailIntent);
        EditText name = detail.findViewById(R.id.et_warning_strategy_name);
        idleUntil(() -> "午间通风".equals(name.getText().toString()));
        assertEquals("11:00", text(detail, R.id.tv_warning_strategy_time1_start));
        assertTrue(((RadioButton) detail.findViewById(R.id.rb_warning_strategy_wind)).isChecked());
        assertTrue(((CheckBox) detail.findViewById(R.id.check_2)).isChecked());
        RecyclerView devices = detail.findViewById(R.id.rv_warning_deviceList);
        idleUntil(() -> devices.getChildCount() > 0);
        // Lets pending main-thread work run after the device rows appear, so the checkboxes hold
        // their final state before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(box(devices, "V0001").isChecked());
        assertFalse(box(devices, "R0001").isChecked());

        // 缺结束时间时提交只提示; 补上后保存, 列表显示新名称
        name.setText("午间通风降温");
        // R0001 was unchecked at the assertion above, so this click adds it to the rule; the
        // reopened detail checks it at the end.
        box(devices, "R0001").performClick();
        ((TextView) detail.findViewById(R.id.tv_warning_strategy_time2_start)).setText("15:00");
        click(detail, R.id.tv_warning_strategy_submit);
        // Only the second period's start is set, so the submit is refused with this toast and the
        // screen stays open.
        assertEquals("请选择完整的时间段", ShadowToast.getTextOfLatestToast());
        ((TextView) detail.findViewById(R.id.tv_warning_strategy_time2_end)).setText("16:00");
        click(detail, R.id.tv_warning_strategy_submit);
        // A successful submit closes the detail screen, so finishing is the signal to wait for.
        idleUntil(detail::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        ControlStrategyActivity again = start(listIntent);
        RecyclerView rowsAgain = again.findViewById(R.id.rv_control_strategy);
        idleUntil(() -> rowsAgain.getChildCount() == 2);
        assertEquals("午间通风降温", MineTest.text(rowsAgain.getChildAt(0), R.id.et_warning_strategy_name));
        // The second rule stays enabled because of the confirmed change earlier in this test.
        assertTrue(checked(rowsAgain, 1, R.id.rb_warning_strategy_start));
        StrategyDetailActivity reopened = start(detailIntent);
        RecyclerView devicesAgain = reopened.findViewById(R.id.rv_warning_deviceList);
        // Waits for both the loaded rule and its device rows, since they can arrive separately.
        idleUntil(() -> "16:00".equals(text(reopened, R.id.tv_warning_strategy_time2_end)) && devicesAgain.getChildCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(box(devicesAgain, "R0001").isChecked());
    }

    static boolean checked(RecyclerView rows, int row, int id) {
        // The row index counts laid-out child views, not adapter positions, so it only matches the
        // data order while the rows shown start from the top.
        return ((RadioButton) rows.getChildAt(row).findViewById(id)).isChecked();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static CheckBox box(RecyclerView list, String sn) {
        // Searches only rows that are currently laid out; the first row whose number matches wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (sn.equals(MineTest.text(row, R.id.tv_device_number))) {
                return row.findViewById(R.id.cb_strategy_device);
            }
        }
        // If no row matches, the test fails with the missing serial instead of a null pointer.
        throw new AssertionError("no device " + sn);
    }
}
