/*
 * LinearLayout that makes RadioButtons at any depth mutually exclusive. After inflation, it walks
 * the view tree once and attaches a listener to each RadioButton it finds. When one becomes
 * checked, select unchecks the others and reports that button's id. Buttons added after inflation
 * are not tracked.
 */
package com.cyletor.agr.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选组：和 RadioGroup 一样互斥，但 RadioButton 可以嵌在任意层级的子布局里。
 */
public class MyRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyRadioGroup group, int checkedId);
    }

    /**
     * Filled only by collect, which runs from onFinishInflate.
     */
    private final List<RadioButton> buttons = new ArrayList<>();
    private OnCheckedChangeListener listener;

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        collect(this);
    }

    private void collect(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                buttons.add((RadioButton) child);
                ((RadioButton) child).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                        // Unchecking events are ignored. select itself unchecks buttons, and
                        // acting on those events would recurse.
                        if (isChecked) {
                            select(button.getId());
                        }
                    }
                });
            } else if (child instanceof ViewGroup) {
                // Recurses into nested layouts, so buttons inside rows or cards are also found.
                collect((ViewGroup) child);
            }
        }
    }

    public void check(int id) {
        // findViewById searches the whole subtree, so nested buttons can be checked by id. A
        // missing id, or an id belonging to a view that is not a RadioButton, does nothing.
        View view = findViewById(id);
        if (view instanceof RadioButton) {
            ((RadioButton) view).setChecked(true);
        }
    }

    private void select(int id) {
        for (RadioButton button : buttons) {
            // The comparison is by id, so buttons that share one id would not uncheck each other.
            if (button.getId() != id && button.isChecked()) {
                button.setChecked(false);
            }
        }
        // The listener fires only when a button turns checked. Checking a button that is already
        // checked changes nothing and gives no callback.
        if (listener != null) {
            listener.onCheckedChanged(this, id);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }
}
