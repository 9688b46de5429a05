/*
 * Wraps a chapter's title and body text into measured rows, then groups those rows into pages that
 * fit a given height. cutPage drives the flow: it clears the static lineList and pageList, appends
 * title rows from cutChineseTitleLine, adds one empty spacer row, appends each paragraph's rows
 * from cutLineChinese, and then hands everything to breakPage1. Every method reads or appends to
 * these two static lists, so calls must not interleave. The list cutPage returns is the same
 * object that the next call clears and refills.
 */
package com.gw.listen.free.ui.read.read_page;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;

import com.gw.listen.free.beans.BookChapterListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:页面工厂类
 */
public class PageFactory {

    /**
     * cutPage, breakPage and breakPage1 return this list itself, so callers hold the shared list
     * rather than a snapshot.
     */
    private static List<Page> pageList = new ArrayList<Page>();     //页面列表
    /**
     * Row buffer that the cut methods append to; each cutPage call empties it before refilling it.
     */
    private static List<Line> lineList = new ArrayList<Line>();
    /**
     * One-character array reused by every width loop when calling getTextWidths.
     */
    static char[] cWord = new char[1];        //测量单个字符用

    //英文分行时从可用高度中额外扣除的高度
    private static int readRechargeHeight = 0;

    /**
     * Hands out the live static list, so its contents change with every later cut call.
     */
    public static List<Line> getLineList() {
        return lineList;
    }

    /**
     * A null title is skipped by cutChineseTitleLine, but a null chapter content throws
     * NullPointerException at the split. viewHeight becomes the page limit in breakPage1.
     */
    public static List<Page> cutPage(Context ctx, BookChapterListBean chapterBody, float viewWidth,
                                     float viewHeight, float lineSpace, Paint textPaint, Paint chapterNamePaint) {
        pageList.clear();
        lineList.clear();
        //1,绘制 标题多行
        PageFactory.cutChineseTitleLine(chapterBody.getChapter_title(), viewWidth, lineSpace, chapterNamePaint);
        // Spacer row between title and body: empty content, and a height of the text size with no
        // lineSpace, e.g. 48 for a 48 px paint.
        Line line1 = new Line();
        line1.lineType = Line.TEXT;
        line1.lineHeight = textPaint.getTextSize();
        lineList.add(line1);
        //2,绘制 每一行
        float lineH = 0;
        // Each newline-delimited piece is one paragraph; String.split drops trailing empty pieces,
        // but inner empty pieces stay and produce no rows.
        String[] ss = chapterBody.getChapter_content().split("\n");
        for (int i = 0; i < ss.length; i++) {
            // lineH carries the running y from one paragraph into the next; because
            // needSaveErrorBtns is false here, it is only accumulated and never compared against
            // viewHeight.
            lineH = PageFactory.cutLineChinese(ss[i], viewWidth, lineSpace, textPaint, lineH, viewHeight, false);
            // Marks the paragraph's final row and adds lineSpace to its height as paragraph
            // spacing; an empty paragraph adds no row, so these two statements act on the previous
            // last row (possibly the spacer) and add another lineSpace to it.
            lineList.get(lineList.size() - 1).end = true;
            lineList.get(lineList.size() - 1).lineHeight += lineSpace;
        }
        //3,分页
        return breakPage1(viewHeight, false, dip2px(ctx, lineSpace));
    }

    /**
     * Rounds to the nearest pixel for positive input: 10 dp at density 2.75 gives 27.5 + 0.5 =
     * 28.0, which is cast to 28.
     */
    public static int dip2px(Context ctx, float dp) {
        return (int) (dp * ctx.getResources().getDisplayMetrics().density + 0.5F);
    }


    /**
     * 自己计算换行（中文，逐字测量）
     */
    public static float cutLineChinese(String line, float viewWidth, float lineSpace, Paint textPaint, float lineH,
                                       float viewHeigh, boolean needSaveErrorBtns) {

        // Wraps one paragraph character by character into TEXT rows and returns the y after its
        // last counted row, starting from lineH; null or empty input returns lineH and adds
        // nothing.
        if (line == null || line.length() == 0) return lineH;//line==null避免空指针异常

        // Indents with two full-width spaces unless the paragraph already opens with one
        // full-width space, in which case nothing is added.
        if (!line.startsWith("　")) line = "　　" + line;//空两格
        textPaint.measureText("　");

        float tempY;           // 临时高度坐标,每一行完后，自增字体高度
        float width = 0;     // 每次加入后宽度总量，初始为0
        tempY = lineH;       // 临时高度
        float[] widths = new float[1];
        List<Line> lines = new ArrayList<>();
        // Row pitch used both for each stored row and for advancing y, e.g. 48 text size + 12
        // lineSpace = 60.
        float lineHeight = textPaint.getTextSize() + lineSpace;

        StringBuffer stringBuffer = new StringBuffer();
        //计算一行的文本
        for (int i = 0; i < line.length(); ++i) {
            //计算了每一个字的宽度，防止出现重叠问题
            char ct = (char) line.charAt(i);
            float cw = 0;
            // Left symbols are charged a full text-size width instead of their measured glyph
            // width, so an opening bracket reserves as much room as a whole character.
            if (!CharUtil.isSleft(ct)) {//不是左符号
                cWord[0] = ct;
                textPaint.getTextWidths(cWord, 0, 1, widths);       // 计算measure text
                cw = widths[0];
            } else {//左符号按一个字号宽度计算
                cw = textPaint.getTextSize();
            }

            width += cw;                    // 加上这个字之后，字符串的总长度
            boolean sright = CharUtil.isSright(ct);
            String s = "";

            // Example with viewWidth 300 and 48-wide glyphs: six characters reach 288 and the
            // seventh makes 336. A normal character ends the row at six and starts the next row
            // with width 48. A right symbol such as 。 is instead kept on the current row, which
            // then exceeds viewWidth, and width restarts at 0.
            if (width > viewWidth) {            // 超出屏幕宽度
                if (sright) {//右符号不放到行首，并入本行
                    stringBuffer.append(ct);
                    s = stringBuffer.toString();
                    stringBuffer.setLength(0);
                    width = 0;
                } else {
                    width = cw;
                    // 保存本行数据
                    s = stringBuffer.toString();
                    stringBuffer.setLength(0);
                    stringBuffer.append(ct);
                }
            } else {
                stringBuffer.append(ct);
                // The last character, when it causes no overflow, flushes the buffer as the final
                // row.
                if (i == line.length() - 1) {
                    s = stringBuffer.toString();
                    stringBuffer.setLength(0);
                }
            }
            // s is non-empty only when a row was completed on this character.
            if (!TextUtils.isEmpty(s)) {
                tempY += lineHeight;//将该行高度给计算进去；

                if (needSaveErrorBtns) {
                    // Looks one row ahead. With lineHeight 60 and viewHeigh 500, the row that
                    // moves tempY from 420 to 480 is dropped because 540 > 500; the rest of the
                    // paragraph is skipped and 420 is returned. This leaves at least one
                    // lineHeight free below the last kept row.
                    if (tempY + lineHeight > viewHeigh) {//行数不够，结束
                        lineList.addAll(lines);
                        return tempY - lineHeight;
                    }
                }

                Line line1 = new Line();
                line1.content = s;
                line1.lineType = Line.TEXT;
                line1.lineHeight = lineHeight;
                lines.add(line1);

                // When the final character itself overflowed, it sits alone in the buffer and is
                // emitted as one more row.
                if (i == line.length() - 1 && stringBuffer.length() != 0) {//剩余字符
                    Line line2 = new Line();
                    line2.content = stringBuffer.toString();
                    line2.lineType = Line.TEXT;
                    line2.lineHeight = lineHeight;
                    lines.add(line2);
                }
            }
        }
        // Rows reach the shared list only here, so a paragraph's rows stay contiguous after
        // whatever the list already holds.
        lineList.addAll(lines);
        return tempY;
    }

    /**
     * 自己计算换行（英文，按空格分词）
     */
    public static float cutLine(String line, float viewWidth, float lineSpace, Paint textPaint, float lineH,
                                float viewHeigh, boolean needSaveErrorBtns) {

        // Wraps one paragraph word by word into TEXT rows, splitting on single spaces, and returns
        // the y after the last counted row, or lineH unchanged for null or empty input. Two
        // adjacent spaces yield an empty word that still adds a measured space.
        if (line == null || line.length() == 0) return lineH;//line==null避免空指针异常

        float tempY;           // 临时高度坐标,每一行完后，自增字体高度
        float width = 0;     // 每次加入后宽度总量，初始为0
        tempY = lineH;       // 临时高度
        List<Line> lines = new ArrayList<>();
        float lineHeight = textPaint.getTextSize() + lineSpace;

        StringBuffer stringBuffer = new StringBuffer();

        //计算一行的文本
        //分词：
        String[] wordArray = processEnglishParagraphs(line);

        for (int i = 0; i < wordArray.length; i++) {
            String word = wordArray[i];
            // The first word on a row is measured alone; later words are measured together with
            // their joining space.
            float cw = stringBuffer.length() == 0 ? textPaint.measureText(word) : textPaint.measureText(" " + word); // 计算measure text

            width += cw;                    // 加上这个词之后，字符串的总长度

            String s = "";

            // Wraps only when the row already holds a word, so a single word wider than viewWidth
            // stays on its own over-wide row instead of producing an empty one.
            if (width > viewWidth && stringBuffer.length() != 0) {            // 超出屏幕宽度
                //需要换行
                //将之前单词都存入当前行
                s = stringBuffer.toString();

                // The buffer is emptied first, so the overflowing word always opens the next row
                // by itself, and width restarts at that word's bare width.
                stringBuffer.setLength(0);
                if (stringBuffer.length() == 0) {
                    stringBuffer.append(word);
                    cw = textPaint.measureText(word);
                } else {
                    stringBuffer.append(" " + word);
                    cw = textPaint.measureText(" " + word); // 计算measure text
                }

                width = cw + 0;

            } else {
                if (stringBuffer.length() == 0) {
                    stringBuffer.append(word);
                } else {
                    stringBuffer.append(" " + word);
                }
                // The last word, when it causes no overflow, flushes the row and resets width.
                if (i == wordArray.length - 1) {
                    s = stringBuffer.toString();
                    //将剩余字符串都赋值了
                    stringBuffer.setLength(0);
                    width = 0;
                }
            }
            if (!TextUtils.isEmpty(s)) {
                tempY += lineHeight;//将该行高度给计算进去；

                if (needSaveErrorBtns) {
                    // Same one-row lookahead as cutLineChinese, with the bound lowered by
                    // readRechargeHeight.
                    if (tempY + lineHeight > viewHeigh - readRechargeHeight) {//行数不够，结束
                        lineList.addAll(lines);
                        return tempY - lineHeight;
                    }
                }

                Line line1 = new Line();
                line1.content = s;
                line1.lineType = Line.TEXT;
                line1.lineHeight = lineHeight;
                lines.add(line1);

                // If the last word overflowed, it sits alone in the buffer and is emitted as one
                // more row.
                if (stringBuffer.length() != 0 && i == wordArray.length - 1) {//剩余字符
                    s = stringBuffer.toString();
                    Line line2 = new Line();
                    line2.content = s;
                    line2.lineType = Line.TEXT;
                    line2.lineHeight = lineHeight;
                    lines.add(line2);
                }
            }
        }
        lineList.addAll(lines);
        return tempY;
    }

    private static String[] processEnglishParagraphs(String paragraph) {
        return paragraph.split(" ");
    }

    /**
     * 计算 标题几行
     */
    public static void cutChineseTitleLine(String line, float viewWidth, float lineSpace, Paint textPaint) {

        // Wraps the chapter title into CHAPTER_NAME rows using the same per-character rules as
        // cutLineChinese, but with no indent spaces, no height limit and no return value. The
        // first row is flagged with bgColor 1, and each row records its width in lineWidth.
        if (line == null || line.length() == 0) return;

        float width = 0;     // 每次加入后宽度总量，初始为0
        float[] widths = new float[1];
        List<Line> lines = new ArrayList<>();
        float lineHeight = textPaint.getTextSize() + lineSpace;

        StringBuffer stringBuffer = new StringBuffer();
        //计算一行的文本
        for (int i = 0; i < line.length(); ++i) {
            //计算了每一个字的宽度，防止出现重叠问题
            char ct = (char) line.charAt(i);
            float cw = 0;

            // Only the first row is charged one text size of leading room, e.g. 40 on a 40 px
            // paint, which leaves viewWidth - 40 for its glyphs; later rows get no such allowance.
            if (i == 0) {//标题前留一个字号宽度
                width += textPaint.getTextSize();
            }

            if (!CharUtil.isSleft(ct)) {//不是左符号
                cWord[0] = ct;
                textPaint.getTextWidths(cWord, 0, 1, widths);       // 计算measure text
                cw += widths[0];
            } else {//左符号按一个字号宽度计算
                cw += textPaint.getTextSize();
            }

            width += cw;                    // 加上这个字之后，字符串的总长度
            boolean sright = CharUtil.isSright(ct);
            String s = "";
            // Holds the running width including this character. A row that ends by overflow
            // records viewWidth instead, while a final row that never wrapped records its measured
            // width, which includes the leading allowance when it is the first row.
            float lineOffsetX = width;       // 本行宽度，超出时取屏幕宽度
            if (width > viewWidth) {            // 超出屏幕宽度
                if (sright) {
                    stringBuffer.append(ct);
                    s = stringBuffer.toString();
                    stringBuffer.setLength(0);
                    lineOffsetX = viewWidth;
                    width = 0;
                } else {
                    width = cw;
                    // 保存本行数据
                    s = stringBuffer.toString();
                    stringBuffer.setLength(0);
                    stringBuffer.append(ct);
                    lineOffsetX = viewWidth;
                }
            } else {
                stringBuffer.append(ct);
                if (i == line.length() - 1) {
                    s = stringBuffer.toString();
                    stringBuffer.setLength(0);
                }
            }
            if (!TextUtils.isEmpty(s)) {
                Line line1 = new Line();
                line1.content = s;
                line1.lineType = Line.CHAPTER_NAME;
                line1.lineHeight = lineHeight;
                line1.lineWidth = lineOffsetX;
                // Only the first emitted row gets bgColor 1.
                if (lines.size() == 0) {
                    line1.bgColor = 1;
                }
                lines.add(line1);

                if (i == line.length() - 1 && stringBuffer.length() != 0) {//剩余字符
                    Line line2 = new Line();
                    line2.content = stringBuffer.toString();
                    line2.lineType = Line.CHAPTER_NAME;
                    line2.lineHeight = lineHeight;
                    // A leftover final character records only its own width, because width was
                    // reset to cw when it overflowed.
                    line2.lineWidth = width;
                    lines.add(line2);
                }
            }
        }
        lineList.addAll(lines);
    }


    /**
     * 计算 标题几行
     */
    public static void cutTitleLine(String line, float viewWidth, float lineSpace, Paint textPaint) {

        // Follows cutChineseTitleLine step for step, so any given title yields the same rows;
        // cutPage calls the Chinese variant.
        if (line == null || line.length() == 0) return;

        float width = 0;     // 每次加入后宽度总量，初始为0
        float[] widths = new float[1];
        List<Line> lines = new ArrayList<>();
        float lineHeight = textPaint.getTextSize() + lineSpace;

        StringBuffer stringBuffer = new StringBuffer();
        //计算一行的文本
        for (int i = 0; i < line.length(); ++i) {
            //计算了每一个字的宽度，防止出现重叠问题
            char ct = (char) line.charAt(i);
            float cw = 0;

            if (i == 0) {//标题前留一个字号宽度
                width += textPaint.getTextSize();
            }

            if (!CharUtil.isSleft(ct)) {//不是左符号
                cWord[0] = ct;
                textPaint.getTextWidths(cWord, 0, 1, widths);       // 计算measure text
                cw += widths[0];
            } else {//左符号按一个字号宽度计算
                cw += textPaint.getTextSize();
            }

            width += cw;                    // 加上这个字之后，字符串的总长度
            boolean sright = CharUtil.isSright(ct);
            String s = "";
            float lineOffsetX = width;       // 本行宽度，超出时取屏幕宽度
            if (width > viewWidth) {            // 超出屏幕宽度
                if (sright) {//右符号不放到行首，并入本行
                    stringBuffer.append(ct);
                    s = stringBuffer.toString();
                    stringBuffer.setLength(0);
                    lineOffsetX = viewWidth;
                    width = 0;
                } else {
                    width = cw;
                    // 保存本行数据
                    s = stringBuffer.toString();
                    stringBuffer.setLength(0);
                    stringBuffer.append(ct);
                    lineOffsetX = viewWidth;
                }
            } else {
                stringBuffer.append(ct);
                if (i == line.length() - 1) {
                    s = stringBuffer.toString();
                    stringBuffer.setLength(0);
                }
            }
            if (!TextUtils.isEmpty(s)) {
                Line line1 = new Line();
                line1.content = s;
                line1.lineType = Line.CHAPTER_NAME;
                line1.lineHeight = lineHeight;
                line1.lineWidth = lineOffsetX;
                if (lines.size() == 0) {
                    line1.bgColor = 1;
                }
                lines.add(line1);

                if (i == line.length() - 1 && stringBuffer.length() != 0) {//剩余字符
                    Line line2 = new Line();
                    line2.content = stringBuffer.toString();
                    line2.lineType = Line.CHAPTER_NAME;
                    line2.lineHeight = lineHeight;
                    line2.lineWidth = width;
                    lines.add(line2);
                }
            }
        }
        lineList.addAll(lines);
    }

    /**
     * Slices lineList into pages like breakPage1, with two differences: pageList is not cleared
     * first, so new pages are appended to what it already holds, and a RECOMMEND_VIEW row adds its
     * height minus lineSpace. In needSaveErrorBtns mode, every row goes into one page with index 0
     * and pageSize 1.
     */
    private static List<Page> breakPage(float areaHeight, boolean needSaveErrorBtns, float lineSpace) {
        if (needSaveErrorBtns) {//错误分页
            Page page = new Page();
            page.setLineList(lineList);
            page.index = 0;
            page.pageSize = 1;
            pageList.add(page);
            return pageList;
        }

        float sum = 0;

        int last = 0;           //上一页起始

        for (int i = 0; i < lineList.size(); i++) {
            float th = lineList.get(i).lineHeight;
            int type = lineList.get(i).lineType;

            // Capping a row at areaHeight lets an over-tall row fill a page by itself, but after a
            // reset it never pushes sum past the limit on its own.
            if (th > areaHeight) {//行高大于剩余高度，则按满页计算
                th = areaHeight;
            }

            sum += th;//需要累计行间距
            if (type == Line.RECOMMEND_VIEW) {//推荐入口不占用行间距
                sum -= lineSpace;
            }

            boolean recommendBreak = false;
            if (sum > areaHeight) {
                //分页开始位置
                Page page = new Page();
                page.setLineList(lineList.subList(last, i));
                pageList.add(page);

                // Records that a recommend row opened the new page, which moves the final-page
                // emission one row earlier.
                recommendBreak = type == Line.RECOMMEND_VIEW;

                //更新数据
                sum = th;
                last = i;
            }

            int lastIndex = lineList.size() - 1;
            if (recommendBreak) {
                lastIndex = lineList.size() - 2;
            }

            //最后一条
            if (i == lastIndex) {
                Page page = new Page();
                page.setLineList(lineList.subList(last, lineList.size()));
                pageList.add(page);
            }
        }

        // Numbering runs only after all pages exist, because pageSize needs the final count.
        int size = pageList.size();
        for (int i = 0; i < size; i++) {
            Page page = pageList.get(i);
            page.index = i;
            page.pageSize = size;
        }


        return pageList;
    }

    /**
     * Clears pageList, then greedily fills each page with consecutive rows while their summed
     * lineHeight stays within areaHeight.
     */
    private static List<Page> breakPage1(float areaHeight, boolean needSaveErrorBtns, float lineSpace) {
        pageList.clear();

        // Error mode puts every row on a single page, index 0 of 1, regardless of height.
        if (needSaveErrorBtns) {//错误分页
            Page page = new Page();
            page.setLineList(new ArrayList<>(lineList));
            page.index = 0;
            page.pageSize = 1;
            pageList.add(page);
            return pageList;
        }

        float sum = 0;
        int last = 0;           //上一页起始

        for (int i = 0; i < lineList.size(); i++) {
            float th = lineList.get(i).lineHeight;

            // An over-tall row counts as exactly areaHeight, so it ends up alone on its page.
            if (th > areaHeight) {//行高大于剩余高度，则按满页计算
                th = areaHeight;
            }


            sum += th;
            // Example with areaHeight 500 and 60-high rows: the sum reaches 480 at row 7 and 540
            // at row 8, so rows 0-7 form a page and row 8 opens the next with sum 60. The i > last
            // test keeps any page from being empty.
            if (sum > areaHeight && i > last) {
                //分页开始位置
                Page page = new Page();
                // setLineList copies the rows into the page's own list, so clearing lineList on
                // the next cutPage leaves earlier pages intact.
                page.setLineList(new ArrayList<>(lineList.subList(last, i)));
                pageList.add(page);

                //更新数据
                sum = th;
                last = i;

            }

            //最后一条
            if (i == lineList.size() - 1) {
                Page page = new Page();
                page.setLineList(new ArrayList<>(lineList.subList(last, lineList.size())));
                pageList.add(page);
            }
        }

        int size = pageList.size();
        // Three pages, for example, get index 0, 1 and 2, each with pageSize 3.
        for (int i = 0; i < size; i++) {
            Page page = pageList.get(i);
            page.index = i;
            page.pageSize = size;
        }


        return pageList;
    }
}
