/*
 * 萤石 EZUIKit 的替身 (stand-in for the EZVIZ camera cloud's EZUIKit player SDK, which can't be had; there is no
 * camera cloud here).
 */
package com.ezvizuikit.open;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Calendar;

/**
 * 萤石 UIKit 播放器的替身：原库拿不到，萤石云和摄像头也不存在。
 * setUrl 后回调 onPrepared；startPlay 显示加载视图，随后以 onPlayFail(UE_NO_CLOUD) 结束，状态回到“已停止”，
 * 播放器上显示无法播放的提示（重新 startPlay 时隐藏）。
 * 宽度按父布局，高度按 setSurfaceSize 或 setRatio（宽/高）计算。
 */
public class EZUIPlayer extends FrameLayout {
    private static final int STATUS_INIT = 0;
    private static final int STATUS_LOADING = 1;
    private static final int STATUS_STOP = 2;

    /**
     * Of these callbacks this stub calls only onPrepared and onPlayFail; the SDK's player also
     * reports playback start, video size, play time and the end of playback through the others.
     */
    public interface EZUIPlayerCallBack {
        void onPlaySuccess();

        void onPlayFail(EZUIError error);

        void onVideoSizeChange(int width, int height);

        void onPrepared();

        void onPlayTime(Calendar calendar);

        void onPlayFinish();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private EZUIPlayerCallBack callBack;
    private View loadingView;
    private TextView errorView;
    private String url;
    private int status = STATUS_INIT;
    private float ratio;
    private int surfaceWidth, surfaceHeight;

    public EZUIPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingView(View view) {
        if (loadingView != null) removeView(loadingView);
        loadingView = view;
        if (view != null) {
            view.setVisibility(GONE);
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        }
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    public void setSurfaceSize(int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
        requestLayout();
    }

    public void setCallBack(EZUIPlayerCallBack callBack) {
        this.callBack = callBack;
    }

    public void setUrl(String url) {
        this.url = url;
        status = STATUS_STOP;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) callBack.onPrepared();
            }
        });
    }

    public void startPlay() {
        if (url == null || status == STATUS_LOADING) return;
        status = STATUS_LOADING;
        if (errorView != null) errorView.setVisibility(GONE);
        if (loadingView != null) loadingView.setVisibility(VISIBLE);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (status != STATUS_LOADING) return;
                status = STATUS_STOP;
                if (loadingView != null) loadingView.setVisibility(GONE);
                if (errorView == null) {
                    errorView = new TextView(getContext());
                    errorView.setText("萤石云不可用，无法播放");
                    addView(errorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
                }
                errorView.setVisibility(VISIBLE);
                if (callBack != null) callBack.onPlayFail(new EZUIError(EZUIError.UE_NO_CLOUD));
            }
        });
    }

    public void stopPlay() {
        if (status != STATUS_INIT) status = STATUS_STOP;
        if (loadingView != null) loadingView.setVisibility(GONE);
    }

    public int getStatus() {
        return status;
    }

    public void releasePlayer() {
        stopPlay();
        callBack = null;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = surfaceWidth > 0 ? surfaceWidth : MeasureSpec.getSize(widthMeasureSpec);
        int height = surfaceHeight > 0 ? surfaceHeight : ratio > 0 ? (int) (width / ratio) : 0;
        if (height > 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
