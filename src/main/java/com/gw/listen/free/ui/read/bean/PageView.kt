/*
 * Draws one page of a book reader and hit-tests taps on it. setPage supplies the PageInfo and its
 * height, which onMeasure reports as the view's height. onDraw paints the ReaderConfig page theme
 * and then picks content by page.pageType: per-character text (0), an off-screen ReadHeadView
 * filled from bookinfo (1), or an inflated ad layout (2). Drawing types 1 and 2 also refills
 * page.adClickAreas with child view bounds. checkFeiMianMoreClick reads those areas later, so tap
 * checks only match after the page has been drawn at least once.
 */
package com.gw.listen.free.ui.read.bean

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gw.listen.free.AppApplication
import com.gw.listen.free.beans.BookInfoBean
import com.gw.listen.free.ui.read.ReaderConfig
import com.gw.listen.free.utils.TTAdManager
import com.gw.listen.free.view.ReadHeadView
import com.lib.common.util.LogUtils
import com.lib.read.R
import kotlin.math.abs

class PageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Pixel height copied from the page in setPage and used as the measured height and the
     * ReadHeadView height; it stays 0 until setPage runs.
     */
    var pageRealHeight: Float = 0f
    private var lines: List<LineInfo> = emptyList()
    private var page: PageInfo? = null

    var bookinfo: BookInfoBean? = null

    fun setNovelInfo(novel_info: BookInfoBean) {
        this.bookinfo = novel_info
    }
    private var paragraphInfos: List<ParagraphInfo> = emptyList()

    /**
     * -1 means no highlight; otherwise it is an index into paragraphInfos, and an out-of-range
     * value is ignored through getOrNull.
     */
    private var selectedParagraphIndex = -1
    private val highlightPaint = Paint().apply {
        // The leading 33 is the alpha byte, so the fill is translucent and the text drawn over it
        // stays readable.
        color = Color.parseColor("#33FFD54F") // 浅黄色
    }

    fun setPage(page: PageInfo, novel_info: BookInfoBean?, sceenheight: Int) {
        this.lines = page.lines
        this.bookinfo = novel_info
        this.page = page
        this.pageRealHeight = page.pageRealHeight

        // The measured height depends on page.pageRealHeight, so a new layout pass is needed as
        // well as a redraw.
        requestLayout()
        invalidate()
    }

    /**
     * heightMeasureSpec is ignored: the height is always pageRealHeight truncated to Int, whatever
     * the parent offers.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(
            width,
            pageRealHeight.toInt()
        )
    }

    /**
     * Gives each line one rectangle, from the first non-blank character's x to the end of the last
     * character, and from baseline plus ascent to baseline plus descent. For example, with y=100,
     * ascent -30 and descent 8, the rectangle spans 70 to 108.
     */
    private fun drawParagraphHighlight(canvas: Canvas) {
        if (selectedParagraphIndex == -1) return
        val paragraph = paragraphInfos.getOrNull(selectedParagraphIndex) ?: return

        val titlePaint = ReaderConfig.getTitlePaint()
        val contentPaint = ReaderConfig.getContentPaint()
        LogUtils.errorInfo(">>>>>>>>>>>>." +contentPaint)
        paragraph.lines.forEach { line ->
            if (line.chars.isEmpty()) return@forEach

            // 根据类型选择正确的 Paint
            val paint = if (line.paragraphIndex == -1) titlePaint else contentPaint

            // 只给真正的内容画背景，跳过空格
            val firstVisibleChar = line.chars.firstOrNull {
                // Skips plain spaces, the full-width ideographic space and tabs; a line made only
                // of these gets no rectangle.
                it.char != ' ' && it.char != '　' && it.char != '\t'
            } ?: return@forEach

            val lastChar = line.chars.last()

            val left = firstVisibleChar.x
            val right = lastChar.x + paint.measureText(lastChar.char.toString())

            canvas.drawRect(
                left,
                line.y + paint.ascent(),
                right,
                line.y + paint.descent(),
                highlightPaint
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // bgImage 0 selects colour mode, where bgColor is a colour resource id and 0 draws
        // nothing; any other bgImage is decoded on every draw and stretched over the view bounds.
        var bg = ReaderConfig.getPageTheme
        if (bg != null && bg.bgImage == 0) {
            if (bg.bgColor != 0) {
                canvas.drawColor(context.resources.getColor(bg.bgColor))
            }
        } else if (bg != null) {
            val bitmap = BitmapFactory.decodeResource(context.resources, bg.bgImage)
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, Rect(0, 0, width, height), null)
            }
        }

        // priority draw
        drawParagraphHighlight(canvas)
        LogUtils.errorInfo(">>>>>>>>>>>>>>>>pageType=" + page?.pageType)

        // A null page or any other pageType leaves only the background.
        when (page?.pageType) {
            0 -> {
                drawChapterText(page,canvas, 0f)
            }
            1 -> {
                drawFengMian(page,canvas)
            }
            2 -> {
                drawAd(page,canvas)
            }
        }


    }

    // 命中测试
    fun findLineByY(y: Float): LineInfo? {
        // Returns the first line whose band from baseline plus ascent to baseline plus descent
        // contains y, measured with the same paint that drew it.
        return lines.firstOrNull { line ->
            val paint = getPaint(line)
            y >= line.y + paint.ascent() &&
                    y <= line.y + paint.descent()
        }
    }


    /**
     * Returns R.id.tv_head_more only when the point falls strictly inside area 1, which
     * drawFengMian fills with tvHeadMore's bounds; otherwise it returns -1.
     */
    fun checkFeiMianMoreClick(downX: Float, downY: Float): Int {
        if (page == null) return -1
        if (page!!.pageType != 1) return -1  // 只在非章节页处理
        if (page!!.adClickAreas.size < 2) return -1
        val adClickArea = page!!.adClickAreas.get(1)
        if (downX > adClickArea.left && downX < adClickArea.right
            && downY > adClickArea.top && downY < adClickArea.bottom
        ) {
            return R.id.tv_head_more
        }
        return -1
    }

    /**
     * Builds a new ReadHeadView on each draw and lays it out exactly at screenWidth by
     * pageRealHeight from 0,0, so child bounds match page coordinates. It then renders the view
     * into a bitmap and copies that bitmap onto the canvas.
     */
    private fun drawFengMian(page: PageInfo?, canvas: Canvas?) {
        if(canvas == null) return
        if(page == null) return
        val headerView = ReadHeadView(context)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            pageRealHeight.toInt()
        )
        headerView.layoutParams = params

        LogUtils.errorInfo(">>>>>>>>>>>>.pageRealHeight" + pageRealHeight)
        // Without bookinfo nothing is drawn, and the click areas from an earlier draw stay in
        // place.
        val novel_info = bookinfo ?: return
        headerView.setData(novel_info,pageRealHeight.toInt())

        val height = pageRealHeight.toInt()
        val fWidth = ReaderConfig.screenWidth

        val widthSpec = MeasureSpec.makeMeasureSpec(fWidth, MeasureSpec.EXACTLY)
        val heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        headerView.measure(widthSpec, heightSpec)
        headerView.layout(0, 0, fWidth, height)

        // Clearing first keeps the order fixed: index 0 is the intro and index 1 is the more
        // button, which checkFeiMianMoreClick depends on.
        page.adClickAreas.clear()
        val fintro = headerView.viewBindings.tvIntro
        val tvMore = headerView.viewBindings.tvHeadMore
        page.adClickAreas.add(ClickArea(fintro.left, fintro.top, fintro.right, fintro.bottom))
        page.adClickAreas.add(ClickArea(tvMore.left, tvMore.top, tvMore.right, tvMore.bottom))

        val bitmap = Bitmap.createBitmap(fWidth, height, Bitmap.Config.ARGB_8888)
        val bitmapCanvas = Canvas(bitmap)
        headerView.draw(bitmapCanvas)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
    }

    private fun drawAd(page: PageInfo?, canvas: Canvas?) {
        if(canvas == null) return
        if(page == null) return
        // The ad page uses the full screen height rather than pageRealHeight.
        val height = ReaderConfig.screenHeight.toInt()
        val fWidth = ReaderConfig.screenWidth

        val adView = LayoutInflater.from(AppApplication.getInstance()).inflate(com.gw.listen.free.R.layout.view_read_ad,null,  false)
        val widthSpec = MeasureSpec.makeMeasureSpec(fWidth, MeasureSpec.EXACTLY)
        val heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        adView.measure(widthSpec, heightSpec)
        adView.layout(0, 0, fWidth, height)

        val adContainer = adView.findViewById<View>(com.gw.listen.free.R.id.read_ad_container)
        val cotentHeight = adContainer.measuredHeight
        //需要居中处理
        val topPadding = (height-cotentHeight)/2

        page.adClickAreas.clear()
        val openvip = adView.findViewById<View>(com.gw.listen.free.R.id.openVip)
        LogUtils.errorInfo(">>>>>>>>>>>>>>>>>>setFeedAd>>加载广告 <<<" +"zuoyou" + " 下标=" + page.chapterTitle +",chapterId="+page.chapterId)
        val adLayout = adView.findViewById<View>(com.gw.listen.free.R.id.adLayout) as ViewGroup

        // The ad goes into adLayout of this off-screen view, keyed by chapterId, with a listener
        // that overrides nothing.
        TTAdManager.showFeedVideoAd(
            object : TTAdManager.PlayerListener {},
            adLayout,
            page.chapterId)


        // Both areas are shifted down by topPadding to match the translated drawing below; index 0
        // is openVip and index 1 is the ad container.
        page.adClickAreas.add(ClickArea(openvip.left, openvip.top+ topPadding, openvip.right, openvip.bottom+ topPadding))
        page.adClickAreas.add(ClickArea(adContainer.left, adContainer.top + topPadding, adContainer.right, adContainer.bottom + topPadding))

        val bitmap = Bitmap.createBitmap(fWidth, height, Bitmap.Config.ARGB_8888)
        val bitmapCanvas = Canvas(bitmap)


        // 先平移 Canvas！让 adView 内容往下偏移 topPadding
        bitmapCanvas.save()
        bitmapCanvas.translate(0f, topPadding.toFloat())
        adView.draw(bitmapCanvas)  // ← 这里画进去，自然有 topPadding
        bitmapCanvas.restore()

        canvas.drawBitmap(bitmap, 0f, 0f, null)
    }

    /**
     * Draws each character on its own at its stored x plus ReaderConfig.leftSpacing plus offsetX,
     * on its stored y; paragraphIndex -1 marks title lines, which use the title paint.
     */
    private fun drawChapterText(page: PageInfo?, canvas: Canvas?, offsetX: Float) {
        val titlePaint = ReaderConfig.getTitlePaint()
        val contentPaint = ReaderConfig.getContentPaint()
        page?.lines?.forEach { line ->
            val paint = if (line.paragraphIndex == -1) {
                titlePaint
            } else {
                contentPaint
            }
            line.chars.forEach { ci ->
                canvas?.drawText(
                    ci.char.toString(),
                    ci.x + ReaderConfig.leftSpacing + offsetX,
                    ci.y,
                    paint
                )
            }

        }
    }


    // 根据坐标找字
    private fun findCharByXY(x: Float, y: Float): CharInfo? {
        val line = findLineByY(y) ?: return null
        // Picks the character nearest in x on the line found by y; it returns null when no line
        // matches or the line has no characters.
        return line.chars.minByOrNull { abs(it.x - x) }
    }

    // 画笔选择
    private fun getPaint(line: LineInfo): TextPaint {
        val titlePaint = ReaderConfig.getTitlePaint()
        val contentPaint = ReaderConfig.getContentPaint()
        // Uses the same title-or-content rule as drawing, so hit bands match the drawn glyphs.
        return if (line.paragraphIndex != -1) contentPaint else titlePaint
    }


}
