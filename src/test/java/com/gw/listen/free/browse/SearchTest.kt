package com.gw.listen.free.browse

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.gw.listen.free.R
import com.gw.listen.free.db.HistoryExpertSeekDAO
import com.gw.listen.free.host.AppHost
import com.gw.listen.free.ui.library.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class SearchTest {
    /**
     * Each call begins with a fresh first launch and gives the search screen one second of app
     * time, in which the hot words are expected to load.
     */
    private fun openSearch(): SearchActivity {
        val main = Browse.main()
        AppHost.run(1000)
        main.findViewById<View>(R.id.searchBarRoot).performClick()
        val search = AppHost.start<SearchActivity>(Browse.started(SearchActivity::class.java))
        AppHost.run(1000)
        return search
    }

    private fun SearchActivity.search(words: String) {
        val field = findViewById<EditText>(R.id.tv_search)
        field.setText(words)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppHost.run(2000)
    }

    /** Hot words are the server's; a keyword finds the server's audiobooks and books and is kept in the history. */
    @Test
    fun searchFindsTitlesAndKeepsTheKeyword() {
        val search = openSearch()
        val hot: List<Json> = Browse.server("/Yss/PopularSearchNovelList")
        assertTrue(AppHost.texts(search).containsAll(hot.map { it["novel_name"] }))

        search.search("城")
        val audio: List<Json> = Browse.server("/Yss/SearchNovel", "words" to "城")
        // A non-empty answer keeps the containsAll check below from passing with nothing to find.
        assertTrue(audio.isNotEmpty())
        assertTrue(AppHost.texts(search).containsAll(audio.map { it["novel_name"] }))
        // The 小说 tab switches the results to books, which come from another endpoint, with the
        // list under novellist.
        AppHost.click(search.window.decorView, "小说")
        AppHost.run(2000)
        @Suppress("UNCHECKED_CAST")
        val books = Browse.server<Json>("/Book/SearchBookList", "words" to "城")["novellist"] as List<Json>
        assertTrue(books.isNotEmpty())
        assertTrue(AppHost.texts(search).containsAll(books.map { it["novel_name"] }))
        // The keyword is the last entry, so the DAO returns the history oldest first.
        assertEquals("城", HistoryExpertSeekDAO.INSTANCE.queryHistoryData(search).last())

        search.findViewById<View>(R.id.img_qingchu).performClick()
        // After img_qingchu is clicked, the history tag list must still hold a visible text view
        // showing 城.
        assertTrue(AppHost.views(search.findViewById(R.id.cll_tag_list), "城").isNotEmpty())

        // Five keywords are kept; one searched again moves to the newest place and no other is lost.
        for (words in listOf("甲", "乙", "丙", "丁", "乙")) search.search(words)
        // Traced: 城 then 甲, 乙, 丙, 丁 makes five entries; searching 乙 again removes its earlier
        // entry and appends it, which gives 城, 甲, 丙, 丁, 乙.
        assertEquals(listOf("城", "甲", "丙", "丁", "乙"), HistoryExpertSeekDAO.INSTANCE.queryHistoryData(search))
    }

    /** An empty keyword searches nothing; a keyword with no match shows the empty view. */
    @Test
    fun emptyKeywordIsRefusedAndNoMatchShowsTheEmptyView() {
        val search = openSearch()
        // The history is captured first so that the blank search can be shown to store nothing.
        val history = HistoryExpertSeekDAO.INSTANCE.queryHistoryData(search)
        search.search("")
        // assertNotEquals accepts both INVISIBLE and GONE for the result pager.
        assertNotEquals(View.VISIBLE, search.findViewById<View>(R.id.viewPageHome).visibility)
        assertEquals(history, HistoryExpertSeekDAO.INSTANCE.queryHistoryData(search))

        search.search("无此书")
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.viewPageHome).visibility)
        assertTrue(AppHost.texts(search.findViewById(R.id.viewPageHome)).contains("暂无数据"))
    }
}
