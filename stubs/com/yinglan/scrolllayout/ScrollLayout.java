// Stand-in for ScrollLayout (com.yinglan.scrolllayout, not served by any registry): a sheet whose
// content can be dragged between three resting places and settles on the nearest when released:
// opened (content top at minOffset), closed (content top at maxOffset) and, if exit is supported,
// exited (only exitOffset of it left showing at the bottom).
package com.yinglan.scrolllayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollLayout extends FrameLayout {
    public enum Status {
        EXIT, OPENED, CLOSED
    }

    public interface OnScrollChangedListener {
        /** 1 when opened, 0 when closed or further down. */
        void onScrollProgressChanged(float currentProgress);

        void onScrollFinished(Status currentStatus);

        /** The associated RecyclerView scrolled; top is how far its content is scrolled. */
        void onChildScroll(int top);
    }

    private int minOffset;
    private int maxOffset;
    private int exitOffset;
    private boolean supportExit;
    private boolean allowHorizontalScroll;
    private OnScrollChangedListener listener;
    private RecyclerView associated;

    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastY;
    private boolean dragging;
    private ValueAnimator animator;

    public ScrollLayout(Context context) {
        this(context, null);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This stub reads no ScrollLayout attribute from attrs, so the offsets and flags come only
        // from the setters; the library's ScrollLayout can also take them from layout XML.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMinOffset(int minOffset) {
        this.minOffset = minOffset;
    }

    public void setMaxOffset(int maxOffset) {
        this.maxOffset = maxOffset;
    }

    public void setExitOffset(int exitOffset) {
        this.exitOffset = exitOffset;
    }

    public void setIsSupportExit(boolean supportExit) {
        this.supportExit = supportExit;
    }

    /** True: sideways drags are left to the children (e.g. a pager inside). */
    public void setAllowHorizontalScroll(boolean allow) {
        allowHorizontalScroll = allow;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    /** Dragging the sheet down starts only once this list is scrolled to its top. */
    public void setAssociatedRecyclerView(RecyclerView recyclerView) {
        associated = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (rv == associated && listener != null) listener.onChildScroll(rv.computeVerticalScrollOffset());
            }
        });
    }

    public void setToOpen() {
        cancelAnimation();
        moveTo(minOffset);
        finish(Status.OPENED);
    }

    public void scrollToExit() {
        animateTo(exitTop(), Status.EXIT);
    }

    private int contentTop() {
        return -getScrollY();
    }

    private int exitTop() {
        return Math.max(maxOffset, getHeight() - exitOffset);
    }

    private int lowestTop() {
        return supportExit ? exitTop() : maxOffset;
    }

    private void moveTo(int top) {
        scrollTo(0, -top);
        if (listener != null && maxOffset != minOffset) {
            float progress = (maxOffset - top) / (float) (maxOffset - minOffset);
            listener.onScrollProgressChanged(Math.max(0f, Math.min(1f, progress)));
        }
    }

    private void finish(Status status) {
        if (listener != null) listener.onScrollFinished(status);
    }

    private void cancelAnimation() {
        if (animator != null) animator.cancel();
        animator = null;
    }

    private void animateTo(int top, Status target) {
        cancelAnimation();
        animator = ValueAnimator.ofInt(contentTop(), top);
        animator.setDuration(250);
        animator.addUpdateListener(a -> moveTo((Integer) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) finish(target);
            }
        });
        animator.start();
    }

    /** Settles on the resting place nearest to where the content was let go. */
    private void settle() {
        // Here only distance picks the resting place and every move takes a fixed 250 ms, while
        // the library's ScrollLayout also reacts to the speed of a fling.
        int top = contentTop();
        int target = minOffset;
        Status targetStatus = Status.OPENED;
        if (Math.abs(maxOffset - top) < Math.abs(target - top)) {
            target = maxOffset;
            targetStatus = Status.CLOSED;
        }
        if (supportExit && Math.abs(exitTop() - top) < Math.abs(target - top)) {
            target = exitTop();
            targetStatus = Status.EXIT;
        }
        animateTo(target, targetStatus);
    }

    private boolean startDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dy) <= touchSlop || (allowHorizontalScroll && Math.abs(dx) > Math.abs(dy))) return false;
        int top = contentTop();
        if (dy > 0) {
            dragging = top < lowestTop() && (associated == null || !associated.canScrollVertically(-1));
        } else {
            dragging = top > minOffset;
        }
        if (dragging) {
            lastY = ev.getY();
            cancelAnimation();
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragging || startDrag(ev);
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging || startDrag(ev)) {
                    int top = (int) (contentTop() + ev.getY() - lastY);
                    moveTo(Math.max(minOffset, Math.min(lowestTop(), top)));
                    lastY = ev.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) settle();
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
