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

import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.SystemWarningPagerAdapter;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SystemWarningActivity extends BaseActivity {
    @BindView(R.id.magic_indicator_warning)
    MagicIndicator magicIndicator;
    @BindView(R.id.pager_warning)
    ViewPager mViewPager;
    @BindView(R.id.tv_title_bar_center)
    TextView mTvTitle;
    @BindView(R.id.tv_title_bar_right)
    TextView mTvRight;
    private boolean showEdit;

    private static final String[] CONTENT = new String[]{"未读", "已读"};
    private List<String> mDataList = Arrays.asList(CONTENT);
    private String id;
    private boolean mIsEdit;

    public static Intent getIntent(Context context) {
        return new Intent(context, SystemWarningActivity.class);
    }


    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_system_warning, null);
    }

    @Override
    protected void onInitIntent() {
        id = getIntent().getStringExtra("id");
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitView() {
        mTvTitle.setText("系统告警");
        mTvRight.setText("编辑");
        mTvRight.setVisibility(View.GONE);
        initMagicIndicator();
        mViewPager.setAdapter(new SystemWarningPagerAdapter(getSupportFragmentManager(), id));
    }

    @OnClick({R.id.tv_title_bar_left, R.id.tv_title_bar_right})
    void clickView(View view) {
        switch (view.getId()) {
            case R.id.tv_title_bar_left:
                back();
                break;
            case R.id.tv_title_bar_right:
                unreadEdit();
                break;
        }
    }

    private void unreadEdit() {
        mIsEdit = !mIsEdit;
        EventBus.getDefault().post(new EventCenter.SystemWarningEdit(mIsEdit));
        mTvRight.setText(mIsEdit ? "取消" : "编辑");

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AfterSet(EventCenter.AfterSet event) {
        if (event.getNum() > 0) {
            mTvRight.setText("编辑");
            showEdit = true;
            mTvRight.setVisibility(View.VISIBLE);
        } else {
            showEdit = false;
            mTvRight.setVisibility(View.GONE);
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
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#ff757575"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ff3d8bed"));
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                        setRightHide(index);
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
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(SystemWarningActivity.this, 30);
            }
        });

        FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
                setRightHide(position);
            }
        });
    }

    private void setRightHide(int position) {
        if (!showEdit) return;
        mTvRight.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
