package com.gw.listen.free.old.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.gw.listen.free.MainActivity
import com.gw.listen.free.R
import com.gw.listen.free.fragment.MineFragment
import com.gw.listen.free.host.AppHost
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** The old version's "我的" tab as a user reaches it: the old start, then the last tab. */
object OldMine {
    lateinit var main: MainActivity
    private lateinit var controller: ActivityController<MainActivity>

    /** The first start as AppHost.firstStartOld makes it, keeping the main screen's controller to pause and resume it. */
    fun open(): MineFragment {
        AppHost.prepareOld()
        AppHost.launchOld()
        val agreement = AppHost.startNext()
        AppHost.click(agreement.window.decorView, "同意")
        var next: Intent? = null
        AppHost.runUntil(60_000) { next = next ?: AppHost.nextStarted(); next != null }
        controller = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        main = controller.get()
        AppHost.run(3000)
        main.findViewById<View>(R.id.index_bottom_bar_me).performClick()
        AppHost.run(1000)
        return fragment()
    }

    fun fragment(): MineFragment = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()

    /** The tab's texts as a user sees them. */
    fun texts() = AppHost.texts(fragment().requireView())

    /** The user comes back to the main screen: it pauses and resumes as Android would, and the tab loads again. */
    fun back(ms: Long = 1500) {
        controller.pause().resume()
        AppHost.run(ms)
    }

    /** Taps an entry of the tab and opens the screen it asks for. */
    fun <A : Activity> entry(id: Int, ms: Long = 1500): A {
        while (AppHost.nextStarted() != null) Unit
        fragment().requireView().findViewById<View>(id).performClick()
        @Suppress("UNCHECKED_CAST")
        val screen = AppHost.startNext(5_000) as A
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

    /** A user of the stand-in with [password], made as the SMS sign-up makes one. */
    fun userWithPassword(mobile: String, password: String) {
        val code = AppHost.server("/getverificationcode.php", "phonenum" to mobile, "gettype" to "0")["code"] as String
        val token = AppHost.server("/login_fast.php", "username" to mobile, "userpass" to code)["user_editpassword_token"] as String
        AppHost.server("/setpassword.php", "username" to mobile, "pass" to password, "editpasstoken" to token)
    }

    /** Signs [mobile] up on the stand-in, then logs in with its password from the tab as a user does, and comes back to the tab. */
    fun login(mobile: String, password: String = "pass1234") {
        userWithPassword(mobile, password)
        val login = entry<com.gw.listen.free.activity.AccountLoginActivity>(R.id.mine_head, 300)
        type(login, R.id.edtTxt_login_username, mobile)
        type(login, R.id.edtTxt_login_password, password)
        login.findViewById<View>(R.id.totalCheck).performClick()
        login.findViewById<View>(R.id.tv_srue).performClick()
        AppHost.runUntil { login.isFinishing }
        back()
    }
}
