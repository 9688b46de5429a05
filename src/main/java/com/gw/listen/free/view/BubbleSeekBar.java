package com.gw.listen.free.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * The player's seek bar. Progress and max are playback positions in milliseconds; the thumb is a
 * bubble that shows the text set by updateThumbText ("position/duration"). A drag moves the
 * progress and reports start, every change and the release to the listener. The old player also
 * marks the buffered part (onSectionChanged) and has a view of its own float above the thumb while
 * it is dragged (addBubbleFL).
 */
public class BubbleSeekBar extends View {

    private static final float TRACK_HEIGHT_DP = 3f;
    private static final float TEXT_SIZE_SP = 11f;
    private static final float BUBBLE_PADDING_DP = 6f;
    private static final float THUMB_RADIUS_DP = 8f;

    private final float density;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private long max = 100;
    private long progress;
    private String thumbText = "";
    private boolean tracking;
    private OnProgressChangedListener listener;
    /** The buffered part of the track, in percent (onSectionChanged). */
    private int section;
    private View bubbleView;
    private int bubbleWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int bubbleHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int bubbleOffset;
    private PopupWindow bubbleWindow;

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.parseColor("#33FFFFFF"));
        progressPaint.setColor(Color.parseColor("#FFFF5C1F"));
        sectionPaint.setColor(Color.parseColor("#66FFFFFF"));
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

    /** Marks the first percent (0-100) of the track as buffered. */
    public void onSectionChanged(int percent) {
        section = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    /** A view that floats above the thumb while it is dragged (the old player's time bubble). */
    public void addBubbleFL(View bubble) {
        bubbleView = bubble;
    }

    public void setBubbleWidth(int width) {
        bubbleWidth = width;
    }

    public void setBubbleHeight(int height) {
        bubbleHeight = height;
    }

    /** The gap, in pixels, between the floating bubble and the top of the bar. */
    public void setBubbleOffset(int offset) {
        bubbleOffset = offset;
    }

    /** Shows the floating bubble (addBubbleFL) centred over the thumb, or moves it there. */
    private void showBubble() {
        if (bubbleView == null || getWindowToken() == null) {
            return;
        }
        if (bubbleWindow == null) {
            bubbleWindow = new PopupWindow(bubbleView, bubbleWidth, bubbleHeight);
        }
        bubbleView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int width = bubbleWidth > 0 ? bubbleWidth : bubbleView.getMeasuredWidth();
        int height = bubbleHeight > 0 ? bubbleHeight : bubbleView.getMeasuredHeight();
        int[] at = new int[2];
        getLocationInWindow(at);
        int x = at[0] + (int) thumbX() - width / 2;
        int y = at[1] - height - bubbleOffset;
        if (bubbleWindow.isShowing()) {
            bubbleWindow.update(x, y, -1, -1);
        } else {
            bubbleWindow.showAtLocation(this, Gravity.NO_GRAVITY, x, y);
        }
    }

    private void hideBubble() {
        if (bubbleWindow != null) {
            bubbleWindow.dismiss();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        hideBubble();
        super.onDetachedFromWindow();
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
        rect.set(trackLeft(), cy - half, trackLeft() + (trackRight() - trackLeft()) * section / 100f, cy + half);
        canvas.drawRoundRect(rect, half, half, sectionPaint);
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
                showBubble();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (tracking) {
                    changeProgress(progressAt(event.getX()), true);
                    showBubble();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (tracking) {
                    tracking = false;
                    hideBubble();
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

        /** A secondary (buffered) progress; the bar shows it (onSectionChanged) but never calls this. */
        default void onSecondProress(BubbleSeekBar bubbleSeekBar, float progress, boolean fromUser) {
        }

        default void onStartTrackingTouch(BubbleSeekBar bubbleSeekBar) {
        }

        default void onStopTrackingTouch(BubbleSeekBar bubbleSeekBar) {
        }
    }
}
