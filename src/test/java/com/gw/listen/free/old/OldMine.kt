package com.gw.listen.free.old

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.gw.listen.free.MainActivity
import com.gw.listen.free.R
import com.gw.listen.free.fragment.MineFragment
import com.gw.listen.free.host.AppHost
import com.gw.listen.free.utils.PrefUtilsData
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The old version's main screen and its "我的" tab as a user reaches them, and its sign-in: the
 * steps the old jobs' tests share.
 */
object OldMine {
    lateinit var main: MainActivity
    lateinit var controller: ActivityController<MainActivity>

    /** The old version's first start (AppHost.firstStartOld), keeping the main screen's controller to leave it and come back. */
    fun start(): MainActivity {
        AppHost.prepareOld()
        main = AppHost.firstStartOld() as MainActivity
        controller = AppHost.controllerOf(main)
        return main
    }

    /** The first start, then the "我的" tab; the daily teen-mode prompt is closed with "我知道了" unless [keepPrompt]. */
    fun open(keepPrompt: Boolean = false): MainActivity {
        start()
        if (!keepPrompt) AppHost.click(ShadowDialog.getLatestDialog().window!!.decorView, "我知道了")
        main.findViewById<View>(R.id.index_bottom_bar_me).performClick()
        AppHost.run(1000)
        return main
    }

    fun fragment(): MineFragment = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()

    /** The tab's texts as a user sees them. */
    fun texts() = AppHost.texts(fragment().requireView())

    /** The user comes back to the main screen: it pauses and resumes as Android would, and the tab loads again. */
    fun back(ms: Long = 2000): MainActivity {
        controller.pause().resume()
        AppHost.run(ms)
        return main
    }

    /** Taps [id] of [from] (the tab's entries by default) and opens the screen it asks for, lets it load and returns it. */
    fun <A : Activity> screen(id: Int, from: Activity = main, ms: Long = 2000): A {
        while (AppHost.nextStarted() != null) Unit
        from.findViewById<View>(id).performClick()
        @Suppress("UNCHECKED_CAST")
        val screen = AppHost.startNext(10_000) as A
        AppHost.run(ms)
        return screen
    }

    /** Taps [id] on [screen] and opens the screen it asks for. */
    fun <A : Activity> next(screen: Activity, id: Int, ms: Long = 1500): A = next(screen.findViewById<View>(id), ms)

    /** Taps [view] (the nearest of it and its parents that takes taps) and opens the screen it asks for. */
    fun <A : Activity> next(view: View, ms: Long = 1500): A {
        while (AppHost.nextStarted() != null) Unit
        Thread.sleep(1600) // past the old buttons' 1.5 s of real time between taps
        AppHost.click(view)
        @Suppress("UNCHECKED_CAST")
        val next = AppHost.startNext(10_000) as A
        AppHost.run(ms)
        return next
    }

    fun type(screen: Activity, id: Int, text: String) = screen.findViewById<EditText>(id).setText(text)

    /** Types [text] into a code field (view.PhoneCode) as a keyboard would. */
    fun type(code: View, text: String) {
        fun edit(v: View): EditText? = v as? EditText
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        edit(code)!!.setText(text)
    }

    /** Many old buttons drop a tap that follows the last within 1.5 s of real time: taps as a person would. */
    fun tap(screen: Activity, id: Int, ms: Long = 1000) {
        Thread.sleep(1600)
        screen.findViewById<View>(id).performClick()
        AppHost.run(ms)
    }

    /** Taps [id] and returns the toast it shows (the app shows at most one toast in 2 s). */
    fun tapToast(screen: Activity, id: Int, ms: Long = 2000): String? = tapToast(screen.findViewById(id), ms)

    fun tapToast(view: View, ms: Long = 2000): String? {
        Thread.sleep(2100)
        ShadowToast.reset()
        AppHost.click(view)
        AppHost.runUntil(ms) { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * From the account login screen the app opened, signs in as a user does with an SMS code:
     * 验证码登录 (QuickLoginActivity), the mobile, the agreement box, 获取验证码, then the code the
     * stand-in sent on InputCodeActivity; the screens it opens next (a new account's password) are left.
     */
    fun smsLogin(login: Activity, mobile: String) {
        login.findViewById<View>(R.id.tv_kjdl).performClick()
        val quick = AppHost.startNext()
        type(quick, R.id.edtTxt_login_phone, mobile)
        quick.findViewById<View>(R.id.totalCheck).performClick()
        quick.findViewById<View>(R.id.tv_hqyzm).performClick()
        val input = AppHost.startNext()
        type(input.findViewById<View>(R.id.pc_1), AppHost.backend.backend.lastSmsCode(mobile)!!)
        AppHost.runUntil { input.isFinishing }
        AppHost.run(1000)
        while (AppHost.nextStarted() != null) Unit
    }

    /** From the account login screen the app opened, signs in with [mobile] and [password]. */
    fun passwordLogin(login: Activity, mobile: String, password: String) {
        type(login, R.id.edtTxt_login_username, mobile)
        type(login, R.id.edtTxt_login_password, password)
        login.findViewById<View>(R.id.totalCheck).performClick()
        login.findViewById<View>(R.id.tv_srue).performClick()
        AppHost.runUntil { login.isFinishing && PrefUtilsData.getIsLogin() }
        AppHost.run(1000)
        while (AppHost.nextStarted() != null) Unit
    }

    /** Signs in from the tab with the SMS code the stand-in sends to [mobile], and comes back to the tab. */
    fun login(mobile: String) {
        smsLogin(screen(R.id.mine_head, ms = 500), mobile)
        back()
    }

    /** A user of the stand-in with [password], made as the SMS sign-up makes one. */
    fun userWithPassword(mobile: String, password: String) {
        val code = AppHost.server("/getverificationcode.php", "phonenum" to mobile, "gettype" to "0")["code"] as String
        val token = AppHost.server("/login_fast.php", "username" to mobile, "userpass" to code)["user_editpassword_token"] as String
        AppHost.server("/setpassword.php", "username" to mobile, "pass" to password, "editpasstoken" to token)
    }

    /** Signs [mobile] up on the stand-in, then signs in with its password from the tab and comes back to the tab. */
    fun loginWithPassword(mobile: String, password: String = "pass1234") {
        userWithPassword(mobile, password)
        passwordLogin(screen(R.id.mine_head, ms = 300), mobile, password)
        back()
    }
}
