package com.cyletor.agr.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.amap.AMapUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 定位服务：用高德定位取一次位置，发出 EventCenter.ServiceGetLocation（失败时其中的位置为 null；由接收方停止服务）。
 */
public class LocationService extends Service {

    private AMapLocationClient client;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (client == null) {
            try {
                client = AMapUtil.createClient(this);
            } catch (Exception e) {
                EventBus.getDefault().post(new EventCenter.ServiceGetLocation(null));
                stopSelf();
                return START_NOT_STICKY;
            }
            client.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    EventBus.getDefault().post(new EventCenter.ServiceGetLocation(
                            location != null && location.getErrorCode() == 0 ? location : null));
                }
            });
            client.startLocation();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
