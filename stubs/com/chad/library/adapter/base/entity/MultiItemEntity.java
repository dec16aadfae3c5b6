package com.chad.library.adapter.base.entity;

/**
 * 多布局列表的数据项：返回它的布局类型（BaseRecyclerViewAdapterHelper 2.x 接口的替代实现）。
 */
public interface MultiItemEntity {
    int getItemType();
}
