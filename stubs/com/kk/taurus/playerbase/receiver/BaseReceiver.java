/*
 * PlayerBase 3.x 的替代实现 (replacement of the PlayerBase video player library, which the Maven registry
 * doesn't serve): 基于 android.widget.VideoView.
 */
package com.kk.taurus.playerbase.receiver;

import android.content.Context;
import android.os.Bundle;

/**
 * 接收器：加进 ReceiverGroup 后，收到播放器事件、错误、其他接收器的事件和组内键值的变化；
 * 用 notifyReceiverEvent 发事件给播放器的 OnVideoViewEventHandler / OnReceiverEventListener 和组内其他接收器。
 */
public abstract class BaseReceiver {

    private final Context context;
    private ReceiverGroup group;

    public BaseReceiver(Context context) {
        this.context = context;
    }

    void bind(ReceiverGroup group) {
        this.group = group;
    }

    public Context getContext() {
        return context;
    }

    /** 未加进组时为 null */
    public GroupValue getGroupValue() {
        return group == null ? null : group.getGroupValue();
    }

    protected final void notifyReceiverEvent(int eventCode, Bundle bundle) {
        if (group != null) {
            group.dispatchReceiverEvent(this, eventCode, bundle);
        }
    }

    public void onPlayerEvent(int eventCode, Bundle bundle) {
    }

    public void onErrorEvent(int eventCode, Bundle bundle) {
    }

    public void onReceiverEvent(int eventCode, Bundle bundle) {
    }

    public void onGroupValueUpdate(String key, Object value) {
    }
}
