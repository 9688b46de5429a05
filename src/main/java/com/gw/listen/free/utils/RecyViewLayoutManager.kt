/*
 * Turns a LinearLayoutManager into a one-item-per-page pager with a PagerSnapHelper and reports
 * paging to an OnRecyViewListener. The scroll overrides record the latest scroll delta in mDrift,
 * and that value is read when a child detaches to tell the listener which way the page left.
 * Scroll-state changes report the snapped page, and child attaches report initial layout. The
 * listener is optional, and every callback checks it for null.
 */
package com.gw.listen.free.utils

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * 短剧推荐  类
 */
class RecyViewLayoutManager : LinearLayoutManager {
    private var mRecyclerView: RecyclerView? = null
    /**
     * Both constructors create this through init, so the !! uses below rely on every constructor
     * calling init.
     */
    private var mPagerSnapHelper: PagerSnapHelper? = null
    private var mOnRecycleViewListener: OnRecyViewListener? = null
    // 最近一次滚动的位移，用于判断释放方向
    private var mDrift = 0

    constructor(context: Context?, orientation: Int) : super(context, orientation, false) {
        init()
    }

    constructor(
        context: Context?,
        orientation: Int,
        reverseLayout: Boolean
    ) : super(context, orientation, reverseLayout) {
        init()
    }

    private fun init() {
        mPagerSnapHelper = PagerSnapHelper()
    }

    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        if (mPagerSnapHelper != null) {
            mPagerSnapHelper!!.attachToRecyclerView(view)
        }
        mRecyclerView = view
        if (mRecyclerView != null) {
            // Removing before adding keeps a single registration if the manager is attached more
            // than once.
            mRecyclerView!!.removeOnChildAttachStateChangeListener(mChildAttachStateChangeListener)
            mRecyclerView!!.addOnChildAttachStateChangeListener(mChildAttachStateChangeListener)
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
    }

    override fun onScrollStateChanged(state: Int) {
        when (state) {
            RecyclerView.SCROLL_STATE_DRAGGING //=1 手指与屏幕接触滑动，用户持续触摸（如手指未抬起）
                -> {
                // If there is no snapped view, for example when there are no children, handling
                // ends without a callback.
                val snapView = mPagerSnapHelper!!.findSnapView(this) ?: return
                val position = getPosition(snapView)
                // A page is reported only while exactly one child is laid out; isBottom is true
                // for the last item, so position 9 of 10 items gives true.
                if (mOnRecycleViewListener != null && childCount == 1) {
                    mOnRecycleViewListener!!.onPageSelected(
                        position,
                        position == itemCount - 1
                    )
                }
            }

            // These are the same steps as for dragging, so one swipe can report the same page
            // several times.
            RecyclerView.SCROLL_STATE_SETTLING //=2 手指抬起但滚动未结束，滚动结束前的自动调整阶段。（例如惯性滑动，自动对齐，PagerSnapHelper 正在调整项位置）
                -> {
                val snapView1 = mPagerSnapHelper!!.findSnapView(this) ?: return
                val position1 = getPosition(snapView1)
                if (mOnRecycleViewListener != null && childCount == 1) {
                    mOnRecycleViewListener!!.onPageSelected(
                        position1,
                        position1 == itemCount - 1
                    )
                }
            }

            RecyclerView.SCROLL_STATE_IDLE //=0 滚动完全停止
                -> {
                val snapView2 = mPagerSnapHelper!!.findSnapView(this) ?: return
                val position2 = getPosition(snapView2)
                if (mOnRecycleViewListener != null && childCount == 1) {
                    mOnRecycleViewListener!!.onPageSelected(
                        position2,
                        position2 == itemCount - 1
                    )
                }
            }
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        // The value is positive when scrolling toward later items and negative toward earlier
        // ones, and it keeps its value after scrolling ends.
        mDrift = dy
        return super.scrollVerticallyBy(dy, recycler, state)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        mDrift = dx
        return super.scrollHorizontallyBy(dx, recycler, state)
    }

    /**
     * Passing null stops all callbacks.
     */
    fun setOnViewPagerListener(listener: OnRecyViewListener?) {
        mOnRecycleViewListener = listener
    }

    private val mChildAttachStateChangeListener: RecyclerView.OnChildAttachStateChangeListener =
        object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewDetachedFromWindow(view: View) {
                // An mDrift of zero counts as forward, so a detach with no prior scroll reports
                // isNext as true.
                if (mDrift >= 0) {
                    if (mOnRecycleViewListener != null) {
                        mOnRecycleViewListener!!.onPageRelease(true, getPosition(view))
                    }
                } else {
                    if (mOnRecycleViewListener != null) {
                        mOnRecycleViewListener!!.onPageRelease(false, getPosition(view))
                    }
                }
            }

            override fun onChildViewAttachedToWindow(view: View) {
                // This fires on each attach that leaves exactly one child, which includes the
                // first page on initial layout.
                if (mOnRecycleViewListener != null && childCount == 1) {
                    mOnRecycleViewListener!!.onInitComplete()
                }
            }
        }

    companion object {
        private const val TAG = "ViewPagerLayoutManager"
    }
}
