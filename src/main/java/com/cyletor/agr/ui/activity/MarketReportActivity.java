/*
 * Collects one market price report and posts it to the server as JSON. The user picks a region
 * from CityListActivity (request 201), a variety from SelectCrossesActivity (request 202) and a
 * date from a time picker, then types two prices and a note. onActivityResult stores the picks in
 * fields that submit reads later. The right title-bar button runs dataCheck first and calls submit
 * only when dataCheck passes. A successful response closes the screen, and a rejected one shows a
 * message and keeps the form filled in.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.view.PickUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 功能:我上报
 */
@SuppressLint("NewApi")
public class MarketReportActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.date)
    TextView dateTV;
    @BindView(R.id.crops)
    TextView crops;
    @BindView(R.id.standardPrice)
    EditText standardPrice;
    @BindView(R.id.qualityPrice)
    EditText qualityPrice;
    @BindView(R.id.note)
    EditText note;

    /**
     * Only case 201 and case 202 in onActivityResult set these fields. submit sends the three
     * *Text names and crossId, and dataCheck tests only the displayed text, not these fields.
     */
    private String province, city, county, cityText, provinceText, countyText, crossId;
    /**
     * Starts as an empty string rather than null, and the "name" extra from request 202 replaces
     * it.
     */
    private String speciesName = "";

    @Override
    protected View addContentView() {
        // Inflates with a null parent, and BaseActivity is left to place the returned view.
        return View.inflate(this, R.layout.activity_report, null);
    }

    @Override
    protected void onInitIntent() {

    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText(getString(R.string.i_report));
        // The right title view becomes the submit button, and the binding wires it to commit.
        tvTitleBarRight.setText(getString(R.string.commit));
    }

    @Override
    protected void onInitData() {

    }

    @OnClick(R.id.tv_title_bar_right)
    void commit() {
        // before() opens a waiting state with a message, and both submit callbacks close it with
        // after().
        if (dataCheck()) {
            before("\u6b63\u5728\u4e0a\u4f20");
            submit();
        }
    }

    private void submit() {
        // Map keys must match the server's field names as written, so keep their exact spelling.
        Map<String, Object> map = new HashMap<>();
        map.put("province", provinceText);
        map.put("city", cityText);
        map.put("country", countyText);
        map.put("varieties", crossId);
        map.put("varitetiesName", speciesName);
        // Both prices go out as strings exactly as typed, and any numeric check is left to the
        // server.
        map.put("fineQuality", qualityPrice.getText().toString());
        map.put("generalGoods", standardPrice.getText().toString());
        // Adds a midnight time to the picked date text, so a date D becomes "D 00:00:00".
        map.put("priceDate", dateTV.getText().toString().trim() + " 00:00:00");
        map.put("reportperson", getUserName());
        map.put("remark", note.getText().toString().trim());
        // Tagging with this activity lets OkGo cancel the request by that tag, and upJson sends
        // the map as a JSON body.
        PostRequest<BaseModel<JsonObject>> request = OkGo.<BaseModel<JsonObject>>post(BASE_URL + UrlConstant.ACTION_POSTPRICE)
                .tag(this)
                .upJson(new JSONObject(map));
        request.execute(new MyCallback<BaseModel<JsonObject>>() {
            @Override
            public void onSuccess(Response<BaseModel<JsonObject>> response) {
                // after() runs before the success check, so the indicator always closes. A
                // rejected report leaves the screen open and shows a failure message.
                after();
                KLog.e("11" + response.body());
                if (response.body().success) {
                    tos("\u4e0a\u62a5\u6210\u529f");
                    back();
                } else {
                    tos("\u4e0a\u62a5\u5931\u8d25");
                }
            }

            @Override
            public void onMyError(Response response) {
                // Only closes the waiting state, so the entered values stay on screen for another
                // try.
                after();
            }
        });
    }

    /**
     * Checks fields in a fixed order and shows only the first problem it finds. For example, if
     * both the variety and the date are empty, only the variety message appears. It returns true
     * only when all five fields have non-blank text, and the note is not checked.
     */
    private boolean dataCheck() {
        String toast = "";
        if (TextUtils.isEmpty(crops.getText().toString().trim())) {
            toast = "\u5176\u9009\u62e9\u54c1\u7c7b";
        } else if (TextUtils.isEmpty(dateTV.getText().toString().trim())) {
            toast = "\u5176\u9009\u62e9\u65e5\u671f";
        } else if (TextUtils.isEmpty(address.getText().toString().trim())) {
            toast = "\u5176\u9009\u62e9\u5730\u5740";
        } else if (TextUtils.isEmpty(standardPrice.getText().toString().trim())) {
            toast = "\u5176\u8f93\u5165\u7edf\u8d27\u4ef7\u683c";
        } else if (TextUtils.isEmpty(qualityPrice.getText().toString().trim())) {
            toast = "\u5176\u8f93\u5165\u7cbe\u54c1\u4ef7\u683c";
        } else {
            return true;
        }
        tos(toast);
        return false;
    }

    @OnClick(R.id.date)
    void selectStartTime() {
        PickUtil.selectTime(MarketReportActivity.this, false, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                KLog.e(date.getTime() + " ==== ");
                // This text is what submit later sends, with the midnight time appended.
                dateTV.setText(DateUtil.getDate(date));
            }
        });
    }

    @OnClick(R.id.address)
    void selectAddress() {
        // The result comes back to onActivityResult as request code 201.
        forward2(new Intent(MarketReportActivity.this,
                CityListActivity.class), 201);
    }

    @OnClick(R.id.crops)
    void selectCross() {
        // The result comes back as request code 202.
        forward2(new Intent(MarketReportActivity.this, SelectCrossesActivity.class), 202);
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as the user backing out, leaves the earlier picks
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 201: //城市
                    province = data.getStringExtra("PROVINCES");
                    provinceText = data.getStringExtra("PROVINCESTEXT");
                    city = data.getStringExtra("CITY");
                    cityText = data.getStringExtra("CITYTEXT");
                    county = data.getStringExtra("COUNTY");
                    countyText = data.getStringExtra("COUNTYTEXT");
                    // The names are joined with no separator, so parts "A", "B" and "C" display as
                    // "ABC".
                    address.setText(provinceText + cityText + countyText);
                    break;
                case 202: //品种
                    // crossId is sent as "varieties", and the name is both displayed and sent.
                    crossId = data.getStringExtra("id");
                    speciesName = data.getStringExtra("name");
                    crops.setText(speciesName);
                    break;
                default:
            }
        }
    }

}
