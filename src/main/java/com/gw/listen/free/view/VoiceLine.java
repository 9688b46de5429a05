package com.gw.listen.free.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Sound wave shown while recording: a row of rounded bars whose heights ripple along the row
 * for as long as the view is shown.
 */
public class VoiceLine extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barWidth;
    private final float gap;

    public VoiceLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        barWidth = 3 * density;
        gap = 3 * density;
        paint.setColor(0xFFFF663C);
        paint.setStrokeWidth(barWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Whether the bars move; a still wave draws them at rest. */
    protected boolean isMoving() {
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight() - getPaddingTop() - getPaddingBottom() - barWidth;
        if (height <= 0) return;
        float centerY = getPaddingTop() + barWidth / 2 + height / 2;
        double phase = isMoving() ? SystemClock.uptimeMillis() / 150.0 : 0;
        int i = 0;
        for (float x = getPaddingLeft() + barWidth / 2; x <= getWidth() - getPaddingRight() - barWidth / 2; x += barWidth + gap, i++) {
            double wave = 0.55 + 0.45 * Math.sin(i * 0.7 - phase) * Math.cos(i * 0.23 + phase / 3);
            float half = (float) (height / 2 * Math.max(0.12, Math.abs(wave)));
            canvas.drawLine(x, centerY - half, x, centerY + half, paint);
        }
        if (isMoving() && getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
