package com.gw.listen.free.old.browse

import android.app.Activity
import android.view.View
import android.widget.AdapterView
import com.gw.listen.free.R
import com.gw.listen.free.activity.AccountLoginActivity
import com.gw.listen.free.host.AppHost
import com.gw.listen.free.old.OldMine
import com.gw.listen.free.utils.PrefUtilsData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The old book detail (ReadDetailsActivity): its catalogue, similar books, collecting, comments and likes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class OldBookDetailTest {

    /** The first book of the home's first section, opened as a user taps it on [main]. */
    private fun openBook(main: Activity = OldBrowse.main()): Pair<Activity, Json> {
        @Suppress("UNCHECKED_CAST")
        val section = ((AppHost.server("/ts_index_android_h5.php")["data"] as Json)["commends"] as List<Json>).first()
        @Suppress("UNCHECKED_CAST")
        val book = (section["collectsarray"] as List<Json>).first()
        AppHost.click(main.window.decorView, book["bookname"] as String)
        return OldBrowse.detail().first to book
    }

    /** A guest taps 收藏 and is sent to log in, then logs in there with an SMS code. */
    private fun logInFrom(detail: Activity, mobile: String) {
        detail.findViewById<View>(R.id.img_sc).performClick()
        OldMine.smsLogin(OldBrowse.next(AccountLoginActivity::class.java), mobile)
        assertEquals(mobile, PrefUtilsData.getUser())
        Thread.sleep(1_600) // the screen takes one tap in 1.5 s (of the real clock)
    }

    private fun shelf(mobile: String) = OldBrowse.names(OldBrowse.list("/mycollect.php", "collectsarray", "username" to mobile))

    private fun comments(id: String, mobile: String) =
        @Suppress("UNCHECKED_CAST")
        (((AppHost.server("/getbookcomment.php", "bookid" to id, "userid" to mobile)["data"] as Json)["bookdetails"] as Json)
            ["comment"] as Json)["comment_arr"] as List<Json>

    /** The book as the stand-in tells it, its chapters in either order, and the similar books that open their own detail. */
    @Test
    fun detailShowsTheBookItsCatalogueAndSimilarBooks() {
        val (detail, book) = openBook()
        val id = book["bookid"] as String
        val texts = AppHost.texts(detail)
        assertTrue(texts.toString(), texts.containsAll(listOf(book["bookname"], "原著:  " + book["bookauthor"], "播音:  " + book["announcer"], "目录", "评论", "相似")))
        fun chapters(asc: String) = OldBrowse.list("/bookchapterlist0813.php", "chapter_array", "bookid" to id, "asc" to asc).map { it["chaptername"] as String }
        val catalogue = detail.findViewById<View>(R.id.recyclerView)
        val shown = AppHost.texts(catalogue).filter { it in chapters("0") }
        assertTrue(shown.size > 1)
        assertEquals(chapters("0").take(shown.size), shown)
        detail.findViewById<View>(R.id.lin_px).performClick()
        AppHost.run(2_000)
        assertEquals(chapters("1").take(shown.size), AppHost.texts(catalogue).filter { it in chapters("0") })

        AppHost.click(detail.window.decorView, "相似")
        AppHost.run(1_000)
        @Suppress("UNCHECKED_CAST")
        val recommended = ((AppHost.server("/bookdetails_recommend.php", "bookid" to id)["data"] as Json)["recommend"] as Json)["recommend_array"] as List<Json>
        assertTrue(recommended.size > 1)
        val grid = detail.findViewById<AdapterView<*>>(R.id.recycler)
        assertTrue(AppHost.texts(grid).containsAll(OldBrowse.names(recommended)))
        grid.performItemClick(grid.getChildAt(1), 1, 1)
        assertEquals(recommended[1]["bookname"], OldBrowse.detail().second)
    }

    /** A guest who taps 收藏 or 抢沙发 (comment) is sent to log in; nothing is stored. */
    @Test
    fun aGuestIsSentToLogInToCollectOrComment() {
        val (detail, _) = openBook()
        detail.findViewById<View>(R.id.img_sc).performClick()
        OldBrowse.next(AccountLoginActivity::class.java)

        AppHost.click(detail.window.decorView, "评论")
        AppHost.run(1_000)
        detail.findViewById<View>(R.id.rel_slj).performClick()
        AppHost.run(500)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(AppHost.texts(dialog.window!!.decorView).contains("请登录后评论"))
        AppHost.click(dialog.window!!.decorView, "去登录")
        OldBrowse.next(AccountLoginActivity::class.java)
    }

    /** Logged in, 收藏 puts the book on the user's shelf; the book opened again knows it, and 收藏 takes it off. */
    @Test
    fun aUserCollectsAndCancels() {
        val main = OldBrowse.main()
        val (detail, book) = openBook(main)
        logInFrom(detail, "13800000011")

        detail.findViewById<View>(R.id.img_sc).performClick()
        AppHost.run(1_000)
        assertEquals(listOf(book["bookname"]), shelf("13800000011"))

        val (again, _) = openBook(main)
        again.findViewById<View>(R.id.img_sc_tilte).performClick()
        AppHost.run(1_000)
        assertEquals(emptyList<String>(), shelf("13800000011"))
    }

    /** Logged in, a comment is posted and shown at once; a like counts one more and a second tap takes it back. */
    @Test
    fun aUserCommentsAndLikesAComment() {
        val (detail, book) = openBook()
        val id = book["bookid"] as String
        logInFrom(detail, "13800000012")
        AppHost.click(detail.window.decorView, "评论")
        AppHost.run(1_000)
        detail.findViewById<View>(R.id.rel_slj).performClick()
        AppHost.run(500)
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        OldMine.type(dialog, "雾夜里的口哨声真好听")
        AppHost.click(dialog, "发送")
        AppHost.run(2_000)
        val posted = comments(id, "13800000012").single()
        assertEquals("雾夜里的口哨声真好听", posted["usercomment"])
        val list = detail.findViewById<View>(R.id.recyclerView_pl)
        assertTrue(AppHost.texts(list).containsAll(listOf(posted["username"], "雾夜里的口哨声真好听")))

        list.findViewById<View>(R.id.img_dz2).performClick()
        AppHost.run(1_000)
        assertEquals("1", comments(id, "13800000012").single()["supportcount"])
        assertEquals("1", list.findViewById<android.widget.TextView>(R.id.tv_zan).text.toString())

        Thread.sleep(800) // one like tap in 0.7 s (the screen reads the real clock)
        list.findViewById<View>(R.id.img_dz2).performClick()
        AppHost.run(1_000)
        assertEquals("0", comments(id, "13800000012").single()["supportcount"])
        assertEquals("", list.findViewById<android.widget.TextView>(R.id.tv_zan).text.toString())
    }
}
