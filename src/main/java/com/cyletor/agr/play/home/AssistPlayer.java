/*
 * Keeps one BaseVideoView per instance, created on the first play from the container's context,
 * and moves it between containers instead of making new views. A receiver group or data provider
 * set before the view exists is cached and applied when it is created; later calls pass straight
 * through. The view's player and receiver events fan out to the registered listener lists, and
 * receiver event -66001 toggles pause and resume first. destroy drops the view but keeps the
 * listeners and cached settings, so the next play rebuilds it with the same setup.
 */
package com.cyletor.agr.play.home;

import android.os.Bundle;
import android.view.ViewGroup;

import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.provider.BaseDataProvider;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.widget.BaseVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页视频列表共用的一个播放器：同一个BaseVideoView在列表项和全屏容器之间移动，事件转发给各监听者
 */
public class AssistPlayer {
    /**
     * Lazily created; CollegePlayer keeps a separate instance of its own.
     */
    private static AssistPlayer i;
    private BaseVideoView mVideoView;
    private ReceiverGroup mReceiverGroup;
    private BaseDataProvider mDataProvider;
    private final List<OnPlayerEventListener> mPlayerListeners = new ArrayList<>();
    private final List<OnReceiverEventListener> mReceiverListeners = new ArrayList<>();

    /**
     * Protected so CollegePlayer can subclass; other callers go through get().
     */
    protected AssistPlayer() {
    }

    public static AssistPlayer get() {
        if (i == null) {
            i = new AssistPlayer();
        }
        return i;
    }

    public void addOnPlayerEventListener(OnPlayerEventListener listener) {
        // Adding the same listener twice is ignored, so each listener gets each event at most
        // once.
        if (!mPlayerListeners.contains(listener)) {
            mPlayerListeners.add(listener);
        }
    }

    public void removePlayerEventListener(OnPlayerEventListener listener) {
        mPlayerListeners.remove(listener);
    }

    public void addOnReceiverEventListener(OnReceiverEventListener listener) {
        if (!mReceiverListeners.contains(listener)) {
            mReceiverListeners.add(listener);
        }
    }

    public void removeReceiverEventListener(OnReceiverEventListener listener) {
        mReceiverListeners.remove(listener);
    }

    public void setReceiverGroup(ReceiverGroup receiverGroup) {
        // Cached even when the view exists, so a view recreated after destroy gets the same group.
        mReceiverGroup = receiverGroup;
        if (mVideoView != null) {
            mVideoView.setReceiverGroup(receiverGroup);
        }
    }

    public void setDataProvider(BaseDataProvider dataProvider) {
        // Cached the same way, so a view created later by play still gets this provider.
        mDataProvider = dataProvider;
        if (mVideoView != null) {
            mVideoView.setDataProvider(dataProvider);
        }
    }

    /**
     * 把播放器移到container中；dataSource不为null时开始播放它，为null时继续当前视频
     */
    public void play(ViewGroup container, DataSource dataSource) {
        if (mVideoView == null) {
            // Created with the first container's context and reused for every later container.
            mVideoView = new BaseVideoView(container.getContext());
            mVideoView.setOnPlayerEventListener(new OnPlayerEventListener() {
                @Override
                public void onPlayerEvent(int eventCode, Bundle bundle) {
                    // Iterates over a copy so a listener can add or remove listeners during
                    // dispatch without a ConcurrentModificationException.
                    for (OnPlayerEventListener l : new ArrayList<>(mPlayerListeners)) {
                        l.onPlayerEvent(eventCode, bundle);
                    }
                }
            });
            mVideoView.setOnReceiverEventListener(new OnReceiverEventListener() {
                @Override
                public void onReceiverEvent(int eventCode, Bundle bundle) {
                    // -66001 is the tap event GestureCover emits: in STATE_STARTED it pauses, in
                    // any other state it calls resume.
                    if (eventCode == -66001) {
                        if (getState() == BaseVideoView.STATE_STARTED) {
                            pause();
                        } else {
                            resume();
                        }
                    }
                    // Every receiver event, -66001 included, is forwarded after the toggle.
                    for (OnReceiverEventListener l : new ArrayList<>(mReceiverListeners)) {
                        l.onReceiverEvent(eventCode, bundle);
                    }
                }
            });
            mVideoView.setReceiverGroup(mReceiverGroup);
            mVideoView.setDataProvider(mDataProvider);
        }
        // A View can have only one parent and addView throws IllegalStateException otherwise, so
        // the view is detached from its old container first; if it is already in this container
        // nothing moves.
        if (mVideoView.getParent() != container) {
            if (mVideoView.getParent() != null) {
                ((ViewGroup) mVideoView.getParent()).removeView(mVideoView);
            }
            container.addView(mVideoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // A null dataSource leaves playback as it is, which is how attachPlay brings the video
        // back without restarting.
        if (dataSource != null) {
            mVideoView.setDataSource(dataSource);
            mVideoView.start();
        }
    }

    public int getState() {
        // Reports STATE_IDLE before the first play and after destroy.
        return mVideoView == null ? BaseVideoView.STATE_IDLE : mVideoView.getState();
    }

    public void pause() {
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    public void resume() {
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    public void stop() {
        if (mVideoView != null) {
            mVideoView.stop();
        }
    }

    /**
     * 释放播放视图；下次play时重新创建
     */
    public void destroy() {
        if (mVideoView != null) {
            // Playback stops before the view leaves its parent; the listener lists stay in place
            // for the next view.
            mVideoView.stopPlayback();
            if (mVideoView.getParent() != null) {
                ((ViewGroup) mVideoView.getParent()).removeView(mVideoView);
            }
            // Cleared so the next play creates a new view and reapplies the cached group and
            // provider.
            mVideoView = null;
        }
    }
}
