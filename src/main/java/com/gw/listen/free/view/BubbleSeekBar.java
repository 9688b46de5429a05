package com.gw.listen.free.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The player's seek bar. Progress and max are playback positions in milliseconds; the thumb is a
 * bubble that shows the text set by updateThumbText ("position/duration"). A drag moves the
 * progress and reports start, every change and the release to the listener.
 */
public class BubbleSeekBar extends View {

    private static final float TRACK_HEIGHT_DP = 3f;
    private static final float TEXT_SIZE_SP = 11f;
    private static final float BUBBLE_PADDING_DP = 6f;
    private static final float THUMB_RADIUS_DP = 8f;

    private final float density;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private long max = 100;
    private long progress;
    private String thumbText = "";
    private boolean tracking;
    private OnProgressChangedListener listener;

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.parseColor("#33FFFFFF"));
        progressPaint.setColor(Color.parseColor("#FFFF5C1F"));
        bubblePaint.setColor(Color.WHITE);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(TEXT_SIZE_SP * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public long getMax() {
        return max;
    }

    public void setMax(long max) {
        this.max = Math.max(0, max);
        if (progress > this.max) {
            progress = this.max;
        }
        invalidate();
    }

    public long getProgress() {
        return progress;
    }

    /** Moves the thumb without a touch; listeners hear it with fromUser false. */
    public void setProgress(long progress) {
        changeProgress(progress, false);
    }

    /** The text shown in the thumb bubble. */
    public void updateThumbText(String text) {
        thumbText = text == null ? "" : text;
        invalidate();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    private void changeProgress(long value, boolean fromUser) {
        long clamped = Math.max(0, Math.min(max, value));
        if (clamped == progress && !fromUser) {
            return;
        }
        progress = clamped;
        invalidate();
        if (listener == null) {
            return;
        }
        listener.onProgressChanged(this, (int) progress, (float) progress, fromUser);
        listener.onProgressChanged(this, (float) progress, fromUser);
        if (fromUser) {
            listener.getProgressOnFinally(this, (int) progress, (float) progress, true);
        }
    }

    private float bubbleHalfWidth() {
        float textWidth = TextUtils.isEmpty(thumbText) ? 0 : textPaint.measureText(thumbText);
        return Math.max(THUMB_RADIUS_DP * density, textWidth / 2 + BUBBLE_PADDING_DP * density);
    }

    private float bubbleHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return Math.max(2 * THUMB_RADIUS_DP * density, fm.descent - fm.ascent + BUBBLE_PADDING_DP * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) Math.ceil(bubbleHeight()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    private float trackLeft() {
        return getPaddingLeft() + bubbleHalfWidth();
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - bubbleHalfWidth();
    }

    private float thumbX() {
        float fraction = max <= 0 ? 0 : (float) progress / max;
        return trackLeft() + (trackRight() - trackLeft()) * fraction;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float half = TRACK_HEIGHT_DP * density / 2;
        float x = thumbX();
        rect.set(trackLeft(), cy - half, trackRight(), cy + half);
        canvas.drawRoundRect(rect, half, half, trackPaint);
        rect.set(trackLeft(), cy - half, x, cy + half);
        canvas.drawRoundRect(rect, half, half, progressPaint);
        float bw = bubbleHalfWidth();
        float bh = bubbleHeight() / 2;
        rect.set(x - bw, cy - bh, x + bw, cy + bh);
        canvas.drawRoundRect(rect, bh, bh, bubblePaint);
        if (!TextUtils.isEmpty(thumbText)) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            canvas.drawText(thumbText, x, cy - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    private long progressAt(float x) {
        float width = trackRight() - trackLeft();
        float fraction = width <= 0 ? 0 : (x - trackLeft()) / width;
        return Math.round(Math.max(0f, Math.min(1f, fraction)) * max);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tracking = true;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                changeProgress(progressAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (tracking) {
                    changeProgress(progressAt(event.getX()), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (tracking) {
                    tracking = false;
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        changeProgress(progressAt(event.getX()), true);
                    }
                    if (listener != null) {
                        listener.onStopTrackingTouch(this);
                        listener.getProgressOnActionUp(this, (int) progress, (float) progress);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Progress callbacks. The player screen and its listener class each take the callbacks they
     * need, so every one has an empty default.
     */
    public interface OnProgressChangedListener {
        /** Every change, by drag (fromUser) or by setProgress. */
        default void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat,
                boolean fromUser) {
        }

        /** Every change, by drag (fromUser) or by setProgress. */
        default void onProgressChanged(BubbleSeekBar bubbleSeekBar, float progress, boolean fromUser) {
        }

        /** Every change made by a drag, while the finger is down. */
        default void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat,
                boolean fromUser) {
        }

        /** The finger is lifted, at the final progress. */
        default void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        }

        /** A secondary (buffered) progress; this bar shows none, so it is never called. */
        default void onSecondProress(BubbleSeekBar bubbleSeekBar, float progress, boolean fromUser) {
        }

        default void onStartTrackingTouch(BubbleSeekBar bubbleSeekBar) {
        }

        default void onStopTrackingTouch(BubbleSeekBar bubbleSeekBar) {
        }
    }
}
