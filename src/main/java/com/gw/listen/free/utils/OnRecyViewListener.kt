package com.gw.listen.free.utils

/**
 * 滑动监听
 */
interface OnRecyViewListener {
    //初始化完成
    fun onInitComplete()

    //当前页面被释放
    fun onPageRelease(isNext: Boolean, position: Int)

    //选中页面
    fun onPageSelected(position: Int, isBottom: Boolean)
}
