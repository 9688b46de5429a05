/*
 * Exercises the book reader opened from the home book channel, with Reading taking the user's
 * steps and `book` holding the catalog entry that the pages are checked against. The tests cover
 * splitting chapters into pages, turning pages across a chapter boundary, drawing each turn
 * effect, laying pages out again after a font change, and the history and reading rate the server
 * keeps once the reader stops. Native graphics mode makes drawing into a Bitmap give real pixels,
 * which the effect test compares frame by frame. Reading.text joins PageInfo lines back into
 * chapter text, so several tests assert that splitting neither drops nor reorders content.
 */
package com.gw.listen.free.read

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ProgressBar
import com.gw.listen.free.R
import com.gw.listen.free.dialog.ReadChapterBottomSheetDialog
import com.gw.listen.free.host.AppHost
import com.gw.listen.free.ui.read.ReaderConfig
import com.gw.listen.free.view.ReadBottomView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Reading a book from the home book channel (book 201: chapters 1-2 free, 3-4 VIP). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReadBookTest {
    /**
     * Read lazily from the backend's catalog once a test has started; !! fails if book 201 is
     * missing.
     */
    private val book by lazy { AppHost.backend.backend.catalog.book("201")!! }

    @Test
    fun aChapterFromTheServerIsSplitIntoPagesThatJoinBackToIt() {
        val read = Reading.open(Reading.home()).get()
        // Keeps only chapter 20101's pages of type 0, the same filter Reading.text applies.
        val pages = Reading.pages(read).filter { it.chapterId == "20101" && it.pageType == 0 }
        assertTrue(pages.size > 1)
        assertEquals(book.chapters[0].title, pages[0].lines[0].text)
        // The paragraphs rejoined from all pages must equal the chapter content exactly, so no
        // character is lost or doubled at a page break.
        assertEquals(book.chapters[0].content, Reading.text(pages, "20101"))
    }

    /**
     * The menu's chapter bar takes a place past the max it held, and a chapter sheet left open
     * closes when the reader is rebuilt.
     */
    @Test
    fun theMenusChapterBarAndChapterSheetHoldTheirPlace() {
        val reader = Reading.open(Reading.home())
        val bar = ReadBottomView(reader.get())
        // A ProgressBar clamps progress to its max, so 150 reads back only if the new max of 200
        // has taken effect.
        bar.setCurrentchapterPos(150, 200)
        assertEquals(150, bar.contentView.findViewById<ProgressBar>(R.id.progress_chapter).progress)

        Reading.menu(reader.get())
        Reading.inWindow<View>(R.id.ChapersLayout).performClick()
        AppHost.runDrawn(500)
        val rebuilt = reader.recreate().get()
        AppHost.runDrawn(500)
        assertTrue(rebuilt.supportFragmentManager.fragments.none { it is ReadChapterBottomSheetDialog })
    }

    @Test
    fun turningPastTheLastPageOpensTheNextChapterAndBackAgain() {
        val read = Reading.open(Reading.home()).get()
        // Effect 1 is the curl, so the pages are held by readManager rather than by the scroll
        // list.
        Reading.effect(read, 1)
        val manager = read.readManager!!
        // Indices are zero-based: with 5 pages, 4 forward turns from index 0 reach index 4, the
        // last page.
        val lastOfFirst = manager.pageSize - 1
        repeat(lastOfFirst) { Reading.turn(read, true) }
        assertEquals(lastOfFirst, manager.currPageIndex)
        // One more turn past the last page loads the next chapter, whose first line is its title.
        Reading.turn(read, true)
        assertEquals("20102", manager.getCurrPage()!!.chapterId)
        assertEquals(book.chapters[1].title, manager.getCurrPage()!!.lines[0].text)
        // Turning back from the next chapter's first page returns to the last page of the first
        // chapter, not to its start.
        Reading.turn(read, false)
        assertEquals("20101", manager.getCurrPage()!!.chapterId)
        assertEquals(lastOfFirst, manager.currPageIndex)
    }

    @Test
    fun eachEffectDrawsTheTurnByTapAndBySwipe() {
        val read = Reading.open(Reading.home()).get()
        val view = read.findViewById<View>(R.id.readView)
        val manager = read.readManager!!
        fun frame(): Bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        // Effects 1 to 3 are curl, cover and slide; the scroll effect is left out because it draws
        // no page view.
        for (effect in 1..3) {
            Reading.effect(read, effect)
            val index = manager.currPageIndex
            val before = frame()
            AppHost.tap(view, view.width * 0.9f, view.height / 2f)
            // After 150 ms the turn is still in motion; the further 600 ms lets it finish.
            AppHost.runDrawn(150)
            val during = frame()
            AppHost.runDrawn(600)
            assertEquals(index + 1, manager.currPageIndex)
            val after = frame()
            // All three frames must differ from one another, so the middle frame is a real
            // transition and not either page.
            assertFalse(during.sameAs(before) || during.sameAs(after) || before.sameAs(after))
            // The centre pixel is fully opaque, so the effect leaves no transparent hole while it
            // draws.
            assertEquals(255, Color.alpha(during.getPixel(view.width / 2, view.height / 2)))

            val t = SystemClock.uptimeMillis()
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.width * 0.2f, 300f, 0))
            // Moves rightward in four steps from 0.2 to 0.6 of the width (0.2 + 0.1 × 4), a drag
            // back to the previous page.
            for (k in 1..4) view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20L * k, MotionEvent.ACTION_MOVE, view.width * (0.2f + 0.1f * k), 300f, 0))
            assertFalse(frame().sameAs(after))
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, view.width * 0.6f, 300f, 0))
            AppHost.runDrawn(600)
            // Releasing completes the backward turn, so the index and the drawn frame return to
            // what they were before the tap.
            assertEquals(index, manager.currPageIndex)
            assertTrue(frame().sameAs(before))
        }
    }

    @Test
    fun aFontSizeChangeRelaysThePages() {
        val read = Reading.open(Reading.home()).get()
        // The longest line in characters; a larger font fits fewer characters on a line, so this
        // number must drop.
        val widest = { Reading.pages(read).filter { it.chapterId == "20101" }.flatMap { it.lines }.maxOf { it.text.length } }
        val before = widest()
        val size = ReaderConfig.contentFontsizedp()
        Reading.menu(read)
        Reading.inWindow<View>(R.id.settingLayout).performClick()
        AppHost.runDrawn(300)
        repeat(4) {
            Reading.inWindow<View>(R.id.fontAdd).performClick()
            AppHost.runDrawn(300)
        }
        // Each of the four fontAdd taps raises the size by exactly 1.
        assertEquals(size + 4, ReaderConfig.contentFontsizedp())
        assertTrue(widest() < before)
        // After the relayout, the text still rejoins to the whole chapter.
        assertEquals(book.chapters[0].content, Reading.text(Reading.pages(read), "20101"))
    }

    @Test
    fun historyRecordsTheChapterAndTheReaderReturnsToIt() {
        val home = Reading.home()
        val reader = Reading.open(home)
        // Position 1 of the chapter list is the second chapter, 20102.
        Reading.chapter(reader.get(), 1)
        assertEquals("20102", reader.get().getPageInfo()!!.chapterId)
        // Pausing and stopping the reader is what sends the history, so the server list is polled
        // afterwards.
        reader.pause().stop()
        assertTrue(AppHost.runUntil {
            val list = (AppHost.server("/Book/GetUserBookHistory")["data"] as Map<*, *>)["novellist"] as List<*>
            list.any { (it as Map<*, *>)["book_id"] == "201" && it["user_history_bid"] == "20102" }
        })
        reader.destroy()
        // A reader opened again from the same home screen must land on the recorded chapter.
        val again = Reading.open(home).get()
        assertEquals("20102", again.getPageInfo()!!.chapterId)
    }

    /** The rate kept on leaving is the part of the chapter before the page shown, not of that page. */
    @Test
    @Config(qualifiers = "w320dp-h400dp")
    fun theKeptRateIsThePartOfTheChapterRead() {
        val reader = Reading.open(Reading.home())
        val read = reader.get()
        // The curl effect holds the pages in readManager, so Reading.pages returns the chapter's
        // pages.
        Reading.effect(read, 1)
        // past the title page and the first page of text, to a page with more after it
        repeat(2) { Reading.turn(read, true) }
        val pages = Reading.pages(read).filter { it.chapterId == "20101" }
        assertTrue(pages.size > 3)
        val end = pages.maxOf { it.endCharIndex }
        // For example, a char index of 600 with a last end index of 2400 gives a rate of 0.25,
        // which the server must hold within 0.01.
        val rate = read.getCurrentCharIndex()!!.charIndex.toFloat() / end
        reader.pause().stop()
        assertTrue(AppHost.runUntil {
            val list = (AppHost.server("/Book/GetUserBookHistory")["data"] as Map<*, *>)["novellist"] as List<*>
            list.any { (it as Map<*, *>)["book_id"] == "201" && Math.abs((it["user_history_brate"] as Number).toFloat() - rate) < 0.01f }
        })
    }

    @Test
    fun aLockedChapterDoesNotShowItsText() {
        val read = Reading.open(Reading.home()).get()
        Reading.chapter(read, 2)
        // The server refuses chapter 20103 with a 403, so the reader can get no text for it.
        assertEquals(403, AppHost.server("/Book/GetBookChapterInfo", "bookid" to "201", "chapterid" to "20103")["code"])
        assertFalse(Reading.pages(read).any { it.chapterId == "20103" })
        val shown = AppHost.texts(read).joinToString()
        assertFalse(shown.contains(book.chapters[2].title))
        // The reader stays on the first chapter instead of moving to the locked one.
        assertEquals("20101", read.getPageInfo()!!.chapterId)
    }
}
