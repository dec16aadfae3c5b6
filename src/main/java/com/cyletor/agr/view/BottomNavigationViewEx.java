/*
 * Adds convenience switches to the support-library bottom navigation: label visibility, item
 * shifting, a uniform label text size, and selection by menu position. Text size is applied by
 * walking the whole view tree and setting every TextView found, so it reaches only labels that
 * exist when the call is made.
 */
package com.cyletor.agr.view;

import android.content.Context;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 底部导航栏：在支持库 BottomNavigationView 上补充关闭动画/位移模式、设置字号和按序号选中。
 */
public class BottomNavigationViewEx extends BottomNavigationView {

    private float textSize;

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 关闭时选中项与未选中项文字同样大小（未设字号时用支持库的小标签 12sp），切换时不再缩放。
     */
    public void enableAnimation(boolean enable) {
        // Disabling without an earlier size picks 12 sp, so all labels become the same size.
        // Enabling only reapplies a size that was already set.
        if (!enable && textSize == 0) {
            textSize = 12f;
        }
        applyTextSize(this);
    }

    /**
     * 关闭时所有标签常显（不再只显示选中项）。
     */
    public void enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LabelVisibilityMode.LABEL_VISIBILITY_SELECTED
                : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
    }

    /**
     * 关闭时选中项不再水平位移。
     */
    public void enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
    }

    public void setTextSize(float sp) {
        textSize = sp;
        applyTextSize(this);
    }

    /**
     * 按菜单顺序选中第 index 项，同时回调选中监听。
     */
    public void setCurrentItem(int index) {
        if (index >= 0 && index < getMenu().size()) {
            // Goes through setSelectedItemId so the selection listener fires as it would for a
            // tap. Out-of-range indexes are ignored.
            setSelectedItemId(getMenu().getItem(index).getItemId());
        }
    }

    private void applyTextSize(View view) {
        // A size of 0 means unset and leaves the TextViews untouched.
        if (view instanceof TextView && textSize > 0) {
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTextSize(group.getChildAt(i));
            }
        }
    }
}
