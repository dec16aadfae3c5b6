/*
 * Sets up a screen with two tabs whose titles come from mDataList and whose pages come from
 * SupplyDemandListAdapter. onInitIntent reads the "type" extra, and onInitView uses it to build
 * the pager adapter and to set the title bar. initMagicIndicator links the tab strip to the pager
 * in both directions: tapping a title changes the page, and a page change moves the indicator. A
 * page change also relabels the right title button, and buySale opens the screen that matches the
 * current tab.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyletor.agr.R;
import com.cyletor.agr.adapter.SupplyDemandListAdapter;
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

@SuppressLint("NewApi")
public class SupplyDemandListActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.pager)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * Mode taken from the "type" intent extra; it goes to the pager adapter and selects the
     * title-bar branch in onInitView.
     */
    private int type;

    private static final String[] CONTENT = new String[]{"采购", "供应"};
    /**
     * Fixed-size list over CONTENT; the navigator takes both its tab count and its tab labels from
     * it.
     */
    private List<String> mDataList = Arrays.asList(CONTENT);

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_supply_demand, null);
    }

    @Override
    protected void onInitIntent() {
        // Falls back to 0 when the extra is absent, which gives the mode that shows the right-hand
        // button.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitView() {
        initMagicIndicator();
        mViewPager.setAdapter(new SupplyDemandListAdapter(getSupportFragmentManager(), type));
        // For example, type 1 prefixes the supply_demand string and hides the right button, and
        // type 2 or any other value shows a fixed label and also hides it.
        if (type == 0) {
            tvTitleBarCenter.setText(getString(R.string.supply_demand));
            tvTitleBarRight.setText(getString(R.string.ibuy));
        } else if (type == 1) {
            tvTitleBarCenter.setText("我的" + getString(R.string.supply_demand));
            tvTitleBarRight.setVisibility(View.GONE);
        } else {
            tvTitleBarCenter.setText("我的收藏");
            tvTitleBarRight.setVisibility(View.GONE);
        }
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
                // A ColorTransitionPagerTitleView is used so the text colour moves between the
                // normal and selected colours set below.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#ff757575"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ff3d8bed"));
                simplePagerTitleView.setText(mDataList.get(index));
                // index is captured as final, so each title jumps the pager to its own tab.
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
                // MODE_EXACTLY makes the indicator use the fixed 30dp line width set on the next
                // line, not the width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setColors(Color.parseColor("#ff3d8bed"));
                return indicator;
            }
        });
        // Adjust mode spreads the two titles across the full width of the strip.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Fetched after setNavigator, because attaching the navigator is what builds its title
        // container.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no colour draws nothing, so overriding its width gives a 30dp blank
        // gap between the titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(SupplyDemandListActivity.this, 30);
            }
        });

        // The helper animates the indicator when handlePageSelected is called, using an overshoot
        // tension of 2.0 over 300 ms.
        FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the right button label in step with the tab: position 0 shows ibuy and
                // position 1 shows isale. This also runs in modes where the button is hidden.
                tvTitleBarRight.setText(position == 0 ? getString(R.string.ibuy) : getString(R.string.isale));
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }

    @OnClick(R.id.tv_title_bar_right)
    void buySale() {
        // Uses the same position test as the label update, so tab 0 opens IBuyActivity and any
        // other tab opens ISaleActivity.
        forward2(mViewPager.getCurrentItem() == 0 ? IBuyActivity.class : ISaleActivity.class);
    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

}
