/*
 * Fills server-side records through the same endpoints the content screens call, then opens each
 * list from the Mine tab and looks for the stored item's title. Favorites are checked tab by tab;
 * each tab switch gets 2000 ms to load before its texts are read.
 */
package com.gw.listen.free.mine

import com.gw.listen.free.R
import com.gw.listen.free.host.AppHost
import com.gw.listen.free.ui.mine.FavoriteRootActivity
import com.gw.listen.free.ui.mine.RecentlyReadActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FavoritesTest {

    @Test
    fun favoritesListWhatWasCollected() {
        Mine.open()
        // an audiobook, a drama and a book collected on their own screens
        AppHost.server("/Yss/AddNovelCollect", "novelid" to "101")
        AppHost.server("/Tv/AddTvCollect", "tvid" to "302")
        AppHost.server("/Book/AddBookCollect", "bookid" to "201")
        // The screen opens on its first tab, so that title is checked before any tab is clicked.
        val favorites = Mine.screen<FavoriteRootActivity>(R.id.re_sc)
        assertTrue(AppHost.texts(favorites).contains("雾港夜话"))
        AppHost.click(favorites.window.decorView, "短剧")
        AppHost.run(2000)
        assertTrue(AppHost.texts(favorites).contains("将军的账房"))
        AppHost.click(favorites.window.decorView, "小说")
        AppHost.run(2000)
        assertTrue(AppHost.texts(favorites).contains("山海旧事"))
    }

    @Test
    fun recentlyReadListsWhatWasListenedTo() {
        Mine.open()
        // Chapter 10202 of novel 102 at rate 30; only the title is checked on the list.
        AppHost.server("/Yss/AddListenNovelHistory", "novelid" to "102", "cid" to "10202", "readrate" to "30")
        val recent = Mine.screen<RecentlyReadActivity>(R.id.re_lishi)
        assertTrue(AppHost.texts(recent).contains("长安驿马"))
    }
}
