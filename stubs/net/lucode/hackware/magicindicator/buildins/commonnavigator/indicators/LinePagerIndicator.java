/*
 * MagicIndicator 的替代实现 (replacement of the MagicIndicator library, which the Maven registry doesn't
 * serve): 标题导航条与指示线.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.Interpolator;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/** 画在导航条底部、选中标题下方的一条线 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /** 线宽固定为 lineWidth；其他模式下线与标题同宽 */
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Any mode other than MODE_EXACTLY uses the full title width, so the library's
     * MODE_WRAP_CONTENT, sized to the text, has no counterpart here.
     */
    private int mode;
    private float lineWidth;
    private final float lineHeight;
    private View target;
    private float left;
    private float right;
    private float startLeft;
    private float startRight;
    private float fraction;
    private ValueAnimator animator;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 3);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    /**
     * Only the first colour is used; the library blends between the listed colours as pages
     * scroll.
     */
    public void setColors(Integer... colors) {
        if (colors.length > 0) {
            paint.setColor(colors[0]);
        }
    }

    @Override
    public void onPageSelected(View titleView, int duration, Interpolator interpolator) {
        if (animator != null) {
            animator.cancel();
        }
        startLeft = left;
        startRight = right;
        target = titleView;
        if (duration <= 0 || right <= left || titleView.getWidth() == 0) {
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        fraction = 0f;
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (target == null || target.getWidth() == 0) {
            return;
        }
        // 目标位置随标题的布局计算，动画中从起点向目标过渡
        float width = mode == MODE_EXACTLY ? lineWidth : target.getWidth();
        float toLeft = target.getLeft() + (target.getWidth() - width) / 2f;
        boolean running = animator != null && animator.isRunning();
        left = running ? startLeft + (toLeft - startLeft) * fraction : toLeft;
        right = running ? startRight + (toLeft + width - startRight) * fraction : toLeft + width;
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), paint);
    }
}
