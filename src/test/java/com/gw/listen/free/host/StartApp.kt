package com.gw.listen.free.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.gw.listen.free.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * The start command, `mvn -B test -Dtest=StartApp` (the normal test run leaves it out): starts the
 * backend stand-in, lets Robolectric create AppApplication from the manifest, starts the launcher
 * WelcomeActivity as a launcher intent would and lets the app run its own first launch. The
 * privacy dialog it shows is printed and agreed to as a user taps "agree"; the app then registers
 * the device, counts down and opens its next screen, whose texts are printed and which is saved as
 * target/screenshot-main.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        AppHost.prepare()
        println("Backend stand-in: ${AppHost.url}")
        val welcome = AppHost.launch()
        AppHost.run(500)
        show(welcome)
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) {
            println("Dialog: " + onScreen(dialog.window!!.decorView).joinToString(" | "))
            println("Tapping \"同意并继续\" (agree)")
            dialog.findViewById<View>(R.id.confirmBtn).performClick()
        }
        val countdown = LinkedHashSet<String>()
        var next: Intent? = null
        AppHost.runUntil(15_000) {
            countdown += onScreen(welcome.window.decorView)
            next = next ?: AppHost.nextStarted()
            next != null
        }
        println("Welcome screen: " + countdown.joinToString(" | "))
        val screen = AppHost.start<Activity>(next ?: error("the welcome screen opened nothing"))
        AppHost.run(5_000)
        show(screen)
        val png = File("target/screenshot-main.png").absoluteFile
        png.parentFile.mkdirs()
        png.writeBytes(screenshot(screen))
        println("Screenshot: $png")
    }

    internal fun show(activity: Activity) {
        println("Screen: ${activity.javaClass.name}")
        println("Texts: " + onScreen(activity.window.decorView).joinToString(" | "))
    }

    /** The texts drawn within the window, in drawing order (pages off to the side left out). */
    private fun onScreen(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown || !v.getGlobalVisibleRect(Rect())) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString().lines().first())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    internal fun screenshot(activity: Activity): ByteArray {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        return out.toByteArray()
    }
}
