package com.cyletor.agr;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyletor.agr.ui.activity.CameraListActivity;
import com.cyletor.agr.ui.activity.EZRealPlayActivity;
import com.cyletor.agr.ui.activity.EzUIKitVideoPlayActivity;
import com.cyletor.agr.ui.activity.MainActivity;
import com.cyletor.agr.ui.activity.VideoDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.lang.reflect.Field;
import org.robolectric.shadows.ShadowToast;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class CamerasTest extends AppTest {

    @Test
    public void deviceHubVideoTabOpensTheChosenChannelOnlyWithTheCurrentToken() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        View planting = MainTabsTest.tab(main, R.id.navigation_planting);
        idleUntil(() -> "1号大棚".equals(MineTest.text(planting, R.id.landNo)));
        planting.findViewById(R.id.device_List).performClick();
        Activity hub = start(shadowOf(main).getNextStartedActivity());
        ViewPager pager = hub.findViewById(R.id.pager_greenhouse);
        View video = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView();
        RecyclerView list = video.findViewById(R.id.rv_camera);
        idleUntil(() -> MainTabsTest.shows(list, "1号棚西侧"));

        while (shadowOf(hub).getNextStartedActivity() != null) {
            // 大棚页打开时请求的权限不算
        }
        // 萤石 token 换了：SDK 手里的旧 token 查不到设备
        db().addProperty("ezToken", "ez-renewed-token");
        row(list, 1).findViewById(R.id.item_device).performClick();
        idleUntil(() -> "摄像头信息获取失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(hub).getNextStartedActivity());

        db().addProperty("ezToken", "ez-local-token");
        row(list, 1).findViewById(R.id.item_device).performClick();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(hub).getNextStartedActivity()) != null);
        assertEquals(EZRealPlayActivity.class.getName(), next[0].getComponent().getClassName());
        Activity play = start(next[0]);
        assertEquals("1号棚西侧", MineTest.text(play.getWindow().getDecorView(), R.id.tv_title_bar_center));
    }

    @Test
    public void cameraListOpensAChannelWhosePanTiltButtonsTurnIt() throws Exception {
        Activity login = launch();
        Activity cameras = start(new Intent(login, CameraListActivity.class).putExtra("id", "1"));
        RecyclerView list = cameras.findViewById(R.id.recycler_expert);
        idleUntil(() -> MainTabsTest.shows(list, "1号棚东侧"));
        row(list, 0).performClick();
        Activity detail = start(shadowOf(cameras).getNextStartedActivity());
        assertEquals(VideoDetailActivity.class, detail.getClass());
        JsonObject east = db().getAsJsonArray("monitors").get(0).getAsJsonObject();

        click(detail, R.id.iv_video_detail_left);
        idleUntil(() -> "云台转动中".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, east.get("ptz").getAsInt());
        click(detail, R.id.tv_video_detail_stop);
        idleUntil(() -> "云台已停止".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(east.has("ptz"));
    }

    @Test
    public void uiKitPlayerSaysItCannotPlayHere() throws Exception {
        Activity login = launch();
        Activity player = start(new Intent(login, EzUIKitVideoPlayActivity.class)
                .putExtra("accesstoken", "ez-local-token").putExtra("playUrl", "ezopen://open.ys7.com/C0001/1.live"));
        idleUntil(() -> screen(player).contains("萤石云不可用，无法播放"));
    }

    /** The stand-in's store (package-private in Server). */
    static JsonObject db() throws Exception {
        Field db = Server.class.getDeclaredField("db");
        db.setAccessible(true);
        return (JsonObject) db.get(null);
    }

    static View row(RecyclerView list, int position) {
        return list.getLayoutManager().findViewByPosition(position);
    }
}
