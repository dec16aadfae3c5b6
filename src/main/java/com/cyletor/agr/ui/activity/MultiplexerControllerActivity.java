/*
 * Shows the switch channels of one multiplexer device and lets the user turn one channel, or all
 * of them, on or off. getData fetches the device's channel list into the adapter, and setStatus
 * then sets the enabled state of the open-all and close-all buttons. Every command goes through
 * SetAct as a JSON body with a count "clcn" and an array "clst" of {act, sid} entries. EventBus
 * pushes update channel states in place. sn must be read in onInitIntent before getData, SetAct or
 * servicePush run, because all three use it.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.ItemControllerMultiplexerAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyAGRCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DeviceModel;
import com.cyletor.agr.model.DevicesParticularsModel;
import com.cyletor.agr.model.MqttMessageModel;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.view.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class MultiplexerControllerActivity extends BaseActivity {

    @BindView(R.id.img_multiplexer)
    ImageView imgMultiplexer;
    @BindView(R.id.tv_multiplexer_close)
    TextView tvMultiplexerClose;
    @BindView(R.id.tv_multiplexer_open)
    TextView tvMultiplexerOpen;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    /**
     * Device key from the "sn" intent extra; it is appended to both request URLs and compared with
     * the push field ie.
     */
    private String sn;
    /**
     * Title text, from the "name" intent extra.
     */
    private String name;
    @BindView(R.id.rl_multiplexer)
    RecyclerView mRecyclerView;
    /**
     * Holds the channel rows; servicePush matches pushed channels to these rows by list position,
     * so row order must follow the server's clst order.
     */
    private ItemControllerMultiplexerAdapter mAdapter;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_multiplexer_controller, null);
    }

    @Override
    protected void onInitIntent() {
        sn = getIntent().getStringExtra("sn");
        name = getIntent().getStringExtra("name");
        // Registration here is paired with unregister in onDestroy; without it servicePush never
        // receives events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText(name);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new ItemControllerMultiplexerAdapter();
        // Only the status switch child is handled; clicks on other child views of a row do
        // nothing.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rtmsw_controller_multiplexer_status:
                        // The clicked switch view is passed on so actDialog can change its
                        // drawable once the user confirms.
                        TextView textView=(TextView)view;
                        DeviceModel.DataBeanX.ExtBean.DataBean.ClstBean item = mAdapter.getItem(position);
                        if (item != null) {
                            Map<String, Object> params = new HashMap<>();
                            Map<String, Object> childParams = new HashMap<>();
                            List<Map<String, Object>> lists = new ArrayList<>();
                            // A row with sst 0 gets act 1 and a row with sst 1 gets act 0; any
                            // other sst shows no dialog. Example: sid 3 with sst 0 gives
                            // {"clcn":1,"clst":[{"act":1,"sid":3}]}.
                            if (item.getSst() == 0) {
                                childParams.put("act", 1);
                                childParams.put("sid", item.getSid());
                                lists.add(childParams);
                                // clcn is the size of clst, so it is always 1 for a single-row
                                // toggle.
                                params.put("clcn", lists.size());
                                params.put("clst", new JSONArray(lists));
                                actDialog("是否开启" + item.getUdid() + "?",params,textView);

                            } else if (item.getSst() == 1) {
                                childParams.put("act", 0);
                                childParams.put("sid", item.getSid());
                                lists.add(childParams);
                                params.put("clcn", lists.size());
                                params.put("clst", new JSONArray(lists));
                                actDialog("是否关闭 " + item.getUdid() + " ?",params,textView);

                            }

                        }
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onInitData() {
        // before() is paired with after(), which both getData callbacks call.
        before();
        getData();

    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }

    /**
     * Builds one entry per adapter row, all with the same act. The pressed button is greyed, made
     * unclickable and given a sending label, and the other button is re-enabled. The request then
     * goes out with status 1 for open and 0 for close, so a successful reply relabels the pressed
     * button.
     */
    @OnClick({R.id.tv_multiplexer_open, R.id.tv_multiplexer_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_multiplexer_open:
                Map<String, Object> params = new HashMap<>();
                List<Map<String,Object>> lists = new ArrayList<>();
                // With an empty adapter the loop adds nothing, so the request still goes out with
                // clcn 0 and an empty clst.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    Map<String, Object> childParams = new HashMap<>();
                    childParams.put("act", 1);
                    childParams.put("sid", mAdapter.getData().get(i).getSid());
                    lists.add(childParams);
                }
                params.put("clcn", lists.size());
                params.put("clst", new JSONArray(lists));
                tvMultiplexerOpen.setText("发送全开");
                tvMultiplexerOpen.setClickable(false);
                tvMultiplexerOpen.setTextColor(getResources().getColor(R.color.base_text99));
                tvMultiplexerOpen.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.selected_open), null, null);
                tvMultiplexerClose.setText("全关");
                tvMultiplexerClose.setClickable(true);
                tvMultiplexerClose.setTextColor(getResources().getColor(R.color.text_primary));
                tvMultiplexerClose.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.close), null, null);
                // Status 1 tells SetAct to relabel the open button on success.
                SetAct(params, 1);
                break;
            case R.id.tv_multiplexer_close:
                Map<String, Object> closeParams = new HashMap<>();
                List<Map<String,Object>> closeLists = new ArrayList<>();
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    Map<String, Object> childParams = new HashMap<>();
                    childParams.put("act", 0);
                    childParams.put("sid", mAdapter.getData().get(i).getSid());
                    closeLists.add(childParams);
                }
                closeParams.put("clcn", closeLists.size());
                closeParams.put("clst", new JSONArray(closeLists));
                tvMultiplexerClose.setText("发送全关");
                tvMultiplexerClose.setClickable(false);
                tvMultiplexerClose.setTextColor(getResources().getColor(R.color.base_text99));
                tvMultiplexerClose.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.selected_close), null, null);
                tvMultiplexerOpen.setText("全开");
                tvMultiplexerOpen.setClickable(true);
                tvMultiplexerOpen.setTextColor(getResources().getColor(R.color.text_primary));
                tvMultiplexerOpen.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.open), null, null);
                // Status 0 tells SetAct to relabel the close button on success.
                SetAct(closeParams, 0);
                break;
        }
    }


    /**
     * Runs on the main thread, so it can update the adapter and buttons directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void servicePush(EventCenter.servicePush servicePush) {
        // Only pushes whose num DeviceType classes as a lamp are handled; each nested level is
        // null-checked before it is used.
        if (DeviceType.isLamp(servicePush.getNum())) {
            MqttMessageModel obj = servicePush.getObj();
            if (obj != null) {
                MqttMessageModel.ExtBean ext = obj.getExt();
                if (ext != null) {
                    MqttMessageModel.ExtBean.DataBean dataBean = ext.getData();
                    if (dataBean != null) {
                        // Acts only on type 1 pushes with optr "cmpl" whose ie equals this
                        // screen's sn. sn must be non-null here.
                        if (dataBean.getType() == 1 && "cmpl".equals(dataBean.getOptr())) {
                            if (sn.equals(ext.getIe())) {
                                List<MqttMessageModel.ExtBean.DataBean.ClstBean> clst = dataBean.getClst();
                                List<DeviceModel.DataBeanX.ExtBean.DataBean.ClstBean> list = mAdapter.getData();
                                // Rows are paired with pushed channels by index, so the lists must
                                // have the same length. A row changes only when its sid matches
                                // and its sst differs, so only changed rows are redrawn. Example:
                                // rows [sid1 sst0, sid2 sst0] and push [sid1 sst1, sid2 sst0]
                                // update and notify row 0 only.
                                if (clst != null && clst.size() > 0 &&
                                        list != null && list.size() == clst.size()) {
                                    for (int i = 0; i < clst.size(); i++) {
                                        DeviceModel.DataBeanX.ExtBean.DataBean.ClstBean clstBean = list.get(i);
                                        if (clstBean != null
                                                && clstBean.getSid() == clst.get(i).getSid()
                                                && clstBean.getSst() != clst.get(i).getSst()) {
                                            clstBean.setSst(clst.get(i).getSst());
                                            mAdapter.notifyItemChanged(i);
                                        }
                                    }
                                    // isSame ends true only if every sst equals the first one; a
                                    // single channel gives true. Example: [1,1,1] leads to
                                    // setStatus(1, true), while [1,0] leads to setStatus(1,
                                    // false).
                                    boolean isSame = false;
                                    for (int i = 0; i < clst.size(); i++) {
                                        if (clst.get(0).getSst() != clst.get(i).getSst()) {
                                            isSame = false;
                                            break;
                                        } else {
                                            isSame = true;
                                        }
                                    }

                                    setStatus(clst.get(0).getSst(), isSame);
                                }
                            }
                        }
                    }
                }
            }

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops pushes from reaching an activity whose views are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posts an empty JSON object to the device-data URL with sn appended; the request is tagged
     * with this activity.
     */
    private void getData() {
        Map<String, Object> params = new HashMap<>();
        PostRequest<BaseModel<DeviceModel>> postRequest = OkGo.<BaseModel<DeviceModel>>post("http://api.server.example:8081/" + UrlConstant.ACTION_BASIC_POST_DEVICE_DATA + sn);
        postRequest.tag(this)
            .upJson(new JSONObject(params))
            .execute(new MyAGRCallback<BaseModel<DeviceModel>>() {
                @Override
                public void onSuccess(Response<BaseModel<DeviceModel>> response) {
                    after();
                    KLog.e("11" + String.valueOf(response.body()));
                    // Needs a body with the success flag set and non-null data; a null at any
                    // nested level, or an empty clst, leaves the adapter and buttons as they were.
                    if (response.body() != null && response.body().success && response.body().data != null) {
                        after();
                        DeviceModel deviceModel = response.body().data;
                        if (deviceModel != null) {
                            DeviceModel.DataBeanX dataBase = deviceModel.getData();
                            if (dataBase != null) {
                                DeviceModel.DataBeanX.ExtBean extBean = dataBase.getExt();
                                if (extBean != null) {
                                    DeviceModel.DataBeanX.ExtBean.DataBean dataBean = extBean.getData();
                                    if (dataBean != null) {
                                        List<DeviceModel.DataBeanX.ExtBean.DataBean.ClstBean> clst = dataBean.getClst();
                                        if (clst != null && clst.size() > 0) {
                                            // Replaces the adapter's whole list with the server's
                                            // channels, which defines the row order that
                                            // servicePush relies on.
                                            mAdapter.setNewData(clst);
                                            mAdapter.notifyDataSetChanged();
                                            // Same all-equal check as in servicePush; the first
                                            // channel's sst then decides the button state.
                                            boolean isSame = false;
                                            for (int i = 0; i < clst.size(); i++) {
                                                if (clst.get(0).getSst() != clst.get(i).getSst()) {
                                                    isSame = false;
                                                    break;
                                                } else {
                                                    isSame = true;
                                                }
                                            }
                                            setStatus(clst.get(0).getSst(), isSame);
                                        }

                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onMyError(Response<BaseModel<DeviceModel>> response) {
                    after();
                    tos("获取设备数据失败");
                }
            });
    }

    /**
     * Shows a confirm dialog. The button added with setNegativeButton has the make_sure label and
     * sends the command; the one added with setPositiveButton has the cancel label and only
     * dismisses.
     */
    private void actDialog(String content, Map<String, Object> params, TextView textView) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(content)
            .setPositiveButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            })
            .setNegativeButton(getString(R.string.make_sure), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The switch's left drawable changes as soon as the user confirms, before any
                    // reply; the row's real sst is only updated later by servicePush.
                    textView.setCompoundDrawablesWithIntrinsicBounds(MultiplexerControllerActivity.this.getResources().getDrawable(R.drawable.icon_switch), null, null, null);
                    // Status 2 matches no case in SetAct, so a single-channel command never
                    // relabels the all-buttons.
                    SetAct(params, 2);
                }
            }).create().show();
    }

    /**
     * Posts params as JSON to the control URL with sn appended. status is final because the
     * callback reads it after the reply arrives.
     */
    private void SetAct(Map<String, Object> params, final int status) {
        PostRequest<BaseModel<DevicesParticularsModel>> post = OkGo.<BaseModel<DevicesParticularsModel>>post("http://api.server.example:8081/" + UrlConstant.ACTION_BASIC_POST_DEVICE_CONTROL_GMC + sn);
        post.tag(this)
            .upJson(new JSONObject(params))
            .execute(new MyAGRCallback<BaseModel<DevicesParticularsModel>>() {
                @Override
                public void onSuccess(Response<BaseModel<DevicesParticularsModel>> response) {
                    after();
                    KLog.e("11" + String.valueOf(response.body()));
                    // On success, status 0 gives the close button and status 1 gives the open
                    // button an in-progress label; any other status changes no label. A later
                    // setStatus call resets both labels.
                    if (response.body() != null && response.body().success) {
                        switch (status) {
                            case 0:
                                tvMultiplexerClose.setText("全关中");
                                break;
                            case 1:
                                tvMultiplexerOpen.setText("全开中");
                                break;
                        }
                    }
                }

                @Override
                public void onMyError(Response<BaseModel<DevicesParticularsModel>> response) {

                }
            });
    }

    /**
     * Sets both all-buttons from the channels' state. When all channels are off (status 0), only
     * open is clickable; when all are on (1), only close is. When channels differ, both are
     * clickable. With isSame true and any other status, nothing changes.
     */
    public void setStatus(int status, boolean isSame) {
        if (isSame) {
            switch (status) {
                case 0:
                    tvMultiplexerOpen.setText("全开");
                    tvMultiplexerOpen.setClickable(true);
                    tvMultiplexerOpen.setTextColor(getResources().getColor(R.color.text_primary));
                    tvMultiplexerOpen.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.open), null, null);
                    tvMultiplexerClose.setClickable(false);
                    tvMultiplexerClose.setTextColor(getResources().getColor(R.color.base_text99));
                    tvMultiplexerClose.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.selected_close), null, null);
                    tvMultiplexerClose.setText("全关");
                    break;
                case 1:
                    tvMultiplexerClose.setText("全关");
                    tvMultiplexerClose.setClickable(true);
                    tvMultiplexerClose.setTextColor(getResources().getColor(R.color.text_primary));
                    tvMultiplexerClose.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.close), null, null);
                    tvMultiplexerOpen.setText("全开");
                    tvMultiplexerOpen.setClickable(false);
                    tvMultiplexerOpen.setTextColor(getResources().getColor(R.color.base_text99));
                    tvMultiplexerOpen.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.selected_open), null, null);
                    break;
            }
        } else {
            // Mixed states: either command still changes some channels, so both buttons stay
            // enabled.
            tvMultiplexerClose.setText("全关");
            tvMultiplexerClose.setClickable(true);
            tvMultiplexerClose.setTextColor(getResources().getColor(R.color.text_primary));
            tvMultiplexerClose.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.close), null, null);
            tvMultiplexerOpen.setText("全开");
            tvMultiplexerOpen.setClickable(true);
            tvMultiplexerOpen.setTextColor(getResources().getColor(R.color.text_primary));
            tvMultiplexerOpen.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.open), null, null);
        }

    }
}
