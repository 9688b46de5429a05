/*
 * Lays out a chapter's title and body text into lines with per-character positions, then cuts
 * those lines into pages for the reader. cutPage chooses one of two paginators from the configured
 * page effect. Both first stack every line on one continuous vertical axis through a local
 * buildLine, which advances a shared running y and a chapter-wide character counter. They then
 * walk that list, shifting each line into page coordinates until the next line's bottom would pass
 * the usable height. A cover page comes first for the chapter numbered 1, an ad page is appended
 * when the bean's showAdFeed is set, and the results are written back into the same chapter bean
 * that is returned.
 */
package com.gw.listen.free.ui.read.bean

import android.text.StaticLayout
import android.text.TextPaint

import com.gw.listen.free.beans.BookChapterListBean
import com.gw.listen.free.ui.read.ReaderConfig

//章节排版引擎
object ChapterEngine {


    /**
     * Title lines carry paragraph index -1 and every other line uses the content paint, so the
     * ascent and descent read during paging match the ones buildLine measured with.
     */
    private fun getPaint(line: LineInfo): TextPaint {
        return if (line.paragraphIndex == -1) {
            ReaderConfig.getTitlePaint()
        } else {
            ReaderConfig.getContentPaint()
        }
    }

    // 主函数
    /**
     * 将章节内容按页高切分成多个页面
     * @param chapterBean 当前章节
     * @param pageHeight 每页高度
     * @return 章节（带分页信息）
     */
    fun cutPage(
        chapterBean: BookChapterListBean,
        lineSpacing: Float = 0f,
        paragraphSpacing: Float = 0f,
        pageHeight: Int,
        showAdFeed: Boolean,
        isAdLocking: Boolean
    ): BookChapterListBean {

        // Effect id 0 takes the continuous-scroll paginator with the status bar height already
        // taken off the page height; any other effect gets the full height and reserves the status
        // bar inside paginateHorizontal as a top offset instead.
        return if (ReaderConfig.pageEffect!!.id == 0) {
            paginateChapterWithTitleFinalRecyclerViewScroll(
                chapterBean,
                lineSpacing,
                paragraphSpacing,
                pageHeight - ReaderConfig.getStatusBarHeight
            )
        } else {
            paginateHorizontal(
                chapterBean,
                lineSpacing,
                paragraphSpacing,
                pageHeight
            )
        }
    }

    // 主函数
    fun paginateHorizontal(
        chapterBean: BookChapterListBean,
        lineSpacing: Float = 0f,
        paragraphSpacing: Float = 0f,
        pageHeight: Int
    ): BookChapterListBean {
        val showAdFeed = chapterBean.showAdFeed
        val titlePaint = ReaderConfig.getTitlePaint()
        val contentPaint = ReaderConfig.getContentPaint()

        // The page width, truncated to Int, is the wrap width handed to StaticLayout for the title
        // and for every paragraph.
        val pageWidth = ReaderConfig.pageWidth
        val pageDownWindow = ReaderConfig.getStatusBarHeight
        val pageTopWindow = 0f

        // Lines start below the status bar plus one line gap, so the usable height per page is
        // bottomY - topY; for example pageHeight 500, status bar 50 and lineSpacing 5 leave 445.
        val topY = pageDownWindow + lineSpacing
        val bottomY = pageHeight.toFloat() - pageTopWindow

        // chapter_several is read as a 1-based chapter number; anything below 1 falls back to
        // index 0, so every CharInfo, LineInfo and PageInfo gets a non-negative chapter index.
        val chapterIndex = chapterBean.chapter_several - 1
        val safeIndex = if (chapterIndex < 0) 0 else chapterIndex

        val title = chapterBean.chapter_title
        // Runs of two or more line breaks collapse to one "\n", so blank lines between paragraphs
        // do not become empty paragraphs; after trimming, each remaining "\n" separates two
        // paragraphs.
        val content = chapterBean.chapter_content.replace(Regex("(\\r?\\n|\\r){2,}"), "\n")
        val paragraphs = content.trim().split("\n")

        val allLineInfos = mutableListOf<LineInfo>()
        val paragraphInfos = mutableListOf<ParagraphInfo>()

        // currentY is the running top of the next line on one axis for the whole chapter, and
        // globalCharIndex numbers characters across title and body; buildLine advances both, so
        // lines must be built in reading order.
        var currentY = 0f
        var globalCharIndex = 0L

        // 定义一个行构建工具
        fun buildLine(
            text: String,
            start: Int,
            end: Int,
            paint: TextPaint,
            paraIdx: Int,
            lineIdx: Int
        ): LineInfo {
            val chars = mutableListOf<CharInfo>()
            // Line height is descent minus the negative ascent, and the baseline sits -ascent
            // below the line top; with ascent -30 and descent 10, a line whose top is at 45 gets
            // baseline 75 and height 40.
            val lineHeight = paint.descent() - paint.ascent()
            // The gap goes before every line except the chapter's very first, so with one paint,
            // line k has its top at k*(40+5) in the example and its baseline at 30+45k.
            if (allLineInfos.isNotEmpty()) currentY += lineSpacing
            val baseline = currentY - paint.ascent()

            val startCharIndex = globalCharIndex
            var x = 0f
            // Each character is measured on its own and the widths are summed into x, so each
            // CharInfo's x is the total width of the characters before it on the line.
            for (i in start until end) {
                val ch = text[i]
                val w = paint.measureText(ch.toString())
                chars.add(CharInfo(ch, safeIndex, 0, paraIdx, lineIdx, globalCharIndex++, x, baseline))
                x += w
            }

            // endCharIndex is inclusive, so a line with no characters ends one below its
            // startCharIndex.
            val lineInfo = LineInfo(
                chapterIndex = safeIndex,
                lineIndex = lineIdx,
                paragraphIndex = paraIdx,
                text = text.substring(start, end),
                chars = chars,
                startCharIndex = startCharIndex,
                endCharIndex = globalCharIndex - 1
            )
                .apply {
                    y = baseline
                    height = lineHeight
                }
            currentY += lineHeight
            return lineInfo
        }

        // 标题段落
        val titleLayout = StaticLayout.Builder.obtain(title, 0, title.length, titlePaint, pageWidth.toInt())
            .setIncludePad(false)
            .build()

        // The title is wrapped like any paragraph but stored under paragraph index -1, which
        // getPaint relies on to find the title paint again while paging.
        val titleParagraph = ParagraphInfo(safeIndex, title, mutableListOf(), -1)
        for (i in 0 until titleLayout.lineCount) {
            val lineInfo = buildLine(
                text = title,
                start = titleLayout.getLineStart(i),
                end = titleLayout.getLineEnd(i),
                paint = titlePaint,
                paraIdx = -1,
                lineIdx = i
            )
            titleParagraph.lines.add(lineInfo)
            allLineInfos.add(lineInfo)
        }
        paragraphInfos.add(titleParagraph)

        // 内容段落（都无缩进）
        paragraphs.forEachIndexed { paraIdx, para ->
            if (paraIdx != 0) currentY += paragraphSpacing

            // A paragraphSpacing gap is added above every body paragraph except the first, so only
            // lineSpacing separates the title from the first paragraph.
            val layout = StaticLayout.Builder.obtain(para, 0, para.length, contentPaint, pageWidth.toInt())
                .setIncludePad(false)
                .build()

            val paraInfo = ParagraphInfo(safeIndex, para, mutableListOf(), paraIdx)
            for (i in 0 until layout.lineCount) {
                val lineInfo = buildLine(
                    text = para,
                    start = layout.getLineStart(i),
                    end = layout.getLineEnd(i),
                    paint = contentPaint,
                    paraIdx = paraIdx,
                    lineIdx = i
                )
                paraInfo.lines.add(lineInfo)
                allLineInfos.add(lineInfo)
            }
            paragraphInfos.add(paraInfo)
        }

        // 分页逻辑
        val pages = mutableListOf<PageInfo>()
        var pageIndex = 0
        // Only the chapter numbered 1 gets a cover page of type 1, with no lines and the full page
        // height; it takes page index 0, so its text pages start at 1.
        if (chapterBean.chapter_several == 1) {
            pages.add(
                element = PageInfo(
                    pageType = 1, chapterIndex = safeIndex,
                    chapterId = chapterBean.chapter_id, chapterTitle = "封面",
                    pageIndex = pageIndex++, lines = listOf(), startCharIndex = 0L, endCharIndex = 0L,
                    pageRealHeight = pageHeight.toFloat()
                ),
                index = 0
            )
        }
        var i = 0
        // Each pass of this loop builds one page and consumes at least one line.
        while (i < allLineInfos.size) {
            val pageLines = mutableListOf<LineInfo>()
            val firstLine = allLineInfos[i]
            val paint = getPaint(firstLine)
            // pageTop is where this page starts on the chapter axis: the first line's top
            // (baseline plus the negative ascent), moved up by paragraphSpacing when that line
            // opens a new paragraph, so the paragraph gap stays at the top of the page.
            val pageTop = (if (i == 0) firstLine.y else firstLine.y) + paint.ascent() -
                    (if (i != 0 && allLineInfos[i - 1].paragraphIndex != firstLine.paragraphIndex) paragraphSpacing else 0f)


            while (i < allLineInfos.size) {
                val line = allLineInfos[i]
                val paint = getPaint(line)
                val y = line.y + paint.descent() - pageTop
                if (y > bottomY - topY) break

                // The copies are shifted so pageTop maps to topY, while allLineInfos keeps the
                // chapter-axis values; in the example the first line's baseline moves from 30 to
                // 85.
                val adjustedLine = line.copy(
                    chars = line.chars.map { it.copy(y = it.y - pageTop + topY) },
                    y = line.y - pageTop + topY
                )
                pageLines.add(adjustedLine)
                i++
            }

            // When even the first line cannot fit, because it is taller than the usable height, it
            // is placed alone at topY so that i still advances and the loop ends.
            if (pageLines.isEmpty()) {
                val line = allLineInfos[i]
                val adjustedLine = line.copy(
                    chars = line.chars.map { it.copy(y = topY) },
                    y = topY
                )
                pageLines.add(adjustedLine)
                i++
            }

            // 记录页信息
            val startCharIndex = pageLines.first().chars.firstOrNull()?.charIndex ?: 0L
            // Edge lines without characters fall back to 0 for the start index and to the start
            // index for the end index.
            val endCharIndex = pageLines.last().chars.lastOrNull()?.charIndex ?: startCharIndex
            // In the example the last line's baseline is 85+9*45 = 490, so cutY is 500, which
            // equals pageHeight.
            val cutY = pageLines.last().let { it.y + getPaint(it).descent() } // 页内绘制下坐标



            // pageRealHeight adds one line gap below the last line's descent; pageTopWindow is 0
            // here.
            pages.add(
                PageInfo(
                    pageType = 0,
                    chapterIndex = safeIndex,
                    chapterId = chapterBean.chapter_id,
                    chapterTitle = chapterBean.chapter_title,
                    pageIndex = pageIndex++,
                    lines = pageLines,
                    startCharIndex = startCharIndex,
                    endCharIndex = endCharIndex,
                    pageRealHeight = cutY + lineSpacing + pageTopWindow // 下方偏移
                )
            )
        }
        // The ad page of type 2 goes after every text page, with no lines and the full page
        // height.
        if (showAdFeed) {
            pages.add(
                element = PageInfo(
                    pageType = 2,
                    chapterIndex = safeIndex,
                    chapterId = chapterBean.chapter_id,
                    chapterTitle = chapterBean.chapter_title,
                    pageIndex = pageIndex++,
                    lines = listOf(),
                    startCharIndex = 0L,
                    endCharIndex = 0L,
                    pageRealHeight = pageHeight.toFloat()
                )
            )
        }

        // The passed bean is filled in and returned, so callers holding it see the new paragraphs
        // and pages.
        chapterBean.paragraphInfos = paragraphInfos
        chapterBean.pages = pages
        return chapterBean
    }
    // 主函数
    fun paginateChapterWithTitleFinalRecyclerViewScroll(
        chapterBean: BookChapterListBean,
        lineSpacing: Float = 0f,
        paragraphSpacing: Float = 0f,
        pageHeight: Int
    ): BookChapterListBean {
        val showAdFeed = chapterBean.showAdFeed
        val titlePaint = ReaderConfig.getTitlePaint()
        val contentPaint = ReaderConfig.getContentPaint()

        val pageWidth = ReaderConfig.pageWidth
        // The scroll layout gets a height that cutPage has already reduced by the status bar, and
        // it uses no top offset, so topY is 0 and the whole height is usable.
        val pageDownWindow = 0f
        val pageTopWindow = 0f

        val topY = pageDownWindow
        val bottomY = pageHeight.toFloat() - pageDownWindow - pageTopWindow

        val chapterIndex = chapterBean.chapter_several - 1
        val safeIndex = if (chapterIndex < 0) 0 else chapterIndex

        val title = chapterBean.chapter_title
        val content = chapterBean.chapter_content.replace(Regex("(\\r?\\n|\\r){2,}"), "\n")
        val paragraphs = content.trim().split("\n")

        val allLineInfos = mutableListOf<LineInfo>()
        val paragraphInfos = mutableListOf<ParagraphInfo>()

        var currentY = 0f
        var globalCharIndex = 0L

        // 定义一个行构建工具
        fun buildLine(
            text: String,
            start: Int,
            end: Int,
            paint: TextPaint,
            paraIdx: Int,
            lineIdx: Int
        ): LineInfo {
            val chars = mutableListOf<CharInfo>()
            val lineHeight = paint.descent() - paint.ascent()
            if (allLineInfos.isNotEmpty()) currentY += lineSpacing
            val baseline = currentY - paint.ascent()

            val startCharIndex = globalCharIndex
            var x = 0f
            for (i in start until end) {
                val ch = text[i]
                val w = paint.measureText(ch.toString())
                chars.add(CharInfo(ch, safeIndex, 0, paraIdx, lineIdx, globalCharIndex++, x, baseline))
                x += w
            }

            val lineInfo = LineInfo(
                chapterIndex = safeIndex,
                lineIndex = lineIdx,
                paragraphIndex = paraIdx,
                text = text.substring(start, end),
                chars = chars,
                startCharIndex = startCharIndex,
                endCharIndex = globalCharIndex - 1
            )
                .apply {
                    y = baseline
                    height = lineHeight
                }
            currentY += lineHeight
            return lineInfo
        }

        // 标题段落
        val titleLayout = StaticLayout.Builder.obtain(title, 0, title.length, titlePaint, pageWidth.toInt())
            .setIncludePad(false)
            .build()

        val titleParagraph = ParagraphInfo(safeIndex, title, mutableListOf(), -1)
        for (i in 0 until titleLayout.lineCount) {
            val lineInfo = buildLine(
                text = title,
                start = titleLayout.getLineStart(i),
                end = titleLayout.getLineEnd(i),
                paint = titlePaint,
                paraIdx = -1,
                lineIdx = i
            )
            titleParagraph.lines.add(lineInfo)
            allLineInfos.add(lineInfo)
        }
        paragraphInfos.add(titleParagraph)

        // 内容段落（都无缩进）
        paragraphs.forEachIndexed { paraIdx, para ->
            if (paraIdx != 0) currentY += paragraphSpacing

            val layout = StaticLayout.Builder.obtain(para, 0, para.length, contentPaint, pageWidth.toInt())
                .setIncludePad(false)
                .build()

            val paraInfo = ParagraphInfo(safeIndex, para, mutableListOf(), paraIdx)
            for (i in 0 until layout.lineCount) {
                val lineInfo = buildLine(
                    text = para,
                    start = layout.getLineStart(i),
                    end = layout.getLineEnd(i),
                    paint = contentPaint,
                    paraIdx = paraIdx,
                    lineIdx = i
                )
                paraInfo.lines.add(lineInfo)
                allLineInfos.add(lineInfo)
            }
            paragraphInfos.add(paraInfo)
        }

        // 分页逻辑
        val pages = mutableListOf<PageInfo>()
        var pageIndex = 0
        var i = 0
        if (chapterBean.chapter_several == 1) {
            pages.add(
                element = PageInfo(
                    pageType = 1, chapterIndex = safeIndex,
                    chapterId = chapterBean.chapter_id, chapterTitle = "封面", pageIndex = pageIndex++, lines = listOf(), startCharIndex = 0L, endCharIndex = 0L,
                    pageRealHeight = pageHeight.toFloat()
                ),
                index = 0
            )
        }
        while (i < allLineInfos.size) {
            val pageLines = mutableListOf<LineInfo>()
            val firstLine = allLineInfos[i]
            val paint = getPaint(firstLine)
            // pageTop here also takes in the line gap above the page's first line, so consecutive
            // pages tile the continuous layout: in the example page 1 ends at chapter y 445, and
            // page 2 starts at 480-30-5 = 445.
            val pageTop = (if (i == 0) firstLine.y else firstLine.y) + paint.ascent() -
                    (if (i == 0) 0f else lineSpacing) -
                    (if (i != 0 && allLineInfos[i - 1].paragraphIndex != firstLine.paragraphIndex) paragraphSpacing else 0f)


            while (i < allLineInfos.size) {
                val line = allLineInfos[i]
                val paint = getPaint(line)
                val y = line.y + paint.descent() - pageTop
                if (y > bottomY - topY) break

                val adjustedLine = line.copy(
                    chars = line.chars.map { it.copy(y = it.y - pageTop + topY) },
                    y = line.y - pageTop + topY
                )
                pageLines.add(adjustedLine)
                i++
            }

            if (pageLines.isEmpty()) {
                val line = allLineInfos[i]
                val adjustedLine = line.copy(
                    chars = line.chars.map { it.copy(y = topY) },
                    y = topY
                )
                pageLines.add(adjustedLine)
                i++
            }

            // 记录页信息
            val startCharIndex = pageLines.first().chars.firstOrNull()?.charIndex ?: 0L
            val endCharIndex = pageLines.last().chars.lastOrNull()?.charIndex ?: startCharIndex
            val cutY = pageLines.last().let { it.y + getPaint(it).descent() } // 页内绘制下坐标



            // Text pages get no trailing gap here because the gap below each page is already
            // counted at the top of the next page, so the page heights add up to the height of the
            // continuous layout.
            pages.add(
                PageInfo(
                    pageType = 0,
                    chapterIndex = safeIndex,
                    chapterId = chapterBean.chapter_id,
                    chapterTitle = chapterBean.chapter_title,
                    pageIndex = pageIndex++,
                    lines = pageLines,
                    startCharIndex = startCharIndex,
                    endCharIndex = endCharIndex,
                    pageRealHeight = cutY + pageTopWindow // 下方偏移
                )
            )
        }

        // The page added last so far (the ad page is not yet added) gets one extra lineSpacing at
        // its end, since no following page takes up that gap.
        if (pages.lastOrNull() != null) {
            val pageInfo = pages.last()
            pages[pages.lastIndex].pageRealHeight = pageInfo.pageRealHeight + lineSpacing
        }

        // The ad page follows the last text page with the full height, as in the page-flip layout.
        if (showAdFeed) {
            pages.add(
                element = PageInfo(
                    pageType = 2,
                    chapterIndex = safeIndex,
                    chapterId = chapterBean.chapter_id,
                    chapterTitle = chapterBean.chapter_title,
                    pageIndex = pageIndex++,
                    lines = listOf(),
                    startCharIndex = 0L,
                    endCharIndex = 0L,
                    pageRealHeight = pageHeight.toFloat()
                )
            )
        }

        // As in paginateHorizontal, the results go into the same bean that is returned.
        chapterBean.paragraphInfos = paragraphInfos
        chapterBean.pages = pages
        return chapterBean
    }

}
