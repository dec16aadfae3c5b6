/*
 * PlayerBase 3.x 的替代实现 (replacement of the PlayerBase video player library, which the Maven registry
 * doesn't serve): 基于 android.widget.VideoView.
 */
package com.kk.taurus.playerbase.provider;

import android.os.Bundle;

import com.kk.taurus.playerbase.entity.DataSource;

/**
 * 数据提供者：BaseVideoView.setDataSource 把 DataSource 交给 handleSourceData，
 * 子类据此查出播放地址（DataSource.setData）后在主线程调 onProviderMediaDataSuccess，失败调 onProviderError。
 */
public abstract class BaseDataProvider {

    public interface OnProviderListener {
        void onProviderDataSuccess(DataSource dataSource);

        void onProviderError(int code, Bundle bundle);
    }

    private OnProviderListener listener;

    public final void setOnProviderListener(OnProviderListener listener) {
        this.listener = listener;
    }

    public abstract void handleSourceData(DataSource sourceData);

    protected final void onProviderMediaDataSuccess(DataSource dataSource) {
        if (listener != null) {
            listener.onProviderDataSuccess(dataSource);
        }
    }

    protected final void onProviderError(int code, Bundle bundle) {
        if (listener != null) {
            listener.onProviderError(code, bundle);
        }
    }
}
