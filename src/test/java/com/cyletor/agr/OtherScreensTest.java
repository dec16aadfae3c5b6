package com.cyletor.agr;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cyletor.agr.ui.activity.FarmlandDetailActivity;
import com.cyletor.agr.ui.activity.LandDetailActivity;
import com.cyletor.agr.ui.activity.MyFarmlandDetailActivity;
import com.cyletor.agr.ui.activity.PoiActivity;
import com.cyletor.agr.ui.activity.ProcurementListActivity;
import com.cyletor.agr.ui.activity.ProtocolActivity;
import com.cyletor.agr.ui.activity.SelectPhotoActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 其余页面: 代码里没有谁打开它们, 按声明的 Activity 从 Intent 打开. */
public class OtherScreensTest extends AppTest {

    /** 只有标题栏的页面(地点、协议、采购清单、地块详情): 点返回即关闭 */
    @Test
    public void titleBarOnlyScreensCloseOnBack() throws Exception {
        // Each screen is started from the login activity, without logging in.
        Activity login = launch();
        for (Class<?> cls : new Class<?>[]{PoiActivity.class, ProtocolActivity.class,
                ProcurementListActivity.class, LandDetailActivity.class}) {
            // Each screen is started afresh from the same login activity, so one screen's state
            // cannot affect the next.
            Activity screen = start(new Intent(login, cls));
            // Checking that the screen is not finishing before the click separates a screen that
            // failed to start from a working back button.
            assertFalse(screen.isFinishing());
            click(screen, R.id.tv_title_bar_left);
            // The class's simple name is the assertion message, so a failure names the screen.
            assertTrue(cls.getSimpleName(), screen.isFinishing());
        }
    }

    /** 农田详情: 四个追溯标签 */
    @Test
    public void farmlandDetailShowsTheFourTraceTabs() throws Exception {
        // The intent comes from the activity's static getIntent, with no extras added.
        Activity detail = start(FarmlandDetailActivity.getIntent(launch()));
        // The full screen text is the failure message, so a mismatch shows what the screen
        // actually shows.
        assertTrue(screen(detail), screen(detail).contains("种植追溯\n服务追溯\n环境追溯\n控制追溯\n"));
    }

    /** 我的农田详情: 按 id 读出地块, 填好各项, 照片交给照片查看页, 那里显示出来 */
    @Test
    public void myFarmlandDetailShowsThePlotAndItsPhoto() throws Exception {
        // The plot id is passed here as an int extra, while the plot detail in OrdersTest receives
        // a string id.
        Activity detail = start(new Intent(launch(), MyFarmlandDetailActivity.class).putExtra("id", 1));
        idleUntil(() -> screen(detail).contains("1号大棚"));
        // The detail fields appear in this order: type, date, length, width, farming years,
        // acreage, number and address.
        assertTrue(screen(detail), screen(detail).contains("日光温室\n2024-10-01\n60\n10\n3\n2.5\nA-01\n山东省潍坊市安丘市大汶河开发区\n"));
        // The photo button starts the photo viewer with a LocalMedia list whose compress path is
        // the plot's stored photo URL.
        click(detail, R.id.tv_my_farmland_detail_photo);
        Intent photos = shadowOf(detail).getNextStartedActivity();
        assertEquals(SelectPhotoActivity.class.getName(), photos.getComponent().getClassName());
        ArrayList<LocalMedia> media = photos.getParcelableArrayListExtra("LocalMedia");
        assertEquals("http://api.example:8081/files/seed/gh1.jpg", media.get(0).getCompressPath());
        // 照片查看页取回并显示这张照片
        RecyclerView grid = start(photos).findViewById(R.id.recycler_photo);
        // The viewer shows one grid cell, and ControllersTest.showsPhoto decides when that cell's
        // image has loaded.
        idleUntil(() -> grid.getChildCount() == 1 && ControllersTest.showsPhoto(grid.getChildAt(0).findViewById(R.id.iv_photo)));
    }
}
