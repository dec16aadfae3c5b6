package com.cyletor.agr.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyletor.agr.ui.fragment.child.NoDataFragment;

/**
 * @description: 访客的地块授权（"未授权"/"已授权"两个标签），id 是访客 id。
 * 后台没有访客授权地块的接口，每页只显示"暂无数据"。
 */
public class VisitorAuthorizationPagerAdapter extends FragmentPagerAdapter {
    public VisitorAuthorizationPagerAdapter(FragmentManager fm, String id) {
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
