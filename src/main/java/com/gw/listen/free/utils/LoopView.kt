/*
 * totalScrollY is the one scroll state: drags change it in onTouchEvent, onDraw turns it into rows
 * plus an offset, and getSelectItem rounds it to an index, always counted from positon. Row height
 * comes from the text measured in onMeasure, so before the first measure itemHeight is 0: drawing
 * and settling do nothing, getSelectItem returns 0, and clampScroll pins a non-looping wheel to 0.
 * fling and settle each cancel the timer in mTimer before starting theirs, so the two never leave
 * two of their timers running.
 */
package com.gw.listen.free.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Handler
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import java.util.Timer
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A wheel picker: the items of arrayList stacked vertically, the selected one in the middle row
 * between two lines. Dragging scrolls the wheel, a fling keeps it turning (LoopTimerTask) and
 * when it stops it eases onto the nearest item (MTimer); the settled item goes to loopListener.
 * With isLoop the list wraps around; otherwise it stops at both ends.
 */
class LoopView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /**
     * Assigning a new list redraws at once; positon and totalScrollY are left as they are.
     */
    var arrayList: List<String>? = null
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }
    var loopListener: LoopListener? = null

    /** Index of the item shown in the middle when totalScrollY is 0. */
    var positon = 0
    var isLoop = true
    /**
     * Pixels the wheel has turned away from positon; positive values bring later items to the
     * middle, and dragging the finger down lowers it.
     */
    var totalScrollY = 0
    /**
     * Timer of the running fling or settle, cancelled and replaced by the next one.
     */
    var mTimer: Timer? = null
    /**
     * Row height as a multiple of the text height: 40 px text gives 80 px rows and, with seven
     * rows, a 560 px tall view.
     */
    var lineSpacingMultiplier = 2.0f
    /**
     * Glyph height from the last onMeasure; 0 until then.
     */
    var maxTextHeight = 0

    private val visibleCount = 7
    private val messageHandler = MessageHandler(this)
    private val gestureDetector = GestureDetector(context, LoopViewGestureListener(this))
    private var velocityTracker: VelocityTracker? = null
    private var lastY = 0f

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textAlign = Paint.Align.CENTER
        textSize = 16 * context.resources.displayMetrics.scaledDensity
    }
    private val selectedPaint = Paint(textPaint).apply { color = Color.BLACK }
    private val linePaint = Paint().apply { color = Color.LTGRAY }

    /**
     * Returns the view's own MessageHandler instead of the window's, so callers of getHandler post
     * to it even while the view is detached.
     */
    override fun getHandler(): Handler = messageHandler

    private val itemHeight: Float
        get() = maxTextHeight * lineSpacingMultiplier

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val bounds = Rect()
        // The height of this one glyph is taken as the text height of every item.
        textPaint.getTextBounds("星", 0, 1, bounds)
        maxTextHeight = bounds.height()
        // resolveSize keeps this height unless the parent's spec limits or fixes it.
        val height = (itemHeight * visibleCount).roundToInt()
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val items = arrayList
        if (items.isNullOrEmpty() || itemHeight <= 0f) return
        val centerY = height / 2f
        // floorDiv rounds down for negative scroll too: with 80 px rows, 170 gives 2 items and
        // offset 10, -30 gives -1 and offset 50, so the offset stays within 0..79.
        val scrolledItems = Math.floorDiv(totalScrollY, itemHeight.toInt().coerceAtLeast(1))
        val offset = totalScrollY - scrolledItems * itemHeight.toInt().coerceAtLeast(1)
        // Rows -4..4, one more than the three on each side of the middle, so rows sliding in at
        // the edges are drawn during a scroll.
        val half = visibleCount / 2 + 1
        for (row in -half..half) {
            val index = positon + scrolledItems + row
            // Rows past either end of a non-looping list are left blank.
            val text = itemAt(items, index) ?: continue
            val y = centerY + row * itemHeight - offset
            // Only the row within half a row of the centre line is drawn black.
            val paint = if (abs(y - centerY) < itemHeight / 2) selectedPaint else textPaint
            // The baseline is moved down half the text height so the glyphs sit centred on y.
            canvas.drawText(text, width / 2f, y + maxTextHeight / 2f, paint)
        }
        canvas.drawLine(0f, centerY - itemHeight / 2, width.toFloat(), centerY - itemHeight / 2, linePaint)
        canvas.drawLine(0f, centerY + itemHeight / 2, width.toFloat(), centerY + itemHeight / 2, linePaint)
    }

    private fun itemAt(items: List<String>, index: Int): String? {
        // floorMod wraps both ways: with 5 items, -1 is item 4 and 7 is item 2.
        return if (isLoop) items[Math.floorMod(index, items.size)] else items.getOrNull(index)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        // Obtained on the first event of a gesture and recycled at its end, so each gesture
        // measures its own velocity.
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> lastY = event.y
            MotionEvent.ACTION_MOVE -> {
                totalScrollY -= (event.y - lastY).toInt()
                lastY = event.y
                clampScroll()
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Units of 1000 give pixels per second; the velocity is read before recycle, after
                // which the tracker must not be used.
                tracker.computeCurrentVelocity(1000)
                val velocity = tracker.yVelocity
                tracker.recycle()
                velocityTracker = null
                // Slower than 100 px/s counts as a release in place and goes straight to settling.
                if (abs(velocity) > 100f) {
                    fling(velocity)
                } else {
                    settle()
                }
            }
        }
        // Claiming every event keeps the rest of the gesture coming to this view.
        return true
    }

    private fun clampScroll() {
        val items = arrayList ?: return
        if (isLoop || items.isEmpty()) return
        // The bounds put the first item (min) or the last (max) in the middle: positon 2, 5 items
        // and 80 px rows give -160..160.
        val min = (-positon * itemHeight).toInt()
        val max = ((items.size - 1 - positon) * itemHeight).toInt()
        totalScrollY = totalScrollY.coerceIn(min, max)
    }

    private fun fling(velocity: Float) {
        mTimer?.cancel()
        val timer = Timer()
        mTimer = timer
        // First run at once, then every 10 ms; the task is given its own timer.
        timer.schedule(LoopTimerTask(this, velocity, timer), 0, 10)
    }

    /** Eases onto the nearest item. */
    private fun settle() {
        mTimer?.cancel()
        val step = itemHeight.toInt()
        // Before the first measure there is no row to settle onto; any running timer is already
        // cancelled.
        if (step <= 0) return
        // Distance past the last row boundary, always 0..step-1: step 80 and scroll -30 give 50.
        val offset = Math.floorMod(totalScrollY, step)
        val timer = Timer()
        mTimer = timer
        timer.schedule(MTimer(this, offset, timer), 0, 10)
    }

    /** The wheel has come to rest on an item. */
    fun onOffsetSettled() {
        // Nothing is reported without a listener.
        loopListener?.onItemSelect(getSelectItem(this))
    }

    companion object {
        /** The index in arrayList of the item in the middle row. */
        @JvmStatic
        fun getSelectItem(loopView: LoopView): Int {
            val size = loopView.arrayList?.size ?: return 0
            if (size == 0 || loopView.itemHeight <= 0f) return 0
            // Rounds to the nearest row: positon 1, scroll 170 and 80 px rows give 1 +
            // round(2.125) = 3.
            val index = loopView.positon + (loopView.totalScrollY / loopView.itemHeight).roundToInt()
            // A looping wheel wraps the index into the list; a non-looping one pins it to the
            // first or last item.
            return if (loopView.isLoop) Math.floorMod(index, size) else index.coerceIn(0, size - 1)
        }

        /** A fling has ended: ease onto the nearest item. */
        @JvmStatic
        fun onScrollStopped(loopView: LoopView) {
            // Gives code outside the class a way to reach the private settle.
            loopView.settle()
        }
    }
}
