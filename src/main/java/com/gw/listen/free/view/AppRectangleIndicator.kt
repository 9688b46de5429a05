package com.gw.listen.free.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import com.youth.banner.indicator.BaseIndicator

/**
 * Banner indicator: one rounded rectangle per page in the normal colour, and a selected
 * rectangle that slides to the next page while the banner scrolls. Its leading edge follows
 * startInterpolator and its trailing edge endInterpolator (left and right edge while moving
 * right), so it stretches on the way.
 */
class AppRectangleIndicator(context: Context) : BaseIndicator(context) {
    var startInterpolator: Interpolator = LinearInterpolator()
    var endInterpolator: Interpolator = LinearInterpolator()

    private var scrollPosition = 0
    private val rect = RectF()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val count = config.indicatorSize
        if (count <= 1) {
            setMeasuredDimension(0, 0)
            return
        }
        val width = count * config.normalWidth + (count - 1) * config.indicatorSpace
        setMeasuredDimension(width, config.height)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        scrollPosition = position
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        scrollPosition = position
        super.onPageSelected(position)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = config.indicatorSize
        if (count <= 1) return
        val step = (config.normalWidth + config.indicatorSpace).toFloat()
        val width = config.normalWidth.toFloat()
        val radius = config.radius.toFloat()
        mPaint.color = config.normalColor
        for (i in 0 until count) {
            rect.set(i * step, 0f, i * step + width, height.toFloat())
            canvas.drawRoundRect(rect, radius, radius, mPaint)
        }
        val current = Math.floorMod(scrollPosition, count)
        // From the last page the banner wraps to the first; the rectangle then jumps instead of
        // sliding back across the row.
        val fraction = if (current == count - 1) 0f else offset
        val left = current * step + step * startInterpolator.getInterpolation(fraction)
        val right = current * step + width + step * endInterpolator.getInterpolation(fraction)
        mPaint.color = config.selectedColor
        rect.set(left, 0f, right, height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, mPaint)
    }
}
