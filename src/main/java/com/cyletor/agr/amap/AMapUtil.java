/*
 * Gets one AMap location fix and hands it to a GetAMapListener. createClient sets the SDK's
 * privacy flags on the application context, then builds a client that asks once, in high-accuracy
 * mode, with address lookup. init wraps that, starts the request and destroys the client inside
 * its own callback before passing the result on. Each init call therefore builds and uses its own
 * client.
 */
package com.cyletor.agr.amap;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德定位：单次定位，结果交给 GetAMapListener。
 */
public class AMapUtil {

    public interface GetAMapListener {
        /** type 为定位结果说明，isSuccess 为 false 时 aMapLocation 可能为 null */
        void onMapListener(String type, AMapLocation aMapLocation, boolean isSuccess);
    }

    private static final AMapUtil instance = new AMapUtil();

    /**
     * Returns the single instance created when the class loads; it keeps no fields, so callers
     * from different screens share nothing.
     */
    public static AMapUtil getInstence() {
        return instance;
    }

    /** 建一个单次定位、带地址的定位客户端（高德要求先同意隐私政策） */
    public static AMapLocationClient createClient(Context context) throws Exception {
        // The application context goes to the SDK, so the client does not keep a reference to the
        // calling Activity.
        Context app = context.getApplicationContext();
        AMapLocationClient.updatePrivacyShow(app, true, true);
        AMapLocationClient.updatePrivacyAgree(app, true);
        AMapLocationClient client = new AMapLocationClient(app);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        return client;
    }

    public void init(Context context, final GetAMapListener listener) {
        final AMapLocationClient client;
        try {
            client = createClient(context);
        } catch (Exception e) {
            // When building the client throws, the listener is still called, with a null location
            // and false, and no request is started.
            listener.onMapListener("定位失败", null, false);
            return;
        }
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                client.onDestroy();
                // Only a non-null fix with error code 0 counts as success; for any other code the
                // SDK's error text is passed as type.
                boolean success = location != null && location.getErrorCode() == 0;
                listener.onMapListener(location == null ? "定位失败" : location.getErrorInfo(), location, success);
            }
        });
        client.startLocation();
    }
}
