/*
 * Keeps its own static instance, so CollegePlayer.get() returns an object separate from
 * AssistPlayer.get(), with its own video view and listener lists.
 */
package com.cyletor.agr.play.college;

import com.cyletor.agr.play.home.AssistPlayer;

/**
 * 农学院视频列表的播放器，与首页的AssistPlayer相互独立
 */
public class CollegePlayer extends AssistPlayer {
    private static CollegePlayer i;

    public static CollegePlayer get() {
        if (i == null) {
            i = new CollegePlayer();
        }
        return i;
    }
}
