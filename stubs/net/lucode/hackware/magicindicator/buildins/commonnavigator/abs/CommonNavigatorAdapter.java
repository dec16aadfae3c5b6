/*
 * MagicIndicator 的替代实现 (replacement of the MagicIndicator library, which the Maven registry doesn't
 * serve): 标题导航条与指示线.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/** 为 CommonNavigator 提供标题和指示器 */
public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
