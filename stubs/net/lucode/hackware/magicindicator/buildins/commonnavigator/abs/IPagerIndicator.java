/*
 * MagicIndicator 的替代实现 (replacement of the MagicIndicator library, which the Maven registry doesn't
 * serve): 标题导航条与指示线.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;
import android.view.animation.Interpolator;

/** 导航条的指示器（须是 View，铺满导航条）：移到选中的标题下 */
public interface IPagerIndicator {
    void onPageSelected(View titleView, int duration, Interpolator interpolator);
}
