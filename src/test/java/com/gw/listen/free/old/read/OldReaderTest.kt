/*
 * Robolectric tests of the old reader, reached through OldReading's steps from the old start.
 * @Before runs OldReading.start, so every test has a fresh main screen. The reader's state is read
 * from ReadManager's page list, the chapter title and paragraphs, and compared with the backend
 * catalog. Native graphics let the theme test read real pixels, and the SystemBattery shadow
 * supplies the battery broadcast that page drawing asks for.
 */
package com.gw.listen.free.old.read

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gw.listen.free.R
import com.gw.listen.free.host.AppHost
import com.gw.listen.free.utils.read.ReadConfig
import com.gw.listen.free.utils.readenum.EnumReadTheme
import com.gw.listen.free.view.BubbleSeekBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The old version's reader (activity/read/ReadActivity over utils/read), from the old start:
 * 首页 -> 阅读 (the reading categories) -> a book's detail -> 阅读全文. Book 201 山海旧事 has four
 * chapters, 3 and 4 VIP; book 203 机关城 three free ones (catalog.json).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [SystemBattery::class])
class OldReaderTest {
    /**
     * Lazy, so the catalog is read only after start() has prepared the backend.
     */
    private val catalog by lazy { AppHost.backend.backend.catalog }

    @Before
    fun start() = OldReading.start()

    @Test
    fun aBookOfTheReadingCategoriesOpensAtItsFirstChapterAsTheServerGivesIt() {
        val read = OldReading.open("山海旧事")
        val first = catalog.book("201")!!.chapters[0]

        assertEquals(first.title, OldReading.chapter(read))
        assertEquals(0, OldReading.manager(read).currPageIndex)
        // Chapter 1 spans more than one page, so page turns within it can be tested.
        assertTrue(OldReading.manager(read).pageSize > 1)
        assertEquals(first.content.split("\n"), OldReading.paragraphs(read))
    }

    @Test
    fun turningPagesReadsThroughTheFreeChaptersToTheLastAndBack() {
        val vip = OldReading.open("山海旧事")
        val shanhai = catalog.book("201")!!.chapters
        // Turns until the title changes, without depending on how many pages chapter 1 has.
        while (OldReading.chapter(vip) == shanhai[0].title) OldReading.turn(vip, true)
        assertEquals(shanhai[1].title, OldReading.chapter(vip))
        // One turn more than chapter 2's page count goes past its end, toward VIP chapter 3.
        repeat(OldReading.manager(vip).pageSize + 1) { OldReading.turn(vip, true) }
        // Chapter 3 is a VIP chapter: the server gives no text, and the reader stays on chapter 2.
        assertEquals(shanhai[1].title, OldReading.chapter(vip))
        assertEquals("本章为VIP章节，开通会员后即可阅读", ShadowToast.getTextOfLatestToast())
        vip.finish()

        val read = OldReading.open("机关城")
        val chapters = catalog.book("203")!!.chapters
        val seen = arrayListOf(OldReading.chapter(read))
        // Book 203's chapters each fit one page. With 3 chapters, turns 1 and 2 each add a title,
        // and turn 3 stays on the last chapter.
        repeat(chapters.size) {
            OldReading.turn(read, true)
            if (OldReading.chapter(read) != seen.last()) seen.add(OldReading.chapter(read))
        }
        assertEquals(chapters.map { it.title }, seen)
        // The last chapter's text is a single paragraph.
        assertEquals(listOf(chapters.last().content), OldReading.paragraphs(read))
        // Two backward turns, one page per chapter, lead back to the first chapter.
        repeat(chapters.size - 1) { OldReading.turn(read, false) }
        assertEquals(chapters[0].title, OldReading.chapter(read))
    }

    @Test
    fun theChapterMenuListsTheCatalogueAndOpensAChapterButNotALockedOne() {
        val read = OldReading.open("山海旧事")
        val chapters = catalog.book("201")!!.chapters

        OldReading.panel(read, R.id.ll_catalog)
        val list = OldReading.inWindow<RecyclerView>(R.id.recyclerView)
        assertTrue(AppHost.texts(list).containsAll(chapters.map { it.title }))
        OldReading.pick(read, chapters[1].title)
        assertEquals(chapters[1].title, OldReading.chapter(read))
        assertEquals(chapters[1].content.split("\n"), OldReading.paragraphs(read))

        // Picking locked chapter 3 toasts and keeps chapter 2 open.
        OldReading.pick(read, chapters[2].title)
        assertEquals("本章为VIP章节，开通会员后即可阅读", ShadowToast.getTextOfLatestToast())
        assertEquals(chapters[1].title, OldReading.chapter(read))
    }

    @Test
    fun theProgressSliderStartsAtTheChapterReadAndOpensTheChapterAtItsPosition() {
        val read = OldReading.open("机关城")
        val chapters = catalog.book("203")!!.chapters
        while (OldReading.chapter(read) == chapters[0].title) OldReading.turn(read, true)
        // the menu opens on its 进度 panel
        OldReading.menu(read)
        val slider = OldReading.inWindow<BubbleSeekBar>(R.id.progress_chapter)
        // The slider's progress is the zero-based chapter index, so chapter 2 reads 1.
        assertEquals(1L, slider.progress)

        // Sliding to the far end opens the last chapter.
        OldReading.slide(slider, 1f)
        assertEquals(chapters[2].title, OldReading.chapter(read))
        // The menu is closed and reopened so the slider shows the new chapter, index 2.
        OldReading.menu(read)
        OldReading.menu(read)
        assertEquals(2L, slider.progress)
        assertEquals(chapters[2].title, OldReading.chapter(read))
        OldReading.slide(slider, 0.4f)
        assertEquals(chapters[1].title, OldReading.chapter(read))
    }

    @Test
    fun settingsChangeTheFontSizeThemeAndPageEffect() {
        val read = OldReading.open("山海旧事")
        val first = catalog.book("201")!!.chapters[0]
        val manager = OldReading.manager(read)
        // The page count at the default font size, used as a baseline.
        val pages = manager.pageSize

        OldReading.panel(read, R.id.ll_day_ld)
        val font = OldReading.inWindow<BubbleSeekBar>(R.id.seekBar_zh)
        assertEquals(ReadConfig.getFontSize().toLong(), font.progress)
        // A tap at 30 % of the bar sets a font larger than the default. The chapter then needs
        // more pages, while its text stays the same.
        OldReading.slide(font, 0.3f)
        assertEquals(font.progress, ReadConfig.getFontSize().toLong())
        assertTrue(ReadConfig.getFontSize() > ReadConfig.DEFAULT_FONT_SIZE)
        assertTrue(manager.pageSize > pages)
        assertEquals(first.content.split("\n"), OldReading.paragraphs(read))

        val view = OldReading.view(read)
        // Draws the page into a bitmap and reads the pixel at (2, 2); this needs native graphics
        // to give a real color.
        fun corner() = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }.getPixel(2, 2)
        val day = corner()
        OldReading.panel(read, R.id.ll_setting)
        OldReading.inWindow<View>(R.id.read_theme2).performClick()
        AppHost.runDrawn(500)
        assertEquals(EnumReadTheme.THEME2, ReadConfig.getPageTheme())
        // The new theme changes the page's background pixel.
        assertNotEquals(day, corner())

        OldReading.panel(read, R.id.ll_setting)
        // 滚动 swaps in the scrolling list and hides the paged view. The list shows the whole
        // chapter, from its title to its last line.
        AppHost.click(OldReading.inWindow<View>(R.id.lin_sz_zt), "滚动")
        AppHost.runDrawn(500)
        val scroll = read.findViewById<RecyclerView>(R.id.scroll_read_view)
        assertTrue(scroll.isShown)
        assertFalse(view.isShown)
        assertTrue(AppHost.texts(scroll).any { it.contains(first.title) && it.contains(first.content.lines().last()) })
        OldReading.tap(scroll, first.title)
        OldReading.panel(read, R.id.ll_setting)
        // 仿真 returns to the paged view.
        AppHost.click(OldReading.inWindow<View>(R.id.lin_sz_zt), "仿真")
        AppHost.runDrawn(500)
        assertTrue(view.isShown)
        assertFalse(scroll.isShown)
    }

    @Test
    fun theRecentTabReopensEachBookWhereItsReadingWasLeft() {
        val first = OldReading.open("山海旧事")
        val shanhai = catalog.book("201")!!.chapters
        while (OldReading.chapter(first) == shanhai[0].title) OldReading.turn(first, true)
        OldReading.turn(first, true)
        // One more turn after reaching chapter 2 leaves its second page, index 1, open.
        assertEquals(1, OldReading.manager(first).currPageIndex)
        first.finish()
        val second = OldReading.open("机关城")
        OldReading.turn(second, true)
        assertEquals(catalog.book("203")!!.chapters[1].title, OldReading.chapter(second))
        second.finish()
        // Gives the finished readers time to store where they were left.
        AppHost.run(500)

        val again = OldReading.recent("山海旧事")
        assertEquals(shanhai[1].title, OldReading.chapter(again))
        // Reopening from 最近 restores both the chapter and the page.
        assertEquals(1, OldReading.manager(again).currPageIndex)
    }
}
