/*
 * Item click callback; only the two-argument form must be implemented.
 */
package com.gw.listen.free.utils

import android.view.View

/**
 * 自定义点击事件
 */
interface OnItemClickListener {
    fun onItemClick(view: View?, position: Int, data: Any?) {}

    fun onItemClick(view: View?, position: Int)
}
