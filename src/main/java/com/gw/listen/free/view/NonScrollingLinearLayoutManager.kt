package com.gw.listen.free.view

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 禁止RecyclerView垂直滑动的LinearLayoutManager
 */
class NonScrollingLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    // 返回false让RecyclerView不能垂直滑动
    override fun canScrollVertically(): Boolean { return false }
}
