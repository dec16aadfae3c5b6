package com.cyletor.agr.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * @description: 首页四个标签页的适配器，页面由MainActivity创建好传入
 */
public class MainAdapter extends FragmentPagerAdapter {
    private ArrayList fragments;

    public MainAdapter(FragmentManager fm, Context context, ArrayList fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
