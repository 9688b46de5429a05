package com.gw.listen.free.ui.read.read_animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;

import com.gw.listen.free.view.PageClipLayout;

/**
 * 覆盖: the upper page moves over a page that stays still. Turning forward, the current page
 * slides away to the left and uncovers the next page; turning back, the previous page slides in
 * from the left over the current one. The moving page casts a shadow on its right edge.
 */
public class CoverAnimation extends AnimationProvider {

    private final GradientDrawable mShadow;

    /** Without an ad layout, as the old reader's page view builds it. */
    public CoverAnimation(Bitmap currentBitmap, Bitmap nextBitmap, int width, int height) {
        this(currentBitmap, nextBitmap, width, height, null);
    }

    public CoverAnimation(Bitmap currentBitmap, Bitmap nextBitmap, int width, int height, PageClipLayout adLayout) {
        super(currentBitmap, nextBitmap, width, height, adLayout);
        mShadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{0x66000000, 0x00000000});
        mShadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
    }

    @Override
    protected void drawTurn(Canvas canvas) {
        float dx = mTouchX - mStartX;
        float edge;
        if (mDirection == Direction.next) {
            dx = Math.max(-mScreenWidth, Math.min(0, dx));
            canvas.drawBitmap(mNextPageBitmap, 0, 0, null);
            canvas.drawBitmap(mCurPageBitmap, dx, 0, null);
            edge = dx + mScreenWidth;
        } else {
            dx = Math.max(0, Math.min(mScreenWidth, dx));
            canvas.drawBitmap(mCurPageBitmap, 0, 0, null);
            canvas.drawBitmap(mNextPageBitmap, dx - mScreenWidth, 0, null);
            edge = dx;
        }
        if (edge > 0 && edge < mScreenWidth) {
            mShadow.setBounds((int) edge, 0, (int) edge + 30, mScreenHeight);
            mShadow.draw(canvas);
        }
    }
}
