package com.cyletor.agr;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.cyletor.agr.adapter.HomeVideoAdapter;
import com.cyletor.agr.model.RecommendVideosModel;
import com.cyletor.agr.ui.activity.AgriculturalCollegeActivity;
import com.cyletor.agr.ui.activity.MainActivity;
import com.cyletor.agr.ui.activity.SelectVideoActivity;
import com.cyletor.agr.view.MyGridLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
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

        // 下拉刷新: 新视频在最前, 地址取回的就是上传的文件
        college.onRefresh();
        idleUntil(() -> videos(college).size() == 10 && videos(college).get(0).getReleaseInformation().endsWith("黄瓜吊蔓.mp4"));
        String url = videos(college).get(0).getReleaseInformation();
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertArrayEquals(bytes, r.body().bytes());
        }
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
        RecyclerView list = activity.findViewById(R.id.recycler_video);
        return ((HomeVideoAdapter) list.getAdapter()).getData();
    }
}
