package com.gw.listen.free

import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.gw.listen.free.host.AppHost
import com.gw.listen.free.ui.home.MainActivity
import com.gw.listen.free.ui.welcome.WelcomeActivity
import com.gw.listen.free.utils.TTAdManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * With every ad slot switched on in the server's ad config, the app-wide ad paths (cold splash,
 * cold interstitial, hot start) run to their no-ad outcome, since no ad ever loads.
 */
@RunWith(RobolectricTestRunner::class)
class AdPathsTest {

    private fun adStat(place: String) = synchronized(AppHost.backend.backend) {
        AppHost.backend.backend.stats.any { it.first == "/Stat/AdStat" && it.second["ad_place"] == place && it.second["ad_status"] == "2" }
    }

    @Test
    fun withEveryAdOnTheAppStillReachesAndKeepsTheMainScreen() {
        AppHost.prepare()
        AppHost.backend.backend.adsOn = true
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), WelcomeActivity::class.java.name)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, launcher).setup()
        AppHost.run(200)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmBtn).performClick()

        // the splash fails to load; 3 s later the fallback countdown starts from 4
        val agreed = SystemClock.uptimeMillis()
        val shown = LinkedHashSet<String>()
        var next: Intent? = null
        assertTrue(AppHost.runUntil(10_000) {
            shown += welcome.get().findViewById<TextView>(R.id.countdown)!!.text.toString()
            next = next ?: AppHost.nextStarted()
            next != null
        })
        assertTrue(adStat("open_cold"))
        assertEquals(listOf("跳过 4s", "跳过 3s", "跳过 2s", "跳过 1s"), shown.filter { it != "跳过" })
        assertTrue(SystemClock.uptimeMillis() - agreed in 7_000..8_000)

        // the cold interstitial loads none
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        welcome.pause().stop().destroy()
        AppHost.run(1_000)
        assertTrue(TTAdManager.fullScreenVideoAdArrays.isEmpty())
        assertNull(AppHost.nextStarted())

        // back from the background: the hot splash fails to load and the main screen stays
        main.pause().stop()
        AppHost.run(1_000)
        assertFalse(adStat("open_hot"))
        main.restart().resume()
        assertTrue(AppHost.runUntil { adStat("open_hot") })
        assertNull(AppHost.nextStarted())
        assertFalse(main.get().isFinishing)
    }
}
