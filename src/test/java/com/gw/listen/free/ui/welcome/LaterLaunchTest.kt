package com.gw.listen.free.ui.welcome

import android.content.Intent
import android.os.SystemClock
import android.widget.TextView
import com.gw.listen.free.R
import com.gw.listen.free.host.AppHost
import com.gw.listen.free.ui.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * A later launch: the consent stored by an earlier app start is read back after the stores are
 * opened again, so no privacy dialog shows; the splash ad is off, so the countdown opens the main
 * screen.
 */
@RunWith(RobolectricTestRunner::class)
class LaterLaunchTest {

    @Test
    fun laterLaunchCountsDownToTheMainScreenWithoutTheDialog() {
        AppHost.prepare()
        AppHost.firstStart().finish()
        val firstDialog = ShadowDialog.getLatestDialog()

        AppHost.restart()
        val started = SystemClock.uptimeMillis()
        val welcome = AppHost.launch()
        val shown = LinkedHashSet<String>()
        var next: Intent? = null
        assertTrue(AppHost.runUntil(6_000) {
            shown += welcome.findViewById<TextView>(R.id.countdown)!!.text.toString()
            next = next ?: AppHost.nextStarted()
            next != null
        })

        assertSame(firstDialog, ShadowDialog.getLatestDialog())
        assertEquals(listOf("跳过 3s", "跳过 2s", "跳过 1s"), shown.toList())
        assertTrue(SystemClock.uptimeMillis() - started in 3_000..3_500)
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        val newTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(newTask, next!!.flags and newTask)
        assertTrue(welcome.isFinishing)
    }
}
