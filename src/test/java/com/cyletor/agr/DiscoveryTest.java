package com.cyletor.agr;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.cyletor.agr.ui.activity.MainActivity;
import com.cyletor.agr.ui.activity.MarketChartActivity;
import com.cyletor.agr.ui.activity.MarketListActivity;
import com.cyletor.agr.ui.activity.MarketQuotePriceDetailActivity;
import com.cyletor.agr.ui.activity.intelligentDiagnosisActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DiscoveryTest extends AppTest {

    @Test
    public void foundTabOpensSmartDiagnosis() throws Exception {
        Activity diagnosis = found(R.id.found2);
        assertTrue(diagnosis instanceof intelligentDiagnosisActivity);
        assertEquals("智能诊断", MineTest.text(diagnosis.getWindow().getDecorView(), R.id.tv_title_bar_center));
    }

    @Test
    public void marketPricesFilterByVarietyAndOpenTheirDetail() throws Exception {
        MarketListActivity market = (MarketListActivity) found(R.id.found7);
        RecyclerView list = market.findViewById(R.id.recycler_list);
        idleUntil(() -> MainTabsTest.shows(list, "朝阳区") && MainTabsTest.shows(list, "安丘市"));
        choose(market, R.id.varieties_spinner, "黄瓜");
        idleUntil(() -> !MainTabsTest.shows(list, "朝阳区"));
        assertTrue(MainTabsTest.shows(list, "黄瓜") && !MainTabsTest.shows(list, "番茄"));

        tap(list, 0);
        Activity detail = start(shadowOf(market).getNextStartedActivity());
        assertTrue(detail instanceof MarketQuotePriceDetailActivity);
        View v = detail.getWindow().getDecorView();
        idleUntil(() -> "张经理".equals(MineTest.text(v, R.id.reporter)));
        assertEquals("山东省潍坊市安丘市", MineTest.text(v, R.id.address));
        assertEquals("2025-06-01", MineTest.text(v, R.id.date));
        assertEquals("2.60", MineTest.text(v, R.id.standardPrice));
        assertEquals("3.10", MineTest.text(v, R.id.qualityPrice));
        assertEquals("密刺黄瓜", MineTest.text(v, R.id.note));
    }

    @Test
    public void marketFiltersByAreaAndDateAndChartsAVariety() throws Exception {
        MarketListActivity market = (MarketListActivity) found(R.id.found7);
        RecyclerView list = market.findViewById(R.id.recycler_list);
        idleUntil(() -> MainTabsTest.shows(list, "安丘市"));
        choose(market, R.id.area_spinner, "北京市");
        idleUntil(() -> !MainTabsTest.shows(list, "安丘市"));
        assertTrue(MainTabsTest.shows(list, "朝阳区"));
        // 精品价为空的显示面议
        assertTrue(MainTabsTest.shows(list, "面议"));

        click(market, R.id.date_spinner);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2025, 4, 31);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2025-05-31", MineTest.text(market.getWindow().getDecorView(), R.id.date_spinner));
        assertFalse(MainTabsTest.shows(list, "朝阳区"));

        click(market, R.id.tv_title_bar_right);
        Activity chart = start(shadowOf(market).getNextStartedActivity());
        assertTrue(chart instanceof MarketChartActivity);
        ShadowToast.reset();
        click(chart, R.id.tv_market_chart_cross);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ViewGroup bars = chart.findViewById(R.id.layout_market_chart);
        idleUntil(() -> bars(bars).size() == 2);
        assertEquals("番茄", MineTest.text(chart.getWindow().getDecorView(), R.id.tv_market_chart_cross));
        click(chart, R.id.tv_market_chart_cross);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        idleUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(bars(bars).isEmpty());
    }

    /** Logs in, opens the discovery tab, taps one of its entries and returns the screen it starts. */
    static Activity found(int entry) throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        View found = MainTabsTest.tab(main, R.id.navigation_found);
        shadowOf(Looper.getMainLooper()).idle();
        found.findViewById(entry).performClick();
        Intent next;
        while ((next = shadowOf(main).getNextStartedActivity()) != null && next.getComponent() == null) {
            // 主页打开时先请求权限，那个 Intent 不算
        }
        return start(next);
    }

    /** Opens a NiceSpinner's list, once the server's entries are in, and picks the entry with that label. */
    static void choose(Activity activity, int spinner, String label) {
        idleUntil(() -> {
            activity.findViewById(spinner).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            ListView items = content instanceof ListView ? (ListView) content : content.findViewById(android.R.id.list);
            for (int i = 0; i < items.getCount(); i++) {
                if (label.equals(items.getItemAtPosition(i))) {
                    items.performItemClick(null, i, i);
                    return true;
                }
            }
            return false;
        });
    }

    /** Taps a row of a list, as a finger would (down and up over the row). */
    static void tap(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The prices that the chart draws. */
    @SuppressWarnings("unchecked")
    static List<Object> bars(ViewGroup chart) {
        try {
            Field data = chart.getChildAt(0).getClass().getDeclaredField("data");
            data.setAccessible(true);
            return (List<Object>) data.get(chart.getChildAt(0));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
