/*
 * Turns a chapter into drawable pages. cutPage resets the two shared static lists and adds a title
 * line and a blank spacer line. It then passes each CRLF-separated paragraph to cutLine, which
 * measures every character with the given Paint and wraps the text into Line objects appended to
 * lineList. breakPage then walks lineList, sums line heights and slices the list into Page objects
 * that carry their index and the total page count. Both lists are cleared at the start of every
 * cutPage, so their contents are replaced on each call.
 */
package com.gw.listen.free.utils.read;

import android.graphics.Paint;
import android.text.TextUtils;

import com.gw.listen.free.R;
import com.gw.listen.free.basic.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 页内容生产工厂
 *
 */

public class PageFactory {


    /**
     * One-character buffer reused for every getTextWidths call. Being static, it is shared by all
     * calls.
     */
    static char[] cWord = new char[1];//单个字符测宽用的缓冲
    /**
     * The same instance is cleared and refilled by each cutPage, so a caller that keeps pages
     * across calls has to copy them, as ReadManager does with addAll.
     */
    private static List<Page> pageList = new ArrayList<>();
    /**
     * Holds every line of the last cut chapter in order. Pages built by breakPage hold subList
     * views onto this list, not copies.
     */
    private static List<Line> lineList = new ArrayList<>();
    private Chapter chapter;

    public static List<Line> getLineList() {
        return lineList;
    }

    public static List<Page> cutPage(Chapter chapter, float maxWidth, float maxHeight,
                                     float lineSpace, Paint paint) {
        pageList.clear();
        lineList.clear();
        float drawY = 0;
        float lineH;
        Line l;

        // The title line is one full line high (text size plus line spacing).
        lineH = paint.getTextSize() + lineSpace;
        l = new Line();
        l.content = chapter.chapterName;
        l.lineType = Line.TEXT;
        l.lineHeight = lineH;
        lineList.add(l);

        // The spacer has no content and is only one text size high, which gives a small gap below
        // the title.
        l = new Line();
        l.lineType = Line.TEXT;
        l.lineHeight = paint.getTextSize();
        lineList.add(l);

        // Paragraphs are split on CRLF only. drawY is threaded through so heights accumulate, but
        // with isCanOver false the height limit is never checked and every line reaches lineList.
        String[] p = chapter.text.split("\r\n");
        for (int i = 0; i < p.length; i++) {
            drawY = cutLine(p[i], maxWidth, lineSpace, paint, drawY, maxHeight, false);
        }


        return breakPage(maxHeight);
    }

    public static float cutLine(String line, float maxWidth, float lineSpace, Paint paint,
                                float drawY, float maxHeight, boolean isCanOver) {
        // An empty or null paragraph adds no line and leaves drawY unchanged.
        if (line == null || line.length() == 0) return drawY;
        // Indents with two full-width spaces unless the paragraph already starts with one.
        if (!line.startsWith("　")) {
            line = "　　" + line;
        }
        float x = 0;
        //全角空格的宽度
        float cw = paint.measureText("　");
        float w;
        float[] wide = new float[1];
        String sub = "";

        float lineH;
        Line l;

        List<Line> paragraphLine = new ArrayList<>();

        lineH = paint.getTextSize() + lineSpace;
        StringBuffer lineContent = new StringBuffer();
        for (int i = 0; i < line.length(); i++) {
            char s = line.charAt(i);
            //左引号按字号宽度计算
            if (CharUtil.isSleft(s)) {
                w = paint.getTextSize();
            } else {
                cWord[0] = s;
                //取到字符的宽度，存在wide中
                paint.getTextWidths(cWord, 0, 1, wide);
                w = wide[0];
            }
            x += w;
            boolean isSright = CharUtil.isSright(s);
            // Example: with maxWidth 100 and characters 30 wide, x is 90 after three characters.
            // The fourth makes it 120, so the first three become a line and the fourth starts the
            // next one with x = 30.
            if (x > maxWidth) {
                /*若字符为右引号时，将其 拼接到该行，并将该行sub赋值*/
                if (isSright) {
                    lineContent.append(s);
                    sub = lineContent.toString();
                    lineContent.setLength(0);
                    x = 0;
                } else {
                    //若不是右引号，正常情况下将该行规定的字数赋值给sub
                    sub = lineContent.toString();
                    x = w;
                    lineContent.setLength(0);
                    lineContent.append(s);
                }
            } else {
                lineContent.append(s);
                /*未超出行宽时，只有到段落最后一个字符才把拼接的内容作为一行*/
                if (i == line.length() - 1) {
                    sub = lineContent.toString();
                    lineContent.setLength(0);
                } else {
                    sub = "";
                }
            }

            // A non-empty sub means a finished line that has not yet been stored.
            if (!TextUtils.isEmpty(sub)) {
                drawY += lineH;
                //isCanOver 时超出可用高度即停止排版
                if (isCanOver) {
                    // The limit is maxHeight minus an x500 dimension reserve. On stopping, the
                    // lines of this paragraph gathered so far are kept, the line just counted is
                    // dropped, and its height is taken back out of the returned drawY.
                    if (drawY + lineH > maxHeight - BaseApplication.getApp().getResources().getDimension(R.dimen.x500)) {
                        lineList.addAll(paragraphLine);
                        return drawY - lineH;
                    }
                }

                l = new Line();
                l.content = sub;
                l.lineType = Line.TEXT;
                l.lineHeight = lineH;
                // Lines collect in paragraphLine and reach lineList only on the early stop or at
                // the end, so a paragraph is appended in one step.
                paragraphLine.add(l);
            }
        }

        // Text is left over here when the final character wrapped onto a fresh line and was never
        // emitted inside the loop.
        if (lineContent.length() > 0) {
            drawY += lineH;
            if (isCanOver) {
                if (drawY + lineH > maxHeight - BaseApplication.getApp().getResources().getDimension(R.dimen.x500)) {
                    lineList.addAll(paragraphLine);
                    return drawY - lineH;
                }
            }

            l = new Line();
            l.content = lineContent.toString();
            l.lineType = Line.TEXT;
            l.lineHeight = lineH;
            paragraphLine.add(l);
        }

        lineList.addAll(paragraphLine);

        return drawY;
    }

    /**
     * 按最大高度把行分页
     */
    private static List<Page> breakPage(float maxHeight) {
        float lineHeight = 0;
        int startLine = 0, endLine = 0;
        for (Line l : lineList) {
            // Capping each height at maxHeight means one line alone can never overflow a page, so
            // every page gets at least one line.
            float h = l.lineHeight > maxHeight ? maxHeight : l.lineHeight;
            lineHeight += h;

            //累计高度超出一页，之前的行组成一页
            if (lineHeight > maxHeight) {
                Page page = new Page();
                page.setLineList(lineList.subList(startLine, endLine));
                pageList.add(page);
                startLine = endLine;
                // The line that overflowed opens the next page, so its height seeds the new total.
                lineHeight = h;
            }

            endLine++;
            // The last line closes the final page whether or not that page is full.
            if (endLine == lineList.size()) {
                Page page = new Page();
                page.setLineList(lineList.subList(startLine, lineList.size()));
                pageList.add(page);
            }
        }

        int size = pageList.size();
        // Numbering runs after all pages exist, because pageSize needs the final count.
        for (int i = 0; i < size; i++) {
            Page p = pageList.get(i);
            p.index = i;
            p.pageSize = size;
        }
        return pageList;
    }

}
