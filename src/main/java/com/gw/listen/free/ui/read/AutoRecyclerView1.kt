/*
 * A RecyclerView for reading pages that sends taps, long presses, scroll events and preload
 * requests to one OnItemClickListener. The two-argument constructor registers the view as its own
 * item touch listener, so intercepted touches pass through a GestureDetector. Single taps are
 * dropped while scrolling or over an ad container, become a cover "more" callback when PageView
 * reports a hit, and otherwise become item clicks. A scroll listener keeps isScroll in step with
 * the scroll state and runs checkPreload after every scroll step. The isTopLoading and
 * isBottomLoading flags guard the checkIfNeedLoadMore methods and stay set until
 * setTopLoading/setBottomLoading or the reset methods clear them.
 */
package com.gw.listen.free.ui.read

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gw.listen.free.R
import com.gw.listen.free.ui.read.bean.PageView
import com.lib.common.util.LogUtils

class AutoRecyclerView1 : RecyclerView, RecyclerView.OnItemTouchListener {

    private val hasHeader = false
    /**
     * When true, fling returns false, so a fling starts no settle scroll; finger drags still move
     * the list.
     */
    private var isAdLocking = false             // 广告是否锁定（不滚动）
    private var hasFooter = false
    private var isTopLoading = false
    private var isBottomLoading = false
    /**
     * When true, onInterceptTouchEvent claims every touch, so RecyclerView stops handling the
     * gesture itself and later events go to onTouchEvent.
     */
    private var enableScorll:Boolean = false    // 可滚动标记

    private var listener: OnItemClickListener? = null
    private var gestureDetector: GestureDetector? = null
    /**
     * True from drag start until the scroll state returns to idle; onSingleTapUp checks it
     * together with scrollState.
     */
    private var isScroll: Boolean = false

    /**
     * Starts at 600, but the two-argument constructor replaces it with 200dp in pixels;
     * checkIfNeedLoadMoreAtBottom1 uses it as slack below the view's height.
     */
    var dp2px = 600

    fun setListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    fun setEnableScorll(enableScorll:Boolean){
        this.enableScorll = enableScorll
    }

	fun setAdLocking(locking: Boolean) { isAdLocking = locking }

    constructor(context: Context) : super(context!!)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Example: at density 3.0, 200 * 3.0 + 0.5 = 600.5, which truncates to 600 px.
        dp2px = dp2px(context, 200)
        // Registering itself means onInterceptTouchEvent below sees each touch before RecyclerView
        // scrolls.
        addOnItemTouchListener(this)
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // A tap that ends a drag or fling must not count as a click.
                if (scrollState != SCROLL_STATE_IDLE) return false
                if (isScroll) return false
                var child: View? = findChildViewUnder(e!!.x, e.y)

				// 点击落在广告区域内时不处理
				if (child != null) {
					val adView = child.findViewById<View>(R.id.read_ad_container)
					if (adView != null && adView.isShown) {
						val loc = IntArray(2)
						// The raw tap position and the ad's on-screen bounds are both in screen
						// pixels, with edges inclusive; returning false sends no click callback.
						adView.getLocationOnScreen(loc)
						var rawX = e.rawX
						var rawY = e.rawY
						if (rawX >= loc[0] && rawX <= loc[0] + adView.width && rawY >= loc[1] && rawY <= loc[1] + adView.height) {
							Log.e("TAG", "onSingleTapUp: >>>>>>>>>>>>>>>>>>>>>>>targetView")
							return false
						}
					}
				}

                var view: View? = child?.findViewById<View>(com.lib.read.R.id.pageView)
                if (view != null && view is PageView && view.isShown) {
                    val targetView = view
                    val loc = intArrayOf(0, 0)
                    // The tap position minus the page view's window location goes to
                    // checkFeiMianMoreClick; a positive result calls fengMianMore and consumes the
                    // tap.
                    targetView.getLocationInWindow(loc)
                    val marginX = e.rawX - loc[0]
                    val marginY = e.rawY - loc[1]
                    val findex = targetView.checkFeiMianMoreClick(marginX, marginY)
                    if (findex > 0) {
                        listener!!.fengMianMore()
                        return true
                    }
                }

                Log.e("TAG", "onSingleTapUp: >>>>>>>>>>>>>>>>>>>>>>>onItemClick")
                if (child != null && listener != null) {
                    // getChildAdapterPosition can return NO_POSITION (-1) for a child whose
                    // adapter position is not known.
                    listener!!.onItemClick(child, getChildAdapterPosition(child))
                }
                return true
            }

            override fun onLongPress(e: MotionEvent) {
                val child = findChildViewUnder(e!!.x, e.y)
                if (child != null && listener != null) {
                    listener!!.onItemLongClick(child, getChildAdapterPosition(child))
                }
            }

            // The return value has no effect on scrolling, because both callers discard the result
            // of gestureDetector.onTouchEvent.
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                return true
            }
        })

        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if(listener !=null){
                    listener!!.onScrolled(dx,dy)
                }
                // This runs on every scroll delta with no loading flag, so the listener can
                // receive repeated onPreLoad calls for the same position.
                checkPreload()
                LogUtils.errorInfo(">>>>>>>>onScrolled")
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if(listener !=null){
                    listener!!.onScrollStateChanged(recyclerView,newState)
                }
                // The values 0, 1 and 2 are RecyclerView's SCROLL_STATE_IDLE,
                // SCROLL_STATE_DRAGGING and SCROLL_STATE_SETTLING.
                when (newState) {
                    0 -> {
                        isScroll = false
                    }
                    1 -> {
                        isScroll = true
                    }
                    2 -> {
                        isScroll = true
                    }
                }
            }
        })
    }

	override fun fling(velocityX: Int, velocityY: Int): Boolean {
		return if (isAdLocking) false else super.fling(velocityX, velocityY)
	}

    /**
     * 预加载
     */
    fun checkPreload() {
        val manager = layoutManager as? LinearLayoutManager
        if (manager == null) {
            return
        }
        val itemCount: Int? = layoutManager?.itemCount
        if (itemCount == null || itemCount == 0) {
            return
        }

        // notFull means the content is no taller than the view. Example: a range of 1500 px in a
        // 1920 px view requests only the bottom and returns before the top check.
        val dy = height
        val scrollRange: Int = this.computeVerticalScrollRange()
        val notFull = scrollRange <= dy

        val firstVisible: Int = manager.findFirstVisibleItemPosition()
        val lastVisible: Int = manager.findLastVisibleItemPosition()
        // NO_POSITION (-1) also counts as top. With 5 items, first 0 and last 4 on scrollable
        // content, onPreLoadBottom(4) fires, then onPreLoadTop(0).
        val top: Boolean = firstVisible <= 0
        val bottom: Boolean = lastVisible >= itemCount - 1

        LogUtils.errorInfo(">>>>>>>>>>>>>>>> top="+top+" bottom="+bottom+" notFull="+notFull)


        if (notFull) {
            listener?.onPreLoadBottom(lastVisible)
            return
        }
        if (bottom) {
            listener?.onPreLoadBottom(lastVisible)
        }
        if (top) {
            listener?.onPreLoadTop(firstVisible)
        }
    }


    fun setTopLoading(isTopLoading: Boolean) {
        this.isTopLoading = isTopLoading
    }

    fun setBottomLoading(bottomLoading: Boolean) {
        this.isBottomLoading = bottomLoading
    }

    fun resetTopLoading() {
        this.isTopLoading = false
    }

    fun resetBottomLoading() {
        this.isBottomLoading = false
    }

    /**
     * 检查是否需要预加载上一页
     * 仅在首项可见且顶部对齐时触发
     */
    fun checkIfNeedLoadMoreAtTop() {
        // 已经在加载中，直接返回
        if (isTopLoading) return

        val layoutManager = layoutManager as? LinearLayoutManager ?: return

        // 获取列表项总数
        val itemCount = layoutManager.itemCount
        if (itemCount <= 0) return

        // 获取第一个可见项的位置
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        if (firstVisiblePosition == RecyclerView.NO_POSITION) return

        // 获取第一个可见项的视图
        val firstVisibleView = if (firstVisiblePosition == 0) {
            layoutManager.findViewByPosition(firstVisiblePosition)
        } else {
            null
        }

        // 判断是否满足加载条件：
        // 1. 第一个可见项是列表的第一项 (position = 0)
        // 2. 第一个可见项的顶部与屏幕顶部对齐 (top = 0)
        val isAtTopAndFit = firstVisiblePosition == 0 &&
                firstVisibleView != null &&
                firstVisibleView.top == 0

        // 未在加载中且满足顶部对齐条件时才触发加载
        if (!isTopLoading && isAtTopAndFit) {
            // The flag is set before the callback, so further checks return at once until the
            // caller clears it.
            isTopLoading = true
            listener?.onPreLoadTop(firstVisiblePosition)
        }
    }

    /**
     * 检查是否需要预加载下一页
     * 仅在末项可见且未超出列表底部时触发
     */
    fun checkIfNeedLoadMoreAtBottom() {
        // 已经在加载中，直接返回
        if (isBottomLoading) return

        val layoutManager = layoutManager as? LinearLayoutManager ?: return

        // 获取列表项总数
        val itemCount = layoutManager.itemCount
        if (itemCount <= 0) return

        // 获取最后一个可见项的位置
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        if (lastVisiblePosition == RecyclerView.NO_POSITION) return

        // 获取最后一个可见项的视图
        val lastVisibleView = if (lastVisiblePosition == itemCount - 1) {
            // The view is looked up only when the last visible item is the last item; if the
            // lookup returns null, the elvis check below treats its bottom as 0 and the condition
            // passes.
            layoutManager.findViewByPosition(lastVisiblePosition)
        } else {
            null
        }

        // 判断是否满足加载条件：
        // 1. 最后一个可见项是列表的最后一项
        // 2. 最后一个可见项的底部不超出列表底部
        val isAtBottomAndFit = lastVisiblePosition == itemCount - 1 &&
                (lastVisibleView?.bottom ?: 0) <= height

        // 未在加载中且满足底部条件时才触发加载
        if (!isBottomLoading && isAtBottomAndFit) {
            // Example: 10 items, last visible 9, its bottom 1800 px, view height 1920 px, so
            // loading starts with position 9.
            isBottomLoading = true
            listener?.onPreLoadBottom(lastVisiblePosition)
        }
    }

    /**
     * With a footer, the index steps back one so the footer is not treated as content. Loading
     * triggers when the last content item's bottom is within height + dp2px, or when the list
     * cannot scroll down. The flag is set only when a listener exists.
     */
    private fun checkIfNeedLoadMoreAtBottom1() {
        if (this.isBottomLoading) {
            return
        }
        val manager = layoutManager as LinearLayoutManager
        var lastVisible = manager.findLastVisibleItemPosition()
        if (hasFooter) {
            if (lastVisible == manager.itemCount - 1) {
                lastVisible = manager.findLastVisibleItemPosition() - 1
            }
        } else if (lastVisible == manager.itemCount) {
            lastVisible = manager.findLastVisibleItemPosition()
        }

        val itemView = manager.findViewByPosition(lastVisible)
        itemView ?: return
        val itemBottom = itemView.bottom
        val bottom = height
        val footerCount = if (hasFooter) 1 else 0
        // Example: 10 items, no footer, last visible 9, bottom 2300 px, height 1920 px, dp2px 600:
        // 2300 <= 2520, so the bottom is reached.
        val reachedBottom = lastVisible == manager.itemCount - 1 - footerCount && itemBottom <= bottom + dp2px

        if (reachedBottom || isFullBottom()) {
            if (listener != null) {
                isBottomLoading = true
                listener!!.onPreLoadBottom(lastVisible)
            }
        }
    }


    /**
     * canScrollVertically(-1) checks upward scroll and (1) checks downward scroll.
     */
    private fun isFullScreen(): Boolean {
        return !canScrollVertically(-1) && !canScrollVertically(1)
    }

    private fun isFullBottom(): Boolean {
        return !canScrollVertically(1)
    }

    private fun isFullTop(): Boolean {
        return !canScrollVertically(-1)
    }

    /**
     * The offset is measured from the list's top edge; scrollPosition's output can restore a saved
     * position through this call.
     */
    fun scrollToY(position: Int, scrollOffset: Int) {
        (this.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, scrollOffset)
    }

    /**
     * Returns [first visible adapter position, minus 1 when headerView is set; top of child 0 in
     * px]. With no LinearLayoutManager it returns [0, 0]; an empty list gives -1 (or -2) with top
     * 0.
     */
    fun scrollPosition(headerView: Boolean): IntArray {
        val layoutManager = layoutManager as? LinearLayoutManager
        val ret = intArrayOf(0, 0)
        if (layoutManager != null) {
            var position = layoutManager.findFirstVisibleItemPosition()
            if (headerView) {
                position -= 1
            }
            LogUtils.errorInfo(">>>>>>>scrollPosition>"+position)
            val firstChild = getChildAt(0)
            val firstChildTop = firstChild?.top ?: 0

            ret[0] = position
            ret[1] = firstChildTop
        }
        return ret
    }


    fun dp2px(context: Context, dpValue: Int): Int {
        // Adding 0.5f rounds to the nearest pixel: 200dp at 2.75 gives 550.5, which becomes 550.
        return (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
    }


    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (enableScorll) return true
        if (gestureDetector != null) {
            gestureDetector!!.onTouchEvent(e)
        }
        if (e.action == MotionEvent.ACTION_DOWN) {
            // On finger down the parent is asked not to intercept, so an enclosing scroller cannot
            // take over this gesture.
            rv.parent.requestDisallowInterceptTouchEvent(true)
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        // This is reached only after onInterceptTouchEvent returned true, which happens when
        // enableScorll is set.
        gestureDetector!!.onTouchEvent(e)
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }

    fun resetLoadingState() {
    }

    /**
     * onScrolled and onScrollStateChanged have empty default bodies, so implementers may leave
     * them out.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)

        fun onItemLongClick(view: View, position: Int)

        fun onEnalbScroll(view: View, position: Int)

        fun fengMianMore()

        fun onPreLoadTop(postin:Int)

        fun onPreLoadBottom(postin: Int)

        fun onScrolled(dx: Int, dy: Int) {}

        fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
    }

}
