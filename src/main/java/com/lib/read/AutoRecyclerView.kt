/*
 * A RecyclerView that registers itself as its own item-touch listener and passes events to a
 * GestureDetector, which turns single taps and long presses into OnItemClickListener callbacks
 * carrying the adapter position from getChildAdapterPosition. A scroll listener keeps isScroll
 * true while a drag or settle is in progress. After the first drag sets isFristReady, every scroll
 * frame reports changes in the first and last visible positions through onPreLoadTop and
 * onPreLoadBottom. Taps are dropped while the list moves, or when they land inside a shown
 * read_ad_container. The scroll checks and scrollToY cast the layout manager to
 * LinearLayoutManager, so it must be one.
 */
package com.lib.read

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lib.common.util.LogUtils

class AutoRecyclerView : RecyclerView, RecyclerView.OnItemTouchListener {
    private var listener: OnItemClickListener? = null
    private var gestureDetector: GestureDetector? = null
    private var lastLoadTime: Long = 0
    /**
     * Pixel distance. The attribute constructor replaces 600 with 200 dp in pixels, e.g. 500 at
     * density 2.5 (200 * 2.5 + 0.5 = 500.5, truncated to 500).
     */
    var dp2px = 600
    private var isEnableTopLoading = true //是否打开顶部加载
    private var isEnableBottomLoading = true //是否打开底部加载
    private var isAdLocking: Boolean = false //锁屏广告
    /**
     * Set on the first drag and never cleared, so scrolls made in code before the user has dragged
     * once report no preload positions.
     */
    private var isFristReady: Boolean = false
    private var hasHeader: Boolean = false //是否有head
    private var hasFooter: Boolean = false //是否有foots
    private var isScroll: Boolean = false
    /**
     * Both start at -1 so the first check after the first drag reports, except on an empty list,
     * where the layout manager also returns -1.
     */
    private var LastPos: Int = -1
    private var LastBottomPos: Int = -1
    private var enableScorll = false
    fun setListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    fun setEnableScorll( enableScorll: Boolean) {
        this.enableScorll=enableScorll
    }

    fun setAdLocking( isAdLocking: Boolean) {
        this.isAdLocking = isAdLocking
    }

    /**
     * While locked, a released drag does not fling, so the list stops where the finger left it.
     */
    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        return if(isAdLocking){
            false
        }else{
            super.fling(velocityX, velocityY)
        }
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel, e.g. 3 dp at density 1.5 gives 4.5
     * + 0.5 = 5.
     */
    fun dp2px(context: Context, dpValue: Int): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * Only the attribute constructor registers the touch and scroll listeners, so a view built
     * with this one gets no tap callbacks or preload reports.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        dp2px = dp2px(context, 200)
        addOnItemTouchListener(this)
        gestureDetector = GestureDetector(
            context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    // A tap that stops a fling or settle is not treated as an item click.
                    if (scrollState != SCROLL_STATE_IDLE) {
                        return false
                    }
                    if (isScroll == true) {
                        return false
                    }
                    // findChildViewUnder takes view-local coordinates, while the ad bounds check
                    // below uses rawX and rawY, because getLocationOnScreen gives screen
                    // coordinates.
                    val targetView = findChildViewUnder(e.x, e.y)
                    if (targetView != null) {
                        var containerView =
                            targetView.findViewById<View>(R.id.read_ad_container)
                        if (containerView != null) {
                            val isContainerShown = containerView.isShown
                            if (isContainerShown) {
                                val containerLocation = IntArray(2)
                                containerView.getLocationOnScreen(containerLocation)
                                // The bounds are inclusive on all four edges.
                                if (e.rawX >= containerLocation[0] && e.rawX <= containerLocation[0] + (containerView.width) && e.rawY >= containerLocation[1] && e.rawY <= containerLocation[1] + containerView.height) {
                                    Log.e("TAG", "onSingleTapUp: >>>>>>>>>>>>>>>>>>>>>>>targetView")
                                    // Skipping onItemClick here leaves the tap to the ad view
                                    // itself.
                                    return false
                                }
                            }
                        }
                    }
                    Log.e("TAG", "onSingleTapUp: >>>>>>>>>>>>>>>>>>>>>>>onItemClick")
                    // A tap over empty space still returns true but calls nothing.
                    if (listener != null && targetView != null) {
                        listener!!.onItemClick(targetView, getChildAdapterPosition(targetView))
                    }
                    return true
                }

                override fun onLongPress(e: MotionEvent) {
                    val child = findChildViewUnder(e.x, e.y)
                    if (null != listener && child != null) {
                        listener!!.onItemLongClick(child, getChildAdapterPosition(child))
                    }
                }

                // Neither touch hook reads what the detector's onTouchEvent returns, so this
                // result has no effect there.
                override fun onScroll(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    return true
                }
            })
        this.addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Both checks run on every scroll frame, and the stored positions narrow the
                // callbacks to real position changes.
                checkIfNeedLoadMoreAtTop()
                checkIfNeedLoadMoreAtBottom()
                listener?.onScrolled(dx, dy, isScroll)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The listener is told before isScroll is updated for the new state.
                listener?.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    SCROLL_STATE_IDLE -> {
                        isScroll = false
                    }

                    SCROLL_STATE_DRAGGING -> {
                        isScroll = true
                        isFristReady=true
                    }

                    SCROLL_STATE_SETTLING -> {
                        isScroll = true
                    }

                    else -> {}
                }
            }
        })
    }

    /**
     * 设置是否打开顶部加载
     * @param isTopLoading
     */
    fun setTopLoading(isTopLoading: Boolean) {
        isEnableTopLoading = isTopLoading
    }

    fun resetLoadingState() {
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
        fun onItemLongClick(view: View?, position: Int)
        fun onPreLoadTop(position: Int)
        fun onPreLoadBottom(position: Int)
        fun onEnalbScroll(
            view: View?, position: Int
        )

        /**
         * Empty default bodies let implementers leave out the scroll callbacks.
         */
        fun onScrolled(dx: Int, dy: Int, isScroll: Boolean) {}
        fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
    }

    /**
     * 检查是否需要通知父控件加载数据
     */
    private fun checkIfNeedLoadMoreAtTop() {
        if (isFristReady&&isEnableTopLoading) {
            lastLoadTime = System.currentTimeMillis()
            val layoutManager = layoutManager as LinearLayoutManager
            var firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            // With hasHeader, the reported position is one above the layout manager's, e.g. 4
            // becomes 5.
            if (hasHeader) {
                firstVisibleItemPosition =
                    layoutManager.findFirstVisibleItemPosition() + 1
            }
            // LastPos holds only the position last reported by this check. The bottom check keeps
            // its own LastBottomPos, so each fires only when its own position changes.
            if (firstVisibleItemPosition != LastPos) {
                // LastPos advances only when a listener exists, so with no listener the next frame
                // checks again.
                listener?.let {
                    it.onPreLoadTop(firstVisibleItemPosition)
                    LastPos = firstVisibleItemPosition
                }
            }
        }

    }

    /**
     * 设置是否打开底部加载
     * @param isBottomLoading
     */
    fun setEnableBottomLoading(isBottomLoading: Boolean) {
        isEnableBottomLoading = isBottomLoading
    }

    /**
     * 检查是否需要通知父控件加载数据
     */
    private fun checkIfNeedLoadMoreAtBottom() {
        if (isFristReady && isEnableBottomLoading) {
            lastLoadTime = System.currentTimeMillis()
            val layoutManager = layoutManager as LinearLayoutManager
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            // Unlike the top check, LastBottomPos is updated even when no listener is set.
            if (lastVisibleItemPosition != LastBottomPos) {
                listener?.onPreLoadBottom(lastVisibleItemPosition)
                LastBottomPos = lastVisibleItemPosition
            }
        }
    }

    /**
     * 是否填满屏幕
     * @return
     */
    private fun isFullScreen(): Boolean {
        // True when the content can scroll in neither direction, as when all items fit inside the
        // view.
        return !canScrollVertically(-1) && !canScrollVertically(1)
    }

    /**
     * 是否到达底部
     * @return
     */
    private fun isFullBottom(): Boolean {
        return !canScrollVertically(1)
    }

    /**
     * 是否到达顶部
     * @return
     */
    private fun isFullTop(): Boolean {
        return !canScrollVertically(-1)
    }


    fun scrollToY(position: Int,scrollOffset:Int) {
        // Stopping first keeps a running fling from moving the list away after the jump.
        stopScroll()
        // scrollOffset is the pixel gap between the top of this view and the target item's top.
        val layoutManager = layoutManager as LinearLayoutManager?
        layoutManager!!.scrollToPositionWithOffset(position,scrollOffset)
    }

    /**
     * Returns position, first child's top and first child's bottom. All three stay 0 when the
     * layout manager is not a LinearLayoutManager.
     */
    fun getScrollPosition(headerView: Boolean): IntArray {
        val layoutManager = layoutManager as? LinearLayoutManager
        val scrollY = IntArray(3)
        if (layoutManager != null) {
            var scrollPosition =
                layoutManager.findFirstVisibleItemPosition()
            if (headerView) {
                // With headerView, a first visible position of 3 is returned as 2.
                scrollPosition--
            }
            LogUtils.errorInfo(">>>>>>>scrollPosition>" + scrollPosition)
            val firstChildView = getChildAt(0)
            val scrollDist = firstChildView?.top ?: 0
            // This is the child's bottom edge, which equals its height only when its top is 0,
            // e.g. top -40 and bottom 160 gives 160 for a 200-pixel item.
            val itemHeight = firstChildView?.bottom ?: 0
            scrollY[0] = scrollPosition
            scrollY[1] = scrollDist
            scrollY[2] = itemHeight
        }
        return scrollY
    }

    override fun onInterceptTouchEvent(
        rv: RecyclerView,
        e: MotionEvent
    ): Boolean {
        // Returning true before the detector sees the event makes RecyclerView send the rest of
        // the gesture to this listener and skip its own scrolling.
        if(enableScorll){
            return true
        }
        gestureDetector!!.onTouchEvent(e)
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                // Asking ancestors not to intercept on each down keeps parent scroll containers
                // from taking the gesture.
                rv.getParent().requestDisallowInterceptTouchEvent(true)
            }
        }
        return false
    }

    override fun onTouchEvent(
        rv: RecyclerView,
        e: MotionEvent
    ) {
        // RecyclerView calls this only after onInterceptTouchEvent has returned true, which here
        // happens only while enableScorll is set.
        gestureDetector!!.onTouchEvent(e)
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }
}
