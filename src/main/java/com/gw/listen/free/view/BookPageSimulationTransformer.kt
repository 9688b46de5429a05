/*
 * Gives ViewPager2 pages a page-turn look. Pages more than one width away are hidden. The page
 * leaving to the left turns about its right edge, and the page coming from the right turns about
 * its left edge, both shrinking toward 92% scale.
 */
package com.gw.listen.free.view

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.abs

class BookPageSimulationTransformer : ViewPager2.PageTransformer {
    private val MAX_ROTATE = 30f
    private val MIN_SCALE = 0.92f

    override fun transformPage(page: View, position: Float) {

        val width = page.width.toFloat()

        // ① 完全在左侧（隐藏页）
        if (position < -1) {
            page.alpha = 0f

            // ② 正在翻入左侧（向左翻页）
        } else if (position <= 0) {
            page.alpha = 1f
            page.pivotX = width
            page.pivotY = page.height / 2f
            page.rotationY = MAX_ROTATE * position // 向左翻

            val scaleFactor =
                MIN_SCALE + (1 - MIN_SCALE) * (1 - abs(position))
            page.scaleX = scaleFactor
            page.scaleY = scaleFactor

            page.translationX = -position * width * 0.5f

            // ③ 正在从右边翻出（向右翻页）
        } else if (position <= 1) {
            page.alpha = 1f
            page.pivotX = 0f
            page.pivotY = page.height / 2f
            page.rotationY = MAX_ROTATE * -position

            val scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - abs(position))
            page.scaleX = scaleFactor
            page.scaleY = scaleFactor

            // Cancels the pager's own offset of position times width, so the incoming page holds
            // still while it turns.
            page.translationX = width * -position
        } else {
            page.alpha = 0f
        }

    }
}
