/*
 * PlayerBase 3.x 的替代实现 (replacement of the PlayerBase video player library, which the Maven registry
 * doesn't serve): 基于 android.widget.VideoView.
 */
package com.kk.taurus.playerbase.receiver;

import java.util.HashMap;
import java.util.Map;

/** 接收器组共享的键值，每次写入都通知组内所有接收器（onGroupValueUpdate） */
public class GroupValue {

    private final Map<String, Object> values = new HashMap<>();
    private final ReceiverGroup group;

    GroupValue(ReceiverGroup group) {
        this.group = group;
    }

    public void putBoolean(String key, boolean value) {
        putObject(key, value);
    }

    public void putObject(String key, Object value) {
        values.put(key, value);
        for (BaseReceiver receiver : group.getReceivers()) {
            receiver.onGroupValueUpdate(key, value);
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }
}
