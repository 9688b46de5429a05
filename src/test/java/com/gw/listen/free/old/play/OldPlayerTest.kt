/*
 * End-to-end Robolectric tests of the old player. detail opens a book from the old start and sets
 * main, then play or tapChapter picks a catalogue chapter. The ExoPlayer inside AppHost.service is
 * read by reflection, and its current URI is compared with the mp3Filepath values from
 * AppHost.server's chapter list, where urls[i] is the (i+1)-th chapter. detail must run before
 * main is used. The tests cover the controls, recording and the recent tab, a finished last
 * chapter, VIP locking for guests and non-VIP users, and the VIP play report.
 */
package com.gw.listen.free.old.play

import android.app.Activity
import android.view.View
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import android.widget.GridView
import androidx.media3.exoplayer.ExoPlayer
import com.gw.listen.free.R
import com.gw.listen.free.activity.AccountLoginActivity
import com.gw.listen.free.activity.MemberPaymentDialogActivity
import com.gw.listen.free.activity.PlayerActivity
import com.gw.listen.free.activity.ReadDetailsActivity
import com.gw.listen.free.host.AppHost
import com.gw.listen.free.old.OldMine
import com.gw.listen.free.db.PlayStateDAO
import com.gw.listen.free.db.PlayerLastDAO
import com.gw.listen.free.player.PlayManager
import com.gw.listen.free.utils.PrefUtilsData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The old player, as a user reaches it from the old start: a chapter picked in a book's catalogue
 * plays through player.PlayManager on the current playback service, and the player screen's
 * controls act on it.
 */
@RunWith(RobolectricTestRunner::class)
class OldPlayerTest {
    companion object {
        /**
         * Shared by the accounts the VIP tests create and by their logins.
         */
        private const val PASSWORD = "secret1"
    }

    /**
     * Reads the service's private player field, so renaming it or changing its type breaks every
     * test here.
     */
    private fun exo() = AppHost.service.javaClass.getDeclaredField("player")
        .apply { isAccessible = true }.get(AppHost.service) as ExoPlayer

    /**
     * Null when nothing is loaded, so a comparison with a URL fails instead of throwing.
     */
    private fun uri() = exo().currentMediaItem?.localConfiguration?.uri?.toString()

    /** The stand-in's chapters of an audiobook, in its order. */
    @Suppress("UNCHECKED_CAST")
    private fun chapters(bookId: String) = ((AppHost.server("/bookchapterlist0813.php", "bookid" to bookId, "startpos" to "0",
        "endpos" to "20", "asc" to "0")["data"] as Map<String, Any?>)["chapter_array"] as List<Map<String, Any?>>)

    /** The old version's main screen, after [detail]. */
    private lateinit var main: Activity

    /** From the old start: the book's detail screen, with its catalogue loaded. */
    private fun detail(book: String): ReadDetailsActivity {
        // main is set here and reused later, for example for last_play, the 最近 tab and the final
        // report.
        main = AppHost.firstStartOld()
        AppHost.click(main.window.decorView, book)
        val detail = AppHost.startNext() as ReadDetailsActivity
        // The catalogue counts as loaded once its 共…集 total appears.
        assertTrue(AppHost.runUntil { AppHost.texts(detail).any { it.startsWith("共") && it.endsWith("集") } })
        return detail
    }

    /** Taps a chapter in the detail screen's catalogue (scrolled to it): the player screen it opens, once the chapter plays. */
    private fun play(detail: Activity, chapter: String): PlayerActivity {
        tapChapter(detail, chapter)
        val player = AppHost.startNext() as PlayerActivity
        // Both the manager and the ExoPlayer must report playing; the 30 s limit allows for
        // buffering.
        assertTrue(AppHost.runUntil(30_000) { PlayManager.isPlaying() && exo().isPlaying })
        return player
    }

    /**
     * tapChapter retries until the named row is on screen. It climbs from any row showing 时长00:05
     * up to its RecyclerView. If the chapter is not visible, it scrolls to position 0 when the
     * name starts with 第一, otherwise to the last item; for example, 第四日 凉州 scrolls to itemCount -
     * 1. The false.also returns false so runUntil tries again after the scroll.
     */
    private fun tapChapter(detail: Activity, chapter: String) {
        AppHost.runUntil {
            val row = AppHost.views(detail.window.decorView, "时长00:05").first()
            val list = generateSequence(row.parent) { it.parent }.first { it is RecyclerView } as RecyclerView
            AppHost.views(list, chapter).isNotEmpty() || false.also { list.scrollToPosition(if (chapter.startsWith("第一")) 0 else list.adapter!!.itemCount - 1) }
        }
        AppHost.click(detail.window.decorView, chapter)
    }

    private fun click(player: Activity, id: Int) = AppHost.click(player.findViewById<View>(id))

    /** The buttons that move within or between chapters share a 1.5 s guard against double taps (wall-clock time). */
    private fun afterGuard() = Thread.sleep(1600)

    /**
     * The topmost dialog's view tree; callers wait first so the new dialog is the latest one.
     */
    private fun dialog() = ShadowDialog.getLatestDialog().window!!.decorView

    @Test
    fun aChapterPickedInTheCatalogPlaysAndThePlayersControlsActOnIt() {
        AppHost.prepareOld()
        // urls[1] is the second chapter in the server's order, matching 第二夜 灯塔.
        val urls = chapters("101").map { it["mp3Filepath"] }
        val player = play(detail("雾港夜话"), "第二夜 灯塔")
        assertEquals(urls[1], uri())
        assertTrue(AppHost.runUntil { AppHost.texts(player).contains("第二夜 灯塔") })

        // pause, seek back (a tap at a quarter of the bar, once the screen knows the chapter's length), resume
        assertTrue(AppHost.runUntil(60_000) { exo().currentPosition > 2500 })
        // A remaining-time label means the screen knows the length, so a tap on the bar maps to a
        // position. For a 5 s chapter (时长00:05), a quarter gives about 1250 ms, inside 500..2000.
        assertTrue(AppHost.texts(player).any { it.startsWith("-00:0") })
        click(player, R.id.rel_Play)
        assertTrue(AppHost.runUntil { !exo().playWhenReady })
        assertTrue(PlayManager.isPause())
        val bar = player.findViewById<View>(R.id.play_line)
        AppHost.tap(bar, bar.width * 0.25f, bar.height / 2f)
        assertTrue(AppHost.runUntil { exo().currentPosition in 500..2000 })
        click(player, R.id.rel_Play)
        assertTrue(AppHost.runUntil { exo().isPlaying })
        // None of these controls opens another screen.
        assertNull(AppHost.nextStarted())

        // next and previous
        click(player, R.id.img_Right)
        assertTrue(AppHost.runUntil { uri() == urls[2] && exo().isPlaying })
        // Without the wait, the 1.5 s guard would drop the previous tap that follows the next tap.
        afterGuard()
        click(player, R.id.img_Left)
        assertTrue(AppHost.runUntil { uri() == urls[1] && exo().isPlaying })

        // speed
        click(player, R.id.lin_bs)
        // Lets the speed dialog show before dialog() reads the latest one.
        AppHost.run(300)
        AppHost.click(dialog(), "1.5倍")
        assertTrue(AppHost.runUntil { exo().playbackParameters.speed == 1.5f && exo().isPlaying })
        assertTrue(AppHost.texts(player).contains("1.5倍"))

        // the player's own catalogue picks a chapter
        click(player, R.id.lin_lb)
        assertTrue(AppHost.runUntil { AppHost.texts(dialog()).contains("第三夜 旧船票") })
        AppHost.click(dialog(), "第三夜 旧船票")
        assertTrue(AppHost.runUntil { uri() == urls[2] && exo().isPlaying })
        // Picking from the player's list opens a new player screen, and the sleep timer is set on
        // that one.
        val player2 = AppHost.startNext()

        // sleep timer: stop when this chapter has played
        click(player2, R.id.lin_ds)
        AppHost.run(300)
        val grid = ShadowDialog.getLatestDialog().findViewById<GridView>(R.id.gridView_ji)
        // Grid position 1 is the option that stops at the end of this chapter; the URI then stays
        // urls[2] instead of advancing.
        grid.performItemClick(grid.getChildAt(1), 1, 1)
        assertTrue(AppHost.runUntil(60_000) { !PlayManager.isPlaying() })
        AppHost.run(1000)
        assertEquals(urls[2], uri())
        assertFalse(exo().isPlaying)
        // After firing, the timer's label reads 定时 again.
        assertTrue(AppHost.texts(player2).contains("定时"))
    }

    @Test
    fun playingIsRecordedAndTheRecentTabListsItResumesItAndDeletesIt() {
        AppHost.prepareOld()
        val urls = chapters("101").map { it["mp3Filepath"] }
        val detail = detail("雾港夜话")
        val player = play(detail, "第二夜 灯塔")
        // Pausing past 2000 ms makes both the recorded progress and the later resume point
        // measurable.
        assertTrue(AppHost.runUntil(60_000) { exo().currentPosition > 2000 })
        click(player, R.id.rel_Play)
        assertTrue(AppHost.runUntil { !exo().playWhenReady })
        // The guest's name is the usertempname that the server files recent listens under.
        val guest = player.getSharedPreferences("Sp_Ls_Name", 0).getString("Ls_Name", "")!!
        @Suppress("UNCHECKED_CAST")
        fun recent() = (AppHost.server("/recentlisten.php", "usertempname" to guest)["data"] as Map<String, Any?>)["bookinfoarray"] as List<Map<String, Any?>>
        // the position recorded is the screen's last once-a-second reading of it
        assertTrue(AppHost.runUntil { recent().firstOrNull()?.get("progress").toString().toInt() > 500 })
        assertEquals("101", recent().single()["id"])
        assertTrue(recent().single()["note"].toString().endsWith("第二夜 灯塔"))
        // The chapter is also kept locally, in the play-state and last-chapter tables.
        assertEquals("第二夜 灯塔", PlayStateDAO.INSTANCE.queryPlayState(player, "101").single().selectcharname)
        assertEquals("第二夜 灯塔", PlayerLastDAO.INSTANCE.queryBooksChapter(player, "101").last().chaptername)
        player.finish()
        // Closing both screens brings main back, where last_play shows.
        detail.finish()

        // the home's play button continues it
        val button = main.findViewById<View>(R.id.last_play)
        assertTrue(AppHost.runUntil { button.isShown })
        AppHost.click(button)
        val continued = AppHost.startNext() as PlayerActivity
        assertTrue(AppHost.runUntil { exo().isPlaying })
        assertEquals(urls[1], uri())
        // The resume starts at or after the 2000 ms reached before the pause.
        assertTrue(exo().currentPosition >= 2000)
        click(continued, R.id.rel_Play)
        assertTrue(AppHost.runUntil { !exo().playWhenReady })
        continued.finish()

        // the 最近 tab lists it; a tap plays the chapter on from where it was left
        val record = recent().single()
        AppHost.click(main.window.decorView, "最近")
        assertTrue(AppHost.runUntil { AppHost.views(main.window.decorView, record["note"].toString()).isNotEmpty() })
        AppHost.click(main.window.decorView, record["note"].toString())
        val again = AppHost.startNext() as PlayerActivity
        assertTrue(AppHost.runUntil { exo().isPlaying })
        assertEquals(urls[1], uri())
        // Allows 100 ms below the recorded progress.
        assertTrue(exo().currentPosition >= record["progress"].toString().toLong() - 100)
        click(again, R.id.rel_Play)
        again.finish()
        AppHost.run(500)

        // a long press deletes it, here and on the server
        val row = AppHost.views(main.window.decorView, record["note"].toString()).first()
        // The text view does not take long presses, so the test climbs to the first long-clickable
        // ancestor, the row.
        generateSequence(row) { it.parent as? View }.first { it.isLongClickable }.performLongClick()
        AppHost.run(300)
        AppHost.click(dialog(), "删除")
        // The empty-list text must show and the row must be gone; the server's list is checked
        // below.
        assertTrue(AppHost.runUntil { AppHost.texts(main).contains("暂无最近听书") && AppHost.views(main.window.decorView, record["note"].toString()).isEmpty() })
        assertTrue(recent().isEmpty())
    }

    @Test
    fun theBooksLastChapterPlayedToItsEndIsNotStartedAgainUntilAnotherIsChosen() {
        AppHost.prepareOld()
        val urls = chapters("102").map { it["mp3Filepath"] }
        val detail = detail("长安驿马")
        val player = play(detail, "第四日 凉州")
        // The last chapter plays to its end, and the manager stops.
        assertTrue(AppHost.runUntil(60_000) { !PlayManager.isPlaying() })
        player.finish()
        AppHost.run(500)

        // Tapping the finished last chapter only toasts 已经是最后一章, and no player opens.
        tapChapter(detail, "第四日 凉州")
        AppHost.run(1000)
        assertEquals("已经是最后一章", ShadowToast.getTextOfLatestToast())
        assertNull(AppHost.nextStarted())
        assertFalse(exo().isPlaying)

        // Choosing another chapter first is what lets the last chapter play again.
        play(detail, "第一日 出城")
        assertTrue(AppHost.runUntil { uri() == urls[0] })
        play(detail, "第四日 凉州")
        assertTrue(AppHost.runUntil { uri() == urls[3] && exo().isPlaying })
    }

    @Test
    fun aVipChapterStaysLockedForAGuestAndForAUserWhoIsNotVip() {
        AppHost.prepareOld()
        val urls = chapters("103").map { it["mp3Filepath"] }
        val detail = detail("星港来信")
        // Guests see no 会员 labels in the catalogue.
        assertTrue(AppHost.texts(detail).none { it.startsWith("会员") })

        // a guest: the catalogue and the player's next button send the guest to log in, and a
        // free chapter's end does not lead into the locked one
        tapChapter(detail, "第三封 回声")
        AppHost.run(500)
        // The locked chapter sends the guest to log in and plays nothing.
        assertEquals(AccountLoginActivity::class.java.name, AppHost.nextStarted()?.component?.className)
        assertFalse(PlayManager.isPlaying())
        val player = play(detail, "第二封 静默")
        click(player, R.id.img_Right)
        AppHost.run(500)
        // Next from chapter 2 into locked chapter 3 also asks for login, and playback pauses.
        assertEquals(AccountLoginActivity::class.java.name, AppHost.nextStarted()?.component?.className)
        assertTrue(AppHost.runUntil { !exo().playWhenReady })
        click(player, R.id.rel_Play)
        // Chapter 2 is played to its end; the URI staying urls[1] shows it did not move into
        // chapter 3.
        assertTrue(AppHost.runUntil(60_000) { exo().playbackState == Player.STATE_ENDED })
        AppHost.run(1000)
        assertEquals(urls[1], uri())
        assertFalse(PlayManager.isPlaying())
        player.finish()

        // a user who is not VIP: the VIP sheet, then the payment choice
        OldMine.userWithPassword("13900139011", PASSWORD)
        tapChapter(detail, "第三封 回声")
        // The login happens on the screen that the locked tap opened.
        OldMine.passwordLogin(AppHost.startNext(), "13900139011", PASSWORD)
        // After login, the catalogue marks VIP chapters with 会员抢先.
        assertTrue(AppHost.runUntil { AppHost.views(detail.window.decorView, "会员抢先").isNotEmpty() })
        tapChapter(detail, "第三封 回声")
        assertTrue(AppHost.runUntil { AppHost.texts(dialog()).contains("本章为会员章节") })
        assertTrue(AppHost.texts(dialog()).contains("开通会员即可收听"))
        // The sheet shows a price ending in 18.
        assertTrue(AppHost.texts(dialog()).any { it.endsWith("18") })
        assertNull(AppHost.nextStarted())
        AppHost.click(dialog(), "立即开通")
        assertEquals(MemberPaymentDialogActivity::class.java.name, AppHost.nextStarted()?.component?.className)
        assertEquals(urls[1], uri())
        // The payment screen opens while chapter 2 stays loaded and stopped.
        assertFalse(exo().isPlaying)
    }

    @Test
    fun aVipPlaysAVipChapterAndThePlayIsReportedWhenTheAppCloses() {
        AppHost.prepareOld()
        val mobile = "13900139012"
        OldMine.userWithPassword(mobile, PASSWORD)
        // A paid order of 18.0 for this mobile number makes the user VIP, which the login then
        // picks up (checked below).
        val order = AppHost.server("/wechatpay", "userid" to mobile, "feetype" to "1", "fee" to "18.0")["orderid"] as String
        assertTrue(AppHost.backend.backend.payOrder(order))
        val urls = chapters("103").map { it["mp3Filepath"] }
        val detail = detail("星港来信")
        tapChapter(detail, "第三封 回声")
        OldMine.passwordLogin(AppHost.startNext(), mobile, PASSWORD)
        assertEquals("true", PrefUtilsData.getIsVip())

        val player = play(detail, "第三封 回声")
        assertEquals(urls[2], uri())
        AppHost.run(2000)
        // Playing alone sends no play report.
        assertTrue(AppHost.backend.backend.stats.none { it.first == "/addplaysucesspv.php" })

        // the main screen reports the VIP play when it finishes (the app closes)
        main.finish()
        AppHost.run(500)
        val reports = AppHost.backend.backend.stats.filter { it.first == "/addplaysucesspv.php" }.map { it.second }
        // Exactly one report is sent, with the book id, the third chapter's id and name, and type
        // 2.
        assertEquals(listOf(listOf("103", chapters("103")[2]["id"], "第三封 回声", "2")),
            reports.map { listOf(it["bookid"], it["chapterid"], it["chaptername"], it["type"]) })
        assertTrue(reports[0]["playstarttime"]!!.isNotEmpty())
    }
}
