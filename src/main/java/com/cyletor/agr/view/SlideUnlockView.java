/*
 * Slide-to-unlock control drawn as a rounded track with a circular thumb as tall as the view.
 * Dragging moves the thumb. Releasing it near the right end locks it there, sets unlocked and
 * calls onUnlock(true); otherwise it springs back. While unlocked, every touch is refused until
 * reset() returns the thumb to the start and calls onUnlock(false).
 */
package com.cyletor.agr.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 滑动解锁：把滑块拖到最右端松手即解锁，回调 onUnlock(true)；reset() 重新上锁并回调 onUnlock(false)。
 */
public class SlideUnlockView extends View {

    public interface UnlockListener {
        void onUnlock(boolean unlock);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private UnlockListener unlockListener;
    /**
     * Once true, touches are ignored until reset().
     */
    private boolean unlocked;
    private boolean dragging;
    /**
     * Left edge of the thumb in pixels, kept within 0..maxX().
     */
    private float thumbX;

    public SlideUnlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#ffdddddd"));
        thumbPaint.setColor(Color.parseColor("#ff3d8bed"));
        textPaint.setColor(Color.parseColor("#ff999999"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 14 sp is converted to pixels, so the label follows the user's font scale.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
    }

    public void setUnlockListener(UnlockListener listener) {
        this.unlockListener = listener;
    }

    public void reset() {
        unlocked = false;
        thumbX = 0;
        invalidate();
        // Called on every reset, even when the view was already locked.
        if (unlockListener != null) {
            unlockListener.onUnlock(false);
        }
    }

    private float maxX() {
        // Travel of the thumb: the width minus its diameter, or 0 if the view is taller than it is
        // wide.
        return Math.max(0, getWidth() - getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (unlocked) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch grabs the thumb only if it lands at or to the left of the thumb's right
                // edge. Otherwise returning false gives up the gesture.
                dragging = event.getX() <= thumbX + getHeight();
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Keeps the thumb centred under the finger and inside the track.
                    thumbX = Math.max(0, Math.min(maxX(), event.getX() - getHeight() / 2f));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Only ACTION_UP can unlock, and only past 90% of the travel. Example: width 300
                // and height 50 give maxX 250 and a threshold of 225, so the finger must be lifted
                // at x 250 or beyond. Zero travel never unlocks.
                if (maxX() > 0 && thumbX >= maxX() * 0.9f && event.getAction() == MotionEvent.ACTION_UP) {
                    unlocked = true;
                    thumbX = maxX();
                    invalidate();
                    if (unlockListener != null) {
                        unlockListener.onUnlock(true);
                    }
                } else {
                    thumbX = 0;
                    invalidate();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        rect.set(0, 0, getWidth(), h);
        canvas.drawRoundRect(rect, h / 2, h / 2, trackPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Shifting the baseline by half of ascent plus descent centres the text vertically.
        canvas.drawText(unlocked ? "已解锁" : "向右滑动解锁", getWidth() / 2f, h / 2 - (fm.ascent + fm.descent) / 2, textPaint);
        // The thumb's centre is h/2 to the right of its left edge, with radius h/2, so it fills
        // the track's height.
        canvas.drawCircle(thumbX + h / 2, h / 2, h / 2, thumbPaint);
    }
}
