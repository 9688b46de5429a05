/*
 * A frame layout that clips its own drawing and its children to a path. It keeps either the inside
 * of the path or, when inverse, only the area outside it. setClipPath and setClipRect store the
 * shape and request a redraw; draw and dispatchDraw both apply the clip inside a save/restore
 * pair. Touches are ignored until setTouchEnable(true).
 */
package com.gw.listen.free.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class PageClipLayout extends FrameLayout {


    private Path clipPath;


    private boolean inverse;

    /**
     * False by default: dispatchTouchEvent then returns false, so neither this view nor its
     * children receive touches.
     */
    private boolean touchEnable =false;

    public PageClipLayout(Context context) {
        super(context);
        init();
    }

    public PageClipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // A FrameLayout without a background would skip draw(); enabling it makes the clipping in
        // draw run.
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!touchEnable){
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The path is copied, so later edits by the caller do not change the clip, and null removes
     * clipping. isGone overrides the path with an empty one: this hides everything, or with
     * inverse shows everything.
     */
    public void setClipPath(Path path, boolean isGone, boolean inverse) {
        this.inverse = inverse;

        if (path==null) {
            clipPath = null;
        } else {
            clipPath = new Path(path);
        }

        if (isGone){
            clipPath = new Path();
        }
        invalidate();
    }

    /**
     * Same rules as setClipPath, using a rectangle in this view's coordinates.
     */
    public void setClipRect(Rect mDestRect, boolean isGone, boolean inverse) {
        this.inverse = inverse;
        if (mDestRect==null) {
            clipPath = null;
        } else {
            Path path = new Path();
            path.addRect(mDestRect.left, mDestRect.top, mDestRect.right, mDestRect.bottom, Path.Direction.CW);
            clipPath = path;
        }

        if (isGone){
            clipPath = new Path();
        }
        invalidate();
    }

    public void setInverse(boolean inverse) {
        this.inverse = inverse;
        invalidate();
    }

    /**
     * In inverse mode, builds the view bounds minus clipPath with Path.op and clips to that.
     * Exceptions from clipping or drawing are logged and swallowed, and finally always restores
     * the canvas.
     */
    @Override
    public void draw(Canvas canvas) {
        int save = canvas.save();
        try {
            if (null!=clipPath) {
                if (inverse) {
                    Path cp = new Path();
                    cp.addRect(0,0,getWidth(),getHeight(), Path.Direction.CW);
                    cp.op(clipPath,Path.Op.DIFFERENCE);
                    canvas.clipPath(cp);
                } else {
                    canvas.clipPath(clipPath);
                }
            }
            super.draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            canvas.restoreToCount(save);
        }
    }

    /**
     * super.draw also reaches here, so children get the same region clipped again, which leaves it
     * unchanged. Region.Op.DIFFERENCE removes the path from the current clip, giving the same
     * inverse shape as draw.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        int save = canvas.save();
        if (null!=clipPath) {
            try {
                if (inverse) {
                    canvas.clipPath(clipPath, Region.Op.DIFFERENCE);
                } else {
                    canvas.clipPath(clipPath);
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
