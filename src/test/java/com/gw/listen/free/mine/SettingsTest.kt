/*
 * Covers the settings screen reached from the mine tab: logging out, deleting the account, the two
 * agreement links, and clearing the image cache. Logging out and deleting are checked both in
 * CacheUtil's login state and on the backend, which is called directly with the old token. The
 * cache test writes a file into Glide's photo cache so that clearing has something to remove.
 */
package com.gw.listen.free.mine

import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.gw.listen.free.R
import com.gw.listen.free.host.AppHost
import com.gw.listen.free.ui.mine.DeleteActivity
import com.gw.listen.free.ui.mine.SettingsActivity
import com.gw.listen.free.utils.CacheUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Test
    fun logOutClearsTheUserAndTheServerDropsItsToken() {
        Mine.open()
        Mine.login("13600003333")
        // Kept so the backend can be asked about this token after the app has let it go.
        val userToken = CacheUtil.getToken()
        val settings = Mine.screen<SettingsActivity>(R.id.re_jsjl)
        val logOut = settings.findViewById<View>(R.id.logOut)!!
        assertEquals(View.VISIBLE, logOut.visibility)
        logOut.performClick()
        AppHost.runUntil { settings.isFinishing }
        AppHost.run(1000)

        assertFalse(CacheUtil.isLogin())
        // Calls the backend directly with the saved token, bypassing the app's session; that token
        // is now answered with 402.
        assertEquals(402, AppHost.backend.backend.call("/User/GetUserinfo", backend.Req(emptyMap(), userToken))["code"])
        assertEquals(200, AppHost.server("/User/GetUserinfo")["code"]) // the device session the app holds now
        val name = Mine.fragment().requireView().findViewById<TextView>(R.id.tv_nickname)!!.text.toString()
        assertTrue(name, name.startsWith("游客"))
    }

    @Test
    fun deleteAccountRemovesItOnTheServer() {
        Mine.open()
        Mine.login("13600004444")
        val userId = CacheUtil.getUserid()
        val settings = Mine.screen<SettingsActivity>(R.id.re_jsjl)
        settings.findViewById<View>(R.id.delete)!!.performClick()
        val delete = AppHost.start<DeleteActivity>(AppHost.nextStarted()!!)
        delete.findViewById<View>(R.id.submitBtn)!!.performClick() // refused until the notice is agreed to
        AppHost.run(1000)
        // The first submit, made before the notice is agreed to, must leave the user logged in.
        assertTrue(CacheUtil.isLogin())
        delete.findViewById<View>(R.id.selectAgree)!!.performClick()
        delete.findViewById<View>(R.id.submitBtn)!!.performClick()
        AppHost.runUntil { delete.isFinishing }

        assertFalse(CacheUtil.isLogin())
        // the same phone number now comes back as a new user
        Mine.login("13600004444")
        assertTrue(CacheUtil.isLogin())
        // A different user id shows that the account was removed rather than logged back into.
        assertTrue(userId != CacheUtil.getUserid())
    }

    @Test
    fun theAgreementsOpenAndClearingTheCacheEmptiesIt() {
        Mine.open()
        val settings = Mine.screen<SettingsActivity>(R.id.re_jsjl)
        // This test never logs in, so a guest sees no log-out button.
        assertEquals(View.GONE, settings.findViewById<View>(R.id.logOut)!!.visibility)
        val urls = listOf(R.id.rl_yhfuxy, R.id.re_yjfk).map { Mine.agreement(settings.findViewById(it)!!) }
        assertEquals(listOf(AppHost.url + "agreement/privacy", AppHost.url + "agreement/user"), urls)

        Glide.tearDown() // one Glide per JVM: an earlier test's would clear that test's files
        // Writes 300,000 bytes so the cache is not empty; confirming the dialog must bring the
        // size label down to 0M.
        File(Glide.getPhotoCacheDir(settings), "cover").writeBytes(ByteArray(300_000))
        settings.findViewById<View>(R.id.rl_clear_cache)!!.performClick()
        val size = settings.findViewById<TextView>(R.id.tv_view_clear_cache_size)!!
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.deletefriend_canle).let {
            assertEquals("确定", it.text.toString())
            it.performClick()
        }
        assertEquals("0M", size.text.toString())
    }
}
