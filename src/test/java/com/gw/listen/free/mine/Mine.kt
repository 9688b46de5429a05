package com.gw.listen.free.mine

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.gw.listen.free.R
import com.gw.listen.free.host.AppHost
import com.gw.listen.free.ui.home.MainActivity
import com.gw.listen.free.ui.mine.LoginActivity
import com.gw.listen.free.ui.mine.MineFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The "mine" tab as a user reaches it: launcher, privacy consent, main screen, last tab. */
object Mine {
    lateinit var main: MainActivity

    fun open(closeNotice: Boolean = true): MineFragment {
        AppHost.prepare()
        main = AppHost.firstStart() as MainActivity
        AppHost.run(1000)
        val tabs = main.findViewById<RecyclerView>(R.id.recyclerView)!!
        tabs.getChildAt(tabs.childCount - 1).performClick()
        AppHost.run(1000)
        if (closeNotice) ShadowDialog.getLatestDialog()?.dismiss() // the daily teen-mode notice
        return fragment()
    }

    fun fragment(): MineFragment =
        main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()

    /** Clicks a view of the tab and returns the intent of the screen it asks for. */
    fun click(id: Int): Intent {
        while (AppHost.nextStarted() != null) Unit
        fragment().requireView().findViewById<View>(id).performClick()
        return AppHost.nextStarted()!!
    }

    /** Opens the screen a click on [id] asks for, lets it load and returns it. */
    fun <A : Activity> screen(id: Int, ms: Long = 2000): A {
        val activity = AppHost.start<A>(click(id))
        AppHost.run(ms)
        return activity
    }

    /** Logs in on the login screen with the code the server sent to [mobile]. */
    fun login(mobile: String) {
        val login = screen<LoginActivity>(R.id.rel_head, 500)
        login.findViewById<EditText>(R.id.et_phone_number)!!.setText(mobile)
        login.findViewById<View>(R.id.tv_get_code)!!.performClick()
        AppHost.runUntil { AppHost.backend.backend.lastSmsCode(mobile) != null }
        login.findViewById<EditText>(R.id.verificationCode)!!.setText(AppHost.backend.backend.lastSmsCode(mobile))
        login.findViewById<View>(R.id.totalCheck)!!.performClick()
        login.findViewById<View>(R.id.login_btn)!!.performClick()
        AppHost.runUntil { login.isFinishing }
        AppHost.run(1000)
    }

    /** Opens the agreement page a click asks for and returns the URL it loads. */
    fun agreement(view: View): String? {
        view.performClick()
        val page = AppHost.start<Activity>(AppHost.nextStarted()!!)
        return shadowOf(page.findViewById<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** Taps [view] and returns the toast it shows (the app shows at most one toast in 2 s). */
    fun tapToast(view: View, ms: Long = 1000): String? {
        Thread.sleep(2100)
        ShadowToast.reset()
        view.performClick()
        AppHost.runUntil(ms) { toast() != null }
        return toast()
    }
}
