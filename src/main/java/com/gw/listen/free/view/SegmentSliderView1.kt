/*
 * Renders a four-label segmented control, 40dp high, with a shadowed highlight that moves to the
 * picked segment. Segment width is derived in onDraw from the current width, and every highlight
 * position is index times that width. On the first sized pass the starting index comes from the id
 * of ReaderConfig.pageEffect, clamped to the labels. The listener hears each selection, including
 * that startup one. Replacing the labels through setItems resets state and reruns the size pass
 * after layout, while the color setters update the paints or fields and redraw.
 */
package com.gw.listen.free.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.gw.listen.free.ui.read.ReaderConfig

class SegmentSliderView1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /* ---------------- 数据 ---------------- */

    private var items: List<String> = listOf("上下","仿真","覆盖","平移")
    /**
     * Segment width in pixels, 0 until onDraw first runs. setSelectedIndex defers itself while it
     * is still 0.
     */
    private var itemWidth = 0f
    private var selectedIndex = 0
    /**
     * Flips to true on the first positive width; later size changes only move the highlight back
     * onto its segment.
     */
    private var isInit = false
    private var bgColor = Color.parseColor("#17888888")
    private var sliderColor = Color.WHITE
    private var textSelectedColor = Color.BLACK
    private var textNormalColor = Color.parseColor("#666666")

    fun setItems(list: List<String>) {
        if (list.isEmpty()) return
        items = list
        selectedIndex = 0
        sliderLeft = 0f
        itemWidth = 0f
        isInit = false
        // Posted so it runs after layout. onSizeChanged is invoked directly with isInit false to
        // redo the startup selection for the new labels.
        post {
            requestLayout()
            invalidate()
            onSizeChanged(width, height, width, height)
        }
    }


    /* ---------------- Paint ---------------- */

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = bgColor
    }

    private val sliderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = sliderColor
        setShadowLayer(dp(4f), 0f, 2f, Color.parseColor("#22000000"))
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = dp(14f)
        textAlign = Paint.Align.CENTER
    }

    private val radius = dp(20f)
    private val sliderMargin = dp(1f)
    private var sliderLeft = 0f

    init {
        // The highlight's shadow layer needs a software layer, since hardware drawing on older
        // Android versions skips shadow layers on shapes.
        setLayerType(LAYER_TYPE_SOFTWARE, sliderPaint)
    }
    /* ---------------- 外部监听 ---------------- */

    private var listener: ((Int) -> Unit)? = null

    fun setOnItemSelectedListener(l: (Int) -> Unit) {
        listener = l
    }

    /* ---------------- 尺寸 ---------------- */

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val h = dp(40f).toInt()
        // Fixed 40dp height regardless of the height spec; the width spec's size is used
        // unchanged.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), h)
    }
    /* ---------------- 初始化 ---------------- */

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        if (isInit) {                   // ✅ 只初始化一次
            // Realigns after a resize, e.g. width 602px, a 1px margin, 4 items and index 1 give 1
            // * 600 / 4 = 150.
            if (w > 0) sliderLeft = selectedIndex * (w - 2 * sliderMargin) / items.size
            return
        }
        if (w <= 0) return              // 尺寸未准备好
        if (items.isEmpty()) return     // 数据未准备好

        isInit = true
        //找各自下标
        selectedIndex=ReaderConfig.pageEffect!!.id.coerceIn(items.indices)
        // Before the first draw itemWidth is 0, so this reposts until onDraw has computed it.
        setSelectedIndex(selectedIndex, false)
    }
    /* ---------------- 绘制 ---------------- */

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val w = width.toFloat()
        val h = height.toFloat()

        if (items.isEmpty()) return

        // Width 402px, a 1px margin and 4 items give (402 - 2) / 4 = 100px per segment.
        itemWidth = if (items.isEmpty()) 0f else (w - 2 * sliderMargin) / items.size

        /* 背景 */
        canvas.drawRoundRect(0f, 0f, w, h, radius, radius, bgPaint)

        /* 滑块 */
        canvas.drawRoundRect(
            sliderMargin + sliderLeft,
            sliderMargin,
            sliderMargin + sliderLeft + itemWidth,
            h - sliderMargin,
            radius,
            radius,
            sliderPaint
        )

        /* 文本 */
        val metrics = textPaint.fontMetrics
        // Because ascent is negative, subtracting half of ascent plus descent drops the baseline
        // so the glyphs sit centered, e.g. 20 - (-10) / 2 = 25.
        val baseline = h / 2 - (metrics.ascent + metrics.descent) / 2

        items.forEachIndexed { i, text ->
            textPaint.color =
                if (i == selectedIndex) textSelectedColor else textNormalColor

            canvas.drawText(
                text,
                sliderMargin + i * itemWidth + itemWidth / 2,
                baseline,
                textPaint
            )
        }
    }

    /* ---------------- 触摸 ---------------- */

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only the lift picks a segment. The unconditional true return keeps the gesture, so the
        // ACTION_UP is delivered.
        if (event.action == MotionEvent.ACTION_UP) {
            if (itemWidth <= 0f) return true

            val x = (event.x - sliderMargin)
                .coerceIn(0f, width - 2 * sliderMargin)

            // With 100px segments, x 251 becomes 250 / 100 = 2. A touch at the right edge yields
            // items.size and is clamped to 3.
            val index = (x / itemWidth).toInt()
                .coerceIn(0, items.size - 1)

            setSelectedIndex(index, true)
        }
        return true
    }


    /* ---------------- 对外方法 ---------------- */

    fun setSelectedIndex(index: Int, animate: Boolean = true) {
        if (items.isEmpty()) return
        if (index < 0 || index >= items.size) return
        if (itemWidth == 0f) {
            post { setSelectedIndex(index, animate) }
            return
        }

        val target = index * itemWidth
        selectedIndex = index

        if (animate) {
            // Animates from the current left edge over 200ms, so a new tap mid-move starts from
            // where the highlight is.
            val animator = ValueAnimator.ofFloat(sliderLeft, target)
            animator.duration = 200
            animator.addUpdateListener {
                sliderLeft = it.animatedValue as Float
                invalidate()
            }
            animator.start()
        } else {
            sliderLeft = target
            invalidate()
        }
        // Reported immediately, not after the animation, whether the call came from a tap or from
        // code.
        listener?.invoke(index)
    }

    /* ---------------- 主题接口 ---------------- */


    fun setBgColor(color: Int) {
        bgColor = color
        bgPaint.color = color
        invalidate()
    }

    fun setSliderColor(color: Int) {
        sliderColor = color
        sliderPaint.color = color
        invalidate()
    }

    fun setTextColor(normal: Int, selected: Int) {
        textNormalColor = normal
        // onDraw picks these fields per label, so only a redraw is needed.
        textSelectedColor = selected
        invalidate()
    }

    fun setTheme(
        bgColor: Int,
        sliderColor: Int,
        textNormalColor: Int,
        textSelectedColor: Int
    ) {
        this.bgColor = bgColor
        this.sliderColor = sliderColor
        this.textNormalColor = textNormalColor
        this.textSelectedColor = textSelectedColor

        bgPaint.color = bgColor
        sliderPaint.color = sliderColor

        invalidate()
    }

    fun applyNightMode(isNight: Boolean) {
        if (isNight) {
            setTheme(
                bgColor = Color.parseColor("#2B2B2B"),
                sliderColor = Color.parseColor("#3A3A3A"),
                textNormalColor = Color.parseColor("#AAAAAA"),
                textSelectedColor = Color.WHITE
            )
        } else {
            setTheme(
                bgColor = Color.parseColor("#E6E1D3"),
                sliderColor = Color.WHITE,
                textNormalColor = Color.parseColor("#666666"),
                textSelectedColor = Color.BLACK
            )
        }
    }

    /* ---------------- Utils ---------------- */

    private fun dp(value: Float): Float {
        // Scales dp by screen density, e.g. 14dp at density 2 is 28px.
        return value * resources.displayMetrics.density
    }
}
