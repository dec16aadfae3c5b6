/*
 * Shows the user's land plots in one list and the devices on the selected plot in a second, paged
 * list, and lets the user rename or unbind a device. onInitData calls getFarm, which picks its
 * request by user type, fills the plot list, selects the first plot and calls getList; tapping a
 * plot repeats that selection. getList posts the plot key with the page counter mIndex, replacing
 * the device list on page 1 and appending later pages. The fields id, landId and mIndex are shared
 * by all requests, and each path that restarts the device list sets mIndex to 1 before calling
 * getList.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.DeviceListAdapter;
import com.cyletor.agr.adapter.PlantingAddAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyAGRCallback;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DeviceAllListModel;
import com.cyletor.agr.model.GhsListModel;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.CustomDialog;
import com.cyletor.agr.view.UpdateEditDialog;
import com.cyletor.agr.view.spinner.NiceSpinner;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Serves as the swipe-to-refresh listener for the plot list and as the load-more listener for the
 * device list.
 */
@SuppressLint("NewApi")
public class MyDeviceManageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.rv_my_greenhouse_list)
    RecyclerView recyclerAddLand;
    @BindView(R.id.rv_my_device_list)
    RecyclerView rvDeviceList;
    @BindView(R.id.tv_add_crop_farmland)
    NiceSpinner tvAddCropFarmland;
    @BindView(R.id.srl_land)
    SwipeRefreshLayout srlLand;
    private DeviceListAdapter mAdapter;
    private PlantingAddAdapter listFarmAdapter;
    /**
     * LandSn of the selected plot, sent as "plotId" by getList and commitUser; it stays null until
     * getFarm or a plot tap sets it.
     */
    private String id;
    /**
     * Next device page to request: it starts at 1, grows by one after each successful page, and is
     * set back to 1 before any reload from the top.
     */
    private int mIndex = 1;
    /**
     * A page with fewer records than this ends load-more; for example, 7 records on page 2 means
     * page 3 is never asked for.
     */
    private final int PAGE_SIZE = 10;
    /**
     * Numeric id of the selected plot, placed in the unbind URL path by deleteDevice.
     */
    private int landId;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_my_device_manage, null);
    }

    @Override
    protected void onInitView() {
        initFarm();
        initDev();
    }

    @Override
    protected void onInitIntent() {
    }

    private void initFarm() {
        // Sets the colour of the refresh spinner that the swipe gesture shows over the plot list.
        srlLand.setColorSchemeColors(Color.rgb(47, 223, 189));
        srlLand.setOnRefreshListener(this);
        recyclerAddLand.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listFarmAdapter = new PlantingAddAdapter();
        listFarmAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        // A plot tap highlights that row, stores its key and id, and reloads its devices from page
        // 1.
        recyclerAddLand.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                listFarmAdapter.setSelectIndex(position);
                id = listFarmAdapter.getData().get(position).getLandSn();
                landId = listFarmAdapter.getData().get(position).getId();
                // Setting this to 1 makes getList replace the device list instead of appending to
                // the previous plot's devices.
                mIndex = 1;
                getList();
                // Redraws the rows so the highlight moves to the new selection.
                listFarmAdapter.notifyDataSetChanged();
            }
        });
        recyclerAddLand.setAdapter(listFarmAdapter);
    }

    private void initDev() {
        rvDeviceList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new DeviceListAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvDeviceList.setAdapter(mAdapter);
        // Once the list scrolls to its end, the adapter calls onLoadMoreRequested, which fetches
        // page mIndex.
        mAdapter.setOnLoadMoreListener(this, rvDeviceList);
        rvDeviceList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // Buttons inside each device row are told apart by view id: delete asks before unbinding
        // by serial number, and update opens the rename dialog for the record id.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_device_delete://删除
                        askDevice("是否解绑该设备？", mAdapter.getData().get(position).getSnNumber(), mAdapter.getData().get(position).getId());
                        break;
                    case R.id.tv_device_update://更新
                        askUpdate(mAdapter.getData().get(position).getId());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onInitData() {
        // The loading state started by before() is ended by after() in getFarm's callbacks.
        before();
        getFarm();
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }

    /**
     * The OK handler trims the input, so a blank or all-space name shows a toast and leaves the
     * dialog open; any other name is sent by commitUser and the dialog closes.
     */
    private void askUpdate(final int id) {
        new UpdateEditDialog.Builder(this)
                .setCloseButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setOkButton(new UpdateEditDialog.Builder.OnMyClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, EditText editText) {
                        String s = editText.getText().toString().trim();
                        if (!MyTextUtils.isNotNull(s)) {
                            tos("更改名称不能为空");
                            return;
                        }
                        commitUser(id, s);
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    /**
     * The positive button carries the cancel label and only dismisses, while the negative button
     * carries the confirm label and starts the unbind.
     */
    private void askDevice(String msg, final String snNumber, final int recordId) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(msg)
                .setPositiveButton(getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
        builder.setNegativeButton(getString(R.string.make_sure),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // A record without a serial number shows a data error instead of sending
                        // an unbind request.
                        if (snNumber != null) {
                            deleteDevice(snNumber);
                        } else {
                            tos(getString(R.string.data_err));
                        }
                    }
                }).create().show();
    }

    @Override
    public void onRefresh() {
        // Reloads the plots from the top; getFarm then reselects the first plot and reloads its
        // devices.
        mIndex = 1;
        getFarm();
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests page mIndex, which the last successful getList already advanced past the page
        // on screen.
        getList();
    }


    /**
     * Posts the selected plot key and page number, then updates the device list and its load-more
     * state from the reply.
     */
    void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("plotId", id);
        params.put("current", mIndex);
        OkGo.<BaseModel<DeviceAllListModel>>post("http://prod.agri-cloud.example:8081/" + UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_LIST_PLOTID).tag(this).
                upJson(new JSONObject(params)).execute(new MyAGRCallback<BaseModel<DeviceAllListModel>>() {
            @Override
            public void onMyError(Response<BaseModel<DeviceAllListModel>> response) {
                mAdapter.loadMoreFail();
                tos(getString(R.string.nodata));
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseModel<DeviceAllListModel>> response) {
                KLog.e("11" + response.body());
                if (response.body().success) {
                    // Page 1 ends the loading state, turns load-more back on and replaces the
                    // whole list; a null data object clears it.
                    if (mIndex == 1) {
                        after();
                        mAdapter.setEnableLoadMore(true);
                        mAdapter.setNewData(response.body().data == null ? null : response.body().data.getRecords());
                    } else if (response.body().data != null) {
                        mAdapter.addData(response.body().data.getRecords());
                    }
                    // Sets the load-more state: no records or fewer than PAGE_SIZE ends paging,
                    // and a full page of 10 calls loadMoreComplete so the next scroll asks for the
                    // following page.
                    if (response.body().data == null || response.body().data.getRecords().size() <= 0) {
                        mAdapter.loadMoreEnd();
                    } else if (response.body().data.getRecords().size() < PAGE_SIZE) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                    // The counter also advances after the last page, though paging has already
                    // ended by then.
                    mIndex++;
                    mAdapter.notifyDataSetChanged();
                } else {
                    // On a reply without success, an empty list gets a no-data toast, and
                    // otherwise paging is stopped.
                    if (mAdapter.getData().size() == 0) {
                        tos(getString(R.string.nodata));
                    } else {
                        mAdapter.loadMoreEnd(false);
                    }
                    if (mIndex == 1) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.loadMoreEnd(false);
                    }
                }
            }
        });
    }

    /**
     * Renames a device: sends the selected plot key, the device record id, the new name and a
     * hasPlot flag of 1, and reloads page 1 if the reply succeeds.
     */
    void commitUser(int id, String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("plotId", this.id);
        params.put("id", id);
        params.put("name", name);
        params.put("hasPlot", 1);
        OkGo.<BaseModel<String>>post("http://prod.agri-cloud.example:8081/" + UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_UPDATE).tag(this).upJson(new JSONObject(params)).execute(new MyAGRCallback<BaseModel<String>>() {
            @Override
            public void onMyError(Response<BaseModel<String>> response) {
                tos(getString(R.string.edit_loser));
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseModel<String>> response) {
                // Ends the loading state on any reply; a success also shows a toast and reloads
                // the list.
                after();
                KLog.e("11" + response.body());
                if (response.body().success) {
                    tos(getString(R.string.edit_win));
                    mIndex = 1;
                    getList();
                }
            }
        });
    }

    /**
     * Unbinds by URL path alone with no body; landId 12 and serial "A1" append "12/A1" after the
     * action.
     */
    private void deleteDevice(String snNumber) {
        before();
        OkGo.<BaseModel<String>>post(BASE_URL + UrlConstant.ACTION_POST_UNBIND_DEVICE + landId + "/" + snNumber).tag(this)
                .execute(new MyAGRCallback<BaseModel<String>>() {
                    @Override
                    public void onMyError(Response<BaseModel<String>> response) {
                        after();
                        tos("解绑失败");
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // An empty body returns quietly once the loading state has ended.
                        if (response.body() == null) {
                            return;
                        }
                        if (response.body().success) {
                            tos("解绑成功");
                            mIndex = 1;
                            getList();
                        }
                    }
                });
    }


    /**
     * 获取我的农场信息
     */
    private void getFarm() {
        // User type 1 posts farmId and farmLoginUserId to the farmland action, and type 2 posts
        // its user id as "id" to the farmer-land action; any other type posts empty params with no
        // action appended.
        Map<String, Object> params = new HashMap<>();
        String action = "";
        if (getUserType() == 1) {
            params.put("farmId", getFarmId());
            params.put("farmLoginUserId", getUserId_2());
            action = UrlConstant.ACTION_FARMLAND;
        } else if (getUserType() == 2) {
            params.put("id", getUserId_2());
            action = UrlConstant.ACTION_GET_FARMERLAND;
        }
        OkGo.<BaseModel<GhsListModel>>post(BASE_URL + action).tag(this)
                .upJson(new JSONObject(params)).execute(new MyCallback<BaseModel<GhsListModel>>() {
            @Override
            public void onMyError(Response<BaseModel<GhsListModel>> response) {
                // Both callbacks stop the swipe spinner and the loading state, so a failed refresh
                // does not leave them running.
                srlLand.setRefreshing(false);
                after();
                tos(getString(R.string.nodata));
            }

            @Override
            public void onSuccess(Response<BaseModel<GhsListModel>> response) {
                srlLand.setRefreshing(false);
                after();
                KLog.w("11" + response.body());
                if (response.body() == null) {
                    return;
                }
                // This endpoint reports success through errMsg and puts its list in content,
                // unlike the device endpoints, which use the success flag and data.
                if ("success".equals(response.body().errMsg)) {
                    if (response.body().content == null || response.body().content.getData() == null || response.body().content.getData().size() <= 0) {
                        tos(getString(R.string.nodata));
                    } else {
                        listFarmAdapter.setNewData(response.body().content.getData());
                        listFarmAdapter.notifyDataSetChanged();
                        if (response.body().content.getData() == null || response.body().content.getData().size() <= 0) {
                            return;
                        }
                        // Picks the first plot automatically, so after a load the device list
                        // belongs to the highlighted row.
                        id = listFarmAdapter.getData().get(0).getLandSn();
                        landId = listFarmAdapter.getData().get(0).getId();
                        listFarmAdapter.setSelectIndex(0);
                        getList();
                    }

                }
            }
        });
    }


}
