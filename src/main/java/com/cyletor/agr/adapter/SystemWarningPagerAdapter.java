/*
 * Two-page pager that builds a warning list for the same land id on each page and adds the page
 * position as the hasRead argument.
 */
package com.cyletor.agr.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyletor.agr.ui.fragment.child.WarningReadFragment;

/**
 * @description: 系统预警页（"未读"/"已读"两个标签），每页是该地块的异常消息列表
 */
public class SystemWarningPagerAdapter extends FragmentPagerAdapter {
    private String id;

    public SystemWarningPagerAdapter(FragmentManager fm, String id) {
        super(fm);
        this.id = id;
    }

    @Override
    public Fragment getItem(int position) {
        // newInstance must give the fragment an arguments bundle, because getArguments() is
        // written to right away and a null bundle would throw here.
        Fragment fragment = WarningReadFragment.newInstance(id);
        // 第一页"未读"列 hasRead 为 0 的告警，第二页"已读"列 hasRead 为 1 的
        fragment.getArguments().putInt("hasRead", position);
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
