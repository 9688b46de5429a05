/*
 * Builds the reader's bottom menu as a full-width, content-height popup inflated from
 * view_read_footer, and wires its font size, chapter, brightness, theme and settings controls.
 * Font size is written through CacheUtil and brightness straight to the host window, while
 * chapter, font, theme and settings events go to OnAppClickListener callbacks that the host
 * registers through the setters. The chapter seek bar and selectPos together hold the current
 * zero-based chapter index. setCurrentchapterPos should be called to set the range before the
 * previous and next buttons are used. Colours and icons are read from ReaderConfig.getPageTheme,
 * and setTheme can be called again to refresh them.
 */
package com.gw.listen.free.view

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView
import com.gw.listen.free.R
import com.gw.listen.free.ui.read.ReaderConfig
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.toast.AppToastUtils
import com.lib.common.util.LogUtils
import unnamed.OnAppClickListener

class ReadBottomView(private val mContext: Context) : PopupWindow(
    ViewGroup.LayoutParams.MATCH_PARENT
    , ViewGroup.LayoutParams.WRAP_CONTENT
) {
    private val bottomLayout: ViewGroup
    private val rootLaout: ViewGroup
    private val ChapersLayout: View?
    private val progressLayout: ViewGroup?
    private val progress_chapter: SeekBar
    private var progressPre: View? = null
    private var progressNext: View? = null
    private var textSize: TextView? = null
    private val settingPop: ViewGroup
    private val settingLayout: ViewGroup
    private var settingIv: ImageView? = null
    private var themeIv: ImageView? = null
    private var themeTv: TextView? = null
    private var chapersTv: TextView? = null
    private var chapersIv: ImageView? = null
    private var settingTv: TextView? = null
    private val brightnessSeekbar: SeekBar

    /**
     * Each of these callbacks stays null until its setter runs, so events fired before that are
     * dropped by the ?. calls.
     */
    private var fontSizeOnClickListener: OnAppClickListener? = null
    private var chapterNextOnClickListener: OnAppClickListener? = null
    private var setSettingListener: OnAppClickListener? = null
    private var setThemeListener: OnAppClickListener? = null

    init {
        animationStyle = R.style.anim_bottom_popwindow
        val readMenu = View.inflate(mContext, R.layout.view_read_footer, null)
        contentView = readMenu
        bottomLayout = readMenu.findViewById(R.id.bottomLayout)
        rootLaout = readMenu.findViewById(R.id.rootLaout)
        ChapersLayout = readMenu.findViewById(R.id.ChapersLayout)
        progressLayout = readMenu.findViewById(R.id.progressLayout)


        // Taps on the popup's content that no child view handles close the menu.
        readMenu.setOnClickListener { popDismiss() }

        progress_chapter = readMenu.findViewById(R.id.progress_chapter)
        progressPre = readMenu.findViewById(R.id.fontLeft)
        progressNext = readMenu.findViewById(R.id.fontRight)
        textSize = readMenu.findViewById(R.id.textSize)
        val fontAdd: View = readMenu.findViewById(R.id.fontAdd)
        val fontRemove: View = readMenu.findViewById(R.id.fontRemove)

        settingPop = readMenu.findViewById(R.id.settingPop)
        settingLayout = readMenu.findViewById(R.id.settingLayout)
        settingIv = readMenu.findViewById(R.id.settingIv)
        val themeLayout: ViewGroup = readMenu.findViewById(R.id.themeLayout)
        themeIv = readMenu.findViewById(R.id.themeIv)
        themeTv = readMenu.findViewById(R.id.themeTv)
        chapersTv = readMenu.findViewById(R.id.chapersTv)
        chapersIv = readMenu.findViewById(R.id.chapersIv)
        settingTv = readMenu.findViewById(R.id.settingTv)

        textSize?.text = ReaderConfig.contentFontsizedp().toString()
        // The limit is checked against the size ReaderConfig reports, but the step is applied to
        // the value stored in CacheUtil. The label is then read back from ReaderConfig and the
        // host is told to lay out the text again.
        fontAdd.setOnClickListener {
            // Above 44 the tap only shows a toast and stops, so nothing is stored.
            if (ReaderConfig.contentFontsizedp() > 44) {
                AppToastUtils.show("字号已经最大")
                return@setOnClickListener
            }
            CacheUtil.setFontSize(CacheUtil.getFontSize() + 1)
            textSize?.text = ReaderConfig.contentFontsizedp().toString()
            fontSizeOnClickListener?.OnAppClickListener()
        }
        fontRemove.setOnClickListener {
            // Below 13 the tap only shows a toast and stops, so nothing is stored.
            if (ReaderConfig.contentFontsizedp() < 13) {
                AppToastUtils.show("字号已经最小")
                return@setOnClickListener
            }
            CacheUtil.setFontSize(CacheUtil.getFontSize() - 1)
            textSize?.text = ReaderConfig.contentFontsizedp().toString()
            fontSizeOnClickListener?.OnAppClickListener()
        }
        settingLayout.setOnClickListener { setSettingListener?.OnAppClickListener() }
        progress_chapter.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // The chapter is reported only when the drag ends, not on every step, using the last
            // progress that onProgressChanged stored.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                chapterNextOnClickListener?.OnAppClickListener(selectPos)
            }

            // fromUser is ignored, so a progress set in code also updates selectPos.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                selectPos = progress
            }
        })
        // Steps back one chapter. From index 0 the target would be -1, so the tap only shows a
        // toast.
        progressPre?.setOnClickListener {
            var curPos = progress_chapter.progress - 1
            if (curPos < 0) {
                AppToastUtils.show("已经是第一章")
                return@setOnClickListener
            }
            // The bar and selectPos are updated before the callback, so the host sees matching
            // state.
            progress_chapter.progress = curPos
            selectPos = curPos
            chapterNextOnClickListener?.OnAppClickListener(curPos)
        }
        // Steps forward one chapter. With a max of 9 at index 9, the target 10 is greater than 9,
        // so the tap only shows a toast.
        progressNext?.setOnClickListener {
            var curPos = progress_chapter.progress
            val totalint = progress_chapter.max
            if (curPos + 1 > totalint) {
                AppToastUtils.show("已经是最后一章")
                return@setOnClickListener
            }
            progress_chapter.progress = curPos + 1
            selectPos = curPos + 1
            chapterNextOnClickListener?.OnAppClickListener(curPos + 1)
        }

        brightnessSeekbar =
            readMenu.findViewById<View>(R.id.brightnessSeekbar) as SeekBar
        brightnessSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Holds the last value from the drag, which is applied only once the thumb is
            // released.
            var brightness = 0

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                brightness = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                setBrightness(brightness)
            }
        })

        // A theme with id 0 selects style 0. A null theme or any other id selects style 1.
        val theme = ReaderConfig.getPageTheme
        if (theme != null && theme.id == 0) {
            setThemeStyle(0)
        } else {
            setThemeStyle(1)
        }
        themeLayout.setOnClickListener { setThemeListener?.OnAppClickListener() }
        // This runs after setThemeStyle and sets themeIv again from the same theme id, so both
        // calls pick the same icon.
        setTheme()
    }

    /**
     * This reads the popup's own showing state, and popDismiss uses it so that dismiss runs only
     * while the menu is open.
     */
    val isPopShow: Boolean
        get() = isShowing

    fun popDismiss() {
        if (isPopShow) dismiss()
    }

    // 根据阅读主题更新底部栏的背景、文字颜色和图标
    fun setTheme() {
        val theme = ReaderConfig.getPageTheme
        // textColor is a colour resource id, not a colour value, and is resolved through resources
        // below.
        val textColor = theme?.textColor

        // === 主题背景=== //
        if (theme != null && theme.bgImage == 0 && theme.bgColor != 0) {
            rootLaout?.setBackgroundColor(mContext.resources.getColor(theme.bgColor))
        }

        textColor?.let { textColor ->
            chapersTv?.setTextColor(mContext.resources.getColor(textColor))
            settingTv?.setTextColor(mContext.resources.getColor(textColor))
            themeTv?.setTextColor(mContext.resources.getColor(textColor))
        }
        // 根据主题白天/夜间，设置图标状态
        if (theme != null && theme.id == 0) {
            chapersIv?.setImageResource(R.drawable.chapers_theme1)
            themeIv?.setImageResource(R.drawable.ic_read_theme1)
        } else {
            chapersIv?.setImageResource(R.drawable.chapers_theme2)
            themeIv?.setImageResource(R.drawable.ic_read_theme2)
        }
        // Each theme refresh puts the settings icon back to its unselected state.
        setSettingImg(false)
    }

    /**
     * The bar's progress is divided by 100 to give the window's screen brightness, so a progress
     * of 50 gives 0.5. mContext must be an Activity, because the cast fails otherwise.
     */
    private fun setBrightness(progress: Int) {
        val lp = (mContext as Activity).window
            .attributes
        lp.screenBrightness = progress / 100.0f
        mContext.window.attributes = lp
    }

    /**
     * The click is passed on to the given listener with ChapersLayout as the clicked view. Nothing
     * happens if that layout is missing from the inflated menu.
     */
    fun setChapteristener(onClickListener: View.OnClickListener) {
        ChapersLayout?.setOnClickListener { onClickListener.onClick(ChapersLayout) }
    }

    fun setfontSizeListener(onClickListener: OnAppClickListener) {
        fontSizeOnClickListener = onClickListener
    }

    /**
     * This is the chapter index last chosen or set, and it is kept in step with progress_chapter
     * by the seek listener, the previous and next buttons and setCurrentchapterPos.
     */
    var selectPos = 0
    fun setchapterchangeListener(onClickListener: OnAppClickListener) {
        chapterNextOnClickListener = onClickListener
    }

    fun setSettingListener(onClickListener: OnAppClickListener) {
        setSettingListener = onClickListener
    }

    fun setThemeListener(onClickListener: OnAppClickListener) {
        setThemeListener = onClickListener
    }

    /**
     * Type 0 sets one label and icon pair, and any other value sets the second pair.
     */
    fun setThemeStyle(type: Int) {
        if (type == 0) {
            themeTv?.text = "夜间"
            themeIv?.setImageResource(R.drawable.ic_read_theme1)
        } else {
            themeTv?.text = "日间"
            themeIv?.setImageResource(R.drawable.ic_read_theme2)
        }
    }

    /**
     * Switches the menu to the chapter progress panel by hiding the settings panel.
     */
    fun setProgressLayout() {
        settingPop.visibility = View.GONE
        progressLayout?.visibility = View.VISIBLE
    }

    fun setCurrentchapterPos(pos: Int, totalint: Int) {
        LogUtils.errorInfo(">>>>>>>" + pos + ",totalint=" + totalint)
        // A negative position is clamped to 0, so a pos of -3 selects the first chapter.
        var pos = pos
        if (pos < 0) {
            pos = 0
        }
        // The bar's max is the last chapter index, so positions are zero-based. For example, 10
        // chapters give a max of 9 and a range of 0..9. It is set first, as the bar clamps the
        // progress to the max it holds.
        progress_chapter.max = totalint - 1
        progress_chapter.progress = pos
        selectPos = pos
    }

    // 设置更多主题图标状态
    fun setSettingImg(isClick: Boolean) {
        val theme = ReaderConfig.getPageTheme
        val icSettingNor: Int
        val icSettingSelect: Int
        if (theme != null && theme.id == 0) {
            icSettingNor = R.drawable.ic_read_setting_theme1
            icSettingSelect = R.drawable.ic_read_setting_theme1_select
        } else {
            icSettingNor = R.drawable.ic_read_setting_theme2
            icSettingSelect = R.drawable.ic_read_setting_theme2_select
        }

        settingIv?.setImageResource(if (isClick) icSettingSelect else icSettingNor)
    }
}
