/*
 * Robolectric tests for the entries of the old 我的 tab: system notices, collections, settings and
 * feedback. Each test opens the main screen through OldMine and mostly logs in. It reaches each
 * entry through OldMine.screen and checks what the screen shows against what old() reads straight
 * from the backend. Some screens are opened with AppHost.start on the intent the app produced. The
 * loops drain AppHost.nextStarted() before tapping, so the next started intent belongs to that
 * tap.
 */
package com.gw.listen.free.old.mine

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.Req
import com.bumptech.glide.Glide
import com.gw.listen.free.R
import com.gw.listen.free.activity.CollectionActivity
import com.gw.listen.free.activity.CollectionActivity2
import com.gw.listen.free.activity.FeedbackActivity
import com.gw.listen.free.activity.MoreSettingsActivity
import com.gw.listen.free.activity.ReadDetailsActivity
import com.gw.listen.free.activity.ServiceAgreementActivity
import com.gw.listen.free.activity.SystemNotificationActivity
import com.gw.listen.free.fragment.ListenCollectionsFragment
import com.gw.listen.free.fragment.ReadCollectionsFragment
import com.gw.listen.free.fragment.SubscribeFragment
import com.gw.listen.free.host.AppHost
import com.gw.listen.free.old.OldMine
import com.gw.listen.free.utils.PrefUtilsData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The old "我的" tab's entries: system notices, collections, settings, feedback. */
@RunWith(RobolectricTestRunner::class)
class MineEntriesTest {

    private val backend get() = AppHost.backend.backend

    /**
     * Calls a backend path directly with the params as the request's map.
     */
    private fun old(path: String, vararg params: Pair<String, String>) = backend.call(path, Req(mapOf(*params), null))

    @Test
    fun systemNoticesListTheUsersMessagesAndClearTheUnreadMark() {
        val main = OldMine.open()
        OldMine.login("13700002001")
        val unread = main.findViewById<View>(R.id.mine_msg_red)
        // A fresh login has unread notices, so the red mark shows.
        assertEquals(View.VISIBLE, unread.visibility)

        val notices = OldMine.screen<SystemNotificationActivity>(R.id.mine_msg)
        @Suppress("UNCHECKED_CAST")
        val titles = (old("/rePropeInfo", "userid" to "13700002001")["userList"] as List<Map<String, Any?>>).map { it["title"] }
        // More than one title, so the screen has to list a whole set of notices, not just one.
        assertTrue(titles.size > 1)
        assertTrue(AppHost.texts(notices).toString(), AppHost.texts(notices).containsAll(titles))

        OldMine.back()
        // Returning from the notices screen hides the mark, so opening the screen counts the
        // notices as read.
        assertEquals(View.GONE, unread.visibility)
    }

    @Test
    fun collectionsListWhatTheUserCollectedFromABookDetailByKind() {
        val main = OldMine.open()
        OldMine.login("13700002002")
        val audio = backend.catalog.audiobooks.first()
        val book = backend.catalog.books.first()
        for (id in listOf(audio.id, book.id)) {
            // Drains earlier starts, so the intent taken next is the one jumpTo produced.
            while (AppHost.nextStarted() != null) Unit
            ReadDetailsActivity.jumpTo(main, id, "0") // as the lists open a book
            val detail = AppHost.start<ReadDetailsActivity>(AppHost.nextStarted()!!)
            AppHost.run(2000)
            // img_sc collects the open book; both an audiobook and a book get collected.
            detail.findViewById<View>(R.id.img_sc).performClick()
            AppHost.run(1000)
        }
        OldMine.back()

        val collections = OldMine.screen<CollectionActivity2>(R.id.mine_collect, ms = 3000)
        // Reads the texts of the one fragment of the given type; single fails if there is none or
        // more than one.
        fun shown(type: Class<out androidx.fragment.app.Fragment>) =
            AppHost.texts(collections.supportFragmentManager.fragments.single { type.isInstance(it) }.requireView())
        // Each tab keeps to its kind: the audiobook only under listening, the book only under
        // reading.
        assertTrue(shown(ListenCollectionsFragment::class.java).toString(), audio.name in shown(ListenCollectionsFragment::class.java))
        assertFalse(book.name in shown(ListenCollectionsFragment::class.java))
        assertTrue(shown(ReadCollectionsFragment::class.java).toString(), book.name in shown(ReadCollectionsFragment::class.java))
        assertFalse(audio.name in shown(ReadCollectionsFragment::class.java))

        // the collection screens nothing opens: the audiobooks, and both kinds in the subscriptions
        val listen = AppHost.start<CollectionActivity>(Intent().setClassName(main, CollectionActivity::class.java.name))
        AppHost.run(3000)
        assertTrue(AppHost.texts(listen).toString(), audio.name in AppHost.texts(listen))
        assertFalse(book.name in AppHost.texts(listen))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val subscribe = SubscribeFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, subscribe).commitNow()
        AppHost.run(2000)
        // The subscriptions fragment, hosted in a plain FragmentActivity, lists both kinds.
        assertTrue(AppHost.texts(subscribe.requireView()).containsAll(listOf(audio.name, book.name)))
    }

    @Test
    fun logOutSignsTheUserOutAndLogOffRemovesTheAccount() {
        val main = OldMine.open()
        OldMine.login("13700002003")
        var settings = OldMine.screen<MoreSettingsActivity>(R.id.mine_setting, ms = 500)
        AppHost.click(settings.window.decorView, "退出登录")
        // 退出登录 closes settings, clears the login flag and puts 点击登录 back in the header.
        assertTrue(settings.isFinishing)
        OldMine.back()
        assertFalse(PrefUtilsData.getIsLogin())
        assertEquals("点击登录", main.findViewById<TextView>(R.id.mine_name).text.toString())
        assertEquals("0", old("/getmobileisexist.php", "username" to "13700002003")["state"]) // logging out keeps the account

        OldMine.login("13700002004")
        settings = OldMine.screen(R.id.mine_setting, ms = 500)
        AppHost.click(settings.window.decorView, "注销账号")
        // The dialog's deletefriend_canle carries the logoff through; the wait lasts until the
        // settings screen closes.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.deletefriend_canle).performClick()
        AppHost.runUntil { settings.isFinishing }
        OldMine.back()
        assertFalse(PrefUtilsData.getIsLogin())
        assertEquals("点击登录", main.findViewById<TextView>(R.id.mine_name).text.toString())
        // After logoff the backend answers "1" for this mobile, where the logged-out account above
        // answered "0".
        assertEquals("1", old("/getmobileisexist.php", "username" to "13700002004")["state"])
    }

    @Test
    fun settingsClearTheCacheAndOpenTheAgreements() {
        val main = OldMine.open()
        Glide.tearDown() // one Glide per JVM
        // A 300,000-byte file in Glide's photo cache, so the shown size is not 0M before clearing.
        File(Glide.getPhotoCacheDir(main), "cover").writeBytes(ByteArray(300_000))
        val settings = OldMine.screen<MoreSettingsActivity>(R.id.mine_setting, ms = 500)
        val size = settings.findViewById<TextView>(R.id.tv_view_clear_cache_size)
        assertTrue(size.text.toString(), size.text.toString() != "0M")
        AppHost.click(settings.window.decorView, "清除缓存")
        // Confirming in the dialog clears the cache, and the size drops to 0M.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.deletefriend_canle).performClick()
        assertEquals("0M", size.text.toString())

        for ((row, page) in listOf("用户协议" to "xieyi.html", "隐私政策" to "xieyi2.html")) {
            Thread.sleep(1600) // the screen takes one tap in 1.5 s
            while (AppHost.nextStarted() != null) Unit
            AppHost.click(settings.window.decorView, row)
            val agreement = AppHost.start<ServiceAgreementActivity>(AppHost.nextStarted()!!)
            val web = agreement.findViewById<View>(R.id.web_view) as WebView
            // Each row loads its page from the app's assets, and the asset must exist and hold
            // content.
            assertEquals("file:///android_asset/$page", shadowOf(web).lastLoadedUrl)
            assertTrue(agreement.assets.open(page).use { it.readBytes().isNotEmpty() })
        }
    }

    @Test
    fun feedbackNeedsBothFieldsAndReachesTheServer() {
        OldMine.open()
        val feedback = OldMine.screen<FeedbackActivity>(R.id.mine_feedback, ms = 500)
        val submit = feedback.findViewById<View>(R.id.submitBtn)
        feedback.findViewById<EditText>(R.id.inputEdit).setText("播放页希望加上倍速")
        submit.performClick()
        AppHost.run(1000)
        assertTrue(backend.feedback.isEmpty()) // no contact yet: the button does nothing
        feedback.findViewById<EditText>(R.id.inputEdit_phone).setText("13700002005")
        // With both fields filled, submitting shows 提交成功 and closes the screen.
        assertEquals("提交成功", OldMine.tapToast(submit))
        assertTrue(feedback.isFinishing)
        // Exactly one feedback record reaches the backend, holding the contact and the text as
        // typed.
        assertEquals(listOf(mapOf("mobile" to "13700002005", "content" to "播放页希望加上倍速")), backend.feedback)
    }
}
