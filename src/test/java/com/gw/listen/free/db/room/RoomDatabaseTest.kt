/*
 * Checks the Room-backed shelf through BookRepository and ChapterRepository once
 * RoomDatabaseManager.init has run. A book and its chapters are stored, read back, updated and
 * deleted, then the database file is opened again with a new Room builder. runBlocking gives the
 * repository calls a coroutine to run in, one after another, on the test thread.
 */
package com.gw.listen.free.db.room

import android.app.Application
import androidx.room.Room
import com.gw.listen.free.beans.ChapterListPlayBean
import com.gw.listen.free.beans.NoverInfoPlayBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The local shelf as the view models use it: RoomDatabaseManager.init, then BookRepository and
 * ChapterRepository, under the plain Application (the app's own start-up is not needed here).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomDatabaseTest {

    private fun chapter(novelId: String, several: Int, title: String = "Chapter $several") =
        ChapterListPlayBean(
            "$novelId-$several", several, title, 60L * several, "https://cdn/$several.mp3", "", "1M",
            "01:00", "", novelId, "", 1_700_000_000L, 0L, ""
        )

    @Test
    fun storesBookAndChaptersAndReadsThemBack() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        RoomDatabaseManager.init(app)
        val books = BookRepository()
        val chapters = ChapterRepository()

        val book = NoverInfoPlayBean(
            novel_id = "n1", novel_name = "Night Road", chapter_num = 3,
            announcer_name = listOf("Lin", "Zhao"), class_name = listOf("mystery"),
            user_history_cid = null, user_history_cname = null, user_history_cseveral = null,
            user_history_crate = null, banner_image = ""
        )
        books.insertBook(book)
        // Chapters go in out of order and for two books, so the per-book read must both filter and
        // order them.
        chapters.insertAllChapters(listOf(chapter("n1", 2), chapter("n1", 1), chapter("n2", 1)))
        // Inserting id n1-2 again with a new title replaces that row rather than failing or adding
        // a duplicate.
        chapters.insertAllChapters(listOf(chapter("n1", 2, "Chapter two, revised")))

        assertEquals(book, books.getBookById("n1"))
        assertNull(books.getBookById("missing"))
        val stored = chapters.getChaptersByNovelId("n1")
        // n1's chapters come back in ascending order, 1 then 2, with chapter 2 carrying its
        // revised title.
        assertEquals(listOf(chapter("n1", 1), chapter("n1", 2, "Chapter two, revised")), stored)

        // The book's history fields become 42 and n1-2, and the other fields keep their values, as
        // the comparison with the reopened database shows.
        books.updateBookInfo("n1", 42L, "n1-2")
        val listened = books.getBookById("n1")!!
        assertEquals(42L, listened.user_history_crate)
        assertEquals("n1-2", listened.user_history_cid)

        // Deletion is per book: n2's one chapter survives.
        chapters.deleteAllChaptersForBook("n1")
        assertEquals(emptyList<ChapterListPlayBean>(), chapters.getChaptersByNovelId("n1"))
        assertEquals(1, chapters.getChaptersByNovelId("n2").size)

        // the next start opens the same file and passes Room's schema and identity checks
        RoomDatabaseManager.getDatabase().close()
        // The manager's file name is used again, so the reopened database must return the updated
        // book written before the close.
        val reopened = Room.databaseBuilder(app, AppDatabase::class.java, "gw_fm_database").build()
        assertEquals(listened, reopened.bookDao().getUserById("n1"))
        reopened.close()
    }
}
