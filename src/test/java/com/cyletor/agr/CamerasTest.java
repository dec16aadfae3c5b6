/*
 * Drives the camera and device-binding screens end to end under Robolectric against Server. Each
 * test logs in or starts an activity directly, then moves from screen to screen by building the
 * intents that the shadows recorded. It waits on toasts or list contents while replies arrive.
 * Server's JSON store is changed through reflection (db) and read back through Server.device, so
 * each test can steer server behaviour and check what the app changed there. The helpers build a
 * camera preview frame holding a QR code and look up laid-out list rows.
 */
package com.cyletor.agr;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.cyletor.agr.ui.activity.CameraListActivity;
import com.cyletor.agr.ui.activity.EZRealPlayActivity;
import com.cyletor.agr.ui.activity.EzUIKitVideoPlayActivity;
import com.cyletor.agr.ui.activity.MainActivity;
import com.cyletor.agr.ui.activity.MyScanActivity;
import com.cyletor.agr.ui.activity.ScanDeviceSnActivity;
import com.cyletor.agr.ui.activity.SelectDeviceTypeActivity;
import com.cyletor.agr.ui.activity.VideoDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.lang.reflect.Field;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CamerasTest extends AppTest {

    @Test
    public void deviceHubVideoTabOpensTheChosenChannelOnlyWithTheCurrentToken() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        View planting = MainTabsTest.tab(main, R.id.navigation_planting);
        // Waits for the plot name so the device-list tap acts on a loaded planting page.
        idleUntil(() -> "1号大棚".equals(MineTest.text(planting, R.id.landNo)));
        planting.findViewById(R.id.device_List).performClick();
        // getNextStartedActivity removes the recorded intent from the shadow's queue, so each
        // intent can be taken once.
        Activity hub = start(shadowOf(main).getNextStartedActivity());
        ViewPager pager = hub.findViewById(R.id.pager_greenhouse);
        // Index 2 of the hub's pager adapter is the page holding the camera list.
        View video = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView();
        RecyclerView list = video.findViewById(R.id.rv_camera);
        idleUntil(() -> MainTabsTest.shows(list, "1号棚西侧"));

        // Each call removes one intent, so the loop empties the queue and the assertNull below
        // sees only what the channel tap starts.
        while (shadowOf(hub).getNextStartedActivity() != null) {
            // 大棚页打开时请求的权限不算
        }
        // 萤石 token 换了：SDK 手里的旧 token 查不到设备
        db().addProperty("ezToken", "ez-renewed-token");
        // Row 1 is the second channel; with the changed token the lookup fails, so only the
        // failure toast appears and nothing starts.
        row(list, 1).findViewById(R.id.item_device).performClick();
        idleUntil(() -> "摄像头信息获取失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(hub).getNextStartedActivity());

        // Restores the token value the app already holds, so the same lookup now succeeds.
        db().addProperty("ezToken", "ez-local-token");
        row(list, 1).findViewById(R.id.item_device).performClick();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled, since a polled intent
        // is removed from the queue and a lambda cannot assign a local.
        idleUntil(() -> (next[0] = shadowOf(hub).getNextStartedActivity()) != null);
        assertEquals(EZRealPlayActivity.class.getName(), next[0].getComponent().getClassName());
        Activity play = start(next[0]);
        assertEquals("1号棚西侧", MineTest.text(play.getWindow().getDecorView(), R.id.tv_title_bar_center));

        // token 再换：查不到的频道不打开上一次查到的摄像头
        ShadowToast.reset();
        db().addProperty("ezToken", "ez-renewed-token");
        // A different channel (row 0) after a successful open: it must fail rather than reuse the
        // camera found for row 1.
        row(list, 0).findViewById(R.id.item_device).performClick();
        idleUntil(() -> "摄像头信息获取失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(hub).getNextStartedActivity());
    }

    @Test
    public void cameraListOpensAChannelWhosePanTiltButtonsTurnIt() throws Exception {
        Activity login = launch();
        // Started directly with plot id "1", without logging in.
        Activity cameras = start(new Intent(login, CameraListActivity.class).putExtra("id", "1"));
        RecyclerView list = cameras.findViewById(R.id.recycler_expert);
        idleUntil(() -> MainTabsTest.shows(list, "1号棚东侧"));
        row(list, 0).performClick();
        Activity detail = start(shadowOf(cameras).getNextStartedActivity());
        assertEquals(VideoDetailActivity.class, detail.getClass());
        // A live reference into Server's store, so the assertions below see the changes the app's
        // requests make there.
        JsonObject east = db().getAsJsonArray("monitors").get(0).getAsJsonObject();

        // click idles the main looper before and after the tap.
        click(detail, R.id.iv_video_detail_left);
        idleUntil(() -> "云台转动中".equals(ShadowToast.getTextOfLatestToast()));
        // The left button sets ptz to 2 on the first monitor; stop removes the key entirely.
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

    @Test
    public void myDevicesRenameAndUnbindPerPlot() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        View me = MainTabsTest.tab(main, R.id.navigation_me);
        me.findViewById(R.id.layout_device).performClick();
        Activity manage = start(shadowOf(main).getNextStartedActivity());
        RecyclerView devices = manage.findViewById(R.id.rv_my_device_list);
        idleUntil(() -> MainTabsTest.shows(devices, "S0001"));

        row(devices, 0).findViewById(R.id.tv_device_update).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edit_dialog_input)).setText("  ");
        rename.findViewById(R.id.edit_dialog_ok).performClick();
        assertEquals("更改名称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) rename.findViewById(R.id.edit_dialog_input)).setText("东侧温湿度");
        rename.findViewById(R.id.edit_dialog_ok).performClick();
        idleUntil(() -> MainTabsTest.shows(devices, "东侧温湿度"));
        assertEquals("东侧温湿度", Server.device("S0001").get("name").getAsString());

        row(devices, 0).findViewById(R.id.tv_device_delete).performClick();
        // In this dialog the negative-id button is the one that goes ahead with unbinding.
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_negative).performClick();
        idleUntil(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()) && !MainTabsTest.shows(devices, "S0001"));
        // Unbinding leaves the device in the store with an empty plotId rather than deleting it.
        assertEquals("", Server.device("S0001").get("plotId").getAsString());
    }

    @Test
    public void plotDevicesFromMyFarmlandUnbindACameraAndTheVideoTabReloads() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        View planting = MainTabsTest.tab(main, R.id.navigation_planting);
        idleUntil(() -> "1号大棚".equals(MineTest.text(planting, R.id.landNo)));
        planting.findViewById(R.id.device_List).performClick();
        Activity hub = start(shadowOf(main).getNextStartedActivity());
        ViewPager pager = hub.findViewById(R.id.pager_greenhouse);
        // The hub's channel list is kept so the last step can see it reload after an unbind made
        // on another screen.
        RecyclerView channels = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView().findViewById(R.id.rv_camera);
        idleUntil(() -> MainTabsTest.shows(channels, "1号棚东侧"));

        View me = MainTabsTest.tab(main, R.id.navigation_me);
        me.findViewById(R.id.layout_greenhouse).performClick();
        Activity farmland = start(shadowOf(main).getNextStartedActivity());
        RecyclerView lands = farmland.findViewById(R.id.rv_my_farmland);
        idleUntil(() -> MainTabsTest.shows(lands, "1号大棚"));
        row(lands, 0).findViewById(R.id.tv_my_farmland_check).performClick();
        Intent check = shadowOf(farmland).getNextStartedActivity();
        // landId travels as an int; the default -1 would show it missing.
        assertEquals(1, check.getIntExtra("landId", -1));
        Activity plot = start(check);
        RecyclerView devices = plot.findViewById(R.id.rv_my_device);
        // 一页 10 台，摄像头在第 2 页：滑到底加载
        idleUntil(() -> {
            // Each poll scrolls to the last loaded row, which loads the next page, until the
            // camera shows.
            devices.scrollToPosition(devices.getAdapter().getItemCount() - 1);
            return MainTabsTest.shows(devices, "C0001");
        });
        assertFalse(MainTabsTest.shows(devices, "S0101"));

        // Walks back from the last adapter position to the row showing C0001; row gives null for
        // positions that are not laid out, and those are skipped.
        int camera = devices.getAdapter().getItemCount() - 1;
        while (row(devices, camera) == null || !"C0001".equals(MineTest.text(row(devices, camera), R.id.tv_device_number))) {
            camera--;
        }
        row(devices, camera).findViewById(R.id.tv_device_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_negative).performClick();
        idleUntil(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()) && !MainTabsTest.shows(devices, "C0001"));
        // The hub's video page drops the unbound camera without any action on the hub itself.
        idleUntil(() -> !MainTabsTest.shows(channels, "1号棚东侧"));
    }

    @Test
    public void bindAPlotDeviceByItsScannedQrCode() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000001", "123456");
        View planting = MainTabsTest.tab(main, R.id.navigation_planting);
        idleUntil(() -> "1号大棚".equals(MineTest.text(planting, R.id.landNo)));
        planting.findViewById(R.id.tv_title_bar_right).performClick();
        // The bind entry lives in the popup that the title-bar button opens.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.layout_bind).performClick();
        Activity scan = start(shadowOf(main).getNextStartedActivity());
        click(scan, R.id.tv_bind_device_confirm);
        // An empty SN is refused at once, before any request.
        assertEquals("请输入sn码", ShadowToast.getTextOfLatestToast());

        // Gives Robolectric a camera with id 0, so the scanner view has one to open.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        click(scan, R.id.tv_title_bar_right);
        // The for-result record keeps the intent, so the result can be handed back to this
        // activity below.
        Intent scanning = shadowOf(scan).getNextStartedActivityForResult().intent;
        MyScanActivity scanner = start(scanning);
        ZXingView zxing = scanner.findViewById(R.id.zxingview);
        // Reads QRCodeView's private camera to get its preview size and to pass the same camera to
        // onPreviewFrame.
        Field cam = QRCodeView.class.getDeclaredField("mCamera");
        cam.setAccessible(true);
        Camera camera = (Camera) cam.get(zxing);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The code is a third of the shorter side; for a 640x480 preview it is 160 px square,
        // centred in the frame.
        zxing.onPreviewFrame(frame(QRCodeEncoder.syncEncodeQRCode("S0201", Math.min(size.width, size.height) / 3), size.width, size.height), camera);
        // A successful decode finishes the scanner with the SN as its result.
        idleUntil(scanner::isFinishing);
        // Delivers the scanner's result to the bind screen as Android would, which fills in the SN
        // field.
        shadowOf(scan).receiveResult(scanning, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals("S0201", MineTest.text(scan.getWindow().getDecorView(), R.id.et_bind_device_number));

        click(scan, R.id.tv_bind_device_confirm);
        Intent[] next = new Intent[1];
        // Intents without a component are discarded by the poll, and waiting continues until an
        // explicit one arrives.
        idleUntil(() -> (next[0] = shadowOf(scan).getNextStartedActivity()) != null && next[0].getComponent() != null);
        Activity bind = start(next[0]);
        idleUntil(() -> screen(bind).contains("1号大棚"));
        // 传感器没有视频流地址
        assertFalse(bind.findViewById(R.id.et_bind_device_video_stream_address).isShown());
        click(bind, R.id.tv_bind_device_confirm);
        idleUntil(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        // After binding the app returns to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        // The device is bound to GH001, the plot that the planting tab showed.
        assertEquals("GH001", Server.device("S0201").get("plotId").getAsString());

        MainTabsTest.tab(main, R.id.navigation_me).findViewById(R.id.layout_device).performClick();
        RecyclerView devices = start(shadowOf(main).getNextStartedActivity()).findViewById(R.id.rv_my_device_list);
        idleUntil(() -> {
            // Pages through the device list until the newly bound sensor appears.
            devices.scrollToPosition(devices.getAdapter().getItemCount() - 1);
            return MainTabsTest.shows(devices, "S0201");
        });
    }

    @Test
    public void deviceTypeStepsHandThePlotOnToTheBinding() throws Exception {
        Activity login = launch();
        LoginTest.login(login, "13800000001", "123456");
        Activity types = start(new Intent(login, SelectDeviceTypeActivity.class)
                .putExtra("ghouseId", "GH002").putExtra("ghouseName", "2号大棚").putExtra("landId", 2));
        RecyclerView list = types.findViewById(R.id.recycler);
        // Selects the second device type before pressing next.
        row(list, 1).performClick();
        click(types, R.id.tv_device_type_next);
        Activity type = start(shadowOf(types).getNextStartedActivity());
        click(type, R.id.tv_device_type_next);
        Activity scan = start(shadowOf(type).getNextStartedActivity());
        ((EditText) scan.findViewById(R.id.et_bind_device_number)).setText("S0201");
        click(scan, R.id.tv_bind_device_confirm);
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(scan).getNextStartedActivity()) != null && next[0].getComponent() != null);
        click(start(next[0]), R.id.tv_bind_device_confirm);
        idleUntil(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        // GH002 reached the server only through the extras passed from step to step.
        assertEquals("GH002", Server.device("S0201").get("plotId").getAsString());
    }

    @Test
    public void bindingRefusesAnUnknownSnAnEmptyNameAndABoundDevice() throws Exception {
        Activity login = launch();
        LoginTest.login(login, "13800000001", "123456");
        Activity scan = start(new Intent(login, ScanDeviceSnActivity.class)
                .putExtra("ghouseId", "GH002").putExtra("landId", 2).putExtra("ghouseName", "2号大棚"));
        EditText sn = scan.findViewById(R.id.et_bind_device_number);
        sn.setText("X9999");
        click(scan, R.id.tv_bind_device_confirm);
        // An SN that Server does not know is refused with a toast, and no screen opens.
        idleUntil(() -> "设备不存在".equals(ShadowToast.getTextOfLatestToast()));

        sn.setText("S0001");
        click(scan, R.id.tv_bind_device_confirm);
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(scan).getNextStartedActivity()) != null && next[0].getComponent() != null);
        Activity bind = start(next[0]);
        EditText name = bind.findViewById(R.id.et_bind_device_name);
        // A blank name is refused before any request is sent.
        name.setText(" ");
        click(bind, R.id.tv_bind_device_confirm);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        name.setText("2号棚温湿度");
        click(bind, R.id.tv_bind_device_confirm);
        // S0001 is already bound, so binding is refused and its plotId below stays GH001.
        idleUntil(() -> "该设备已被绑定".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("GH001", Server.device("S0001").get("plotId").getAsString());
    }

    /** A camera preview frame (NV21: the luminance plane, then grey chroma) with the image in its middle. */
    static byte[] frame(Bitmap image, int width, int height) {
        // NV21 holds one luminance byte per pixel plus half as much chroma; 640x480 gives 307200 +
        // 153600 = 460800 bytes.
        byte[] yuv = new byte[width * height * 3 / 2];
        // The whole buffer is first filled with 255 (white luminance); the next line sets the
        // chroma part to 128, which is neutral.
        java.util.Arrays.fill(yuv, (byte) 255);
        java.util.Arrays.fill(yuv, width * height, yuv.length, (byte) 128);
        // Centring offsets: (640 - 160) / 2 = 240 columns; the image must fit inside the frame or
        // the indices leave the buffer.
        int left = (width - image.getWidth()) / 2;
        int top = (height - image.getHeight()) / 2;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                // Only the luminance plane gets the image; for a black-and-white code the red
                // channel equals the pixel's brightness.
                yuv[(top + y) * width + left + x] = (byte) (Color.red(image.getPixel(x, y)));
            }
        }
        return yuv;
    }

    /** The stand-in's store (package-private in Server). */
    static JsonObject db() throws Exception {
        // db is static, so get(null) returns the store that Server itself uses, not a copy.
        Field db = Server.class.getDeclaredField("db");
        db.setAccessible(true);
        return (JsonObject) db.get(null);
    }

    static View row(RecyclerView list, int position) {
        // Gives null for positions that are not currently laid out, so callers scroll or wait
        // first.
        return list.getLayoutManager().findViewByPosition(position);
    }
}
