package com.gw.listen.free.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Tells a screen when the soft keyboard opens or closes, from the height of the window part it
 * leaves visible: a drop of more than 200 px is the keyboard opening, a rise as much its closing.
 */
public class SoftKeyBoardListener {
    private static final int KEYBOARD_MIN_HEIGHT = 200;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private final View mRootView;
    private int mVisibleHeight;
    private OnSoftKeyBoardChangeListener mListener;

    private SoftKeyBoardListener(Activity activity) {
        mRootView = activity.getWindow().getDecorView();
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            mRootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            if (mVisibleHeight == 0) {
                mVisibleHeight = visibleHeight;
                return;
            }
            int change = mVisibleHeight - visibleHeight;
            if (change > KEYBOARD_MIN_HEIGHT) {
                if (mListener != null) {
                    mListener.keyBoardShow(change);
                }
                mVisibleHeight = visibleHeight;
            } else if (-change > KEYBOARD_MIN_HEIGHT) {
                if (mListener != null) {
                    mListener.keyBoardHide(-change);
                }
                mVisibleHeight = visibleHeight;
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoardListener(activity).mListener = listener;
    }
}
