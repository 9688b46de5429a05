/*
 * Opens an audiobook's detail page from the main screen via Listening and checks it against the
 * server's own answers. It compares the chapter titles in the server's order, the header texts and
 * the recommendations. It also checks that the collect button adds the book to the server's list
 * and removes it again.
 */
package com.gw.listen.free.audio

import com.gw.listen.free.host.AppHost
import com.gw.listen.free.ui.player.AudioDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An audiobook's detail page, opened from the main screen. */
@RunWith(RobolectricTestRunner::class)
class AudioDetailTest {

    @Test
    fun theDetailShowsTheServersChaptersInItsOrderAndItsRecommendations() {
        val main = Listening.start()
        Listening.click(main, "雾港夜话")
        val detail = Listening.opened<AudioDetailActivity>()
        val titles = Listening.chapters("101").map { it["chapter_title"] as String }
        // Waits until every title is rendered; the wait's result is not asserted, so a timeout
        // shows up in the assertions below.
        AppHost.runUntil { AppHost.texts(detail).containsAll(titles) }

        val shown = AppHost.texts(detail)
        // Filtering keeps only chapter titles, so other texts on the page do not affect the order
        // comparison.
        assertEquals(titles, shown.filter { it in titles })
        assertTrue(shown.containsAll(listOf("雾港夜话", "林秋", "共${titles.size}集")))

        Listening.click(detail, "推荐")
        val others = (AppHost.server("/Yss/GetPopularNovelList", "novelid" to "101")["data"] as List<*>)
            .map { (it as Map<*, *>)["novel_name"] }
        // the first of them, as far as the page shows, in the server's order
        fun recommended() = AppHost.texts(detail).filter { it in others }
        assertTrue(AppHost.runUntil { recommended().size >= 3 })
        // The page may show fewer recommendations than the server returns. Only as many as are
        // shown (at least three) are compared, in the server's order.
        assertEquals(others.take(recommended().size), recommended())
    }

    @Test
    fun collectingAddsTheBookToTheServersListAndCancellingRemovesIt() {
        val main = Listening.start()
        Listening.click(main, "雾港夜话")
        val detail = Listening.opened<AudioDetailActivity>()
        AppHost.runUntil { AppHost.texts(detail).contains("目录") }

        fun collected() = (AppHost.server("/Yss/getNovelCollectList")["data"] as List<*>)
            .map { (it as Map<*, *>)["novel_id"] }
        detail.mDatabind.shoucang.performClick()
        assertTrue(AppHost.runUntil { collected() == listOf("101") })
        // The app runs 500 ms between the two clicks on the collect button.
        AppHost.run(500)
        detail.mDatabind.shoucang.performClick()
        assertTrue(AppHost.runUntil { collected().isEmpty() })
    }
}
