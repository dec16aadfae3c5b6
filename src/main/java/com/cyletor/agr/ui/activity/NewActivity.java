/*
 * Shows a news screen whose tabs come from a server column list. onInitData starts getList, which
 * fetches the categories with OkGo; on a non-empty result it stores them in categoryList and calls
 * initMagicIndicator. That method builds the MagicIndicator tab strip and attaches a
 * NewListAdapter pager over the same list, so both the tab count and the page count come from
 * categoryList. Tapping a tab moves the ViewPager, and page changes move the indicator through a
 * FragmentContainerHelper. Nothing is built until the request succeeds, so an empty or failed
 * response leaves only the title and a toast.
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

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.NewListAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.http.MyCallback;
import com.cyletor.agr.model.ECMSColumnModel;
import com.cyletor.agr.model.NewsModel;
import com.cyletor.agr.ui.config.ECMSConfig;

import java.util.ArrayList;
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

public class NewActivity extends BaseActivity {

    @BindView(R.id.magic_indicator_new)
    MagicIndicator magicIndicator;
    @BindView(R.id.pager_new)
    ViewPager mViewPager;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    /**
     * Starts empty and is replaced, not filled, by the response list in getList. The navigator
     * adapter reads this field on every call, so it sees whatever list is stored when the strip is
     * built.
     */
    private List<ECMSColumnModel> categoryList = new ArrayList<>();
      
    /**
     * Intent factory for starting this screen; it carries no extras, which matches the empty
     * onInitIntent.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, NewActivity.class);
    }
    
    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_new, null);
    }
    
    @Override
    protected void onInitIntent() {
    
    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText("农业资讯");
    }

    @Override
    protected void onInitData() {
        getList();
    }



    /**
     * Bound to the left title-bar view; back() comes from BaseActivity.
     */
    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        back();
    }
    
    /**
     * Must run only after categoryList holds the fetched columns, since both the navigator adapter
     * and the pager adapter size themselves from it.
     */
    private void initMagicIndicator() {
        CommonNavigator mCommonNavigator = new CommonNavigator(this);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
        
            @Override
            public int getCount() {
                return categoryList.size();
            }
        
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colours as
                // the selection moves.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#ff757575"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ff3d8bed"));
                simplePagerTitleView.setText(categoryList.get(index).getName());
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
                // MODE_EXACTLY draws the underline at the fixed 30dp width set below, not at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context,30));
                indicator.setColors(Color.parseColor("#ff3d8bed"));
                return indicator;
            }
        });
        // Adjust mode spreads the titles across the strip's width instead of laying them out in a
        // scrollable row.
        mCommonNavigator.setAdjustMode(true);

        magicIndicator.setNavigator(mCommonNavigator);
        LinearLayout titleContainer = mCommonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no colour set draws nothing, so overriding only its intrinsic width
        // turns the divider into a 30dp blank gap between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(NewActivity.this, 30);
            }
        });

        // The helper animates the indicator to a new position when handlePageSelected is called,
        // and the page-change listener below is the only caller.
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        // Overshoot tension 2.0 makes the indicator pass its target and settle back over the 300
        // ms duration.
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);
        NewListAdapter adapter = new NewListAdapter(getSupportFragmentManager(), categoryList);
        mViewPager.setAdapter(adapter);
        // Keeps two pages on each side of the current one alive, so neighbouring tabs are not
        // rebuilt on each swipe.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
    }

    /**
     * Requests the column list with fixed query parameters. The request is tagged with this
     * activity so it can be found or cancelled by that tag.
     */
    void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("columnid", "2436");
        map.put("level", "1");
        OkGo.<NewsModel>get(ECMSConfig.CONFIG_GET_COLUMN_LIST_URL)
                .tag(this)
                .params(map)
                .execute(new MyCallback<NewsModel>() {

                    @Override
                    public void onSuccess(Response<NewsModel> response) {
                        // Each link of the chain is checked, so a null response, body or funcdata,
                        // or an empty list, falls to the no-data toast instead of building an
                        // empty strip.
                        if (response != null && response.body() != null && response.body().getFuncdata() != null && response.body().getFuncdata().size() > 0) {
                            categoryList = response.body().getFuncdata();
                            initMagicIndicator();
                        }else{
                            tos(getString(R.string.nodata));
                        }
                    }

                    @Override
                    public void onMyError(Response response) {
                        // Failures reported through MyCallback show the same no-data toast;
                        // categoryList stays empty and no tabs are built.
                        tos(getString(R.string.nodata));
                    }
                });
    }
    
}
