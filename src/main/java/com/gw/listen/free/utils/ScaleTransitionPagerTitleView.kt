/*
 * A pager tab title that keeps the parent's colour fade and scales between minScale and full size
 * as a page scrolls in or out. When a tab settles, it switches text size and weight.
 */
package com.gw.listen.free.utils

import android.content.Context
import android.graphics.Typeface

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class ScaleTransitionPagerTitleView(context: Context) : ColorTransitionPagerTitleView(context) {

    // 当前缩放比率
    /**
     * @return 获取最小的缩放比率
     */
    /**
     * @param minScale 设置最小的缩放比率
     */
    var minScale = 1.0f

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        super.onEnter(index, totalCount, enterPercent, leftToRight) // 实现颜色渐变
        // Grows linearly from minScale at 0 to 1 at full entry; with minScale 0.8 and enterPercent
        // 0.5, the scale is 0.9.
        scaleX = minScale + (1.0f - minScale) * enterPercent
        scaleY = minScale + (1.0f - minScale) * enterPercent
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, leavePercent, leftToRight) // 实现颜色渐变
        // Mirror of onEnter: the scale is 1 at leavePercent 0 and minScale at 1.
        scaleX = (minScale - 1.0f) * leavePercent + 1.0f
        scaleY = (minScale - 1.0f) * leavePercent + 1.0f
    }
    override fun onSelected(index: Int, totalCount: Int) {
        setTextColor(mSelectedColor)
        setTextSize(17f)
        setTypeface(null,Typeface.BOLD)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(mNormalColor)
        setTextSize(16f)
        setTypeface(null,Typeface.NORMAL)
    }
}
