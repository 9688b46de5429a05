package com.gw.listen.free.utils

/**
 * 选择回调接口
 *
 */
interface LoopListener {
    /**
     * 回调返回内容
     *
     * @param item 返回的选择内容
     */
    fun onItemSelect(item: Int)

}
