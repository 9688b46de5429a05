package com.gw.listen.free.audio

import com.gw.listen.free.host.AppHost
import com.gw.listen.free.utils.CacheUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Free listening time counts down while a chapter plays; at zero playback stops, and the reward
 * video (which never completes: no ad fills) grants none.
 */
@RunWith(RobolectricTestRunner::class)
class ListeningTimeTest {

    @Test
    fun playbackStopsWhenTheRemainingTimeIsZero() {
        AppHost.url // starts the stand-in
        AppHost.backend.backend.rewardSwitch = 1 // listening time is rationed while the reward slot is on
        val main = Listening.start()
        AppHost.backend.backend.setRemainTime(CacheUtil.getToken(), 3)
        val audio = Listening.play(main, "雾港夜话")
        val player = Listening.player()

        assertTrue(AppHost.runUntil { !player.isPlaying })
        assertTrue(player.currentPosition < player.duration)
        assertTrue(AppHost.texts(audio).contains("00时00分00秒"))
        fun remain() = (AppHost.server("/User/GetRemainTime")["data"] as Map<*, *>)["remain_time"]
        assertTrue(AppHost.runUntil { remain() == 0L })

        // a reward video is offered; the ad never fills, so no time is granted
        audio.mDatabind.btnGetFreeTime.performClick()
        AppHost.runUntil { AppHost.texts(ShadowDialog.getLatestDialog().window!!.decorView).any { it.startsWith("看视频领") } }
        Listening.click(ShadowDialog.getLatestDialog().window!!.decorView, "看视频领10分钟时长")
        AppHost.run(3000)
        assertEquals(0L, remain())

        audio.mDatabind.relPlay.performClick()
        AppHost.run(2000)
        assertFalse(player.isPlaying)
        assertEquals("免费收听时长已用完，观看广告可继续收听", ShadowToast.getTextOfLatestToast())
    }
}
