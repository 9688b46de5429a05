/*
 * Draws a paginated chapter into the current and next page bitmaps supplied by ReadView, along
 * with a battery gauge, the clock and a page counter. The constructor reads fonts, colours and
 * margins from ReadConfig and resources. updataScreenSize then sets the text area and builds the
 * background bitmap that drawPage copies in, so it has to run before openBook draws anything.
 * turnNext and turnPre move the shown page into the current bitmap and prepare the following one
 * in the next bitmap, and setCancelTurn reverses that index step. Font, spacing and theme changes
 * repaginate or redraw, and battery and clock updates redraw the page at currPageIndex.
 */
package com.gw.listen.free.utils.read;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.os.BatteryManager;
import android.util.Log;
import android.view.MotionEvent;

import com.gw.listen.free.R;
import com.gw.listen.free.utils.DensityUtil;
import com.gw.listen.free.utils.readenum.EnumReadEffect;
import com.gw.listen.free.utils.readenum.EnumReadLineSpace;
import com.gw.listen.free.utils.readenum.EnumReadTheme;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 阅读页面绘制工具
 *
 */

public class ReadManager {
    private int mWidth;
    private int mHeight;
    private int fontSize;
    private int textColor;
    private int m_backColor;
    private float batteryW;
    private float barMarginBottom;
    private float mBatteryPercentage;
    private float mBorderWidth;
    /**
     * Spacing in pixels, equal to the pixel font size times the rate of the saved
     * EnumReadLineSpace.
     */
    private float lineSpace;
    private float marginLeft;
    private float marginRight;
    private float marginBottom;
    private float marginTop;
    /**
     * Computed in init from a zero width and height, then recomputed by updataScreenSize.
     */
    private float maxTextWidth;
    private float maxTextHeight;
    private float batteryH;
    private float titleSize;
    /**
     * The page last drawn into the current-page bitmap. setCancelTurn restores it as nextPage.
     */
    private Page currPage;
    /**
     * The page drawn into the next-page bitmap. After openBook with a valid index and after every
     * turn, it is pageList.get(currPageIndex).
     */
    private Page nextPage;
    private Page cancelPage;
    private int statusbarHeight;

    public int currPageIndex = 0;

    private Paint textPaint;
    private Paint titlePain;
    private Chapter mChapter;
    private String mDate;
    private Intent batteryInfoIntent;
    private SimpleDateFormat sdf;
    private Context mContext;
    private Bitmap pageBG;
    ReadView readView;
    /**
     * ReadManager's own copy of the page list, separate from PageFactory's reused list, although
     * the Page objects are shared.
     */
    private List<Page> pageList = new ArrayList<>();
    /**
     * Left edge used for text, the battery and views. It is recomputed by measureStartWidth on
     * every drawPage.
     */
    private float startX;
    private List<Page> temPageList = new ArrayList<>();
    /**
     * Battery level taken first from the sticky broadcast, then from updateBattery.
     */
    private int mLevel = 0;
    /**
     * Direction of the last turn, which setCancelTurn uses to undo the index change.
     */
    private boolean isNext;

    /**
     * mWidth and mHeight are still zero when init runs, so the text area is only valid after
     * updataScreenSize.
     */
    public ReadManager(ReadView view) {
        m_backColor = 0xffff9e85; // 背景颜色
        readView = view;
        mContext = readView.getContext();
        init();

    }

    /**
     * 获取book的页数
     */
    public int getPageSize() {
        Log.i("wz", "pageSize =" + pageList.size());
        return pageList.size();
    }

    /**
     * Rebuilding the background here means drawPage has a bitmap to copy only after this has run
     * at least once.
     */
    public void updataScreenSize(int w, int h) {
        mWidth = w;
        mHeight = h;
        maxTextWidth = mWidth - marginLeft - marginRight;
        maxTextHeight = mHeight - marginTop - marginBottom;
        setReadBg();
    }

    private void init() {
        // The stored status bar height is added to the top margin below.
        statusbarHeight = ConfigService.getIntValue("key_status_bar_height");

        // A null receiver returns the last sticky battery broadcast without registering anything.
        // mLevel starts from this snapshot; updateBattery keeps it current afterwards.
        batteryInfoIntent = mContext.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        mLevel = batteryInfoIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        sdf = new SimpleDateFormat("HH:mm");
        mDate = sdf.format(new Date());

        batteryH = mContext.getResources().getDimension(R.dimen.x16);
        batteryW = mContext.getResources().getDimension(R.dimen.x40);

        barMarginBottom = mContext.getResources().getDimension(R.dimen.x20);
        mBorderWidth = mContext.getResources().getDimension(R.dimen.x12);
        titleSize = mContext.getResources().getDimension(R.dimen.x24);

        marginLeft = mContext.getResources().getDimension(R.dimen.x40);
        marginRight = mContext.getResources().getDimension(R.dimen.x40);
        marginTop = mContext.getResources().getDimension(R.dimen.x60) + statusbarHeight; //标题栏
        marginBottom = mContext.getResources().getDimension(R.dimen.x80);
        //获取当前字号
        fontSize = DensityUtil.dip2px(mContext,ReadConfig.getFontSize());
        lineSpace = fontSize * ReadConfig.getLineSpace().getRate();
        textColor = mContext.getResources().getColor(ReadConfig.getPageTheme().getTextColor());
        maxTextWidth = mWidth - marginLeft - marginRight;
        maxTextHeight = mHeight - marginTop - marginBottom;
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(fontSize);
        textPaint.setColor(textColor);
        textPaint.setSubpixelText(true);
        titlePain = new Paint(Paint.ANTI_ALIAS_FLAG);
        titlePain.setColor(textColor);
        titlePain.setSubpixelText(true);
        titlePain.setTextSize(titleSize);
        titlePain.setStrokeWidth(2);
    }

    /**
     * 设置背景
     */
    public void setReadBg() {
        // Recycles the previous background before replacing it.
        if (pageBG != null) pageBG.recycle();
        pageBG = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.RGB_565);
        Canvas c = new Canvas(pageBG);
        if (ReadConfig.getNightModel()) {
            textColor = mContext.getResources().getColor(R.color.white); //设置文字颜色
            textPaint.setColor(textColor);
            titlePain.setColor(textColor);
            c.drawColor(mContext.getResources().getColor(R.color.heibj));
        } else {
            EnumReadTheme theme = ReadConfig.getPageTheme();
            textColor = mContext.getResources().getColor(theme.getTextColor());
            textPaint.setColor(textColor);
            titlePain.setColor(textColor);

            // An image theme replaces the freshly created bitmap with the decoded resource, while
            // a colour theme fills it. Night mode takes priority over the theme and forces white
            // text.
            if (theme.getBgImage() != 0) {
                pageBG = BitmapFactory.decodeResource(mContext.getResources(), theme.getBgImage());
            } else if (theme.getBgColor() != 0) {
                c.drawColor(mContext.getResources().getColor(theme.getBgColor()));
            }
        }
    }

    /**
     * 打开章节并定位到指定页
     */

    public void openBook(Chapter chapter, int index, String keyword) {
        mChapter = chapter;
        // Pages are copied into pageList because PageFactory clears its own list on the next cut.
        List<Page> pages = PageFactory.cutPage(chapter, maxTextWidth, maxTextHeight, lineSpace, textPaint);
        pageList.clear();
        pageList.addAll(pages);
        // An out-of-range index is stored as -1 or size and nothing is drawn, so getCurrPage
        // returns null until the index is moved into range.
        if (index < 0) {
            currPageIndex = -1;
        } else if (index > pageList.size() - 1) {
            currPageIndex = pageList.size();
        } else {
            currPageIndex = index;
            nextPage = pageList.get(index);
            drawPage(readView.getNextPageBmp(), nextPage);
            readView.postInvalidate();
        }
    }

    /**
     * 获取line
     */
    public List<Line> getLineList() {
        return PageFactory.getLineList();
    }

    /*
     * 获取当前页
     */
    public Page getCurrPage() {
        if (currPageIndex >= 0 && currPageIndex <= pageList.size() - 1) {
            return pageList.get(currPageIndex);
        }
        return null;
    }

    // 计算文本每行开始绘制的X轴位置
    private void measureStartWidth() {
        float w = textPaint.measureText("　");
        //算出剩余空间取2分之一算出开始位置
        float spaceWidth = maxTextWidth % w;
        startX = marginLeft + spaceWidth / 2;
    }


    public void drawPage(Bitmap bitmap, Page curPage) {
        if (curPage == null) {
            return;
        }

        measureStartWidth();

        Canvas c = new Canvas(bitmap);
        // The bitmap is cleared before the background goes in, so nothing from the previous page
        // shows through.
        c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        c.drawBitmap(pageBG, 0, 0, null);
        drawBattery(c);
        drawChapterText(curPage, c);
    }

    private void drawChapterText(Page curPage, Canvas c) {

        // The page counter is right-aligned against the right margin on the same baseline as the
        // battery.
        String pageInfo = (curPage.index + 1) + " / " + curPage.pageSize;
        float length = titlePain.measureText(pageInfo);

        c.drawText(pageInfo,
                mWidth - marginRight - length,
                mHeight - barMarginBottom,
                titlePain);

        // currHeight tracks a baseline, and each case advances it in the same way TouchLongPress
        // walks the lines. The two must stay in step for long-press hit testing.
        float currHeight = marginTop;

        List<Line> lineList = curPage.getLineList();

        for (int i = 0; i < lineList.size(); i++) {
            Line line = lineList.get(i);

            int lineType = line.lineType;
            float lineHeight = line.lineHeight;
            switch (lineType) {
                // Image lines draw a fixed resource icon, and they take extra line spacing plus
                // one text size beyond their own height.
                case Line.IMAGE: // 图片类型

                    Bitmap img = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_light);
                    currHeight += lineSpace;
                    c.drawBitmap(img, startX, currHeight, null);

                    currHeight += lineHeight + textPaint.getTextSize();
                    break;
                case Line.TEXT: // 文本类型
                    //算出字体宽、高
                    float textSize = textPaint.getTextSize();
                    // The highlight width is the line's getLength plus one, times the text size.
                    float bgWidth   = (line.getLength() + 1) * textSize ;
                    currHeight += lineHeight;
                    c.drawText(line.content,
                            startX,
                            currHeight,
                            textPaint);
                    // 记录行的绘制位置，供长按选中时绘制背景色
                    line.x = startX;
                    line.y = currHeight;

                    // The highlight spans from one font size above the baseline to a quarter font
                    // size below it. fontSize is an int, so the quarter is integer division.
                    if (line.bgColor != 0) {
                        Paint paint = new Paint();
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(line.bgColor);
                        paint.setAlpha(150);
                        c.drawRect(startX,
                                currHeight - fontSize,
                                startX + bgWidth,
                                currHeight + fontSize / 4,
                                paint);
                    }
                    break;
                case Line.VIEW: // view类型
                case Line.ERROR_VIEW: // GIF文件

                    currHeight += lineSpace;
                    Bitmap bitmap = BitmapUtil.loadBitmapFromView(line.view,
                            (int) (mWidth - marginLeft - marginRight),
                            (int) line.lineHeight);
                    c.drawBitmap(bitmap,
                            startX,
                            currHeight + line.lineMarginTop, null);
                    line.x = startX;
                    line.y = currHeight + line.lineMarginTop;
                    currHeight += line.lineHeight;
                    break;
            }
        }
    }

    private void drawBattery(Canvas c) {
        // The scale comes from the sticky battery intent, defaulting to 100. Example: level 50 on
        // scale 100 gives 0.5.
        int scale = batteryInfoIntent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        mBatteryPercentage = mLevel / (float) scale;

        titlePain.setStyle(Paint.Style.STROKE);
        RectF barRectF = new RectF();
        //计算各个方框位置
        barRectF.set(startX, mHeight - barMarginBottom - batteryH, startX + batteryW, mHeight - barMarginBottom);
        c.drawRect(barRectF, titlePain);

        titlePain.setStyle(Paint.Style.FILL);
        RectF nubRectF = new RectF();
        // The terminal nub sticks out left of the outline by a tenth of its width and covers the
        // middle half of its height.
        nubRectF.set(barRectF.left - batteryW / 10, barRectF.top + batteryH / 4, barRectF.left, barRectF.bottom - batteryH / 4);
        c.drawRect(nubRectF, titlePain);

        float border = titlePain.getStrokeWidth();
        // The fill is inset by the paint's stroke width of 2 on each side. Example: a 40-wide
        // outline at 0.5 gives (40 - 4) * 0.5 = 18.
        float totalWidth = (barRectF.right - barRectF.left - border * 2) * mBatteryPercentage;
        RectF powerRectF = new RectF();
        powerRectF.set(barRectF.left + border,
                barRectF.top + border,
                barRectF.left + border + totalWidth,
                barRectF.bottom - border);
        c.drawRect(powerRectF, titlePain);

        // The clock text sits just right of the battery, separated by mBorderWidth.
        c.drawText(mDate, barRectF.right + mBorderWidth, mHeight - barMarginBottom, titlePain);
    }


    /**
     * 下一页
     */
    public void turnNext() {

        // The page prepared as next becomes current, so the bitmap the user turns to already shows
        // it.
        isNext = true;

        currPage = nextPage;

        drawPage(readView.getCurrPageBmp(), currPage);
        currPageIndex += 1;
        // Example: with 3 pages and index 2, the index becomes 3, which is past the end, so page 0
        // is prepared next and the index wraps to 0.
        if (currPageIndex <= pageList.size() - 1 && currPageIndex != -1) {
            //取出对应页作为下一页
            nextPage = pageList.get(currPageIndex);
        } else {
            //翻完最后一页回到第一页
            nextPage = pageList.get(0);
            currPageIndex = 0;
        }

        //把获取到的新页画出来
        drawPage(readView.getNextPageBmp(), nextPage);

    }

    /**
     * 上一页
     */
    public void turnPre() {
        isNext = false;
        currPage = nextPage;

        drawPage(readView.getCurrPageBmp(), currPage); // 画出当前页

        // Going back from index 0 clamps to page 0 instead of wrapping.
        int preindex = currPageIndex - 1;
        currPageIndex = preindex;
        if (preindex < 0) {
            nextPage = pageList.get(0);
            currPageIndex = 0;
        } else {
            nextPage = pageList.get(preindex);
        }

        drawPage(readView.getNextPageBmp(), nextPage); // 画出现在页
    }

    public void turnFinish() {
    }


    interface ChapterListener {
        Chapter loadNextChapter(); // 加载下一章节

        Chapter loadPreChapter(); // 加载上一章节

        boolean hasNext(); // 是否有下一页

        boolean hasPre(); // 是否有上一页
    }


    public List<Page> getTemPageList() {
        // Returns the same instance as pageList, not a copy.
        temPageList = pageList;
        return temPageList;
    }

    public void setCancelTurn() {
        // Steps currPageIndex back in the opposite direction of the last turn and re-prepares the
        // page that was shown before it, restoring the nextPage == pageList.get(currPageIndex)
        // pairing.
        if (isNext) {
            currPageIndex -= 1;
        } else {
            currPageIndex += 1;
        }
        nextPage = currPage;
    }

    public void TouchLongPress(MotionEvent e) {
        // Heights are summed from marginTop the same way drawChapterText does. The first line
        // whose bottom passes the touch y is marked cyan.
        List<Line> lineList = pageList.get(currPageIndex).getLineList();
        float currX = e.getX();
        float currY = e.getY();
        float startHeight = marginTop;
        //根据 触摸点 y 轴坐标值寻找对应的字段区域
        for (int i = 0; i < lineList.size(); i++) {
            Line line = lineList.get(i);

            if (line.lineType == Line.IMAGE || line.lineType == Line.VIEW || line.lineType == Line.ERROR_VIEW) {
                startHeight += lineSpace;
            }
            if (line.lineType == Line.IMAGE) {
                startHeight += textPaint.getTextSize();
            }
            startHeight += line.lineHeight;//从头部遍历到当前点所处的行的高度

            // Earlier marks are not cleared here, so they stay until the next cutPage creates new
            // Line objects.
            if (startHeight > currY) {
                line.bgColor = Color.CYAN;
                break;
            }
        }
        //把获取到的新页画出来
        drawPage(readView.getNextPageBmp(), pageList.get(currPageIndex));

        // 请求重绘 View树
        readView.invalidate();
    }
    /**
     * The argument is converted to pixels for drawing but saved unconverted, matching how init
     * reads it back.
     */
    public void setFontSize(int fontSize){
        this.fontSize = DensityUtil.dip2px(mContext,fontSize);
        textPaint.setTextSize(this.fontSize);
        lineSpace = this.fontSize * ReadConfig.getLineSpace().getRate();

        pageList.clear();
        List<Page> pages = PageFactory.cutPage(mChapter, maxTextWidth, maxTextHeight, lineSpace, textPaint);
        pageList.addAll(pages);
        // cutPage always produces at least one page (title and spacer), so clamping yields a valid
        // index.
        if (currPageIndex > pages.size() - 1) {
            currPageIndex = pages.size() - 1;
        } else if (currPageIndex < 0) {
            currPageIndex = 0;
        }

        drawPage(readView.getNextPageBmp(), pages.get(currPageIndex));
        readView.postInvalidate();
        ReadConfig.saveFontSize(fontSize);
    }
    public void setLineSpace(EnumReadLineSpace lineSpace){
        // Uses the current pixel font size with the new rate. The enum parameter shadows the float
        // field of the same name.
        this.lineSpace = fontSize * lineSpace.getRate();
        List<Page> pages = PageFactory.cutPage(mChapter, maxTextWidth, maxTextHeight, this.lineSpace, textPaint);
        pageList.clear();
        pageList.addAll(pages);
        if (currPageIndex > pages.size() - 1) {
            currPageIndex = pages.size() - 1;
        } else if (currPageIndex < 0) {
            currPageIndex = 0;
        }

        drawPage(readView.getNextPageBmp(), pages.get(currPageIndex));
        readView.postInvalidate();

        ReadConfig.saveLineSpace(lineSpace);
    }

    public void setPageEffect(EnumReadEffect effect) {
        readView.setPageAnimation(effect);
        ReadConfig.savePageEffect(effect);
    }

    public void changePageTheme(){

        // The index is clamped because openBook may have left it at -1 or size.
        if (currPageIndex > pageList.size() -1){
            currPageIndex = pageList.size() -1;
        } else if (currPageIndex < 0){
            currPageIndex = 0;
        }
        setReadBg();
        drawPage(readView.getNextPageBmp(), pageList.get(currPageIndex));
        readView.postInvalidate();
    }

    public void updateBattery(int level) {
        // Redrawing is skipped while readView reports isRunning, when there are no pages, or when
        // the level has not changed.
        if (pageList.size() <= 0 || readView.isRunning() || mLevel == level) {
            return;
        }
        mLevel = level;
        if (currPageIndex >= pageList.size() - 1){
            currPageIndex = pageList.size() - 1;
        }else if (currPageIndex < 0) {
            currPageIndex = 0;
        }

        drawPage(readView.getNextPageBmp(),pageList.get(currPageIndex));
        readView.postInvalidate();
    }
    public void updateTime() {
        if (pageList.size() <= 0 || readView.isRunning()) {
            return;
        }
        String date = sdf.format(new Date());
        // The format is HH:mm, so the page is redrawn only when the minute changes.
        if (!date.equals(mDate)) {
            mDate = date;
            if (currPageIndex >= pageList.size() - 1){
                currPageIndex = pageList.size() - 1;
            } else if (currPageIndex < 0){
                currPageIndex = 0;
            }

            drawPage(readView.getNextPageBmp(),pageList.get(currPageIndex));
            readView.postInvalidate();
        }
    }

    public void updataCurrPageIndex(int index){
        // No range check is made here. Later draws clamp the index, and getCurrPage returns null
        // for an out-of-range value.
        currPageIndex = index;
    }

    public void updataCoverPage(){
        if (pageList == null || pageList.size() <= 0){
            return;
        }
        // Redraws only when the first page is showing and that page is marked isViewPage.
        if (currPageIndex == 0){
            Page page = pageList.get(0);
            if (page != null && page.isViewPage){
                drawPage(readView.getNextPageBmp(),pageList.get(currPageIndex));
                readView.postInvalidate();
            }
        }
    }
}
