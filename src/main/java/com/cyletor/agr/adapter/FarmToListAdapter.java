/*
 * Pager that builds both pages once in its constructor, tasks first and records second, and
 * returns them by position.
 */
package com.cyletor.agr.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyletor.agr.ui.fragment.child.FarmingRecordFragment;
import com.cyletor.agr.ui.fragment.child.TodaysTaskFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 农事提醒：农事任务 + 农事记录，页数与R.array.farm_list一致
 */
public class FarmToListAdapter extends FragmentPagerAdapter {
    /**
     * Filled only by the constructor, so getCount is always 2: position 0 is the task page and
     * position 1 the record page.
     */
    List<Fragment> fragments = new ArrayList<>();

    public FarmToListAdapter(FragmentManager fm, String id, boolean isPermission, Integer farmId, Integer userId) {
        super(fm);
        fragments.add(TodaysTaskFragment.newInstance(id, isPermission));//农事任务
        // Null ids are replaced by 0 instead of being passed on. For example, a null farmId
        // reaches the record page as 0.
        fragments.add(FarmingRecordFragment.newInstance(farmId == null ? 0 : farmId, userId == null ? 0 : userId));//农事记录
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
