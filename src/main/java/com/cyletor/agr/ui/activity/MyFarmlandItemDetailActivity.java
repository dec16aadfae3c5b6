/*
 * Shows one land plot, identified by the id, speciesId and sId intent extras. A header fragment
 * fills landFrame. Below it sits a four-tab pager whose MagicIndicator tab strip moves between
 * rlCenter and the pinned rlTop as the scroll view passes mHeight. onInitIntent reads the extras
 * and registers with EventBus, and onInitView uses those extras for the pager adapter, so it must
 * run afterwards. EventBus events toggle before/after and ask for a scroll back. onDestroy
 * unregisters. The right title button appears only when sId passes MyTextUtils.isNotNull, and it
 * opens TraceabilityActivity.
 */
package com.cyletor.agr.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.FarmlandListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.ui.fragment.child.LandHeadFragment;
import com.cyletor.agr.util.MyTextUtils;
import com.cyletor.agr.view.CustomScrollViewPager;
import com.cyletor.agr.view.HoldTabScrollView;

import java.util.Arrays;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own page-change listener so the pager can resize on selection. It also acts as the
 * scroll listener that pins or unpins the tab strip.
 */
public class MyFarmlandItemDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener, HoldTabScrollView.OnHoldTabScrollViewScrollChanged {

    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;

    /**
     * True while the tab strip sits in rlCenter. While it is false the strip is pinned in rlTop,
     * and scroll events no longer trigger the automatic smooth scroll.
     */
    private boolean canJump = true;

    /**
     * Top of rlCenter within its parent, used as the pin threshold. It stays 0 until the window
     * first gains focus. Until then any nonzero scroll offset counts as past the threshold.
     */
    private int mHeight = 0;

    @Override
    protected View addContentView() {
        // Inflated with a null parent, so the base class decides how the returned view is
        // attached.
        return View.inflate(this, R.layout.activity_farmland_detail, null);
    }

    @BindView(R.id.magic_indicator_farmland_detail) MagicIndicator magicIndicator;
    @BindView(R.id.pager_farmland_detail) CustomScrollViewPager pagerFarmlandDetail;
    /**
     * Tab titles. Their count drives the navigator's title count through mDataList.
     */
    private static final String[] CONTENT = new String[]{"智能设备", "种植追溯", "环境追溯", "控制追溯"};
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.landFrame)
    FrameLayout landFrame;
    /**
     * Arrays.asList gives a fixed-size view of CONTENT. Calling add or remove on it throws
     * UnsupportedOperationException.
     */
    private List<String> mDataList = Arrays.asList(CONTENT);
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    private String id;    //地块id
    private String speciesId;
    @BindView(R.id.rl_center) RelativeLayout rlCenter;

    @BindView(R.id.myScroll) HoldTabScrollView myScroll;

    @BindView(R.id.rl_top) RelativeLayout rlTop;
    private String sId;

    @Override
    protected void onInitIntent() {
        // getStringExtra returns null for a missing extra. Any of these three values may be null
        // when they reach the adapter and the header fragment.
        id = getIntent().getStringExtra("id");
        speciesId = getIntent().getStringExtra("speciesId");
        sId = getIntent().getStringExtra("sId");
        // Registered here and unregistered in onDestroy. The two @Subscribe methods below give
        // EventBus something to register.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText("地块详情");
        myScroll.setOnObservableScrollViewScrollChanged(this);
        // A second page listener is added inside initMagicIndicator, so each page selection
        // reaches both this activity and the indicator helper.
        pagerFarmlandDetail.addOnPageChangeListener(this);
        initMagicIndicator();
        // The adapter receives the pager itself along with the three extras read in onInitIntent.
        pagerFarmlandDetail.setAdapter(new FarmlandListAdapter(getSupportFragmentManager(), pagerFarmlandDetail, id, speciesId, sId));
        // A GONE button cannot be clicked. So qrGo is reachable only when sId passes this check.
        if(MyTextUtils.isNotNull(sId)){
            tvTitleBarRight.setVisibility(View.VISIBLE);
            tvTitleBarRight.setText("查看二维码");
        }else{
            tvTitleBarRight.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_title_bar_right)
    void qrGo(){
        Intent intent = new Intent(MyFarmlandItemDetailActivity.this, TraceabilityActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("sId", sId);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void state(EventCenter.ShowDialog showDialog){
        if(showDialog.isShow()){
            before();
        }else{
            after();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ScrollBack(EventCenter.ScrollBack scrollBack){
        boolean back = scrollBack.isBack();
        if(back && magicIndicator.getParent() == rlTop){
            myScroll.smoothScrollToSlow(0, mHeight, 300);
        }
    }

    @Override
    protected void onInitData() {
        loadAddressModel();
    }

    private void loadAddressModel() {
        // replace, rather than add, keeps at most one header fragment in landFrame if this runs
        // again. commit schedules the transaction instead of running it immediately.
        LandHeadFragment landHeadFragment = LandHeadFragment.newInstance(id);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.landFrame, landHeadFragment).commit();
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack(){
        back();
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
                // ColorTransitionPagerTitleView blends between the normal and selected colors as
                // the selection moves.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#ff757575"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ff3d8bed"));
                simplePagerTitleView.setText(mDataList.get(index));
                // The final index is captured so that a tap on a title selects that exact page.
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
                // MODE_EXACTLY draws the line at the fixed width set below, 30dp, regardless of
                // title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setColors(Color.parseColor("#ff3d8bed"));
                return indicator;
            }
        });
        // With adjust mode off, titles keep their natural width and the strip can scroll, instead
        // of sharing the width equally.
        commonNavigator.setAdjustMode(false);
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable left at its default color is transparent. Its 30dp intrinsic width
        // therefore acts as a blank gap between adjacent titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(MyFarmlandItemDetailActivity.this, 30);
            }
        });
        // The helper drives the indicator only from page selections, animating to the new tab over
        // 300 ms with an overshoot. It does not follow a finger drag.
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
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Lets CustomScrollViewPager recompute its size for the newly selected position.
        pagerFarmlandDetail.resetHeight(position);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Read on focus gain, after layout, so getTop is meaningful. The value is refreshed every
        // time focus returns.
        if(hasFocus){
            mHeight = rlCenter.getTop();
        }
    }

    @Override
    public void onObservableScrollViewScrollChanged(int l, int t, int oldl, int oldt) {
        // At offset 0 nothing moves and no auto-scroll starts.
        if(t == 0){
            return;
        }
        // Move the tab indicator between the centre container and the pinned top bar
        if(t >= mHeight){
            // The parent check makes each move happen once per crossing of the threshold, rather
            // than on every scroll event.
            if(magicIndicator.getParent() != rlTop){
                rlCenter.removeView(magicIndicator);
                rlTop.addView(magicIndicator);
                rlTop.setBackgroundColor(Color.parseColor("#ffffff"));
                //用flag不跳转
                canJump = false;
            }
        }else{
            if(magicIndicator.getParent() != rlCenter){
                rlTop.removeView(magicIndicator);
                // #00ffffff has zero alpha, so rlTop becomes see-through again once the strip
                // leaves it.
                rlTop.setBackgroundColor(Color.parseColor("#00ffffff"));
                rlCenter.addView(magicIndicator);
                //解除flag不跳转
                canJump = true;
            }
        }
        // Runs only while the strip is unpinned. When t equals oldt, both conditions hold and the
        // first branch wins.
        if(canJump && t >= oldt){
            myScroll.smoothScrollToSlow(1, mHeight, 200);
        }else if(canJump && t <= oldt){
            myScroll.smoothScrollToSlow(0, 1, 200);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onInitIntent, so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

}
