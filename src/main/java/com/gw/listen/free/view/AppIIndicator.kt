package com.gw.listen.free.view

import android.content.Context
import android.graphics.Canvas
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * The tab line indicator with an optional round marker above the middle of the line; the tab bars
 * switch the marker off with setBitmapVisibilty(false).
 */
class AppIIndicator(context: Context) : LinePagerIndicator(context) {
    private var markerVisible = true

    fun setBitmapVisibilty(visible: Boolean) {
        markerVisible = visible
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val line = lineRect
        if (!markerVisible || line.width() <= 0f) return
        val radius = lineHeight
        canvas.drawCircle(line.centerX(), line.top - radius * 2, radius, paint)
    }
}
