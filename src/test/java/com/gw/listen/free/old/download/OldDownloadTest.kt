/*
 * Robolectric tests that walk the old version's download flow through the OldDownloads helpers and
 * AppHost. A test starts the app, signs in, opens the batch download screen for an audiobook and
 * picks chapters. OldDownloads.download then runs the picked chapters to their end. The tests then
 * check four things: the files on disk, the downloader's records, the quota the server reports
 * through OldDownloads.left(), and the screens that list, play and delete what was downloaded. The
 * calls must come in order (start, then signIn, then batch, then download), and the AppHost.run
 * pauses give the screens' asynchronous loading time to land before texts are read.
 */
package com.gw.listen.free.old.download

import android.content.ContentValues
import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import backend.Media
import com.gw.listen.free.R
import com.gw.listen.free.activity.BatchDownloadActivity
import com.gw.listen.free.activity.DownloadDetailActivity2
import com.gw.listen.free.activity.ShareLoadNumActivity
import com.gw.listen.free.db.DownLoadDAO
import com.gw.listen.free.host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The old version's downloads: an audiobook's catalogue 下载 -> BatchDownloadActivity -> the
 * download manager (下载中 / 已下载) -> DownloadDetailActivity -> BatchDeletionActivity, with the
 * daily quota of the stand-in (downloadsPerDay 5). Audiobook 101 雾港夜话 has four chapters.
 */
@RunWith(RobolectricTestRunner::class)
class OldDownloadTest {
    /**
     * Lazy, so the catalogue is first read inside a test, after OldDownloads.start(); the !! fails
     * the test if audiobook 101 is missing from the backend catalogue.
     */
    private val chapters by lazy { AppHost.backend.backend.catalog.audio("101")!!.chapters }

    @Test
    fun chaptersDownloadThroughTheManagerAndTheQuotaCountsDown() {
        OldDownloads.start()
        OldDownloads.signIn("13800001111")
        val batch = OldDownloads.batch()
        assertTrue(AppHost.texts(batch).containsAll(chapters))
        assertEquals("5", OldDownloads.left())
        // totalCheck selects all four chapters; the click on chapters[0] then unselects one, so
        // the footer reads 3 chapters at 0.08 MB each, 3 × 0.08 = 0.24 MB.
        batch.findViewById<View>(R.id.totalCheck).performClick()
        AppHost.click(batch.window.decorView, chapters[0])
        assertTrue(AppHost.texts(batch).toString(), "已选3条, 共0.24MB" in AppHost.texts(batch))
        // The second click selects chapters[0] again, so all four chapters are downloaded.
        AppHost.click(batch.window.decorView, chapters[0])

        val manager = OldDownloads.download(batch)
        val files = OldDownloads.downloader().findAllDownloaded()
        assertEquals(chapters.size, files.size)
        // Every file must be complete: its length equals the size Media.wavSize() gives for a
        // chapter's audio.
        assertTrue(files.all { File(it.path).length() == Media.wavSize().toLong() })
        // each book keeps its files in a folder of its own, so same-named chapters of two books do not meet
        assertTrue(files.all { File(it.path).parentFile!!.name == "101" })
        // The daily quota of 5 less the 4 chapters just downloaded leaves 1.
        assertEquals("1", OldDownloads.left())
        AppHost.click(manager.window.decorView, "已下载")
        AppHost.run(300)
        assertTrue(AppHost.texts(manager).containsAll(listOf("雾港夜话", "已下载${chapters.size}集")))

        // Closing the manager and bringing the main screen back lets the 我的 tab show the quota
        // after the downloads.
        manager.finish()
        OldDownloads.back()
        AppHost.click(OldDownloads.main.window.decorView, "我的")
        AppHost.run(1000)
        // The row's label carries the remaining count, so this click only finds it if the tab
        // shows exactly 1.
        AppHost.click(OldDownloads.main.window.decorView, "今日可下载：1集")
        val quota = AppHost.startNext() as ShareLoadNumActivity
        AppHost.run(1000)
        // The quota screen shows the remaining 1 and its breakdown "5 + 0".
        assertTrue(AppHost.texts(quota).containsAll(listOf("今日可下载次数", "1", "5 + 0")))
    }

    @Test
    fun aDownloadedChapterPlaysFromItsFileAndDeletionRemovesTheFiles() {
        OldDownloads.start()
        OldDownloads.signIn("13800002222")
        val batch = OldDownloads.batch()
        AppHost.click(batch.window.decorView, chapters[0])
        AppHost.click(batch.window.decorView, chapters[1])
        // Two chapters at 0.08 MB each give 0.16 MB.
        assertTrue("已选2条, 共0.16MB" in AppHost.texts(batch))
        val manager = OldDownloads.download(batch)
        val paths = OldDownloads.downloader().findAllDownloaded().map { it.path }
        assertEquals(2, paths.size)
        AppHost.click(manager.window.decorView, "已下载")
        AppHost.click(manager.window.decorView, "雾港夜话")
        val detail = AppHost.startNext()
        AppHost.run(1000)
        assertTrue(AppHost.texts(detail).containsAll(listOf("共下载 2集", chapters[0], chapters[1])))

        AppHost.click(detail.window.decorView, chapters[0])
        val player = AppHost.startNext()
        // Reads the service's private field "player" by reflection to reach its ExoPlayer;
        // renaming that field breaks this line.
        val exo = AppHost.service.javaClass.getDeclaredField("player").apply { isAccessible = true }.get(AppHost.service) as ExoPlayer
        assertTrue(AppHost.runUntil { exo.isPlaying })
        // Comparing the media item's URI path with the downloaded file's path shows that playback
        // comes from the local file.
        assertEquals(File(paths[0]).toURI().path, exo.currentMediaItem!!.localConfiguration!!.uri.path)
        player.finish()
        AppHost.run(500)

        // tv_del opens the batch deletion screen; there totalCheck selects every chapter,
        // tv_delect asks for confirmation, and 确定 in the dialog carries the deletion out.
        detail.findViewById<View>(R.id.tv_del).performClick()
        val deletion = AppHost.startNext()
        AppHost.run(500)
        deletion.findViewById<View>(R.id.totalCheck).performClick()
        deletion.findViewById<View>(R.id.tv_delect).performClick()
        AppHost.run(300)
        AppHost.click(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        AppHost.run(1000)
        // Deletion must clear both the downloader's records and the files on disk.
        assertTrue(OldDownloads.downloader().findAllDownloaded().isEmpty())
        assertFalse(paths.any { File(it).exists() })
    }

    /**
     * A book whose size its download left unknown ("0") opens the second detail screen, which
     * lists its downloaded chapters too.
     */
    @Test
    fun aBookOfUnknownSizeListsItsDownloadedChapters() {
        OldDownloads.start()
        OldDownloads.signIn("13800005555")
        val batch = OldDownloads.batch()
        AppHost.click(batch.window.decorView, chapters[0])
        val manager = OldDownloads.download(batch)
        // Overwrites the book row's h_size with "0" after the download, so the manager sees a book
        // of unknown size.
        DownLoadDAO.INSTANCE.updateBookData(manager, "101", ContentValues().apply { put("h_size", "0") })
        // Takes the manager through pause and resume after the row changed, before the 已下载 tab is
        // opened.
        AppHost.controllerOf(manager).pause().resume()
        AppHost.click(manager.window.decorView, "已下载")
        AppHost.run(300)
        AppHost.click(manager.window.decorView, "雾港夜话")
        val detail = AppHost.startNext()
        AppHost.run(1000)
        // The unknown size sends the tap to DownloadDetailActivity2 and not to the other detail
        // screen.
        assertTrue(detail is DownloadDetailActivity2)
        assertTrue(AppHost.texts(detail).toString(), AppHost.texts(detail).containsAll(listOf("共下载 1集", chapters[0])))
    }

    /** The player's 下载 opens the batch screen for its book, as the catalogue's does. */
    @Test
    fun thePlayersDownloadOpensTheBatchScreen() {
        OldDownloads.start()
        OldDownloads.signIn("13800004444")
        AppHost.click(OldDownloads.main.window.decorView, "首页")
        AppHost.run(300)
        AppHost.click(OldDownloads.main.window.decorView, "雾港夜话")
        val detail = AppHost.startNext()
        AppHost.run(1500)
        AppHost.click(detail.window.decorView, chapters[0])
        val player = AppHost.startNext()
        AppHost.run(1500)
        // lin_xz is the player's download control.
        AppHost.click(player.findViewById<View>(R.id.lin_xz))
        AppHost.run(1000)
        assertTrue(AppHost.startNext() is BatchDownloadActivity)
    }

    @Test
    fun aDownloadByAGuestOrPastTheQuotaIsRefused() {
        // No signIn here: the first half runs as a guest.
        OldDownloads.start()
        AppHost.click(OldDownloads.main.window.decorView, "雾港夜话")
        val detail = AppHost.startNext()
        AppHost.run(1500)
        AppHost.click(detail.window.decorView, "下载")
        AppHost.run(1000)
        assertTrue(OldDownloads.dialog().contains("请登录后下载"))
        // The refused download starts no screen.
        assertNull(AppHost.nextStarted())

        OldDownloads.signIn("13800003333")
        // four chapters were downloaded earlier today: one is left
        AppHost.server("/reduceDownNumInfo.php", "username" to OldDownloads.mobile, "num" to "4")
        // A second audiobook, so the chapter names below are 长安驿马's own.
        val batch = OldDownloads.batch("长安驿马")
        AppHost.click(batch.window.decorView, "第一日 出城")
        AppHost.click(batch.window.decorView, "第二日 渡河")
        batch.findViewById<View>(R.id.downLoad).performClick()
        AppHost.run(1000)
        // Two chapters picked against 1 left are refused as a whole, not cut down to one.
        assertTrue(OldDownloads.dialog().contains("当前所选章节已超出今日上限(1集)"))
        // Nothing is queued or saved, and the quota stays at 1.
        assertTrue(OldDownloads.downloader().findAllDownloading().isEmpty() && OldDownloads.downloader().findAllDownloaded().isEmpty())
        assertEquals("1", OldDownloads.left())
        assertNull(AppHost.nextStarted())
    }
}
