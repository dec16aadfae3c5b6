/*
 * Robolectric tests of the expert screens: the expert list and detail, an expert's service orders
 * with the growers' logs, and the reply form with its guide rows, growth rating and attached file.
 * Most tests log in as the expert through openOrder, open the first order's opinion screen and use
 * replyTo to start the reply form. When the form finishes, the test hands RESULT_OK back to the
 * opinion screen itself and then waits for the list to reload. Rows are found through row, which
 * only sees rows attached to the list, so the class runs on a tall screen. Login, tab, tap and
 * text helpers come from LoginTest, MainTabsTest, MineTest and DiscoveryTest.
 */
package com.cyletor.agr;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import com.cyletor.agr.ui.activity.ExpertDetailActivity;
import com.cyletor.agr.ui.activity.ExpertOpinionActivity;
import com.cyletor.agr.ui.activity.ExpertReplyActivity;
import com.cyletor.agr.ui.activity.MainActivity;
import com.cyletor.agr.ui.activity.PlantingGuidanceActivity;
import com.cyletor.agr.ui.activity.PlantingLogsActivity;
import com.cyletor.agr.ui.activity.QuickSubmitLogSelectorActivity;
import com.cyletor.agr.ui.fragment.child.TraceabilityServiceFragment;
import com.cyletor.agr.view.CustomScrollViewPager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so that the lists' rows (a dozen views each) are all laid out. */
@Config(qualifiers = "h2400dp")
public class ExpertsTest extends AppTest {

    @Test
    public void expertListOpensAnExpertsPage() throws Exception {
        // The expert list is opened from the discovery tab through DiscoveryTest's helper.
        Activity list = DiscoveryTest.found(R.id.found5);
        RecyclerView experts = list.findViewById(R.id.recycler_expert);
        idleUntil(() -> MainTabsTest.shows(experts, "孙研究员"));
        assertTrue(MainTabsTest.shows(experts, "蔬菜栽培专家"));

        // Row 1 is the second expert, whose detail shows position, gender, area and introduction
        // once loaded.
        DiscoveryTest.tap(experts, 1);
        Activity detail = start(shadowOf(list).getNextStartedActivity());
        assertTrue(detail instanceof ExpertDetailActivity);
        View v = detail.getWindow().getDecorView();
        idleUntil(() -> "孙研究员".equals(MineTest.text(v, R.id.name)));
        assertEquals("植保专家", MineTest.text(v, R.id.position));
        assertEquals("女", MineTest.text(v, R.id.gender));
        assertEquals("地区：北京市", MineTest.text(v, R.id.area));
        assertEquals("擅长病虫害综合防治", MineTest.text(v, R.id.introduction));
    }

    @Test
    public void noExpertsShowsNoData() throws Exception {
        // Reads the Server's data file, replaces its experts with an empty array and writes the
        // result to a temporary file.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/server/data.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        data.add("experts", new JsonArray());
        File f = File.createTempFile("data", ".json");
        Files.write(f.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        // The property points at the copy only around Server.start and is cleared in finally, so
        // it does not carry over to later starts.
        System.setProperty("agr.server.data", f.getPath());
        try {
            Server.start();
        } finally {
            System.clearProperty("agr.server.data");
        }
        Activity list = DiscoveryTest.found(R.id.found5);
        // An empty expert list is reported with the app's no-data string as a toast and leaves the
        // adapter with zero items.
        idleUntil(() -> list.getString(R.string.nodata).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recycler_expert)).getAdapter().getItemCount());
    }

    @Test
    public void expertSeesHisOrdersAndAGrowersLog() throws Exception {
        ExpertOpinionActivity opinion = openOrder();
        RecyclerView logs = opinion.findViewById(R.id.rv_expert_opinion);
        // 新的日志在前，每页两条，滚到底再取下一页
        idleUntil(() -> MainTabsTest.shows(logs, "2025-05-20"));
        assertTrue(MainTabsTest.shows(logs, "2025-06-03") && MainTabsTest.shows(logs, "2025-05-27"));
        assertTrue(MainTabsTest.shows(logs, "侧枝偏多，三天内摘除") && MainTabsTest.shows(logs, "长势：中"));
        // 列表头的轮播图是大棚的照片
        ViewPager banner = (ViewPager) ((ViewGroup) ((ViewGroup) opinion.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0);
        // The banner's pager sits two levels down inside the banner view, and one page means one
        // greenhouse photo.
        idleUntil(() -> banner.getAdapter().getCount() == 1);

        // The see button opens that log, and its intent carries the log id as a string.
        row(logs, "2025-05-20").findViewById(R.id.tv_guide_see).performClick();
        Intent next = shadowOf(opinion).getNextStartedActivity();
        assertEquals("1", next.getStringExtra("logId"));
        PlantingLogsActivity log = start(next);
        View v = log.getWindow().getDecorView();
        // The log screen titles itself with the log's date once the log is loaded, so later fields
        // are read after that.
        idleUntil(() -> "2025-05-20日志".equals(MineTest.text(v, R.id.tv_title_bar_center)));
        assertEquals("整枝打杈，摘除侧枝", MineTest.text(v, R.id.tv_cultivation_status));
        assertEquals("16℃", MineTest.text(v, R.id.tv_temperature_low));
        assertTrue(MainTabsTest.shows(v.findViewById(R.id.layout_environment), "空气温度"));
        assertTrue(MainTabsTest.shows(v.findViewById(R.id.layout_control), "1号风机 开启"));

        // 施肥类型不是 "0" 的记在第二张施肥卡上
        row(logs, "2025-05-27").findViewById(R.id.tv_guide_see).performClick();
        // This log's fertilizer shows in the second card's fields, while the first card's date
        // field is hidden.
        View v2 = start(shadowOf(opinion).getNextStartedActivity()).getWindow().getDecorView();
        idleUntil(() -> "复合肥".equals(MineTest.text(v2, R.id.tv_fertilizer_product11)));
        assertEquals("20公斤", MineTest.text(v2, R.id.tv_fertilizer_product11_amount));
        assertTrue(v2.findViewById(R.id.tv_fertilizer_product11).isShown());
        assertFalse(v2.findViewById(R.id.tv_fertilizer_date).isShown());
    }

    @Test
    public void expertRepliesWithAFileAndTheReplyShows() throws Exception {
        ExpertOpinionActivity opinion = openOrder();
        RecyclerView logs = opinion.findViewById(R.id.rv_expert_opinion);
        Intent next = replyTo(opinion, "2025-06-03");
        ExpertReplyActivity reply = start(next);
        // The low growth rating chosen here is what the list must show after the reply.
        click(reply, R.id.rb_expert_reply_low);

        // 1024 * 1024 + 1 is 1,048,577 bytes, one byte over 1 MiB, so the size check rejects it.
        File big = new File(reply.getCacheDir(), "记录.pdf");
        try (RandomAccessFile r = new RandomAccessFile(big, "rw")) {
            r.setLength(1024 * 1024 + 1);
        }
        pick(reply, big);
        assertEquals("文件大小不能大于1M", ShadowToast.getTextOfLatestToast());
        // The .exe file is never written; its name alone leads to the format toast.
        pick(reply, new File(reply.getCacheDir(), "病害.exe"));
        assertEquals("只能选择图片、文档、PDF三种格式", ShadowToast.getTextOfLatestToast());

        File file = new File(reply.getCacheDir(), "防治方案.pdf");
        Files.write(file.toPath(), "多菌灵稀释800倍喷雾".getBytes(StandardCharsets.UTF_8));
        pick(reply, file);
        // An accepted file's name is put into the guide field.
        assertEquals("防治方案.pdf", ((EditText) reply.findViewById(R.id.tv_expert_reply_guide)).getText().toString());
        click(reply, R.id.tv_expert_reply_submit);
        idleUntil(reply::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // Robolectric does not pass a finished activity's result back by itself, so the test
        // delivers RESULT_OK to the opinion screen, which then reloads its list.
        shadowOf(opinion).receiveResult(next, Activity.RESULT_OK, new Intent());
        idleUntil(() -> MainTabsTest.shows(logs, "长势：差"));
        assertTrue(MainTabsTest.shows(row(logs, "2025-06-03"), "防治方案.pdf"));
        // 农户的日志页读到这条最新的回复
        Activity grower = start(new Intent(opinion, QuickSubmitLogSelectorActivity.class)
                .putExtra("ghouseId", "1").putExtra("soId", "101").putExtra("isPermission", true));
        // The grower's log selector for the same greenhouse and order shows the newest reply
        // together with the expert's name.
        idleUntil(() -> MainTabsTest.shows(grower.findViewById(R.id.rv_quick_my_farmland_selector), "记录：长势：差  指导人：赵教授"));
        // 附件从替身取回后打开
        row(logs, "2025-06-03").findViewById(R.id.tv_guide_upload_file).performClick();
        // The dialog's negative button confirms the download; the test then waits for a VIEW
        // intent and reads the file at its path.
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_negative).performClick();
        idleUntil(() -> Intent.ACTION_VIEW.equals(shadowOf(opinion).peekNextStartedActivity().getAction()));
        File got = new File(shadowOf(opinion).getNextStartedActivity().getData().getPath());
        assertEquals("多菌灵稀释800倍喷雾", new String(Files.readAllBytes(got.toPath()), StandardCharsets.UTF_8));

        // 溯源里服务单的专家回复，按日志日期先后
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The fragment is hosted alone in a plain FragmentActivity and built with a pager, index
        // 0, and the greenhouse and order ids.
        TraceabilityServiceFragment replies = new TraceabilityServiceFragment(new CustomScrollViewPager(host, null), 0, "1", "101");
        // commitNow creates the view at once, and marking the fragment visible, as a pager would,
        // lets it load its replies.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, replies).commitNow();
        replies.setUserVisibleHint(true);
        RecyclerView rv = replies.getView().findViewById(R.id.rv_traceability);
        // Each reply is labelled with its log date and category, and the list ends with a
        // no-more-data footer.
        idleUntil(() -> MainTabsTest.shows(rv, "2025-06-03  植保管理"));
        assertTrue(MainTabsTest.shows(rv, "2025-05-20  栽培管理") && MainTabsTest.shows(rv, "侧枝偏多，三天内摘除"));
        assertTrue(MainTabsTest.shows(rv, "防治方案.pdf") && MainTabsTest.shows(rv, "没有更多数据了"));
    }

    @Test
    public void anEarlierReplyIsLoadedEachGuideIsRequiredAndTheReplyIsUpdated() throws Exception {
        ExpertOpinionActivity opinion = openOrder();
        RecyclerView logs = opinion.findViewById(R.id.rv_expert_opinion);
        Intent next = replyTo(opinion, "2025-05-20");
        ExpertReplyActivity reply = start(next);
        // 各类标准一行，已有的回复填进同名的行，长势也还原
        idleUntil(() -> ((ViewGroup) reply.findViewById(R.id.state)).getChildCount() > 0);
        idleUntil(() -> "侧枝偏多，三天内摘除".equals(guide(reply, "整枝打杈").getText().toString()));
        assertEquals("株高30厘米时吊蔓", guide(reply, "吊蔓").getText().toString());
        assertTrue(((RadioButton) reply.findViewById(R.id.rb_expert_reply_medium)).isChecked());

        // A guide of one space counts as empty, so the toast names that standard and the form
        // stays open.
        guide(reply, "温度").setText(" ");
        click(reply, R.id.tv_expert_reply_submit);
        assertEquals("请填写 温度 的指导意见", ShadowToast.getTextOfLatestToast());
        assertFalse(reply.isFinishing());
        guide(reply, "温度").setText("夜温偏低，傍晚早关风口");
        click(reply, R.id.tv_expert_reply_submit);
        idleUntil(reply::isFinishing);

        // The test again delivers the result itself; the row keeps the untouched guide and the
        // restored medium rating beside the new text.
        shadowOf(opinion).receiveResult(next, Activity.RESULT_OK, new Intent());
        idleUntil(() -> MainTabsTest.shows(logs, "夜温偏低，傍晚早关风口"));
        View r = row(logs, "2025-05-20");
        assertTrue(MainTabsTest.shows(r, "侧枝偏多，三天内摘除") && MainTabsTest.shows(r, "长势：中"));
    }

    @Test
    public void aReplyLeftAtTheShownGrowthHighIsStoredAsHigh() throws Exception {
        ExpertOpinionActivity opinion = openOrder();
        RecyclerView logs = opinion.findViewById(R.id.rv_expert_opinion);
        Intent next = replyTo(opinion, "2025-06-03");
        ExpertReplyActivity reply = start(next);
        // The form opens with high already checked for this log, and the test submits without
        // changing it.
        assertTrue(((RadioButton) reply.findViewById(R.id.rb_expert_reply_high)).isChecked());
        ViewGroup rows = reply.findViewById(R.id.state);
        idleUntil(() -> rows.getChildCount() > 0);
        // Every row gets text because each standard's guide is required.
        for (int i = 0; i < rows.getChildCount(); i++) {
            ((EditText) rows.getChildAt(i).findViewById(R.id.et_expert_reply_fertilizer_content)).setText("按时管理");
        }
        click(reply, R.id.tv_expert_reply_submit);
        idleUntil(reply::isFinishing);

        shadowOf(opinion).receiveResult(next, Activity.RESULT_OK, new Intent());
        // The list shows a high rating as good, so the untouched rating must have been sent as
        // high.
        idleUntil(() -> MainTabsTest.shows(logs, "长势：好"));
    }

    /** The guide field of the reply screen's row for a standard. */
    private static EditText guide(ExpertReplyActivity reply, String standard) {
        // Rows are matched by the standard name in their name field, and the first match's guide
        // field is returned.
        ViewGroup rows = reply.findViewById(R.id.state);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (standard.equals(MineTest.text(rows.getChildAt(i), R.id.name))) {
                return rows.getChildAt(i).findViewById(R.id.et_expert_reply_fertilizer_content);
            }
        }
        throw new AssertionError("no row " + standard);
    }

    /** 专家登录(我的页存下用户信息)，打开种植指导，点第一个服务单的专家意见 */
    private static ExpertOpinionActivity openOrder() throws Exception {
        // Logs in as the expert account; the me tab is opened and awaited so the user's details
        // are stored before the guidance screen reads them.
        MainActivity main = LoginTest.login(launch(), "13800000005", "123456");
        View me = MainTabsTest.tab(main, R.id.navigation_me);
        idleUntil(() -> "赵教授".equals(MineTest.text(me, R.id.name)));
        PlantingGuidanceActivity guidance = start(PlantingGuidanceActivity.getIntent(main));
        RecyclerView orders = guidance.findViewById(R.id.rv_list);
        idleUntil(() -> MainTabsTest.shows(orders, "安丘智慧农场-2号大棚"));
        // The current orders page lists only this expert's orders, with days since planting and
        // years.
        assertTrue(MainTabsTest.shows(orders, "定植第92天") && MainTabsTest.shows(orders, "3年"));
        assertFalse(MainTabsTest.shows(orders, "北京示范农场-示范棚"));
        assertEquals("定植日期：", MineTest.text(row(orders, "定植第92天"), R.id.dateTv));
        // 已结束的服务单在第二页
        assertFalse(MainTabsTest.shows(orders, "定植第200天"));
        ((ViewPager) guidance.findViewById(R.id.pager_planting_guidance)).setCurrentItem(1);
        // After the pager moves to the second page, the finished order shows, and row still finds
        // the first order in the current list.
        idleUntil(() -> MainTabsTest.shows(guidance.findViewById(R.id.pager_planting_guidance), "定植第200天"));
        row(orders, "安丘智慧农场-1号大棚").findViewById(R.id.tv_guidance_opinion).performClick();
        Intent next = shadowOf(guidance).getNextStartedActivity();
        // The opinion intent carries the order id as a string.
        assertEquals("101", next.getStringExtra("sId"));
        return start(next);
    }

    /** Taps the reply button of the opinion screen's log of that date; the intent that this starts. */
    private static Intent replyTo(ExpertOpinionActivity opinion, String date) {
        RecyclerView logs = opinion.findViewById(R.id.rv_expert_opinion);
        // Waits until the log's row is in the list, then returns the for-result request that the
        // reply button made, so the test can answer it later.
        idleUntil(() -> MainTabsTest.shows(logs, date));
        row(logs, date).findViewById(R.id.tv_guide_reply).performClick();
        return shadowOf(opinion).getNextStartedActivityForResult().intent;
    }

    /** The list row that shows the text. */
    static View row(RecyclerView list, String text) {
        // Only rows that are attached children are searched, so a row must be laid out to be
        // found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (MainTabsTest.shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Answers the file chooser that the reply screen opened with the file. */
    private static void pick(ExpertReplyActivity reply, File file) {
        click(reply, R.id.addFile);
        // The chooser's request is answered at once with the file's URI, as if the user had picked
        // it.
        Intent chooser = shadowOf(reply).getNextStartedActivityForResult().intent;
        shadowOf(reply).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }
}
