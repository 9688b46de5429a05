/*
 * Drives the short-drama player through the app's real screens under Robolectric and checks what
 * it shows against the backend's own answers. Every test starts with openDrama, which goes from
 * launch to the drama's VideoActivity and waits until a media item is loaded. The other helpers
 * read that activity's pager: page finds the view of the page on screen, player searches the whole
 * window for a PlayerView, and playing reads that player's current media URI. server asserts a 200
 * code and unwraps "data", and ids pulls the tv_id values that the collection and watch-record
 * checks compare.
 */
package com.gw.listen.free.play

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.gw.listen.free.R
import com.gw.listen.free.dialog.DramaBottomSheetDialog
import com.gw.listen.free.host.AppHost
import com.gw.listen.free.ui.mine.RechargeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Short dramas, reached as a user does: launcher, main screen, the home "短剧" channel, a drama's
 * cover. Drama 301 of the backend stand-in has five episodes; the first two are free.
 */
@RunWith(RobolectricTestRunner::class)
class ShortDramaTest {

    @Test
    fun episodeSheetListsTheServersEpisodesAndJumpsToOne() {
        val video = openDrama("重回十八岁")
        // The expected episodes come from the server's answer rather than being written into the
        // test, so the comparison below follows whatever the catalog holds; a null url maps to ""
        // on both sides.
        val episodes = server("/Tv/GetTvAndSeriesList", "tvid" to "301")["tv_series_list"] as List<Map<String, Any?>>
        assertEquals(episodes.map { it["video_url"] ?: "" }, video.adapter!!.items.map { it.video_url ?: "" })

        page(video).findViewById<View>(R.id.chapterRoot).performClick()
        AppHost.run(500)
        // The latest dialog is the episode sheet opened by the chapterRoot click; its decor view
        // holds the title, the episode count and the episode numbers.
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(AppHost.texts(sheet).containsAll(listOf("重回十八岁", "共5集", "1", "2", "3", "4", "5")))
        AppHost.click(sheet, "2")
        AppHost.run(500)
        // Tapping "2" picks the second episode, which is index 1 of the zero-based pager.
        assertEquals(1, video.viewPager!!.currentItem)
        assertEquals(episodes[1]["video_url"], playing(video))

        // a sheet left open when the screen is rebuilt (restored after the process was let go) closes
        page(video).findViewById<View>(R.id.chapterRoot).performClick()
        AppHost.run(500)
        // recreate destroys and rebuilds the activity from its saved state, so a
        // DramaBottomSheetDialog restored by the fragment manager would show up in the fragments
        // list.
        val rebuilt = AppHost.controllerOf(video).recreate().get()
        AppHost.run(500)
        assertTrue(rebuilt.supportFragmentManager.fragments.none { it is DramaBottomSheetDialog })
    }

    @Test
    fun swipingPlaysTheNextEpisodeAndRecordsTheOneLeft() {
        val video = openDrama("重回十八岁")
        val urls = video.adapter!!.items.map { it.video_url }
        assertEquals(urls[0], playing(video))

        swipeUp(video)
        // The pager settles after the fake drag, so this polls for up to 3 s until the player has
        // switched to the second URL.
        AppHost.runUntil(3_000) { playing(video) == urls[1] }
        assertEquals(1, video.viewPager!!.currentItem)
        assertEquals(urls[1], playing(video))
        // The episode left is the user's watch record: the drama heads the "recently watched" list.
        AppHost.runUntil(3_000) { watched().isNotEmpty() }
        assertEquals(listOf("301"), watched())
    }

    @Test
    fun collectAndCancelReachTheServerAndTheCountFollows() {
        val video = openDrama("重回十八岁")
        // A lambda, so each call finds the page currently bound and reads the text as it stands
        // after the latest server reply.
        val count = { page(video).findViewById<TextView>(R.id.collectionTv).text.toString() }
        assertEquals("0", count())

        page(video).findViewById<View>(R.id.collectionLayout).performClick()
        AppHost.runUntil(3_000) { count() == "1" }
        assertEquals(listOf("301"), collected())
        assertEquals("1", count())

        page(video).findViewById<View>(R.id.collectionLayout).performClick()
        AppHost.runUntil(3_000) { count() == "0" }
        assertEquals(emptyList<String>(), collected())
        assertEquals("0", count())
    }

    @Test
    fun aLockedEpisodeDoesNotPlayAndItsAdUnlockFailsWithoutAnAd() {
        val video = openDrama("重回十八岁")
        // Two swipes from index 0 land on index 2, the third episode and the first one past the
        // two free ones.
        swipeUp(video)
        swipeUp(video)
        assertEquals(2, video.viewPager!!.currentItem)
        // With no PlayerView anywhere in the window, player returns null, so nothing plays for the
        // locked episode.
        assertNull(player(video))
        val unlock = page(video).findViewById<View>(R.id.playAdUnlock)
        assertTrue(unlock.isShown)

        // The reward ad never loads (the ad stand-in has none), so the episode stays locked.
        AppHost.click(unlock.findViewById(R.id.unlockNow))
        AppHost.run(2_000)
        assertTrue(unlock.isShown)
        assertNull(player(video))
        val third = (server("/Tv/GetTvAndSeriesList", "tvid" to "301")["tv_series_list"] as List<Map<String, Any?>>)[2]
        // The server still marks the third episode with an ad_lock of 1, so the lock shown on the
        // page matches the data.
        assertEquals(1.0, (third["ad_lock"] as Number).toDouble(), 0.0)

        AppHost.click(unlock.findViewById(R.id.openVip))
        assertEquals(RechargeActivity::class.java.name, AppHost.nextStarted()?.component?.className)
    }

    /** Starts the app, agrees to the privacy terms on a first launch, opens the drama [name]. */
    private fun openDrama(name: String): VideoActivity {
        AppHost.prepare()
        val main = AppHost.firstStart()
        AppHost.run(1_000)
        AppHost.click(main.window.decorView, "短剧")
        AppHost.runUntil(5_000) { AppHost.texts(main).contains(name) }
        AppHost.click(main.window.decorView, name)
        // The cover click only produced an intent; the activity is built from it here.
        val video = AppHost.start<VideoActivity>(AppHost.nextStarted()!!)
        // Waits up to 5 s for a media item, so each test begins with the first episode loaded.
        AppHost.runUntil(5_000) { playing(video) != null }
        return video
    }

    /** Drags the episode pager up by most of its height, as a finger swipes to the next one. */
    private fun swipeUp(video: VideoActivity) {
        val pager = video.viewPager!!
        pager.beginFakeDrag()
        // A negative offset drags the content upward; 0.6 of the height is past the halfway point,
        // so the pager settles on the next page rather than snapping back.
        pager.fakeDragBy(-pager.height * 0.6f)
        pager.endFakeDrag()
        AppHost.run(500)
    }

    private fun page(video: VideoActivity): View {
        val pager = video.viewPager!!
        // ViewPager2 keeps its pages in a RecyclerView that is its first child; the holder at
        // currentItem is the page on screen, and !! fails if it is not bound.
        return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
    }

    /**
     * The first PlayerView in a depth-first walk of the window is taken, or null if there is none.
     */
    private fun player(video: VideoActivity): PlayerView? = views(video.window.decorView).filterIsInstance<PlayerView>().firstOrNull()

    private fun playing(video: VideoActivity): String? =
        player(video)?.player?.currentMediaItem?.localConfiguration?.uri?.toString()

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    @Suppress("UNCHECKED_CAST")
    private fun server(path: String, vararg params: Pair<String, String>): Map<String, Any?> {
        val answer = AppHost.server(path, *params)
        // A non-200 answer fails here, before the cast of "data" could fail with a less clear
        // error.
        assertEquals(200, answer["code"])
        return answer["data"] as Map<String, Any?>
    }

    @Suppress("UNCHECKED_CAST")
    private fun ids(path: String) = (server(path)["tv_list"] as List<Map<String, Any?>>).map { it["tv_id"] }

    private fun collected() = ids("/Tv/GetTvCollectList")
    private fun watched() = ids("/Tv/GetUserLookTvRecord")
}
