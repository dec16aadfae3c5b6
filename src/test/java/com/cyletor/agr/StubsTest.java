/*
 * Three tests drive app screens after logging in. The first opens the camera list for id "1",
 * checks that both channels are listed in order, and opens the second channel's detail. The second
 * takes the MqService start intent from the login, builds that service under Robolectric, and
 * keeps publishing a device message until an EventBus subscriber receives it. The third opens the
 * photo picker, feeds it a picked PNG and a camera bitmap, confirms, and checks the returned
 * LocalMedia list and its compressed files.
 */
package com.cyletor.agr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.mqtt.MqService;
import com.cyletor.agr.ui.activity.CameraListActivity;
import com.cyletor.agr.ui.activity.MainActivity;
import com.cyletor.agr.ui.activity.SelectPhotoActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The stand-in's camera channels, device state over MQTT and the PictureSelector replacement, through the app's screens. */
public class StubsTest extends AppTest {

    @Test
    public void cameraListShowsEachChannelThatTheStoreHolds() throws Exception {
        Activity main = LoginTest.login(launch(), "13800000002", "123456");
        Activity list = start(new Intent(main, CameraListActivity.class).putExtra("id", "1"));
        RecyclerView rv = list.findViewById(R.id.recycler_expert);
        // Waits on both the adapter count and the laid-out children, because the screen text
        // checked next is read from the views.
        idleUntil(() -> rv.getAdapter().getItemCount() == 2 && rv.getChildCount() == 2);
        assertTrue(screen(list).contains("1号棚东侧\n1号棚西侧"));
        rv.getChildAt(1).performClick();
        Activity detail = start(shadowOf(list).getNextStartedActivity());
        // The second row's detail shows the camera serial and that row's channel number.
        assertEquals("C0001 / 2", MineTest.text(detail.getWindow().getDecorView(), R.id.tv_video_detail_number));
    }

    @Test
    public void deviceStateReachesTheAppOverMqttByTheBackEndsHostName() throws Exception {
        MainActivity main = LoginTest.login(launch(), "13800000002", "123456");
        // Logging in is expected to have started MqService; this same intent is reused so the
        // built service gets the same extras.
        Intent intent = shadowOf(main).getNextStartedService();
        assertEquals(MqService.class.getName(), intent.getComponent().getClassName());
        Pushes pushes = new Pushes();
        EventBus.getDefault().register(pushes);
        // Runs create, then onStartCommand with flags 0 and start id 1, much as the system starts
        // a service.
        ServiceController<MqService> service = Robolectric.buildService(MqService.class, intent).create().startCommand(0, 1);
        try {
            // One-element array because the lambda below can only capture effectively final
            // variables but must update the next send time.
            long[] next = {0};
            idleUntil(() -> {
                // Publishes again every 500 ms until a push arrives, so an early message that the
                // service is not yet listening for does not leave the wait hanging.
                if (System.currentTimeMillis() > next[0]) {
                    next[0] = System.currentTimeMillis() + 500;
                    Server.publish("V0101", "data");
                }
                return !pushes.list.isEmpty();
            });
            assertEquals(96, pushes.list.get(0).getNum());
            assertEquals("V0101", pushes.list.get(0).getObj().getExt().getIe());
        } finally {
            EventBus.getDefault().unregister(pushes);
            service.destroy();
        }
    }

    public static class Pushes {
        /**
         * Thread-safe list, because the push may be posted from a thread other than the one that
         * polls it.
         */
        final List<EventCenter.servicePush> list = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(EventCenter.servicePush push) {
            list.add(push);
        }
    }

    @Test
    public void pickedPhotosAreCompressedIntoNewFilesAndTakenPhotosKeepTheirFormat() throws Exception {
        Activity main = LoginTest.login(launch(), "13800000002", "123456");
        Activity select = start(new Intent(main, SelectPhotoActivity.class).putExtra("LocalMedia", new ArrayList<LocalMedia>()));
        click(select, R.id.card_add);
        ShadowActivity.IntentForResult chooser = shadowOf(select).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        assertEquals("image/*", ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        // The chooser offers the image picker, with taking a photo as its first extra option.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, ((Intent) chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0]).getAction());

        File photo = File.createTempFile("photo", ".png");
        // 1000×800 random pixels from a fixed seed give a large PNG that is the same on every run,
        // so the compressed copy can be expected to be smaller.
        BufferedImage image = new BufferedImage(1000, 800, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        for (int x = 0; x < 1000; x++) {
            for (int y = 0; y < 800; y++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        ImageIO.write(image, "png", photo);
        // Answers as the gallery would, with the picked file's Uri as the data.
        shadowOf(select).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        click(select, R.id.card_add);
        chooser = shadowOf(select).getNextStartedActivityForResult();
        // Answers as a camera capture without an output file does: the small bitmap comes back in
        // the "data" extra.
        Intent taken = new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        shadowOf(select).receiveResult(chooser.intent, Activity.RESULT_OK, taken);
        // The title bar's right button confirms the selection and sets the activity result read
        // below.
        click(select, R.id.tv_title_bar_right);

        ArrayList<LocalMedia> media = shadowOf(select).getResultIntent().getParcelableArrayListExtra("LocalMedia");
        assertEquals(2, media.size());
        assertEquals(photo.getPath(), media.get(0).getPath());
        File compressed = new File(media.get(0).getCompressPath());
        assertNotEquals(photo, compressed);
        assertTrue(compressed.length() > 0 && compressed.length() < photo.length());
        assertTrue(media.get(1).getPath().endsWith(".png"));
        // The taken photo is saved as a .png and its compress path is that same file, unlike the
        // picked one.
        assertEquals(media.get(1).getPath(), media.get(1).getCompressPath());
    }
}
