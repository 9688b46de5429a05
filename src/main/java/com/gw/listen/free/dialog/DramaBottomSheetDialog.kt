/*
 * Shows an episode picker as a bottom sheet fragment. It has a six-column grid of the episodes
 * passed to the constructor, a one-row strip of range labels built from their count, and a header
 * filled from the play info. onViewCreated wires these up in order, and the strip and the grid
 * then steer each other. Tapping a label scrolls the grid to that range's first episode, and when
 * the grid comes to rest, the label whose start..end holds the first visible episode is selected.
 * The sheet's behavior is captured only once the dialog shows, and tapping an episode reports its
 * position to the listener and closes the sheet.
 */
package com.gw.listen.free.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gw.listen.free.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gw.listen.free.adapter.ChapterListVideoAdapter
import com.gw.listen.free.adapter.XuanJiListAdapter1
import com.gw.listen.free.beans.PlayChapterListBean
import com.gw.listen.free.beans.PlayInfoBean
import com.gw.listen.free.databinding.DialogDramaBottomSheetBinding
import com.gw.listen.free.utils.GlideUtil
import com.gw.listen.free.utils.OnItemClickListener
import com.lib.common.util.LogUtils
import unnamed.OnAppClickListener

/**
 * Bottom sheet with two linked lists: a grid of the episodes in items, and a one-row strip of
 * range labels from xuanjiAdapter. selectPos is the grid position marked and scrolled to on open.
 */
class DramaBottomSheetDialog(
    private val items: MutableList<PlayChapterListBean>,
    private val novel_info: PlayInfoBean?,
    private val selectPos: Int,
    private val gridItemListener: OnAppClickListener? = null
) : BottomSheetDialogFragment() {
    /**
     * For the system, which re-creates a sheet left open when the screen is rebuilt; onViewCreated
     * closes that one.
     */
    constructor() : this(mutableListOf(), null, 0)

    /**
     * Number of columns in the episode grid; a 0-based position p sits in row p / 6, so position
     * 13 is in row 2.
     */
    private val SPAN_COUNT = 6

    /**
     * The 1-based episode that updateChapterSelection1 falls back to when the scroll is above the
     * grid, which selects the label holding episode 1.
     */
    private var episodeStart = 1
    private var episodeEnd = 100
    /**
     * The 1-based start episode of the last tapped label; the grid scroll subtracts one from it to
     * get the adapter position.
     */
    private var startchapter = 0

    /**
     * Null until setupEpisodes runs in onViewCreated.
     */
    var gridadapter: ChapterListVideoAdapter? = null

    /**
     * Set in onCreateView; most reads use ?. and do nothing once it is null, but the reads that
     * use !! would throw.
     */
    private var viewBinding: DialogDramaBottomSheetBinding? = null
    private var xuanjiAdapter: XuanJiListAdapter1? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = DialogDramaBottomSheetBinding.inflate(LayoutInflater.from(context))
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet the system re-created has none of the episodes or the listener: it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        // The grid adapter and the strip labels both exist before any scroll event can reach the
        // listener, which reads xuanjiAdapter only when the grid stops.
        setupEpisodes()
        initCatelogDialog()
        setupRecyclerViewScrollListener()
        setNovelInfo()
    }

   fun setupRecyclerViewScrollListener() {
        // The strip is synced only when a scroll ends (state IDLE), not on every scrolled pixel.
        viewBinding?.gridEpisodes?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // 滑动停止后，根据第一个可见项目更新选集标签
                        val layoutManager = viewBinding!!.gridEpisodes.layoutManager
                        val gridLayoutManager = layoutManager as? GridLayoutManager
                            ?: return // 如果不是GridLayoutManager，或者为空，则直接返回

                        // 第一个可见项目的位置加1，即对应的集数
                        val firstVisiblePosition = gridLayoutManager.findFirstVisibleItemPosition() + 1
                        // firstVisiblePosition is 1-based: position 0 gives episode 1 and position
                        // 104 gives 105, while -1 (nothing visible) gives 0.
                        LogUtils.errorInfo(">>>>>>>>>>111>firstVisiblePosition>$firstVisiblePosition")

                        // 获取对应位置的View对象（如果该项目已加载并可见）
                        gridLayoutManager.findViewByPosition(firstVisiblePosition)
                        val list = xuanjiAdapter?.dataList
                        // Walks the labels in order and picks the first one whose inclusive
                        // start..end holds the episode, so 105 lands in a label with start 101 and
                        // end 200; changeState runs only if that label is not already selected.
                        list?.forEachIndexed { index, selectJsBean ->
                            val start = selectJsBean.start
                            val end = selectJsBean.end
                            LogUtils.errorInfo(">>>>>>>>>>>选中>$start" + "," + end)
                            if (firstVisiblePosition >= start && firstVisiblePosition <= end) {
                                if (xuanjiAdapter!!.selectorPosition != index) {
                                    LogUtils.errorInfo(">>>>>>>>>>>选中>$index")
                                    xuanjiAdapter!!.changeState(index)
                                }
                                // forEachIndexed is inline, so this return leaves
                                // onScrollStateChanged itself and stops at the first match.
                                return
                            }
                        }
                    }

                    // Dragging and settling are only logged; the label waits until the grid is
                    // idle.
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        System.out.println("RecyclerView 滑动状态: 拖动中 (DRAGGING)")
                        // 用户手指正在触摸列表并滑动时触发
                    }

                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        System.out.println("RecyclerView 滑动状态: 惯性滑动中 (SETTLING)")
                        // 用户手指抬起后，列表因惯性继续滑动时触发
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dx: 水平滑动距离, dy: 垂直滑动距离
            }
        })
    }

    /**
     * Listens to a NestedScrollView rather than the grid, and passes each changed vertical offset
     * to updateChapterSelection; a null view gets no listener.
     */
    private fun setupScrollListener(scrollView: NestedScrollView?) {
        // 监听 NestedScrollView 滚动
        scrollView?.let {
            it.setOnScrollChangeListener(androidx.core.widget.NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                // 仅当垂直滚动Y坐标发生实际变化时才执行逻辑
                if (scrollY != oldScrollY) {
                    updateChapterSelection(scrollY)
                }
            })
        }
    }

    private fun updateChapterSelection(scrollY: Int) {
        val recyclerView = viewBinding?.gridEpisodes ?: return
        val adapter = xuanjiAdapter ?: return
        var layoutManager =
            recyclerView.layoutManager as? GridLayoutManager ?: return

        val itemTop = recyclerView.top

        // -1 means no item is laid out, so there is nothing to match.
        val firstFullyVisiblePos = layoutManager.findFirstVisibleItemPosition()
        if (firstFullyVisiblePos==-1){
            return
        }
        LogUtils.errorInfo(">>>>>>>>>>>firstVisiblePosition>$firstFullyVisiblePos")

        // 根据可见项的 position 更新选集标签
        adapter.dataList?.forEachIndexed { index, selectJsBean ->
            val start = selectJsBean.start
            val end = selectJsBean.end
            LogUtils.errorInfo(">>>>>>>>>>>选中>$start" + "," + end)
            // Compares the 0-based position directly and matches only a label whose start and end
            // both equal it; the return exits the whole method at the first hit.
            if (firstFullyVisiblePos == start && firstFullyVisiblePos == end) {
                if (adapter.selectorPosition != index) {
                    LogUtils.errorInfo(">>>>>>>>>>>选中>$index")
                    adapter.changeState(index)
                }
                return
            }
        }
    }

    /**
     * Maps a NestedScrollView scrollY to the episode at the top of the visible grid, then selects
     * its label through updateChapterRange.
     */
    private fun updateChapterSelection1(scrollY: Int) {
        val recyclerView = viewBinding?.gridEpisodes ?: return
        if (xuanjiAdapter == null) {
            return
        }
        var layoutManager =
            recyclerView.layoutManager as? GridLayoutManager ?: return

        val itemTop = recyclerView.top
        // recyclerView.getTop() 是其在父容器中的起始垂直位置
        // itemTopInContentCoords 是RecyclerView顶部边缘在 bottomSheetLayout 内容中的位置
        var itemTopInContentCoords = itemTop
        // Adds each ancestor's top to the grid's own top until bottomSheetLayout is reached, which
        // gives the grid's top in that layout's coordinates; the grid must sit inside
        // bottomSheetLayout, or the walk reaches a null parent.
        var currentParent = recyclerView.parent
        val bottomSheetLayout = viewBinding?.bottomSheetLayout ?: return
        // 向上遍历父视图，累加顶部偏移，直到 bottomSheetLayout
        while (currentParent != bottomSheetLayout) {
            if (currentParent is View) {
                itemTopInContentCoords += (currentParent as View).top
            }
            currentParent = currentParent.parent
        }
        // Measures the scroll from the grid's top: scrollY 500 with the grid at 200 gives 300, and
        // a negative value means the grid has not reached the top yet.
        val recyclerViewScrollY = scrollY - itemTopInContentCoords

        if (recyclerViewScrollY < 0) {
            // NestedScrollView滚动到RecyclerView之上，显示第一个分组的项目
            updateChapterRange(episodeStart)
            return
        }

        // The loop stops at the first laid-out child whose bottom is at or below that scroll; with
        // 300, a child at position 12 whose bottom is 340 ends it.
        var firstPartiallyVisibleItemPosition = -1
        // 遍历RecyclerView中所有已布局的子View
        for (i in 0 until layoutManager.getChildCount()) {
            val child = layoutManager.getChildAt(i) ?: continue
            // 这个子View在整个数据集中的真实位置索引
            firstPartiallyVisibleItemPosition = layoutManager.getPosition(child)

            // 子View的底部不小于滚动量时，说明这是第一个（部分）可见的项目
            if (child.bottom >= recyclerViewScrollY) {
                break
            }
            // The next child overwrites this; only when no child qualifies does the value stay one
            // past the last child's position.
            firstPartiallyVisibleItemPosition++
        }

        // -1 remains only when no child is laid out, in which case the last item's position is
        // used, or -1 again if the list is empty.
        if (firstPartiallyVisibleItemPosition == -1) {
            // RecyclerView没有子View时，使用最后一个项目
            firstPartiallyVisibleItemPosition = layoutManager.getItemCount() - 1
        }

        // 项目的位置 (base 0) 映射到集数 (base 1)
        val currentEpisodeNumber = firstPartiallyVisibleItemPosition + 1

        // Converts to a 1-based episode, so position 12 becomes episode 13.
        updateChapterRange(currentEpisodeNumber)
    }

    /**
     * Like the scroll listener, it selects the first label whose inclusive range holds the
     * episode, and it also scrolls the strip so the new label comes into view; the return ends the
     * method at the first match.
     */
    private fun updateChapterRange(currentEpisode: Int) {
        // 找到 currentEpisode 属于哪个范围，并切换选集标签
        val adapter = xuanjiAdapter ?: return
        adapter.dataList?.forEachIndexed { index, selectJsBean ->
            val start = selectJsBean.start
            val end = selectJsBean.end
            if (currentEpisode >= start && currentEpisode <= end) {
                if (adapter.selectorPosition != index) {
                    adapter.changeState(index)
                    viewBinding?.chapterRvCount?.smoothScrollToPosition(index)
                }
                return
            }
        }
    }

    /**
     * true expands the sheet; false collapses it only if it is expanded and leaves every other
     * state as it is. behavior is null until the dialog has shown, and until then this does
     * nothing.
     */
    private fun controlBottomSheetState(isZanKai:Boolean) {
        val localBehavior = behavior ?: return

        if (isZanKai) {
            if (localBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                localBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        } else {
            if (localBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                localBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }

        }
    }

    private fun setupEpisodes() {
        // The grid adapter gets the same list the constructor received and marks selectPos.
        gridadapter = ChapterListVideoAdapter(requireContext(), items)
        gridadapter!!.setSelectPos(selectPos)
        viewBinding?.gridEpisodes?.layoutManager = GridLayoutManager(this.context, SPAN_COUNT)
        viewBinding?.gridEpisodes?.adapter = gridadapter

        // The listener is wrapped only when one was passed; the no-argument constructor passes
        // none.
        if (gridItemListener!=null){
            setOnGridItemListener(gridItemListener)
        }
        // Scrolls toward the marked episode; selectPos is a grid position, so 0 is the first
        // episode.
        viewBinding?.gridEpisodes?.smoothScrollToPosition(selectPos)

    }


    /**
     * Set by the show listener in onCreateDialog and read by controlBottomSheetState.
     */
    private var behavior: BottomSheetBehavior<*>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog is BottomSheetDialog) {
            // The sheet container is looked up only once the dialog shows, and that is where the
            // behavior is taken.
            dialog.setOnShowListener {
                val bottomSheetDialog = it as BottomSheetDialog
                val bottomSheet = bottomSheetDialog.findViewById<View>(
                    com.google.android.material.R.id.design_bottom_sheet
                )
                // The container draws no color, so only the inflated layout's own background
                // shows.
                bottomSheet?.setBackgroundColor(Color.TRANSPARENT)

                bottomSheet?.let { sheet ->
                    behavior = BottomSheetBehavior.from(sheet)
                    behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    // The peek height is 446 dp converted to pixels; the sheet opens expanded, and
                    // a collapse by controlBottomSheetState drops it to this height.
                    behavior?.setPeekHeight(GlideUtil.UIUtils.dp2px(requireContext(), 446f))
                }
            }
        }
        return dialog
    }

    fun initCatelogDialog() {

        // One span with horizontal orientation lays the labels out in a single row.
        val gridLayoutManager = GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false)

        viewBinding?.chapterRvCount?.layoutManager = gridLayoutManager
        xuanjiAdapter = XuanJiListAdapter1(context)

        // A tap selects the label, expands the sheet, and puts the label's first episode at the
        // top of the grid: start 101 becomes position 100 with zero offset.
        xuanjiAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                xuanjiAdapter?.changeState(position)
                // The !! throws if the adapter, its list or the label at this position is missing.
                startchapter = xuanjiAdapter?.getDataList()?.get(position)?.start!!

                controlBottomSheetState(true)
                LogUtils.errorInfo(">>>>>>>>>>定位$startchapter")
                val layoutManager = viewBinding?.gridEpisodes?.layoutManager
                layoutManager as GridLayoutManager
                layoutManager!!.scrollToPositionWithOffset(startchapter - 1, 0)

            }
        })

        viewBinding?.chapterRvCount?.adapter = xuanjiAdapter

        // 添加选集标签
        val size =items.size
        // The labels are built from the episode count only, not from the episodes themselves.
        xuanjiAdapter?.setData(size)
    }


   /**
    * This does nothing until setupEpisodes has made gridadapter. On a tap it runs the default
    * handler, passes the position to the caller's listener, and then closes the sheet.
    */
   fun setOnGridItemListener(listener: OnAppClickListener) {
        gridadapter?.setOnItemListener(object : OnAppClickListener {
            override fun OnAppClickListener(pos: Int) {
                super.OnAppClickListener(pos)
                listener.OnAppClickListener(pos)
                dismiss()
            }
        })
    }

    fun setNovelInfo() {
        // With no context, the format string itself becomes the text null; with no novel_info, the
        // count argument does, because toString on a null value returns that word.
        val episodesFormat = context?.getString(R.string.episodes).toString()
        val episodesText = String.format(episodesFormat, novel_info?.all_series.toString())
        viewBinding?.bookName?.text=novel_info?.tv_name
        viewBinding?.chapters?.text = episodesText
        // Any value other than 1, null included, shows the second icon.
        if (novel_info?.isusercollect==1){
            viewBinding?.level?.setImageResource(R.drawable.ic_play_shoucang2)
        }else{
            viewBinding?.level?.setImageResource(R.drawable.ic_play_shoucang)
        }
        // The !! throws once the view has been destroyed.
        GlideUtil.setImageMedium(viewBinding!!.bookCover,novel_info?.tv_image)
    }


    /**
     * 将 GridRecyclerView 中的指定项目滚动到 NestedScrollView 的可视顶部。
     * 这个方法处理了异步布局的延迟问题。
     *
     * @param nestedScrollView 包含 RecyclerView 的 NestedScrollView。
     * @param gridRecyclerView NestedScrollView 中的 GridRecyclerView 实例。
     * @param targetItemPosition 想要滚动到的项目的集数（从1开始）。
     * @param offsetPx 可选参数：在计算的偏移量基础上再加上的额外像素值。
     */
    fun scrollToItemInGrid1(
        nestedScrollView: NestedScrollView,
        gridRecyclerView: RecyclerView,
        targetItemPosition: Int,
        offsetPx: Int = 0 // 额外偏移，默认为0
    ) {
        // 实际位置索引 = 传入的position - 1
        val actualItemPosition = targetItemPosition - 1
        // The first post lets any pending layout finish before the grid scrolls to the 0-based
        // position.
        gridRecyclerView.post {

            val gridLayoutManager = gridRecyclerView.layoutManager
            // The inner post waits for the layout this scroll triggers, so that findViewByPosition
            // can return the item's view.
            gridLayoutManager?.scrollToPosition(actualItemPosition)
            // 这会强制 GridLayoutManager 进行布局计算和项目滚动。
            gridRecyclerView.post {
                val targetItemView: View?

                // 获取目标项目的 View
                // 此时如果项目在可视范围内，findViewByPosition 应该能获取到 View 实例。
                targetItemView = gridLayoutManager?.findViewByPosition(actualItemPosition)

                // 检查 targetItemView 是否获取成功
                if (targetItemView == null) {
                    // Without a view the scroll is dropped, and nothing retries it.
                    println("Error: Target item at position $targetItemPosition not found or not attached.")
                    return@post
                }

                // 计算目标项目顶部相对于 NestedScrollView *内容顶部* 的偏移量。
                val scrollContentView: View = nestedScrollView.getChildAt(0) // NestedScrollView的直接子视图
                var totalOffsetRelativeToScrollContent: Int =
                    targetItemView.getTop() // 项目View相对于其直接父视图的顶部

                var currentView: View = targetItemView
                // Sums the tops from the item up to the NestedScrollView's first child, which
                // gives the item's top in scroll-content coordinates; the target then adds
                // offsetPx and one more pixel.
                while (currentView != scrollContentView && currentView.getParent() is View) {
                    val parentView: View = currentView.getParent() as View
                    totalOffsetRelativeToScrollContent += parentView.getTop() // 累加所有祖先视图的Top偏移
                    currentView = parentView
                }

                // 将项目顶部滚动到 NestedScrollView 顶部所需的 ScrollY 值
                val finalTargetScrollY =
                    totalOffsetRelativeToScrollContent + offsetPx + 1

                // finalTargetScrollY 不能大于最大允许滚动位置 (NestedScrollView的总内容高度 - 可视高度)
                val contentHeight: Int =
                    scrollContentView.getHeight() // NestedScrollView的直接子视图的总高度
                val scrollViewHeight: Int = nestedScrollView.height // NestedScrollView的可视高度
                // For example, 2000 px of content in an 800 px view allows at most 1200, so a
                // target of 1500 is clamped to 1200; the later maxOf keeps a negative offsetPx
                // from scrolling above the content.
                val maxPossibleScrollY: Int = maxOf(0, contentHeight - scrollViewHeight)
                val finalScrollY: Int = minOf(finalTargetScrollY, maxPossibleScrollY)

                LogUtils.errorInfo(">>>>contentHeight>$contentHeight")
                LogUtils.errorInfo(">>>>scrollViewHeight>$scrollViewHeight")
                // 内容不足以滚动到目标位置时，展开 BottomSheet
                if (finalTargetScrollY > maxPossibleScrollY) {

                    // The item cannot reach the top by scrolling alone, so the sheet is expanded
                    // as well.
                    controlBottomSheetState(true)

                }

                // finalScrollY 不能小于 0 (即不能滚得比内容顶部更高)
                nestedScrollView.smoothScrollTo(0, maxOf(0, finalScrollY))
            }
        }

    }



}
