// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh, not served by any registry): a
// working pull-to-refresh container. Pulling its content down past a threshold refreshes, pulling
// it up at the end (or scrolling a RecyclerView inside to its end) loads more; each stays busy
// until finishRefresh/finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private OnRefreshLoadMoreListener listener;
    private RecyclerView watched;

    private final int touchSlop;
    /** Distance the content must be pulled (after damping) to trigger a refresh or a load. */
    private final float trigger;
    private float downY;
    private boolean dragging;
    private boolean pullingDown;
    private float offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * XML attributes are ignored in this stub, so refresh and load more can only be turned off in
     * code; SmartRefreshLayout reads settings such as srlEnableRefresh and srlEnableLoadMore from
     * the layout.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = 60 * context.getResources().getDisplayMetrics().density;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // In this stub, finishRefresh only clears the busy flag. SmartRefreshLayout also closes
        // the header it held open during the refresh.
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    private void refresh() {
        if (!enableRefresh || refreshing || loading || listener == null) return;
        refreshing = true;
        listener.onRefresh(this);
    }

    private void loadMore() {
        if (!enableLoadMore || loading || refreshing || listener == null) return;
        loading = true;
        listener.onLoadMore(this);
    }

    /** Scrolling a RecyclerView inside to its end loads more, as the real layout does. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (watched == null) {
            watched = findRecyclerView(this);
            if (watched != null) {
                watched.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                        if (dy > 0 && !rv.canScrollVertically(1)) loadMore();
                    }
                });
            }
        }
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** True while the content, or a visible view inside it, can still scroll that way. */
    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) return false;
        if (view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) return true;
            }
        }
        return false;
    }

    private boolean startDrag(float y) {
        float dy = y - downY;
        if (Math.abs(dy) <= touchSlop || getChildCount() == 0) return false;
        View content = getChildAt(0);
        pullingDown = dy > 0;
        if (pullingDown) {
            dragging = enableRefresh && !refreshing && !canScroll(content, -1);
        } else {
            dragging = enableLoadMore && !loading && !canScroll(content, 1);
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragging || startDrag(ev.getY());
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging || startDrag(ev.getY())) {
                    // Half the finger's travel, so the content lags behind it.
                    float dy = (ev.getY() - downY) / 2;
                    offset = pullingDown ? Math.max(0, Math.min(dy, trigger * 2))
                            : Math.min(0, Math.max(dy, -trigger * 2));
                    moveContent(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (offset >= trigger) refresh();
                    else if (offset <= -trigger) loadMore();
                }
                dragging = false;
                offset = 0;
                // No header or footer is drawn in this stub, and the content springs back as soon
                // as the finger lifts, even when a refresh or load has started. SmartRefreshLayout
                // keeps its header or footer in view until finishRefresh or finishLoadMore.
                if (getChildCount() > 0) getChildAt(0).animate().translationY(0).setDuration(200).start();
                return true;
            default:
                return true;
        }
    }

    private void moveContent(float y) {
        if (getChildCount() > 0) getChildAt(0).setTranslationY(y);
    }
}
