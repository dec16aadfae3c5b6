/*
 * Shows environment-monitoring history for one service as a vertical list of charts, one per data
 * key returned by the summary endpoint. The id comes from the launching intent. Two radio groups
 * pick the date range and the sampling interval. The initial load and the search button both call
 * getData, which builds its query from the shared startTime, endTime and scope fields. A
 * successful response goes to setView, where createData and timeAxis turn each key's summaries
 * into points, labels and a padded Y range, and createSurface wraps them in a surface view; the
 * tab strip switches the charts already shown between the two drawing modes without refetching.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.R;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.IotDateSummaryModel;
import com.cyletor.agr.model.LineModel;
import com.cyletor.agr.model.SurfaceDataModel;
import com.cyletor.agr.ui.config.DeviceType;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.util.ScreenUtil;
import com.cyletor.agr.view.EnvironmentMonitorSurfaceView;
import com.cyletor.agr.view.PickUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

@SuppressLint("NewApi")
public class EnvironmentDetailFarmActivity extends BaseActivity {
    /**
     * Tab titles; index 0 and 1 are the mode values that tab clicks pass to setModel on each
     * chart.
     */
    private static final String[] CONTENT = new String[]{"柱状图", "折线图",};
    private List<String> mDataList = Arrays.asList(CONTENT);
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.rb_today)
    RadioButton rbToday;
    @BindView(R.id.rb_week)
    RadioButton rbWeek;
    @BindView(R.id.rb_month)
    RadioButton rbMonth;
    @BindView(R.id.rb_customize)
    RadioButton rbCustomize;
    @BindView(R.id.group)
    RadioGroup group;
    @BindView(R.id.select1)
    TextView select1;
    @BindView(R.id.select2)
    TextView select2;
    @BindView(R.id.customizeLayout)
    LinearLayout customizeLayout;
    @BindView(R.id.charts)
    LinearLayout charts;
    @BindView(R.id.rb_hour)
    RadioButton rbHour;
    @BindView(R.id.rb_minute20)
    RadioButton rbMinute20;
    @BindView(R.id.rb_minute5)
    RadioButton rbMinute5;
    @BindView(R.id.timeGroup)
    RadioGroup timeGroup;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.myScroll)
    ScrollView myScroll;
     /**
      * Moves the indicator when a tab is clicked; assigned at the end of initMagicIndicator, so
      * the title click listeners read it only after setup.
      */
     FragmentContainerHelper fragmentContainerHelper;
    /**
     * Range bounds as date strings; getData appends a midnight time to both. They are set by
     * onInitData, by the range listener for preset choices, or by dataCheck for a custom range.
     */
    private String startTime;
    private String endTime;
    private int scope = 2;//0--表示取每5分钟的，//1--表示取每20分钟的//2--表示取每60分钟的
    private String id;
    /**
     * 0 today, 1 week, 2 month, 3 custom; it starts at 0 to match the initially checked today
     * button, and only 3 makes search validate the picked dates.
     */
    private int timeType;
    /**
     * Current tab index, copied into each new chart by createSurface so charts rebuilt by a later
     * fetch keep the selected mode.
     */
    private int model;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_environment_detail_farm, null);
    }

    @Override
    protected void onInitIntent() {
        // Service id sent as serviceId in the query; it is null if the extra is absent.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void onInitView() {
        // The defaults are checked here, before radioCheck installs the listeners, so no listener
        // fires and timeType, scope and the range keep their field or onInitData values.
        group.check(R.id.rb_today);
        timeGroup.check(R.id.rb_hour);
        tvTitleBarCenter.setText("环境曲线");
        initMagicIndicator();
        radioCheck();
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    protected void onInitData() {
        // Initial range runs from today's date to DateUtil.getNextDay of it, the same range the
        // today button sets.
        startTime = DateUtil.getDate(new Date());
        endTime = DateUtil.getNextDay(startTime);
        getData();
    }


    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }

    @OnClick(R.id.select1)
    void selectTime1() {
        // The picked date only fills the label; startTime is read from it when search runs
        // dataCheck.
        PickUtil.selectTime(this, false, 30, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                select1.setText(DateUtil.getDate(date));
            }
        });

    }

    @OnClick(R.id.select2)
    void selectTime2() {
        // Fills the end label only; dataCheck reads it later as the custom end date.
        PickUtil.selectTime(this, false, 30, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                select2.setText(DateUtil.getDate(date));
            }
        });

    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A click on a title records the mode, redraws the charts already shown and moves
                // the indicator.
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#ff757575"));//未选中字体颜色
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#ff3d8bed"));//选中字体颜色
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Stored so charts created by a later fetch use the same mode.
                        model = index;
                        changeModel(index);
                        fragmentContainerHelper.handlePageSelected(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 30dp width set below instead of
                // the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setColors(Color.parseColor("#ff3d8bed"));//选中字体下面横线的颜色
                return indicator;
            }
        });
        // Adjust mode spreads the two titles evenly across the indicator's width.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The middle divider is sized only through getIntrinsicWidth, giving a 30dp gap between
        // the titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(EnvironmentDetailFarmActivity.this, 30);
            }
        });
         fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        // With tension 2 the underline slides slightly past its target before settling, over 300
        // ms.
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);
    }

    private void radioCheck() {
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Hidden for every choice, then shown again only for the custom case.
                customizeLayout.setVisibility(View.INVISIBLE);

                switch (checkedId) {
                    case R.id.rb_today:
                        timeType = 0;
                        startTime = DateUtil.getDate(new Date());
                        endTime = DateUtil.getNextDay(startTime);
                        break;
                    case R.id.rb_week:
                        timeType = 1;
                        startTime = DateUtil.getweek()[0];
                        endTime = DateUtil.getweek()[1];
                        // As in the today case, the last day of the range goes through getNextDay.
                        endTime = DateUtil.getNextDay(endTime);
                        break;
                    case R.id.rb_month:
                        timeType = 2;
                        startTime = DateUtil.getSupportBeginEndDayofMonth(new Date())[0];
                        endTime = DateUtil.getSupportBeginEndDayofMonth(new Date())[1];
                        endTime = DateUtil.getNextDay(endTime);
                        break;
                    case R.id.rb_customize:
                        // A custom choice leaves startTime and endTime unchanged; dataCheck sets
                        // them from the picked dates when search runs.
                        timeType = 3;
                        customizeLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        // Changing the interval only updates scope; the new value takes effect on the next search.
        timeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_hour:
                        scope = 2;
                        break;
                    case R.id.rb_minute20:
                        scope = 1;
                        break;
                    case R.id.rb_minute5:
                        scope = 0;
                        break;
                }
            }
        });
    }

    @OnClick(R.id.search)
    void search() {
        // Preset ranges were already written by the range listener, so only the custom range needs
        // checking and copying.
        if (timeType == 3) {
            //校验数据是否正确
            if (!dataCheck()) {
                return;
            }
        }
        getData();
    }

    private boolean dataCheck() {
        // Both picked dates get a midnight time before timeCompare1; when it returns false the
        // toast asks for an end not before the start, and no fetch happens.
        if (!DateUtil.timeCompare1(select1.getText().toString().trim() + " 00:00:00", select2.getText().toString().trim() + " 00:00:00")) {
            tos("自定义的结束时间必须大于等于开始时间");
            return false;
        }
        // As with the preset ranges, the end date goes through getNextDay before use.
        startTime = select1.getText().toString().trim();
        endTime = select2.getText().toString().trim();
        endTime = DateUtil.getNextDay(endTime);
        return true;
    }

    /**
     * Holds one chart's points together with the padded Y bounds computed by createData.
     */
    public class Temp {
        public ArrayList<SurfaceDataModel> dataModels;
        public float max;
        public float min;

        Temp(ArrayList<SurfaceDataModel> datas, float max, float min) {
            this.dataModels = datas;
            this.max = max;
            this.min = min;
        }


    }

    /**
     * Builds one chart sized to the screen width and a third of the screen height, titled from the
     * first two DeviceType entries for key.
     */
    private EnvironmentMonitorSurfaceView createSurface(String key, Temp temp) {
        final EnvironmentMonitorSurfaceView mySurface = new EnvironmentMonitorSurfaceView(EnvironmentDetailFarmActivity.this);
        mySurface.setTitle(DeviceType.getDevice(key)[0] + " (" + DeviceType.getDevice(key)[1] + " )");
        mySurface.setSurfaceLayout(ScreenUtil.getScreenWidth(this), ScreenUtil.getScreenHeight(this) / 3);
        mySurface.setMaxMinData(temp.max, temp.min);
        ArrayList<SurfaceDataModel> model = temp.dataModels;
        // Collections.reverse works in place, so temp.dataModels itself is in reversed order when
        // handed to the view.
        Collections.reverse(model);
        mySurface.setData(model);
        mySurface.setModel(this.model);
        // The view receives the interval choice scope as its time type, not the range choice
        // timeType.
        mySurface.setTimeType(scope);
        mySurface.setBackgroundColor(Color.TRANSPARENT);
        mySurface.getHolder().setFormat(PixelFormat.TRANSPARENT);
        // Drawing waits until the surface exists; on creation the chart is reset with back2start
        // and then drawn.
        mySurface.setSurfaceViewCreateListener(new EnvironmentMonitorSurfaceView.SurfaceViewCreateListener() {
            @Override
            public void onSurfaceCreate() {
                mySurface.back2start();
                mySurface.draw();
            }
        });
        return mySurface;
    }

    private void changeModel(int model) {
        // Only surface-view children are switched and redrawn; any other child is skipped.
        int count = charts.getChildCount();
        View view;
        for (int i = 0; i < count; i++) {
            view = charts.getChildAt(i);
            if (view instanceof EnvironmentMonitorSurfaceView) {
                ((EnvironmentMonitorSurfaceView) view).setModel(model); // 控制模式，0是柱状图，1是折线图
                ((EnvironmentMonitorSurfaceView) view).draw();
            }
        }
    }


    private void getData() {
        // before and after bracket the request; the success and error paths both call after.
        before();
        String url = "?serviceId=" + id + "&beginDate=" + startTime + " 00:00:00" + "&endDate=" + endTime + " 00:00:00" + "&scope=scope" + scope;
        // Every dash in the assembled query, including those in the date strings, becomes a slash.
        url = url.replaceAll("-", "/");
        OkGo.<BaseModel<List<LineModel>>>get(BASE_URL + UrlConstant.ACTION_GETSUMMARYDATASOFGH + url)
                .tag(this)//
                .execute(new MyCallback<BaseModel<List<LineModel>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<List<LineModel>>> response) {
                        after();
                        KLog.e("11" + response.body());
                        // A body whose success flag is false shows the no-data message and leaves
                        // the current charts in place.
                        if (response.body().success) {
                            setView(response.body().result);
                        } else {
                            tos(getString(R.string.nodata));
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                       // On error the list is scrolled to the top, hidden and emptied before the
                       // no-data message.
                       myScroll.scrollTo(0,0);
                        charts.setVisibility(View.GONE);
                        charts.removeAllViews();
                        tos(getString(R.string.nodata));
                    }
                });

    }

    private void setView(final List<LineModel> result) {
        // A null or empty result leaves the current charts untouched.
        if (result != null && result.size() != 0) {
           myScroll.scrollTo(0,0);
            charts.setVisibility(View.GONE);
            // Both runnables have the same 100 ms delay and are posted in order to this thread's
            // looper, so the charts are rebuilt before the container is shown again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    charts.removeAllViews();
                    Temp temp;
                    for (int i = 0; i < result.size(); i++) {
                        // One chart per LineModel, in response order.
                        temp = createData(result.get(i).getIotDateSummaries());
                        charts.addView(createSurface(result.get(i).getDataKey(), temp));
                    }
                }
            }, 100);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    charts.setVisibility(View.VISIBLE);
                }
            }, 100);

        }
    }


    //生成对应的数据集和Y轴数据
    private Temp createData(List<IotDateSummaryModel> iotDateSummary) {
        ArrayList<SurfaceDataModel> dataModels = new ArrayList<>();
        SurfaceDataModel surfaceData;
        // 存储具体的 min max，方便生成y轴数据
        float min = 0, max = 0;
        // Because min starts at 0 it never goes above 0, and max never goes below 0. After the
        // padding step the lower bound is 0 unless a value is below zero, in which case it is 5
        // below the lowest value, and the upper bound is at least 5.
        // For example, values 12 and 30 give a range of 0 to 35.
        for (int i = 0; i < iotDateSummary.size(); i++) {
            // The label comes from timeAxis, which also advances the shared timeIndex.
            surfaceData = new SurfaceDataModel();
            surfaceData.setTime(timeAxis(i, iotDateSummary));
            surfaceData.setValue(iotDateSummary.get(i).getAvgValue());
            // avgValue must parse as a float; Float.parseFloat throws on null or non-numeric text.
            float temp = Float.parseFloat(iotDateSummary.get(i).getAvgValue());
            //找出实际的最大最小值
            if (temp <= min) {
                min = temp;
            }
            if (temp >= max) {
                max = temp;
            }
            dataModels.add(surfaceData);
        }
        //最大值和最小值稍微修正一下，体验更佳
        min = (min - 5) < 0 && min >= 0 ? 0 : min - 5;
        max = max + 5;
        return new Temp(dataModels, max, min);
    }

    /**
     * Per-day step counter shared between timeAxis calls; timeAxis resets it at index 0 and at
     * each day change, so points must be labelled in index order.
     */
    int timeIndex;

    /**
     * The first point and each point whose day part differs from the previous one get characters 5
     * to 11 of getStandardCN; other points get an offset of timeIndex intervals. For example, with
     * scope 2 three points on the same day get the date, then createTime(2, 1) for 3600 seconds,
     * then createTime(2, 2) for 7200 seconds.
     */
    private String timeAxis(int index, List<IotDateSummaryModel> iotDateSummary) {
        String time = "";
        if (index != 0) {
            String beforeTime = iotDateSummary.get(index - 1).getCreatedAt();
            String nowTime = iotDateSummary.get(index).getCreatedAt();
            // A missing previous timestamp gives an empty label and leaves timeIndex unchanged.
            if (!MyTextUtils.isNotNull(beforeTime)){
                return "";
            }
            beforeTime = DateUtil.getStandardCN(beforeTime).substring(4, 11);
            String time2 = "";
            if (MyTextUtils.isNotNull(nowTime)) {
                time2 = DateUtil.getStandardCN(nowTime);
                time2 = time2.substring(4, 11);
            } else {
                return "";
            }
            if (beforeTime.equals(time2)) { //比较两个月的截取的小时是否相同，如果相同则是一样的
                // Same day as the previous point: label by step count, then advance the count.
                time = createTime(scope, timeIndex);
                timeIndex ++ ;
            } else {
                time = DateUtil.getStandardCN(nowTime).substring(5, 11);
                //每天从0开始的。
                timeIndex = 0;
                timeIndex ++ ;
            }
        } else {
            String time2 = iotDateSummary.get(index).getCreatedAt();
            if (MyTextUtils.isNotNull(time2)){
                time = DateUtil.getStandardCN(time2).substring(5, 11);
            }
            //初始化时刻
            timeIndex = 0;
            timeIndex ++ ;
        }
        return time;
    }

    /**
     * Converts a step count to seconds using the interval for model and formats the result with
     * secToTime; any other model gives an empty string. For example, model 1 with index 3 gives 3
     * × 20 × 60 = 3600 seconds.
     */
    private String createTime(int model, int index) {   //0--表示取每5分钟的，//1--表示取每20分钟的//2--表示取每60分钟的
        KLog.e("type " + model + "index " + index);
        int allSec;
        switch (model) {
            case 0:
                allSec = index * 5 * 60;
                return DateUtil.secToTime(allSec);
            case 1:
                allSec = index * 20 * 60;
                return DateUtil.secToTime(allSec);
            case 2:
                allSec = index * 60 * 60;
                return DateUtil.secToTime(allSec);
        }
        return "";
    }
}
