/*
 * Drives the mine tab through Mine's helpers against the in-process backend and checks what a user
 * sees: the guest's name, id and unread count, VIP after a paid order and a fresh login, the
 * teen-mode notice leading to its rules screen, and the about page's agreement links and hidden
 * developer entry. Each test begins with Mine.open, so later helper calls act on the tab the way a
 * user's taps would.
 */
package com.gw.listen.free.mine

import android.content.ClipboardManager
import android.view.View
import android.widget.TextView
import com.gw.listen.free.R
import com.gw.listen.free.host.AppHost
import com.gw.listen.free.ui.mine.AboutActivity
import com.gw.listen.free.ui.mine.DevSettingActivity
import com.gw.listen.free.ui.mine.QsnActivity
import com.gw.listen.free.ui.mine.SettingsActivity
import com.gw.listen.free.utils.CacheUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /**
     * Creates an order for the session's user through AppHost.server and reads data.orderid from
     * the answer; the casts throw if the answer lacks that shape.
     */
    @Suppress("UNCHECKED_CAST")
    private fun order(priceId: String) =
        (AppHost.server("/Pay/OrderCreate", "priceid" to priceId)["data"] as Map<String, Any?>)["orderid"] as String

    @Test
    fun theTabShowsTheUserTheirVipStateAndTheUnreadCount() {
        val mine = Mine.open()
        val view = mine.requireView()
        // A guest's nickname is the guest prefix followed by the cached user id, and the line
        // below it shows the id alone.
        assertEquals("游客" + CacheUtil.getUserid(), view.findViewById<TextView>(R.id.tv_nickname)!!.text.toString())
        assertEquals(CacheUtil.getUserid(), view.findViewById<TextView>(R.id.tv_jianjie)!!.text.toString())
        assertEquals("您尚未开通VIP会员资格", view.findViewById<TextView>(R.id.vipTips)!!.text.toString())
        // The badge shows the backend's unread count for this session, which the test expects to
        // be 3.
        assertEquals("3", view.findViewById<TextView>(R.id.numMessage)!!.text.toString())
        view.findViewById<View>(R.id.copyId)!!.performClick()
        val clipboard = mine.requireContext().getSystemService(ClipboardManager::class.java)
        assertEquals(CacheUtil.getUserid(), clipboard.primaryClip!!.getItemAt(0).text.toString())

        // a VIP month bought and paid while logged in counts from the next login on
        Mine.login("13100006666")
        AppHost.backend.backend.payOrder(order("1"))
        // Logging out from settings, then running 2 s, leaves the tab as a guest's before the same
        // number logs in again.
        Mine.screen<SettingsActivity>(R.id.re_jsjl).findViewById<View>(R.id.logOut)!!.performClick()
        AppHost.run(2000)
        Mine.login("13100006666")
        assertEquals("用户6666", view.findViewById<TextView>(R.id.tv_nickname)!!.text.toString())
        val tips = view.findViewById<TextView>(R.id.vipTips)!!.text.toString()
        // Only the VIP prefix and the trailing expiry word are checked, so the test does not
        // depend on today's date.
        assertTrue(tips, tips.startsWith("VIP会员 ") && tips.endsWith("到期"))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.vipLogo)!!.visibility)
    }

    @Test
    fun theDailyTeenNoticeOpensTeenModeWhichWantsTheRulesAgreedTo() {
        Mine.open(closeNotice = false)
        val notice = ShadowDialog.getLatestDialog()
        val enter = notice.findViewById<TextView>(R.id.tv_cancel)
        assertEquals("进入青少年模式", enter.text.toString())
        enter.performClick()
        val qsn = AppHost.start<QsnActivity>(AppHost.nextStarted()!!)
        // Mine.agreement taps the rules link and reads the URL the web view loaded, which must be
        // the backend's children agreement path.
        assertEquals(AppHost.url + "agreement/children", Mine.agreement(qsn.findViewById(R.id.totalCheck_yhxy)!!))
        val go = qsn.findViewById<View>(R.id.go_hp)!!
        // With the rules box unticked the button only toasts; tapToast waits past the 2 s toast
        // window before tapping.
        assertEquals("请同意勾选", Mine.tapToast(go))
        qsn.findViewById<View>(R.id.totalCheck)!!.performClick()
        go.performClick()
        // Once the box is ticked, the same button finishes the teen-mode screen.
        assertTrue(qsn.isFinishing)
    }

    @Test
    fun aboutOpensItsListsAndTenQuickTapsOnTheLogoOpenDeveloperSettings() {
        Mine.open()
        val about = Mine.screen<AboutActivity>(R.id.aboutUs, 500)
        assertEquals(AppHost.url + "agreement/person", Mine.agreement(about.findViewById(R.id.grList)!!))
        Thread.sleep(1600) // the four rows share one 1.5 s guard
        assertEquals(AppHost.url + "agreement/thirdparty", Mine.agreement(about.findViewById(R.id.thirdparty_checklist)!!))

        val dev = about.findViewById<View>(R.id.devModeLayout)!!
        assertEquals(View.GONE, dev.visibility)
        // Eleven taps are made back to back with no sleep between them, and the hidden developer
        // row must then be visible.
        repeat(11) { about.findViewById<View>(R.id.logoLayout)!!.performClick() }
        assertEquals(View.VISIBLE, dev.visibility)
        dev.performClick()
        val settings = AppHost.start<DevSettingActivity>(AppHost.nextStarted()!!)
        val info = settings.findViewById<TextView>(R.id.info)!!.text.toString()
        // The developer screen's info text must start with the app's version line.
        assertTrue(info, info.startsWith("apk : VERSION_NAME:"))
    }
}
