/*
 * PlayerBase 3.x 的替代实现 (replacement of the PlayerBase video player library, which the Maven registry
 * doesn't serve): 基于 android.widget.VideoView.
 */
package com.kk.taurus.playerbase.assist;

import android.os.Bundle;

import com.kk.taurus.playerbase.widget.BaseVideoView;

/**
 * 处理接收器发给播放器的请求事件：暂停。子类覆写时先调 super。
 */
public class OnVideoViewEventHandler {

    public static final int CODE_REQUEST_PAUSE = -66001;

    public void onAssistHandle(BaseVideoView assist, int eventCode, Bundle bundle) {
        if (eventCode == CODE_REQUEST_PAUSE) {
            assist.pause();
        }
    }
}
