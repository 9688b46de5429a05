/*
 * Plays the third chapter of one audiobook and then a second book, pausing each. It then opens the
 * bookshelf tab and checks that both are listed with the most recent first. Tapping the earlier
 * book must resume its third chapter's audio rather than its first.
 */
package com.gw.listen.free.audio

import com.gw.listen.free.host.AppHost
import com.gw.listen.free.ui.home.RecentlyAudioFragment
import com.gw.listen.free.ui.player.AudioActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bookshelf tab lists what was listened to, latest first; an entry resumes its chapter. */
@RunWith(RobolectricTestRunner::class)
class ListeningHistoryTest {

    @Test
    fun theBookshelfListsTheListeningHistoryAndAnEntryResumesItsChapter() {
        val main = Listening.start()
        val third = Listening.chapters("101")[2]
        Listening.play(main, "雾港夜话", third["chapter_title"] as String).mDatabind.relPlay.performClick()
        // Waits for the pause to take effect before the next book is opened.
        AppHost.runUntil { !Listening.player().playWhenReady }
        Listening.play(main, "长安驿马").mDatabind.relPlay.performClick()
        AppHost.runUntil { !Listening.player().playWhenReady }

        Listening.click(main, "书架")
        // single() requires exactly one RecentlyAudioFragment among the main screen's fragments.
        val shelf = main.supportFragmentManager.fragments.filterIsInstance<RecentlyAudioFragment>().single().requireView()
        assertTrue(AppHost.runUntil { AppHost.texts(shelf).containsAll(listOf("长安驿马", "雾港夜话", third["chapter_title"])) })
        val shown = AppHost.texts(shelf)
        // The book listened to last appears above the earlier one.
        assertTrue(shown.indexOf("长安驿马") < shown.indexOf("雾港夜话"))

        Listening.click(shelf, "雾港夜话")
        Listening.opened<AudioActivity>()
        assertTrue(AppHost.runUntil { Listening.player().isPlaying })
        // The resumed URI is the third chapter's, not the book's first.
        assertEquals(third["mp3_src"], Listening.played.last())
    }
}
