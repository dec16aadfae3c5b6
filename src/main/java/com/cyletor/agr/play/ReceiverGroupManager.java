/*
 * Hands out one lazily created shared manager that builds a fresh receiver group on every call, so
 * each page gets its own cover instances.
 */
package com.cyletor.agr.play;

import android.content.Context;

import com.cyletor.agr.play.cover.ErrorCover;
import com.cyletor.agr.play.cover.GestureCover;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;

/**
 * 为各播放页创建接收器组
 */
public class ReceiverGroupManager {
    private static ReceiverGroupManager i;

    public static ReceiverGroupManager get() {
        if (i == null) {
            i = new ReceiverGroupManager();
        }
        return i;
    }

    /** 手势层（单击暂停，列表中由页面取下、全屏时加回）与出错提示层 */
    public ReceiverGroup getLiteReceiverGroup(Context context, Object groupValue) {
        ReceiverGroup group = new ReceiverGroup();
        // The keys gesture_cover and error_cover are how a page finds or removes a cover in the
        // group later.
        group.addReceiver("gesture_cover", new GestureCover(context));
        group.addReceiver("error_cover", new ErrorCover(context));
        return group;
    }
}
