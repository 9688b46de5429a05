package com.gw.listen.free.utils

import android.view.View

/**
 * 自定义点击事件
 */
interface OnItemClickListener1 {
    //id标识是什么点击事件 zt 0全部 1追更 2完结 zt2 0全部1帕鲁2王子 3乱世王者4极品庶女
    fun onItemClick(view: View?, position: Int, id: Int, zt: Int, zt2: Int)
}
