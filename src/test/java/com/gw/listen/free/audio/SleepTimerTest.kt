package com.gw.listen.free.audio

import android.os.SystemClock
import android.widget.GridView
import androidx.media3.common.Player
import com.gw.listen.free.R
import com.gw.listen.free.host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The sleep timer chosen on the player pauses playback when it runs out. */
@RunWith(RobolectricTestRunner::class)
class SleepTimerTest {

    @Test
    fun theSleepTimerStopsPlayback() {
        val main = Listening.start()
        val audio = Listening.play(main, "雾港夜话")
        val player = Listening.player()

        audio.mDatabind.linDs.performClick()
        AppHost.run(500)
        val grid = ShadowDialog.getLatestDialog().findViewById<GridView>(R.id.gridView_ji)
        assertEquals("15分钟", (grid.adapter as com.gw.listen.free.adapter.PlayerSelectAdapter).dataList[1])
        val set = SystemClock.uptimeMillis()
        grid.performItemClick(grid.getChildAt(1), 1, 0)
        AppHost.run(1000)
        // a second down; each frame the host draws moves the clock on by a millisecond, so the
        // tick at the end of that second may already show one less
        val shown = audio.mDatabind.txtDs.text.toString()
        assertTrue(shown, shown == "00:14:59" || shown == "00:14:58")

        // paused for most of the 15 minutes, playing again when they run out
        audio.mDatabind.relPlay.performClick()
        assertTrue(AppHost.runUntil { !player.playWhenReady })
        ShadowLooper.idleMainLooper(set + 15 * 60_000 - 2_000 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS)
        val changes = ArrayList<Pair<Boolean, Long>>()
        player.addListener(object : Player.Listener {
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                changes.add(playWhenReady to player.currentPosition)
            }
        })
        audio.mDatabind.relPlay.performClick()
        assertTrue(AppHost.runUntil { changes.size == 2 })
        AppHost.run(2000)
        assertEquals(listOf(true, false), changes.map { it.first })
        assertTrue(changes[1].second < player.duration)
        assertEquals("定时", audio.mDatabind.txtDs.text.toString())
    }
}
