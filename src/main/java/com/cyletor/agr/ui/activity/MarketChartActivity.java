package com.cyletor.agr.ui.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.CrossesModel;
import com.cyletor.agr.model.MarketListModel;
import com.cyletor.agr.model.MarketModel;
import com.cyletor.agr.view.PickUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情图表：选一个品类，按地区画出统货价（绿）和精品价（蓝）的柱状图。
 * crossList 第 0 项是列表页的"全部"占位，这里不列出。
 */
public class MarketChartActivity extends BaseActivity {
    private ArrayList<CrossesModel> crossList;
    private TextView tvCross;
    private PriceChart chart;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_market_chart, null);
    }

    @Override
    protected void onInitIntent() {
        crossList = getIntent().getParcelableArrayListExtra("crossList");
        if (crossList == null) {
            crossList = new ArrayList<>();
        }
    }

    @Override
    protected void onInitView() {
        ((TextView) findViewById(R.id.tv_title_bar_center)).setText(R.string.market_chart_title);
        findViewById(R.id.tv_title_bar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        chart = new PriceChart(this);
        ((FrameLayout) findViewById(R.id.layout_market_chart)).addView(chart);
        tvCross = findViewById(R.id.tv_market_chart_cross);
        tvCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCross();
            }
        });
    }

    @Override
    protected void onInitData() {

    }

    private void selectCross() {
        if (crossList.size() < 2) {
            tos(getString(R.string.nodata));
            return;
        }
        String[] names = new String[crossList.size() - 1];
        for (int i = 1; i < crossList.size(); i++) {
            names[i - 1] = crossList.get(i).getChineseName();
        }
        PickUtil.selectSingleCondition(this, names, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                CrossesModel cross = crossList.get(options1 + 1);
                tvCross.setText(cross.getChineseName());
                getPrices(cross.getId());
            }
        });
    }

    private void getPrices(String crossId) {
        before();
        OkGo.<BaseModel<MarketListModel>>get(BASE_URL + UrlConstant.ACTION_GETPRICELIST + "?state=1&page=1&limit=20&varieties=" + crossId)
                .tag(this)
                .execute(new MyCallback<BaseModel<MarketListModel>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<MarketListModel>> response) {
                        after();
                        List<MarketModel> data = response.body().success && response.body().result != null
                                ? response.body().result.getData() : null;
                        if (data == null || data.isEmpty()) {
                            tos(getString(R.string.nodata));
                        }
                        chart.setData(data);
                    }

                    @Override
                    public void onMyError(Response<BaseModel<MarketListModel>> response) {
                        after();
                        tos(getString(R.string.nodata));
                    }
                });
    }

    /**
     * 柱状图：每个地区两根柱，高度按全部价格的最大值缩放，柱下写地区名。
     */
    static class PriceChart extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private List<MarketModel> data = new ArrayList<>();

        PriceChart(Context context) {
            super(context);
            paint.setTextSize(28);
        }

        void setData(List<MarketModel> data) {
            this.data = data == null ? new ArrayList<MarketModel>() : data;
            invalidate();
        }

        private static float price(String value) {
            try {
                return Float.parseFloat(value);
            } catch (NumberFormatException | NullPointerException e) {
                return 0;
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (data.isEmpty()) {
                return;
            }
            float max = 1;
            for (MarketModel m : data) {
                max = Math.max(max, Math.max(price(m.getGeneralGoods()), price(m.getFineQuality())));
            }
            float slot = (float) getWidth() / data.size();
            float bottom = getHeight() - 60;
            for (int i = 0; i < data.size(); i++) {
                MarketModel m = data.get(i);
                float left = i * slot + slot * 0.1f;
                float bar = slot * 0.4f;
                paint.setColor(Color.rgb(47, 223, 189));
                canvas.drawRect(left, bottom - (bottom - 40) * price(m.getGeneralGoods()) / max, left + bar, bottom, paint);
                paint.setColor(Color.parseColor("#ff3d8bed"));
                canvas.drawRect(left + bar, bottom - (bottom - 40) * price(m.getFineQuality()) / max, left + 2 * bar, bottom, paint);
                paint.setColor(Color.DKGRAY);
                canvas.drawText(m.getProvince() + (m.getCity() == null ? "" : m.getCity()), left, bottom + 36, paint);
            }
        }
    }
}
