/*
 * Main screen that hosts five fragment pages in a view pager and switches between them through a
 * bottom navigation bar. initFragment fills mList, which the pager adapter is built from in
 * onInitView. Navigation taps select pager pages, and pager page changes update the navigation
 * highlight. MqService is started here and stopped in onDestroy. The back key needs two presses
 * within two seconds to exit the app.
 */
package com.cyletor.agr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.cyletor.agr.EventBus.EventCenter;
import com.cyletor.agr.R;
import com.cyletor.agr.adapter.MainAdapter;
import com.cyletor.agr.base.BaseFragmentActivity;
import com.cyletor.agr.base.FragmentCmd;
import com.cyletor.agr.mqtt.MqService;
import com.cyletor.agr.ui.fragment.home.FarmFragment;
import com.cyletor.agr.ui.fragment.home.FoundFragment;
import com.cyletor.agr.ui.fragment.home.HomeFragment;
import com.cyletor.agr.ui.fragment.home.MineFragment;
import com.cyletor.agr.ui.fragment.home.PlantingFragment;
import com.cyletor.agr.util.AppManager;
import com.cyletor.agr.util.T;
import com.cyletor.agr.util.VersionUtil;
import com.cyletor.agr.view.BottomNavigationViewEx;
import com.cyletor.agr.view.spinner.NoScrollViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Tab host (four tabs plus discovery): a ViewPager of fragments driven by the bottom navigation.
 * MqService runs for this activity's lifetime.
 */
@SuppressLint("NewApi")
public class MainActivity extends BaseFragmentActivity implements FragmentCmd {

    @BindView(R.id.vp_main)
    NoScrollViewPager mVpMain;
    @BindView(R.id.navigation)
    BottomNavigationViewEx mBottomNavigation;
    /**
     * Time of the last back press that showed the exit tip. It starts at 0, so on the first press
     * the elapsed time is huge and the app does not exit.
     */
    private long mFirstBackTime;
    /**
     * Window in milliseconds for the second back press.
     */
    final private long mExitTime = 2000;

    /**
     * The order of insertion sets the page indexes: home 0, planting 1, farm 2, me 3, found 4.
     */
    private ArrayList mList;

    @Override
    protected View addContentView() {
        return View.inflate(this, R.layout.activity_main, null);
    }

    @Override
    protected void onInitIntent() {
        initFragment();
        getAllPermissions();
        // Paired with stopService in onDestroy.
        startService(new Intent(this, MqService.class));

    }

    @Override
    protected void onInitData() {
        VersionUtil.getNewVersion(this, false);
    }

    @Override
    protected void onInitView() {
        // A limit of 3 keeps the four tab pages alive; the discovery page is rebuilt when needed.
        mVpMain.setOffscreenPageLimit(3);
        mVpMain.setScroll(false);
        // Passing null removes the tint, so the menu icons are drawn in their own colours instead
        // of being tinted.
        mBottomNavigation.setItemIconTintList(null);
        mBottomNavigation.enableAnimation(false);
        mBottomNavigation.enableShiftingMode(false);
        mBottomNavigation.enableItemShiftingMode(false);
        mBottomNavigation.setTextSize(11f);
        mBottomNavigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // The adapter is built from mList, so initFragment must already have filled it.
        MainAdapter mainAdapter = new MainAdapter(getSupportFragmentManager(), getApplicationContext(), mList);
        mVpMain.setAdapter(mainAdapter);
        mVpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Pages at index 4 or above shift the navigation index by one; pages 0–3 map
                // straight through.
                if (position >= 4) {
                    // Worked case: page 4 (found) makes the navigation select item 5.
                    position = position + 1;
                }
                mBottomNavigation.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    private void initFragment() {
        mList = new ArrayList<>();
        mList.add(new HomeFragment());
        mList.add(new PlantingFragment());
        mList.add(new FarmFragment());
        mList.add(new MineFragment());
        mList.add(new FoundFragment());
    }

    public void setVpCurrentItem(int currentItem) {
        if (currentItem > mVpMain.getChildCount() && currentItem < 0) {
            return;
        }
        mVpMain.setCurrentItem(currentItem);
    }

    @Override
    public void cmd(int currentItem) {
        // Forwards the index unchanged; it is a pager page index, not a navigation index.
        setVpCurrentItem(currentItem);
    }


    /**
     * Maps menu ids to pages: planting 1, farm 2, me 3, found 4. Any other id, including home, falls to
     * page 0.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {
        // Starts at -1 so that the first selection moves the pager even when it is page 0.
        private int previousPosition = -1;

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            int position = 0;
            switch (item.getItemId()) {
                case R.id.navigation_planting:
                    position = 1;
                    break;
                case R.id.farm_operation:
                    position = 2;
                    break;
                case R.id.navigation_me:
                    position = 3;
                    break;
                case R.id.navigation_found:
                    position = 4;
                    break;
                default:
                    break;
            }

            // Re-selecting the current tab skips the page change. Passing false switches pages
            // without the scroll animation.
            if (previousPosition != position) {
                mVpMain.setCurrentItem(position, false);
                previousPosition = position;
            }
            // Posted on each selection of a page other than home, including repeat selections of
            // the same tab.
            if (position != 0) {
                EventBus.getDefault().post(new EventCenter.HomeFragmentChange());
            }

            return true;
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Worked case: a press at t shows the tip and stores t. A press at t+1500 gives 1500 <
            // 2000 and exits. A press at t+2500 shows the tip again and restarts the window.
            if ((System.currentTimeMillis() - mFirstBackTime) < mExitTime) {
                AppManager.getAppManager().systemExit();
                return true;
            } else if (isOnKeyDown) {
                showExitDialog();
                return true;
            }
        }

        // Keys other than back, and back when neither branch applies, get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    private boolean isOnKeyDown = true;

    public void showExitDialog() {
        // The timestamp is stored before the toast is shown, so the window is measured from this
        // press.
        mFirstBackTime = System.currentTimeMillis();
        T.showShort(this, getResources().getString(R.string.back_exit_tips));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopService(new Intent(this, MqService.class));
    }
}
