/*
 * Shows a farming screen: a title bar, a tab strip built from the farm_list string array, and a
 * ViewPager whose pages come from FarmToListAdapter. The tab strip and the pager are tied both
 * ways. Tapping a title sets the pager's current item, and each page selection goes to a
 * FragmentContainerHelper that animates the indicator. The user model and user type from
 * BaseFragment decide the first tab's label, whether the action icon shows, and which activity
 * that icon opens. The fragment joins the default EventBus when its intent is read and leaves it
 * in onDestroy, while ButterKnife binds its views in onCreateView and unbinds them in
 * onDestroyView.
 */
package com.cyletor.agr.ui.fragment.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.FarmToListAdapter;
import com.cyletor.agr.base.BaseFragment;
import com.cyletor.agr.ui.activity.AddFarmingPlanActivity;
import com.cyletor.agr.ui.activity.RecordShowFarmingActivity;
import com.cyletor.agr.view.DevicePopWinMenu;
import com.cyletor.agr.view.spinner.NiceSpinner;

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

public class FarmFragment extends BaseFragment {
    @BindView(R.id.magic_indicator_farm)
    MagicIndicator magicIndicator;
    @BindView(R.id.pager_farm)
    ViewPager mViewPager;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.tv_title_bar_left)
    TextView tvTitleBarLeft;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.base_spinner)
    NiceSpinner baseSpinner;
    @BindView(R.id.iv_meteorological)
    ImageView ivMeteorological;
    Unbinder unbinder;
    /**
     * Tab titles, one strip entry per element, so the size of this list is the tab count that the
     * navigator adapter reports.
     */
    private List<String> mDataList;
    private boolean isPermission;
    private DevicePopWinMenu mPopWinMenu;
    private String id;
    private boolean isOwner;
    private String name;

    @Override
    protected View addContentView() {
        return View.inflate(mContext, R.layout.frament_farm, null);
    }

    @Override
    protected void onInitIntent() {
        // EventBus throws if the same subscriber is registered twice, so this check makes a
        // repeated call harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onInitView() {
        // Arrays.asList returns a fixed-size list that still allows set, which the next step
        // relies on; add or remove on it would throw.
        mDataList = Arrays.asList(getResources().getStringArray(R.array.farm_list));
        // For user model 0 the first tab gets a fixed label in place of the array's first string;
        // other models keep the array text.
        if (getUserModel() == 0) {
            mDataList.set(0, "农事任务");
        }
        // Reads mDataList for its count and titles, so it must run after the list is built and
        // relabelled above.
        initMagicIndicator();
        tvTitleBarCenter.setText("农事提醒");
        // The adapter receives id and isPermission as they stand when this runs, together with the
        // farm and user ids from BaseFragment.
        mViewPager.setAdapter(new FarmToListAdapter(getChildFragmentManager(),id,isPermission,getFarmId(),getUserId()));
        tvTitleBarLeft.setVisibility(View.GONE);
        // Keeps one page on each side of the current one alive, so moving to an adjacent tab does
        // not rebuild that page's fragment.
        mViewPager.setOffscreenPageLimit(1);
    }

    private void initSpinner(List<String> data) {
        baseSpinner.setVisibility(View.VISIBLE);
        baseSpinner.setTextColor(Color.parseColor("#ff3d8bed"));
        baseSpinner.attachDataSource(data);
        baseSpinner.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    @Override
    protected void onInitData() {
        // Only model 0 touches the icon: type 1 shows it and any other type hides it. For other
        // models the icon keeps its layout visibility.
        if (getUserModel() == 0) {
            ivMeteorological.setVisibility(getUserType() == 1 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Routes by role. Model 0 with type 1 opens AddFarmingPlanActivity. Model 0 with any other
     * type only shows a toast and returns. Any nonzero model opens RecordShowFarmingActivity. The
     * click arrives through the debounced listener that FarmFragment_ViewBinding sets up.
     */
    @OnClick(R.id.iv_meteorological)
    void myadd() {
        Class clazz = AddFarmingPlanActivity.class;
        if (getUserModel() == 0) {
            if (getUserType() != 1) {
                tos("当前角色无法发布农事任务");
            } else {
                forward2(clazz);
            }
            return;
        } else {
            clazz = RecordShowFarmingActivity.class;
            forward2(clazz);
        }
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count follows mDataList, so the number of titles matches the number of
                // strings in farm_list.
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colours as
                // the selection moves between titles.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#ff757575"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ff3d8bed"));
                simplePagerTitleView.setText(mDataList.get(index));
                // index is final so the listener can capture it, and tapping a title moves the
                // pager to that same position.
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
                // MODE_EXACTLY draws the line at the fixed 30dp width set below, whatever the
                // width of the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setColors(Color.parseColor("#ff3d8bed"));
                return indicator;
            }
        });
        // Adjust mode makes the titles share the navigator's full width instead of scrolling
        // sideways.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // SHOW_DIVIDER_MIDDLE places a divider only between titles, with none before the first or
        // after the last.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no colour set is transparent, so its 30dp intrinsic width only adds
        // a gap between neighbouring titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(mContext, 30);
            }
        });

        // The helper is fed page selections only, not scroll offsets, so the indicator animates to
        // a tab once a page is selected rather than tracking the swipe.
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        // An overshoot tension of 2.0 makes the line pass its target and spring back within the
        // 300 ms animation.
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
            }
        });
    }


    @Override
    public void onDestroy() {
       // Mirrors the registration in onInitIntent, so the bus no longer holds this fragment after
       // it is destroyed.
       if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void servicePush(EventCenter.servicePush push) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // BaseFragment builds the root view. Binding that root fills every @BindView field and
        // hooks the icon click through FarmFragment_ViewBinding.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the base teardown. A second call throws, because the
        // binding clears its target on the first call.
        unbinder.unbind();
    }
}
