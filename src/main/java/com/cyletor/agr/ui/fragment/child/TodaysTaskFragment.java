/*
 * Shows one list of farming tasks, fetched by a POST request whose endpoint and parameters depend
 * on getUserModel and getUserType. The list reloads on pull-to-refresh and whenever a
 * FarmingRecordStateChange or AddFarmingPlanChange event arrives on the main thread. After each
 * successful load it posts a FarmCount event with the size of the displayed list. It registers
 * with EventBus in onInitIntent and unregisters in onDestroy. When getUserModel() is 0, tapping a
 * row's child view opens AddFarmingPlanActivity with that item.
 */
package com.cyletor.agr.ui.fragment.child;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.TodaysTaskAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DayFarmingModel;
import com.cyletor.agr.model.FarmListModel;
import com.cyletor.agr.ui.activity.AddFarmingPlanActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class TodaysTaskFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private TodaysTaskAdapter mAdapter;
    @BindView(R.id.rl_todays_task_finished)
    RecyclerView rlTodaysTaskFinished;
    @BindView(R.id.todays_task_replye)
    SwipeRefreshLayout Replye;
    private String id;
    private boolean isPermission;
    public static TodaysTaskFragment newInstance(String id, boolean isPermission) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putBoolean("isPermission", isPermission);
        TodaysTaskFragment fragment = new TodaysTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_todays_task, null);
    }

    @Override
    protected void onInitIntent() {
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        id = getArguments().getString("id");
        isPermission = getArguments().getBoolean("isPermission");
        // The SwipeRefreshLayout is set up here, so the bound views must already exist when
        // onInitIntent runs.
        Replye.setColorSchemeColors(Color.rgb(47, 223, 189));
        Replye.setOnRefreshListener(this);
        // EventBus throws if the same subscriber is registered twice, so this must run once per
        // instance; it is balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onInitView() {
        rlTodaysTaskFinished.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new TodaysTaskAdapter();
        //点击了item
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // For any other user model the tap does nothing.
                if (getUserModel() == 0) {
                    Intent intent = new Intent(getActivity(), AddFarmingPlanActivity.class);
                    // The item is cast to Parcelable for the extra, so the adapter's item type
                    // must implement it or the cast throws ClassCastException.
                    intent.putExtra("plan_history", (Parcelable) mAdapter.getData().get(position));
                    forward2(intent);
                }
            }
        });
        rlTodaysTaskFinished.setAdapter(mAdapter);
    }

    @Override
    protected void onInitData() {
        getList();
    }

    @Override
    public void onRefresh() {
        getList();
    }

    /**
     * 农事任务执行状态变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void farmingRecordStateChange(EventCenter.FarmingRecordStateChange farmingRecordStateChange) {
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void devicePush(EventCenter.devicePush devicePush) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addFarmingPlanChange(EventCenter.AddFarmingPlanChange farmingRecordStateChange) {
        onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getList() {
        // Used only when getUserModel() is not 0; both branches below replace it.
        String action = UrlConstant.ACTION_MYFARMING;
        Map<String, Object> params = new HashMap<>();
        String key;
        Integer value;
        // key and value are reused for two pairs: with user model 0 and type 1 the body is
        // farmLoginUserId=userId and farmId=farmId; with another type it is farmUserId and farmId;
        // for any other model it is id=userId alone.
        if (getUserModel() == 0) {
            if (getUserType().intValue() == 1) {
                action = UrlConstant.ACTION_GETFARMERFARMINGPLANTLIST;
                key = "farmLoginUserId";
            } else {
                action = UrlConstant.ACTION_GETFARMINGPLANTLIST;
                key = "farmUserId";
            }
            value = getUserId();
            // Stores the first pair now, because key and value are overwritten with the farmId
            // pair just below.
            params.put(key, value);
            key = "farmId";
            value = getFarmId();
        } else {
            key = "id";
            value = getUserId();
        }
        params.put(key, value);
        KLog.e(params.toString());
        OkGo.<BaseModel<FarmListModel>>post(BaseActivity.BASE_URL + action)
                .tag(this).upJson(new JSONObject(params)).execute(new MyCallback<BaseModel<FarmListModel>>() {
            @Override
            public void onMyError(Response response) {
                // Only the spinner stops; the list keeps its previous contents.
                Replye.setRefreshing(false);
            }

            @Override
            public void onSuccess(Response<BaseModel<FarmListModel>> response) {
                KLog.w("11" + response.body());
                Replye.setRefreshing(false);
                // Success is decided by errMsg equal to "success"; otherwise the server's message
                // is shown in a toast.
                if ("success".equals(response.body().errMsg)) {
                    List<DayFarmingModel> list1 = response.body().content.getYwcList();
                    List<DayFarmingModel> list2 = response.body().content.getWwcList();
                    // Only the first list from the content is shown, and it replaces the adapter
                    // data on every load.
                    mAdapter.setNewData(list1);
                    mAdapter.notifyDataSetChanged();
                    if (list1 != null && list1.size() >= 0) {
                        // The count event carries the size of the list just shown, or 0 when that
                        // list is null.
                        EventBus.getDefault().post(new EventCenter.FarmCount(list1.size()));
                    } else {
                        EventBus.getDefault().post(new EventCenter.FarmCount(0));
                    }
                } else {
                    tos(response.body().message);
                }
            }
        });
    }
}
