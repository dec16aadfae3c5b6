package com.cyletor.agr;

import android.app.Activity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** The program's start: `mvn -B test -Dtest=Start` starts the stand-in and the launcher, and prints the screen. */
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        String shown = screen(activity);
        System.out.println("== " + activity.getClass().getSimpleName() + " ==\n" + shown);
        assertTrue(shown.contains("登录"));
    }
}
