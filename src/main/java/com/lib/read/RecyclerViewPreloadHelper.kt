/*
 * Watches a RecyclerView's vertical scrolling and asks its adapter, when it implements
 * OnPreloadListener, to load more data as the list nears its bottom or top. attach runs the config
 * block on a fresh Config, and constructing the helper registers it as a scroll listener. Checks
 * run when scrolling settles to idle, on every scroll event if checkOnScrolling is set, and once
 * after notifyContentChanged. A direction fires only when its loading flag is clear and
 * throttleTime has passed since the last trigger in either direction. The caller must call
 * notifyLoadComplete for that direction, or it never fires again.
 */
package com.lib.read

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import kotlin.math.sign

/**
 * RecyclerView 双向预加载工具类
 *
 * 功能：
 * 1. 支持上滑加载更多（检测滚动到底部）
 * 2. 支持下滑加载更多（检测滚动到顶部）
 * 3. 支持位置和像素两种触发条件组合
 * 4. 通过 Adapter 实现的 OnPreloadListener 接口回调
 * 5. 自动管理加载状态，避免重复触发
 * 6. 使用配置代码块设置参数
 *
 * 使用示例：
 * ```kotlin
 * // 简单用法（Adapter 需实现 OnPreloadListener）
 * val helper = RecyclerViewPreloadHelper.attach(recyclerView)
 *
 * // 完整配置
 * RecyclerViewPreloadHelper.attach(recyclerView) {
 *     positionThreshold = 5
 *     pixelThreshold = 200.dpToPx()
 *     enableTopPreload = true
 *     enableBottomPreload = true
 *     checkOnScrolling = false
 * }
 *
 * // 加载完成后重置状态
 * helper.notifyLoadComplete(RecyclerViewPreloadHelper.DIRECTION_BOTTOM)
 * ```
 */
class RecyclerViewPreloadHelper private constructor(
    private val recyclerView: RecyclerView,
    private val config: Config
) : RecyclerView.OnScrollListener() {

    companion object {

        /**
         * Direction codes shared by canTrigger, triggerPreload and notifyLoadComplete;
         * notifyLoadComplete and triggerPreload ignore any other value.
         */
        const val DIRECTION_TOP = 1
        const val DIRECTION_BOTTOM = 2

        /**
         * 附加预加载功能到 RecyclerView
         *
         * @param recyclerView 目标 RecyclerView
         * @param block 配置代码块
         * @return RecyclerViewPreloadHelper 实例
         */
        fun attach(
            recyclerView: RecyclerView,
            block: Config.() -> Unit = {}
        ): RecyclerViewPreloadHelper {
            val config = Config()
            // The block mutates the Config before the helper exists, so defaults survive only for
            // fields the block leaves alone.
            config.block()
            return RecyclerViewPreloadHelper(recyclerView, config)
        }
    }

    // 加载状态标识
    private var isLoadingBottom = false
    /**
     * Set by triggerPreload and cleared only by notifyLoadComplete, so each direction has at most
     * one outstanding load.
     */
    private var isLoadingTop = false

    // 防抖相关
    private var lastPreloadTime = 0L

    // 最后一次滑动时的滚动方向
    private var lastScrollDirection = 0

    init {
        // Registering here means the helper listens as soon as attach returns; release is the only
        // way to stop it.
        recyclerView.addOnScrollListener(this)
    }

    /**
     * 移除监听器
     */
    fun release() {
        recyclerView.removeOnScrollListener(this)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // In the default mode this gives one check per drag or fling, taken after movement stops.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            checkPreloadBothDirections()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // 记录滚动方向
        lastScrollDirection = dy.sign

        if (config.checkOnScrolling) {
            checkPreloadBothDirections()
        }
    }

    /**
     * 检测顶部和底部的预加载
     */
    private fun checkPreloadBothDirections() {
        // 检测底部预加载
        if (config.enableBottomPreload && shouldPreloadBottom()) {
            // Bottom is checked first; a bottom trigger stamps lastPreloadTime, so with a positive
            // throttleTime the top check in the same pass fails canTrigger.
            if (canTrigger(DIRECTION_BOTTOM)) {
                triggerPreload(DIRECTION_BOTTOM)
            }
        }

        // 检测顶部预加载
        if (config.enableTopPreload && shouldPreloadTop()) {
            if (canTrigger(DIRECTION_TOP)) {
                triggerPreload(DIRECTION_TOP)
            }
        }
    }

    /**
     * 检测是否应该触发底部预加载
     */
    private fun shouldPreloadBottom(): Boolean {
        // 方式1：无法再往下滚动（手动到底）
        if (!recyclerView.canScrollVertically(1)) {
            // False also when the content is shorter than the view, so a short list fires here
            // regardless of either threshold.
            return true
        }

        // 方式2：位置阈值检测
        val layoutManager = recyclerView.layoutManager ?: return false
        val lastVisibleItemPosition = getLastVisiblePosition(layoutManager)
        // With 50 items and positionThreshold 5, the check at the end fires once the last visible
        // position is 45 or more.
        val totalItemCount = layoutManager.itemCount

        if (totalItemCount == 0) return false

        // 处理单条数据的特殊情况
        if (totalItemCount == 1) {
            // With one item the position test would nearly always pass, since 0 >= 1 - 5, so the
            // pixel distance decides instead.
            val bottomView = recyclerView.getChildAt(0)
            if (bottomView != null) {
                val bottomReal = bottomView.bottom
                val visibleBottom = recyclerView.height - recyclerView.paddingBottom
                // Distance the item extends past the padded bottom edge; e.g. bottom 1800, height
                // 1600, paddingBottom 0 gives 200, which fires when pixelThreshold is 200 or more.
                val delta = bottomReal - visibleBottom
                return delta <= config.pixelThreshold
            }
            return false
        }

        // 判断是否接近底部
        return lastVisibleItemPosition >= totalItemCount - config.positionThreshold
    }

    /**
     * 检测是否应该触发顶部预加载
     */
    private fun shouldPreloadTop(): Boolean {
        // 方式1：无法再往上滚动（手动到顶）
        if (!recyclerView.canScrollVertically(-1)) {
            return true
        }

        // 方式2：位置阈值检测
        val layoutManager = recyclerView.layoutManager ?: return false
        val firstVisibleItemPosition = getFirstVisiblePosition(layoutManager)
        // With positionThreshold 5 this fires while any of positions 0 to 5 is the first visible
        // one.
        val totalItemCount = layoutManager.itemCount

        if (totalItemCount == 0) return false

        // 处理单条数据的特殊情况
        if (totalItemCount == 1) {
            val topView = recyclerView.getChildAt(0)
            if (topView != null) {
                val topReal = topView.top
                // How far the item's top sits above the padded top edge; e.g. paddingTop 0 and top
                // -150 give 150.
                val delta = recyclerView.paddingTop - topReal
                return delta <= config.pixelThreshold
            }
            return false
        }

        // 判断是否接近顶部
        return firstVisibleItemPosition <= config.positionThreshold
    }

    /**
     * 获取第一个可见 item 的位置
     */
    private fun getFirstVisiblePosition(layoutManager: RecyclerView.LayoutManager): Int {
        return when (layoutManager) {
            is StaggeredGridLayoutManager -> {
                val positions = IntArray(layoutManager.spanCount)
                layoutManager.findFirstVisibleItemPositions(positions)
                // The smallest position across spans is the earliest visible item; the fallback
                // applies only when spanCount is zero.
                positions.minOrNull() ?: 0
            }
            is LinearLayoutManager -> {
                // Also covers GridLayoutManager, which extends LinearLayoutManager.
                layoutManager.findFirstVisibleItemPosition()
            }
            else -> 0
        }
    }

    /**
     * 获取最后一个可见 item 的位置
     */
    private fun getLastVisiblePosition(layoutManager: RecyclerView.LayoutManager): Int {
        return when (layoutManager) {
            is StaggeredGridLayoutManager -> {
                val positions = IntArray(layoutManager.spanCount)
                layoutManager.findLastVisibleItemPositions(positions)
                // The largest position across spans is the furthest visible item.
                positions.maxOrNull() ?: 0
            }
            is LinearLayoutManager -> {
                layoutManager.findLastVisibleItemPosition()
            }
            else -> 0
        }
    }

    /**
     * 检查是否可以触发预加载
     */
    private fun canTrigger(direction: Int): Boolean {
        // 防抖：避免短时间内重复触发
        if (System.currentTimeMillis() - lastPreloadTime < config.throttleTime) {
            // One timestamp serves both directions, so a top load also delays a bottom load and
            // vice versa.
            return false
        }

        // 检查对应方向是否已经在加载中
        return when (direction) {
            DIRECTION_BOTTOM -> !isLoadingBottom
            DIRECTION_TOP -> !isLoadingTop
            else -> true
        }
    }

    /**
     * 触发预加载
     */
    private fun triggerPreload(direction: Int) {
        // Stamped and flagged even when the adapter is not an OnPreloadListener, so such a
        // direction stays blocked until notifyLoadComplete.
        lastPreloadTime = System.currentTimeMillis()

        when (direction) {
            DIRECTION_BOTTOM -> {
                // The flag is set before the callback, so a notifyLoadComplete called
                // synchronously inside onPreloadBottom still clears it.
                isLoadingBottom = true
                (recyclerView.adapter as? OnPreloadListener)?.onPreloadBottom()
            }
            DIRECTION_TOP -> {
                isLoadingTop = true
                (recyclerView.adapter as? OnPreloadListener)?.onPreloadTop()
            }
        }
    }

    /**
     * 加载完成，重置加载状态
     *
     * @param direction 加载方向，使用 DIRECTION_TOP 或 DIRECTION_BOTTOM
     */
    fun notifyLoadComplete(direction: Int) {
        when (direction) {
            // Clearing the flag does not re-run a check; a new check comes from the next idle
            // state, scroll or notifyContentChanged.
            DIRECTION_BOTTOM -> isLoadingBottom = false
            DIRECTION_TOP -> isLoadingTop = false
        }
    }

    /**
     * Adapter 数据变化时调用
     * 例如插入、删除数据后，重新检查是否需要预加载
     */
    fun notifyContentChanged() {
        // 延迟一下再检查，等待RecyclerView布局完成
        recyclerView.post {
            // Posting defers the check until after pending layout has run, so item positions and
            // canScrollVertically reflect the changed data.
            checkPreloadBothDirections()
        }
    }

    /**
     * 配置类
     */
    data class Config(
        /**
         * 是否启用顶部预加载（下滑加载），默认 true
         */
        var enableTopPreload: Boolean = true,

        /**
         * 是否启用底部预加载（上滑加载），默认 true
         */
        var enableBottomPreload: Boolean = true,

        /**
         * 位置阈值，默认5 表示距离底部/顶部不超过5个item时触发
         */
        var positionThreshold: Int = 5,

        /**
         * 像素阈值，默认 200dp 表示距离底部/顶部不超过200dp时触发
         */
        var pixelThreshold: Int = 200.dpToPx(),

        /**
         * 是否在滚动过程中检测，默认false 默认仅在滚动停止时检测
         */
        var checkOnScrolling: Boolean = false,

        /**
         * 防抖时间，默认1000ms 两次预加载之间的最小间隔
         */
        var throttleTime: Long = 1000,
    )

    /**
     * 预加载监听接口
     */
    interface OnPreloadListener {
        /**
         * 预加载底部数据回调（上滑加载）
         */
        fun onPreloadBottom()

        /**
         * 预加载顶部数据回调（下滑加载）
         */
        fun onPreloadTop()
    }
}
