/*
 * Shows a paged list of monitoring cameras for one id taken from the backend, and opens a
 * live-play screen when a row is tapped. On first data load it fetches an access token from the
 * backend, stores it here and in the EZOpenSDK singleton, then loads page 1. Pull-to-refresh
 * reuses the stored token, or fetches it again if none was obtained. Paging is driven by mIndex,
 * which getList puts in the URL and advances after each successful page; refreshes and
 * device-change events reset it to 1. Tapping a row fetches device info on a worker thread and
 * posts either a player launch or an error toast to the UI thread.
 */
package com.cyletor.agr.ui.fragment.child;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.utils.HttpUtils;
import com.socks.library.KLog;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.MyApplication;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.EzVideoListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DevicesParticularsModel;
import com.cyletor.agr.model.MonitorModel;
import com.cyletor.agr.ui.activity.EZRealPlayActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EZVideoFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_camera)
    RecyclerView rvCamera;
    @BindView(R.id.video_replye)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Read from the arguments, -1 when absent; it becomes a path segment of the list URL.
     */
    private int id;
    private String name;
    /**
     * Null until getAccessToken succeeds; onRefresh checks it to choose between reloading the list
     * and fetching the token again.
     */
    private String token;
    List<DevicesParticularsModel> playList = new ArrayList<>();
    private EzVideoListAdapter mAdapter;
    private boolean mIsRefreshing = false;
    /**
     * mIndex is the next 1-based page to request: after page 1 succeeds it becomes 2, so the next
     * load-more asks for page 2.
     */
    private int mIndex = 1, PAGE_SIZE = 10;

    /**
     * Id and name travel in the argument bundle so onInitIntent can read them back, including
     * after the system recreates the fragment.
     */
    public static EZVideoFragment newInstance(int id, String name) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("name", name);
        EZVideoFragment fragment = new EZVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_video, null);
    }

    @Override
    protected void onInitIntent() {
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        id = getArguments().getInt("id", -1);
        name = getArguments().getString("name");
        // Lets devicePush receive events; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onInitView() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);
        rvCamera.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        mAdapter = new EzVideoListAdapter();
        // Load-more stays off until a page-1 response arrives, so scrolling cannot request page 2
        // before the first page exists; getList turns it on.
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnLoadMoreListener(this, rvCamera);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvCamera.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_device:
                        // The row's device name is passed as the serial, its channel text is
                        // parsed as a decimal integer (parseInt throws on anything else), and its
                        // name becomes the camera name.
                        getDeviceList(mAdapter.getData().get(position).getDeviceName(), Integer.parseInt(mAdapter.getData().get(position).getChannel()), mAdapter.getData().get(position).getName());
                        break;

                }
            }
        });

    }

    @Override
    protected void onInitData() {
        before();
        getAccessToken();
    }

    @Override
    public void onRefresh() {
        // Cleared again by getList once page 1 succeeds.
        mIsRefreshing = true;
        // With a token the list restarts at page 1; without one the token fetch runs, and on
        // success it loads page 1 itself.
        if (token != null) {
            mIndex = 1;
            getList();
        } else {
            getAccessToken();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests whatever page mIndex already points to, since the previous success advanced it.
        getList();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void getAccessToken() {
        before();
        OkGo.<BaseModel<String>>get(BaseActivity.BASE_URL + UrlConstant.ACTION_YSYTOKEN).tag(this).execute(new MyCallback<BaseModel<String>>() {
            @Override
            public void onMyError(Response response) {
                after();
                swipeRefreshLayout.setRefreshing(false);
                tos("token 获取失败");
            }

            @Override
            public void onSuccess(Response<BaseModel<String>> response) {
                // A null token is handled like a network error: the loading state ends, the
                // refresh spinner stops and a toast says the token fetch failed.
                if (response.body().data != null) {
                    token = response.body().data;
                    // The SDK singleton keeps the token for later EZOpenSDK calls such as the
                    // getDeviceInfo in getDeviceList.
                    EZOpenSDK.getInstance().setAccessToken(response.body().data);
                    mIndex = 1;
                    getList();
                } else {
                    after();
                    swipeRefreshLayout.setRefreshing(false);
                    tos("token 获取失败");
                }
            }
        });
    }

    /**
     * The SDK call is made on a new thread and may throw BaseException, in which case info stays
     * null; cameraId is the 1-based channel from the row.
     */
    private void getDeviceList(final String deviceSerial, final int cameraId, final String cameraName) {
        before();
        new Thread(new Runnable() {
            public void run() {
                EZDeviceInfo info = null;
                try {
                    info = MyApplication.getOpenSDK().getDeviceInfo(deviceSerial);
                    after();

                } catch (BaseException e) {
                    e.printStackTrace();
                    after();
                }
                // The captured copy must be final for the Runnables below. Three outcomes go to
                // the UI thread: the player launches only when info and its camera list exist and
                // the list covers the channel (channel 2 needs at least 2 cameras, read at index
                // 1); a short or missing list, or null info, gives the failure toast.
                final EZDeviceInfo result = info;
                // channel numbers are 1-based, the camera list is 0-based
                HttpUtils.runOnUiThread(result != null ? result.getCameraInfoList() != null
                        && result.getCameraInfoList().size() > cameraId - 1 ? new Runnable() {
                    @Override
                    public void run() {
                        EZCameraInfo cameraInfo = result
                                .getCameraInfoList().get(
                                        cameraId - 1);
                        // The row's name replaces the camera name before the object is handed to
                        // the player.
                        cameraInfo.setCameraName(cameraName);
                        Intent intent = new Intent(
                                getActivity(),
                                EZRealPlayActivity.class);
                        // The camera and device objects travel to EZRealPlayActivity as intent
                        // extras under these keys.
                        intent.putExtra(
                                "com.videogo.EXTRA_CAMERA_INFO",
                                cameraInfo);
                        intent.putExtra(
                                "com.videogo.EXTRA_DEVICE_INFO",
                                result);
                        forward2(intent);
                    }
                } : new Runnable() {
                    @Override
                    public void run() {
                        tos("摄像头信息获取失败");
                    }
                } : new Runnable() {
                    @Override
                    public void run() {
                        tos("摄像头信息获取失败");
                    }
                }
                );
            }
        }).start();

    }

    /**
     * Delivered on the main thread, so getList and the adapter are touched there; events with any
     * other num are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void devicePush(EventCenter.devicePush event) {
        // 监测设备(摄像头)有变动时从第 1 页重新加载
        if (15 == event.getNum()) {
            mIndex = 1;
            getList();
        }
    }

    private void getList() {
        // The URL ends in id and page, so id 7 on page 2 requests ACTION_MONITORS + "/7/2".
        OkGo.<BaseModel<MonitorModel>>get(BaseActivity.BASE_URL + UrlConstant.ACTION_MONITORS + "/" + id + "/" + mIndex)
                .tag(this).execute(new MyCallback<BaseModel<MonitorModel>>() {
            @Override
            public void onMyError(Response response) {
                // mIndex is not advanced on failure, so a retry after loadMoreFail asks for the
                // same page.
                tos(getString(R.string.nodata));
                swipeRefreshLayout.setRefreshing(false);
                mAdapter.loadMoreFail();
                after();
            }

            @Override
            public void onSuccess(Response<BaseModel<MonitorModel>> response) {
                KLog.w("11" + response.body());
                after();
                if (response.body() != null) {
                    if (response.body().success) {
                        // Page 1 replaces the adapter data (with null when the body has no data)
                        // and turns load-more on; later pages append.
                        if (mIndex == 1) {
                            mIsRefreshing = false;
                            mAdapter.setEnableLoadMore(true);
                            swipeRefreshLayout.setRefreshing(false);
                            mAdapter.setNewData(response.body().data != null ? response.body().data.getList() : null);
                        } else {
                            swipeRefreshLayout.setEnabled(true);
                            if (response.body().data != null)
                                mAdapter.addData(response.body().data.getList());
                        }
                        // hasNextPage decides whether paging continues; loadMoreEnd(false) ends it
                        // while keeping the end footer visible.
                        if (response.body().data != null && response.body().data.isHasNextPage())
                            mAdapter.loadMoreComplete();
                        else
                            mAdapter.loadMoreEnd(false);
                        // Runs after both page 1 and later pages, so mIndex always names the next
                        // page to fetch.
                        mIndex++;
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // On an unsuccessful body an empty list gets a no-data toast, while a
                        // filled list is marked as finished.
                        if (mAdapter.getData().size() == 0) {
                            tos(getString(R.string.nodata));
                        } else {
                            mAdapter.loadMoreEnd(false);
                        }
                        // mIndex is left unchanged here, so the same page is asked for next time.
                        if (mIndex == 1) {
                            swipeRefreshLayout.setRefreshing(false);
                            mAdapter.setEnableLoadMore(true);
                        } else {
                            mAdapter.loadMoreEnd(false);
                            swipeRefreshLayout.setEnabled(true);
                        }
                    }
                }
            }
        });
    }
}
