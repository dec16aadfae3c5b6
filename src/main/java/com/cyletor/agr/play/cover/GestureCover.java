/*
 * An empty clickable View laid over the video that turns each tap into receiver event -66001.
 */
package com.cyletor.agr.play.cover;

import android.content.Context;
import android.view.View;

import com.kk.taurus.playerbase.receiver.BaseCover;

/**
 * 全屏时铺在画面上的手势层：单击暂停/继续播放（事件-66001，由播放器处理）
 */
public class GestureCover extends BaseCover {
    public GestureCover(Context context) {
        super(context);
    }

    @Override
    protected View onCreateCoverView(Context context) {
        // A plain View with no background, so the video stays visible beneath it while it takes
        // the clicks.
        View view = new View(context);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AssistPlayer's receiver listener reacts to this code by pausing or resuming,
                // then forwards it to its own listeners.
                notifyReceiverEvent(-66001, null);
            }
        });
        return view;
    }
}
