package com.gw.listen.free.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Coloured backdrop whose lower edge bows down in an arc (a fifth of its height deep), filled
 * from startColor at the top to endColor at the bottom.
 */
public class PerfectArcView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int startColor = 0xFFFFFFFF;
    private int endColor = 0xFFFFFFFF;

    public PerfectArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        updateShape(getWidth(), getHeight());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShape(w, h);
    }

    private void updateShape(int w, int h) {
        float arcTop = h * 0.8f;
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        path.lineTo(w, arcTop);
        // A quadratic curve through (w/2, h) has its control point twice as deep below the chord.
        path.quadTo(w / 2f, 2 * h - arcTop, 0, arcTop);
        path.close();
        paint.setShader(h > 0 ? new LinearGradient(0, 0, 0, h, startColor, endColor, Shader.TileMode.CLAMP) : null);
        paint.setColor(startColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }
}
