/*
 * Shows one market price report, fetched by the id that the list screen passes as the "id" extra.
 * getDetail sends the id stored by onInitIntent. When the response reports success, it hands the
 * result to setView, which fills the text views.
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
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.MarketDetailModel;
import com.cyletor.agr.util.MyTextUtils;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("NewApi")
public class MarketQuotePriceDetailActivity extends BaseActivity {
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
    TextView date;
    @BindView(R.id.crops)
    TextView crops;
    @BindView(R.id.standardPrice)
    TextView standardPrice;
    @BindView(R.id.qualityPrice)
    TextView qualityPrice;
    @BindView(R.id.note)
    TextView note;
    @BindView(R.id.reporter)
    TextView reporter;
    @BindView(R.id.report_date)
    TextView reportDate;
    private String id;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_report_detail, null);
    }

    @Override
    protected void onInitIntent() {
        // Set by MarketListActivity's row click from the tapped row's getId().
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText(getString(R.string.report_detail));
    }

    @Override
    protected void onInitData() {
        getDetail();
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }

    private void getDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // A failed request or a success=false response leaves the views as inflated.
        OkGo.<BaseModel<MarketDetailModel>>get(BASE_URL + UrlConstant.ACTION_GETPRICE)
                .tag(this)
                .params(params)
                .execute(new MyCallback<BaseModel<MarketDetailModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<MarketDetailModel>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            setView(response.body().result);
                        }
                    }

                    @Override
                    public void onMyError(Response<BaseModel<MarketDetailModel>> response) {
                    }
                });
    }

    private void setView(MarketDetailModel model) {
        // A successful response with no record also leaves the screen unchanged.
        if (model == null) {
            return;
        }
        reporter.setText(model.getReportperson());
        // Keeps the first ten characters of priceDate, the length of a year-month-day date, so a
        // longer timestamp shows only its date part.
        reportDate.setText(model.getPriceDate().substring(0,"2018-07-21".length()));
        // Province, city and country names are joined with no separator.
        address.setText(model.getProvince() + model.getCity() + model.getCountry());
        date.setText(model.getPriceDate().substring(0,"2018-07-21".length()));
        crops.setText(model.getVaritetiesName());
        // An empty or missing price falls back to a fixed negotiable-price label, and the quality
        // price below does the same.
        standardPrice.setText(MyTextUtils.isNotNull(model.getGeneralGoods()) ? model.getGeneralGoods() : "面议");
        qualityPrice.setText(MyTextUtils.isNotNull(model.getFineQuality()) ? model.getFineQuality() : "面议");
        note.setText(model.getRemark());
    }
}
