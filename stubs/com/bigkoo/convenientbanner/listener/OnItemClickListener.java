/*
 * ConvenientBanner 2.0.x 的替代实现 (replacement of the ConvenientBanner library, which the Maven registry
 * doesn't serve): 轮播图，基于 ViewPager.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
