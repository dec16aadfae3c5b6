/*
 * Shows a crop's planting reference standard: a header video fragment, a two-tab pager, and a tab
 * strip that docks to the top bar once the page is scrolled past it. getData posts the crop name
 * and a fixed start time, and a successful reply flows into setView, which loads the header
 * fragment into landFrame and sets the pager adapter. Scroll callbacks from myScroll move
 * magicIndicator between rlCenter and rlTop by comparing the offset with mHeight, which is
 * captured on window focus, and canJump records which container holds the strip. An EventBus
 * ScrollBack event, subscribed from onInitIntent until onDestroy, scrolls back while the strip is
 * docked.
 */
package com.cyletor.agr.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.PlantingReferenceStandardListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyAGRCallback;
import com.cyletor.agr.http.UrlConstant;
import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.model.PlantingReferenceStandardModel;
import com.cyletor.agr.ui.fragment.child.ReferenceStandardHeadVideoFragment;
import com.cyletor.agr.view.CustomScrollViewPager;
import com.cyletor.agr.view.HoldTabScrollView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class PlantingReferenceStandardActivity extends BaseActivity implements ViewPager.OnPageChangeListener,HoldTabScrollView.OnHoldTabScrollViewScrollChanged {
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.landFrame)
    FrameLayout landFrame;
    @BindView(R.id.magic_indicator_farmland__reference_standard)
    MagicIndicator magicIndicator;
    @BindView(R.id.rl_center)
    RelativeLayout rlCenter;
    @BindView(R.id.pager_farmland_reference_standard)
    CustomScrollViewPager pagerFarmlandDetail;
    @BindView(R.id.myScroll)
    HoldTabScrollView myScroll;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    /**
     * Read from the intent and only passed on to the pager adapter.
     */
    private String id;
    /**
     * True while magicIndicator sits in rlCenter; it flips only when the strip changes parent, and
     * it gates the snap scrolling at the end of the scroll callback.
     */
    private boolean canJump = true;
    private String name;
    /**
     * Original top of rlCenter in pixels; it stays 0 until the window first gains focus, so before
     * then any nonzero scroll counts as past it.
     */
    private int mHeight = 0;
    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_planting_reference_standard, null);
    }

    @Override
    protected void onInitIntent() {
        // Read once: name feeds the title, the request and the adapter, while id only goes to the
        // adapter.
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("plantName");
        // Matched by unregister in onDestroy; without this call ScrollBack events would not reach
        // this activity.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread because it drives the scroll view; it acts only when the event
     * reports back and the strip is currently docked in rlTop, then calls smoothScrollToSlow(0,
     * mHeight, 300).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ScrollBack(EventCenter.ScrollBack scrollBack) {
        if (scrollBack.isBack()) {
            if (magicIndicator.getParent() == rlTop) {
                myScroll.smoothScrollToSlow(0, mHeight, 300);
            }
        }
    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText("种植标准- " + name);
        // Routes scroll offsets into onObservableScrollViewScrollChanged, which does the docking.
        myScroll.setOnObservableScrollViewScrollChanged(this);
        // The activity listens so onPageSelected can call resetHeight; initMagicIndicator adds a
        // second listener that drives the indicator animation.
        pagerFarmlandDetail.addOnPageChangeListener(this);
        initMagicIndicator();
    }

    @Override
    protected void onInitData() {
        // before() opens whatever getData's callbacks close with after(), on both the success and
        // the error path.
        before();
        getData();
    }

    /**
     * Uses replace rather than add, so a second setView swaps the header fragment in landFrame
     * instead of stacking another one.
     */
    private void loadAddressModel( String video,String is_real_path,int executeDay) {
        ReferenceStandardHeadVideoFragment referenceStandardHeadVideoFragment = ReferenceStandardHeadVideoFragment.newInstance(video,is_real_path,executeDay);
        getSupportFragmentManager().beginTransaction().replace(R.id.landFrame, referenceStandardHeadVideoFragment).commit();
    }

    @OnClick({
            R.id.tv_title_bar_left,
    })
    void closeBack() {
        back();
    }


    /**
     * CONTENT is static, so it is already set when this instance field is built; its two entries
     * give getCount 2 and supply the tab titles in page order.
     */
    private List<String> mDataList = Arrays.asList(CONTENT);
    private static final String[] CONTENT = new String[]{"参考环境", "适宜农事"};

    private void initMagicIndicator() {
        // Tab i shows mDataList.get(i) and clicking it selects pager page i, so titles line up
        // with pages only while both use the same order.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#ff757575"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ff3d8bed"));
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pagerFarmlandDetail.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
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
        // Adjust mode stretches the titles across the available width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // SHOW_DIVIDER_MIDDLE places a divider only between titles, so with two titles there is a
        // single 30dp gap.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no color set draws nothing; overriding getIntrinsicWidth makes it
        // act as a fixed 30dp spacer.
        ColorDrawable colorDrawable = new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(PlantingReferenceStandardActivity.this, 30);
            }
        };
        titleContainer.setDividerDrawable(colorDrawable);
        // Animates the indicator on page changes with an overshoot tension of 2.0 over 300 ms; it
        // is driven by the page listener below, not by the navigator.
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);
        pagerFarmlandDetail.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Hands each newly selected position to the custom pager's resetHeight.
        pagerFarmlandDetail.resetHeight(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Focus can return more than once, so mHeight is re-read each time; getTop() is only
        // meaningful after layout, which focus implies but onInitView does not.
        if (hasFocus) {
            // 记录导航条所在容器的原始纵坐标，滚动超过它时把导航条移到顶部栏
            mHeight = rlCenter.getTop();
        }
    }

    @Override
    public void onObservableScrollViewScrollChanged(int l, int t, int oldl, int oldt) {
        KLog.v("l:" + l + " t:" + t + "oldl:" + oldl + " oldt:" + oldt);
        // A zero offset returns before any docking or snapping, so reaching the very top leaves
        // the strip and canJump as they were.
        if (t == 0) {
            return;
        }
        // 滚过原位置时导航条吸顶，滚回时放回原容器
        if (t >= mHeight) {
            // The parent checks make each move happen once per crossing, and the view is removed
            // from one container before being added to the other because a view can have only one
            // parent. Example with mHeight 400: t 420 moves the strip to rlTop on white, and a
            // later t 380 moves it back and makes rlTop transparent.
            if (magicIndicator.getParent() != rlTop) {
                rlCenter.removeView(magicIndicator);
                rlTop.addView(magicIndicator);
                rlTop.setBackgroundColor(Color.parseColor("#ffffff"));
                canJump = false;
            }
        } else {
            if (magicIndicator.getParent() != rlCenter) {
                rlTop.removeView(magicIndicator);
                rlTop.setBackgroundColor(Color.parseColor("#00ffffff"));
                rlCenter.addView(magicIndicator);
                canJump = true;
            }
        }


        // Snaps only while undocked: scrolling down or holding still (t >= oldt) calls
        // smoothScrollToSlow(1, mHeight, 200), and scrolling up calls smoothScrollToSlow(0, 1,
        // 200). Equal values take the first branch; with mHeight 400, oldt 120 and t 150 also take
        // the first branch.
        if (canJump && t >= oldt) {
            myScroll.smoothScrollToSlow(1, mHeight, 200);
            return;
        } else if (canJump && t <= oldt) {
            myScroll.smoothScrollToSlow(0, 1, 200);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("cropName", name);
        // startTime is a fixed string here, whereas the second activity formats it from its time
        // extra.
        params.put("startTime", "2020-02-28 10:00:00");
        JSONObject jsonObject = new JSONObject(params);
        // The JSON body carries cropName and startTime; tag(this) ties the request to this
        // activity so OkGo can find it by tag.
        OkGo.<BaseModel<PlantingReferenceStandardModel>>post("http://prod.farm.example:8081/" + UrlConstant.ACTION_PLANT_POST_STANDARD_SONLUTION).tag(this)
                .upJson(jsonObject)
                .execute(new MyAGRCallback<BaseModel<PlantingReferenceStandardModel>>() {

                    @Override
                    public void onSuccess(Response<BaseModel<PlantingReferenceStandardModel>> response) {
                        KLog.w("1" + "1" + response.body());
                        // after() runs before the body check, so it is called even when the reply
                        // is empty or unsuccessful.
                        after();
                        // A null body or success false leaves the page without header or pager
                        // content.
                        if (response.body() == null || !response.body().success) {
                            return;
                        }
                        setView(response.body().result);
                    }

                    @Override
                    public void onMyError(Response response) {
                        after();
                        // Any request error shows the R.string.nodata toast.
                        tos(getString(R.string.nodata));

                    }
                });
    }

    public void setView(PlantingReferenceStandardModel data) {
        // The model's birth name is passed as the is_real_path argument of the header fragment.
        loadAddressModel(data.getVideo(), data.getBirthName(),data.getExecuteDay());
        PlantingReferenceStandardModel.PlantingTemplateBean plantingTemplate = data.getPlantingTemplate();

        // The adapter receives the pager itself along with id and name; the second activity passes
        // null in that slot.
        pagerFarmlandDetail.setAdapter(new PlantingReferenceStandardListAdapter(getSupportFragmentManager(),
                plantingTemplate, pagerFarmlandDetail, id, name));


    }
}
