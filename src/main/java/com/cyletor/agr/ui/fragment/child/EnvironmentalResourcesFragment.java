/*
 * Shows one page of a planting template's recommended environment values: soil temperature,
 * moisture, EC and pH, day and night air readings, light intensity and CO2 concentration. The
 * bean, the pager and the page index come from the non-default constructor. onInitView registers
 * this page's root view with the CustomScrollViewPager at its index and asks the pager to reset
 * its height. onInitData then fills the ten text views and posts a ScrollBack event.
 */
package com.cyletor.agr.ui.fragment.child;

import android.annotation.SuppressLint;
import android.graphics.PixelFormat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.model.PlantingReferenceStandardModel;
import com.cyletor.agr.view.CustomScrollViewPager;

import org.greenrobot.eventbus.EventBus;

/**
 * The lint check is suppressed because the fragment takes constructor arguments instead of a
 * Bundle.
 */
@SuppressLint("ValidFragment")
public class EnvironmentalResourcesFragment extends BaseFragment {

    @BindView(R.id.tv_status_1)
    TextView tvStatus1;
    @BindView(R.id.tv_status_2)
    TextView tvStatus2;
    @BindView(R.id.tv_status_3)
    TextView tvStatus3;
    @BindView(R.id.tv_status_4)
    TextView tvStatus4;
    @BindView(R.id.tv_status_5)
    TextView tvStatus5;
    @BindView(R.id.tv_status_6)
    TextView tvStatus6;
    @BindView(R.id.tv_status_7)
    TextView tvStatus7;
    @BindView(R.id.tv_status_8)
    TextView tvStatus8;
    @BindView(R.id.tv_status_9)
    TextView tvStatus9;
    @BindView(R.id.tv_status_10)
    TextView tvStatus10;

    private String id;
    private String name;
    private int index;
    private CustomScrollViewPager mViewPager;
    PlantingReferenceStandardModel.PlantingTemplateBean.EnvironmentBean environment;

    /**
     * Used when the system recreates the fragment; every field is then null or zero.
     */
    public EnvironmentalResourcesFragment() {
    }

    /**
     * The values are kept only in fields, so they do not survive recreation.
     */
    public EnvironmentalResourcesFragment(PlantingReferenceStandardModel.PlantingTemplateBean.EnvironmentBean environment, CustomScrollViewPager mViewPager, int index, String id, String name) {
        this.environment = environment;
        this.id = id;
        this.mViewPager = mViewPager;
        this.index = index;
    }

    @Override
    protected View addContentView() {
        return View.inflate(getContext(), R.layout.fragment_environmental_resources, null);
    }

    @Override
    protected void onInitIntent() {
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    protected void onInitView() {
        // Skipped when the no-argument constructor left the pager null.
        if (mViewPager != null) {
            mViewPager.setObjectForPosition(mRootView, index);
            mViewPager.resetHeight(index);
        }
    }

    @Override
    protected void onInitData() {
        // A page that the system recreates has no environment bean and stays blank.
        if (environment != null) {
            setView();
        }
    }

    private void setView() {
        // Each line is a fixed label joined with the bean's value; a null value prints as the text
        // "null".
        tvStatus1.setText("土壤温度(℃): " + environment.getSoilTemperature());
        tvStatus2.setText("土壤湿度(%rh): " + environment.getSoilMoisture());
        tvStatus3.setText("土壤EC值(mS/cm): " + environment.getSoilEc());
        tvStatus4.setText("土壤PH值: " + environment.getSoilPh());

        tvStatus5.setText("白天空气温度(℃): " + environment.getAirTemperature());
        tvStatus6.setText("白天空气湿度(%rh): " + environment.getAirMoisture());

        tvStatus7.setText("夜间空气温度(℃): " + environment.getNightAirTemperature());
        tvStatus8.setText("空气湿度(%rh): " + environment.getNightAirMoisture());

        tvStatus9.setText("光照强度(lux): " + environment.getLightIntensity());
        tvStatus10.setText("二氧化碳浓度(ppm): " + environment.getCo2Concentration());
        // Posted only after all ten texts are set, and only when an environment bean was given.
        EventBus.getDefault().post(new EventCenter.ScrollBack(true));
    }
}
