/*
 * Shows a paged, pull-to-refresh list of the devices on the plot whose id arrives in the intent,
 * and lets the user rename or unbind each entry. onInitData calls before() and then getList, which
 * posts the plot id and the page number mIndex. Its callback either replaces the list (page 1) or
 * appends to it (later pages), then advances mIndex. A swipe refresh resets mIndex to 1, and
 * scrolling to the end asks for the page in mIndex. The item buttons open dialogs whose
 * confirmations call commitUser or deleteDevice; on success both reset mIndex and reload page 1,
 * and an unbind also posts an EventBus event.
 */
package com.cyletor.agr.ui.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.DeviceListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyAGRCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DeviceAllListModel;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.CustomDialog;
import com.cyletor.agr.view.UpdateEditDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MyDeviceActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * A page with fewer records than this, or with none, is taken as the last page and ends
     * load-more.
     */
    private final int PAGE_SIZE = 10;
    /**
     * One-based page number sent as "current". It goes up by one after each successful page and is
     * set back to 1 by refresh, rename and unbind.
     */
    private int mIndex = 1;
    private DeviceListAdapter mAdapter;

    @BindView(R.id.rv_my_device)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_title_bar_center)
    TextView mTvTitle;
    @BindView(R.id.tv_title_bar_right)
    TextView mTvAdd;
    /**
     * Plot id from the "ghouseId" extra, sent as plotId by getList and commitUser; the id
     * parameters of askUpdate and commitUser hide this field.
     */
    private String id;
    private String ghouseName;
    private boolean isOwner;
    /**
     * Set to -1 when the extra is absent; deleteDevice puts it into the unbind URL path.
     */
    private int landId;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_my_device, null);
    }

    @Override
    protected void onInitIntent() {
        id = getIntent().getStringExtra("ghouseId");
        ghouseName = getIntent().getStringExtra("ghouseName");
        landId = getIntent().getIntExtra("landId", -1);
    }

    @Override
    protected void onInitView() {
        mTvTitle.setText(getString(R.string.greenhouse_device));

        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeRefreshLayout.setOnRefreshListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));

        //启动动画
        mAdapter = new DeviceListAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Binding to the RecyclerView makes the adapter call onLoadMoreRequested when the user
        // scrolls to the end of the list.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);

        // The position is looked up in the adapter's current data, so it must index the list as it
        // is shown.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_device_delete:
                        // The unbind sends the record's serial number as the code and passes its
                        // first device id on for the event posted after success.
                        askDevice("是否解绑该设备？",
                                mAdapter.getData().get(position).getSnNumber(),
                                mAdapter.getData().get(position).getFirstTheDeviceId());
                        break;
                    case R.id.tv_device_update:
                        // A rename sends the record's own integer id, not the plot id.
                        askUpdate(mAdapter.getData().get(position).getId());
                        break;
                }
            }
        });


    }

    @Override
    protected void onInitData() {
        // before() is matched by after() in the page-1 branch of getList's callbacks.
        before();
        getList();
    }

    /**
     * The entered name is trimmed. If it is empty, a toast is shown and the dialog stays open;
     * otherwise commitUser runs and the dialog closes.
     */
    private void askUpdate(final int id) {
        new UpdateEditDialog.Builder(this)
                .setCloseButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int which) {
                        di.dismiss();
                    }
                })
                .setOkButton(new UpdateEditDialog.Builder.OnMyClickListener() {
                    @Override
                    public void onClick(DialogInterface di, EditText editText) {
                        String name = editText.getText().toString().trim();
                        if (!MyTextUtils.isNotNull(name)) {
                            tos("更改名称不能为空");
                        } else {
                            commitUser(id, name);
                            di.dismiss();
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * The positive button carries the cancel label and only dismisses. The negative button carries
     * the confirm label and starts the unbind, or shows a data-error toast when the serial number
     * is null.
     */
    private void askDevice(String message, final String id, final int firstId) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(message).setPositiveButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setNegativeButton(getString(R.string.make_sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (id != null) {
                    deleteDevice(id, firstId);
                } else {
                    tos(getString(R.string.data_err));
                }


            }
        }).create().show();
    }

    /**
     * Only the left title bar view is wired here, and it calls back().
     */
    @OnClick({R.id.tv_title_bar_left})
    void clickView(View view) {
        switch (view.getId()) {
            case R.id.tv_title_bar_left:
                back();
                break;
        }
    }

    /**
     * Posts {"plotId": id, "current": mIndex} as JSON, tagged with this activity. First load,
     * refresh and load-more all use this one method, and mIndex decides which branch the callback
     * takes.
     */
    void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("plotId", id);
        map.put("current", mIndex);
        OkGo.<BaseModel<DeviceAllListModel>>post("http://prod.devicehub.example:8081/" + UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_LIST_PLOTID)
                .tag(this).upJson(new JSONObject(map))
                .execute(new MyAGRCallback<BaseModel<DeviceAllListModel>>() {


                    @Override
                    public void onSuccess(Response<BaseModel<DeviceAllListModel>> response) {
                        KLog.e("11" + response.body());
                        // Page 1 replaces the data and stops the refresh spinner; later pages
                        // append and turn swipe refresh back on. Both branches then advance
                        // mIndex. For example, after a first page of 10 records mIndex is 2, so
                        // the next scroll asks for page 2.
                        if (response.body().success) {
                            if (mIndex == 1) {
                                after();
                                mAdapter.setEnableLoadMore(true);
                                swipeRefreshLayout.setRefreshing(false);
                                mAdapter.setNewData(response.body().data == null ? null : response.body().data.getRecords());
                            } else {
                                swipeRefreshLayout.setEnabled(true);
                                if (response.body().data != null) {
                                    mAdapter.addData(response.body().data.getRecords());
                                }
                            }

                            // A full page of 10 or more records keeps load-more open. Null data or
                            // 0 to 9 records marks the end, so scrolling sends no further request.
                            if (response.body().data != null && response.body().data.getRecords().size() > 0 && response.body().data.getRecords().size() >= PAGE_SIZE) {
                                mAdapter.loadMoreComplete();
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                            mIndex++;
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // When the server reports failure, a toast is shown if the list is
                            // empty; otherwise load-more is ended. mIndex is not advanced.
                            if (mAdapter.getData().size() == 0) {
                                tos(getString(R.string.nodata));
                            } else {
                                mAdapter.loadMoreEnd(false);
                            }
                            if (mIndex == 1) {
                                swipeRefreshLayout.setRefreshing(false);
                                mAdapter.setEnableLoadMore(true);
                            } else {
                                mAdapter.loadMoreEnd(false);
                                swipeRefreshLayout.setEnabled(true);
                            }
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        // On a request error, page 1 calls after() and stops the spinner, and
                        // later pages mark load-more as failed. mIndex is unchanged, so the next
                        // attempt asks for the same page.
                        if (mIndex == 1) {
                            after();
                            swipeRefreshLayout.setRefreshing(false);
                        } else {
                            mAdapter.loadMoreFail();
                            swipeRefreshLayout.setEnabled(true);
                        }
                        tos(getString(R.string.nodata));
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Resetting mIndex before getList makes the callback take the replace branch.
        mIndex = 1;
        getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses mIndex as the last successful page left it.
        getList();
    }

    /**
     * Posts the plot id, the item id, the new name and hasPlot 1. On success the list reloads from
     * page 1 so the new name shows. A failure only shows a toast.
     */
    void commitUser(int id, String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("plotId", this.id);
        map.put("id", id);
        map.put("name", name);
        map.put("hasPlot", 1);
        OkGo.<BaseModel<String>>post("http://prod.devicehub.example:8081/" + UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_UPDATE)
                .tag(this).upJson(new JSONObject(map))
                .execute(new MyAGRCallback<BaseModel<String>>() {


                    @Override
                    public void onSuccess(Response<BaseModel<String>> response) {
                        // after() runs whether or not the server reports success.
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            tos(getString(R.string.edit_win));
                            mIndex = 1;
                            getList();
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        tos(getString(R.string.edit_loser));
                    }
                });
    }

    /**
     * Posts with no body to base + action + landId + "/" + code; for example, landId 5 and code
     * "A1" give a path ending in "5/A1". On success it shows a toast, reloads page 1 and posts
     * devicePush carrying firstId.
     */
    private void deleteDevice(String code, final int firstId) {
        before();
        OkGo.<BaseModel<String>>post(BASE_URL + UrlConstant.ACTION_POST_UNBIND_DEVICE + landId + "/" + code)
                .tag(this).execute(new MyAGRCallback<BaseModel<String>>() {

            @Override
            public void onSuccess(Response<BaseModel<String>> response) {
                after();
                KLog.e("11" + response.body());
                if (response.body().success) {
                    tos("解绑成功");
                    mIndex = 1;
                    getList();
                    EventBus.getDefault().post(new EventCenter.devicePush(firstId));

                }
            }

            @Override
            public void onMyError(Response response) {
                after();
                tos("解绑失败");
            }
        });
    }
}
