/*
 * Robolectric tests of the discovery tab's screens: smart diagnosis, market prices with their
 * filters, chart and report form, supply and demand posts, the agricultural inputs shop and photo
 * recognition. Each test logs in through foundIntent, taps one discovery entry and drives the
 * screen it starts. It waits with idleUntil for the local Server's answers before asserting on
 * views, toasts or the Server's store. Pickers opened for a result take three steps that must run
 * in this order: pick starts the picker and keeps it in selected, pickNext taps its entries, and
 * returnTo hands its result back to the form. Several static helpers here are reused by
 * ExpertsTest.
 */
package com.cyletor.agr;

import android.app.Activity;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.cyletor.agr.ui.activity.FactoryForDetailsActivity;
import com.cyletor.agr.ui.activity.ISaleActivity;
import com.cyletor.agr.ui.activity.MainActivity;
import com.cyletor.agr.ui.activity.MarketChartActivity;
import com.cyletor.agr.ui.activity.MarketListActivity;
import com.cyletor.agr.ui.activity.MarketQuotePriceDetailActivity;
import com.cyletor.agr.ui.activity.MarketReportActivity;
import com.cyletor.agr.ui.activity.SupplyDemandListActivity;
import com.cyletor.agr.ui.activity.intelligentDiagnosisActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DiscoveryTest extends AppTest {

    @Test
    public void foundTabOpensSmartDiagnosis() throws Exception {
        // found logs in, opens the discovery tab and starts whatever activity the entry launches,
        // so the type check confirms which screen this entry leads to.
        Activity diagnosis = found(R.id.found2);
        assertTrue(diagnosis instanceof intelligentDiagnosisActivity);
        assertEquals("智能诊断", MineTest.text(diagnosis.getWindow().getDecorView(), R.id.tv_title_bar_center));
    }

    @Test
    public void marketPricesFilterByVarietyAndOpenTheirDetail() throws Exception {
        MarketListActivity market = (MarketListActivity) found(R.id.found7);
        RecyclerView list = market.findViewById(R.id.recycler_list);
        // Both area names must appear before filtering, so the first load has arrived and a later
        // disappearance can only come from the filtered reload.
        idleUntil(() -> MainTabsTest.shows(list, "朝阳区") && MainTabsTest.shows(list, "安丘市"));
        choose(market, R.id.varieties_spinner, "黄瓜");
        // The test knows the variety filter's reply has replaced the list when a row from another
        // area vanishes.
        idleUntil(() -> !MainTabsTest.shows(list, "朝阳区"));
        assertTrue(MainTabsTest.shows(list, "黄瓜") && !MainTabsTest.shows(list, "番茄"));

        // tap sends real touch events, so the row's own click handling records the detail intent,
        // which start then launches.
        tap(list, 0);
        Activity detail = start(shadowOf(market).getNextStartedActivity());
        assertTrue(detail instanceof MarketQuotePriceDetailActivity);
        View v = detail.getWindow().getDecorView();
        // The reporter field fills only once the detail request returns, so the other fields are
        // read after that wait.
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

        // The date field opens a DatePickerDialog, and ShadowDialog returns the one just shown.
        click(market, R.id.date_spinner);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 4 is the fifth month; the text checked below shows
        // that month as 05.
        date.updateDate(2025, 4, 31);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The market has no prices for that day, so the screen reports no data and the earlier
        // rows are cleared.
        idleUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2025-05-31", MineTest.text(market.getWindow().getDecorView(), R.id.date_spinner));
        assertFalse(MainTabsTest.shows(list, "朝阳区"));

        // The title bar's right button opens the chart screen for the market.
        click(market, R.id.tv_title_bar_right);
        Activity chart = start(shadowOf(market).getNextStartedActivity());
        assertTrue(chart instanceof MarketChartActivity);
        // Clearing toasts first means the later no-data wait cannot be met by the toast left over
        // from the market list.
        ShadowToast.reset();
        click(chart, R.id.tv_market_chart_cross);
        // The variety chooser is an AlertDialog list; item 0 is expected to be tomato, whose chart
        // gets two prices.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ViewGroup bars = chart.findViewById(R.id.layout_market_chart);
        // bars reads the chart view's data list, so its size is the number of prices drawn.
        idleUntil(() -> bars(bars).size() == 2);
        assertEquals("番茄", MineTest.text(chart.getWindow().getDecorView(), R.id.tv_market_chart_cross));
        click(chart, R.id.tv_market_chart_cross);
        // Item 3 is a variety with no prices, so the chart is emptied and a no-data toast appears.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        idleUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(bars(bars).isEmpty());
    }

    @Test
    public void reportedPriceIsStoredAndListed() throws Exception {
        MarketListActivity market = (MarketListActivity) found(R.id.found7);
        RecyclerView list = market.findViewById(R.id.recycler_list);
        idleUntil(() -> MainTabsTest.shows(list, "安丘市"));
        click(market, R.id.report);
        Activity report = start(shadowOf(market).getNextStartedActivity());
        assertTrue(report instanceof MarketReportActivity);

        // The crop picker hands back its choice only after its own title-bar button finishes it,
        // which returnTo then checks.
        pick(report, R.id.crops, R.id.recycler, "辣椒");
        click(selected, R.id.tv_title_bar_right);
        returnTo(report);
        // The address is chosen in three levels in one picker: province, then city, then county,
        // each list loaded after the previous tap.
        pick(report, R.id.address, R.id.recycler_expert, "山东省");
        pickNext(R.id.recycler_expert, "潍坊市");
        pickNext(R.id.recycler_expert, "昌邑市");
        returnTo(report);
        // Accepting the date dialog without changing it keeps the date it opens with.
        click(report, R.id.date);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        View v = report.getWindow().getDecorView();
        assertEquals("辣椒", MineTest.text(v, R.id.crops));
        assertEquals("山东省潍坊市昌邑市", MineTest.text(v, R.id.address));

        ((EditText) report.findViewById(R.id.qualityPrice)).setText("5.50");
        // With only the premium price filled in, submitting is refused with a toast asking for the
        // standard price, and the form stays open.
        click(report, R.id.tv_title_bar_right);
        assertEquals("其输入统货价格", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());

        ((EditText) report.findViewById(R.id.standardPrice)).setText("4.80");
        ((EditText) report.findViewById(R.id.note)).setText("新上市");
        // With both prices present, the report is sent; a success toast and the form finishing
        // confirm it.
        click(report, R.id.tv_title_bar_right);
        idleUntil(() -> "上报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(report.isFinishing());
        // 回到列表下拉刷新，新报的价在最前
        market.onRefresh();
        // After the refresh the new county shows up; the new report sits at position 0, so tapping
        // row 0 opens it.
        idleUntil(() -> MainTabsTest.shows(list, "昌邑市"));
        tap(list, 0);
        // The detail of the stored report must carry the crop, standard price and note typed into
        // the form.
        View detail = start(shadowOf(market).getNextStartedActivity()).getWindow().getDecorView();
        idleUntil(() -> "张经理".equals(MineTest.text(detail, R.id.reporter)));
        assertEquals("辣椒", MineTest.text(detail, R.id.crops));
        assertEquals("4.80", MineTest.text(detail, R.id.standardPrice));
        assertEquals("新上市", MineTest.text(detail, R.id.note));
    }

    @Test
    public void addressPickerStaysOnTheProvincesWhenTheCitiesFailToLoad() throws Exception {
        MarketListActivity market = (MarketListActivity) found(R.id.found7);
        click(market, R.id.report);
        Activity report = start(shadowOf(market).getNextStartedActivity());
        // Tapping the address field may first fire an implicit permission request; the loop drops
        // intents until one names a component, which is the picker.
        click(report, R.id.address);
        Intent next;
        while ((next = shadowOf(report).getNextStartedActivity()).getComponent() == null) {
            // 权限请求不算
        }
        selected = start(next);
        RecyclerView items = selected.findViewById(R.id.recycler_expert);
        idleUntil(() -> MainTabsTest.shows(items, "山东省"));
        // 点了省, 市没取到: 仍从省选起
        Server.stop();
        // With the Server stopped, the city request for the tapped province fails, which the
        // screen reports as a no-data toast.
        pickNext(R.id.recycler_expert, "山东省");
        idleUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        // Restarting the Server before tapping the province again shows that the picker stayed on
        // the province list and can still go on to cities and counties.
        Server.start();
        pickNext(R.id.recycler_expert, "山东省");
        pickNext(R.id.recycler_expert, "潍坊市");
        pickNext(R.id.recycler_expert, "昌邑市");
        returnTo(report);
        assertEquals("山东省潍坊市昌邑市", MineTest.text(report.getWindow().getDecorView(), R.id.address));
    }

    @Test
    public void supplyDemandListsPostsPublishesOneAndLogsACall() throws Exception {
        // The activity is built through an ActivityController rather than start, so the test can
        // later pause, stop and resume it.
        ActivityController<SupplyDemandListActivity> c = Robolectric.buildActivity(SupplyDemandListActivity.class, foundIntent(R.id.found6)).setup();
        SupplyDemandListActivity supply = c.get();
        // Page 0 holds purchase posts and page 1 supply posts; each must show its own post and not
        // the other's.
        idleUntil(() -> MainTabsTest.shows(page(supply, 0), "长期收购") && MainTabsTest.shows(page(supply, 1), "本周采收"));
        assertFalse(MainTabsTest.shows(page(supply, 0), "本周采收"));
        // 黄瓜没填价格：面议
        assertTrue(MainTabsTest.shows(page(supply, 1), "面议"));

        ArrayList<View> tab = new ArrayList<>();
        // The tab is found by its label inside the indicator, because its views are not looked up
        // by id.
        supply.findViewById(R.id.magic_indicator).findViewsWithText(tab, "供应", View.FIND_VIEWS_WITH_TEXT);
        tab.get(0).performClick();
        // Idling runs the tab switch, after which the title bar's right button reads as the sell
        // action for the supply page.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("我要卖", MineTest.text(supply.getWindow().getDecorView(), R.id.tv_title_bar_right));
        click(supply, R.id.tv_title_bar_right);
        Activity sale = start(shadowOf(supply).getNextStartedActivity());
        // Pausing and stopping the list leaves it in the background while the sale form is used,
        // so resuming it later is a real return to the list.
        c.pause().stop();
        assertTrue(sale instanceof ISaleActivity);
        // Submitting before any crop is chosen is refused with a toast asking for a category.
        click(sale, R.id.tv_title_bar_right);
        assertEquals("请选择品类", ShadowToast.getTextOfLatestToast());
        pick(sale, R.id.crops, R.id.recycler, "辣椒");
        click(selected, R.id.tv_title_bar_right);
        returnTo(sale);
        ((EditText) sale.findViewById(R.id.quantity)).setText("3000公斤");
        ((EditText) sale.findViewById(R.id.address)).setText("山东省潍坊市昌邑市");
        ((EditText) sale.findViewById(R.id.note)).setText("线椒上市");
        // With crop, quantity, address and note set, the post is published and the form finishes.
        click(sale, R.id.tv_title_bar_right);
        idleUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(sale.isFinishing());

        // Once the list is back in the foreground, the test expects the supply page to show the
        // new post.
        c.restart().start().resume();
        View sales = page(supply, 1);
        idleUntil(() -> MainTabsTest.shows(sales, "线椒上市"));
        RecyclerView list = sales.findViewById(R.id.recycler_supply);
        // Row 0 is the newest post, which joins crop and quantity in one label and shows the
        // poster's name.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(MainTabsTest.shows(row, "辣椒  3000公斤") && MainTabsTest.shows(row, "张经理"));
        // 取消：不拨号，也不记录
        row.findViewById(R.id.tv_supply_call).performClick();
        // In this confirmation dialog the positive button is the one that cancels, so nothing is
        // dialled and no log is written.
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // dialled drains the started intents, so it reports only calls made since the last check.
        assertNull(dialled(supply));
        row.findViewById(R.id.tv_supply_call).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定呼叫：13800000001", MineTest.text(confirm.getWindow().getDecorView(), R.id.custom_dialog_message));
        // The negative button confirms the call, and the dial intent carries the number as a tel
        // URI.
        confirm.findViewById(R.id.custom_dialog_negative).performClick();
        assertEquals("tel:13800000001", dialled(supply));
        // The call is also logged through the Server; store reads its contactLogs table, which
        // must gain one entry with the caller's name and type 4.
        idleUntil(() -> store("contactLogs").size() == 1);
        JsonObject log = store("contactLogs").get(0).getAsJsonObject();
        assertEquals("张经理", log.get("username").getAsString());
        assertEquals("4", log.get("type").getAsString());
    }

    @Test
    public void supplyDemandShowsMyPostsAndMyFavourites() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        // type 1 opens the list of the logged-in user's own posts, under a matching title.
        Activity mine = start(new Intent(main, SupplyDemandListActivity.class).putExtra("type", 1));
        assertEquals("我的供求信息", MineTest.text(mine.getWindow().getDecorView(), R.id.tv_title_bar_center));
        idleUntil(() -> MainTabsTest.shows(page(mine, 1), "大棚番茄"));
        assertFalse(MainTabsTest.shows(page(mine, 1), "本周采收"));
        // With no purchase posts of the user's own, page 0 shows its no-data view instead of rows.
        idleUntil(() -> page(mine, 0).findViewById(R.id.tv_supply_nodata).getVisibility() == View.VISIBLE);

        // type 2 opens the favourites, which here hold one purchase post and no supply post.
        Activity saved = start(new Intent(main, SupplyDemandListActivity.class).putExtra("type", 2));
        assertEquals("我的收藏", MineTest.text(saved.getWindow().getDecorView(), R.id.tv_title_bar_center));
        idleUntil(() -> MainTabsTest.shows(page(saved, 0), "长期收购"));
        idleUntil(() -> page(saved, 1).findViewById(R.id.tv_supply_nodata).getVisibility() == View.VISIBLE);
    }

    @Test
    public void agriInputsShopOpensAMakersPage() throws Exception {
        Activity shop = found(R.id.found8);
        RecyclerView list = shop.findViewById(R.id.rv_agricultural_inputs_list);
        // The maker's name shows once the list request returns, and its main products appear in
        // the same list.
        idleUntil(() -> MainTabsTest.shows(list, "北京中保绿农科技集团有限公司"));
        assertTrue(MainTabsTest.shows(list, "主营：生物农药、生物菌剂、天敌昆虫"));
        // Row 1 is tapped, and the maker's page loads the maker's site in a WebView, checked
        // through the last URL it loaded.
        tap(list, 1);
        Activity page = start(shadowOf(shop).getNextStartedActivity());
        assertTrue(page instanceof FactoryForDetailsActivity);
        assertEquals("厂家详情", MineTest.text(page.getWindow().getDecorView(), R.id.tv_title_bar_center));
        assertEquals("http://www.bjzbjt.cn/", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void machineVisionNamesAPhotoThatTheServiceKnows() throws Exception {
        Activity vision = found(R.id.found1);
        View v = vision.getWindow().getDecorView();
        // The photo comes from the Server's files and is recognised as a tomato in the default
        // plant mode.
        File tomato = new File("stubs/server/tomato.png");
        recognize(vision, tomato);
        idleUntil(() -> "番茄".equals(MineTest.text(v, R.id.title)));
        // 同一张照片按动物识别，另一张照片按植物识别：都认不出
        click(vision, R.id.rb_zoology);
        recognize(vision, tomato);
        idleUntil(() -> "非动物".equals(MineTest.text(v, R.id.title)));
        click(vision, R.id.rb_botany);
        // The app's launcher icon is a photo the service does not know, so plant mode reports it
        // as not a plant.
        recognize(vision, new File("src/main/res/drawable/ic_launcher.png"));
        idleUntil(() -> "非植物".equals(MineTest.text(v, R.id.title)));
    }

    /** Picks a photo in the system picker that the screen opens. */
    static void recognize(Activity vision, File photo) {
        // The add card starts a chooser for a result, and the request wrapped in EXTRA_INTENT must
        // be a GET_CONTENT pick.
        click(vision, R.id.card_add);
        ShadowActivity.IntentForResult asked = shadowOf(vision).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) asked.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // The result is delivered as if the user chose the file, with its absolute path as a file
        // URI.
        shadowOf(vision).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo.getAbsoluteFile())));
    }

    /** The number that the screen has dialled since last asked, or null (other intents, e.g. permission requests, skipped). */
    static String dialled(Activity activity) {
        // Each getNextStartedActivity call removes the intent it returns, so the loop consumes
        // every intent up to and including the first call.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_CALL.equals(next.getAction())) {
                return next.getDataString();
            }
        }
        return null;
    }

    /** The view of a supply/demand page: 0 采购, 1 供应. */
    static View page(Activity activity, int supplyType) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // getInt defaults to -1, so fragments whose arguments lack supplyType never match page
            // 0 or 1.
            if (f.getArguments() != null && f.getArguments().getInt("supplyType", -1) == supplyType) {
                return f.getView();
            }
        }
        // A missing page fails the test rather than returning null.
        throw new AssertionError("no page " + supplyType);
    }

    /** A table of the stand-in's store. */
    static JsonArray store(String table) {
        try {
            // db is a static field of Server, hence get(null); its members are tables held as JSON
            // arrays.
            Field db = Server.class.getDeclaredField("db");
            db.setAccessible(true);
            return ((JsonObject) db.get(null)).getAsJsonArray(table);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Holds the picker most recently started by pick; pickNext and returnTo act on it, so pick
     * must run first.
     */
    private Activity selected;

    /** Taps a field that opens a picker for a result, then the entry with that text in the picker's list. */
    private void pick(Activity form, int field, int recycler, String entry) throws Exception {
        click(form, field);
        Intent next;
        // Implicit intents with no component, such as permission requests, are skipped, and the
        // loop also stops when no intent is left.
        while ((next = shadowOf(form).getNextStartedActivity()) != null && next.getComponent() == null) {
            // 权限请求不算
        }
        selected = start(next);
        pickNext(recycler, entry);
    }

    private void pickNext(int recycler, String entry) {
        RecyclerView items = selected.findViewById(recycler);
        // Waits for the entry, since each level of the list is loaded from the Server.
        idleUntil(() -> MainTabsTest.shows(items, entry));
        for (int i = 0; i < items.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition returns null for rows that are not laid out, so
            // only those rows can match, and the first match is clicked.
            RecyclerView.ViewHolder row = items.findViewHolderForAdapterPosition(i);
            if (row != null && MainTabsTest.shows(row.itemView, entry)) {
                row.itemView.performClick();
                break;
            }
        }
        // Idling runs the click's work, such as loading the next level or finishing the picker.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the picker's result back to the form that asked for it, as Android does when the picker closes. */
    private void returnTo(Activity form) {
        // The picker must have finished itself before its result code and data are taken.
        assertTrue(selected.isFinishing());
        // The form's pending for-result request is taken so the picker's result code and data are
        // delivered against that request.
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(asked.intent, shadowOf(selected).getResultCode(), shadowOf(selected).getResultIntent());
    }

    /** Logs in, opens the discovery tab, taps one of its entries and returns the screen it starts. */
    static Activity found(int entry) throws Exception {
        return start(foundIntent(entry));
    }

    static Intent foundIntent(int entry) throws Exception {
        // Every discovery test logs in with the same account before opening the tab.
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        View found = MainTabsTest.tab(main, R.id.navigation_found);
        // Idling lets the tab's view settle before the entry inside it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        found.findViewById(entry).performClick();
        Intent next;
        // The loop skips intents without a component and returns the first explicit one, or null
        // when none is left.
        while ((next = shadowOf(main).getNextStartedActivity()) != null && next.getComponent() == null) {
            // 主页打开时先请求权限，那个 Intent 不算
        }
        return next;
    }

    /** Opens a NiceSpinner's list, once the server's entries are in, and picks the entry with that label. */
    static void choose(Activity activity, int spinner, String label) {
        // The whole open-and-search step is retried until the spinner lists the label, since its
        // entries come from the Server.
        idleUntil(() -> {
            activity.findViewById(spinner).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The spinner shows its list in a popup window, whose content is either the ListView
            // itself or a view holding one under android.R.id.list.
            View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            ListView items = content instanceof ListView ? (ListView) content : content.findViewById(android.R.id.list);
            for (int i = 0; i < items.getCount(); i++) {
                if (label.equals(items.getItemAtPosition(i))) {
                    // performItemClick fires the list's item listener with position i, which is
                    // also passed as the id.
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
        // Idling first lays out the list so the row at that position has a view.
        View row = list.getLayoutManager().findViewByPosition(position);
        // The coordinates are the row's centre in the list's own frame; a row at top 200 with
        // height 100 gives y = 250.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event is stamped 50 ms after the down at the same point, so the list sees a press
        // and release on that row.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The prices that the chart draws. */
    @SuppressWarnings("unchecked")
    static List<Object> bars(ViewGroup chart) {
        try {
            // The chart is the layout's first child, and its declared data field is read by
            // reflection and cast to a list.
            Field data = chart.getChildAt(0).getClass().getDeclaredField("data");
            data.setAccessible(true);
            return (List<Object>) data.get(chart.getChildAt(0));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
