/*
 * Displays one warning record passed as Parcelable extra "data". Independently, it posts a read
 * mark for the alarm id in extra "id" as soon as data init runs. The view fills in topic, serial
 * number, update time and remarks. The read request only toasts the server message when success is
 * false; network errors are silent.
 */
package com.cyletor.agr.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyAGRCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.WarnFarmModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 异常消息详情：显示WarningReadFragment传入的预警记录（extra "data"），打开即把该告警（extra "id"）标为已读
 */
public class EventDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_event_name)
    TextView tvEventName;
    @BindView(R.id.tv_event_number)
    TextView tvEventNumber;
    @BindView(R.id.tv_event_time)
    TextView tvEventTime;
    @BindView(R.id.tv_event_status)
    TextView tvEventStatus;
    /**
     * Record shown on screen; null when the caller passed no "data" extra.
     */
    private WarnFarmModel.RecordsBean mEvent;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_event_details, null);
    }

    @Override
    protected void onInitIntent() {
        mEvent = getIntent().getParcelableExtra("data");
    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText(R.string.event_details_title);
        // Without a record only the title is set; the read request in onInitData is still sent,
        // because it does not check mEvent.
        if (mEvent == null) {
            return;
        }
        // Appending "" shows a null value as the text "null" instead of throwing.
        tvEventName.setText(mEvent.getTopic() + "");
        // The serial number is passed as the format argument of the event_details_sn string, and
        // the time works the same way below.
        tvEventNumber.setText(getString(R.string.event_details_sn, mEvent.getSnNumber() + ""));
        tvEventTime.setText(getString(R.string.event_details_time, mEvent.getUpdateTime() + ""));
        tvEventStatus.setText(mEvent.getRemarks() + "");
    }

    @Override
    protected void onInitData() {
        Map<String, Object> map = new HashMap<>();
        // The id goes into a JSON body as {"id": n}; a missing extra sends 0.
        map.put("id", getIntent().getIntExtra("id", 0));
        // Posts to a fixed absolute host instead of BASE_URL, using MyAGRCallback rather than
        // MyCallback.
        OkGo.<BaseModel<Object>>post("http://api.example:8081/" + UrlConstant.ACTION_BASIC_POST_FARM_ALARMS_READ)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyAGRCallback<BaseModel<Object>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<Object>> response) {
                        // Only a response with success false produces a toast.
                        if (!response.body().success) {
                            tos(response.body().message);
                        }
                    }

                    // Request failures are ignored, so the screen behaves the same either way.
                    @Override
                    public void onMyError(Response<BaseModel<Object>> response) {
                    }
                });
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }
}
