/*
 * Shows a tab strip of four fixed titles above a ViewPager. onInitView calls initMagicIndicator,
 * which needs magicIndicator and mViewPager to be bound by then. It gives a CommonNavigator one
 * title per entry of mDataList, and tapping a title moves the pager to that index. When the pager
 * selects a page, the position goes to a FragmentContainerHelper wrapping the same MagicIndicator,
 * so the highlight follows swipes as well as taps.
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

import butterknife.BindView;

import com.cyletor.agr.R;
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

public class FarmlandDetailActivity extends BaseActivity {
    /**
     * Tab titles in display order; a title's index is the page index its tap selects.
     */
    private static final String[] CONTENT = new String[]{"种植追溯", "服务追溯", "环境追溯", "控制追溯"};
    @BindView(R.id.magic_indicator_farmland_detail)
    MagicIndicator magicIndicator;
    @BindView(R.id.pager_farmland_detail)
    ViewPager mViewPager;
    /**
     * Arrays.asList gives a fixed-size list backed by CONTENT, so add or remove would throw
     * UnsupportedOperationException.
     */
    private List<String> mDataList = Arrays.asList(CONTENT);
    /**
     * Builds an explicit intent with no extras, which fits onInitIntent reading none.
     */
    public static Intent getIntent(Context context){
        return new Intent(context, FarmlandDetailActivity.class);
    }
    @Override
    protected void onInitIntent() {

    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_farmland_detail, null);
    }

    @Override
    protected void onInitView() {
        // The bound views must exist here, because initMagicIndicator attaches the navigator and a
        // page listener to them.
        initMagicIndicator();
    }

    @Override
    protected void onInitData() {

    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Four titles, one per CONTENT entry; each index here must also be a valid page in
                // the pager.
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colours as
                // selection moves, rather than switching at once.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#ff757575"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ff3d8bed"));
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is the final parameter captured for this title, so each title
                        // always moves to its own page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the line at the fixed width set below instead of the title's
                // width; 30dp becomes about 90px on a density-3 screen.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setColors(Color.parseColor("#ff3d8bed"));
                return indicator;
            }
        });
        // With adjust mode off, titles keep their natural width and the strip can scroll instead
        // of sharing the width evenly.
        commonNavigator.setAdjustMode(false);
        magicIndicator.setNavigator(commonNavigator);
        // The title container is created when the navigator is attached, so this call has to stay
        // after setNavigator.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no colour set is transparent, and its only effect is the 30dp
        // intrinsic width the LinearLayout reserves as a gap; SHOW_DIVIDER_MIDDLE puts it only
        // between titles, not at the ends.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(FarmlandDetailActivity.this,30);
            }
        });
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        // Overshoot tension 2.0 makes the indicator go slightly past the new tab before settling
        // over the 300ms animation.
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);

        // Forwards only settled selections, so the indicator animates to the chosen tab once a
        // page is selected instead of tracking the drag offset.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
            }

        });

    }
}
