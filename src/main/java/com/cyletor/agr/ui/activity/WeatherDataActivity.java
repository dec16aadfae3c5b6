/*
 * Shows one device's weather readings. onInitIntent reads the "name" and "sn" extras from the
 * launching Intent. name becomes the title bar text, and sn ends the path of a JSON POST whose
 * body is an empty object. A successful reply that carries data is stored in the data field, and
 * setView copies each reading into its TextView. onInitIntent must run before onInitView and
 * onInitData, since both read the fields it sets.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyAGRCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.DeviceWeatherModel;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 数据 气象站
 */
@SuppressLint("NewApi")
public class WeatherDataActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_weather_airpressure)
    TextView tvWeatherAirpressure;
    @BindView(R.id.tv_weather_a_hum)
    TextView tvWeatherAHum;
    @BindView(R.id.tv_weather_a_tem)
    TextView tvWeatherATem;
    @BindView(R.id.tv_weather_s_hum)
    TextView tvWeatherSHum;
    @BindView(R.id.tv_weather_s_tem)
    TextView tvWeatherSTem;
    @BindView(R.id.tv_weather_windspeed)
    TextView tvWeatherWindspeed;
    @BindView(R.id.tv_weather_winddirection)
    TextView tvWeatherWinddirection;
    @BindView(R.id.tv_weather_rainfall)
    TextView tvWeatherRainfall;
    @BindView(R.id.tv_weather_precipitation)
    TextView tvWeatherPrecipitation;

    /**
     * Read from the "sn" extra and appended to the request path; if the extra is missing it is
     * null, and string concatenation writes "null" into the path.
     */
    private String sn;
    private String name;
    /**
     * Set to -1 when the launching Intent carries no "type" extra.
     */
    private int type;
    /**
     * Holds the payload of the last reply whose success flag was true; setView reads it from here,
     * not from the response.
     */
    private DeviceWeatherModel data;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_weather_data, null);
    }

    @Override
    protected void onInitIntent() {
        type = getIntent().getIntExtra("type", -1);
        name = getIntent().getStringExtra("name");
        sn = getIntent().getStringExtra("sn");
    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText(name);
    }

    @Override
    protected void onInitData() {
        // before() is paired with after(), which both the success and the error callbacks call
        // once the request ends.
        before();
        getData();
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }


    /**
     * 获取数据
     */
    private void getData() {
        // Empty map, so the JSON body sent is "{}".
        HashMap<String, String> map = new HashMap<>();
        // Tagging the request with this activity lets OkGo find or cancel pending requests by that
        // tag.
        OkGo.<BaseModel<DeviceWeatherModel>>post("http://agri-host.example:8081/" + UrlConstant.ACTION_BASIC_POST_DEVICE_DATA + sn)
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new MyAGRCallback<BaseModel<DeviceWeatherModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<DeviceWeatherModel>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // The views are updated only when the success flag is set and data is
                        // present; any other reply leaves them showing whatever the layout gave
                        // them.
                        if (response.body().success && response.body().data != null) {
                            after();
                            data = response.body().data;
                            setView();
                        }
                    }

                    @Override
                    public void onMyError(Response<BaseModel<DeviceWeatherModel>> response) {
                        after();
                        // Failed requests show only a toast; earlier readings stay on screen.
                        tos("数据获取失败");
                    }
                });

    }

    /**
     * 给View 赋值
     */
    private void setView() {
        // The model is walked level by level, from data to DataBeanX to ExtBean to DataBean. If
        // any level is null, no view is changed; a null ext, for example, skips all nine setText
        // calls.
        if (data != null) {
            DeviceWeatherModel.DataBeanX dataX = data.getData();
            if (dataX != null) {
                DeviceWeatherModel.DataBeanX.ExtBean ext = dataX.getExt();
                if (ext != null) {
                    DeviceWeatherModel.DataBeanX.ExtBean.DataBean dataBean = ext.getData();
                    if (dataBean != null) {
                        //气压
                        tvWeatherAirpressure.setText(dataBean.getAp() + "");
                        //空气湿度
                        tvWeatherAHum.setText(dataBean.getAh() + "");
                        //空气温度
                        tvWeatherATem.setText(dataBean.getAt() + "");
                        //土壤湿度
                        tvWeatherSHum.setText(dataBean.getSh() + "");
                        //土壤温度
                        tvWeatherSTem.setText(dataBean.getSt() + "");
                        //风速
                        tvWeatherWindspeed.setText(dataBean.getWs() + "");
                        //风向
                        tvWeatherWinddirection.setText(dataBean.getWd() + "");
                        //降雨量
                        tvWeatherRainfall.setText(dataBean.getRf() + "");
                        //降水量
                        tvWeatherPrecipitation.setText(dataBean.getTrf() + "");
                    }
                }
            }

        }
    }
}
