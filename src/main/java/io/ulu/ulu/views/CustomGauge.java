/*
 * Draws a gauge as a 270 degree arc in the largest square that fits inside the padding, with a
 * second arc over it whose length is value/max of the track. setValue and setPointColor only store
 * state and call invalidate. onDraw recomputes the stroke width and the arc bounds from the
 * current size on every pass, so the view needs no layout callback.
 */
package io.ulu.ulu.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A circular gauge: a grey 270 degree track with the part value/max drawn over it in the point colour.
 */
public class CustomGauge extends View {

    /**
     * Angles run clockwise from the positive x axis. Starting at 135 and sweeping 270 therefore
     * leaves a 90 degree gap centred at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int value = 0;
    private int max = 100;

    public CustomGauge(Context context) {
        super(context);
        init();
    }

    public CustomGauge(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomGauge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(Color.LTGRAY);
        pointPaint.setStyle(Paint.Style.STROKE);
        pointPaint.setStrokeCap(Paint.Cap.ROUND);
        pointPaint.setColor(Color.GRAY);
    }

    /**
     * Shows value out of max; values outside 0..max are drawn as empty or full.
     */
    public void setValue(int value, int max) {
        this.value = value;
        this.max = max;
        invalidate();
    }

    public void setPointColor(int color) {
        pointPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        // A view with no room inside its padding draws nothing, which also avoids a zero or
        // negative stroke.
        if (size <= 0) {
            return;
        }
        // The stroke is a tenth of the square's side. The oval is inset by half a stroke on each
        // side because a stroke is centred on its path, so the full stroke stays inside the
        // square. Example: size 200 gives a stroke of 20 and an oval 180 across.
        float stroke = size / 10f;
        trackPaint.setStrokeWidth(stroke);
        pointPaint.setStrokeWidth(stroke);
        // Adding (width - size) / 2 and (height - size) / 2 centres the square along the longer
        // axis.
        float left = getPaddingLeft() + (width - size) / 2f + stroke / 2f;
        float top = getPaddingTop() + (height - size) / 2f + stroke / 2f;
        bounds.set(left, top, left + size - stroke, top + size - stroke);

        canvas.drawArc(bounds, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        // The fraction is clamped to 0..1, and a max of zero or less gives an empty gauge instead
        // of a division by zero. Example: value 30 and max 120 draw 270 * 0.25 = 67.5 degrees.
        float fraction = max > 0 ? Math.max(0f, Math.min(1f, (float) value / max)) : 0f;
        if (fraction > 0f) {
            canvas.drawArc(bounds, START_ANGLE, SWEEP_ANGLE * fraction, false, pointPaint);
        }
    }
}
