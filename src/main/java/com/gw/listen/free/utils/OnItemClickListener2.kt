package com.gw.listen.free.utils

import android.view.View

/**
 * 自定义点击事件
 */
interface OnItemClickListener2 {
    //tvid 标识是哪个tv
    fun onItemClick(view: View?, position: Int, tvid: Int, series: Int)
}
