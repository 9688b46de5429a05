/*
 * A grid layout manager whose RecyclerView never scrolls vertically. It offers a code constructor
 * that takes a span count and a constructor for XML attributes.
 */
package com.gw.listen.free.view

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.GridLayoutManager

/**
 * 禁止RecyclerView垂直滑动的GridLayoutManager
 */
class NonScrollingGridLayoutManager : GridLayoutManager {
    // 返回false让RecyclerView不能垂直滑动
    override fun canScrollVertically(): Boolean { return false }

    constructor(context: Context, spanCount: Int) : super(context, spanCount)
    /**
     * Called when the manager is declared through RecyclerView's layout XML attribute.
     */
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)
}
