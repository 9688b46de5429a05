/*
 * Draws one dot for each page of the pager's adapter and stretches the dot of the selected page.
 * The page count is read fresh from the adapter on every measure and draw. A page listener on the
 * pager keeps selected current. A data observer on the adapter triggers a new layout when the page
 * count changes. That observer is registered only if the pager already has an adapter when
 * setUpWidthViewPager is called.
 */
package com.gw.listen.free.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Row of dots under a banner, one a page; the current page's dot is drawn long and opaque.
 * It follows the pager given to {@link #setUpWidthViewPager}.
 */
public class BannerIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF dot = new RectF();
    private final float dotSize;
    private final float selectedWidth;
    private final float gap;
    private ViewPager viewPager;
    private int selected;

    public BannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are given in dp and turned into pixels here; at density 2 a dot is 12 px and the
        // selected dot 28 px.
        float density = context.getResources().getDisplayMetrics().density;
        dotSize = 6 * density;
        selectedWidth = 14 * density;
        gap = 6 * density;
    }

    public void setUpWidthViewPager(ViewPager pager) {
        viewPager = pager;
        // Starts at the first page; the selection is not read back from the pager.
        selected = 0;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected = position;
                invalidate();
            }
        });
        PagerAdapter adapter = pager.getAdapter();
        if (adapter != null) {
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    requestLayout();
                    invalidate();
                }
            });
        }
        requestLayout();
        invalidate();
    }

    /**
     * Without a pager or an adapter there are no dots, so the view measures to its padding alone.
     */
    private int count() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    /**
     * The selected dot is wide and every other dot takes dotSize plus one gap; at density 1 with
     * three pages the width is 14 + 2 × (6 + 6) = 38.
     */
    private float contentWidth(int count) {
        return count <= 0 ? 0 : selectedWidth + (count - 1) * (dotSize + gap);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rounding up keeps a fractional pixel from clipping the last dot, and resolveSize lets
        // the parent's exact or at-most size win.
        int width = (int) Math.ceil(contentWidth(count())) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(dotSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        // With one page the space is still measured, but nothing is drawn.
        if (count <= 1) return;
        // Centres the row between the paddings; a view narrower than the row starts it left of the
        // padding.
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth(count)) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - dotSize) / 2;
        for (int i = 0; i < count; i++) {
            float width = i == selected ? selectedWidth : dotSize;
            paint.setColor(i == selected ? 0xFFFFFFFF : 0x80FFFFFF);
            dot.set(x, top, x + width, top + dotSize);
            // A corner radius of half the height gives each dot round ends.
            canvas.drawRoundRect(dot, dotSize / 2, dotSize / 2, paint);
            x += width + gap;
        }
    }
}
