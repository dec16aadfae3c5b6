/*
 * BaseRecyclerViewAdapterHelper 2.x 的替代实现 (replacement of the BaseRecyclerViewAdapterHelper 2.x library;
 * the registry serves only the 3.x/4.x API): 基于 RecyclerView.Adapter.
 */
package com.chad.library.adapter.base.entity;

/**
 * 多布局列表的数据项：返回它的布局类型（BaseRecyclerViewAdapterHelper 2.x 接口的替代实现）。
 */
public interface MultiItemEntity {
    int getItemType();
}
