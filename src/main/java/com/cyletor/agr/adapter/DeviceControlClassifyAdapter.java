/*
 * Feeds a ViewPager three control-classification pages, each built once in the constructor from
 * the same greenhouse id and name and held in a list, so getItem and getCount only read that list
 * by position.
 */
package com.cyletor.agr.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyletor.agr.ui.fragment.child.ControllerClassifyFragment;
import com.cyletor.agr.ui.fragment.child.ControllerClassifyQ1Fragment;
import com.cyletor.agr.ui.fragment.child.ControllerClassifyQ2Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 设备控制分类
 */
public class DeviceControlClassifyAdapter extends FragmentPagerAdapter {
    List<Fragment> fragments = new ArrayList<>();


    public DeviceControlClassifyAdapter(FragmentManager fm, String gId, String name) {
        super(fm);
        // This order fixes the tab positions: 0 is ControllerClassifyFragment, 1 is the Q2 page
        // and 2 is the Q1 page.
        fragments.add(ControllerClassifyFragment.newInstance(gId, name));
        fragments.add(ControllerClassifyQ2Fragment.newInstance(gId, name));
        fragments.add(ControllerClassifyQ1Fragment.newInstance(gId, name));
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
