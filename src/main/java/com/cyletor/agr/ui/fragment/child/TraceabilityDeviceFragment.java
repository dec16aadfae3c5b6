/*
 * Lists every device of one greenhouse in a single list with no paging. With a
 * CustomScrollViewPager, the page registers its root view with the pager under index, adds a
 * footer and loads from lazyLoad; without one, it has no footer and loads as soon as onInitData
 * sets the adapter. getList fetches the devices for id, createData flattens the six device groups
 * of the reply into one list, and the adapter draws each device with its online state, a
 * two-column value grid and, for some device types, a mode and state text. After a load the footer
 * is only ever tagged "0", so it shows an end state and its click never fetches again.
 */
package com.cyletor.agr.ui.fragment.child;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.SensorListAdapterValues;
import com.cyletor.agr.base.BaseLazyFragment;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DevicesAllListModel;
import com.cyletor.agr.model.DevicesParticularsModel;
import com.cyletor.agr.view.CustomScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 大棚设备列表
 */
@SuppressLint("ValidFragment")
public class TraceabilityDeviceFragment extends BaseLazyFragment {
    @BindView(R.id.rv_traceability)
    RecyclerView mRecyclerView;
    private Adapter mAdapter;
    View mFooterView;
    LinearLayout footer;
    TextView footerState;
    /**
     * Decides the mode: the footer views exist only when this is non-null, and every use of them
     * below is guarded by that check.
     */
    private CustomScrollViewPager viewPager;
    private String id;
    private String speciesId;
    private int index;

    /**
     * Arguments are kept only in fields; nothing puts them into a Bundle.
     */
    public TraceabilityDeviceFragment(CustomScrollViewPager viewPager, int index, String id, String speciesId) {
        this.id = id;
        this.speciesId = speciesId;
        this.index = index;
        this.viewPager = viewPager;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_intelligent_device, null);
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        if (viewPager != null) {
            // The same index is passed to resetHeight after a successful load.
            viewPager.setObjectForPosition(mRootView, index);
            initHeadView();
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onInitData() {
        // The footer attached here is the one inflated in onInitView, so this relies on onInitView
        // having run earlier.
        mAdapter = new Adapter();
        if (viewPager != null) {
            mAdapter.addFooterView(mFooterView);
        }
        mRecyclerView.setAdapter(mAdapter);
        // Without a pager the list is loaded right here.
        if (viewPager == null) {
            getList();
        }

    }

    private void initHeadView() {
        mFooterView = View.inflate(getActivity(), R.layout.item_footer, null);
        footer = (LinearLayout) mFooterView.findViewById(R.id.footer);
        footerState = (TextView) mFooterView.findViewById(R.id.footerState);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No line of this class sets the tag to "1", so this click does not load again.
                if (footer.getTag().equals("1")) {
                    getList();
                }

            }
        });
    }

    @Override
    protected void lazyLoad() {
        if (isInit) {
            getList();
        }

    }

    @Override
    protected boolean isFirstView() {
        return true;
    }

    /**
     * Sends a GET with the greenhouse id as the ghouseId parameter; the loading dialog shown here
     * is hidden again in both callbacks.
     */
    void getList() {
        EventBus.getDefault().post(new EventCenter.ShowDialog(true));
        Map<String, String> map = new HashMap<>();
        map.put("ghouseId", id);
        OkGo.<BaseModel<DevicesAllListModel>>get("http://api.server.example:8081/" + UrlConstant.ACTION_GETREALTIMEDEVICESOFGH).tag(this).params(map).execute(new MyCallback<BaseModel<DevicesAllListModel>>() {
            @Override
            public void onMyError(Response response) {
                // Only the error path posts AfterSet(0).
                EventBus.getDefault().post(new EventCenter.AfterSet(0));
                tos(getString(R.string.nodata));
                EventBus.getDefault().post(new EventCenter.ShowDialog(false));
                if (viewPager != null) {
                    footer.setVisibility(View.GONE);
                    footer.setTag("0");
                    EventBus.getDefault().post(new EventCenter.ScrollBack(true));
                }
            }

            @Override
            public void onSuccess(
                    Response<BaseModel<DevicesAllListModel>> response) {
                EventBus.getDefault().post(new EventCenter.ShowDialog(false));
                KLog.e("11" + response.body());
                if (response.body().success) {
                    // The rows come from result, not data; a non-null result replaces the whole
                    // list with its flattened devices.
                    if (response.body().result != null) {
                        mAdapter.setNewData(createData(response.body().result));
                        mAdapter.notifyDataSetChanged();
                        if (viewPager != null) {
                            // Called after the new rows are set, with the index registered in
                            // onInitView.
                            viewPager.resetHeight(index);
                            footer.setVisibility(View.VISIBLE);
                            footer.setTag("0");
                            footerState.setText("\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86");
                            EventBus.getDefault().post(new EventCenter.ScrollBack(true));
                        }
                    } else {
                        // With a null result the rows already shown stay; only a toast and, with a
                        // pager, the end footer appear.
                        if (viewPager != null) {
                            footer.setVisibility(View.VISIBLE);
                            footer.setTag("0");
                            footerState.setText("\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86");
                            EventBus.getDefault().post(new EventCenter.ScrollBack(true));
                        }
                        tos(getString(R.string.nodata));
                    }

                } else {
                    // A reply whose success flag is false is handled the same way as a null
                    // result.
                    if (viewPager != null) {
                        footer.setVisibility(View.VISIBLE);
                        footer.setTag("0");
                        footerState.setText("\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86");
                        EventBus.getDefault().post(new EventCenter.ScrollBack(true));
                    }
                    tos(getString(R.string.nodata));
                }
            }
        });
    }

    /**
     * Joins the six groups in a fixed order: sensor devices, NB-IoT, GPRS, smartgate, controller,
     * then ventilation entries; a group whose size is 0 is skipped. Example: 2 sensors, no NB-IoT
     * or GPRS devices and 1 controller give a list of 3 with the sensors first. Null data gives an
     * empty list.
     */
    private List<DevicesParticularsModel> createData(DevicesAllListModel data) {
        List<DevicesParticularsModel> list = new ArrayList<>();
        if (data == null) {
            return list;
        }
        if (data.getReSensorDeviceSize() > 0) {
            list.addAll(data.getReSensorDeviceList());
        }
        if (data.getReNbiotDeviceEntitySize() > 0) {
            list.addAll(data.getReNbiotDeviceEntityList());
        }
        if (data.getReGprsDeviceEntitySize() > 0) {
            list.addAll(data.getReGprsDeviceEntityList());
        }
        if (data.getReSmartgateInfosSize() > 0) {
            list.addAll(data.getReSmartgateInfosList());
        }
        if (data.getReControllerEntitySize() > 0) {
            list.addAll(data.getReControllerEntityList());
        }
        if (data.getReVentilationEntitySize() > 0) {
            list.addAll(data.getReVentilationEntityList());
        }
        return list;
    }


    /**
     * Each device row shows name, update time, serial number and online state; devices that carry
     * values also get a value grid and the title and value line.
     */
    public class Adapter extends BaseQuickAdapter<DevicesParticularsModel, BaseViewHolder> {

        public Adapter() {
            super(R.layout.item_meteorological);
        }

        @Override
        protected void convert(BaseViewHolder helper, DevicesParticularsModel item) {
            // The "" prefix makes a null name show as "null"; time and serial number are set as
            // they are.
            helper.setText(R.id.tv_integrated_device_name, "" + item.getDevName());
            helper.setText(R.id.tv_integrated_device_time, item.getUpdateDt());
            helper.setText(R.id.tv_integrated_device_sn, item.getSn());
            showLineStatus(helper, R.id.tv_integrated_device_status, item);
            // Rows without values get an empty grid and no title and value.
            List<DevicesParticularsModel.dataJsonModel> data = item.getListvalue();
            if (data != null) {
                // A new two-column grid adapter is created on every bind, so a recycled row never
                // shows another device's values.
                RecyclerView rl_values = (RecyclerView) helper.getView(R.id.rl_integrated_device_values);
                rl_values.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                rl_values.setHasFixedSize(true);
                rl_values.setNestedScrollingEnabled(false);
                SensorListAdapterValues valuesAdapter = new SensorListAdapterValues();
                rl_values.setAdapter(valuesAdapter);
                valuesAdapter.setNewData(data);
                valuesAdapter.notifyDataSetChanged();
                helper.setGone(R.id.layout_integrated_device, true);
                // Blank title and value are set before the type checks, so the early returns below
                // leave both blank rather than showing a previous row's text.
                helper.setText(R.id.tv_integrated_device_title, " ");
                String value;
                helper.setText(R.id.tv_integrated_device_value, " ");
                // Only smartgate, cameraip, erelay2 and erelay set a value. Other types, and relay
                // statuses outside 0, 1 and 2, return early and leave the value text blank.
                if ("smartgate".equals(item.getDevType())) {
                    helper.setText(R.id.tv_integrated_device_title, "");
                    value = "\u7f51\u5173";
                } else if ("cameraip".equals(item.getDevType())) {
                    helper.setText(R.id.tv_integrated_device_title, "");
                    value = "\u6444\u50cf\u5934";
                } else if ("erelay2".equals(item.getDevType())) {
                    // The title prefix depends on switchs: "11" or an empty string picks the first
                    // text, and any other value, null included, picks the second.
                    helper.setText(R.id.tv_integrated_device_title, ("11".equals(item.getSwitchs()) || "".equals(item.getSwitchs())) ? "\u624b\u63a7/" : " \u81ea\u52a8/");
                    // erelay2 maps status "1", "0" and "2" to three different texts.
                    if ("1".equals(item.getStatus())) {
                        value = "\u4e0b\u884c";
                    } else if ("0".equals(item.getStatus())) {
                        value = ("\u4e0a\u884c");
                    } else if ("2".equals(item.getStatus())) {
                        value = ("\u505c\u6b62");
                    } else {
                        return;
                    }
                } else if ("erelay".equals(item.getDevType())) {
                    helper.setText(R.id.tv_integrated_device_title, ("11".equals(item.getSwitchs()) || "".equals(item.getSwitchs())) ? "\u624b\u63a7/" : " \u81ea\u52a8/");
                    if ("0".equals(item.getStatus())) {
                        // For erelay, the extended type "erelay-aio" swaps in other texts for
                        // status "0" and "1"; status "2" uses the same text as erelay2's "2".
                        if ("erelay-aio".equals(item.getDevExtendType())) {
                            value = ("\u6ef4\u704c");
                        } else {
                            value = ("\u5173\u95ed");
                        }
                    } else if ("1".equals(item.getStatus())) {
                        if ("erelay-aio".equals(item.getDevExtendType())) {
                            value = ("\u96fe\u5316");
                        } else {
                            value = "\u5f00\u542f";
                        }
                    } else if ("2".equals(item.getStatus())) {
                        value = "\u505c\u6b62";
                    } else {
                        return;
                    }
                } else {
                    return;
                }
                helper.setText(R.id.tv_integrated_device_value, value);
            } else {
                ((RecyclerView) helper.getView(R.id.rl_integrated_device_values)).setAdapter(null);
                helper.setGone(R.id.layout_integrated_device, false);
            }
        }

        /**
         * null, empty, "offline", "undefined" and "default" count as offline and get one text in
         * red; any other value, such as "online", gets the other text in head_text_color.
         */
        private void showLineStatus(BaseViewHolder help, int text, DevicesParticularsModel item) {
            String lineStatus = item.getOnlineState();
            int color = 0;
            if (lineStatus == null || "".equals(lineStatus) || "offline".equals(lineStatus) || "undefined".equals(lineStatus) || "default".equals(lineStatus)) {
                help.setText(text, "\u79bb\u7ebf");
                color = Color.RED;
            } else {
                help.setText(text, "\u5728\u7ebf");
                color = mContext.getResources().getColor(R.color.head_text_color);
            }
            help.setTextColor(text, color);
        }

        /**
         * NB-IoT 传感器温湿度背景色
         */
        private void showNBIotStatus(BaseViewHolder help, int tv1, int tv2, DevicesParticularsModel item) {
            // Only msgcontent decides: if it contains the first marker tv1 gets #ff6600, else if
            // it contains the second #00ccff, else white; tv2 follows the same rule with its own
            // pair of markers. A null msgcontent leaves both backgrounds as they were.
            if (item.getMsgcontent() != null) {
                if (item.getMsgcontent().indexOf("\u9ad8\u6e29") >= 0) {
                    help.setBackgroundColor(tv1, Color.parseColor("#ff6600"));
                } else if (item.getMsgcontent().indexOf("\u4f4e\u6e29") >= 0) {
                    help.setBackgroundColor(tv1, Color.parseColor("#00ccff"));
                } else {
                    help.setBackgroundColor(tv1, Color.WHITE);
                }
                if (item.getMsgcontent().indexOf("\u9ad8\u6e7f") >= 0) {
                    help.setBackgroundColor(tv2, Color.parseColor("#ff6600"));
                } else if (item.getMsgcontent().indexOf("\u4f4e\u6e7f") >= 0) {
                    help.setBackgroundColor(tv2, Color.parseColor("#00ccff"));
                } else {
                    help.setBackgroundColor(tv2, Color.WHITE);
                }
            }
        }
    }

}
