@file:JvmName("RecyclerViewPreloadHelperKt")

package com.lib.read

import android.content.res.Resources
import androidx.recyclerview.widget.RecyclerView

/**
 * Dp 转 Px 扩展函数
 */
fun Int.dpToPx(): Int {
    // Uses system display metrics and truncates, e.g. 200 dp at density 2.625 gives 525 px.
    return (this * Resources.getSystem().displayMetrics.density).toInt()
}

/**
 * RecyclerView 扩展函数，快速启用预加载
 *
 * @param block 配置代码块
 * @return RecyclerViewPreloadHelper 实例
 */
fun RecyclerView.setupPreload(
    block: RecyclerViewPreloadHelper.Config.() -> Unit
): RecyclerViewPreloadHelper {
    // Same as attach.
    return RecyclerViewPreloadHelper.attach(this, block)
}
