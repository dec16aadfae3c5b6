/*
 * Two-page pager that creates a new guidance fragment for each request, passing the page position
 * as a string.
 */
package com.cyletor.agr.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyletor.agr.ui.fragment.child.PlantingGuidanceFragment;

/**
 * @description: 种植指导（"进行中"/"已结束"两个标签），每页是专家的服务订单列表
 */
public class PlantingGuidancePagerAdapter extends FragmentPagerAdapter {

    public PlantingGuidancePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The position is turned into text, so page 1 is created with "1". What each value selects
        // is decided inside the fragment.
        return PlantingGuidanceFragment.newInstance(String.valueOf(position));
    }

    @Override
    public int getCount() {
        return 2;
    }
}
