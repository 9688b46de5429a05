/*
 * Draws a seek bar entirely by hand: a translucent rounded track, a white progress segment and,
 * only while the user drags, a shadowed white dot at the end of the progress. Touch handling maps
 * the finger's x position straight to progress and sets isDragging. onDraw reads that flag to
 * thicken the track and show the dot, and a built-in listener also sets it when tracking starts
 * and stops. onMeasure sets the height to a touch-friendly minimum that does not depend on any
 * drawable.
 */
package com.gw.listen.free.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

public class CustomSeekBar extends AppCompatSeekBar {

    private static final int TRACK_HEIGHT_NORMAL_DP = 3;
    private static final int TRACK_HEIGHT_DRAGGING_DP = 6;
    private static final int THUMB_RADIUS_DP = 6;
    private static final int MIN_TOUCH_HEIGHT_DP = 18;
    /**
     * Corner radius in raw pixels, not scaled by density like the dp constants above.
     */
    private static final float CORNER_RADIUS = 12f;

    private int trackHeightNormal;
    private int trackHeightDragging;
    private int thumbRadius;
    private int minTouchHeight;

    private Paint trackPaint;
    private Paint progressPaint;
    private Paint thumbPaint;

    /**
     * Selects the drag look in onDraw (thicker track, visible dot); written by onTouchEvent and by
     * the tracking listener.
     */
    private boolean isDragging;
    // 可复用以减少分配
    private RectF trackRect = new RectF();
    private Path trackPath = new Path();

    public CustomSeekBar(Context context) {
        super(context);
        init(context);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * dp values become pixels by truncation, e.g. density 2.75 gives a thumb of 16, tracks of 8
     * and 16, and a touch height of 49. The thumb drawable is removed, and side padding equals the
     * thumb radius, so a dot centred on either track end stays inside the view.
     */
    private void init(Context context) {
        final float density = context.getResources().getDisplayMetrics().density;

        thumbRadius = (int) (THUMB_RADIUS_DP * density);
        trackHeightNormal = (int) (TRACK_HEIGHT_NORMAL_DP * density);
        trackHeightDragging = (int) (TRACK_HEIGHT_DRAGGING_DP * density);
        minTouchHeight = (int) (MIN_TOUCH_HEIGHT_DP * density);

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setColor(Color.parseColor("#33FFFFFF"));

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(Color.WHITE);

        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setShadowLayer(10, 0, 0, Color.parseColor("#40000000"));

        setThumb(null);
        setPadding(thumbRadius, 0, thumbRadius, 0);
        setThumbOffset(0);


        // SeekBar keeps a single change listener, so a caller's own setOnSeekBarChangeListener
        // replaces this one; onTouchEvent still maintains isDragging.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}
            @Override public void onStartTrackingTouch(SeekBar seekBar) {
                isDragging = true;
                invalidate();
            }
            @Override public void onStopTrackingTouch(SeekBar seekBar) {
                isDragging = false;
                invalidate();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Asked on every event, so a scrolling parent cannot take over a drag that started on this
        // bar.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * While enabled, every event is consumed (returns true), so the whole gesture stays with this
     * view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                isDragging = true;
                handleTouchUpdate(event);
                break;
            case MotionEvent.ACTION_MOVE:
                handleTouchUpdate(event);
                break;
            case MotionEvent.ACTION_UP:
                isDragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                break;
        }

       
        // The superclass still runs, so its own tracking and listener callbacks fire after our
        // progress has been set.
        super.onTouchEvent(event);
        invalidate();
        return true;
    }

    /**
     * Maps x linearly between the padded edges to 0..getMax() and clamps outside them. E.g. width
     * 300 with 16 padding on each side and max 100: x=150 gives 134/268*100 = 50; fractions are
     * dropped by the int cast.
     */
    private void handleTouchUpdate(MotionEvent event) {
        float x = event.getX();
        int width = getWidth();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();

        float progress = 0;
        if (x <= paddingLeft) {
            progress = 0;
        } else if (x >= width - paddingRight) {
            progress = getMax();
        } else {
            float drawableWidth = width - paddingLeft - paddingRight;
            progress = (x - paddingLeft) / drawableWidth * getMax();
        }
        setProgress((int) progress);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With wrap_content the height is minTouchHeight, capped by the parent's limit; an exact
        // height is used as given.
        int h = resolveSize(minTouchHeight, heightMeasureSpec);
        int w = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(w, h);
    }

    /**
     * super.onDraw is not called, so none of the base class's progress drawable appears.
     */
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int drawableWidth = width - paddingLeft - paddingRight;

        int h = isDragging ? trackHeightDragging : trackHeightNormal;
        // Centres the track vertically: height 49 and h 8 give top 20.5 and bottom 28.5.
        float top = (height - h) / 2f;
        float bottom = top + h;

        trackRect.set(paddingLeft, top, width - paddingRight, bottom);
        trackPath.reset();
        trackPath.addRoundRect(trackRect, CORNER_RADIUS, CORNER_RADIUS, Path.Direction.CW);
        canvas.drawPath(trackPath, trackPaint);

        // 进度
        float progress = getMax() > 0 ? (float) getProgress() / getMax() : 0;
        // The getMax() > 0 guard above avoids division by zero. E.g. progress 30 of 120 over 268
        // px gives 67 px, so the right edge is 16+67=83, which is also the dot centre.
        float progressWidth = drawableWidth * progress;
        float progressRight = paddingLeft + progressWidth;

        // Skipped at zero so that no zero-width rounded rect is drawn.
        if (getProgress() > 0) {
            trackRect.set(paddingLeft, top, progressRight, bottom);
            trackPath.reset();
            trackPath.addRoundRect(trackRect, CORNER_RADIUS, CORNER_RADIUS, Path.Direction.CW);
            canvas.drawPath(trackPath, progressPaint);
        }

        // 小圆点
        if (isDragging) {
            canvas.drawCircle(progressRight, height / 2f, thumbRadius, thumbPaint);
        }
    }


}
