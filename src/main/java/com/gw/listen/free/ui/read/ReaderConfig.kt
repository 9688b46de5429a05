/*
 * Holds the reader's layout sizes and its saved settings. The sizes are read from the screen once,
 * when the object is first touched. Font size, line spacing, scroll mode, theme, chapter lists and
 * reading progress are saved in the MMKV store "app". The paint getters build a new TextPaint on
 * each call, using the current font size and theme colour, so a changed setting shows up in the
 * next paint requested.
 */
package com.gw.listen.free.ui.read

import android.text.TextPaint
import com.gw.listen.free.AppApplication
import com.gw.listen.free.beans.BookChapterListBean
import com.gw.listen.free.ui.read.bean.ReadProgress
import com.gw.listen.free.ui.read.read_enum.EnumReadEffect
import com.gw.listen.free.ui.read.read_enum.EnumReadLineSpace
import com.gw.listen.free.ui.read.read_enum.EnumReadTheme
import com.gw.listen.free.utils.AppUtils
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.GsonUtils
import com.gw.listen.free.utils.app.UIUtils
import com.tencent.mmkv.MMKV

object ReaderConfig {
    val paragraphSpacing: Float = AppUtils.dip2px(AppApplication.instance, 0f).toFloat()
    val leftSpacing: Float = AppUtils.dip2px(AppApplication.instance, 12f).toFloat()
    val rightSpacing: Float = AppUtils.dip2px(AppApplication.instance, 12f).toFloat()
    /**
     * Screen width minus the 12dp margins on each side. It is set once at startup and only changes
     * if assigned.
     */
    var pageWidth: Float = UIUtils.getScreenWidthInPx(AppApplication.instance) - rightSpacing - leftSpacing//阅读宽度

    var pageHeight = UIUtils.getScreenHeightInPx(AppApplication.instance) //阅读高度

    var screenHeight = UIUtils.getScreenHeightInPx(AppApplication.instance)
    var screenWidth = UIUtils.getScreenWidthInPx(AppApplication.instance)
    var getStatusBarHeight = UIUtils.getStatusBarHeight(AppApplication.instance).toInt()
    var getNavigationBarHeight = UIUtils.getNavigationBarHeight(AppApplication.instance)

    fun setFontSize(fontSize: Int) {
        MMKV.mmkvWithID("app").encode("setFontSize", fontSize)
    }

    fun contentFontsizedp(): Int {
        // Body text size in dp is the cached font setting plus 20. A setting of 2 gives 22dp,
        // which getContentPaint turns into pixels.
        return CacheUtil.getFontSize() + 20
    }

    fun titleFontsizedp(): Int {
        // Titles are always 4dp larger than body text at the same setting.
        return CacheUtil.getFontSize() + 24
    }

    fun getContentPaint(): TextPaint {
        val paint = TextPaint()
        paint.apply {
            textSize =
                AppUtils.dip2px(AppApplication.instance, contentFontsizedp().toFloat()).toFloat()
            isAntiAlias = true
            // Throws if the stored theme index maps to no EnumReadTheme, because of the non-null
            // assertion.
            color = AppApplication.instance.resources.getColor(getPageTheme!!.textColor)
        }
        return paint
    }

    fun getTitlePaint(): TextPaint {
        val paint = TextPaint()
        paint.apply {
            textSize =
                AppUtils.dip2px(AppApplication.instance, titleFontsizedp().toFloat()).toFloat()
            isAntiAlias = true
            color = AppApplication.instance.resources.getColor(getPageTheme!!.textColor)
        }
        return paint
    }

    /**
     * Unlike the pageHeight property, this reads the screen height again on every call.
     */
    fun pageHeight(): Int {
        return UIUtils.getScreenHeightInPx(AppApplication.instance)

    }


    // 行距设置
    var lineSpacingType: Int
        get() = MMKV.mmkvWithID("app").decodeInt("setLineSpacingType", 0)
        set(value) {
            MMKV.mmkvWithID("app").encode("setLineSpacingType", value)
        }

    fun getLineSpacing(): Float? {
        return EnumReadLineSpace.getEnum(lineSpacingType).rate
    }

    // 阅读模式
    var pageScrollMode: Int
        get() = MMKV.mmkvWithID("app").decodeInt("setPageScrollMode", 0)
        set(value) {
            MMKV.mmkvWithID("app").encode("setPageScrollMode", value)
        }

    @JvmStatic
    val pageEffect: EnumReadEffect
        get() = EnumReadEffect.getEnum(pageScrollMode)

    // 阅读主题
    fun setPageThemeType(fontsize: Int) {
        // Saves the theme index under the key that PageThemeType and getPageTheme read.
        MMKV.mmkvWithID("app").encode("setPageTheme", fontsize)
    }

    fun PageThemeType(): Int {
        return MMKV.mmkvWithID("app").decodeInt("setPageTheme", 0)
    }

    @JvmStatic
    val getPageTheme: EnumReadTheme?
        get() = EnumReadTheme.getEnum(PageThemeType())

    //    存储章节信息
    fun setchapterData(key: String, value: String) {
        MMKV.mmkvWithID("app").encode(key, value)
    }

    fun getchapterData(key: String): BookChapterListBean ?{
        val string = MMKV.mmkvWithID("app").decodeString(key, "")
        // A missing key decodes to an empty string, which returns null. A JSON parse error is not
        // caught here, unlike in getProgress.
        if (string?.isEmpty() == true) return null
        return GsonUtils.fromJson(string!!, BookChapterListBean::class.java)
    }


    fun saveProgress(chapterid: String, progressJson: String) {
        // The key prefix must match getProgress, or saved progress cannot be found.
        MMKV.mmkvWithID("app").encode("booknovel_$chapterid", progressJson)

    }

    fun getProgress(chapterid: String): ReadProgress? {
        val progress = MMKV.mmkvWithID("app").decodeString("booknovel_$chapterid")
        if (progress == null || progress.isEmpty()) return null
        // Malformed JSON returns null instead of throwing.
        return try {
            GsonUtils.fromJson(progress, ReadProgress::class.java)
        } catch (e: Exception) {
            null
        }

    }
}
