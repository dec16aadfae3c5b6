/*
 * Supplies a two-page pager: an environment page and a farming-operations page. Both are built
 * from the same planting template and each receives the pager, its own page index (0 and 1), the
 * name and the variety. Page titles come from a fixed two-entry list whose order matches the
 * fragments.
 */
package com.cyletor.agr.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyletor.agr.model.PlantingReferenceStandardModel;
import com.cyletor.agr.ui.fragment.child.EnvironmentalResourcesFragment;
import com.cyletor.agr.ui.fragment.child.FarmingResourcesFragment;
import com.cyletor.agr.view.CustomScrollViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlantingReferenceStandardListAdapter extends FragmentPagerAdapter {

    /**
     * Stays empty when the template is null, so getCount returns 0 and the pager has no pages to
     * show.
     */
    List<Fragment> fragments = new ArrayList<>();
    private List<String> mDataList = Arrays.asList("参考环境", "推荐农事");

    public PlantingReferenceStandardListAdapter(FragmentManager fm, PlantingReferenceStandardModel.PlantingTemplateBean plantingResourcesBean, CustomScrollViewPager mPager, String name, String variety) {
        super(fm);
        if (plantingResourcesBean != null) {
            EnvironmentalResourcesFragment environmentalResourcesFragment = new EnvironmentalResourcesFragment(plantingResourcesBean.getEnvironment(), mPager, 0, name, variety);
            FarmingResourcesFragment farmingResourcesFragment = new FarmingResourcesFragment(plantingResourcesBean.getOperates(), mPager, 1, name, variety);
            fragments.add(environmentalResourcesFragment);
            fragments.add(farmingResourcesFragment);
        }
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
        // Title i labels the fragment at index i, because both lists hold environment first and
        // farming second.
        return mDataList.get(position);
    }


}
