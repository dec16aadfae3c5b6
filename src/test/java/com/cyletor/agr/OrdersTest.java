/*
 * Covers sharing, plot QR codes, visitors, service orders, payment and problem reports, all
 * against the test server. Tables stored by that server are read back through server.Orders to
 * confirm what a screen sent. Tests reach screens as a user would, through the main tabs and list
 * taps, or start an activity from an intent with the extras it expects. Helpers at the end fill
 * fields, answer the image picker with a small file from the cache directory, tap recycler rows
 * with touch events, read pager pages and decode a QR bitmap with ZXing.
 */
package com.cyletor.agr;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.cyletor.agr.ui.activity.ExamineProblemActivity;
import com.cyletor.agr.ui.activity.MainActivity;
import com.cyletor.agr.ui.activity.MyOrderActivity;
import com.cyletor.agr.ui.activity.ProblemReportActivity;
import com.cyletor.agr.ui.activity.SettleAccountsActivity;
import com.cyletor.agr.ui.activity.MyFarmlandItemDetailActivity;
import com.cyletor.agr.ui.activity.ShareActivity;
import com.cyletor.agr.ui.activity.TraceabilityActivity;
import com.cyletor.agr.ui.activity.VisitorActivity;
import com.cyletor.agr.ui.activity.VisitorAuthorizationActivity;
import com.cyletor.agr.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import server.Orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrdersTest extends AppTest {

    /**
     * Native graphics mode makes the drawn QR bitmap hold real pixels, which ZXing needs in order
     * to read it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareShowsTheNewestVersionsDownloadQrCodeSavesItAndWeChatCannotShareHere() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        // 启动时的版本检查记下最新版本的下载地址
        idleUntil(() -> !"".equals(SPUtils.get(main, "url", "")));
        View me = MainTabsTest.tab(main, R.id.navigation_me);
        ((android.view.ViewGroup) me.findViewById(R.id.grid_mine)).getChildAt(4).performClick();
        ShareActivity share = start(shadowOf(main).getNextStartedActivity());
        ImageView qr = share.findViewById(R.id.img_app_upload);
        // The code is drawn after the screen starts, so the drawable is polled instead of being
        // read once.
        idleUntil(() -> qr.getDrawable() != null);

        String address = decode(((BitmapDrawable) qr.getDrawable()).getBitmap());
        assertEquals("http://prod.agr.example:8097/files/app/agr.apk", address);
        // The decoded address is downloaded from the test server; an APK is a zip archive, and
        // every zip archive starts with the two ASCII bytes P and K.
        try (java.io.InputStream apk = new java.net.URL(address).openStream()) {
            assertEquals("PK", new String(new byte[]{(byte) apk.read(), (byte) apk.read()}));
        }

        // The right title-bar button saves the QR image. Its toast is a fixed prefix followed by
        // the saved file's path, so cutting the prefix off gives the file whose length is checked.
        click(share, R.id.tv_title_bar_right);
        idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片成功保存至"));
        assertTrue(new File(ShadowToast.getTextOfLatestToast().substring("图片成功保存至".length())).length() > 0);

        click(share, R.id.see_button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Sharing through the sharewx option fails in this environment: a failure toast shows and
        // the dialog is dismissed.
        dialog.findViewById(R.id.sharewx).performClick();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void recommendedPlotsQrCodeOfItsTracePageIsShownAndSaved() throws Exception {
        // openRecommendedPlot logs in as the farmer account and taps the home tab's recommended
        // farm.
        MyFarmlandItemDetailActivity detail = openRecommendedPlot();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_title_bar_right).getVisibility());
        click(detail, R.id.tv_title_bar_right);
        // The QR button on this plot's detail opens the trace screen, which draws a code for the
        // plot's trace page.
        TraceabilityActivity trace = start(shadowOf(detail).getNextStartedActivity());
        ImageView qr = trace.findViewById(R.id.img_app_upload);
        idleUntil(() -> qr.getDrawable() != null);

        // 长按识别这个码，打开它的追溯页
        qr.performLongClick();
        // A one-element array keeps the matched intent from inside the polling lambda.
        Intent[] open = new Intent[1];
        // Other intents can be started before the view intent, and each call takes the next one
        // off the queue, so polling continues until an ACTION_VIEW intent is found.
        idleUntil(() -> (open[0] = shadowOf(trace).getNextStartedActivity()) != null && Intent.ACTION_VIEW.equals(open[0].getAction()));
        // The link passes the greenhouse id and the plot id as query parameters.
        assertEquals("http://trace.example:29090/index.html?ghouseId=1&sId=101", open[0].getDataString());

        // The save button here uses the same saved-image toast as the share screen.
        click(trace, R.id.tv_title_bar_right);
        idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片成功保存至"));
    }

    @Test
    public void visitorIsFoundAddedListedAndShowsPlotsNotAndAuthorized() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        View me = MainTabsTest.tab(main, R.id.navigation_me);
        idleUntil(() -> "张经理".equals(MineTest.text(me, R.id.name)));
        // The greenhouse row on the me tab opens the plots list; its authorize icon then leads to
        // the visitor list.
        me.findViewById(R.id.layout_greenhouse).performClick();
        Activity farmland = start(shadowOf(main).getNextStartedActivity());
        click(farmland, R.id.iv_my_farmland_authorize);
        Intent next = shadowOf(farmland).getNextStartedActivity();
        assertEquals(VisitorAuthorizationActivity.class.getName(), next.getComponent().getClassName());
        Activity visitors = start(next);
        // The visitor list is filled from the server, so the check waits for a visitor who is
        // already stored.
        idleUntil(() -> screen(visitors).contains("王场长"));

        click(visitors, R.id.tv_title_bar_right);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.edit_dialog_input);
        dialog.findViewById(R.id.edit_dialog_ok).performClick();
        // An empty input is rejected with a toast at once, without idling the looper.
        assertEquals("请输入用户名或手机号", ShadowToast.getTextOfLatestToast());
        input.setText("13900000009");
        dialog.findViewById(R.id.edit_dialog_ok).performClick();
        // An unknown phone number brings a not-found toast from the server reply and leaves the
        // dialog open for another try.
        idleUntil(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());

        // The farmer account's number is known to the server, so that user is added, listed, and
        // appended as the last row of the visitors table.
        input.setText("13800000002");
        dialog.findViewById(R.id.edit_dialog_ok).performClick();
        idleUntil(() -> screen(visitors).contains("李农户"));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals("李农户", last(Orders.table("visitors")).get("visitorName").getAsString());

        // The visitor list reacts to touches rather than click listeners, so the row is tapped
        // with tap instead of performClick.
        tap(visitors.findViewById(R.id.rv_visitor_authorization), 0);
        VisitorActivity visitor = start(shadowOf(visitors).getNextStartedActivity());
        // The visitor screen's title is a fixed prefix followed by the visitor's name.
        assertEquals("访客王场长", MineTest.text(visitor.getWindow().getDecorView(), R.id.tv_title_bar_center));
        // Page 0 lists the plots the visitor is not authorized for and page 1 those it is. Each
        // page holds exactly one of the two greenhouses, so each is checked to show one and not
        // the other.
        View notAuthorized = page(visitor, 0);
        idleUntil(() -> MainTabsTest.shows(notAuthorized, "1号大棚"));
        assertFalse(MainTabsTest.shows(notAuthorized, "2号大棚"));
        ((ViewPager) visitor.findViewById(R.id.pager_visitor)).setCurrentItem(1);
        // The page is read only after setCurrentItem, so its fragment exists before its view is
        // asked for.
        View authorized = page(visitor, 1);
        idleUntil(() -> MainTabsTest.shows(authorized, "2号大棚"));
        assertFalse(MainTabsTest.shows(authorized, "1号大棚"));
    }

    @Test
    public void myServiceOrdersAreListedAndOpenTheirPlot() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        View me = MainTabsTest.tab(main, R.id.navigation_me);
        idleUntil(() -> "张经理".equals(MineTest.text(me, R.id.name)));
        // The orders screen is started from the intent built by its own newIntent.
        Activity orders = start(MyOrderActivity.newIntent(main));
        // The wait is on one order's title so that the rows are bound before the whole screen text
        // is read.
        idleUntil(() -> screen(orders).contains("北京示范农场-示范棚"));
        String shown = screen(orders);
        // The newline-separated text fixes the on-screen order of one row's fields: title, plot
        // id, date, state, price and crop.
        assertTrue(shown.contains("安丘智慧农场-1号大棚\n101\n2025-03-01\n进行中\n1200.00\n番茄"));
        assertTrue(shown.contains("已结束"));

        // Row 1 opens the plot detail and passes the order's greenhouse id and plot id as string
        // extras.
        tap(orders.findViewById(R.id.rv_my_order), 1);
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(MyFarmlandItemDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("id"));
        assertEquals("103", next.getStringExtra("sId"));
        Activity detail = start(next);
        // Opened from an order, the detail screen offers a QR view in its title bar.
        assertEquals("查看二维码", MineTest.text(detail.getWindow().getDecorView(), R.id.tv_title_bar_right));
    }

    @Test
    public void paymentAnswersUnpaidWithAlipayAndWeChat() throws Exception {
        // The pay screen is started straight from the login screen, without logging in.
        Activity login = launch();
        Activity pay = start(new Intent(login, SettleAccountsActivity.class));
        click(pay, R.id.tv_settle_accounts_submit);
        // The default payment option answers asynchronously, so its failure toast is polled.
        // Resetting the toast record afterwards keeps the next check from passing on this earlier
        // toast.
        idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        click(pay, R.id.cb_settle_accounts_weixin);
        click(pay, R.id.tv_settle_accounts_submit);
        // After checking cb_settle_accounts_weixin, the same failure toast appears at once, with
        // no idling.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        click(pay, R.id.tv_title_bar_left);
        assertTrue(pay.isFinishing());
    }

    @Test
    public void problemReportIsCheckedResetAndSubmittedWithItsAttachment() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000002", "123456");
        Activity report = start(ProblemReportActivity.newIntent(main));
        // Submit checks the title first and the description second, each with its own toast, and
        // both checks happen without idling.
        click(report, R.id.tv_problem_report_submit);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        type(report, R.id.et_problem_report_title, "卷帘机卡住");
        click(report, R.id.tv_problem_report_submit);
        assertEquals("请输入问题描述", ShadowToast.getTextOfLatestToast());

        type(report, R.id.et_problem_report_description, "卷到一半停住");
        // Picking for slot 2 shows the picked file's name in that slot.
        pick(report, R.id.layout_problem_report_attachment2, "jam.png");
        assertEquals("jam.png", MineTest.text(report.getWindow().getDecorView(), R.id.tv_problem_report_attachment2));
        // The right title-bar button resets the form, clearing the texts and the attachment names.
        click(report, R.id.tv_title_bar_right);
        assertEquals("", MineTest.text(report.getWindow().getDecorView(), R.id.et_problem_report_title));
        assertEquals("", MineTest.text(report.getWindow().getDecorView(), R.id.tv_problem_report_attachment2));

        ((android.widget.Spinner) report.findViewById(R.id.tv_problem_report_classification)).setSelection(1);
        // Spinner position 1 is the type that the stored row below records as a software problem.
        type(report, R.id.et_problem_report_title, "卷帘机卡住");
        type(report, R.id.et_problem_report_description, "卷到一半停住");
        pick(report, R.id.layout_problem_report_attachment1, "roller.png");
        click(report, R.id.tv_problem_report_submit);
        idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server appends each report to its problems table, so the last row is the one just
        // sent.
        JsonObject stored = last(Orders.table("problems"));
        assertEquals("软件问题", stored.get("type").getAsString());
        assertEquals("卷帘机卡住", stored.get("title").getAsString());
        assertEquals("卷到一半停住", stored.get("description").getAsString());
        // The server stores the attachment under a new name that keeps the .png extension, and the
        // unused slot is stored as an empty string.
        assertTrue(stored.get("attachment1").getAsString().endsWith(".png"));
        assertEquals("", stored.get("attachment2").getAsString());
        // A successful submit also clears the form.
        assertEquals("", MineTest.text(report.getWindow().getDecorView(), R.id.et_problem_report_title));
    }

    @Test
    public void examinedProblemGetsAnAppendixThenIsClosed() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        // The screen takes the problem's fields from these extras and shows them at once; id 1
        // names the first row of the problems table.
        Intent intent = new Intent(main, ExamineProblemActivity.class).putExtra("id", "1").putExtra("type", "设备问题")
                .putExtra("time", "2025-06-01 10:00").putExtra("title", "1号风机不转").putExtra("desc", "手动开启后风机没有转动");
        Activity examine = start(intent);
        assertTrue(screen(examine).contains("1号风机不转"));
        // The first press only opens the reply area; the second press, with the reply empty, is
        // rejected with a toast.
        click(examine, R.id.btn_add_questions);
        assertEquals(View.VISIBLE, examine.findViewById(R.id.examine_pro_ll_reply_message).getVisibility());
        click(examine, R.id.btn_add_questions);
        assertEquals("请输入补充说明", ShadowToast.getTextOfLatestToast());
        type(examine, R.id.tv_replay_message, "换了保险丝也不行");
        pick(examine, R.id.select_photo, "fan.png");
        // With text and a photo, a third press sends both; the server keeps each appendix in an
        // appends array on the problem's row.
        click(examine, R.id.btn_add_questions);
        idleUntil(() -> "追加成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject appendix = last(Orders.table("problems").get(0).getAsJsonObject().getAsJsonArray("appends"));
        assertEquals("换了保险丝也不行", appendix.get("content").getAsString());
        assertTrue(appendix.toString(), appendix.get("img").getAsString().endsWith(".png"));
        // After a successful append, the reply area is hidden again.
        assertEquals(View.GONE, examine.findViewById(R.id.examine_pro_ll_reply_message).getVisibility());
        // 追加的说明列在问题下, 再打开也在
        RecyclerView appends = examine.findViewById(R.id.recycler_examine_pro);
        idleUntil(() -> appends.getAdapter().getItemCount() == 1);
        assertTrue(screen(examine).contains("换了保险丝也不行"));
        // A second screen started from the same intent lists the appendix too, so the list comes
        // from the server and not from the first screen's state.
        Activity again = start(intent);
        idleUntil(() -> screen(again).contains("换了保险丝也不行"));

        // Closing sets the problem row's state to 1 and finishes the screen.
        click(examine, R.id.btn_close_problem);
        idleUntil(() -> "问题已关闭".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", Orders.table("problems").get(0).getAsJsonObject().get("state").getAsString());
        assertTrue(examine.isFinishing());
    }

    @Test
    public void recommendedPlotShowsItsDevicesAndTraceability() throws Exception {
        // The detail pager has four pages in this order: devices, planting records, environment
        // and control. Each page's view is taken from the adapter and polled for a text that only
        // arrives with its data.
        MyFarmlandItemDetailActivity detail = openRecommendedPlot();
        View head = detail.getWindow().getDecorView();
        idleUntil(() -> "1号大棚".equals(MineTest.text(head, R.id.tv_farmland_detail_farmland_name)));
        assertEquals("李农户", MineTest.text(head, R.id.tv_farmland_detail_user));
        ViewPager pager = detail.findViewById(R.id.pager_farmland_detail);
        View devices = pageOf(pager, 0);
        idleUntil(() -> MainTabsTest.shows(devices, "大气温湿度"));
        assertTrue(MainTabsTest.shows(devices, "1号风机"));
        assertTrue(MainTabsTest.shows(devices, "25.3"));
        pager.setCurrentItem(1);
        View planting = pageOf(pager, 1);
        idleUntil(() -> MainTabsTest.shows(planting, "2025-05-20  环境管理"));
        assertTrue(MainTabsTest.shows(planting, "31℃"));
        assertTrue(MainTabsTest.shows(planting, "复合肥"));
        pager.setCurrentItem(2);
        View environment = pageOf(pager, 2);
        idleUntil(() -> MainTabsTest.shows(environment, "空气温度"));
        pager.setCurrentItem(3);
        View control = pageOf(pager, 3);
        idleUntil(() -> MainTabsTest.shows(control, "1号风机 开启"));
    }

    /**
     * Returns the last element of a JSON array as an object; on an empty array the index is -1 and
     * get throws.
     */
    static JsonObject last(JsonArray array) {
        return array.get(array.size() - 1).getAsJsonObject();
    }

    /**
     * setText still runs any text watchers, but no key events are sent.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps an attachment slot and answers the system picker (a chooser: gallery or camera) with a new image file. */
    static void pick(Activity activity, int id, String name) throws Exception {
        click(activity, id);
        // The slot starts a chooser for a result, and the wrapped EXTRA_INTENT inside it must be a
        // GET_CONTENT request.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) picker.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        File image = new File(activity.getCacheDir(), name);
        // The file holds only the first four bytes of the PNG signature: enough for a file with a
        // .png name, not a full image.
        java.nio.file.Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The result is delivered against the chooser intent with the file's Uri in its data, as a
        // picker would return it.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(image)));
        // Idling lets the screen handle the result before the caller reads the slot.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The recommended farm "安丘智慧农场-1号大棚" on the home tab, tapped as a user would. */
    static MyFarmlandItemDetailActivity openRecommendedPlot() throws Exception {
        // This uses the farmer account, whose home tab lists the recommended farm.
        MainActivity main = LoginTest.login(launch(), "13800000002", "123456");
        View home = MainTabsTest.tab(main, R.id.navigation_home);
        idleUntil(() -> MainTabsTest.shows(home, "安丘智慧农场-1号大棚"));
        // The card is found by its title text; the image view in the same parent is clicked,
        // because that view opens the detail.
        ArrayList<View> found = new ArrayList<>();
        home.findViewsWithText(found, "安丘智慧农场-1号大棚", View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).findViewById(R.id.iv).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Asserting the class first gives a clear failure if the tap started some other screen.
        assertEquals(MyFarmlandItemDetailActivity.class.getName(), next.getComponent().getClassName());
        return start(next);
    }

    /** Reads a QR code image with a global threshold (the code is light blue on white). */
    static String decode(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // getPixels fills packed ARGB ints row by row with stride w, the layout that
        // RGBLuminanceSource expects.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // GlobalHistogramBinarizer uses one threshold for the whole image, which separates a
        // light-coloured code from a white background. decode throws NotFoundException when no
        // code is found.
        return new QRCodeReader().decode(new BinaryBitmap(new GlobalHistogramBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    /** The view of a pager's page, by position. */
    static View page(Activity activity, int position) {
        // This only works on screens whose pager has the pager_visitor id.
        return pageOf(activity.findViewById(R.id.pager_visitor), position);
    }

    static View pageOf(ViewPager pager, int position) {
        // instantiateItem returns the fragment already attached at that position, or creates it;
        // its view stays null until the fragment has built it.
        return ((android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    /** Taps the row at a position of a list, as a finger would (the list listens for touches). */
    static void tap(RecyclerView list, int position) {
        // findViewByPosition returns null for a row that is not laid out, which the assertion
        // reports. Unlike PlotsTest.tap, this helper does not scroll first.
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull(row);
        // The touch lands at the centre of the row, in the list's own coordinates, because row
        // bounds are relative to their parent.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // DOWN followed by UP at the same point 50 ms later is read as a single tap by a gesture
        // detector.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
