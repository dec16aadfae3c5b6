/*
 * Address picker built on an AMap map and a list of nearby points of interest. On startup the
 * device is located, and the map is centred and marked there. A 5000 m search around that spot
 * fills the list. Each time the map finishes moving, the marker follows the centre, and a reverse
 * geocode of the centre runs a new search. Tapping a list row moves the marker and selects that
 * row. Confirming returns the selected entry's address parts and coordinates as result extras.
 * poiquery holds the latest query, and responses for any older query are ignored.
 */
package com.cyletor.agr.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.AddressListAdapter;
import com.cyletor.agr.amap.AMapUtil;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.util.T;

import java.util.List;

public class MapLocationActivity extends BaseActivity {


    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.location)
    ImageView location;
    @BindView(R.id.recycler_address)
    RecyclerView recyclerView;


    /**
     * Obtained once in onInitView. The listeners, camera moves and markers all go through this
     * instance.
     */
    private AMap aMap;
    private UiSettings mUiSettings;
    private AddressListAdapter addressListAdapter;
    /**
     * Reassigned by every searchList call and compared in the search callback, so late responses
     * from earlier searches are discarded.
     */
    private PoiSearch.Query poiquery;


    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_map_location, null);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitIntent() {
        getPermission(3);
    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText(getString(R.string.select_address));
        tvTitleBarRight.setText(getString(R.string.make_sure));
        // The map view must get onCreate with the saved state before getMap is used. The remaining
        // lifecycle calls are forwarded in the overrides at the end of the class.
        mMapView.onCreate(getSavedInstanceState());
        if (aMap == null) {
            aMap = mMapView.getMap();
            mUiSettings = aMap.getUiSettings();
        }

        aMap.setTrafficEnabled(true);// 显示实时交通状况
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        addressListAdapter = new AddressListAdapter(this);
        addressListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap moves the marker but not the camera, so it does not trigger a new
                // search. The whole list is then refreshed to show the new selection.
                addMark(addressListAdapter.getData().get(position).getLatLonPoint().getLatitude(), addressListAdapter.getData().get(position).getLatLonPoint().getLongitude());
                addressListAdapter.setSelectIndex(position);
                addressListAdapter.notifyDataSetChanged();

            }
        });
        recyclerView.setAdapter(addressListAdapter);
        initListener();
        location();
    }

    @OnClick(R.id.tv_title_bar_right)
    void select() {
        // With an empty list, the activity closes without setting a result. When the list is
        // non-empty, a search callback has set the selection to 0, so the index is valid.
        if (addressListAdapter.getData() != null && addressListAdapter.getData().size() > 0) {

            PoiItem poiItem = addressListAdapter.getData().get(addressListAdapter.getSelectIndex());
            // The province is omitted when it equals the city. Parts are joined with no separator,
            // e.g. province A, city A, district B, snippet C gives "ABC", while province P with
            // the same city and parts gives "PABC".
            String address = "" + (poiItem.getProvinceName().equals(poiItem.getCityName()) ? "" : poiItem.getProvinceName()) + poiItem.getCityName() + "" + poiItem.getAdName() + "" + poiItem.getSnippet();

            Intent intent = new Intent();
            intent.putExtra("address", address);
            intent.putExtra("province",poiItem.getProvinceName());
            intent.putExtra("city",poiItem.getCityName());
            intent.putExtra("adName",poiItem.getAdName());
            intent.putExtra("snippet",poiItem.getSnippet());
            intent.putExtra("lat", poiItem.getLatLonPoint().getLatitude());
            intent.putExtra("lon", poiItem.getLatLonPoint().getLongitude());
            // The result is set before back(), so the caller receives RESULT_OK with these extras.
            setResult(RESULT_OK, intent);
            back();
        } else {
            back();
        }
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }

    private void initListener() {
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Each finished camera move re-places the marker at the centre and starts a
                // reverse geocode, which then calls searchList.
                addMark(cameraPosition.target.latitude, cameraPosition.target.longitude);
                latSearchList(cameraPosition.target.latitude, cameraPosition.target.longitude);
            }
        });

        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setMyLocationButtonEnabled(false); //右下角定位图层开关控制
        // The built-in location layer stays off; the position comes from AMapUtil in location()
        // instead.
        aMap.setMyLocationEnabled(false);


        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {

            }
        });

    }

    @OnClick(R.id.location)
    void location() {
        // Runs at startup and again from the location button. Each call registers a new callback
        // with the shared AMapUtil instance.
        AMapUtil.getInstence().init(this, new AMapUtil.GetAMapListener() {
            @Override
            public void onMapListener(String type, AMapLocation aMapLocation, boolean isSuccess) {
                if (isSuccess) {
                    // A successful fix with an empty city code or road does nothing at all, and no
                    // toast is shown. The city name is passed as searchList's first argument.
                    if (!TextUtils.isEmpty(aMapLocation.getCityCode()) && !TextUtils.isEmpty(aMapLocation.getRoad())) {
                        searchList(aMapLocation.getCity(), aMapLocation.getRoad(), aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        moveMapCamera(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        addMark(aMapLocation.getLatitude(), aMapLocation.getLongitude());

                    }
                } else {
                    T.showShort(MapLocationActivity.this, "定位失败");
                }
            }
        });
    }

    private void moveMapCamera(double lat, double lon) {
        // Centres on the point at zoom level 14.
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 14);
        aMap.moveCamera(mCameraUpdate);
    }

    private Marker marker;

    private void addMark(double lat, double lon) {
        // Only one marker is ever created; later calls reposition it and redraw the map.
        if (marker == null) {


            marker = aMap.addMarker(new MarkerOptions()
                    .position(new LatLng(lat, lon))
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.marke)))
                    .draggable(true));
        } else {
            marker.setPosition(new LatLng(lat, lon));
            aMap.invalidate();
        }
    }

    private void searchList(String cityCode, String carName, double lat, double lon) {
        // An empty name clears the list and selection immediately, but the search below still
        // runs.
        if (TextUtils.isEmpty(carName)) {
            addressListAdapter.getData().clear();
            addressListAdapter.setSelectIndex(-1);
            addressListAdapter.notifyDataSetChanged();
        }
        KLog.e(carName + " " + cityCode);

        //POI搜索
        poiquery = new PoiSearch.Query("", "", cityCode);
        // Replacing poiquery here makes any earlier search still in flight fail the equality check
        // in the callback. Only the first page of up to 20 results is requested.
        poiquery.setPageSize(20);
        poiquery.setPageNum(1);


        LatLonPoint lp = new LatLonPoint(lat, lon);
        PoiSearch poisearch = new PoiSearch(this, poiquery);
        // Limits results to a 5000 m radius around the given point.
        poisearch.setBound(new PoiSearch.SearchBound(lp, 5000, true));
        poisearch.setOnPoiSearchListener(onPoiSearchListener);
        poisearch.searchPOIAsyn();
    }

    PoiSearch.OnPoiSearchListener onPoiSearchListener = new PoiSearch.OnPoiSearchListener() {
        @Override
        public void onPoiSearched(PoiResult poiResult, int resultCode) {
            // Only result code 1000 is handled; any other code leaves the current list as it is.
            if (resultCode == 1000) {
                if (poiResult != null && poiResult.getQuery() != null && poiResult.getQuery().equals(poiquery)) {// 是否是同一条
                    List<PoiItem> data = poiResult.getPois();
                    // The list is cleared and the selection reset before filling. An empty result
                    // therefore leaves an empty list with no selection, and confirming then just
                    // closes.
                    addressListAdapter.getData().clear();
                    addressListAdapter.setSelectIndex(-1);
                    if (data != null && data.size() > 0) {
                        addressListAdapter.setNewData(data);
                        // New results scroll the list back to the top, and the first entry becomes
                        // the selection.
                        recyclerView.smoothScrollToPosition(0);
                        addressListAdapter.setSelectIndex(0);
                    }
                    addressListAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {

        }
    };


    private void latSearchList(double lat, double lon) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        RegeocodeQuery latLonType = new RegeocodeQuery(new LatLonPoint(lat, lon), 500, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocodeSearch.getFromLocationAsyn(latLonType);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                if (i == 1000 && regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                    // The township name is passed as the search name, and the search is centred on
                    // the original map centre rather than on a geocoded point.
                    searchList(regeocodeResult.getRegeocodeAddress().getCityCode(), regeocodeResult.getRegeocodeAddress().getTownship(), lat, lon);

                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Forwarding the lifecycle keeps the map view's own resources in step with the activity.
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map's state is saved with the activity's, so the onCreate call in onInitView can
        // restore it.
        mMapView.onSaveInstanceState(outState);
    }
}
