/*
 * A RecyclerView adapter base that puts an optional header view before a list of items and an
 * optional footer view after it, and leaves item types, holder creation and binding to subclasses.
 * Adapter positions are the list size plus one slot for each view that is set. Every add, update
 * and replace method maps list indexes to those positions before notifying RecyclerView. Header
 * and footer use two reserved type values and a plain holder around the stored view; all other
 * types go to createCustomViewHolder and bindCustomItem with the header offset already taken off.
 */
package com.gw.listen.free.base

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 *新版adapter
 *
 * 封装多类型的adapter
 * 增加单个和全部局部刷新
 * 增加头部和尾部处理
 * 使用泛型，节约adapter的创建，使用方便
 *
 *1.升级版单个和多个增加刷新
 * */
abstract class MultiTypeAdapter<T>(items: List<T> = ArrayList()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Positions shift by one when a header is set, so items[0] sits at adapter position 1; the
     * footer always takes the last position. The list handed in is kept, not copied, so the
     * subclasses' lists are the adapter's.
     */
    @Suppress("UNCHECKED_CAST")
    @get:JvmName("items")
    var items: MutableList<T> = items as MutableList<T>

    /** The Java-style accessor some adapters and screens call. */
    fun getItems(): MutableList<T> = items


    /**
     * Set only by setHeader and cleared by removeHeader; while non-null it takes adapter position
     * 0 and shifts every item down by one.
     */
    private var headerView: View? = null

    private var footerView: View? = null

    // 获取头部视图
    fun getHeaderView(): View? = headerView

    // 获取底部视图
    fun getFooterView(): View? = footerView


    // 设置头部
    fun setHeader(view: View) {
        // An existing header is removed first, with its own removal notice, so the count rises by
        // only one for the insert below.
        if (headerView != null) removeHeader()
        headerView = view
        (view.parent as? ViewGroup)?.removeView(view)
        // The field is set before notifying so itemCount already includes the header when
        // RecyclerView reads it; for example, 3 items become 4 positions with the header at 0.
        notifyItemInserted(0)
    }


    // 设置底部
    fun setFooter(view: View) {
        if (footerView != null) removeFooter()
        footerView = view
        // 安全移除父容器
        (view.parent as? ViewGroup)?.removeView(view)
        // This is read after footerView is set, so itemCount - 1 is the footer's slot: a header
        // plus 3 items gives 5 positions, with the footer at 4.
        notifyItemInserted(itemCount - 1)
    }
    //删去头部
    fun removeHeader() {
        headerView?.let {
            val oldView = headerView
            // The field is cleared before notifying so itemCount already leaves out the header;
            // after that the view is taken off any parent it still has.
            headerView = null
            notifyItemRemoved(0)
            // 安全移除父容器
            (oldView?.parent as? ViewGroup)?.removeView(oldView)
        }
    }
    //删去底部
    fun removeFooter() {
        footerView?.let {
            val oldView = footerView
            footerView = null
            // 底部原位置即移除后的数量
            notifyItemRemoved(itemCount)
            (oldView?.parent as? ViewGroup)?.removeView(oldView)
        }
    }

    // 在adapter中添加新数据
    fun addData(newItems: List<T>) {
        // Captured before addAll, so it is the list index of the first new item. With a header, 3
        // items and 2 new ones, the new items are reported at adapter positions 4 and 5, and a
        // footer stays after them.
        val startPosition = items.size // 新增数据的起始位置
        items.addAll(newItems) // 将新数据添加到原始列表中

        // 计算插入起始位置（考虑头部占位）
        val insertPosition = if (headerView != null) startPosition + 1 else startPosition

        // 使用notifyItemRangeInserted插入项
        notifyItemRangeInserted(insertPosition, newItems.size)
    }

    // 在指定位置添加新数据
    fun addData(newItems: List<T>, index: Int) {
        // 检查位置的有效性
        if (index < 0 || index > items.size) {
            return // 无效的位置，直接返回
        }

        // Indexes 0 through items.size are accepted, and the upper end appends; outside that range
        // the method returns without changing the list or notifying.
        items.addAll(index, newItems) // 在指定位置插入新数据

        // 计算插入起始位置（如果存在 headerView，则需要调整起始位置）
        val insertPosition = if (headerView != null) index + 1 else index

        // 使用 notifyItemRangeInserted 插入项
        notifyItemRangeInserted(insertPosition, newItems.size)
    }



    /**
     * Same steps and notifications as addData; the two-argument form below likewise matches
     * addData with an index.
     */
    fun addData1(newItems: List<T>) {
        val startPosition = items.size // 新增数据的起始位置
        items.addAll(newItems) // 将新数据添加到原始列表中

        // 计算插入起始位置（考虑头部占位）
        val insertPosition = if (headerView != null) startPosition + 1 else startPosition

        // 使用notifyItemRangeInserted插入项
        notifyItemRangeInserted(insertPosition, newItems.size)
    }

    // 在指定位置添加新数据
    fun addData1(newItems: List<T>, index: Int) {
        // 检查位置的有效性
        if (index < 0 || index > items.size) {
            return // 无效的位置，直接返回
        }

        items.addAll(index, newItems) // 在指定位置插入新数据

        // 计算插入起始位置（如果存在 headerView，则需要调整起始位置）
        val insertPosition = if (headerView != null) index + 1 else index

        // 使用 notifyItemRangeInserted 插入项
        notifyItemRangeInserted(insertPosition, newItems.size)
    }


    fun addData2(newItems: List<T>) {
        val startPosition = items.size // 新增数据的起始位置
        items.addAll(newItems) // 将新数据添加到原始列表中
        // Unlike addData, the whole list is reported as changed, so every visible row rebinds and
        // no insert animation runs.
        notifyDataSetChanged()

    }
    // 在指定位置添加新数据
    fun addData2(newItems: List<T>, index: Int) {
        // 检查位置的有效性
        if (index < 0 || index > items.size) {
            return // 无效的位置，直接返回
        }

        items.addAll(index, newItems) // 在指定位置插入新数据

        notifyDataSetChanged()

    }

    /**
     * A null argument returns without changing the list or notifying; otherwise the contents are
     * replaced and everything is redrawn.
     */
    fun clearData(newItems: List<T>?=null) {
        if (newItems != null) {
            // Because items can be the very list the caller handed in, passing items itself clears
            // it before the copy and leaves it empty.
            items.clear()
            // 将新数据添加到原始列表中
            items.addAll(newItems)
            notifyDataSetChanged()

        }
    }

    //局部刷新单个，
    fun updateSingleItem(newItem: T, position: Int){
        // position is a list index, not an adapter position, and out-of-range values are ignored;
        // with a header, list index 2 is reported at adapter position 3.
        if (position >= 0 && position < items.size) { // 检查位置是否在有效范围内
            // 计算刷新的实际位置（如果存在 headerView，则需要调整起始位置）
            val updatePosition = if (headerView != null) position + 1 else position
            // The new item goes along as a payload, but only the two-argument onBindViewHolder is
            // overridden here, so RecyclerView's default still runs a full bindCustomItem.
            items[position] = newItem

            // 使用 notifyItemChanged 更新单个项
            notifyItemChanged(updatePosition, newItem)
        }
    }
    //局部刷新全部，
     fun updateSingleAll(newItems: List<T>) {
         items.clear()
         // 将新数据添加到原始列表中
         items.addAll(newItems)
        notifyDataSetChanged()

    }

    fun updateSingleAll(newItems: T) {
        items.clear()
        // 将新数据添加到原始列表中
        items.add(newItems)
        notifyDataSetChanged()

    }

    //替换单个后刷新全部，
    fun updateSingleAll(newItem: T, position: Int){
        if (position >= 0 && position < items.size) { // 检查位置是否在有效范围内
         items[position] = newItem

            // 使用 notifyDataSetChanged 刷新全部
            notifyDataSetChanged()
        }
    }
    /**
     * HEADER and FOOTER take the Int extremes, so subclass types must avoid those values.
     * PLAY_HISTORY_TYPE_1 has the same value as TYPE_1, so the two cannot be told apart once
     * turned into an Int.
     */
    enum class ViewType(val value: Int) {
        HEADER(Int.MIN_VALUE),
        FOOTER(Int.MAX_VALUE),
        TYPE_0(0),
        TYPE_1(1),
        TYPE_2(2),
        TYPE_3(3),
        TYPE_4(4),
        TYPE_5(5),
        TYPE_6(6),
        TYPE_7(7),
        TYPE_rank(-1),
        PLAY_HISTORY_TYPE_1(1);
    }

    override fun getItemCount(): Int {
        // Items plus one for each of header and footer that is set; a header and a footer with no
        // items give 2.
        var count = items.size
        if (headerView != null) count++
        if (footerView != null) count++
        return count
    }

    // 获取各视图类型
    override fun getItemViewType(position: Int): Int = when {
        // 判断是否需要显示头部（有头部数据 && 当前在0位置）
        position == 0 && headerView != null -> ViewType.HEADER.value
        // 判断是否需要显示底部
        position == itemCount - 1 && footerView != null -> ViewType.FOOTER.value
        // 正常内容
        else ->  getItemType(if (headerView == null) position else position - 1)
    }

    // 抽象方法：由子类返回具体内容类型
    abstract fun getItemType(position: Int): Int


    // 通用 ViewHolder
    class HeaderFooterViewHolder(view: View) : RecyclerView.ViewHolder(view)


    //抽象方法
    abstract fun createCustomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Every header holder wraps the same stored view. The view is detached from any parent
            // first, because a View can have only one parent. A header type arriving while
            // headerView is unset throws.
            ViewType.HEADER.value -> {
                // 防御式获取 headerView
                val view = headerView ?: throw IllegalArgumentException("Header view is null when creating ViewHolder")
                // 确保 headerView 没有父视图
                removeViewIfAttached(view)
                HeaderFooterViewHolder(view)
            }
            ViewType.FOOTER.value -> {
                val view = footerView ?: throw IllegalArgumentException("Footer view is null when creating ViewHolder")
                removeViewIfAttached(view)
                HeaderFooterViewHolder(view)
            }
            else -> createCustomViewHolder(parent, viewType)
        }
    }

    // 确保 View 从父容器中移除
    private fun removeViewIfAttached(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    //抽象方法
    abstract fun bindCustomItem(holder: RecyclerView.ViewHolder, position: Int)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is worked out again from the position: the header wins at 0 and the footer at
        // the last slot. With a footer and no items, the single position 0 is the footer and binds
        // nothing.
        when (getItemViewType(position)) {
            ViewType.HEADER.value, ViewType.FOOTER.value -> {
                // Header 和 Footer 不需要绑定数据
            }
            else -> {
                // 调整position偏移量
                val adjustment = if (headerView == null) 0 else 1
                // Turns the adapter position into a list index: with a header, position 1 binds
                // items[0].
                bindCustomItem(holder, position - adjustment)
            }
        }
    }
    //防止局部更新时闪烁
    fun disableItemAnimator(recyclerView: RecyclerView) {
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }


}
