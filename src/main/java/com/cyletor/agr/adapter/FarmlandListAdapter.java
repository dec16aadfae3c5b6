/*
 * Supplies four traceability pages to a CustomScrollViewPager, each constructed once with the
 * shared pager, its own index and the plot id. Position 0 is devices, 1 the planting process, 2
 * environmental and 3 control traceability. The index passed to each fragment matches its list
 * position.
 */
package com.cyletor.agr.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyletor.agr.ui.fragment.child.TraceabilityControlFragment;
import com.cyletor.agr.ui.fragment.child.TraceabilityDeviceFragment;
import com.cyletor.agr.ui.fragment.child.TraceabilityEnvironmentalFragment;
import com.cyletor.agr.ui.fragment.child.TraceabilityPlantingFragment;
import com.cyletor.agr.view.CustomScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 我的地块Fragment内部适配器
 */
public class FarmlandListAdapter extends FragmentPagerAdapter {
    List<Fragment> fragments = new ArrayList<>();

    public FarmlandListAdapter(FragmentManager fm, CustomScrollViewPager pager, String gId,String plantName,String type) {
        super(fm);
        // Only the device page gets the plant name; the other three get type instead.
        fragments.add(new TraceabilityDeviceFragment(pager,0,gId,plantName));//智能设备
        fragments.add(new TraceabilityPlantingFragment(pager,1,gId,type));//种植过程
        fragments.add(new TraceabilityEnvironmentalFragment(pager,2,gId, type));//环境溯源
        fragments.add(new TraceabilityControlFragment(pager,3,gId, type));//控制溯源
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
