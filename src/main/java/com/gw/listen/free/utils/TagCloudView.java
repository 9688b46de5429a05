/*
 * Each setTag call inflates one tag view and appends it as a child. onMeasure works out a left and
 * top for every child in places, wrapping to a new row when a tag would pass the right padding,
 * and onLayout then puts each child at its stored spot. Changing singleLine calls requestLayout so
 * both passes run again.
 */
package com.gw.listen.free.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gw.listen.free.databinding.CllCompItemTagBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags (R.layout.cll_comp_item_tag) laid out left to right, wrapping onto new rows; with
 * singleLine(true) only the first row shows. A tap on a tag reports the position it was added at.
 */
public class TagCloudView extends ViewGroup {

    /**
     * Gap between tags in a row and between rows, turned into px once in the constructor.
     */
    private static final float SPACING_DP = 8f;

    private final int spacing;
    /** Left and top of each child from the last measure; null for a child not shown. */
    private final List<int[]> places = new ArrayList<>();
    private boolean singleLine;
    private OnTagClickListener onTagClickListener;

    public TagCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cast drops the fraction: 8 dp at density 2.75 is 22 px.
        spacing = (int) (SPACING_DP * context.getResources().getDisplayMetrics().density);
    }

    public void singleLine(boolean singleLine) {
        this.singleLine = singleLine;
        requestLayout();
    }

    /** Adds a tag showing text; a tap on it reports position. */
    public void setTag(String text, final int position) {
        CllCompItemTagBinding item = CllCompItemTagBinding.inflate(LayoutInflater.from(getContext()), this, false);
        item.tag.setText(text);
        item.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTagClickListener != null) {
                    // Reports the position given to setTag, which can differ from the child's
                    // index.
                    onTagClickListener.onTagClick(position);
                }
            }
        });
        addView(item.getRoot());
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With an UNSPECIFIED width there is no limit, so every tag stays on the first row.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int maxRight = bounded ? widthSize - getPaddingRight() : Integer.MAX_VALUE;
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        int usedWidth = 0;
        places.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                places.add(null);
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // A tag is only moved to a new row if it is not the first in its row, so a tag wider
            // than the row still gets a row to itself. With maxRight 300, x 200 and w 120, the
            // edge at 320 wraps the tag.
            if (x > getPaddingLeft() && x + w > maxRight) {
                if (singleLine) {
                    // Stopping here leaves places shorter than the child count, and onLayout
                    // treats the missing entries as hidden.
                    break;
                }
                x = getPaddingLeft();
                // With rowHeight 40 and spacing 22, the next row starts 62 px lower.
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            places.add(new int[] {x, y});
            // Uses the right edge before the gap is added, so a trailing gap never widens a
            // wrap_content view.
            usedWidth = Math.max(usedWidth, x + w);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            x += w + spacing;
        }
        // The top of the last row plus that row's tallest tag plus the bottom padding.
        int height = y + rowHeight + getPaddingBottom();
        setMeasuredDimension(resolveSize(usedWidth + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An index past places.size() comes from a singleLine cut or a child added since the
            // last measure.
            int[] xy = i < places.size() ? places.get(i) : null;
            if (xy == null) {
                // Zero bounds keep GONE and cut-off tags from drawing or taking taps.
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(xy[0], xy[1], xy[0] + child.getMeasuredWidth(), xy[1] + child.getMeasuredHeight());
        }
    }

    public interface OnTagClickListener {
        void onTagClick(int position);
    }
}
