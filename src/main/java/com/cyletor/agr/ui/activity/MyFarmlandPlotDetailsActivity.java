/*
 * Shows the details of one farmland plot. The "id" and "landSn" intent extras are read in
 * onInitIntent. onInitView then uses them: a header fragment built from landSn fills the top
 * frame, and a pager adapter built from both values supplies the pages under a tab strip. The
 * extras must therefore be read before the view setup runs. The activity registers with EventBus
 * when it reads the intent and unregisters in onDestroy.
 */
package com.cyletor.agr.ui.activity;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.MyFarmlandPlotDetailsAdapter;
import com.cyletor.agr.base.BaseActivity;
import com.cyletor.agr.ui.fragment.child.LandHeadFarmFragment;
import com.cyletor.agr.view.CustomViewPager;
import com.cyletor.agr.view.mytablayout.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFarmlandPlotDetailsActivity extends BaseActivity {
    private static final String[] CONTENT = new String[]{"智能设备", "环境追溯", "控制追溯","农事追溯", "种植追溯"};
    @BindView(R.id.activity_main)
    CoordinatorLayout activityMain;
    @BindView(R.id.community_container_tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tv_title_bar_center)
    TextView tvTitleBarCenter;
    @BindView(R.id.community_container_tab_container)
    LinearLayout communityContainerTabContainer;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.landFrame)
    FrameLayout landFrame;
    private int id;
    private String landSn;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_farmland_plot_details, null);
    }

    @Override
    protected void onInitIntent() {
        // A missing "id" extra gives -1, and a missing "landSn" extra gives null; both values are
        // passed on unchecked to the header fragment and the pager adapter.
        id = getIntent().getIntExtra("id", -1);
        landSn = getIntent().getStringExtra("landSn");
        // EventBus throws if the same instance is registered twice, so this must stay paired with
        // the single unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onInitView() {
        tvTitleBarCenter.setText("地块详情");
        loadAddressModel();
        setView();
    }

    private void loadAddressModel() {
        LandHeadFarmFragment landHeadFarmFragment=LandHeadFarmFragment.newInstance(landSn);
        // replace removes whatever fragment already sits in landFrame, so calling this again swaps
        // the header instead of stacking a second one; commit applies the change asynchronously.
        getSupportFragmentManager().beginTransaction().replace(R.id.landFrame, landHeadFarmFragment).commit();
    }

    @Override
    protected void onInitData() {

    }

    public void setView() {

        MyFarmlandPlotDetailsAdapter pagerAdapter = new MyFarmlandPlotDetailsAdapter(getSupportFragmentManager(), id,landSn);
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to four pages on each side of the current page alive, so those page fragments
        // are not torn down when the user swipes between nearby tabs.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setupWithViewPager(viewPager);
    }


    @OnClick(R.id.tv_title_bar_left)
    void closeBack() {
        // Bound to the title bar's left view by the binding class's click listener.
        back();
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
    protected void onDestroy() {
        super.onDestroy();

        // Without this call the EventBus keeps a reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
@Subscribe(threadMode = ThreadMode.MAIN)
public void ScrollBack(EventCenter.ScrollBack scrollBack) {

}
}
