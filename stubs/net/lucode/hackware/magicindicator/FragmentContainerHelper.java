/*
 * MagicIndicator 的替代实现 (replacement of the MagicIndicator library, which the Maven registry doesn't
 * serve): 标题导航条与指示线.
 */
package net.lucode.hackware.magicindicator;

import android.view.animation.Interpolator;

/**
 * 把页面切换转给 MagicIndicator：选中对应标题，指示线按给定时长和插值器移到它下面。
 */
public class FragmentContainerHelper {

    private final MagicIndicator magicIndicator;
    private Interpolator interpolator;
    private int duration = 150;

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        this.magicIndicator = magicIndicator;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void handlePageSelected(int selectedIndex) {
        // The navigator gets the final index directly; the library replays page-scroll callbacks
        // while animating.
        if (magicIndicator.getNavigator() != null) {
            magicIndicator.getNavigator().onPageSelected(selectedIndex, duration, interpolator);
        }
    }
}
