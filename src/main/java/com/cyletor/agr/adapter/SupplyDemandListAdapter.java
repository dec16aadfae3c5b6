package com.cyletor.agr.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyletor.agr.ui.fragment.child.NoDataFragment;

/**
 * @description: 供求信息（"采购"/"供应"两个标签）；type 0 全部，1 我的，2 我的收藏。
 * 后台没有供求列表接口，每页只显示"暂无数据"。
 */
public class SupplyDemandListAdapter extends FragmentPagerAdapter {
    public SupplyDemandListAdapter(FragmentManager fm, int type) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return new NoDataFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
