/*
 * Checks the app's older local stores under a plain Application: play positions, play state,
 * end-of-chapter marks, downloaded books, download names, share flags and timed plays. Each DAO is
 * a singleton called with the application context. The tests write rows and read them back
 * filtered by book id or state, replace rows by delete then insert, update through ContentValues
 * and delete. The expected lists rely on reads that return rows in insertion order, so the newest
 * row comes last.
 */
package com.gw.listen.free.db

import android.app.Application
import android.content.ContentValues
import com.gw.listen.free.simple.db.DBController
import com.gw.listen.free.simple.domain.MyBusinessInfLocal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The old audiobook screens' local stores as they use them: rows stored, then read back per book,
 * replaced, updated and deleted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayRecordDaoTest {
    /**
     * The plain Application means the stores open through the DAOs alone, without the app's own
     * start-up.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun playPositionsAreKeptPerBookAndTheNewestRowIsLast() {
        val last = PlayerLastDAO.INSTANCE
        last.insertBookData(app, "1200", "Chapter 1", "b1", "Book one", "1")
        last.insertBookData(app, "300", "Chapter 4", "b2", "Book two", "4")
        // The player's tick: delete the book's row, then insert its new position.
        last.deleteSelectBooks(app, "b1")
        last.insertBookData(app, "5400", "Chapter 2", "b1", "Book one", "2")

        // Deleting and re-inserting b1 puts its row after b2's, so the unfiltered query yields b2
        // then b1.
        assertEquals(listOf("b2", "b1"), last.queryBooksChapter(app).map { it.bookid })
        // single fails if the delete left the old b1 row, so this also checks that the row was
        // replaced.
        val b1 = last.queryBooksChapter(app, "b1").single()
        assertEquals(listOf("5400", "Chapter 2", "Book one", "2"), listOf(b1.curpos, b1.chaptername, b1.bookname, b1.bookunb))
        // An unknown book id gives an empty list, not null.
        assertEquals(emptyList<Any>(), last.queryBooksChapter(app, "missing"))

        val state = PlayStateDAO.INSTANCE
        state.insertPlayState(app, "b1", "Book one", "https://cdn/1.mp3", "0", "Chapter 1")
        state.insertPlayState(app, "b2", "Book two", "https://cdn/9.mp3", "8", "Chapter 9")
        state.deletePlayState(app, "b1")
        state.insertPlayState(app, "b1", "Book one", "https://cdn/3.mp3", "2", "Chapter 3")
        // single fails if deletePlayState left the first b1 row behind.
        val b1State = state.queryPlayState(app, "b1").single()
        assertEquals(listOf("b1", "2", "Chapter 3"), listOf(b1State.bookId, b1State.chapterPos, b1State.selectcharname))
        assertEquals("8", state.queryPlayState(app, "b2").single().chapterPos)

        val end = EndChapterPlayStateDao.INSTANCE
        end.insertPlayEndState(app, "b1", "Chapter 9", "1")
        end.insertPlayEndState(app, "b2", "Chapter 5", "1")
        // An empty chapter name returns the book's row whatever its chapter, while a named chapter
        // matches only a row stored with that name, so Chapter 8 finds nothing.
        assertEquals(listOf("1"), end.queryPlayState(app, "b1", "").map { it.isPlayEnd })
        assertEquals(emptyList<Any>(), end.queryPlayState(app, "b1", "Chapter 8"))
        end.deletePlayEndState(app, "b1")
        assertEquals(emptyList<Any>(), end.queryPlayState(app, "b1", ""))
        // Deleting b1's mark leaves b2's mark untouched.
        assertEquals(1, end.queryPlayState(app, "b2", "").size)
    }

    @Test
    fun downloadedBooksAreListedByStateUpdatedAndDeleted() {
        val books = DownLoadDAO.INSTANCE
        // The sixth argument is the state that queryBookData filters by; b1 starts at 0, so it is
        // not in the state-2 list.
        books.insertBookData(app, "b1", "Book one", "https://img/1.png", "Lin", "20", "0", "1048576")
        books.insertBookData(app, "t2", "Text two", "https://img/2.png", "Zhao", "8", "2", "0")
        assertEquals(listOf("t2"), books.queryBookData(app, "2").map { it.id })

        // A completed chapter download marks its book "2" (the downloaded list).
        books.updateBookData(app, "b1", ContentValues().apply { put("h_state", "2") })
        val done = books.queryBookData(app, "2")
        // b1 still comes first after its update, so updating a row keeps its place.
        assertEquals(listOf("b1", "t2"), done.map { it.id })
        assertEquals(listOf("Book one", "https://img/1.png", "Lin", "20", "1048576"),
            done[0].let { listOf(it.name, it.url, it.author, it.js, it.size) })

        books.deleteSelectBook(app, "b1")
        // Querying without a state returns every remaining row, whatever its state.
        assertEquals(listOf("t2"), books.queryBookData(app).map { it.id })

        // The chapter names the download lists show, kept by download URL.
        val names = DBController.getInstance(app)
        names.createOrUpdateMyDownloadInfo(MyBusinessInfLocal("https://cdn/1.mp3", "Chapter 1", "b1", "https://cdn/1.mp3"))
        // The same download URL as the key makes this call replace the stored name, not add a
        // second row.
        names.createOrUpdateMyDownloadInfo(MyBusinessInfLocal("https://cdn/1.mp3", "Chapter 1 (new)", "b1", "https://cdn/1.mp3"))
        assertEquals("Chapter 1 (new)", names.findMyDownloadInfoById("https://cdn/1.mp3")!!.name)
        names.deleteMyDownloadInfo("https://cdn/1.mp3")
        // After deletion, the lookup by URL returns null.
        assertNull(names.findMyDownloadInfoById("https://cdn/1.mp3"))
    }

    @Test
    fun shareStateAndVipPlaysAreReadNewestLast() {
        val share = ShareDialogDAO.INSTANCE
        share.insertBookData(app, "1", "b1")
        share.insertBookData(app, "2", "b1")
        share.insertBookData(app, "1", "b2")
        // Rows for the same book id are kept separately and read oldest first.
        assertEquals(listOf("1", "2"), share.queryBooksChapter(app, "b1").map { it.isflag })
        assertTrue(share.queryBooksChapter(app, "b3").isEmpty())

        val vip = VipPlayTimeDAO.INSTANCE
        vip.insertvipJl(app, "b1", "c1", "Chapter 1", "1700000000")
        vip.insertvipJl(app, "b2", "c7", "Chapter 7", "1700000600")
        val plays = vip.queryvipJl(app)
        // queryvipJl takes no filter, and the last row is the newest insert.
        assertEquals(listOf("b2", "c7", "Chapter 7", "1700000600"),
            plays.last().let { listOf(it.bookid, it.chapterid, it.chaptername, it.playstarttime) })
        vip.deleteState(app)
        // deleteState takes no book id and clears every row.
        assertTrue(vip.queryvipJl(app).isEmpty())
    }
}
