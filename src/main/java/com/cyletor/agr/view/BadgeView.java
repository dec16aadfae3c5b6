/*
 * Draws a small count badge: a GradientDrawable background with centred text. setBindView wraps
 * the target view in a FrameLayout tagged badge_box, which takes the target's old index and layout
 * params, and adds the badge to that frame with the chosen size and gravity. Setters return this
 * for chaining. Size and gravity take effect only at the next bind, while text and colours show on
 * the next draw.
 */
package com.cyletor.agr.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 角标：绑定到某个控件后，把该控件包进一个 FrameLayout，角标叠在它的一角显示数字。
 */
public class BadgeView extends View {

    /**
     * This tag marks a FrameLayout created here, so binding a view that is already wrapped reuses
     * the frame instead of nesting another one.
     */
    private static final String BADGE_BOX = "badge_box";
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GradientDrawable background = new GradientDrawable();
    private String text = "";
    /**
     * Badge size in dp, converted to pixels at bind time.
     */
    private int widthDp = 16;
    private int heightDp = 16;
    private int gravity = Gravity.TOP | Gravity.RIGHT;

    public BadgeView(Context context) {
        super(context);
        background.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The default text size is 12 sp.
        setTextSize(12);
    }

    public BadgeView setBadgeLayoutParams(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        return this;
    }

    public BadgeView setTextSize(int sp) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResources().getDisplayMetrics()));
        return this;
    }

    public BadgeView setTextColor(int color) {
        textPaint.setColor(color);
        return this;
    }

    public BadgeView setBadgeGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * shape 取 GradientDrawable 的形状常量，如 OVAL。
     */
    public BadgeView setBackgroundShape(int shape) {
        background.setShape(shape);
        return this;
    }

    public BadgeView setBadgeBackgroundColor(int color) {
        background.setColor(color);
        return this;
    }

    public void setBadgeText(String text) {
        this.text = text;
        setVisibility(VISIBLE);
        invalidate();
    }

    /**
     * 数量为 0 时调用：隐藏角标。
     */
    public void isShow() {
        // Hides the badge. The next setBadgeText makes it visible again.
        setVisibility(GONE);
    }

    public void setBindView(MyGridLayout grid, int index) {
        // An index past the last child does nothing.
        if (index < grid.getChildCount()) {
            setBindView(grid.getChildAt(index));
        }
    }

    public void setBindView(View target) {
        // A view that has no parent yet cannot be wrapped, so binding is skipped.
        if (!(target.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        FrameLayout box;
        if (BADGE_BOX.equals(parent.getTag())) {
            // 已包过（如列表复用），换掉旧角标
            box = (FrameLayout) parent;
            // Walks backwards so each removal does not shift the indexes still to be visited.
            for (int i = box.getChildCount() - 1; i >= 0; i--) {
                if (box.getChildAt(i) instanceof BadgeView) {
                    box.removeViewAt(i);
                }
            }
        } else {
            // The frame takes the target's slot and layout params, so the parent lays it out as
            // before, while the target fills the frame.
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            box = new FrameLayout(getContext());
            box.setTag(BADGE_BOX);
            parent.addView(box, index, params);
            box.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (getParent() instanceof ViewGroup) {
            // 同一个角标重新绑定（如网格重建）时先从旧位置拿下
            ((ViewGroup) getParent()).removeView(this);
        }
        // Added last, so the badge draws on top of the target.
        box.addView(this, new FrameLayout.LayoutParams(dp(widthDp), dp(heightDp), gravity));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The background fills the whole view, and its shape decides whether it is an oval or a
        // rectangle.
        background.setBounds(0, 0, getWidth(), getHeight());
        background.draw(canvas);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // until the glyphs are centred vertically.
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
