/*
 * A cover that stays out of sight until the player reports an error, then shows a centered
 * white-on-black message, and hides again when a new data source is set.
 */
package com.cyletor.agr.play.cover;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.cyletor.agr.R;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.BaseCover;

/**
 * 播放出错时铺在画面上的提示层；换了播放地址后隐藏
 */
public class ErrorCover extends BaseCover {
    public ErrorCover(Context context) {
        super(context);
        // Hidden at creation so the message only appears after an error.
        setCoverVisibility(View.GONE);
    }

    @Override
    protected View onCreateCoverView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.BLACK);
        view.setText(R.string.video_error);
        return view;
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
        // Any error code shows it; the code and bundle are not inspected.
        setCoverVisibility(View.VISIBLE);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        // Only this player event hides the cover; other player events leave it as it is.
        if (eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET) {
            setCoverVisibility(View.GONE);
        }
    }
}
