package com.cyletor.agr;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;

import com.cyletor.agr.adapter.HomeVideoAdapter;
import com.cyletor.agr.model.RecommendVideosModel;
import com.cyletor.agr.model.TopicModel;
import com.cyletor.agr.ui.activity.AgriculturalCollegeActivity;
import com.cyletor.agr.ui.activity.H5Activity;
import com.cyletor.agr.ui.activity.HtmlWebActivity;
import com.cyletor.agr.ui.activity.MainActivity;
import com.cyletor.agr.ui.activity.NewActivity;
import com.cyletor.agr.ui.activity.NewsContentActivity;
import com.cyletor.agr.ui.activity.SelectVideoActivity;
import com.cyletor.agr.util.SDCardUtils;
import com.cyletor.agr.view.BadgeView;
import com.cyletor.agr.view.MyGridLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import server.Server;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ContentTest extends AppTest {

    @Test
    public void uploadedVideoIsKeptByTheStorageAndShowsInTheCollege() throws Exception {
        AgriculturalCollegeActivity college = college(LoginTest.login(launch(), "13800000002", "123456"));
        click(college, R.id.i_upload);
        SelectVideoActivity select = start(shadowOf(college).getNextStartedActivity());
        click(select, R.id.card_add);
        Intent pick = shadowOf(select).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File file = new File(select.getCacheDir(), "黄瓜吊蔓.mp4");
        byte[] bytes = "ftypmp42 \u0000\u00ff video".getBytes(StandardCharsets.ISO_8859_1);
        Files.write(file.toPath(), bytes);
        shadowOf(select).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ((EditText) select.findViewById(R.id.title)).setText("黄瓜吊蔓技术");
        click(select, R.id.tv_title_bar_right);
        idleUntil(select::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

        // 下拉刷新: 新视频在最前, 地址(文件名百分号编码)取回的就是上传的文件, 点它就播放
        college.onRefresh();
        String name = URLEncoder.encode("黄瓜吊蔓.mp4", "UTF-8");
        idleUntil(() -> videos(college).size() == 10 && videos(college).get(0).getReleaseInformation().endsWith(name));
        String url = videos(college).get(0).getReleaseInformation();
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertArrayEquals(bytes, r.body().bytes());
        }
        play(college.findViewById(R.id.recycler_video), 0);
        assertPlays(college.getWindow().getDecorView());
    }

    @Test
    public void uploadNeedsTitleAndVideoAndReportsAFailedUpload() throws Exception {
        AgriculturalCollegeActivity college = college(LoginTest.login(launch(), "13800000002", "123456"));
        click(college, R.id.i_upload);
        SelectVideoActivity select = start(shadowOf(college).getNextStartedActivity());
        click(select, R.id.tv_title_bar_right);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) select.findViewById(R.id.title)).setText("黄瓜吊蔓技术");
        click(select, R.id.tv_title_bar_right);
        assertEquals("请选择视频", ShadowToast.getTextOfLatestToast());
        // 选好的视频在上传前没了: 上传失败, 留在本页, 什么也没发布
        click(select, R.id.card_add);
        Intent pick = shadowOf(select).getNextStartedActivityForResult().intent;
        shadowOf(select).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(select.getCacheDir(), "gone.mp4"))));
        click(select, R.id.tv_title_bar_right);
        idleUntil(() -> "视频上传失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(select.isFinishing());
        college.onRefresh();
        idleUntil(() -> videos(college).size() == 10);
        assertTrue(videos(college).get(0).getReleaseInformation().endsWith("video12.mp4"));
    }

    @Test
    public void withoutTheServerCollegeNewsAndAttachmentSayTheyHaveNothing() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000002", "123456");
        HtmlWebActivity topic = start(banner(main, "番茄栽培手册下载"));
        idleUntil(() -> topic.findViewById(R.id.annex).getVisibility() == View.VISIBLE);
        AgriculturalCollegeActivity college = college(main);
        Server.stop();
        click(topic, R.id.annex);
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_negative).performClick();
        idleUntil(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new File(SDCardUtils.getDownload(), "番茄栽培手册.txt").exists());
        ShadowToast.reset();
        college.onRefresh();
        idleUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        click(college, R.id.college4);
        start(shadowOf(college).getNextStartedActivity());
        idleUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void homeShowsTopicsFarmsVideosAndTheTaskBadge() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        View home = MainTabsTest.tab(main, R.id.navigation_home);
        idleUntil(() -> MainTabsTest.shows(home, "北京示范农场-示范棚") && videos(home).size() == 10);
        assertEquals(5, bannerPager(home).getAdapter().getCount());
        // 今日看点
        gridItem(home, "今日看点").performClick();
        Intent today = shadowOf(main).getNextStartedActivity();
        assertEquals("今日看点：蔬菜价格小幅上涨", ((TopicModel) today.getParcelableExtra("TopicModel")).getTopicTitle());
        // 农事 切到农事页, 今天的任务数显示在角标上
        gridItem(home, "农事").performClick();
        ViewPager pager = main.findViewById(R.id.vp_main);
        assertEquals(2, pager.getCurrentItem());
        MainTabsTest.tab(main, R.id.farm_operation);
        BadgeView badge = (BadgeView) ((ViewGroup) gridItem(home, "农事").getParent()).getChildAt(1);
        idleUntil(() -> badge.getVisibility() == View.VISIBLE);
        java.lang.reflect.Field text = BadgeView.class.getDeclaredField("text");
        text.setAccessible(true);
        assertEquals("3", text.get(badge));
        // 播放第二个视频: 服务器上的视频打得开
        MainTabsTest.tab(main, R.id.navigation_home);
        play(home.findViewById(R.id.recycler_video), 1);
        assertPlays(home);
    }

    @Test
    public void collegePagesThroughThePublishedVideos() throws Exception {
        AgriculturalCollegeActivity college = college(LoginTest.login(launch(), "13800000002", "123456"));
        assertTrue(videos(college).get(0).getReleaseInformation().endsWith("video12.mp4"));
        ((RecyclerView) college.findViewById(R.id.recycler_video)).scrollToPosition(9);
        idleUntil(() -> videos(college).size() == 12);
        assertTrue(videos(college).get(11).getReleaseInformation().endsWith("video1.mp4"));
    }

    @Test
    public void topicShowsRichTextAndDownloadsAndOpensItsAttachment() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000002", "123456");
        HtmlWebActivity topic = start(banner(main, "番茄栽培手册下载"));
        idleUntil(() -> "番茄栽培手册.txt".equals(((TextView) topic.findViewById(R.id.annexName)).getText().toString()));
        assertTrue(screen(topic).contains("附件为番茄栽培手册，可下载查看。"));
        assertFalse(topic.findViewById(R.id.videoView).isShown());
        File file = new File(SDCardUtils.getDownload(), "番茄栽培手册.txt");
        // 取消下载: 什么也不做
        click(topic, R.id.annex);
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positive).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(file.exists());
        click(topic, R.id.annex);
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_negative).performClick();
        idleUntil(file::exists);
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).startsWith("番茄栽培手册\n一、育苗"));
        Intent open = shadowOf(topic).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(file.getPath(), open.getData().getPath());
    }

    @Test
    public void videoTopicPlaysAndWebTopicLoadsItsPage() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000002", "123456");
        HtmlWebActivity topic = start(banner(main, "视频：黄瓜吊蔓技术"));
        idleUntil(() -> topic.findViewById(R.id.videoLayout).getVisibility() == View.VISIBLE);
        click(topic, R.id.album_layout);
        assertPlays(topic.getWindow().getDecorView());
        // 横屏: 视频在它的 RelativeLayout 里铺满, 正文让开
        Configuration land = new Configuration(topic.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        topic.onConfigurationChanged(land);
        assertFalse(topic.findViewById(R.id.txt).isShown());

        H5Activity web = start(banner(main, "智慧农场平台介绍"));
        assertEquals("智慧农场平台介绍", ((TextView) web.findViewById(R.id.tv_title_bar_center)).getText().toString());
        assertEquals("http://api.example:8081/files/topic/platform.html", shadowOf(webView(web.getWindow().getDecorView())).getLastLoadedUrl());
    }

    @Test
    public void newsShowsColumnsPagesArticlesAndOpensOne() throws Exception {
        AgriculturalCollegeActivity college = college(LoginTest.login(launch(), "13800000002", "123456"));
        click(college, R.id.college4);
        NewActivity news = start(shadowOf(college).getNextStartedActivity());
        idleUntil(() -> screen(news).contains("市场行情"));
        assertTrue(screen(news).contains("农业要闻\n种植技术\n市场行情"));
        RecyclerView list = (RecyclerView) pageView(news, "2437");
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(9);
        idleUntil(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForLayoutPosition(0).itemView.performClick();
        NewsContentActivity article = start(shadowOf(news).getNextStartedActivity());
        assertEquals("农业要闻第1期：春耕备耕有序推进", ((TextView) article.findViewById(R.id.tv_title_bar_center)).getText().toString());
        assertTrue(shadowOf((WebView) article.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("第1期报道"));
        // 点栏目名换页
        findText(news, "市场行情").performClick();
        idleUntil(() -> screen(news).contains("本周蔬菜批发价格小幅上涨"));
    }

    /** 首页网格中名为 name 的一项 */
    static View gridItem(View home, String name) {
        ArrayList<View> found = new ArrayList<>();
        home.findViewById(R.id.grid_home).findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        return (View) found.get(0).getParent();
    }

    static ViewPager bannerPager(View home) {
        ConvenientBanner<?> banner = home.findViewById(R.id.banner_home);
        return (ViewPager) ((ViewGroup) banner.getChildAt(0)).getChildAt(0);
    }

    /** 翻到标题为 title 的轮播话题并点它, 返回它打开的页面的 Intent */
    static Intent banner(MainActivity main, String title) {
        View home = MainTabsTest.tab(main, R.id.navigation_home);
        idleUntil(() -> bannerPager(home).getAdapter().getCount() == 5);
        ViewPager pager = bannerPager(home);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            ArrayList<View> found = new ArrayList<>();
            pager.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                View page = found.get(0);
                while (page.getParent() != pager) {
                    page = (View) page.getParent();
                }
                page.performClick();
                return shadowOf(main).getNextStartedActivity();
            }
        }
        throw new AssertionError("no banner " + title);
    }

    /** 点列表第 position 行的播放键 */
    static void play(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForLayoutPosition(position).itemView.findViewById(R.id.iv_video_play).performClick();
    }

    /** 播放器在另一线程打开地址; 过一秒(打不开的早已报出)画面上仍没有出错提示层 */
    static void assertPlays(View view) {
        long end = System.currentTimeMillis() + 1000;
        idleUntil(() -> System.currentTimeMillis() > end);
        assertFalse(MainTabsTest.shows(view, view.getContext().getString(R.string.video_error)));
    }

    static android.webkit.WebView webView(View view) {
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView w = webView(((ViewGroup) view).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /** 资讯中栏目 columnid 那一页的视图 */
    static View pageView(NewActivity news, String columnid) {
        for (Fragment f : news.getSupportFragmentManager().getFragments()) {
            if (columnid.equals(f.getArguments().getString("columnid"))) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + columnid);
    }

    static View findText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /** 首页网格第一项(农学院), 第一页视频到达后 */
    static AgriculturalCollegeActivity college(MainActivity main) throws Exception {
        View home = MainTabsTest.tab(main, R.id.navigation_home);
        ((MyGridLayout) home.findViewById(R.id.grid_home)).getChildAt(0).performClick();
        AgriculturalCollegeActivity college = start(shadowOf(main).getNextStartedActivity());
        idleUntil(() -> videos(college).size() == 10);
        return college;
    }

    static List<RecommendVideosModel> videos(Activity activity) {
        return videos(activity.getWindow().getDecorView());
    }

    static List<RecommendVideosModel> videos(View view) {
        RecyclerView list = view.findViewById(R.id.recycler_video);
        return ((HomeVideoAdapter) list.getAdapter()).getData();
    }
}
