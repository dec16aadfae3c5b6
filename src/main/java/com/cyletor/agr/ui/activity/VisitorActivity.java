/*
 * Shows one visitor's authorizations as two swipeable tabs, reading the visitor's id and name from
 * the launching intent. onInitIntent stores those extras. onInitView puts the name in the title,
 * builds the tab strip and gives the id to the pager adapter. The tab strip and the ViewPager are
 * linked both ways: tapping a title selects its page, and selecting a page animates the indicator
 * through a FragmentContainerHelper. The title bar's left view calls back().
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
import com.cyletor.agr.adapter.VisitorAuthorizationPagerAdapter;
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

public class VisitorActivity extends BaseActivity {


    @BindView(R.id.tv_title_bar_center)
    TextView mTvTitle;
    @BindView(R.id.pager_visitor)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator_visitor)
    MagicIndicator magicIndicator;

    private String id;
    private String name;

    /**
     * The returned intent carries no extras, so onInitIntent would read a null id and name.
     * Callers that need them add "id" and "name" themselves, as VisitorAuthorizationActivity does.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, VisitorActivity.class);
    }

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_visitor, null);
    }

    @Override
    protected void onInitIntent() {
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
    }

    @Override
    protected void onInitView() {
        // Relies on onInitIntent having already stored name.
        mTvTitle.setText("访客" + name);

        initMagicIndicator();
        // The adapter receives the visitor id that onInitIntent stored.
        mViewPager.setAdapter(new VisitorAuthorizationPagerAdapter(getSupportFragmentManager(), id));
    }

    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }


    private void initMagicIndicator() {
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // mDataList is set by a field initializer when the activity is constructed, so it
                // already holds the two tab labels when the navigator first asks.
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colors as
                // the selection moves.
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(Color.parseColor("#ff757575"));
                titleView.setSelectedColor(Color.parseColor("#ff3d8bed"));
                titleView.setText(mDataList.get(index));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final so the listener captures the position this title was
                        // built for.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 30dp width set next, not at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setColors(Color.parseColor("#ff3d8bed"));
                return indicator;
            }
        });
        // Adjust mode spreads the two titles across the indicator's width instead of letting them
        // scroll.
        navigator.setAdjustMode(true);
        magicIndicator.setNavigator(navigator);
        LinearLayout titleContainer = navigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no color set is transparent, so it only adds a 30dp gap between the
        // titles through its intrinsic width.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(VisitorActivity.this, 30);
            }
        });

        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);
        // Only page selection is forwarded, so the indicator moves to the new tab with the 300ms
        // overshoot animation rather than following the finger during a swipe.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
    }

    private final static String[] CONTENT = new String[]{"未授权", "已授权"};
    /**
     * Arrays.asList gives a fixed-size list backed by CONTENT, and its order sets the tab order,
     * with index 0 first.
     */
    private List<String> mDataList = Arrays.asList(CONTENT);


    @Override
    protected void onInitData() {


    }
}
