/*
 * Home video list played by CollegePlayer. The protected super constructor does not fetch videos,
 * so whoever creates this adapter must supply its data.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.cyletor.agr.play.college.CollegePlayer;

/**
 * @description: 农学院视频列表，与首页视频列表相同，使用CollegePlayer播放
 */
public class CollegeVideoAdapter extends HomeVideoAdapter {
    public CollegeVideoAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView, CollegePlayer.get());
    }
}
