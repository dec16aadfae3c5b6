/*
 * Shows one greenhouse's devices as tabbed pages, plus a settings popup menu for that greenhouse.
 * onInitIntent reads the greenhouse id, name and land id from the launching intent. onInitView
 * builds the tab titles from a string array, sets up the indicator, gives those values to the
 * pager adapter and opens on the second page. Tapping the right title opens a DevicePopWinMenu
 * with this activity as its click listener. onClick then sends the user to warning, control or
 * binding screens, passing the greenhouse values on. Page selections go to a
 * FragmentContainerHelper, which animates the indicator.
 */
package com.cyletor.agr.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyletor.agr.R;
import com.cyletor.agr.adapter.GreenhouseListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.view.DevicePopWinMenu;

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

/**
 * Implements the click listener so that taps on the popup menu's entries arrive in onClick.
 */
public class GreenhouseDeviceActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;

    /**
     * Replaced every time the menu is opened; onClick dismisses the current instance before
     * navigating.
     */
    private DevicePopWinMenu mPopWinMenu;

    /**
     * Tab titles as a fixed-size list from Arrays.asList; the navigator adapter reads its count
     * and its titles from here.
     */
    private List<String> mDataList;
    @BindView(R.id.magic_indicator_greenhouse)
    MagicIndicator magicIndicator;
    @BindView(R.id.pager_greenhouse)
    ViewPager mViewPager;

    /**
     * The greenhouse id, name and land id come from the launching intent and are passed on to the
     * adapter and every screen opened from the menu.
     */
    private String id;
    private String name;
    private int landId;

    /**
     * Returns an intent with no extras, so a caller must add "id", "ghouseName" and "landId"
     * itself. The no-argument getIntent() used in onInitIntent is the activity's own.
     */
    public static Intent getIntent(Context context){
        return new Intent(context, GreenhouseDeviceActivity.class);
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_greenhouse, null);
    }

    @Override
    protected void onInitIntent(){
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("ghouseName");
        // Defaults to -1 when the launching intent has no "landId".
        landId = getIntent().getIntExtra("landId", -1);
    }

    @Override
    protected void onInitView() {
        // Must be set before initMagicIndicator, because the navigator adapter reads the list's
        // size and its titles.
        mDataList = Arrays.asList(getResources().getStringArray(R.array.classification_equipment));
        initMagicIndicator();

        tvTitleBarCenter.setText(name);
        mViewPager.setAdapter(new GreenhouseListAdapter(getSupportFragmentManager(),
                id, name, landId));

        // Places the setting drawable at its intrinsic size in the left slot of the right title
        // view.
        Drawable rightSet = getResources().getDrawable(R.drawable.setting);
        tvTitleBarRight.setCompoundDrawablesWithIntrinsicBounds(rightSet, null, null
                , null);

        // Keeps up to four pages on each side of the current one alive instead of recreating them
        // when the user swipes.
        mViewPager.setOffscreenPageLimit(4);
        // Opens on the second tab. The page listener from initMagicIndicator is already
        // registered, so this selection also moves the indicator.
        mViewPager.setCurrentItem(1);
    }

    @Override
    protected void onInitData() {

    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }

    @OnClick(R.id.tv_title_bar_right)
    void setMore() {
        showPopWin(tvTitleBarRight);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.layout_warn:
                mPopWinMenu.dismiss();
                // The warning screen gets the id under "id" and gets no land id; the other two
                // screens get it under "ghouseId" together with "landId".
                Intent warnIntent = new Intent(this, WarningStrategyFarmActivity.class);
                warnIntent.putExtra("id", id);
                warnIntent.putExtra("ghouseName", name);
                forward2(warnIntent);
                break;
            case R.id.layout_control:
                mPopWinMenu.dismiss();
                Intent intent = new Intent(this, MyDeviceActivity.class);
                intent.putExtra("ghouseId", id);
                intent.putExtra("landId", landId);
                intent.putExtra("ghouseName", name);
                forward2(intent);
                break;
            case R.id.layout_bind:
                mPopWinMenu.dismiss();
                Intent bindIntent = new Intent(this, ScanDeviceSnActivity.class);
                bindIntent.putExtra("ghouseId", id);
                bindIntent.putExtra("landId", landId);
                bindIntent.putExtra("ghouseName", name);
                forward2(bindIntent);
                break;
            default:
                break;
        }
    }

    private void showPopWin(View view) {
        // Dismisses a menu that is still showing before making a new one, so at most one is open.
        if (mPopWinMenu != null && mPopWinMenu.isShowing())
            mPopWinMenu.dismiss();

        mPopWinMenu = new DevicePopWinMenu(this, this);

        // Dismisses the menu when its content loses focus; this depends on the popup being made
        // focusable below.
        mPopWinMenu.getContentView()
                .setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        if (!b) {
                            mPopWinMenu.dismiss();
                        }
                    }
                });

        mPopWinMenu.setFocusable(true);
        mPopWinMenu.showAsDropDown(view);
        // Applies the focusable setting to the popup that is already showing.
        mPopWinMenu.update();

        view.setClickable(true);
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
                // The title blends from grey to blue as the pager scrolls toward its page.
                SimplePagerTitleView simplePagerTitleView
                        = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#ff757575"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ff3d8bed"));
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tab's position is captured as the final index, so tapping a title
                        // jumps to the matching page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 30dp line under the selected title, whatever the
                // title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 30));
                linePagerIndicator.setColors(Color.parseColor("#ff3d8bed"));
                return linePagerIndicator;
            }
        });
        // Adjust mode spreads the titles across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no color set draws nothing, so its 30dp intrinsic width only adds
        // empty space between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(GreenhouseDeviceActivity.this, 30);
            }
        });
        // When handlePageSelected is called, the helper animates the indicator to the new tab over
        // 300 ms, overshooting slightly.
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only selections are forwarded, not scroll offsets, so the indicator moves after
                // a page settles rather than following the drag.
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
    }
}
