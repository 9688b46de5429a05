/*
 * Shows reader pages and turns them by tap or drag. Two screen-sized RGB_565 bitmaps, for the
 * current and the next page, are made whenever the size changes. They are handed to the
 * AnimationProvider chosen from ReadConfig's page effect, and ReadManager is given the new size.
 * Every touch goes first to the TouchListener, which may consume it or refuse a turn, and then to
 * a GestureDetector: taps in the outer thirds turn at once, while drags fix their direction on the
 * first scroll and may be cancelled on release. A Scroller drives the turn through computeScroll,
 * and reaching its final point calls ReadManager.turnFinish.
 */
package com.gw.listen.free.utils.read;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.gw.listen.free.ui.read.read_animation.AnimationProvider;
import com.gw.listen.free.ui.read.read_animation.CoverAnimation;
import com.gw.listen.free.ui.read.read_animation.SimulationAnimation;
import com.gw.listen.free.ui.read.read_animation.SlideAnimation;
import com.gw.listen.free.utils.readenum.EnumReadEffect;

public class ReadView extends FrameLayout implements GestureDetector.OnGestureListener
{
    private Scroller mScroller;
    private float DownX;
    private float DownY;
    private float moveX;
    private float moveY;

    private Bitmap currPageBmp;
    private Bitmap nextPageBmp;

    boolean isMove = false;


    /**
     * Direction fixed by the first scroll event of a drag: true when the finger is left of the
     * down point, which turns forward.
     */
    private boolean isNext;
    /**
     * True while a turn is being animated, from the tap or first scroll until the Scroller reaches
     * its final point or is aborted. onDraw uses it to choose drawMove or drawStatic.
     */
    private Boolean isRunning;
    private ReadManager readManager;

    //是否取消翻页
    private boolean cancleTurn;

    private AnimationProvider mAnimationProvider;

    private GestureDetector gestureDetector;

    public ReadView(Context context) {
        super(context);
        isRunning = false;
        isMove = false;
        init(context);
    }

    public ReadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        isRunning = false;
        isMove = false;
        init(context);
    }

    public ReadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        isRunning = false;
        isMove = false;
        init(context);
    }

    public Bitmap getCurrPageBmp()
    {
        return currPageBmp;
    }

    public Bitmap getNextPageBmp()
    {
        return nextPageBmp;
    }


    private int mScreenWidth = 0;
    private int mScreenHeight = 0;
    public int PRE = 10000;
    public int NEXT = -1;
    private int mBgColor = 0xFFFFFFFF;

    /**
     * True only during a drag, from a scroll event to the next up or cancel; isRunning() reports
     * busy while either flag is set.
     */
    public Boolean isMoving = false;

    public ReadManager getReadManager()
    {
        return readManager;
    }

    public boolean isRunning()
    {
        return isMoving || isRunning;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mScreenWidth = w;
        mScreenHeight = h;
        // The bitmaps must be rebuilt before the provider, because setPageAnimation passes the
        // current bitmaps into the new provider; an older provider would keep drawing the old
        // ones.
        changeSize();
        setPageAnimation(ReadConfig.getPageEffect());
    }

    /**
     * ReadManager is bound to this view here; any exception is logged, and the fields not yet set
     * stay null.
     */
    private void init(Context context) {
        try {
            gestureDetector = new GestureDetector(getContext(), this);
            mScroller = new Scroller(context,new LinearInterpolator());

            readManager = new ReadManager(this);
            setBackgroundColor(mBgColor);
        } catch (Exception e) {
            Log.e("ReadView", "Initialization error: " + e.getMessage());
        }
    }

    private void changeSize() {
        try {
            // 创建当前页和下一页的 Bitmap
            currPageBmp = Bitmap.createBitmap(mScreenWidth, mScreenHeight, Bitmap.Config.RGB_565);
            nextPageBmp = Bitmap.createBitmap(mScreenWidth, mScreenHeight, Bitmap.Config.RGB_565);

            // 更新 ReadManager 屏幕大小
            readManager.updataScreenSize(mScreenWidth, mScreenHeight);
        } catch (Exception e) {
            // 处理创建 Bitmap 的异常
            Log.e("ReadView", "Error creating bitmaps: " + e.getMessage());
        }
    }


    /**
     * Replaces the provider for the given effect, and any value other than the three listed falls
     * back to slide. Call it only after the bitmaps exist, since the provider takes them when it
     * is built.
     */
    public void setPageAnimation(EnumReadEffect sort)
    {
        switch (sort)
        {
            case EFFECT0:
                mAnimationProvider = new SlideAnimation(currPageBmp,nextPageBmp, mScreenWidth, mScreenHeight);
                break;
            case EFFECT1:
                mAnimationProvider = new SimulationAnimation(currPageBmp,nextPageBmp, mScreenWidth, mScreenHeight);
                break;
            case EFFECT2:
                mAnimationProvider = new CoverAnimation(currPageBmp,nextPageBmp, mScreenWidth, mScreenHeight);
                break;
            default:
                mAnimationProvider = new SlideAnimation(currPageBmp,nextPageBmp, mScreenWidth, mScreenHeight);
                break;
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        canvas.drawColor(0xffffff00);
        if (isRunning) {
            mAnimationProvider.drawMove(canvas);
        } else {
            mAnimationProvider.drawStatic(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The TouchListener must be set before any touch arrives; when it returns true the event
        // is consumed and no page logic runs.
        if (touchListener.touchPage(event)) {
            // 如果被子菜单接管消费了事件就不在继续阅读翻页操作
            return true;
        }
        final float x = event.getX();
        final float y = event.getY();
        // 处理拖动事件
        mAnimationProvider.setTouchPoint(x, y);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                DownX = event.getX();
                DownY = event.getY();

                //设置触摸的起始点
                moveX = 0;
                moveY = 0;

                mAnimationProvider.setStartPoint(DownX, DownY);
                // A new touch stops any running turn and snaps the animation to the Scroller's
                // final point.
                abortAnimation();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // On release after a drag, the animation runs from the finger position either to
                // completion or, when the last movement went back, to cancellation.
                if (isMoving) {
                    isMoving = false;
                    mAnimationProvider.setCancel(cancleTurn);
                    mAnimationProvider.startAnimation(mScroller);
                    postInvalidate();
                }
                // A cancelled drag is also reported to ReadManager, and the flag is cleared for
                // the next gesture.
                if (cancleTurn) {
                    readManager.setCancelTurn();
                }
                cancleTurn = false;
                break;
            default:
                break;
        }
        // The GestureDetector then gets the same event and calls onSingleTapUp or onScroll below.
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        //先判断是否已经滚动(模拟)结束
        if (mScroller.computeScrollOffset()) {
            float x = mScroller.getCurrX();
            float y = mScroller.getCurrY();
            // Reaching the final point ends the turn: ReadManager is told to finish and drawing
            // returns to the static page.
            if (mScroller.getFinalX() == x && mScroller.getFinalY() == y) {
                readManager.turnFinish();
                isRunning = false;
            }
            mAnimationProvider.setTouchPoint(x, y);
            postInvalidate();
        }
        super.computeScroll();
    }

    /**
     * Acts only while the Scroller is still running; when it is already finished, nothing changes.
     */
    public void abortAnimation() {
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
            mAnimationProvider.setTouchPoint(mScroller.getFinalX(), mScroller.getFinalY());
            isRunning = false;
            postInvalidate();
        }
    }

    private int getCurrentIndex() {
        int currentIndex;
        currentIndex = readManager.currPageIndex;
        return currentIndex;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true here is needed for the GestureDetector to deliver the later tap and
        // scroll callbacks.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        readManager.getCurrPage();

        // The screen is split into thirds. On a 1080-pixel width, x < 360 turns back, x > 720
        // turns forward, and 360 to 720 calls pageCenter.
        if (DownX < mScreenWidth / 3)//点的屏幕左边

        {
            int i = getCurrentIndex();
            // The listener gets the target index (current minus one) and can refuse the turn; a
            // refused tap is still consumed.
            if (!touchListener.pageUp(i - 1)) {
                return true;
            }
            // ReadManager changes page before the animation starts, and the listener is then told
            // the new index.
            readManager.turnPre();
            touchListener.showPageAtIndex(getCurrentIndex());
            mAnimationProvider.setDirection(AnimationProvider.Direction.pre);
            isRunning = true;
            mAnimationProvider.startAnimation(mScroller);
            invalidate();

        }

        else if(DownX>mScreenWidth*2/3){//点在屏幕右边

            int i = getCurrentIndex();
            // The forward case mirrors the back case, passing current plus one as the target
            // index.
            if (!touchListener.pageDown(i + 1)) {

                return true;
            }
            readManager.turnNext();
            touchListener.showPageAtIndex(getCurrentIndex());
            mAnimationProvider.setDirection(AnimationProvider.Direction.next);
            isRunning = true;
            mAnimationProvider.startAnimation(mScroller);
            invalidate();

        }
        else{//点在屏幕中间
            touchListener.pageCenter();

        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    /**
     * Called repeatedly during a drag. The first call of a gesture, with moveX and moveY still 0
     * from ACTION_DOWN, fixes the direction and turns the page in ReadManager at once; later calls
     * only track reversals. Example: down at x=800 and a first scroll at x=780 set isNext to true,
     * and a later move from 700 to 720 sets cancleTurn, which ACTION_UP applies.
     */
    @Override


    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {


        //上一次触屏的为next,则按下初始点应该大于当前点.反之应小于.
        if (moveX == 0 && moveY == 0) {
            isNext = e2.getX() < DownX;
            if (isNext) {
                int i = getCurrentIndex();
                // A refused turn returns before moveX is set, so the next scroll event asks the
                // listener again.
                if (!touchListener.pageDown(i + 1)) {
                    return true;
                }
                readManager.turnNext();
                touchListener.showPageAtIndex(getCurrentIndex());
                Log.d("ReadView", "onScroll--next");
                mAnimationProvider.setDirection(AnimationProvider.Direction.next);
            } else {
                int i = getCurrentIndex();
                if (!touchListener.pageUp(i - 1)) {
                    return true;
                }
                readManager.turnPre();
                touchListener.showPageAtIndex(getCurrentIndex());
                Log.d("ReadView", "onScroll--pre");
                mAnimationProvider.setDirection(AnimationProvider.Direction.pre);
            }
        } else if (isNext) {
            // Compared with the previous scroll position, so only the latest movement counts:
            // moving right during a forward drag cancels it, and moving left again restores the
            // turn.
            cancleTurn = e2.getX() > moveX;
        } else {
            cancleTurn = e2.getX() < moveX;
        }

        moveX = e2.getX();
        moveY = e2.getY();

        isRunning = true;
        isMoving = true;
        Log.i("wz","postInvalidate");
        postInvalidate();
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        // Flings are ignored; the release in onTouchEvent finishes the turn.
        return true;
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * Receives every touch first and decides whether turns are allowed; pageDown and pageUp get
     * the target page index and return false to refuse.
     */
    TouchListener touchListener;

    public interface TouchListener
    {
        boolean touchPage(MotionEvent event);

        boolean pageDown(int preChapterindex);
        boolean pageUp(int preChapterindex);
        void pageCenter();
        void showPageAtIndex(final int index);
    }



}
