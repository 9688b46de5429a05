/*
 * Gives a horizontal RecyclerView its item gaps: every item gets space pixels on its left, and the
 * last item also gets them on its right, so the gaps between items and at both ends are equal.
 */
package com.gw.listen.free.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal gaps of spaceDp between the items of a horizontal list and at both of its ends.
 */
public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public HorizontalItemDecoration(int spaceDp, Context context) {
        // Converts dp to px with rounding; for example 8 dp at density 2.75 gives 22 px.
        space = Math.round(spaceDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view that has no adapter position, such as one being removed, gets no offsets from
        // this code.
        if (position == RecyclerView.NO_POSITION) return;
        outRect.left = space;
        if (position == state.getItemCount() - 1) {
            outRect.right = space;
        }
    }
}
