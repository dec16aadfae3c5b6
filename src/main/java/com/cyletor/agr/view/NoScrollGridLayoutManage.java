/*
 * Grid layout manager that refuses vertical scrolling, so a RecyclerView inside a scrolling parent
 * leaves all vertical scrolling to that parent.
 */
package com.cyletor.agr.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 不自己滚动的网格布局管理器，给嵌在滚动容器里的 RecyclerView 用。
 */
public class NoScrollGridLayoutManage extends GridLayoutManager {

    public NoScrollGridLayoutManage(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
