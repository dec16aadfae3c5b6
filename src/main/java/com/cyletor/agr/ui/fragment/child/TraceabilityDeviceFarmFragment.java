/*
 * Shows one plot's devices as a list that loads one page at a time. lazyLoad resets the page
 * counter mIndex to 1 and calls getList, which posts the plot key and page number as JSON. A
 * successful reply replaces the rows for page 1 or appends them for later pages, then advances
 * mIndex. A footer below the list acts as the load-more control: its tag is "1" while a full page
 * suggests more rows and "0" otherwise, and a click only requests the next page when the tag is
 * "1". Requests to show the loading dialog and to scroll back go out as EventBus events.
 */
package com.cyletor.agr.ui.fragment.child;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.graphics.Color;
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
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseLazyFragment;
import com.cyletor.agr.http.MyAGRCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DeviceAllListModel;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 大田设备列表
 */
@SuppressLint("ValidFragment")
public class TraceabilityDeviceFarmFragment extends BaseLazyFragment {
    @BindView(R.id.rv_traceability)
    RecyclerView mRecyclerView;
    private Adapter mAdapter;
    View mFooterView;
    LinearLayout footer;
    TextView footerState;
    /**
     * A reply with at least this many records means another page may follow; fewer records mark
     * the end.
     */
    private final int PAGE_SIZE = 10;
    /**
     * Page number sent as "current"; it starts at 1 and only moves forward after a successful
     * reply.
     */
    private int mIndex = 1;
    private int id;
    private int index;
    /**
     * Sent as the plotId of every request.
     */
    private String landSn;

    public TraceabilityDeviceFarmFragment() {
    }

    /**
     * Arguments arrive through the constructor, which is why the class suppresses the
     * ValidFragment lint check. It also keeps them in a Bundle for a page that the system recreates.
     */
    public TraceabilityDeviceFarmFragment(int index, int id, String landSn) {
        this.index = index;
        this.id = id;
        this.landSn = landSn;
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putString("landSn", landSn);
        setArguments(args);
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_intelligent_device, null);
    }

    @Override
    protected void onInitIntent() {
        // 系统重建的页面只有参数还在
        id = getArguments().getInt("id");
        landSn = getArguments().getString("landSn");
    }

    @Override
    protected void onInitView() {
        // initHeadView inflates the footer view that addFooterView attaches below, so it has to
        // run first or a null footer would be added.
        initHeadView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new Adapter();
        mAdapter.addFooterView(mFooterView);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Builds the list's footer, not a header, and wires its click to fetch the next page.
     */
    private void initHeadView() {
        mFooterView = View.inflate(getActivity(), R.layout.item_footer, null);
        footer = (LinearLayout) mFooterView.findViewById(R.id.footer);
        footerState = (TextView) mFooterView.findViewById(R.id.footerState);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is "1" only after a successful reply that filled a whole page, so clicks
                // on an end footer or an error footer do nothing.
                if (footer.getTag().equals("1")) {
                    getList();
                }

            }
        });
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void lazyLoad() {
        if (isInit) {
            // Restarting at page 1 makes the next reply replace the rows rather than append to
            // them.
            mIndex = 1;
            getList();
        }

    }

    @Override
    protected boolean isFirstView() {
        return true;
    }

    /**
     * Requests page mIndex for landSn. The dialog shown here is hidden again in both callbacks,
     * and tag(this) ties the call to this fragment so OkGo can cancel it by that tag.
     */
    void getList() {
        EventBus.getDefault().post(new EventCenter.ShowDialog(true));
        Map<String, Object> map = new HashMap<>();
        map.put("plotId", landSn);
        map.put("current", mIndex);
        OkGo.<BaseModel<DeviceAllListModel>>post("http://api.server.example:8081/" + UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_LIST_PLOTID).tag(this).upJson(new JSONObject(map)).execute(new MyAGRCallback<BaseModel<DeviceAllListModel>>() {

            @Override
            public void onMyError(Response response) {
                // After a failed call the footer is hidden and tagged "0", and mIndex stays where
                // it was.
                tos(getString(R.string.nodata));
                footer.setVisibility(View.GONE);
                footer.setTag("0");
                EventBus.getDefault().post(new EventCenter.ShowDialog(false));
                // Scroll-back is requested only for the first page, so loading more pages keeps
                // the current position.
                if (mIndex == 1) {
                    EventBus.getDefault().post(new EventCenter.ScrollBack(true));
                }
            }

            @Override
            public void onSuccess(
                    Response<BaseModel<DeviceAllListModel>> response) {
                EventBus.getDefault().post(new EventCenter.ShowDialog(false));
                if (response.body().success) {
                    // Page 1 replaces the whole list; later pages are appended, and a later page
                    // with null data leaves the rows unchanged.
                    if (mIndex == 1) {
                        mAdapter.getData().clear();
                        mAdapter.setNewData(response.body().data != null ? response.body().data.getRecords() : null);
                    } else if (response.body().data != null) {
                        mAdapter.addData(response.body().data.getRecords());
                    }
                    // Example: a page of 10 records tags the footer "1", so the next click asks
                    // for the following page; 7 records, or null data, tag it "0" and show the end
                    // text.
                    if (response.body().data != null && response.body().data.getRecords().size() > 0 && response.body().data.getRecords().size() >= PAGE_SIZE) {
                        footer.setVisibility(View.VISIBLE);
                        footer.setTag("1");
                        footerState.setText("\u70b9\u51fb\u52a0\u8f7d\u66f4\u591a\u6570\u636e");
                    } else {
                        footer.setVisibility(View.VISIBLE);
                        footer.setTag("0");
                        footerState.setText("\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86");
                    }
                    mAdapter.notifyDataSetChanged();
                    if (mIndex == 1) {
                        EventBus.getDefault().post(new EventCenter.ScrollBack(true));
                    }
                    // Example: after page 1 succeeds mIndex becomes 2, so the next footer click
                    // posts current 2.
                    mIndex = mIndex + 1;
                } else {
                    // When the server reports failure, an empty list gets a toast and a hidden
                    // footer, while rows already shown stay with an end footer; mIndex is not
                    // advanced.
                    if (mAdapter.getData().size() == 0) {
                        tos(getString(R.string.nodata));
                        footer.setVisibility(View.GONE);
                        footer.setTag("0");
                    } else {
                        footer.setVisibility(View.VISIBLE);
                        footer.setTag("0");
                        footerState.setText("\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86");
                    }
                    if (mIndex == 1) {
                        EventBus.getDefault().post(new EventCenter.ScrollBack(true));
                    }
                }
            }
        });
    }


    /**
     * Draws one row per record with name, serial number and online state; the delete and update
     * controls of the row layout are hidden in this list.
     */
    public class Adapter extends BaseQuickAdapter<DeviceAllListModel.RecordsBean, BaseViewHolder> {

        public Adapter() {
            super(R.layout.item_device_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, DeviceAllListModel.RecordsBean item) {
            if (item == null) return;
            // Concatenating with "" makes a null name or serial number show as the text "null"
            // instead of failing.
            helper.setText(R.id.tv_device_name, "" + item.getName());
            helper.setText(R.id.tv_device_number, "" + item.getSnNumber());
            helper.setVisible(R.id.tv_device_delete, false);
            helper.setVisible(R.id.tv_device_update, false);
            showLineStatus(helper, R.id.img_device_status, R.id.tv_device_status, item);
        }

        /**
         * onlineState 1 shows the offline text in red with the offline icon, and 0 shows the
         * online text with the online icon; any other value sets nothing, so a recycled row keeps
         * what it showed before.
         */
        private void showLineStatus(BaseViewHolder helper, int imgId, int txId, DeviceAllListModel.RecordsBean item) {
            int status = item.getOnlineState();
            if (status == 1) {
                helper.setText(txId, mContext.getString(R.string.offline));
                helper.setTextColor(txId, Color.RED);
                helper.setImageResource(imgId, R.drawable.device_offline);
            } else if (status == 0) {
                helper.setText(txId, mContext.getString(R.string.online));
                helper.setImageResource(imgId, R.drawable.device_online);
                helper.setTextColor(txId, mContext.getResources().getColor(R.color.base_text_primary));
            }
        }
    }
}
