/*
 * PlayerBase 3.x 的替代实现 (replacement of the PlayerBase video player library, which the Maven registry
 * doesn't serve): 基于 android.widget.VideoView.
 */
package com.kk.taurus.playerbase.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.provider.BaseDataProvider;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.BaseReceiver;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * PlayerBase 播放视图的替代实现：内含一个 android.widget.VideoView 播放 DataSource 的地址，
 * 上面一层放接收器组里覆盖层的视图。播放器事件发给 OnPlayerEventListener 和各接收器，
 * 接收器事件发给 OnVideoViewEventHandler 和 OnReceiverEventListener。
 */
public class BaseVideoView extends FrameLayout implements ReceiverGroup.Host {

    public static final int STATE_END = -2;
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_INITIALIZED = 1;
    public static final int STATE_STARTED = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_STOPPED = 5;
    public static final int STATE_PLAYBACK_COMPLETE = 6;

    /** 播放出错时发给接收器 onErrorEvent 的事件码 */
    public static final int ERROR_EVENT_COMMON = -88011;

    private final VideoView videoView;
    private final FrameLayout coverContainer;
    private int state = STATE_IDLE;
    private Uri uri;
    private BaseDataProvider dataProvider;
    private ReceiverGroup receiverGroup;
    private OnPlayerEventListener onPlayerEventListener;
    private OnReceiverEventListener onReceiverEventListener;
    private OnVideoViewEventHandler eventHandler;

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        coverContainer = new FrameLayout(context);
        addView(coverContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The state is left as it was; the library's player moves to STATE_PREPARED here,
                // a state this stub neither defines nor sets.
                dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED, null);
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                state = STATE_PLAYBACK_COMPLETE;
                dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE, null);
            }
        });
        videoView.setOnErrorListener(errorListener);
    }

    private final MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // Errors reach only the receivers; the library also passes them to a listener set with
            // setOnErrorEventListener, absent in this stub.
            state = STATE_ERROR;
            Bundle bundle = new Bundle();
            bundle.putInt("what", what);
            bundle.putInt("extra", extra);
            if (receiverGroup != null) {
                for (BaseReceiver receiver : receiverGroup.getReceivers()) {
                    receiver.onErrorEvent(ERROR_EVENT_COMMON, bundle);
                }
            }
            return true;
        }
    };

    /** 像 MediaPlayer 准备时那样打开地址；打不开（地址无效、服务器上没有）时报播放错误 */
    private void probe(final Uri target) {
        // Unlike the library, which learns of a bad address only from its decoder, the address is
        // opened once more off the main thread, and a failure while it is still current becomes an
        // IO player error.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String scheme = String.valueOf(target.getScheme());
                try (InputStream in = scheme.startsWith("http") ? new URL(target.toString()).openStream()
                        : "content".equals(scheme) ? getContext().getContentResolver().openInputStream(target)
                        : new FileInputStream(target.getPath())) {
                    return;
                } catch (Exception e) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (target.equals(uri)) {
                                errorListener.onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        onPlayerEventListener = listener;
    }

    public void setOnReceiverEventListener(OnReceiverEventListener listener) {
        onReceiverEventListener = listener;
    }

    public void setEventHandler(OnVideoViewEventHandler handler) {
        eventHandler = handler;
    }

    /** 组内覆盖层的视图显示在画面上方；原来的组被取下 */
    public void setReceiverGroup(ReceiverGroup group) {
        if (receiverGroup == group) {
            return;
        }
        if (receiverGroup != null) {
            receiverGroup.setHost(null);
        }
        receiverGroup = group;
        if (group != null) {
            group.setHost(this);
        }
    }

    /** 设了提供者时，setDataSource 先交给它查出播放地址 */
    public void setDataProvider(BaseDataProvider provider) {
        dataProvider = provider;
        if (provider != null) {
            provider.setOnProviderListener(new BaseDataProvider.OnProviderListener() {
                @Override
                public void onProviderDataSuccess(DataSource dataSource) {
                    applyDataSource(dataSource);
                }

                @Override
                public void onProviderError(int code, Bundle bundle) {
                    state = STATE_ERROR;
                    if (receiverGroup != null) {
                        for (BaseReceiver receiver : receiverGroup.getReceivers()) {
                            receiver.onErrorEvent(code, bundle);
                        }
                    }
                }
            });
        }
    }

    public void setDataSource(DataSource dataSource) {
        if (dataProvider != null) {
            dataProvider.handleSourceData(dataSource);
        } else {
            applyDataSource(dataSource);
        }
    }

    private void applyDataSource(DataSource dataSource) {
        // Only the data string is played; the library's DataSource can also carry a Uri, assets
        // path or raw resource id, absent here, so a source without data is dropped silently.
        if (dataSource.getData() == null) {
            return;
        }
        uri = Uri.parse(dataSource.getData());
        // 若已请求开始，VideoView 准备好后自动播放
        videoView.setVideoURI(uri);
        probe(uri);
        if (state != STATE_STARTED) {
            state = STATE_INITIALIZED;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("serializable_data", dataSource);
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET, bundle);
    }

    public void start() {
        if ((state == STATE_STOPPED || state == STATE_END) && uri != null) {
            videoView.setVideoURI(uri);
        }
        videoView.start();
        state = STATE_STARTED;
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_START, null);
    }

    public void pause() {
        if (state == STATE_STARTED) {
            videoView.pause();
            state = STATE_PAUSED;
            dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE, null);
        }
    }

    public void resume() {
        if (state == STATE_PAUSED) {
            videoView.start();
            state = STATE_STARTED;
            dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_RESUME, null);
        }
    }

    public void stop() {
        if (state != STATE_IDLE && state != STATE_STOPPED && state != STATE_END) {
            videoView.stopPlayback();
            state = STATE_STOPPED;
            dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_STOP, null);
        }
    }

    /** 释放播放器，之后可再 start 重新播放同一地址 */
    public void stopPlayback() {
        videoView.stopPlayback();
        state = STATE_END;
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DESTROY, null);
    }

    public int getState() {
        return state;
    }

    private void dispatchPlayerEvent(int eventCode, Bundle bundle) {
        if (receiverGroup != null) {
            for (BaseReceiver receiver : receiverGroup.getReceivers()) {
                receiver.onPlayerEvent(eventCode, bundle);
            }
        }
        if (onPlayerEventListener != null) {
            onPlayerEventListener.onPlayerEvent(eventCode, bundle);
        }
    }

    @Override
    public void onReceiverAdded(BaseReceiver receiver) {
        if (receiver instanceof BaseCover) {
            View view = ((BaseCover) receiver).getView();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // Covers stack in the order added; the library puts each cover in a low, medium or
            // high layer by its cover level.
            coverContainer.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onReceiverRemoved(BaseReceiver receiver) {
        if (receiver instanceof BaseCover) {
            coverContainer.removeView(((BaseCover) receiver).getView());
        }
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
        if (eventHandler != null) {
            // This stub's handler acts on pause requests only; the library's handler also serves
            // requests such as resume, seek, stop, replay and retry.
            eventHandler.onAssistHandle(this, eventCode, bundle);
        }
        if (onReceiverEventListener != null) {
            onReceiverEventListener.onReceiverEvent(eventCode, bundle);
        }
    }
}
