/*
 * Shows a two-tab planting guidance screen: a fixed pair of labels feeds a MagicIndicator strip,
 * and a PlantingGuidancePagerAdapter supplies the pages. onInitView sets the title, builds the
 * strip, then attaches the adapter. Tapping a tab sets the pager to the same index, and a
 * page-change listener moves the indicator through a FragmentContainerHelper, so tab i and page i
 * are expected to correspond.
 */
package com.cyletor.agr.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyletor.agr.R;
import com.cyletor.agr.adapter.PlantingGuidancePagerAdapter;
import com.cyletor.agr.base.BaseActivity;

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

public class PlantingGuidanceActivity extends BaseActivity {
    
    /**
     * Arrays.asList gives a fixed-size list backed by CONTENT. Static fields are initialised
     * before any instance field, so the array is not null here.
     */
    private List<String> mDataList = Arrays.asList(CONTENT);
    private static final String[] CONTENT = new String[]{"进行中", "已结束"};
    
    @BindView(R.id.magic_planting_guidance)
    MagicIndicator magicIndicator;
    @BindView(R.id.pager_planting_guidance)
    ViewPager mViewPager;
    @BindView(R.id.tv_title_bar_center)
    TextView mTvTitle;
    
    /**
     * Intent factory; the screen takes no extras, which is why onInitIntent is empty.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, PlantingGuidanceActivity.class);
    }
    
    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_planting_guidance, null);
    }
    
    @Override
    protected void onInitIntent() {
    
    }
    
    @Override
    protected void onInitView() {
        mTvTitle.setText("种植指导");
        
        // The strip and the page listener are set up before the adapter. The listener only
        // forwards positions, so it does not need the adapter yet.
        initMagicIndicator();
        mViewPager.setAdapter(new PlantingGuidancePagerAdapter(getSupportFragmentManager()));
    }
    
    @Override
    protected void onInitData() {
    
    }
    
    /**
     * Only the left title-bar view is bound to this handler, so the switch always reaches back().
     */
    @OnClick(R.id.tv_title_bar_left)
    void clickView(View view) {
        switch (view.getId()) {
            case R.id.tv_title_bar_left:
                back();
            default:
                break;
        }
    }
    
    private void initMagicIndicator() {
        CommonNavigator mCommonNavigator = new CommonNavigator(this);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            
            @Override
            public int getCount() {
                // Two tabs, one per CONTENT label.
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
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }
            
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the underline at 30dp whatever the label width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setColors(Color.parseColor("#ff3d8bed"));
                return indicator;
            }
        });
        // Adjust mode spreads both labels over the full strip width instead of scrolling them.
        mCommonNavigator.setAdjustMode(true);
        
        magicIndicator.setNavigator(mCommonNavigator);
        LinearLayout titleContainer = mCommonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // An uncoloured ColorDrawable draws nothing, so its 30dp intrinsic width becomes an empty
        // gap between the labels.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(PlantingGuidanceActivity.this, 30);
            }
        });
        
        // Each time handlePageSelected receives a new position, the helper animates the indicator
        // with an overshoot of tension 2.0 over 300 ms.
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);
        // Tab taps change the page through setCurrentItem as well, so this listener moves the
        // indicator for both swipes and taps; without it the indicator would not follow page
        // changes.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
    }
}
