package com.gw.listen.free.ui.read.read_animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.gw.listen.free.view.PageClipLayout;

/**
 * 平移: both pages move together. Turning forward, the current page slides out to the left and
 * the next page follows it in from the right; turning back, the previous page pushes in from the
 * left.
 */
public class SlideAnimation extends AnimationProvider {

    /** Without an ad layout, as the old reader's page view builds it. */
    public SlideAnimation(Bitmap currentBitmap, Bitmap nextBitmap, int width, int height) {
        this(currentBitmap, nextBitmap, width, height, null);
    }

    public SlideAnimation(Bitmap currentBitmap, Bitmap nextBitmap, int width, int height, PageClipLayout adLayout) {
        super(currentBitmap, nextBitmap, width, height, adLayout);
    }

    @Override
    protected void drawTurn(Canvas canvas) {
        float dx = mTouchX - mStartX;
        if (mDirection == Direction.next) {
            dx = Math.max(-mScreenWidth, Math.min(0, dx));
            canvas.drawBitmap(mCurPageBitmap, dx, 0, null);
            canvas.drawBitmap(mNextPageBitmap, dx + mScreenWidth, 0, null);
        } else {
            dx = Math.max(0, Math.min(mScreenWidth, dx));
            canvas.drawBitmap(mNextPageBitmap, dx - mScreenWidth, 0, null);
            canvas.drawBitmap(mCurPageBitmap, dx, 0, null);
        }
    }
}
