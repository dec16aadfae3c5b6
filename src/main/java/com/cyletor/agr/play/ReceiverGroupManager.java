package com.cyletor.agr.play;

import android.content.Context;

import com.kk.taurus.playerbase.receiver.ReceiverGroup;

/**
 * 为各播放页创建接收器组，覆盖层（如全屏手势层）由页面按需加入
 */
public class ReceiverGroupManager {
    private static ReceiverGroupManager i;

    public static ReceiverGroupManager get() {
        if (i == null) {
            i = new ReceiverGroupManager();
        }
        return i;
    }

    public ReceiverGroup getLiteReceiverGroup(Context context, Object groupValue) {
        return new ReceiverGroup();
    }
}
