package com.gw.listen.free.ui.read.read_animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.widget.Scroller;

import com.gw.listen.free.view.PageClipLayout;

/**
 * 仿真: the current page curls up from a corner like paper. The corner is the right one when
 * turning forward and the left one when turning back, at the top or bottom as the touch started.
 * The fold follows the touch point; the part of the page lifted past the fold shows its faded back
 * (the page mirrored across the fold), and the page below shows through where it has lifted.
 * The fold is two quadratic curves from the page edges towards the touch point.
 */
public class SimulationAnimation extends AnimationProvider {

    private int mCornerX = 1;
    private int mCornerY = 1;
    private final float mMaxLength;

    private final PointF mTouch = new PointF();
    private final PointF mBezierStart1 = new PointF();
    private final PointF mBezierControl1 = new PointF();
    private final PointF mBezierVertex1 = new PointF();
    private final PointF mBezierEnd1 = new PointF();
    private final PointF mBezierStart2 = new PointF();
    private final PointF mBezierControl2 = new PointF();
    private final PointF mBezierVertex2 = new PointF();
    private final PointF mBezierEnd2 = new PointF();

    private final Path mPath0 = new Path();
    private final Path mPath1 = new Path();
    private final Matrix mMatrix = new Matrix();
    private final float[] mMatrixArray = {0, 0, 0, 0, 0, 0, 0, 0, 1.0f};
    private final Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GradientDrawable mFoldShadow;

    /** Without an ad layout, as the old reader's page view builds it. */
    public SimulationAnimation(Bitmap currentBitmap, Bitmap nextBitmap, int width, int height) {
        this(currentBitmap, nextBitmap, width, height, null);
    }

    public SimulationAnimation(Bitmap currentBitmap, Bitmap nextBitmap, int width, int height, PageClipLayout adLayout) {
        super(currentBitmap, nextBitmap, width, height, adLayout);
        mMaxLength = (float) Math.hypot(width, height);
        // The back of the page: the printed side shows through faintly, lightened towards white.
        ColorMatrix fade = new ColorMatrix(new float[]{
                0.55f, 0, 0, 0, 80,
                0, 0.55f, 0, 0, 80,
                0, 0, 0.55f, 0, 80,
                0, 0, 0, 1, 0});
        mBackPaint.setColorFilter(new ColorMatrixColorFilter(fade));
        mFoldShadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{0x00000000, 0x55000000});
    }

    @Override
    public void setDirection(Direction direction) {
        super.setDirection(direction);
        calcCorner();
    }

    @Override
    public void setStartPoint(float x, float y) {
        super.setStartPoint(x, y);
        calcCorner();
    }

    /** Right corner turning forward, left corner turning back; top or bottom as the touch began. */
    private void calcCorner() {
        mCornerX = mDirection == Direction.pre ? 0 : mScreenWidth;
        mCornerY = mStartY <= mScreenHeight / 2f ? 0 : mScreenHeight;
    }

    @Override
    protected void drawTurn(Canvas canvas) {
        mTouch.set(mTouchX, mTouchY);
        calcPoints();
        drawCurrentPageArea(canvas);
        drawNextPageArea(canvas);
        drawCurrentBackArea(canvas);
    }

    /**
     * Ends with the touch point past the far edge, so the page has left the screen, or back at the
     * corner when cancelled.
     */
    @Override
    public void startAnimation(Scroller scroller) {
        int dx;
        int dy;
        if (mCancel) {
            dx = (int) (mCornerX - mTouchX);
            dy = (int) (mCornerY - mTouchY);
        } else {
            dx = mCornerX > 0 ? (int) (-(mScreenWidth + mTouchX)) : (int) (2 * mScreenWidth - mTouchX);
            dy = mCornerY > 0 ? (int) (mScreenHeight - mTouchY) : (int) (1 - mTouchY);
        }
        startScroll(scroller, dx, dy);
    }

    private void calcPoints() {
        // The corner itself gives no fold line; nudge the touch off it.
        if (Math.abs(mTouch.x - mCornerX) < 1) mTouch.x = mCornerX + (mCornerX > 0 ? -1 : 1);
        if (Math.abs(mTouch.y - mCornerY) < 1) mTouch.y = mCornerY + (mCornerY > 0 ? -1 : 1);
        calcBezier();
        // A fold that would start outside the page is pulled back: the touch point moves along its
        // line to the corner until the fold fits.
        if (mTouch.x > 0 && mTouch.x < mScreenWidth
                && (mBezierStart1.x < 0 || mBezierStart1.x > mScreenWidth)) {
            if (mBezierStart1.x < 0) mBezierStart1.x = mScreenWidth - mBezierStart1.x;
            float f1 = Math.abs(mCornerX - mTouch.x);
            float f2 = mScreenWidth * f1 / mBezierStart1.x;
            mTouch.x = Math.abs(mCornerX - f2);
            float f3 = Math.abs(mCornerX - mTouch.x) * Math.abs(mCornerY - mTouch.y) / f1;
            mTouch.y = Math.abs(mCornerY - f3);
            if (Math.abs(mTouch.y - mCornerY) < 1) mTouch.y = mCornerY + (mCornerY > 0 ? -1 : 1);
            calcBezier();
        }
    }

    private void calcBezier() {
        float middleX = (mTouch.x + mCornerX) / 2;
        float middleY = (mTouch.y + mCornerY) / 2;
        mBezierControl1.x = middleX - (mCornerY - middleY) * (mCornerY - middleY) / (mCornerX - middleX);
        mBezierControl1.y = mCornerY;
        mBezierControl2.x = mCornerX;
        mBezierControl2.y = middleY - (mCornerX - middleX) * (mCornerX - middleX) / (mCornerY - middleY);

        mBezierStart1.x = mBezierControl1.x - (mCornerX - mBezierControl1.x) / 2;
        mBezierStart1.y = mCornerY;
        mBezierStart2.x = mCornerX;
        mBezierStart2.y = mBezierControl2.y - (mCornerY - mBezierControl2.y) / 2;

        cross(mTouch, mBezierControl1, mBezierStart1, mBezierStart2, mBezierEnd1);
        cross(mTouch, mBezierControl2, mBezierStart1, mBezierStart2, mBezierEnd2);

        mBezierVertex1.x = (mBezierStart1.x + 2 * mBezierControl1.x + mBezierEnd1.x) / 4;
        mBezierVertex1.y = (2 * mBezierControl1.y + mBezierStart1.y + mBezierEnd1.y) / 4;
        mBezierVertex2.x = (mBezierStart2.x + 2 * mBezierControl2.x + mBezierEnd2.x) / 4;
        mBezierVertex2.y = (2 * mBezierControl2.y + mBezierStart2.y + mBezierEnd2.y) / 4;
    }

    /** Intersection of line p1-p2 with line p3-p4, into out. */
    private static void cross(PointF p1, PointF p2, PointF p3, PointF p4, PointF out) {
        float a1 = (p2.y - p1.y) / (p2.x - p1.x);
        float b1 = ((p1.x * p2.y) - (p2.x * p1.y)) / (p1.x - p2.x);
        float a2 = (p4.y - p3.y) / (p4.x - p3.x);
        float b2 = ((p3.x * p4.y) - (p4.x * p3.y)) / (p3.x - p4.x);
        out.x = (b2 - b1) / (a1 - a2);
        out.y = a1 * out.x + b1;
    }

    /** The current page less the lifted region. */
    private void drawCurrentPageArea(Canvas canvas) {
        mPath0.reset();
        mPath0.moveTo(mBezierStart1.x, mBezierStart1.y);
        mPath0.quadTo(mBezierControl1.x, mBezierControl1.y, mBezierEnd1.x, mBezierEnd1.y);
        mPath0.lineTo(mTouch.x, mTouch.y);
        mPath0.lineTo(mBezierEnd2.x, mBezierEnd2.y);
        mPath0.quadTo(mBezierControl2.x, mBezierControl2.y, mBezierStart2.x, mBezierStart2.y);
        mPath0.lineTo(mCornerX, mCornerY);
        mPath0.close();

        canvas.save();
        clipOut(canvas, mPath0);
        canvas.drawBitmap(mCurPageBitmap, 0, 0, null);
        canvas.restore();
    }

    /** The next page where the current one has lifted off it, with the fold's shadow on it. */
    private void drawNextPageArea(Canvas canvas) {
        mPath1.reset();
        mPath1.moveTo(mBezierStart1.x, mBezierStart1.y);
        mPath1.lineTo(mBezierVertex1.x, mBezierVertex1.y);
        mPath1.lineTo(mBezierVertex2.x, mBezierVertex2.y);
        mPath1.lineTo(mBezierStart2.x, mBezierStart2.y);
        mPath1.lineTo(mCornerX, mCornerY);
        mPath1.close();

        canvas.save();
        canvas.clipPath(mPath0);
        canvas.clipPath(mPath1);
        canvas.drawBitmap(mNextPageBitmap, 0, 0, null);

        float degrees = (float) Math.toDegrees(Math.atan2(mBezierControl1.x - mCornerX, mBezierControl2.y - mCornerY));
        float shadowWidth = (float) Math.hypot(mTouch.x - mCornerX, mTouch.y - mCornerY) / 4;
        canvas.rotate(degrees, mBezierStart1.x, mBezierStart1.y);
        boolean towardsRight = mCornerX > 0;
        int left = (int) (towardsRight ? mBezierStart1.x : mBezierStart1.x - shadowWidth);
        int right = (int) (towardsRight ? mBezierStart1.x + shadowWidth : mBezierStart1.x);
        mFoldShadow.setOrientation(towardsRight ? GradientDrawable.Orientation.RIGHT_LEFT
                : GradientDrawable.Orientation.LEFT_RIGHT);
        mFoldShadow.setBounds(left, (int) (mBezierStart1.y - mMaxLength), right, (int) (mBezierStart1.y + mMaxLength));
        mFoldShadow.draw(canvas);
        canvas.restore();
    }

    /** The back of the lifted part: the current page mirrored across the fold, faded. */
    private void drawCurrentBackArea(Canvas canvas) {
        Path back = new Path();
        back.moveTo(mBezierVertex2.x, mBezierVertex2.y);
        back.lineTo(mBezierVertex1.x, mBezierVertex1.y);
        back.lineTo(mBezierEnd1.x, mBezierEnd1.y);
        back.lineTo(mTouch.x, mTouch.y);
        back.lineTo(mBezierEnd2.x, mBezierEnd2.y);
        back.close();

        float dis = (float) Math.hypot(mCornerX - mBezierControl1.x, mBezierControl2.y - mCornerY);
        if (dis == 0) return;
        float f8 = (mCornerX - mBezierControl1.x) / dis;
        float f9 = (mBezierControl2.y - mCornerY) / dis;
        mMatrixArray[0] = 1 - 2 * f9 * f9;
        mMatrixArray[1] = 2 * f8 * f9;
        mMatrixArray[3] = mMatrixArray[1];
        mMatrixArray[4] = 1 - 2 * f8 * f8;
        mMatrix.reset();
        mMatrix.setValues(mMatrixArray);
        mMatrix.preTranslate(-mBezierControl1.x, -mBezierControl1.y);
        mMatrix.postTranslate(mBezierControl1.x, mBezierControl1.y);

        canvas.save();
        canvas.clipPath(mPath0);
        canvas.clipPath(back);
        canvas.drawBitmap(mCurPageBitmap, mMatrix, mBackPaint);
        canvas.restore();
    }

    @SuppressWarnings("deprecation")
    private static void clipOut(Canvas canvas, Path path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipOutPath(path);
        } else {
            canvas.clipPath(path, android.graphics.Region.Op.DIFFERENCE);
        }
    }
}
