/*
 * Draws one series of sensor readings on a SurfaceView, either as bars or as a connected line. It
 * keeps a fixed value axis and scrolls horizontally when the points are wider than the view.
 * Callers set the title, range, data, mode and time scale and then call draw(); the setters alone
 * never repaint. draw() paints only after surfaceCreated has set created, so the create listener
 * signals when drawing becomes possible, and surfaceChanged repaints on its own. Horizontal drags
 * change offsetX, which is clamped to the overflow width, and repaint at once.
 */
package com.cyletor.agr.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.cyletor.agr.model.SurfaceDataModel;

import java.util.ArrayList;

/**
 * 环境曲线：在 SurfaceView 上画一个传感器的数据，柱状图（model 0）或折线图（model 1）。
 * 点多时可左右拖动，back2start() 回到最左。surface 建好后回调 onSurfaceCreate，之后调 draw() 才画得出来。
 */
public class EnvironmentMonitorSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    public interface SurfaceViewCreateListener {
        void onSurfaceCreate();
    }

    /** 各时间刻度（5 分钟、20 分钟、1 小时一个点）每隔几个点标一次时间，约一小时一个标签 */
    private static final int[] LABEL_STEP = {12, 3, 1};
    /**
     * One Paint is reused for every element, so each drawing step sets its own colour, style and
     * alignment first.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float dp;
    private String title = "";
    /**
     * The value axis runs from min 0 to max 100 until setMaxMinData is called.
     */
    private float max = 100;
    private float min;
    private ArrayList<SurfaceDataModel> data = new ArrayList<>();
    /**
     * 0 draws bars; any other value draws a line with dots.
     */
    private int model;
    /**
     * Index into LABEL_STEP. The default of 2 labels every point.
     */
    private int timeType = 2;
    private SurfaceViewCreateListener createListener;
    private boolean created;
    /**
     * How far the plot has been dragged to the left, in pixels. It is kept between 0 and
     * maxOffset().
     */
    private float offsetX;
    private float lastX;
    private float lastY;

    public EnvironmentMonitorSurfaceView(Context context) {
        super(context);
        dp = getResources().getDisplayMetrics().density;
        getHolder().addCallback(this);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSurfaceLayout(int width, int height) {
        setLayoutParams(new ViewGroup.LayoutParams(width, height));
    }

    public void setMaxMinData(float max, float min) {
        this.max = max;
        this.min = min;
    }

    public void setData(ArrayList<SurfaceDataModel> data) {
        // A null list is replaced with an empty one, so render can loop over the data without a
        // null check.
        this.data = data == null ? new ArrayList<SurfaceDataModel>() : data;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public void setSurfaceViewCreateListener(SurfaceViewCreateListener listener) {
        this.createListener = listener;
    }

    public void back2start() {
        // This only resets the offset; call draw() to repaint.
        offsetX = 0;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        created = true;
        if (createListener != null) {
            createListener.onSurfaceCreate();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Painting here covers the first appearance and any size change, because draw() calls made
        // before the surface existed returned early.
        draw();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        created = false;
    }

    /**
     * Horizontal slot width for each data point: 24 dp.
     */
    private float pitch() {
        return 24 * dp;
    }

    /**
     * How far all the slots together extend beyond the plot area, which is the view width minus
     * the 40 dp left margin and the 10 dp right margin; never negative. Example at density 1: 30
     * points take 720 px, and a 400 px view leaves 350 px of plot, so the plot can move 370 px.
     */
    private float maxOffset() {
        float chartWidth = getWidth() - 50 * dp;
        return Math.max(0, data.size() * pitch() - chartWidth);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // Returning true on down is what keeps the move events coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left gives a positive dx, which pushes the plot left to show
                // later points.
                float dx = lastX - event.getX();
                if (Math.abs(dx) > Math.abs(lastY - event.getY()) && getParent() != null) {
                    // 横向拖动时不让外层滚动容器抢走事件
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // The clamp stops the first slot from moving right of its starting place and stops
                // the last slot from moving past the right edge.
                offsetX = Math.max(0, Math.min(maxOffset(), offsetX + dx));
                lastX = event.getX();
                lastY = event.getY();
                draw();
                return true;
        }
        return super.onTouchEvent(event);
    }

    public void draw() {
        if (!created) {
            return;
        }
        // lockCanvas can return null when the surface is not ready, and in that case nothing is
        // drawn.
        Canvas canvas = getHolder().lockCanvas();
        if (canvas == null) {
            return;
        }
        try {
            render(canvas);
        } finally {
            // Posting in finally hands the canvas back even if render throws, so the surface is
            // not left locked.
            getHolder().unlockCanvasAndPost(canvas);
        }
    }

    private void render(Canvas canvas) {
        float left = 40 * dp;
        float right = getWidth() - 10 * dp;
        float top = 36 * dp;
        float bottom = getHeight() - 24 * dp;
        // A zero range would divide by zero below, so 1 is used in its place.
        float range = max - min == 0 ? 1 : max - min;
        canvas.drawColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(14 * dp);
        paint.setColor(Color.parseColor("#ff333333"));
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(title, 10 * dp, 22 * dp, paint);
        // 纵轴刻度和网格线
        paint.setTextSize(10 * dp);
        paint.setTextAlign(Paint.Align.RIGHT);
        // Five gridlines and labels split min..max into quarters. With min 0 and max 100, the
        // labels read 0.0, 25.0, 50.0, 75.0 and 100.0 from the bottom up.
        for (int i = 0; i <= 4; i++) {
            float y = bottom - (bottom - top) * i / 4;
            paint.setColor(Color.parseColor("#ff999999"));
            canvas.drawText(String.format("%.1f", min + range * i / 4), left - 4 * dp, y + 4 * dp, paint);
            paint.setColor(Color.parseColor("#ffeeeeee"));
            canvas.drawLine(left, y, right, y, paint);
        }
        canvas.save();
        // Clipping to the plot area stops scrolled points from covering the axis labels on the
        // left. The clip is restored after the loop.
        canvas.clipRect(left, 0, right, getHeight());
        paint.setTextAlign(Paint.Align.CENTER);
        // A timeType outside 0..2 is clamped, so any value gives a valid step. For example,
        // timeType 0 labels every 12th point.
        int step = LABEL_STEP[Math.max(0, Math.min(LABEL_STEP.length - 1, timeType))];
        path.reset();
        boolean first = true;
        for (int i = 0; i < data.size(); i++) {
            // Each point sits at the centre of its slot, shifted left by the drag offset. At
            // density 1 with no offset, point 0 is at 40 + 12 = 52 px.
            float x = left + pitch() * (i + 0.5f) - offsetX;
            SurfaceDataModel point = data.get(i);
            // Time labels are drawn before the value is parsed, so a point with an unreadable
            // value still gets its time label.
            if (i % step == 0 && point.getTime() != null) {
                paint.setColor(Color.parseColor("#ff999999"));
                canvas.drawText(point.getTime(), x, bottom + 16 * dp, paint);
            }
            float value;
            try {
                value = Float.parseFloat(point.getValue());
            } catch (NumberFormatException | NullPointerException e) {
                // Points whose value is null or not a number are skipped. In line mode, the path
                // then joins the neighbouring points directly.
                continue;
            }
            // Maps min to the bottom and max to the top. Values outside the range land beyond the
            // plot edges.
            float y = bottom - (value - min) / range * (bottom - top);
            paint.setColor(Color.parseColor("#ff3d8bed"));
            if (model == 0) {
                // Bars are 0.6 of a slot wide and rise from the bottom line.
                canvas.drawRect(x - pitch() * 0.3f, y, x + pitch() * 0.3f, bottom, paint);
            } else {
                canvas.drawCircle(x, y, 2.5f * dp, paint);
                // The first valid point starts the path, and each later one extends it.
                if (first) {
                    path.moveTo(x, y);
                    first = false;
                } else {
                    path.lineTo(x, y);
                }
            }
        }
        if (model != 0) {
            // The stroke style is set only after the dots have been filled. render resets the
            // style to fill at its start, so the next frame is not affected.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1.5f * dp);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }
}
