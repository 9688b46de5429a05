package com.gw.listen.free.old.mine

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.gw.listen.free.MainActivity
import com.gw.listen.free.R
import com.gw.listen.free.host.AppHost
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** The old version's "我的" tab as a user reaches it: the old start, then the fourth tab. */
object OldMine {
    lateinit var main: MainActivity

    /** The old start; the daily teen-mode prompt is closed with "我知道了" unless [keepPrompt]. */
    fun open(keepPrompt: Boolean = false): MainActivity {
        AppHost.prepareOld()
        main = AppHost.firstStartOld() as MainActivity
        if (!keepPrompt) AppHost.click(ShadowDialog.getLatestDialog().window!!.decorView, "我知道了")
        main.findViewById<View>(R.id.index_bottom_bar_me).performClick()
        AppHost.run(1000)
        return main
    }

    /** Clicks a view of the main screen and returns the intent of the screen it asks for. */
    fun click(id: Int): Intent {
        while (AppHost.nextStarted() != null) Unit
        main.findViewById<View>(id).performClick()
        return AppHost.nextStarted() ?: throw AssertionError("nothing opened")
    }

    /** Opens the screen a click on [id] of [from] asks for, lets it load and returns it. */
    fun <A : Activity> screen(id: Int, from: Activity = main, ms: Long = 2000): A {
        while (AppHost.nextStarted() != null) Unit
        from.findViewById<View>(id).performClick()
        val activity = AppHost.start<A>(AppHost.nextStarted() ?: throw AssertionError("nothing opened"))
        AppHost.run(ms)
        return activity
    }

    /** Back on the main screen, as Android brings it back: paused and resumed (its tabs reload). */
    fun back(): MainActivity {
        shadowOf(Looper.getMainLooper()).runPaused { ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, main, "performPause") }
        ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, main, "performResume",
            ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "resume"))
        AppHost.run(2000)
        return main
    }

    /** Signs in with the SMS code the stand-in sends to [mobile]: 我的 -> 登录 -> 验证码登录 -> the code. */
    fun login(mobile: String) {
        val account = screen<Activity>(R.id.mine_head, ms = 500)
        val quick = screen<Activity>(R.id.tv_kjdl, account, 500)
        quick.findViewById<EditText>(R.id.edtTxt_login_phone).setText(mobile)
        quick.findViewById<View>(R.id.totalCheck).performClick()
        quick.findViewById<View>(R.id.tv_hqyzm).performClick()
        val input = AppHost.startNext()
        type(input.findViewById<View>(R.id.pc_1), AppHost.backend.backend.lastSmsCode(mobile)!!)
        AppHost.runUntil { input.isFinishing }
        back()
    }

    /** Types [code] into a code field (view.PhoneCode) as a keyboard would. */
    fun type(code: View, text: String) {
        fun edit(v: View): EditText? = v as? EditText
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        edit(code)!!.setText(text)
    }

    /** Taps [view] and returns the toast it shows (the app shows at most one toast in 2 s). */
    fun tapToast(view: View, ms: Long = 1000): String? {
        Thread.sleep(2100)
        ShadowToast.reset()
        view.performClick()
        AppHost.runUntil(ms) { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }
}
