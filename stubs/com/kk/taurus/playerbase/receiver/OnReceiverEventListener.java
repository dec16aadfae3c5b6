package com.kk.taurus.playerbase.receiver;

import android.os.Bundle;

/** 接收器（如覆盖层）发出的事件 */
public interface OnReceiverEventListener {
    void onReceiverEvent(int eventCode, Bundle bundle);
}
