package com.gw.listen.free.browse

import android.view.View
import com.gw.listen.free.R
import com.gw.listen.free.host.AppHost
import com.gw.listen.free.ui.home.fragment.RankFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class RankTest {
    /** The navbar's ranking tab (RankFragment) lists the first class's audiobooks in the server's order. */
    @Test
    fun rankingTabListsInTheServersOrder() {
        AppHost.prepare()
        val token = Browse.server<Json>("/User/Reg", "auid" to "listener")["token"] as String
        // plays this week move two later audiobooks of the first class to the top
        for ((novel, times) in listOf("108" to 2, "105" to 1)) repeat(times) {
            Browse.server<Any?>("/Yss/AddListenNovelHistory", "novelid" to novel, "cid" to novel + "01", token = token)
        }
        val main = Browse.main()
        AppHost.run(1000)
        AppHost.click(main.window.decorView, "排行")
        AppHost.run(2000)

        val classId = Browse.server<List<Json>>("/Yss/GetAllClass")[0]["class_id"] as String
        val ranked: List<Json> = Browse.server("/Novel/GetRanking2NovelList", "classid" to classId,
            "ranking_type" to "read", "ranking_cycle" to "week", "page" to "1", "pagenum" to "10")
        val names = ranked.map { it["novel_name"] as String }
        val rank = main.supportFragmentManager.fragments.single { it is RankFragment }
        val rows = AppHost.texts(rank.requireView().findViewById<View>(R.id.itemsRv))
        // each row shows its name once
        assertEquals(names, rows.filter { it in names })
    }
}
