package com.cyletor.agr;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cyletor.agr.ui.activity.MainActivity;
import com.cyletor.agr.ui.activity.intelligentDiagnosisActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DiscoveryTest extends AppTest {

    @Test
    public void foundTabOpensSmartDiagnosis() throws Exception {
        Activity diagnosis = found(R.id.found2);
        assertTrue(diagnosis instanceof intelligentDiagnosisActivity);
        assertEquals("智能诊断", MineTest.text(diagnosis.getWindow().getDecorView(), R.id.tv_title_bar_center));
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
}
