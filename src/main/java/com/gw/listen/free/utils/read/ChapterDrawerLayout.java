/*
 * A DrawerLayout that makes its own intercept decision while the left drawer is open, based on how
 * far and in which direction the finger moves. In every other case it defers to DrawerLayout. An
 * IllegalArgumentException thrown during touch handling is turned into "not handled" (false)
 * instead of propagating.
 */
package com.gw.listen.free.utils.read;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * DrawerLayout that swallows IllegalArgumentException thrown while handling touch events.
 */
public class ChapterDrawerLayout extends DrawerLayout {
    /**
     * Set only by the attribute constructor; with the one-argument constructor it stays 0, so any
     * nonzero movement counts as past the slop.
     */
    private int mTouchSlop;
    private float mLastMotionX, mLastMotionY;

    public ChapterDrawerLayout(Context context) {
        super(context);
    }

    public ChapterDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        //包个异常 接管事件,尝试异常修复
        if (isDrawerOpen(Gravity.LEFT)) {
            try {
                final float x = event.getX();
                final float y = event.getY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mLastMotionX = x;
                        mLastMotionY = y;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        final int xDiff = (int) Math.abs(x - mLastMotionX);
                        final int yDiff = (int) Math.abs(y - mLastMotionY);
                        // Compares squared distance to squared slop to avoid a square root. For
                        // example, with slop 8, xDiff 10 and yDiff 2, 100+4=104 exceeds 64, so the
                        // move counts.
                        boolean isTouchFlag = xDiff * xDiff + yDiff * yDiff > mTouchSlop * mTouchSlop;
                        if (isTouchFlag) {
                            // Intercepts only clearly horizontal drags, where horizontal travel
                            // exceeds four times the vertical. In the example, 10 > 8 gives true;
                            // xDiff 6 with yDiff 2 gives false.
                            return xDiff > yDiff * 4;
                        }
                        break;
                }
                // DOWN events and moves within the slop still reach DrawerLayout so that its own
                // gesture tracking stays in step.
                return super.onInterceptTouchEvent(event);
            } catch (IllegalArgumentException e) {
                return false;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
