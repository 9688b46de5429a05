package com.gw.listen.free.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView for the sideways rows inside the home lists. While a sideways drag can still move
 * the row, the parents (the vertical list and the page swiper around it) leave the drag to it;
 * at either end of the row, or on an upright drag, they take it back.
 */
public class APPRecyclerView extends RecyclerView {

    private float downX;
    private float downY;

    public APPRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();
        if (parent != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    parent.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = ev.getX() - downX;
                    float dy = ev.getY() - downY;
                    boolean sideways = Math.abs(dx) > Math.abs(dy);
                    parent.requestDisallowInterceptTouchEvent(
                            sideways && canScrollHorizontally(dx < 0 ? 1 : -1));
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
