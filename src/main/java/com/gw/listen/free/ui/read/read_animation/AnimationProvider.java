package com.gw.listen.free.ui.read.read_animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.widget.Scroller;

import com.gw.listen.free.ui.read.bean.PageInfo;
import com.gw.listen.free.ui.read.read_page.ReadManager;
import com.gw.listen.free.view.PageClipLayout;

/**
 * A page-turn effect for ReadView. ReadManager draws the page being left into the current bitmap
 * and the page being turned to into the next bitmap; the effect draws both while the touch point
 * moves (drawMove) and the page that stays when nothing moves (drawStatic: the next page after a
 * turn, the current page after a cancelled one). startAnimation drives the touch point with the
 * Scroller to the end of the turn, or back to the start when cancelled.
 * The ad layout over the page shows only while an ad page rests on screen.
 */
public abstract class AnimationProvider {

    public enum Direction {
        none, next, pre
    }

    /** Duration of a full-width turn; shorter moves take proportionally less. */
    protected static final int FULL_TURN_DURATION = 400;

    protected Bitmap mCurPageBitmap;
    protected Bitmap mNextPageBitmap;
    protected int mScreenWidth;
    protected int mScreenHeight;
    protected PageClipLayout mAdLayout;

    protected float mStartX;
    protected float mStartY;
    protected float mTouchX;
    protected float mTouchY;
    protected Direction mDirection = Direction.none;
    protected boolean mCancel = false;

    private Boolean adShown;

    public AnimationProvider(Bitmap currentBitmap, Bitmap nextBitmap, int width, int height, PageClipLayout adLayout) {
        this.mCurPageBitmap = currentBitmap;
        this.mNextPageBitmap = nextBitmap;
        this.mScreenWidth = width;
        this.mScreenHeight = height;
        this.mAdLayout = adLayout;
    }

    public void setStartPoint(float x, float y) {
        mStartX = x;
        mStartY = y;
    }

    public void setTouchPoint(float x, float y) {
        mTouchX = x;
        mTouchY = y;
    }

    public void setDirection(Direction direction) {
        mDirection = direction;
    }

    public Direction getDirection() {
        return mDirection;
    }

    public void setCancel(boolean cancel) {
        mCancel = cancel;
    }

    /** Draws both pages at the current touch point. */
    public void drawMove(Canvas canvas, ReadManager readManager) {
        showAdLayout(readManager, true);
        if (mDirection == Direction.none) {
            drawBitmap(canvas, mNextPageBitmap);
            return;
        }
        drawTurn(canvas);
    }

    /** drawMove for a page view without an ad layout (the old reader's). */
    public void drawMove(Canvas canvas) {
        drawMove(canvas, null);
    }

    /** drawStatic for a page view without an ad layout (the old reader's). */
    public void drawStatic(Canvas canvas) {
        drawStatic(canvas, null);
    }

    /** Draws the page that stays on screen. */
    public void drawStatic(Canvas canvas, ReadManager readManager) {
        drawBitmap(canvas, mCancel ? mCurPageBitmap : mNextPageBitmap);
        showAdLayout(readManager, false);
    }

    protected abstract void drawTurn(Canvas canvas);

    /**
     * Drives the touch point sideways to a full width from the start point, or back to the start
     * point when cancelled; a page-curl effect overrides this.
     */
    public void startAnimation(Scroller scroller) {
        float end;
        if (mCancel) {
            end = mStartX;
        } else if (mDirection == Direction.next) {
            end = mStartX - mScreenWidth;
        } else {
            end = mStartX + mScreenWidth;
        }
        startScroll(scroller, (int) (end - mTouchX), 0);
    }

    /** Starts the scroller from the touch point by (dx, dy), timed by the share of a full turn. */
    protected void startScroll(Scroller scroller, int dx, int dy) {
        int duration = mScreenWidth > 0 ? FULL_TURN_DURATION * Math.abs(dx) / mScreenWidth : 0;
        scroller.startScroll((int) mTouchX, (int) mTouchY, dx, dy, Math.max(duration, 1));
    }

    protected void drawBitmap(Canvas canvas, Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }

    private void showAdLayout(ReadManager readManager, boolean moving) {
        if (mAdLayout == null) return;
        PageInfo page = readManager == null ? null : readManager.getCurrPage();
        boolean show = !moving && page != null && page.getPageType() == 2;
        if (adShown != null && adShown == show) return;
        adShown = show;
        if (show) {
            mAdLayout.setClipPath(null, false, false);
        } else {
            mAdLayout.setClipPath(new Path(), true, false);
        }
    }
}
