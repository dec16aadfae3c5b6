/*
 * Supplies four plot-detail pages with tab titles, all built once from the relation id and plant
 * name. fragments and mDataList are parallel lists: getItem and getPageTitle read the same
 * position, so adding or reordering a page means changing both together.
 */
package com.cyletor.agr.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyletor.agr.ui.fragment.child.TraceabilityControlFarmFragment;
import com.cyletor.agr.ui.fragment.child.TraceabilityDeviceFarmFragment;
import com.cyletor.agr.ui.fragment.child.TraceabilityEnvironmentalFarmFragment;
import com.cyletor.agr.ui.fragment.child.TraceabilityGrowBackFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @description: 我的地块详情Fragment内部适配器
 */
public class MyFarmlandPlotDetailsAdapter extends FragmentPagerAdapter {
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Titles run devices, environment, control and planting traceability, matching positions 0 to
     * 3 and the index each fragment gets.
     */
    private List<String> mDataList = Arrays.asList("智能设备", "环境追溯", "控制追溯", "种植追溯");

    public MyFarmlandPlotDetailsAdapter(FragmentManager fm, int relationId, String plantName) {
        super(fm);
        fragments.add(new TraceabilityDeviceFarmFragment(0, relationId, plantName));//智能设备
        fragments.add(new TraceabilityEnvironmentalFarmFragment(1, relationId, plantName));//环境追溯
        fragments.add(new TraceabilityControlFarmFragment(2, relationId, plantName));//控制追溯
        fragments.add(new TraceabilityGrowBackFragment(3, relationId, plantName));//种植追溯
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mDataList.get(position);
    }
}
