/*
 * Plays an audiobook's first chapter, pauses it, then presses next and previous. The URIs the
 * player received are compared with the server's mp3_src values in order.
 */
package com.gw.listen.free.audio

import com.gw.listen.free.host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The player's next and previous buttons follow the server's chapter order. */
@RunWith(RobolectricTestRunner::class)
class ChapterOrderTest {

    @Test
    fun nextAndPreviousFollowTheServersOrder() {
        val main = Listening.start()
        val urls = Listening.chapters("101").map { it["mp3_src"] }
        val audio = Listening.play(main, "雾港夜话")
        audio.mDatabind.relPlay.performClick()
        // relPlay toggles playback, so this click pauses; played then holds one URI.
        assertTrue(AppHost.runUntil { !Listening.player().isPlaying })

        audio.mDatabind.imgRight.performClick()
        assertTrue(AppHost.runUntil { Listening.played.size == 2 && Listening.player().isPlaying })
        audio.mDatabind.imgLeft.performClick()
        assertTrue(AppHost.runUntil { Listening.played.size == 3 })
        // Three transitions: the first chapter, the second, then back to the first.
        assertEquals(listOf(urls[0], urls[1], urls[0]), Listening.played)
    }
}
