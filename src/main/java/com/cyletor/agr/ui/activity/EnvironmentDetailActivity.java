/*
 * Shows chart views of summary readings for the service id passed in the intent, one chart per
 * data key, over a chosen date range and time step. The two radio groups and the two date pickers
 * only update startTime, endTime, timeType and scope. Nothing is fetched until search() runs,
 * apart from the first fetch of today's range in onInitData. getData() sends the query, and on
 * success setView() rebuilds the charts container with one EnvironmentMonitorSurfaceView per
 * LineModel, fed by createData() and timeAxis(). The two indicator tabs switch every existing
 * chart between bar and line drawing through changeModel(), and the model field gives the same
 * mode to charts built later.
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
public class EnvironmentDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar_center)  TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left) TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right) TextView tvTitleBarRight;
    @BindView(R.id.layout_title) RelativeLayout layoutTitle;
    @BindView(R.id.rb_today)     RadioButton rbToday;
    @BindView(R.id.rb_week)      RadioButton rbWeek;
    @BindView(R.id.rb_month)     RadioButton rbMonth;
    @BindView(R.id.rb_customize) RadioButton rbCustomize;
    @BindView(R.id.group)        RadioGroup  group;
    @BindView(R.id.select1)      TextView    select1;
    @BindView(R.id.select2)      TextView    select2;
    @BindView(R.id.customizeLayout) LinearLayout customizeLayout;
    @BindView(R.id.charts) LinearLayout charts;
    @BindView(R.id.rb_hour) RadioButton rbHour;
    @BindView(R.id.rb_minute20) RadioButton rbMinute20;
    @BindView(R.id.rb_minute5) RadioButton rbMinute5;
    @BindView(R.id.timeGroup) RadioGroup timeGroup;
    @BindView(R.id.magic_indicator) MagicIndicator magicIndicator;
    @BindView(R.id.myScroll) ScrollView myScroll;


    /**
     * startTime and endTime hold date strings without a time part, and getData appends " 00:00:00"
     * to each. In every branch that sets endTime, it passes through DateUtil.getNextDay, so the
     * range closes at the start of the day after the last day shown.
     */
    private String                id;
    private String                startTime;
    private String                endTime;
    /**
     * Set to 0 for today, 1 for week, 2 for month and 3 for custom; search() reads it only to
     * decide whether the custom dates must be checked.
     */
    private int                   timeType;

    private int model;// 0 柱状图 1 折线图

    private static final String[] CONTENT = new String[]{"柱状图", "折线图"};
    private List<String>       mDataList    = Arrays.asList(CONTENT);
    private int scope = 2;   // 统计时间粒度 0 5分钟 1 20分钟 2 1小时
    /**
     * Animates the indicator line under the tabs. It is built in initMagicIndicator, which must
     * run before any tab can be clicked.
     */
    FragmentContainerHelper  fragmentContainerHelper;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_environment_detail, null);
    }

    @Override
    protected void onInitIntent() {
        id       = getIntent().getStringExtra("id");
    }

    @Override
    protected void onInitView() {
        // radioCheck() installs the listeners only later in this method, so these default checks
        // trigger no listener; the matching today range is set in onInitData instead.
        group.check(R.id.rb_today);
        timeGroup.check(R.id.rb_hour);
        tvTitleBarCenter.setText("环境曲线");
        initMagicIndicator();
        radioCheck();
        // Matches the TRANSPARENT holder format that createSurface gives each chart surface.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    protected void onInitData() {
        // Same range as the rb_today branch, because the checks in onInitView fired no listener.
        startTime = DateUtil.getDate(new Date());
        endTime   = DateUtil.getNextDay(startTime);
        getData();
    }

    /**
     * The picked date only goes into the label; it becomes startTime or endTime only when search()
     * passes dataCheck().
     */
    @OnClick(R.id.select1) void selectTime1() {
        PickUtil.selectTime(this, false, 30, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                select1.setText(DateUtil.getDate(date));
            }
        });
    }
    @OnClick(R.id.select2) void selectTime2() {
        PickUtil.selectTime(this, false, 30, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                select2.setText(DateUtil.getDate(date));
            }
        });
    }

    /**
     * Builds two tabs from mDataList, where index 0 is the bar mode and 1 the line mode. A click
     * stores the mode, redraws existing charts and moves the indicator.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#ff757575"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#ff3d8bed"));
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stored before changeModel so that charts created later by createSurface
                        // use the same mode.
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
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setColors(Color.parseColor("#ff3d8bed"));
                return indicator;
            }
        });
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The drawable has no colour and only supplies its width, which leaves a 30 dp gap between
        // the two titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(EnvironmentDetailActivity.this, 30);
            }
        });

        // Built after setNavigator because it drives this same indicator; it gives the line a 300
        // ms move with overshoot.
        fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);
    }
    private void radioCheck(){
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every range change hides the custom row, and only the rb_customize branch shows
                // it again.
                customizeLayout.setVisibility(View.INVISIBLE);
                switch (checkedId){
                    case R.id.rb_today:
                        timeType  = 0;
                        startTime = DateUtil.getDate(new Date());
                        endTime   = DateUtil.getNextDay(startTime);
                        break;
                    case R.id.rb_week:
                        timeType = 1;
                        startTime = DateUtil.getweek()[0];
                        endTime   = DateUtil.getweek()[1];
                        endTime = DateUtil.getNextDay(DateUtil.getweek()[1]);
                        break;
                    case R.id.rb_month:
                        timeType = 2;
                        startTime = DateUtil.getSupportBeginEndDayofMonth(new Date())[0];
                        endTime = DateUtil.getNextDay(DateUtil.getSupportBeginEndDayofMonth(new Date())[1]);
                        break;
                    // The custom branch sets no dates; startTime and endTime keep their old values
                    // until search() passes dataCheck().
                    case R.id.rb_customize:
                        timeType = 3;
                        customizeLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        timeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Changing the step fetches nothing; the new scope is used by the next getData and
                // by createTime when labels are built.
                switch (checkedId){
                    case R.id.rb_minute5:
                        scope = 0;
                        break;
                    case R.id.rb_minute20:
                        scope = 1;
                        break;
                    case R.id.rb_hour:
                        scope = 2;
                        break;
                }
            }
        });
    }
    @OnClick(R.id.search) void search() {
        // The preset ranges were already set by the listener, so only the custom range needs
        // checking.
        if (timeType == 3) {
            if (!dataCheck()) {
                return;
            }
        }
        getData();
    }

    private boolean dataCheck() {
        // Both picked dates are compared at midnight. On failure a message is shown and the
        // previous range and charts stay as they are.
        if (!DateUtil.timeCompare1(select1.getText().toString().trim()+ " 00:00:00", select2.getText().toString().trim() + " 00:00:00")) {
            tos("自定义的结束时间必须大于等于开始时间");
            return false;
        }
        startTime = select1.getText().toString().trim();
        endTime   = select2.getText().toString().trim();
        // Moves the end one day past the second picked date, so that day is included up to its
        // end.
        endTime = DateUtil.getNextDay(endTime);
        return true;
    }

    private EnvironmentMonitorSurfaceView createSurface(final String type, Temp temp) {
        // The title uses the first two entries DeviceType gives for the data key. The view is
        // sized to the full screen width and a third of the screen height.
        final EnvironmentMonitorSurfaceView surfaceView = new EnvironmentMonitorSurfaceView(this);
        // 设置标题
        surfaceView.setTitle(DeviceType.getDevice(type)[0] + " (" + DeviceType.getDevice(type)[1] + " )");
        // 设置大小
        surfaceView.setSurfaceLayout(ScreenUtil.getScreenWidth(this), ScreenUtil.getScreenHeight(this) / 3);
        // 设置最大最小值数据
        surfaceView.setMaxMinData(temp.max,temp.min);
        // 设置曲线所需的数据
        ArrayList<SurfaceDataModel> list = temp.dataModels;
        // This reverses temp.dataModels in place, so points are drawn in the reverse of the
        // server's order. Labels were already attached to each point in createData.
        Collections.reverse(list);
        surfaceView.setData(list);
        // 设置折线图 柱状图
        surfaceView.setModel(model);
        // 设置时间刻度类型
        surfaceView.setTimeType(scope);
        surfaceView.setBackgroundColor(Color.TRANSPARENT);

        surfaceView.getHolder().setFormat(PixelFormat.TRANSPARENT);
        // The surface is ready only after the view is attached, so back2start() and draw() wait
        // for this callback instead of running now.
        surfaceView.setSurfaceViewCreateListener(new EnvironmentMonitorSurfaceView.SurfaceViewCreateListener() {
            @Override
            public void onSurfaceCreate() {
                surfaceView.back2start();
                surfaceView.draw();
            }
        });
        return surfaceView;
    }
    /**
     * Carries one chart's points together with the axis bounds computed for them in createData.
     */
    public class Temp{
        public ArrayList<SurfaceDataModel> dataModels;
        public float max;
        public float min;

        Temp(ArrayList<SurfaceDataModel> dataModels,float max, float min) {
            this.dataModels = dataModels;
            this.max = max;
            this.min = min;
        }
    }
    private void changeModel(int model){
        int num = charts.getChildCount();
        // Only chart children are touched; each is redrawn at once with the new mode.
        for(int i = 0;i<num;i++){
            View view = charts.getChildAt(i);
            if(view instanceof EnvironmentMonitorSurfaceView){
                EnvironmentMonitorSurfaceView temp = (EnvironmentMonitorSurfaceView)view;
                temp.setModel(model);
                temp.draw();
            }
        }


    }

    // 获取对应的日期的summaries
    private void getData() {
        // before() runs here and after() runs in both callbacks.
        before();
        String url = "?serviceId=" + id
                + "&beginDate="+startTime +" 00:00:00"
                + "&endDate="+endTime+" 00:00:00"
                + "&scope="+"scope"+scope;
        // Replaces every hyphen in the whole query string, the id value included, not just those
        // in the dates.
        url = url.replaceAll("-", "/");
        // tag(this) files the request under this activity, so OkGo can cancel it by that tag.
        OkGo.<BaseModel<List<LineModel>>>get(BASE_URL + UrlConstant.ACTION_GETSUMMARYDATASOFGH + url)
                .tag(this)
                .execute(new MyCallback<BaseModel<List<LineModel>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<List<LineModel>>> response) {
                        after();
                        KLog.e("11" + response.body());
                        if (response.body().success) {
                            List<LineModel> lineModels = response.body().result;
                            setView(lineModels);
                        } else {
                            tos(getString(R.string.nodata));
                        }
                    }
                    @Override
                    public void onMyError(Response response) {
                        // On error the container is scrolled to the top, hidden and emptied, so no
                        // charts from an older range remain.
                        after();
                        myScroll.scrollTo(0,0);
                        charts.setVisibility(View.GONE);
                        charts.removeAllViews();
                        tos(getString(R.string.nodata));
                    }
                });
    }

    private void setView(final List<LineModel> lineModels){
        // A null or empty result returns at once and leaves the previous charts in place.
        if(lineModels!=null){
            if(lineModels.size()==0){
                return;
            }else{
                myScroll.scrollTo(0,0);
                charts.setVisibility(View.GONE);
                // Both runnables go to the same main-thread queue with the same 100 ms delay. The
                // rebuild is posted first, so it runs before the container is made visible again.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable(){
                    public void run() {
                        charts.removeAllViews();
                        for(int i = 0;i<lineModels.size();i++){

                            // createData runs per line in order; it resets the shared timeIndex at
                            // the first point of each list.
                            Temp temp = createData(lineModels.get(i).getIotDateSummaries());
                            charts.addView(createSurface(lineModels.get(i).getDataKey(),temp));

                        }

                    }
                }, 100);
                Handler handler1 = new Handler();
                handler1.postDelayed(new Runnable(){
                    public void run() {
                        charts.setVisibility(View.VISIBLE);
                    }
                }, 100);
            }
        }

    }
    // 整理数据
    private Temp createData(List<IotDateSummaryModel> iotDateSummaries) {
        ArrayList<SurfaceDataModel> models = new ArrayList<>();
        float min = 0f;
        float max = 0f;
        // The loop must run in index order because timeAxis compares each point with the one
        // before it and advances the shared timeIndex.
        for (int i = 0; i < iotDateSummaries.size(); i++) {
            SurfaceDataModel model = new SurfaceDataModel();
            model.setTime(timeAxis(i, iotDateSummaries));
            model.setValue(iotDateSummaries.get(i).getAvgValue());
            // Float.parseFloat throws on a null or non-numeric avgValue, which stops the rebuild
            // in the runnable.
            float temp = Float.parseFloat(iotDateSummaries.get(i).getAvgValue());
            if(temp<=min){
                min=temp;
            }
            if(temp>=max){
                max=temp;
            }
            models.add(model);
        }
        // Both bounds start at 0. Max ends at least 5: a peak of 23.4 gives 28.4. Min stays 0
        // unless a reading is negative, in which case it is lowered by 5.
        if(min<0){
            min = min-5;
        }
        max = max+5;
        return new Temp(models,max,min);
    }

    /**
     * Counts steps since the first point of the current date; it is shared across calls and lists
     * and is reset by timeAxis.
     */
    int timeIndex = 0;

    private String timeAxis(int index, List<IotDateSummaryModel> iotDateSummaries) {
        String time = "";
        // A point whose date part (chars 4 to 11) matches the previous point's gets an offset
        // label from timeIndex. A new date shows chars 5 to 11 instead, and counting restarts at
        // 1.
        if (index != 0) {
            // If either timestamp is null or empty according to isNotNull, the label is empty and
            // timeIndex stays unchanged.
            String createAt1 = iotDateSummaries.get(index - 1).getCreatedAt();
            String createAt2 = iotDateSummaries.get(index).getCreatedAt();
            if (MyTextUtils.isNotNull(createAt1)) {
                // Only the previous timestamp is cut down to its date part. The current one is
                // kept whole so its chars 5 to 11 can serve as a label.
                createAt1 = DateUtil.getStandardCN(createAt1).substring(4, 11);
            } else {
                return time;
            }
            if (MyTextUtils.isNotNull(createAt2)) {
                createAt2 = DateUtil.getStandardCN(createAt2);
            } else {
                return time;
            }
            if (createAt1.equals(createAt2.substring(4, 11))) {
                // Example with scope 2: the first point of a date is labelled by its date, which
                // leaves timeIndex at 1. The next point on that date gets createTime(2, 1), which
                // is secToTime(3600), and the one after gets secToTime(7200).
                time = createTime(scope, timeIndex);
                timeIndex++;
            } else {
                time = createAt2.substring(5, 11);
                // The reset followed by the increment leaves timeIndex at 1, so the next point on
                // the same date is labelled one step in.
                timeIndex = 0;
                timeIndex++;
            }

        } else {
            String createAt1 = iotDateSummaries.get(index).getCreatedAt();
            if (MyTextUtils.isNotNull(createAt1)) {
                time = DateUtil.getStandardCN(createAt1).substring(5, 11);
            }
            // timeIndex is set to 1 even when the first point has no timestamp and its label stays
            // empty.
            timeIndex = 0;
            timeIndex++;
        }
        return time;
    }

    // 根据时间刻度类型和点的序号生成时间标签
    private String createTime(int cur,int index){
        // The offset is index times the step in seconds: 300 for scope 0, 1200 for scope 1 and
        // 3600 for scope 2. For example, index 3 at scope 1 gives 3600 seconds. Any other scope
        // gives an empty label.
        KLog.e("type "+cur + "index "+ index);
        int time;
        switch (cur){
            case 0:
                time = index*60*5;
                return DateUtil.secToTime(time);
            case 1:
                time = index*60*20;
                return DateUtil.secToTime(time);
            case 2:
                time = index*60*60;
                return DateUtil.secToTime(time);
            default:
                return "";

        }
    }
    @OnClick(R.id.tv_title_bar_left) void closeBack() {
        // The left title button leaves the screen through back().
        back();
    }
}
