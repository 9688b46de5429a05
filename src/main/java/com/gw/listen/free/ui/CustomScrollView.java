/*
 * A ScrollLayout subclass that filters vertical drags by direction and by how far the view has
 * scrolled. Each of the three touch methods records the raw down Y in the shared mDownY and
 * measures later moves against it, using the system touch slop. Upward drags past the slop are not
 * intercepted. Downward drags while scrollY is below maxSlideDis skip the superclass dispatch.
 * Until setMaxSlideDis is called, maxSlideDis is 0, so needScrollParent is true only for negative
 * scrollY.
 */
package com.gw.listen.free.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.yinglan.scrolllayout.ScrollLayout;

import org.greenrobot.eventbus.EventBus;

public class CustomScrollView extends ScrollLayout {
    private float maxSlideDis;
    private float mDownY;

    private float mSlop;
    public void setMaxSlideDis(float dis) {
        maxSlideDis = dis;
    }

    /**
     * True while scrollY is under the limit, e.g. limit 300 and scrollY 120 gives true.
     */
    public boolean needScrollParent() {
        if (getScrollY() < maxSlideDis) {
            return true;
        }
        return false;
    }

    public CustomScrollView(Context context) {
        super(context);
        // Slop is in pixels, scaled for screen density.
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Uses getAction rather than getActionMasked, so secondary-pointer actions carrying an
        // index match neither case.
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float deltaY = e.getRawY() - mDownY;
                // Both branches return false, as does every other path, so this method never
                // consumes an event.
                if (deltaY < 0 && Math.abs(deltaY) >= mSlop) { //向上滑
                    if (needScrollParent()) {
                        Log.e("dispatchTouchEvent 需要拦截",deltaY + "");
                        return false;
                    } else {
                        Log.e("dispatchTouchEvent 不需要拦截",deltaY + "");
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                mDownY = e.getRawY();

                break;
        }
        return false;
    }

    /**
     * Passes events on to super. Downward drags past the slop are handed
     * to onTouchEvent directly.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float deltaY = e.getRawY() - mDownY;
                if (deltaY > 0 && Math.abs(deltaY) >= mSlop) { //向下滑
                    // Example: down at 400 and move at 430 gives deltaY 30; if that passes the
                    // slop and scrollY is under the limit, the event goes only to onTouchEvent and
                    // super never receives it.
                    if (needScrollParent()) {
                        onTouchEvent(e);
                        Log.e("dispatchTouchEvent 需要拦截",deltaY + "");
                        return false;
                    } else {
                        Log.e("dispatchTouchEvent 不需要拦截",deltaY + "");

                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                mDownY = e.getRawY();
                // Posts a fixed string event on the default bus at the start of each gesture.
                EventBus.getDefault().post("huadongweizhi3");
                break;
        }
        return super.dispatchTouchEvent(e);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getRawY() - mDownY;
                // Upward moves past the slop are left to children; other moves go to
                // ScrollLayout's decision.
                if (dy < 0 && Math.abs(dy) >= mSlop) {
                    //向上滑，不拦截
                    return false;
                }

                break;
        }
        return super.onInterceptTouchEvent(event);
    }

}
