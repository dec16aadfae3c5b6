/*
 * PlayerBase 3.x 的替代实现 (replacement of the PlayerBase video player library, which the Maven registry
 * doesn't serve): 基于 android.widget.VideoView.
 */
package com.kk.taurus.playerbase.receiver;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 按 key 保存的一组接收器（覆盖层等），共享一个 GroupValue；挂到播放器（Host）上后，
 * 覆盖层的视图由 Host 显示，接收器发出的事件交给 Host。
 */
public class ReceiverGroup {

    /** 挂接此组的播放器视图 */
    public interface Host {
        void onReceiverAdded(BaseReceiver receiver);

        void onReceiverRemoved(BaseReceiver receiver);

        void onReceiverEvent(int eventCode, Bundle bundle);
    }

    private final Map<String, BaseReceiver> receivers = new LinkedHashMap<>();
    private final GroupValue groupValue = new GroupValue(this);
    private Host host;

    public GroupValue getGroupValue() {
        return groupValue;
    }

    public void addReceiver(String key, BaseReceiver receiver) {
        removeReceiver(key);
        receivers.put(key, receiver);
        receiver.bind(this);
        if (host != null) {
            host.onReceiverAdded(receiver);
        }
    }

    public void removeReceiver(String key) {
        BaseReceiver receiver = receivers.remove(key);
        if (receiver != null) {
            if (host != null) {
                host.onReceiverRemoved(receiver);
            }
            receiver.bind(null);
        }
    }

    /** 当前接收器的快照 */
    public List<BaseReceiver> getReceivers() {
        return new ArrayList<>(receivers.values());
    }

    /** 换挂到另一个播放器（null 为取下） */
    public void setHost(Host newHost) {
        if (host == newHost) {
            return;
        }
        Host old = host;
        host = newHost;
        for (BaseReceiver receiver : getReceivers()) {
            if (old != null) {
                old.onReceiverRemoved(receiver);
            }
            if (newHost != null) {
                newHost.onReceiverAdded(receiver);
            }
        }
    }

    void dispatchReceiverEvent(BaseReceiver sender, int eventCode, Bundle bundle) {
        for (BaseReceiver receiver : getReceivers()) {
            if (receiver != sender) {
                receiver.onReceiverEvent(eventCode, bundle);
            }
        }
        if (host != null) {
            host.onReceiverEvent(eventCode, bundle);
        }
    }
}
