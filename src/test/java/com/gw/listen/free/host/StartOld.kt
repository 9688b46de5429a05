package com.gw.listen.free.host

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.gw.listen.free.MainActivity
import com.gw.listen.free.player.PlayManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The old version's start command, `mvn -B test -Dtest=StartOld` (the normal test run leaves it
 * out): starts the backend stand-in with the old API and points the app's URL setting, which
 * utils/netapi/Host reads, at it; binds the old player service as Android would; starts
 * activity.StartupPageActivity by its component name and lets the old version run its own first
 * start. Each screen it opens is printed with its texts; on the agreement screen "同意" (agree) is
 * tapped as a user would. The main screen (MainActivity) is saved as target/screenshot-old.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartOld {

    @Test
    fun start() {
        val host = StartApp()
        AppHost.prepareOld()
        println("Backend stand-in: ${AppHost.url}, the old API at ${AppHost.url.substringBeforeLast(':')} (ports 80, 3000, 3001)")
        var screen: Activity = AppHost.launchOld()
        while (screen !is MainActivity) {
            AppHost.run(500)
            host.show(screen)
            if (screen.javaClass.simpleName == "DialogXyActivity") {
                println("Tapping \"同意\" (agree)")
                AppHost.click(screen.window.decorView, "同意")
            }
            screen = AppHost.startNext()
        }
        AppHost.run(5_000)
        host.show(screen)
        println("Tabs: " + (screen as FragmentActivity).supportFragmentManager.fragments.joinToString { it.javaClass.simpleName })
        println("Player service bound: ${PlayManager.isPlaybackServiceConnected()}")
        val png = File("target/screenshot-old.png").absoluteFile
        png.parentFile.mkdirs()
        png.writeBytes(host.screenshot(screen))
        println("Screenshot: $png")
    }
}
