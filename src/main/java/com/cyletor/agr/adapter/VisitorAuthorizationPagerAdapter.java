/*
 * Two-page pager that creates a visitor land fragment for each page from the visitor id and the
 * page position.
 */
package com.cyletor.agr.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyletor.agr.ui.fragment.child.VisitorLandFragment;

/**
 * @description: 访客的地块授权（"未授权"/"已授权"两个标签），id 是访客 id。
 */
public class VisitorAuthorizationPagerAdapter extends FragmentPagerAdapter {
    /**
     * The same id goes to both pages; only the position tells them apart.
     */
    private String id;

    public VisitorAuthorizationPagerAdapter(FragmentManager fm, String id) {
        super(fm);
        this.id = id;
    }

    @Override
    public Fragment getItem(int position) {
        // 第 0 页未授权，第 1 页已授权
        return VisitorLandFragment.newInstance(id, position);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
