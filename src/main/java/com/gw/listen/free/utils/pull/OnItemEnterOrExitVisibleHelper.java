/*
 * Tracks the range of visible rows of a RecyclerView laid out by a LinearLayoutManager and, on
 * each scroll callback, tells the listener which positions newly entered that range and which left
 * it. The previous range lives in first and last. update compares that range with the new one,
 * reports exits before entries, then stores the new range. The range is stored even while no
 * listener is set, so a listener set later only hears changes from that point on.
 */
package com.gw.listen.free.utils.pull;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Watches a list with a LinearLayoutManager and reports each row position that comes into view
 * (enter) or leaves it (exit) as the list scrolls.
 */
public class OnItemEnterOrExitVisibleHelper {

    public interface OnScrollStatusListener {
        void onSelectEnterPosition(int position);

        void onSelectExitPosition(int position);
    }

    private OnScrollStatusListener listener;
    /**
     * NO_POSITION in first means no range has been seen yet, so the first update reports every
     * visible row as entered and none as exited.
     */
    private int first = RecyclerView.NO_POSITION;
    private int last = RecyclerView.NO_POSITION;

    public void setOnScrollStatusListener(OnScrollStatusListener listener) {
        this.listener = listener;
    }

    public void setRecyclerScrollListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Other layout managers are not asked for visible positions, so their scrolls are
                // ignored and the stored range stays as it was.
                if (rv.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) rv.getLayoutManager();
                    update(manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition());
                }
            }
        });
    }

    private void update(int newFirst, int newLast) {
        // With an empty list the first visible position is NO_POSITION; nothing is reported, but
        // that range is still stored, so afterwards every visible row counts as entering again.
        if (listener != null && newFirst != RecyclerView.NO_POSITION) {
            // Example: old range 3..7 and new range 5..9 report positions 3 and 4 as exited.
            for (int p = first; p != RecyclerView.NO_POSITION && p <= last; p++) {
                if (p < newFirst || p > newLast) {
                    listener.onSelectExitPosition(p);
                }
            }
            // Continuing the example, 8 and 9 are reported as entered; 5..7 were already visible
            // and stay quiet.
            for (int p = newFirst; p <= newLast; p++) {
                if (first == RecyclerView.NO_POSITION || p < first || p > last) {
                    listener.onSelectEnterPosition(p);
                }
            }
        }
        // Stored even when nothing was reported, so the next comparison starts from what is on
        // screen now.
        first = newFirst;
        last = newLast;
    }
}
