package com.gw.listen.free.audio

import com.gw.listen.free.host.AppHost
import com.gw.listen.free.ui.player.AudioActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A chapter chosen on the detail page plays in the playback service and goes to the history; the
 * main screen's play button resumes it.
 */
@RunWith(RobolectricTestRunner::class)
class PlayChapterTest {

    @Test
    fun aChapterPlayedReachesThePlayerAsTheServersUrlAndItsHistoryIsRecorded() {
        val main = Listening.start()
        val chapter = Listening.chapters("101")[1]
        val audio = Listening.play(main, "雾港夜话", chapter["chapter_title"] as String)

        assertEquals(listOf(chapter["mp3_src"]), Listening.played)
        assertTrue(AppHost.texts(audio).contains(chapter["chapter_title"]))

        audio.mDatabind.relPlay.performClick()
        fun history() = (AppHost.server("/Yss/GetNovelHistoryList")["data"] as List<*>).map {
            (it as Map<*, *>)["novel_id"] to it["user_history_cid"]
        }
        assertTrue(AppHost.runUntil { history() == listOf("101" to chapter["chapter_id"]) })
        assertTrue(!Listening.player().isPlaying)

        // the main screen's play button resumes it
        audio.finish()
        main.mDatabind.bottomPlayLayout.performClick()
        Listening.opened<AudioActivity>()
        assertTrue(AppHost.runUntil { Listening.player().isPlaying })
        assertEquals(listOf(chapter["mp3_src"], chapter["mp3_src"]), Listening.played)
    }
}
