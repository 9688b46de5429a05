/*
 * Wraps the given adapter in an inner adapter with two extra positions and keeps pager positions
 * apart from real ones. toReal maps one to the other. An internal page listener translates every
 * callback before passing it to the listeners registered here, and once the pager settles on an
 * extra position it jumps without animation to the real twin. A posted runnable advances one page
 * every AUTO_PLAY_DELAY ms; touch, attach, detach and adapter changes cancel or repost it. With
 * boundary caching the inner adapter parks the objects of the two extra positions, hands them back
 * later, and destroys them through the real adapter when its data changes.
 */
package com.gw.listen.free.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager that goes round: after the last page comes the first again, both ways. The pager holds
 * the adapter's pages between two extra ones (a copy of the last before the first, of the first
 * after the last) and, once a swipe onto an extra page settles, moves to its real twin without
 * animation. Page listeners and {@link #getAdapter()} see only the real pages, 0 to count-1.
 * With two or more pages it turns to the next page every few seconds until {@link #stopAutoPlay()};
 * a finger on the pager holds it. With boundary caching the extra pages are kept when they leave
 * the offscreen range instead of being destroyed and made again.
 */
public class LoopViewPager extends ViewPager {

    private static final long AUTO_PLAY_DELAY = 3000;

    private PagerAdapter realAdapter;
    private boolean boundaryCaching;
    private boolean autoPlay = true;
    /**
     * Last real page announced to listeners; -1 means none yet, so the first selection after
     * setAdapter always gets through.
     */
    private int lastRealPosition = -1;
    /**
     * Listeners from outside the pager, which are told real positions only; the translating
     * listener is registered with super and is not in this list.
     */
    private final List<OnPageChangeListener> listeners = new ArrayList<>();

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (autoPlay && realCount() > 1) {
                int current = LoopViewPager.super.getCurrentItem();
                // Pager position count+1 is the copy of the first page: with 3 real pages that is
                // 4, and the timer jumps to 1 before animating to 2.
                if (current == realCount() + 1) {
                    // Still on the copy of the first page: go on from the first page itself.
                    current = 1;
                    LoopViewPager.super.setCurrentItem(current, false);
                }
                LoopViewPager.super.setCurrentItem(current + 1, true);
                // Reposts itself only while auto-play is on and there are two or more pages;
                // otherwise the loop ends.
                postDelayed(this, AUTO_PLAY_DELAY);
            }
        }
    };

    public LoopViewPager(@NonNull Context context) {
        this(context, null);
    }

    public LoopViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        super.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int real = toReal(position);
                // Iterates over a copy so a listener may add or remove listeners from inside its
                // callback.
                for (OnPageChangeListener l : new ArrayList<>(listeners)) {
                    l.onPageScrolled(real, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                int real = toReal(position);
                // Jumping from an extra page to its twin selects the same real page again; this
                // check keeps listeners from hearing it twice.
                if (real == lastRealPosition) return;
                lastRealPosition = real;
                for (OnPageChangeListener l : new ArrayList<>(listeners)) {
                    l.onPageSelected(real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                int current = LoopViewPager.super.getCurrentItem();
                // Once the pager comes to rest on an extra page it moves to the twin: with 3
                // pages, position 0 maps to real 2 and goes to 3, and position 4 maps to real 0
                // and goes to 1.
                if (state == SCROLL_STATE_IDLE && realCount() > 1 && (current == 0 || current == realCount() + 1)) {
                    LoopViewPager.super.setCurrentItem(toReal(current) + 1, false);
                }
                for (OnPageChangeListener l : new ArrayList<>(listeners)) {
                    l.onPageScrollStateChanged(state);
                }
            }
        });
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        PagerAdapter old = super.getAdapter();
        // Detaches the observer from the previous real adapter so its later data changes no longer
        // reach the old wrapper.
        if (old instanceof LoopAdapter) {
            ((LoopAdapter) old).real.unregisterDataSetObserver(((LoopAdapter) old).observer);
        }
        realAdapter = adapter;
        lastRealPosition = -1;
        super.setAdapter(adapter == null ? null : new LoopAdapter(adapter));
        if (realCount() > 1) {
            // Position 1 is the first real page; with one page or none there are no extra
            // positions and the pager stays at 0.
            super.setCurrentItem(1, false);
        }
        scheduleAutoPlay();
    }

    /** The adapter that was set, whose pages the listeners' positions count. */
    @Nullable
    @Override
    public PagerAdapter getAdapter() {
        return realAdapter;
    }

    public void setBoundaryCaching(boolean boundaryCaching) {
        this.boundaryCaching = boundaryCaching;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        // Replaces every listener, including those added through addOnPageChangeListener.
        listeners.clear();
        if (listener != null) listeners.add(listener);
    }

    @Override
    public void addOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        listeners.remove(listener);
    }

    public void startAutoPlay() {
        autoPlay = true;
        scheduleAutoPlay();
    }

    public void stopAutoPlay() {
        autoPlay = false;
        removeCallbacks(turnPage);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A finger down cancels the pending turn; lifting the finger or cancelling the touch
            // starts the full delay again.
            removeCallbacks(turnPage);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            scheduleAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the callback stops the runnable from turning pages of a detached view.
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    private void scheduleAutoPlay() {
        // Clearing first keeps at most one turn pending, however often this is called.
        removeCallbacks(turnPage);
        if (autoPlay && realCount() > 1) {
            postDelayed(turnPage, AUTO_PLAY_DELAY);
        }
    }

    private int realCount() {
        return realAdapter == null ? 0 : realAdapter.getCount();
    }

    /** Real page of a pager position: 0 and count+1 are the copies of the last and first pages. */
    private int toReal(int position) {
        int count = realCount();
        // With one page or none there are no extra positions, so pager and real positions match.
        if (count <= 1) return position;
        // Example with 3 pages: position 0 gives (-1) % 3 = -1, which is corrected to 2; positions
        // 1 to 3 give 0 to 2; position 4 gives 0. Java's % keeps the sign of the left operand,
        // hence the correction.
        int real = (position - 1) % count;
        return real < 0 ? real + count : real;
    }

    private final class LoopAdapter extends PagerAdapter {
        private final PagerAdapter real;
        /**
         * Parked objects of the extra positions, keyed by pager position 0 or count+1.
         */
        private final SparseArray<Object> keptBoundaries = new SparseArray<>();
        private final DataSetObserver observer;
        /**
         * Real page count when an object was parked, so the copy at position 0 can still be
         * destroyed as the last page after the count changes.
         */
        private int keptCount;

        LoopAdapter(PagerAdapter real) {
            this.real = real;
            real.registerDataSetObserver(observer = new DataSetObserver() {
                @Override
                public void onChanged() {
                    if (keptBoundaries.size() > 0) {
                        LoopAdapter.this.real.startUpdate(LoopViewPager.this);
                        for (int i = 0; i < keptBoundaries.size(); i++) {
                            // Key 0 held a copy of the last real page and the other key a copy of
                            // the first; each is destroyed as that real page, inside a
                            // startUpdate/finishUpdate pair.
                            int position = keptBoundaries.keyAt(i) == 0 ? keptCount - 1 : 0;
                            LoopAdapter.this.real.destroyItem(LoopViewPager.this, position, keptBoundaries.valueAt(i));
                        }
                        LoopAdapter.this.real.finishUpdate(LoopViewPager.this);
                    }
                    keptBoundaries.clear();
                    // Makes the pager read this wrapper's count and item positions again.
                    notifyDataSetChanged();
                }
            });
        }

        private boolean isBoundary(int position) {
            // Uses the real count, so with one page or none no position is a boundary.
            return realCount() > 1 && (position == 0 || position == getCount() - 1);
        }

        @Override
        public int getCount() {
            int count = real.getCount();
            // Adds the two extra positions only when the pager loops: 3 pages give 5, 1 page gives
            // 1, none gives 0.
            return count > 1 ? count + 2 : count;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            if (boundaryCaching && isBoundary(position)) {
                // A parked object is handed back once and removed from the cache; without one, the
                // real adapter makes the page for the twin position.
                Object kept = keptBoundaries.get(position);
                if (kept != null) {
                    keptBoundaries.remove(position);
                    return kept;
                }
            }
            return real.instantiateItem(container, toReal(position));
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            if (boundaryCaching && isBoundary(position)) {
                // The object is parked instead of destroyed, and the real adapter's destroyItem is
                // not called for it.
                keptCount = real.getCount();
                keptBoundaries.put(position, object);
                return;
            }
            real.destroyItem(container, toReal(position), object);
        }

        @Override
        public boolean isViewFromObject(@NonNull android.view.View view, @NonNull Object object) {
            return real.isViewFromObject(view, object);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            real.setPrimaryItem(container, toReal(position), object);
        }

        @Override
        public void startUpdate(@NonNull ViewGroup container) {
            real.startUpdate(container);
        }

        @Override
        public void finishUpdate(@NonNull ViewGroup container) {
            real.finishUpdate(container);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return real.getItemPosition(object);
        }
    }
}
