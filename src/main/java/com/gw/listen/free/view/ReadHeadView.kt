/*
 * Fills a reader header from a BookInfoBean by binding the bean and setting the cover, title,
 * intro and tag labels. The cover comes from PageBitmapCache, or a default drawable when none is
 * cached. setData measures the intro twice with StaticLayout at 14sp over the screen width minus
 * 28dp. The first pass, through getVisibleLineCount, counts the lines that fit into a height
 * derived from the caller's screen height. The second pass counts all lines. When the intro needs
 * more lines than fit, it is cut with an ellipsis and a "more" view opens a dialog with the full
 * text.
 */
package com.gw.listen.free.view

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import com.donkingliang.labels.LabelsView
import com.gw.listen.free.AppApplication
import com.gw.listen.free.R
import com.gw.listen.free.base.BaseView
import com.gw.listen.free.beans.BookInfoBean
import com.gw.listen.free.databinding.ViewReadHeadBinding
import com.gw.listen.free.ui.read.read_page.PageBitmapCache
import com.gw.listen.free.utils.AppUtils
import com.gw.listen.free.utils.DialogUtils
import com.gw.listen.free.utils.StringUtils
import com.gw.listen.free.utils.app.UIUtils
import com.lib.common.util.LogUtils

/**
 * The context is cast to Activity, so creating this view with any other Context throws
 * ClassCastException.
 */
class ReadHeadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseView<ViewReadHeadBinding>(
        context as Activity,
        attrs,
        defStyleAttr
    ) {
    override fun initView() {

    }

    override fun getMyViewBinding(): ViewReadHeadBinding {
        return ViewReadHeadBinding.inflate(inflater)
    }

    /**
     * sceenheight is in pixels; the intro gets it minus 380dp and 55dp, e.g. 2000px at density 3
     * leaves 2000 - 1140 - 165 = 695px.
     */
    public fun setData(novel_info:BookInfoBean,sceenheight:Int) {
        viewBindings.itemNovelInfo = novel_info
        viewBindings.executePendingBindings()
        // A cached bitmap that has been recycled counts as absent, because drawing a recycled
        // bitmap throws.
        val coverKey = "read_cover_" + novel_info.book_id
        val cachedBmp = PageBitmapCache.get(coverKey)
        if (cachedBmp != null && !cachedBmp.isRecycled) {
            viewBindings.ivCover.setImageBitmap(cachedBmp)
        } else {
            viewBindings.ivCover.setImageResource(R.drawable.ic_defalut_book)
        }
        viewBindings.tvTitle.setText(novel_info.novel_name)
        val novelIntro = novel_info.novel_intro ?: ""

        // 简介可用宽度：屏幕宽度减去左右各 14dp
        val introWidth = UIUtils.getScreenWidthInPx(AppApplication.instance) -
                AppUtils.dip2px(AppApplication.instance, 14f) * 2

        // 可显示的最大行数
        val maxShowLines: Int = getVisibleLineCount(
            novelIntro,
            14,
            introWidth,
            sceenheight - AppUtils.dip2px(AppApplication.instance, 380f) -
                    AppUtils.dip2px(AppApplication.instance, 55f)
        )

        // 简介全部显示所需的行数
        val textPaint = TextPaint().apply {
            // Same size and system metrics as inside getVisibleLineCount, so totalLines and
            // maxShowLines are counted on the same layout.
            this.textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                14f,
                Resources.getSystem().displayMetrics
            )
        }
        val totalLines: Int = StaticLayout.Builder.obtain(
            novelIntro, 0, novelIntro.length, textPaint, introWidth
        ).setIncludePad(false).build().lineCount
        // E.g. 12 total lines against 9 that fit marks overflow and caps the intro at 9 lines.
        val isOverflow = totalLines > maxShowLines

        viewBindings.tvIntro.setText(novel_info.novel_intro)
        LogUtils.errorInfo(">>>>>>>>>>>" + totalLines + ",canShowLines=" + maxShowLines)

        if (isOverflow) {
            viewBindings.tvIntro.maxLines = maxShowLines
            viewBindings.tvIntro.ellipsize =
                TextUtils.TruncateAt.END // 超出行数自动显示省略号
            viewBindings.tvHeadMore.visibility = VISIBLE
        } else {
            viewBindings.tvHeadMore.visibility = GONE
        }
        // Set on every call, replacing the previous listener; the dialog gets the full intro and
        // the book name.
        viewBindings.tvHeadMore.setOnClickListener {
            DialogUtils.showqsnDialogClose2(context, novel_info.novel_intro, novel_info.novel_name,{},false)
        }

        val tag = novel_info.tag
        if (StringUtils.isEmpty(tag) == false) {
            viewBindings.labelTop.visibility = VISIBLE
            // Parts are not trimmed, and a tag without a comma becomes a one-element list.
            val list = if (tag!!.contains(",")) {
                tag.split(",")
            } else {
                arrayListOf(tag)
            }
            viewBindings.labelTop.setLabels(list, object : LabelsView.LabelTextProvider<String> {
                override fun getLabelText(label: TextView, position: Int, data: String?): CharSequence {
                    // A null label item is shown as empty text.
                    return data ?: ""
                }
            })
        } else {
            viewBindings.labelTop.visibility = GONE
        }

    }
    /**
     * Returns the text up to the end of the last line whose running height stays within maxHeight;
     * if the first line already exceeds it, the result is empty.
     */
    private fun getLastCompleteLineText(layout: StaticLayout, maxHeight: Int): String {
        val lineCount: Int = layout.lineCount
        var accumulateHeight = 0
        var lastLineEnd = 0 // 最后一行完整行的结束字符位置

        // 遍历每一行，累加高度，直到超过可用高度
        for (i in 0 until lineCount) {
            accumulateHeight += layout.getLineBottom(i) - layout.getLineTop(i)

            if (accumulateHeight > maxHeight) {
                break
            }
            // 记录当前完整行的结束位置
            lastLineEnd = layout.getLineEnd(i)
        }

        // 截取到 lastLineEnd 位置的文本
        return layout.text.subSequence(0, lastLineEnd).toString()
    }
    /**
     * Width minus horizontal padding; width is 0 until the view has been laid out.
     */
    private fun TextView.availableWidth(): Int {
        return this.width - this.paddingLeft - this.paddingRight
    }
    /**
     * Exposes the binding so callers can reach the inflated child views.
     */
    fun getViewBindings_2():ViewReadHeadBinding{
        return viewBindings
    }
    /**
     * @param text           要显示的文本内容
     * @param textSizeSp     文本字体大小（单位：sp）
     * @param widthPx        控件可用的屏幕宽度（像素）
     * @param heightPx       控件可用的屏幕高度（像素）
     * @param paddingLeftPx  控件左侧内边距（像素，默认0）
     * @param paddingTopPx   控件顶部内边距（像素，默认0）
     * @param paddingRightPx 控件右侧内边距（像素，默认0）
     * @param paddingBottomPx 控件底部内边距（像素，默认0）
     * @return 可显示的文本行数（截断后的行数）
     */
    fun getVisibleLineCount(
        text: String,
        textSizeSp: Int,
        widthPx: Int,
        heightPx: Int,
        paddingLeftPx: Int = 0,
        paddingTopPx: Int = 0,
        paddingRightPx: Int = 0,
        paddingBottomPx: Int = 0
    ): Int {
        // 1. 将 sp 转为 px
        val displayMetrics = Resources.getSystem().displayMetrics
        val textSizePx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            textSizeSp.toFloat(),
            displayMetrics
        )

        // 2. 创建画笔并设置文本大小
        val textPaint = TextPaint().apply {
            this.textSize = textSizePx
        }

        // 3. 计算文本实际可绘制宽度（排除内边距）
        val textAreaWidth = widthPx - paddingLeftPx - paddingRightPx
        // A non-positive width yields 0 lines without building a layout.
        if (textAreaWidth <= 0) return 0 // 宽度不足直接返回0行

        // 4. 创建 StaticLayout（模拟 TextView 的文本布局）
        val staticLayout = StaticLayout.Builder.obtain(
            text, 0, text.length, textPaint, textAreaWidth
        ).setIncludePad(false).build()

        // 5. 计算文本实际可绘制高度（排除内边距）
        val textAreaHeight = heightPx - paddingTopPx - paddingBottomPx

        // 6. 逐行计算高度，直到累计高度超过控件可用高度
        var visibleLineCount = 0
        var accumulateHeight = 0
        // E.g. 40px lines in 130px: the sums are 40, 80, 120, 160, and the loop stops at the
        // fourth, returning 3. A negative height returns 0.
        for (i in 0 until staticLayout.lineCount) {
            val lineHeight = staticLayout.getLineBottom(i) - staticLayout.getLineTop(i)
            accumulateHeight += lineHeight
            if (accumulateHeight > textAreaHeight) {
                break // 累计高度超过可用高度，停止计数
            }
            visibleLineCount++
        }

        return visibleLineCount
    }
}
