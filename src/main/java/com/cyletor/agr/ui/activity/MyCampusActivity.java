/*
 * Shows a farm on a 2D AMap map, with its introduction text and a tappable picture. onInitView
 * creates the map and hooks the camera listener. onInitData passes getFarmInfo() to setView, which
 * moves the camera to the farm's coordinates and loads the first image. Each finished camera move
 * places or moves one draggable marker. It then starts a reverse geocode whose result starts a POI
 * search near the same point. The MapView lifecycle is forwarded from the activity's own
 * callbacks.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.model.MyCampusModel;
import com.cyletor.agr.view.ImgViewpagerDialog;
import com.cyletor.agr.view.spinner.NiceSpinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressLint({"NewApi"})
public class MyCampusActivity extends BaseActivity {
    private AMap aMap;
    // Relative image paths split from the farm's comma-separated img value. BASE_URL is prefixed
    // only when an image is loaded or shown.
    String[] imageUrls;
    @BindView(R.id.img_campus)
    ImageView imgCampus;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.map)
    MapView mMapView;
    private UiSettings mUiSettings;
    // Created on the first camera move and only repositioned after that, so the map holds at most
    // one marker.
    private Marker marker;
    @BindView(R.id.nsp_title_bar_right)
    NiceSpinner nspTitleBarRight;
    // Most recent POI query; onPoiSearched compares results against it.
    private PoiSearch.Query poiquery;
    @BindView(R.id.tv_campus_introduce)
    TextView tvCampusIntroduce;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    PoiSearch.OnPoiSearchListener onPoiSearchListener = new PoiSearch.OnPoiSearchListener() {
        public void onPoiItemSearched(PoiItem poiItem, int i) {
        }

        public void onPoiSearched(PoiResult poiResult, int i) {
            // A result passes only with code 1000 and a query equal to the latest one. A slow
            // reply to an earlier search is dropped.
            if (i == 1000 && poiResult != null && poiResult.getQuery() != null) {
                if (poiResult.getQuery().equals(MyCampusActivity.this.poiquery)) {
                    poiResult.getPois();
                }
            }
        }
    };

    protected View addContentView() {
        return View.inflate(this, R.layout.activity_my_campus, null);
    }

    protected void onInitView() {
        // MapView needs onCreate with the saved state before getMap. The null check keeps aMap and
        // mUiSettings from being replaced if this runs again.
        this.mMapView.onCreate(getSavedInstanceState());
        if (this.aMap == null) {
            this.aMap = this.mMapView.getMap();
            this.mUiSettings = this.aMap.getUiSettings();
        }
        this.aMap.setTrafficEnabled(true);
        this.aMap.setMapType(1);
        initListener();
    }

    private void moveMapCamera(double d, double d2) {
        // Centers on the point at zoom level 14. The move also fires onCameraChangeFinish, which
        // places the marker there.
        this.aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(d, d2), 14.0f));
    }

    protected void onInitData() {
        // Farm data is read synchronously between before() and after().
        before();
        setView(getFarmInfo());
        after();
    }

    @OnClick({R.id.tv_title_bar_left})
    void closeBack() {
        back();
    }

    // Null data, a null farm or null archives simply leave the matching parts of the screen
    // unfilled.
    public void setView(MyCampusModel data) {
        if (data != null) {
            MyCampusModel.FarmBean farmInfo = data.getFarm();
            if (farmInfo != null) {
                String latStr = farmInfo.getLat();
                String lngStr = farmInfo.getLng();
                // The camera moves only when both coordinates are present. A malformed number
                // leaves the camera where it is.
                if (!(latStr == null || lngStr == null)) {
                    try {
                        moveMapCamera(Double.parseDouble(latStr), Double.parseDouble(lngStr));
                    } catch (NumberFormatException e) {
                        // Leaves the camera where it is.
                    }
                }
                MyCampusModel.FarmBean.FarmArchivesBean archivesBean = farmInfo.getFarmArchives();
                if (archivesBean != null) {
                    this.tvCampusIntroduce.setText(archivesBean.getIntroduce());
                    String imgs = archivesBean.getImg();
                    if (imgs != null) {
                        // For example, "a.jpg,b.jpg" gives ["a.jpg","b.jpg"], and only BASE_URL +
                        // "a.jpg" goes into imgCampus.
                        this.imageUrls = getImageUrls(imgs);
                        RequestOptions myOptions = new RequestOptions()
                                .centerCrop()
                                .placeholder(R.drawable.bg_wait_land)
                                .fallback(R.drawable.bg_default_land)
                                .error(R.drawable.bg_err_land);
                        Glide.with(this)
                                .load(BaseActivity.BASE_URL + (this.imageUrls != null && this.imageUrls.length > 0 ? this.imageUrls[0] : ""))
                                .apply(myOptions)
                                .into(this.imgCampus);
                    }
                }
            }
        }
    }

    @OnClick({R.id.img_campus})
    void showImg() {
        // Prefixes a copy of each path. imageUrls stays relative, so repeated taps never add
        // BASE_URL twice.
        if (this.imageUrls != null && this.imageUrls.length > 0) {
            List<String> data = new ArrayList();
            data.addAll(Arrays.asList(this.imageUrls));
            for (int i = 0; i < data.size(); i++) {
                data.set(i, BaseActivity.BASE_URL + data.get(i));
            }
            new ImgViewpagerDialog(this, data).show();
        }
    }

    // Null or empty input gives null. Otherwise String.split applies: "a,,b" gives three entries
    // with an empty middle one, and "a,b," gives two because trailing empties are dropped.
    public static String[] getImageUrls(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return str.split(",");
    }

    private void initListener() {
        this.aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            // Runs after every finished move, including the one from moveMapCamera. The marker and
            // the search both follow the camera's center.
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                MyCampusActivity.this.addMark(cameraPosition.target.latitude, cameraPosition.target.longitude);
                MyCampusActivity.this.latSearchList(cameraPosition.target.latitude, cameraPosition.target.longitude);
            }
        });
        // Hides the zoom and location controls and turns off the location layer. Only camera moves
        // and the marker drive the map.
        this.mUiSettings.setZoomControlsEnabled(false);
        this.mUiSettings.setMyLocationButtonEnabled(false);
        this.aMap.setMyLocationEnabled(false);

        this.aMap.setOnMapClickListener(latLng -> {
        });
    }

    private void addMark(double d, double d2) {
        // The icon bitmap is decoded only when the marker is first made. Later calls move it and
        // invalidate the map to redraw.
        if (this.marker == null) {
            this.marker = this.aMap.addMarker(new MarkerOptions().position(new LatLng(d, d2)).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.marke))).draggable(true));
            return;
        }
        this.marker.setPosition(new LatLng(d, d2));
        this.aMap.invalidate();
    }

    // str is the city code and str2 the township, which is only logged. The query has an empty
    // keyword and type and asks for page 1 of up to 20 results. The search bound is a 5000 m
    // circle around the given point.
    private void searchList(String str, String str2, double d, double d2) {
        TextUtils.isEmpty(str2);
        KLog.e(str2 + " " + str);
        this.poiquery = new PoiSearch.Query("", "", str);
        this.poiquery.setPageSize(20);
        this.poiquery.setPageNum(1);
        LatLonPoint latLonPoint = new LatLonPoint(d, d2);
        PoiSearch poiSearch = new PoiSearch(this, this.poiquery);
        poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 5000, true));
        poiSearch.setOnPoiSearchListener(this.onPoiSearchListener);
        poiSearch.searchPOIAsyn();
    }

    // Reverse geocodes within 500 m of the point. Only a code-1000 result with a formatted address
    // goes on to searchList, which gets the same coordinates.
    private void latSearchList(final double d, final double d2) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(d, d2), 500.0f, "autonavi"));
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            public void onRegeocodeSearched(RegeocodeResult result, int i) {
                if (i == 1000 && result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null) {
                    MyCampusActivity.this.searchList(result.getRegeocodeAddress().getCityCode(), result.getRegeocodeAddress().getTownship(), d, d2);
                }
            }

            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
            }
        });
    }

    // Each lifecycle callback is passed to mMapView, which the map needs to create, pause, resume,
    // save and free itself.
    protected void onDestroy() {
        super.onDestroy();
        this.mMapView.onDestroy();
    }

    protected void onResume() {
        super.onResume();
        this.mMapView.onResume();
    }

    protected void onPause() {
        super.onPause();
        this.mMapView.onPause();
    }

    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.mMapView.onSaveInstanceState(outState);
    }

    protected void onInitIntent() {
    }
}
