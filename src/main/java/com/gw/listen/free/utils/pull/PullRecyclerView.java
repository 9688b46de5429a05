/*
 * Adds pull-to-refresh and load-more to a RecyclerView by wrapping the screen's adapter in a
 * ConcatAdapter between a one-row head and a one-row foot. dispatchTouchEvent records each event's
 * vertical delta, and onTouchEvent uses it to grow the head row's height while the list is pulled
 * at its top. On release, the head either starts a refresh or animates back to zero. Load-more
 * fires from the scroll listener or from an upward drag at the end. mRefreshing and mLoading keep
 * the two operations apart until finish, reached on the main thread through the completion calls,
 * clears them and schedules the head and foot to settle.
 */
package com.gw.listen.free.utils.pull;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView that refreshes when pulled down at its top and loads more when scrolled (or pushed
 * up) at its end. Set up with the chained setters, then {@link #build}: the head view becomes the
 * list's first row (as high as it is pulled) and the more view its last. The listener's
 * onRefresh/onLoadMore keep the list busy until the screen calls {@link #onComplete},
 * {@link #onCompleteNodata} or {@link #onNonePull}; those may be called from any thread.
 * Positions given to {@link #scrollToPosition} are the screen adapter's own.
 */
public class PullRecyclerView extends RecyclerView {

    private SimpleRefreshHeadView mHeadView;
    private AbRefreshMoreView mMoreView;
    private boolean mUseRefresh = true;
    private boolean mUseLoadMore = true;
    private LayoutManager mPullLayoutManager;
    private PullListener mPullListener;

    /**
     * 1 when build put a head row in front, else 0; scrollToPosition and the grid span lookup
     * shift positions by it.
     */
    private int mHeadCount;
    private boolean mRefreshing;
    private boolean mLoading;
    /**
     * Set only through finish; while true, tryLoadMore does nothing until a later completion
     * clears it.
     */
    private boolean mNoMore;
    /**
     * Current height in px of the head's row; 0 means collapsed, and setPullHeight keeps it at or
     * above 0.
     */
    private float mPullHeight;
    private float mLastY;
    /**
     * Vertical move since the previous touch event, set in dispatchTouchEvent before onTouchEvent
     * reads it; positive means the finger moved down.
     */
    private float mDeltaY;
    private ValueAnimator mHeadAnimator;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Posted 400 ms after a refresh ends; if a new refresh has started by then, the head stays
     * open.
     */
    private final Runnable mCollapseHead = new Runnable() {
        @Override
        public void run() {
            if (!mRefreshing) {
                animateHead(0);
            }
        }
    };

    /**
     * Posted 800 ms after a load-more result so the foot returns to its idle text, unless a new
     * load or a no-more state has taken over.
     */
    private final Runnable mResetMore = new Runnable() {
        @Override
        public void run() {
            if (!mLoading && !mNoMore && mMoreView != null) {
                mMoreView.onNormalState();
            }
        }
    };

    public PullRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public PullRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls that reach the bottom count; canScrollVertically(1) is
                // false when nothing is left below.
                if (dy > 0 && !canScrollVertically(1)) {
                    tryLoadMore();
                }
            }
        });
    }

    public PullRecyclerView setHeadRefreshView(SimpleRefreshHeadView headView) {
        mHeadView = headView;
        return this;
    }

    public PullRecyclerView setMoreRefreshView(AbRefreshMoreView moreView) {
        mMoreView = moreView;
        return this;
    }

    public PullRecyclerView setUseRefresh(boolean useRefresh) {
        mUseRefresh = useRefresh;
        return this;
    }

    public PullRecyclerView setUseLoadMore(boolean useLoadMore) {
        mUseLoadMore = useLoadMore;
        return this;
    }

    public PullRecyclerView setPullLayoutManager(LayoutManager layoutManager) {
        mPullLayoutManager = layoutManager;
        return this;
    }

    public PullRecyclerView setPullListener(PullListener pullListener) {
        mPullListener = pullListener;
        return this;
    }

    /** null turns the add/remove/change animations off. */
    public PullRecyclerView setPullItemAnimator(ItemAnimator animator) {
        setItemAnimator(animator);
        return this;
    }

    /** Shows adapter's rows between the head (when refresh is used) and the more view (when load-more is). */
    public void build(Adapter<? extends ViewHolder> adapter) {
        // Set before the adapter so the grid check below sees the chosen manager.
        if (mPullLayoutManager != null) {
            setLayoutManager(mPullLayoutManager);
        }
        List<Adapter<? extends ViewHolder>> parts = new ArrayList<>();
        mHeadCount = 0;
        if (mUseRefresh && mHeadView != null) {
            parts.add(new EdgeAdapter(mHeadView.mMainView, true));
            mHeadCount = 1;
        }
        parts.add(adapter);
        boolean withMore = mUseLoadMore && mMoreView != null;
        if (withMore) {
            parts.add(new EdgeAdapter(mMoreView.mMainView, false));
        }
        if (getLayoutManager() instanceof GridLayoutManager && (mHeadCount > 0 || withMore)) {
            // The head and the more view take a whole row of a grid.
            final GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
            final GridLayoutManager.SpanSizeLookup rows = grid.getSpanSizeLookup();
            final Adapter<? extends ViewHolder> content = adapter;
            final int headCount = mHeadCount;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // p is the position inside the screen's adapter; anything before it (the head)
                    // or past its items (the foot) spans the whole row. Example: with headCount 1
                    // and 10 items, positions 0 and 11 get the full span count, while position 4
                    // asks the previous lookup about 3.
                    int p = position - headCount;
                    return p < 0 || p >= content.getItemCount() ? grid.getSpanCount() : rows.getSpanSize(p);
                }
            });
        }
        // The head, the screen's rows and the foot are shown in that order as one list.
        setAdapter(new ConcatAdapter(parts));
    }

    /** Ends a refresh or a load-more; success says how it went. */
    public void onComplete(final boolean success) {
        // runOnMain runs this at once on the main thread and posts it otherwise, so state and
        // views change only there.
        runOnMain(new Runnable() {
            @Override
            public void run() {
                finish(success, false);
            }
        });
    }

    /** Ends a refresh or a load-more; with noData the more view says there is nothing more. */
    public void onCompleteNodata(final boolean noData) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                finish(true, noData);
            }
        });
    }

    /** Ends a refresh that had nothing to load: the head goes away without a result. */
    public void onNonePull() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                mRefreshing = false;
                // finish may already have posted the collapse; removing it avoids a second
                // collapse after this one starts.
                mMainHandler.removeCallbacks(mCollapseHead);
                animateHead(0);
            }
        });
    }

    @Override
    public void scrollToPosition(int position) {
        // Shifts past the head row so the screen's position 0 lands on its first row, not on the
        // head.
        super.scrollToPosition(position + mHeadCount);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        float y = ev.getY();
        // When the first pointer lifts while another stays down, y is read from the one that stays
        // (index 1), so later deltas follow that finger.
        if (action == MotionEvent.ACTION_POINTER_UP && ev.getActionIndex() == 0 && ev.getPointerCount() > 1) {
            y = ev.getY(1);
        }
        // On a new or lifted pointer the delta is zeroed, so switching fingers does not make the
        // head jump.
        boolean restart = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN
                || action == MotionEvent.ACTION_POINTER_UP;
        mDeltaY = restart ? 0 : y - mLastY;
        mLastY = y;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (canPullRefresh()) {
            // A move keeps pulling while the head is open, or starts a pull when the finger goes
            // down with the head row at the top.
            if (action == MotionEvent.ACTION_MOVE && (mPullHeight > 0 || (mDeltaY > 0 && isHeadAtTop()))) {
                stopHeadAnimation();
                // Half the finger's travel, so the head lags behind it.
                setPullHeight(mPullHeight + mDeltaY / 2);
                mHeadView.onPull(mPullHeight >= mHeadView.getRefreshHeight());
                if (mPullHeight <= 0) {
                    // Pushed back up: the list scrolls again from this point.
                    resendAs(e, MotionEvent.ACTION_DOWN);
                }
                // Consumed, so the list itself does not scroll while the head follows the finger.
                return true;
            }
            if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mPullHeight > 0) {
                // The list gets a cancel so it ends its own gesture instead of flinging from the
                // release.
                resendAs(e, MotionEvent.ACTION_CANCEL);
                // Only a release at or past the refresh height refreshes; a cancel or a shorter
                // pull lets the head collapse.
                if (action == MotionEvent.ACTION_UP && mPullHeight >= mHeadView.getRefreshHeight()) {
                    startRefresh();
                } else {
                    animateHead(0);
                }
                return true;
            }
        }
        // Pushing up at the end asks for more even when there is nothing to scroll, because the
        // scroll listener is not called then.
        if (action == MotionEvent.ACTION_MOVE && mDeltaY < 0 && !canScrollVertically(1)) {
            tryLoadMore();
        }
        return super.onTouchEvent(e);
    }

    private void resendAs(MotionEvent e, int action) {
        // The copy is changed and handed to the list, leaving the original event as it was; the
        // copy is recycled afterwards.
        MotionEvent copy = MotionEvent.obtain(e);
        copy.setAction(action);
        super.onTouchEvent(copy);
        copy.recycle();
    }

    /**
     * Whether the head row shows at the top of the list. (canScrollVertically does not tell: a
     * head of height 0 does not count as a shown row there.)
     */
    private boolean isHeadAtTop() {
        View box = (View) mHeadView.mMainView.getParent();
        // box is the edge row holding the head; it must be a child of this list with its top not
        // above the top padding.
        return box != null && box.getParent() == this && box.getTop() >= getPaddingTop();
    }

    private boolean canPullRefresh() {
        // No pull while a refresh or load runs, and none without a head row or a listener.
        return mHeadCount > 0 && mPullListener != null && !mRefreshing && !mLoading;
    }

    private void startRefresh() {
        mRefreshing = true;
        mHeadView.onRefreshing();
        // The head animates to its refresh height and stays open until finish collapses it.
        animateHead(mHeadView.getRefreshHeight());
        mPullListener.onRefresh();
    }

    private void tryLoadMore() {
        // The guards allow one operation at a time; mPullHeight > 0 stops a load while the head is
        // being pulled.
        if (!mUseLoadMore || mMoreView == null || mPullListener == null || getAdapter() == null
                || mLoading || mRefreshing || mNoMore || mPullHeight > 0) {
            return;
        }
        mLoading = true;
        // A pending reset would otherwise replace the loading text.
        mMainHandler.removeCallbacks(mResetMore);
        mMoreView.onLoadingMore();
        mPullListener.onLoadMore();
    }

    private void finish(boolean success, boolean noMore) {
        // Remembered before clearing, so the foot shows a result only after a load-more, not after
        // a refresh.
        boolean wasLoading = mLoading;
        mLoading = false;
        // Every completion overwrites the flag, so a later onComplete allows load-more again.
        mNoMore = noMore;
        if (mRefreshing) {
            mRefreshing = false;
            mHeadView.onResult(success);
            mMainHandler.postDelayed(mCollapseHead, 400);
        }
        if (mMoreView == null) {
            return;
        }
        mMainHandler.removeCallbacks(mResetMore);
        // Example: onCompleteNodata(true) shows the no-more text at once; onComplete(false) after
        // a load-more shows the failure and returns to idle 800 ms later.
        if (noMore) {
            mMoreView.onNoMoreData();
        } else if (wasLoading) {
            if (success) {
                mMoreView.onResultSuccess();
            } else {
                mMoreView.onResultFail();
            }
            mMainHandler.postDelayed(mResetMore, 800);
        } else {
            // A refresh ending with data sets the foot back to idle, replacing an earlier no-more
            // text.
            mMoreView.onNormalState();
        }
    }

    private void setPullHeight(float height) {
        // Pushing back up can make the sum negative; it is clamped to 0.
        mPullHeight = Math.max(0, height);
        // The head's row exists only once it has been bound; until then only the number changes,
        // and onCreateViewHolder uses it when the row is made.
        View box = mHeadView == null ? null : (View) mHeadView.mMainView.getParent();
        if (box != null) {
            ViewGroup.LayoutParams params = box.getLayoutParams();
            params.height = Math.round(mPullHeight);
            box.setLayoutParams(params);
        }
    }

    private void animateHead(float target) {
        stopHeadAnimation();
        // Already at the target, so there is no animation and mHeadAnimator stays null.
        if (mPullHeight == target) {
            return;
        }
        // Runs for 200 ms from the current height, and each frame goes through setPullHeight.
        mHeadAnimator = ValueAnimator.ofFloat(mPullHeight, target).setDuration(200);
        mHeadAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                setPullHeight((Float) animation.getAnimatedValue());
            }
        });
        mHeadAnimator.start();
    }

    private void stopHeadAnimation() {
        if (mHeadAnimator != null) {
            mHeadAnimator.cancel();
            mHeadAnimator = null;
        }
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }

    /** One row holding the head (as high as it is pulled) or the more view. */
    private final class EdgeAdapter extends Adapter<ViewHolder> {
        /**
         * The single view this row shows, moved into whichever holder binds it.
         */
        private final View content;
        private final boolean head;

        EdgeAdapter(View content, boolean head) {
            this.content = content;
            this.head = head;
        }

        @Override
        public int getItemCount() {
            return 1;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout box = new LinearLayout(parent.getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            // The head sits at the bottom of its row, so its lower edge shows first as the row
            // grows.
            box.setGravity(head ? Gravity.BOTTOM : Gravity.CENTER_HORIZONTAL);
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    head ? Math.round(mPullHeight) : ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(box) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // A view can have only one parent; if another holder held it, it is removed from there
            // before being added here.
            if (content.getParent() != holder.itemView) {
                ViewGroup old = (ViewGroup) content.getParent();
                if (old != null) {
                    old.removeView(content);
                }
                ((ViewGroup) holder.itemView).addView(content);
            }
        }
    }
}
