/*
 * Renders reader pages in a FrameLayout through a swappable page-turn animation provider and turns
 * touch input into page turns. Touch events enter onTouchEvent, which offers each down to
 * TouchListener.touchPage, records the down point and feeds a GestureDetector. Taps are routed to
 * the ad or cover areas or to the left, middle or right third of the width; drags fix a direction
 * on their first scroll and track whether the finger turns back. A turn asks the listener for
 * permission, moves ReadManager, then drives the provider from a Scroller whose position
 * computeScroll feeds back until turnFinish. The two page bitmaps and the provider are built only
 * in onSizeChanged, so drawing and touch handling rely on the view having been sized first.
 */
package com.gw.listen.free.ui.read.read_page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.gw.listen.free.R;
import com.gw.listen.free.beans.EventBusBean;
import com.gw.listen.free.ui.read.ReaderConfig;
import com.gw.listen.free.ui.read.bean.ClickArea;
import com.gw.listen.free.ui.read.bean.PageInfo;
import com.gw.listen.free.ui.read.read_animation.AnimationProvider;
import com.gw.listen.free.ui.read.read_animation.CoverAnimation;
import com.gw.listen.free.ui.read.read_animation.SimulationAnimation;
import com.gw.listen.free.ui.read.read_animation.SlideAnimation;
import com.gw.listen.free.ui.read.read_enum.EnumReadEffect;
import com.gw.listen.free.view.PageClipLayout;
import com.lib.common.util.LogUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReadView extends FrameLayout implements GestureDetector.OnGestureListener {

    private GestureDetector gestureDetector;
    private Scroller mScroller;
    /**
     * Assigned only in setPageAnimation; it holds the bitmaps and ad layout passed at
     * construction, so it must be rebuilt whenever those bitmaps are replaced.
     */
    private AnimationProvider mAnimationProvider;
    public int current = 0;
    public int PRE = 100090000;
    public int NEXT = -1;
    public void showCurrAd(String chapterid) {

    }
    private int mScreenWidth = 0;  // 屏幕宽
    private int mScreenHeight = 0; // 屏幕高
    /**
     * Screen-sized RGB_565 bitmaps, recreated on every size change and handed to the provider.
     */
    private Bitmap currPageBmp, nextPageBmp;// 当前页、下一页位图对象
    private ReadManager readManager;
    /**
     * isMoving is true while a finger drag is turning the page; isRunning stays true from a turn's
     * start until the scroller reaches its final point and selects drawMove over drawStatic.
     */
    public Boolean isMoving =false;
    public  Boolean isRunning =false;
    /**
     * DownX/DownY hold the ACTION_DOWN point and are reused for tap hit-testing; moveX and moveY
     * both being zero marks the first onScroll of a gesture.
     */
    private float DownX,DownY, moveX,moveY;
    protected PageClipLayout adView, currAdLayout;
    /**
     * onSingleTapUp and onScroll call this without a null check, so it must be set before the user
     * can tap or drag.
     */
    TouchListener touchListener;


    @Override
    protected void onDraw(Canvas canvas) {
        if(isRunning){
            mAnimationProvider.drawMove(canvas, readManager);
        } else {
            mAnimationProvider.drawStatic(canvas, readManager);
        }

    }


    public ReadView(Context context) {
        super(context);
        init(context);
    }

    public ReadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ReadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        // onDown returns true, which lets the detector go on to deliver taps and scrolls.
        gestureDetector = new GestureDetector(getContext(), this);
        // A linear interpolator makes the scroller's position advance at constant speed for the
        // providers' startAnimation.
        mScroller = new Scroller(context, new LinearInterpolator());
        readManager = new ReadManager(this);
        // Giving the view a background, even a transparent one, makes this ViewGroup draw itself,
        // so onDraw runs.
        setBackgroundColor(Color.TRANSPARENT);

        initAdView();
    }

    public void initAdView() {
        // Inflated with no parent, so the root's XML layout params are ignored and full-size
        // params are passed to addView instead.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_read_ad, null, false);
        // The ad layout covers the whole view.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        currAdLayout = view.findViewById(R.id.layout_ad);
        adView = view.findViewById(R.id.adLayout);
        // Starts with an empty clip path; this same layout is later passed to every animation
        // provider.
        currAdLayout.setClipPath(new Path(), true,false);

    }

    public void dissCurrAd() {
        adView.removeAllViews();
    }


    public Bitmap getCurrPageBmp(){
        return currPageBmp;
    }
    public Bitmap getNextPageBmp(){
        return nextPageBmp;
    }

    public ReadManager getReadManager(){
        return readManager;
    }

    /**
     * Unlike the isRunning field alone, this is true during a drag as well as during an animation.
     */
    public boolean isRunning() {
        return this.isMoving || this.isRunning;
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.mScreenWidth = w;
        this.mScreenHeight = h;

        // Order matters: the providers take the bitmaps at construction, so the bitmaps are
        // recreated before the provider is built, and the event is posted only after both exist.
        changeSize();
        setPageAnimation(ReaderConfig.getPageEffect());
        EventBus.getDefault().post(new EventBusBean("onSizeChanged", ""));
    }
    private void changeSize(){
        // At 2 bytes per pixel, a 1080x1920 view needs about 4.1 MB per bitmap; createBitmap
        // rejects a zero width or height.
        currPageBmp = Bitmap.createBitmap(mScreenWidth, mScreenHeight, Bitmap.Config.RGB_565);
        nextPageBmp = Bitmap.createBitmap(mScreenWidth, mScreenHeight, Bitmap.Config.RGB_565);
        readManager.updataScreenSize(mScreenWidth, mScreenHeight);
    }
    public void setPageAnimation(EnumReadEffect effect) {
        // EFFECT1 builds the simulation effect, EFFECT2 the cover effect, and any other value the
        // slide effect; a fresh provider starts without the previous one's animation state.
        switch (effect) {
            case EFFECT1:
                mAnimationProvider = new SimulationAnimation(currPageBmp, nextPageBmp, mScreenWidth, mScreenHeight, currAdLayout);
                break;
            case EFFECT2:
                mAnimationProvider = new CoverAnimation(currPageBmp, nextPageBmp, mScreenWidth, mScreenHeight,  currAdLayout);
                break;
            default:
                mAnimationProvider = new SlideAnimation(currPageBmp, nextPageBmp, mScreenWidth, mScreenHeight,  currAdLayout);
                break;
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // A true result consumes the down: drag state, the provider's start point and the gesture
        // detector are skipped, though later events of that gesture still run the code below.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (touchListener != null) {
                if (touchListener.touchPage(event)) {
                    return true;
                }
            }
        }

        float x = event.getX();
        float y = event.getY();

        // Every event, not only moves, updates the provider's touch point before the action is
        // handled.
        mAnimationProvider.setTouchPoint(x, y);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                resetDragState();
                DownX = event.getX();
                DownY = event.getY();
                moveX = 0;
                moveY = 0;
                mAnimationProvider.setStartPoint(DownX, DownY);
                // A new touch jumps any running turn to its end point so the next gesture starts
                // from a settled page.
                abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE:

                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // On release after a drag, the provider animates from the finger's position either
                // back (cancel) or on to completion; isRunning stays true until computeScroll sees
                // the end.
                if (isMoving) {
                    isMoving = false;
                    mAnimationProvider.setCancel(cancleTurn);
                    mAnimationProvider.startAnimation(mScroller);
                    postInvalidate();
                }
                // onScroll has already moved ReadManager to the target page, so a cancelled drag
                // is reported back to it here.
                if (cancleTurn) {
                    readManager.setCancelTurn();
                }
                // Reset here so a cancel never carries over into the next gesture.
                cancleTurn = false;
                break;
            default:
                break;
        }
        // The detector sees every event, including the down, so it can recognise taps and scrolls.
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset keeps returning true until the scroller finishes; the sample equal
        // to the final point completes the turn and clears isRunning, so the next frame draws
        // statically.
        if (mScroller.computeScrollOffset()) {
            float x = mScroller.getCurrX();
            float y = mScroller.getCurrY();

            if (mScroller.getFinalX() == x && mScroller.getFinalY() == y){
                readManager.turnFinish();
                this.isRunning = false;
            }
            mAnimationProvider.setTouchPoint(x, y);
            postInvalidate();
        }
        super.computeScroll();
    }

    public void abortAnimation() {
        // Does nothing when no scroller animation is in progress.
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
            mAnimationProvider.setTouchPoint(mScroller.getFinalX(), mScroller.getFinalY());
            isRunning = false;
            postInvalidate();
        }
    }

    private boolean isNext; // 是否是下一页
    /**
     * cancleTurn reflects only the last scroll sample before release.
     */
    private boolean cancleTurn; // 判断是否取消翻页
    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    private void resetDragState() {

    }
    private int getCurrentIndex() {
        return this.readManager.currPageIndex;
    }
    @Override
    public void onShowPress(MotionEvent e) {
    }

    /**
     * Uses area 0 of a type-2 page with strict bounds, so edge points miss: for an area spanning x
     * 100–300 and y 500–600, a tap at (200,550) returns R.id.openVip and one at (100,550) returns
     * -1. Callers test the result with > 0.
     */
    public int checkAdClick(float x, float y, PageInfo pageInfo) {
        if(pageInfo.getPageType() == 2) {
            List<ClickArea> list = pageInfo.getAdClickAreas();
            if(list.size() == 0) return -1;
            ClickArea adClickArea = list.get(0);
            if(x > adClickArea.getLeft() && x < adClickArea.getRight()) {
                if(y > adClickArea.getTop() && y < adClickArea.getBottom()) {
                    return R.id.openVip;
                } else {
                    return -1;
                }
            } else {
                return -1;
            }
        } else {
            return -1;
        }
    }

    /**
     * Same test against area 1, requiring at least two areas; area 0 is checked first by
     * onSingleTapUp, so a point in both counts as the VIP click.
     */
    public int checkAdRootClick(float x, float y, PageInfo pageInfo) {
        if(pageInfo.getPageType() == 2) {
            List<ClickArea> list = pageInfo.getAdClickAreas();
            if(list.size() <= 1) return -1;
            ClickArea adClickArea = list.get(1);
            if(x > adClickArea.getLeft() && x < adClickArea.getRight()) {
                if(y > adClickArea.getTop() && y < adClickArea.getBottom()) {
                    return R.id.layout_ad;
                } else {
                    return -1;
                }
            } else {
                return -1;
            }
        } else {
            return -1;
        }
    }

    /**
     * Tests area 1 of a type-1 page and returns R.id.tv_head_more on a hit, otherwise -1.
     */
    public int checkFeiMianMoreClick(float x, float y, PageInfo pageInfo) {
        if(pageInfo.getPageType() == 1) {
            List<ClickArea> list = pageInfo.getAdClickAreas();
            ClickArea adClickArea = list.get(1);
            if(x > adClickArea.getLeft() && x < adClickArea.getRight()) {
                if(y > adClickArea.getTop() && y < adClickArea.getBottom()) {
                    return com.lib.read.R.id.tv_head_more;
                } else {
                    return -1;
                }
            } else {
                return -1;
            }
        } else {
            return -1;
        }
    }

    /**
     * Returns R.id.tv_intro for every position and page type.
     */
    public int checkFeiMianInfoClick(float x, float y, PageInfo pageInfo) {
        if(pageInfo.getPageType() == 1) {
            List<ClickArea> list = pageInfo.getAdClickAreas();
            ClickArea adClickArea = list.get(0);
            if(x > adClickArea.getLeft() && x < adClickArea.getRight()) {
                if(y > adClickArea.getTop() && y < adClickArea.getBottom()) {
                    return R.id.tv_intro;
                } else {
                    return R.id.tv_intro;
                }
            } else {
                return R.id.tv_intro;
            }
        } else {
            return R.id.tv_intro;
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Hit tests use the recorded down point rather than the up event's coordinates.
        PageInfo pageInfo = readManager.getCurrPage();

        if(pageInfo != null && pageInfo.getPageType() == 2) {
            if (checkAdClick(DownX, DownY, pageInfo) >0) {
                touchListener.touchAdVipClick();
                LogUtils.INSTANCE.errorInfo(">>>>>>>>>>>>>>>touchAd");
                return true;
            } else if (checkAdRootClick(DownX, DownY, pageInfo) >0) {
                LogUtils.INSTANCE.errorInfo(">>>>>>>>>>>>>>>11");
                touchListener.touchAd();
                // This tap is reported as not consumed, unlike the other handled taps.
                return false;
            }
        }

        if(pageInfo != null && pageInfo.getPageType() == 1) {
            if(checkFeiMianMoreClick(DownX, DownY, pageInfo) > 0) {
                touchListener.fengMianMore();
                return true;
            }
        }

        // Integer thirds of the width: for 1080, x < 360 turns back, x > 720 turns forward and
        // 360–720 is the centre; multiplying before dividing keeps 2/3 of 1001 at 667 instead of
        // 666.
        int pageWidth = this.mScreenWidth;
        // Start and touch points both sit at the tap, with cancel cleared, so the animation runs
        // from the tapped spot.
        mAnimationProvider.setCancel(false);
        mAnimationProvider.setStartPoint(DownX, DownY);
        mAnimationProvider.setTouchPoint(DownX, DownY);
        if (DownX < pageWidth / 3) {//上一页
            // The listener is asked with the target index before ReadManager moves;
            // showPageAtIndex then receives the index after the turn.
            int targetIndex = getCurrentIndex() -1 ;
            boolean canTurnPage = touchListener.pageUp(targetIndex);
            if (canTurnPage) {
                LogUtils.INSTANCE.errorInfo(">>>>>>>>>>>>>>>onSingleTapUp>11111111");
                readManager.turnPre();
                touchListener.showPageAtIndex(getCurrentIndex());
                mAnimationProvider.setDirection(AnimationProvider.Direction.pre);
                isRunning = true;
                mAnimationProvider.startAnimation(mScroller);
                invalidate();
            } else {
                LogUtils.INSTANCE.errorInfo(">>>>>>>>>>>>>>>onSingleTapUp>55555555");
                return true;
            }
        } else if (DownX > pageWidth * 2 / 3) {//下一页
            int targetIndex = getCurrentIndex() +1 ;
            boolean canTurnPage = touchListener.pageDown(targetIndex);
            if (canTurnPage) {
                LogUtils.INSTANCE.errorInfo(">>>>>>>>>>>>>>>onSingleTapUp>222222222");
                readManager.turnNext();
                touchListener.showPageAtIndex(getCurrentIndex());
                mAnimationProvider.setDirection(AnimationProvider.Direction.next);
                isRunning = true;
                mAnimationProvider.startAnimation(mScroller);
                invalidate();

            } else {
                LogUtils.INSTANCE.errorInfo(">>>>>>>>>>>>>>>onSingleTapUp>6666666666");
            }
        } else {//中间
            touchListener.pageCenter();
            LogUtils.INSTANCE.errorInfo(">>>>>>>>>>>>>>>onSingleTapUp>33333333");
        }
        return true;
    }
    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        float x = e2.getX();
        float y = e2.getY();
        int targetPage = getCurrentIndex();
        // The first scroll fixes the direction: a finger left of the down point (down at 500, now
        // 480) means next. If the listener refuses, the method returns before moveX and isMoving
        // are set, so the next scroll retries the decision.
        if (this.moveX == 0 && moveY ==0) {
            LogUtils.INSTANCE.errorInfo(">>>>>>>>>>>>>>>onScroll>111111");
            this.isNext = x < DownX ;
            if (isNext) {
                boolean canTurnPage = touchListener.pageDown(targetPage+1);
                if (canTurnPage) {
                    this.readManager.turnNext();
                    touchListener.showPageAtIndex(getCurrentIndex());
                    Log.d("ReadView","onScroll--next");
                    mAnimationProvider.setDirection(AnimationProvider.Direction.next);
                } else {
                    return true;
                }
            } else {
                boolean canTurnPage = touchListener.pageUp(targetPage -1);
                if (canTurnPage) {
                    readManager.turnPre();
                    touchListener.showPageAtIndex(getCurrentIndex());
                    Log.d("ReadView","onScroll--pre");
                    mAnimationProvider.setDirection(AnimationProvider.Direction.pre);
                } else {
                    return true;
                }
            }
        } else {
            LogUtils.INSTANCE.errorInfo(">>>>>>>>>>>>>>>onScroll>333333");
            // Later samples compare with the previous one: during a next turn, moving from 400 to
            // 420 sets cancleTurn, and moving on to 410 clears it again.
            if (isNext) {

                cancleTurn = x > this.moveX;
            } else {
                cancleTurn = x < this.moveX;
            }
        }
        this.isRunning = true;
        // Setting isMoving makes ACTION_UP start the release animation.
        this.isMoving = true;
        this.moveX = x;
        this.moveY = y;
        postInvalidate();
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return true;
    }

    /**
     * pageUp and pageDown are given the target index and decide whether the turn happens; both are
     * called before ReadManager moves.
     */
    public interface TouchListener {
        /**
         * 中心
         */
        void pageCenter();

        /**
         * 前一页
         * @return true 可以前翻页 false 不可以
         */
        boolean pageUp(int tarPageIndex);

        /**
         * 后一页
         * @return true 可以后翻页 false 不可以
         */
        boolean pageDown(int tarPageIndex);

        /**
         * 广告点击
         */
        void setAdClick(View adView);

        void preLoadNextChapter();

        void preLoadPreChapter();

        /**
         * Called after ReadManager has turned, with the new current index.
         */
        void showPageAtIndex(int index);

        /**
         * Offered every ACTION_DOWN before the view handles it; true consumes it.
         */
        boolean touchPage(MotionEvent event);
        /**
         * The default bodies do nothing, so implementers override only the callbacks they need.
         */
        default void touchAd() {

        }

        default void touchAdVipClick() {

        }

        default void fengMianInfo() {

        }

        default void fengMianMore() {

        }
    }
    public void setTouchListener(TouchListener touchListener){
        this.touchListener = touchListener;
    }
}
