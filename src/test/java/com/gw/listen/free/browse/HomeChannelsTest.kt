package com.gw.listen.free.browse

import com.gw.listen.free.host.AppHost
import com.gw.listen.free.play.VideoActivity
import com.gw.listen.free.ui.player.AudioDetailActivity
import com.gw.listen.free.ui.read.ReadActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class HomeChannelsTest {
    @Test
    fun audioChannelShowsTheServersModulesAndOpensAnAudiobook() {
        val main = Browse.main()
        AppHost.run(2000)
        val modules: List<Json> = Browse.server("/Yss/GetChannelNovelList", "channelid" to "1", "page" to "1")
        // the banner (style 1) shows covers; every other module shows its title, in the server's order
        val titles = modules.filter { it["module_style"] != 1 }.map { it["module_title"] }
        val texts = AppHost.texts(main)
        // distinct folds repeated titles, so this checks that every non-banner title appears and
        // that their first appearances follow the server's order.
        assertEquals(titles, texts.filter { it in titles }.distinct())
        @Suppress("UNCHECKED_CAST")
        val hot = modules.first { it["module_style"] == 6 }["novel_list"] as List<Json>
        assertTrue(texts.containsAll(hot.map { it["novel_name"] }))
        // the ranking module (style -1) shows its first class's titles, each once
        @Suppress("UNCHECKED_CAST")
        val ranked = ((modules.first { it["module_style"] == -1 }["ranking_novellist"] as List<Json>)[0]["novel_list"] as List<Json>)
        // Every visible text containing the first ranked title must be exactly that title, and at
        // least one such text must exist.
        assertEquals(listOf(ranked[0]["novel_name"]), texts.filter { it.contains(ranked[0]["novel_name"] as String) }.distinct())

        // The click goes to the nearest clickable ancestor of the first visible view with that
        // text, and the resulting intent must carry the novel's id under novelid.
        AppHost.click(main.window.decorView, hot[0]["novel_name"] as String)
        assertEquals(hot[0]["novel_id"], Browse.started(AudioDetailActivity::class.java).getStringExtra("novelid"))
    }

    @Test
    fun dramaAndBookChannelsListTheServersItemsAndOpenThem() {
        val main = Browse.main()
        AppHost.run(1000)
        AppHost.click(main.window.decorView, "短剧")
        AppHost.run(2000)
        @Suppress("UNCHECKED_CAST")
        val dramas = Browse.server<Json>("/Tv/GetChannelList")["channel_tv_list"] as List<Json>
        assertTrue(AppHost.texts(main).containsAll(dramas.map { it["tv_name"] }))
        // The last drama is the one furthest down the list, and it must be visible; otherwise
        // AppHost.click throws an AssertionError listing the texts it saw.
        AppHost.click(main.window.decorView, dramas.last()["tv_name"] as String)
        assertEquals(dramas.last()["tv_id"], Browse.started(VideoActivity::class.java).getStringExtra("novelid"))

        AppHost.click(main.window.decorView, "小说")
        AppHost.run(2000)
        // The books are read from the first novel channel, the one the test expects the tab to
        // show.
        val channel = Browse.server<List<Json>>("/Book/GetChannelList")[0]["channel_id"] as String
        val books: List<Json> = Browse.server("/Book/GetBookChannelList", "channel_id" to channel)
        assertTrue(AppHost.texts(main).containsAll(books.map { it["novel_name"] }))
        AppHost.click(main.window.decorView, books.last()["novel_name"] as String)
        // Books carry book_id rather than novel_id, yet ReadActivity receives that id under the
        // novelid extra.
        assertEquals(books.last()["book_id"], Browse.started(ReadActivity::class.java).getStringExtra("novelid"))
    }
}
