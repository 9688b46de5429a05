package com.gw.listen.free.utils

import android.view.View

/**
 * 自定义点击事件
 */
interface OnItemClickListener3 {
    //tvid 标识是哪个tv launch_type1 或 2 || series剧id || ad_onemore章节id
    fun onItemClick(view: View?, position: Int, tvid: Int, series: Int, ad_onemore: Int)
}
