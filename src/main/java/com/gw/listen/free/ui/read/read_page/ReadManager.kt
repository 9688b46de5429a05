/*
 * Turns a chapter's pages into bitmaps owned by a ReadView and tracks which page is showing.
 * openBook loads a chapter's pages into pageList and sets currPageIndex. turnNext, turnPre and
 * setCancelTurn move that index and redraw currPageBmp and nextPageBmp. drawPage clears a bitmap,
 * paints the shared pageBG background and then draws one of three page types: text, a cover built
 * from ReadHeadView, or the ad layout taken from readView. updataScreenSize must run before any
 * drawing, because it creates pageBG and drawPage dereferences it with !!.
 */
package com.gw.listen.free.ui.read.read_page

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.text.TextPaint
import android.view.View
import android.view.ViewGroup
import com.gw.listen.free.AppApplication
import com.gw.listen.free.R
import com.gw.listen.free.beans.BookChapterListBean
import com.gw.listen.free.beans.BookInfoBean
import com.gw.listen.free.ui.read.ReaderConfig
import com.gw.listen.free.ui.read.bean.CharInfo
import com.gw.listen.free.ui.read.bean.ClickArea
import com.gw.listen.free.ui.read.bean.LineInfo
import com.gw.listen.free.ui.read.bean.PageInfo
import com.gw.listen.free.utils.app.UIUtils
import com.gw.listen.free.view.ReadHeadView
import com.lib.common.util.LogUtils

class ReadManager(readView: ReadView) {

    /**
     * The page last drawn into currPageBmp by a turn.
     */
    private var currPage: PageInfo? = null
    /**
     * The page most recently drawn into nextPageBmp; turnNext moves it into currPage.
     */
    private var nextPage: PageInfo? = null
    /**
     * Holds the page that was current before the last forward turn.
     */
    private var cancelPage: PageInfo? = null
    /**
     * Background bitmap sized mWidth by mHeight, rebuilt by setReadBg and copied under every page.
     */
    private var pageBG: Bitmap? = null

    private var mHeight = 0
    private var mWidth = 0
    private var marginLeft = 0f
    private var marginRight = 0f
    private var textColor = 0
    private var textPaint: TextPaint? = null
    private var titlePain: Paint? = null
    /**
     * Passed as offsetX whenever a turn redraws the next page bitmap.
     */
    private var pageGap = 0f
    private var startX = 0f
    private var titleSize = 0
    private var contentSize = 0
    private var lineSpace = 0f
    private var statusbarHeight = 0
    /**
     * Can sit outside pageList's range: openBook uses -1 for "before the first page" and
     * pageList.size for "past the last page".
     */
    @JvmField
    var currPageIndex = 0
    private var isNext = false
    var mChapter:BookChapterListBean?= null
    var bookinfo: BookInfoBean? = null
    val pageList: MutableList<PageInfo> = ArrayList()
    var readView: ReadView? = null
    private val mContext: Context
    private var temPageList: MutableList<PageInfo> = mutableListOf()
    private var hasBannerAd = false
    /**
     * Set by openBook when the chapter being replaced ended with an ad page (pageType 2).
     */
    var ischapterPreAdPage = false
    val pageSize: Int
        get() = pageList.size

    fun sethasBannerAd(hasBannerAd: Boolean) {
        this.hasBannerAd = hasBannerAd
    }

    fun gethasBannerAd(): Boolean {
        return hasBannerAd
    }

    /**
     * This must be called before drawPage, because only setReadBg creates pageBG.
     */
    fun updataScreenSize(w: Int, h: Int) {
        mWidth = w
        mHeight = h
        setReadBg()
    }

    /**
     * Copies font sizes, margins, spacing, colour and both paints from ReaderConfig. It assumes
     * the theme and line spacing are non-null.
     */
    private fun init() {
        statusbarHeight = UIUtils.getStatusBarHeight(AppApplication.instance).toInt()
        titleSize = ReaderConfig.titleFontsizedp()
        contentSize = ReaderConfig.contentFontsizedp()
        marginLeft = ReaderConfig.leftSpacing
        marginRight = ReaderConfig.rightSpacing
        lineSpace = ReaderConfig.getLineSpacing()!!
        textColor = mContext.resources.getColor(ReaderConfig.getPageTheme!!.textColor)
        textPaint = ReaderConfig.getContentPaint()
        titlePain = ReaderConfig.getTitlePaint()
        textPaint!!.textAlign = Paint.Align.LEFT
        titlePain!!.textAlign = Paint.Align.LEFT
        textPaint!!.color = textColor
        titlePain!!.color = textColor
        textPaint!!.isSubpixelText = true
        titlePain!!.isSubpixelText = true
    }


    /**
     * Recycles the previous background before allocating a new one. It also re-reads the text
     * colour, so a theme change recolours text too. A non-zero bgImage wins over bgColor; if both
     * are 0, the bitmap stays transparent.
     */
    fun setReadBg() {
        if (pageBG != null) {
            pageBG!!.recycle()
        }
        pageBG = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(pageBG!!)
        val theme = ReaderConfig.getPageTheme!!
        textColor = mContext.resources.getColor(theme.textColor)
        textPaint!!.color = textColor
        titlePain!!.color = textColor
        if (theme.bgImage != 0) {
            canvas.drawBitmap(BitmapFactory.decodeResource(mContext.resources, theme.bgImage), null, Rect(0, 0, mWidth, mHeight), null)
        } else if (theme.bgColor != 0) {
            canvas.drawColor(mContext.resources.getColor(theme.bgColor))
        }
    }

    fun openBook(chapterBean: BookChapterListBean, index: Int) {
         // This check reads the old mChapter, so it has to run before mChapter is replaced below.
         ischapterPreAdPage = if(mChapter!=null) {
            val pages = mChapter!!.pages
            if (pages!=null&&pages.size>0){
                val lastPage = pages[mChapter!!.pages.size-1]
                (lastPage != null&&lastPage.pageType==2)
            }else false
       }else
           false

        mChapter = chapterBean
        temPageList = chapterBean.pages.toMutableList()
        pageList.clear()
        pageList.addAll(temPageList)
        // With 5 pages, index -1 gives currPageIndex -1 and index 7 gives 5, and neither draws
        // anything. Index 2 draws page 2 into nextPageBmp and requests a redraw.
        when {
            index < 0 -> {
                currPageIndex = -1
            }

            index > temPageList.size - 1 -> {
                currPageIndex = temPageList.size
            }

            else -> {
                currPageIndex = index
                nextPage = temPageList[index]

                drawPage(readView!!.nextPageBmp, nextPage)
                readView!!.postInvalidate()
            }
        }
    }

    fun  getchapterPreAdPage():Boolean?{
        LogUtils.errorInfo(">>>>>getchapterPreAdPage=${ischapterPreAdPage}")
        return ischapterPreAdPage

    }
    fun setchapterPreAdPage(b:Boolean){
        this.ischapterPreAdPage = b

    }
    fun getCurrPage(): PageInfo? {
        // Returns null while the index is in either out-of-range state that openBook can set.
        if(currPageIndex < 0 || currPageIndex > pageList.size - 1) return null
        return if (pageList.isNotEmpty()){
            pageList[currPageIndex]
        } else null
    }

    fun getNextPage(): PageInfo? {
        // Returns null on the last page: with 3 pages and index 2, 2 + 1 > 2.
        if(currPageIndex < 0 || currPageIndex + 1 > pageList.size - 1) return null
        return if (pageList.isNotEmpty()){
            pageList[currPageIndex + 1]
        } else null
    }
    fun getPrePage(): PageInfo? {
        LogUtils.errorInfo(">>>>>>>>getPrePage>>currPageIndex=>${currPageIndex},pageList.size=${pageList.size}")
        // Returns null on the first page or before it.
        if (currPageIndex < 0 || currPageIndex - 1 < 0) return null
        return if (pageList.isNotEmpty()) {
            pageList[currPageIndex - 1]
        } else null
    }
    /**
     * Gives the chapter's final page, but only while currPageIndex is a valid index.
     */
    fun getLastPage(): PageInfo? {
        if (currPageIndex < 0 || currPageIndex > pageList.size - 1) return null
        return if (pageList.isNotEmpty()) {
             pageList[pageList.size - 1]
        } else null
    }

    /**
     * The CLEAR pass wipes the bitmap's old content before the background is copied in. A pageType
     * other than 0, 1 or 2 leaves only the background.
     */
    fun drawPage(bitmap: Bitmap?, page: PageInfo?, offsetX: Float = 0f) {
        if (page == null) return
        if (bitmap == null || bitmap.isRecycled) return
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        canvas.drawBitmap(pageBG!!, 0f, 0f, null)
        val pageType = page.pageType
        LogUtils.errorInfo(">>>>>>>>>>>>>>>>pageType=$pageType")
        when (pageType) {
            0     -> drawChapterText(page, canvas, offsetX)
            1     -> drawFengMian(page, canvas)
            2     -> drawAd1(page, canvas)
        }
    }


    /**
     * 绘制封面
     * 背景 + 按钮
     */
    private fun drawFengMian(page: PageInfo?, canvas: Canvas?) {
        // Builds a ReadHeadView off screen and measures and lays it out at exactly the page size,
        // so its children have real bounds. It records their bounds as click areas and then copies
        // the view's drawing onto the canvas. If bookinfo is null, the method returns after
        // setData's argument is evaluated, leaving only the background.
        if (canvas == null || page == null) return

        val head = ReadHeadView(mContext)
        head.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            mHeight
        )
        head.setData(bookinfo?:return, mHeight)
        val widthSpec = View.MeasureSpec.makeMeasureSpec(
            mWidth, View.MeasureSpec.EXACTLY
        )
        val heightSpec = View.MeasureSpec.makeMeasureSpec(
            mHeight, View.MeasureSpec.EXACTLY
        )
        head.measure(widthSpec, heightSpec)
        head.layout(0, 0, mWidth, mHeight)
        // Cleared first so that redrawing the same page does not pile up duplicate areas.
        page.adClickAreas.clear()

        val textView = head.viewBindings.tvIntro
        val btn = head.viewBindings.tvHeadMore

        // The area order is the intro text first and the "more" button second.
        page.adClickAreas.add(ClickArea(
            textView.left, textView.top,
            textView.right, textView.bottom
        ))
        page.adClickAreas.add(ClickArea(
            btn.left, btn.top,
            btn.right, btn.bottom
        ))

        // The view is drawn into a separate full-page bitmap, which is then composited over the
        // background.
        val bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888)
        val bitmapCanvas = Canvas(bitmap)
        head.draw(bitmapCanvas)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
    }

    /**
     * 绘制广告
     * 广告区域
     */
    private fun drawAd2(page: PageInfo?, canvas: Canvas?) {
        // Draws gray placeholder text, 40 px in size, starting 100 px left of the horizontal
        // centre.
        LogUtils.errorInfo(">>>>>>>>>>>>>>>>>>setFeedAd>>加载广告 <<< 下标=" + page?.chapterTitle + ",chapterId=" + page?.chapterId)
        val paint = Paint()
        paint.textSize = 40f
        paint.color = Color.GRAY
        canvas?.drawText("广告加载中...", mWidth / 2f - 100, mHeight / 2f, paint)
    }


    /**
     * 绘制广告
     * 广告区域
     */
    private fun drawAd1(page: PageInfo?, canvas: Canvas?) {
        // Lays out readView's currAdLayout at the full page size. It stores two click areas, in
        // order: the openVip view's bounds, then the adView container's bounds. Each uses that
        // view's own left, top, right and bottom values.
        if (canvas == null || page == null) return
        val currAdLayout = readView?.currAdLayout
        val adContainer = readView?.adView
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            mWidth, View.MeasureSpec.EXACTLY
        )
        val heightSpace = mHeight
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            heightSpace, View.MeasureSpec.EXACTLY
        )
        currAdLayout?.measure(widthMeasureSpec, heightMeasureSpec)
        currAdLayout?.layout(0, 0, mWidth, mHeight)

        page!!.adClickAreas.clear()
        val findViewById = currAdLayout!!.findViewById<View>(R.id.openVip)
        val adRect = ClickArea(
            findViewById.left, findViewById.top,
            findViewById.right, findViewById.bottom
        )
        page!!.adClickAreas.add(adRect)

        page!!.adClickAreas.add(ClickArea(
            adContainer!!.left, adContainer.top,
            adContainer.right, adContainer.bottom
        ))


        // 渲染到 Bitmap
        val readBitmap = Bitmap.createBitmap(mWidth, mHeight,
            Bitmap.Config.ARGB_8888)
        // The ad layout is drawn into its own bitmap and then copied onto the page canvas.
        val c = Canvas(readBitmap)
        c!!.save()
        currAdLayout!!.draw(c!!)
        c!!.restore()
        canvas.drawBitmap(readBitmap, 0f, 0f, null)

    }


    /**
     * 绘制正文
     *
     * @param page   数据源
     * @param canvas 画布
     */
    private fun drawChapterText(page: PageInfo?, canvas: Canvas?, offsetX: Float) {
        // Fetches the paints fresh from ReaderConfig instead of using the fields.
        val titlePain = ReaderConfig.getTitlePaint()
        val textPaint = ReaderConfig.getContentPaint()
        val lines = page?.lines
        if (lines != null) {
            for (line: LineInfo in lines) {
                // Lines with paragraphIndex -1 are drawn with the title paint; all other lines use
                // the content paint.
                val pt = if (line.paragraphIndex == -1) titlePain else textPaint
                // Each character is drawn on its own at its stored x, shifted by the current left
                // spacing plus offsetX, and at its stored y.
                for (charInfo: CharInfo in line.chars) {
                    canvas?.drawText(
                        charInfo.char.toString(),
                        charInfo.x + ReaderConfig.leftSpacing + offsetX, charInfo.y, pt!!
                    )
                }
            }
        }
    }

    fun refreshPageView(chapterId: String) {
        val currPage=getCurrPage()
        if (currPage == null) return
        // Redraws only when the visible page is an ad page belonging to the given chapter.
        if (currPage!!.pageType == 2&&currPage.chapterId==chapterId) {
            updataCurrPage()
        }
    }

    fun dissCurrAd() {
        readView?.dissCurrAd()
    }



    fun refreshAdView(chapterid: String) {
        readView?.showCurrAd(chapterid)
    }


    fun turnFinish() {
    }

    fun turnNext() {
        // The direction is recorded before the bounds check so that setCancelTurn can undo the
        // turn.
        isNext = true
        // Example: with 5 pages and index 2, the old nextPage becomes currPage and index becomes
        // 3. Then pageList[3] is drawn into nextPageBmp with the pageGap offset.
        if (currPageIndex >= pageList.size - 1) return
        cancelPage = currPage
        currPage = nextPage
        drawPage(readView!!.currPageBmp, currPage,0f)
        currPageIndex += 1
        if (pageList.isNotEmpty() && currPageIndex < pageList.size) {
            nextPage = pageList[currPageIndex]
        }
        drawPage(readView!!.nextPageBmp, nextPage,pageGap)
    }

    fun turnPre() {
        // Example: with index 3, index becomes 2 and pageList[2] is drawn into nextPageBmp. At
        // index 0 or below, nothing changes except isNext.
        isNext = false
        if (currPageIndex <= 0) return
        currPage = nextPage
        drawPage(readView!!.currPageBmp, currPage,0f)
        currPageIndex -= 1
        if (pageList.isNotEmpty() && currPageIndex >= 0) {
            nextPage = pageList[currPageIndex]
        }
        drawPage(readView!!.nextPageBmp, nextPage,pageGap)

    }

    /**
     * Steps the index back against the direction of the last turn and resets nextPage to currPage.
     * It does not redraw either bitmap.
     */
    fun setCancelTurn() {
        if (isNext) {
            currPageIndex--
        } else {
            currPageIndex++
        }
        nextPage = currPage
    }

    fun updataCurrPage() {
        // Clamps the index into range before drawing: with 4 pages, an index of 6 becomes 3 and -1
        // becomes 0.
        if (pageList.isNotEmpty()){
            if (currPageIndex < 0) {
                currPageIndex = 0
            }
            if (currPageIndex > pageList.size - 1) {
                currPageIndex = pageList.size - 1
            }
            val page = pageList[currPageIndex] ?: return
            drawPage(readView!!.nextPageBmp, page)
            readView!!.postInvalidate()
        }else{
            LogUtils.errorInfo("pageList is empty, skip draw")
        }
    }

    /**
     * Does a linear search over the chapter's pages, with both start and end inclusive. The first
     * page whose range contains charIndex wins, and the result is null if none does.
     */
    fun findPageByChar(
        chapter: BookChapterListBean,
        charIndex: Long
    ): PageInfo? {
        for (pageNode: PageInfo in chapter.pages) {
            val start =  pageNode.startCharIndex
            val end = pageNode.endCharIndex
            if (charIndex <= end && start <= charIndex) {
                return pageNode
            }
        }
        return null
    }

    /**
     * Clamps the index into range, rebuilds the background and text colour for the current theme,
     * then redraws the current page into nextPageBmp.
     */
    fun changePageTheme() {
        if (pageList.isEmpty()) return
        currPageIndex = currPageIndex.coerceIn(0, pageList.size - 1)
        setReadBg()
        drawPage(readView?.nextPageBmp, pageList[currPageIndex],0f)
        readView?.postInvalidate()
    }

    private fun drawAd(page: PageInfo?, canvas: Canvas?) {
    }

    /**
     * mContext has to be assigned before init(), which reads resources through it.
     */
    init {
        this.readView = readView
        mContext = readView.context
        init()
    }
}
