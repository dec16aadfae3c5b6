/*
 * ConvenientBanner 2.0.x 的替代实现 (replacement of the ConvenientBanner library, which the Maven registry
 * doesn't serve): 轮播图，基于 ViewPager.
 */
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/** 轮播图一页的视图：createView 建视图，UpdateUI 填数据 */
public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
