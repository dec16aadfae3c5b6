/*
 * Two-page pager whose pages are supply-demand fragments built from the list type fixed at
 * construction and the page position.
 */
package com.cyletor.agr.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyletor.agr.ui.fragment.child.SupplyDemandFragment;

/**
 * @description: 供求信息（"采购"/"供应"两个标签）；type 0 全部，1 我的，2 我的收藏。
 */
public class SupplyDemandListAdapter extends FragmentPagerAdapter {
    private final int type;

    public SupplyDemandListAdapter(FragmentManager fm, int type) {
        super(fm);
        this.type = type;
    }

    @Override
    public Fragment getItem(int position) {
        // Every page shares the same type and only the position differs. Type 1 gives pages (1, 0)
        // and (1, 1).
        return SupplyDemandFragment.newInstance(type, position);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
