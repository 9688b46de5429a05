/*
 * Turns touches on a view into callbacks: each press fires the second callback, and each release
 * fires the first, either at once if no movement has been seen, or after a move only when two
 * releases land less than totalTime ms apart. The count and click-time fields carry tap state
 * between onTouch calls, and every event is consumed.
 */
package com.gw.listen.free.utils;

import android.view.MotionEvent;
import android.view.View;

/**
 * 双击监听
 */
public class OnDoubleClickListener implements View.OnTouchListener {

    private int count = 0;//点击次数

    private long firstClick = 0;

    private long  secondClick = 0;

    private final int totalTime = 2000;//两次点击的间隔

    private DoubleClickCallback mCallback;//自定义回调

    private DoubleClickCallback2 mCallback2;

    /**
     * Set by the first ACTION_MOVE and never cleared here, so every later release goes through the
     * two-tap counting path.
     */
    private boolean isMove = false;

    public OnDoubleClickListener(DoubleClickCallback callback,DoubleClickCallback2 callback2) {
        this.mCallback = callback;
        this.mCallback2 = callback2;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN){
            mCallback2.onDoubleClick2();
        }else if (MotionEvent.ACTION_UP ==  event.getAction()){
            if (!isMove){
                mCallback.onDoubleClick();
            }else if (isMove){
                ++count;
                if (1 == count) {
                    firstClick = System.currentTimeMillis();
                } else if (2 == count) {
                    secondClick = System.currentTimeMillis();
                    // Example: releases at 1000 ms and 2500 ms differ by 1500, under 2000, so the
                    // callback fires and the count resets; if the second is at 3500 ms instead,
                    // the gap is 2500, so that tap becomes the new first tap.
                    if (secondClick - firstClick < totalTime) {
                        if(mCallback != null){
                            mCallback.onDoubleClick();
                        }
                        //清空重新计数
                        count = 0;
                        firstClick = 0;
                    } else {
                        firstClick = secondClick;
                        //重新赋值第一次点击
                        count = 1;
                    }
                    secondClick = 0;
                }
            }
        }else if (MotionEvent.ACTION_MOVE == event.getAction()){
            isMove = true;
        }

        return true;
    }

    //开发者回调接口
    public interface DoubleClickCallback {
        void onDoubleClick();
    }

    public interface DoubleClickCallback2 {
        void onDoubleClick2();
    }
}
