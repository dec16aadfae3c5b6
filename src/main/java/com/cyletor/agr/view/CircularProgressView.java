/*
 * Draws a circular progress ring: a full background circle and, over it, an arc that starts at 12
 * o'clock and sweeps progress/100 of 360°, with text centred inside. Progress is clamped to 0–100.
 * Each setter invalidates the view, so a change shows on the next frame. setProgColor also sets
 * the text to the progress colour.
 */
package com.cyletor.agr.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 环形进度（0~100）：底圈 + 从 12 点方向顺时针的进度弧，中间显示文字。
 */
public class CircularProgressView extends View {

    private final Paint backPaint = stroke();
    private final Paint progPaint = stroke();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private String text = "";

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backPaint.setColor(Color.LTGRAY);
        progPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
    }

    /**
     * Shared stroke style for both rings: round caps and a default width of 10 px.
     */
    private static Paint stroke() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(10);
        return paint;
    }

    public void setBackWidth(int width) {
        backPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setProgWidth(int width) {
        progPaint.setStrokeWidth(width);
        invalidate();
    }

    /**
     * colorRes 为颜色资源 id。
     */
    public void setBackColor(int colorRes) {
        // Takes a colour resource id, not an ARGB colour value.
        backPaint.setColor(getResources().getColor(colorRes));
        invalidate();
    }

    /**
     * colorRes 为颜色资源 id，文字同色。
     */
    public void setProgColor(int colorRes) {
        progPaint.setColor(getResources().getColor(colorRes));
        textPaint.setColor(progPaint.getColor());
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Values outside the range are pinned: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets by half the thicker stroke so neither ring is clipped at the edges. For a 200×300
        // view with strokes of 10 and 20, size is 200 and inset is 10, so the oval spans 10 to 190
        // across and 60 to 240 down.
        float inset = Math.max(backPaint.getStrokeWidth(), progPaint.getStrokeWidth()) / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + inset;
        float top = (getHeight() - size) / 2 + inset;
        oval.set(left, top, left + size - 2 * inset, top + size - 2 * inset);
        canvas.drawArc(oval, 0, 360, false, backPaint);
        // -90° is 12 o'clock in Canvas angles, so progress 25 sweeps 90°, ending at 3 o'clock.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, progPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent plus descent puts the middle of the
        // text on the view's centre.
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
