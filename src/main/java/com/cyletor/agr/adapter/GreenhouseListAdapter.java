/*
 * Provides the greenhouse detail tabs: weather at position 0, device control at 1 and EZ video at
 * 2, all built once in the constructor. The first two take the greenhouse id and name; the video
 * page takes StreamId and the name instead of the id.
 */
package com.cyletor.agr.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyletor.agr.ui.fragment.child.ControllerFragment;
import com.cyletor.agr.ui.fragment.child.EZVideoFragment;
import com.cyletor.agr.ui.fragment.child.MeteorologicalFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 大棚详情Fragment内部适配器
 */
public class GreenhouseListAdapter extends FragmentPagerAdapter {
    List<Fragment> fragments = new ArrayList<>();

    public GreenhouseListAdapter(FragmentManager fm, String gId,String gName,int StreamId) {
        super(fm);
        fragments.add(MeteorologicalFragment.newInstance(gId,gName));//气象
        fragments.add(ControllerFragment.newInstance(gId,gName));//设备控制
        fragments.add(EZVideoFragment.newInstance(StreamId,gName));//EZVideo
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
