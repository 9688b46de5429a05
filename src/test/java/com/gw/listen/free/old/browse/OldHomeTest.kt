/*
 * Walks the old version's home tab, categories, 排行 tab and search in Robolectric, starting each
 * test from OldBrowse.main(). Each check sends AppHost.server the request the screen makes and
 * compares the names in the answer with the texts drawn. It then opens a book and matches the
 * title shown on ReadDetailsActivity through OldBrowse.detail(). Search history is read from
 * HistoryExpertSeekDAO in its stored order, oldest first, while the tag list on screen shows it
 * newest first.
 */
package com.gw.listen.free.old.browse

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.gw.listen.free.R
import com.gw.listen.free.activity.ClassificationActivity
import com.gw.listen.free.activity.HomeSearchActivity
import com.gw.listen.free.activity.MaximumCollectionActivity
import com.gw.listen.free.activity.ReadDetailsActivity
import com.gw.listen.free.activity.read.ClassificationYueDuActivity
import com.gw.listen.free.db.HistoryExpertSeekDAO
import com.gw.listen.free.fragment.AllListFragment
import com.gw.listen.free.fragment.ListFragment
import com.gw.listen.free.host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The old version's home tab, its sections' "more", categories, the rankings tab and search. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class OldHomeTest {

    /**
     * Asks the server again on each call; callers take banners, commends and icons from the
     * returned data object.
     */
    @Suppress("UNCHECKED_CAST")
    private fun home(): Json = AppHost.server("/ts_index_android_h5.php")["data"] as Json

    /** The banners and sections are the stand-in's; a banner, a section's book and its "more" open what they show. */
    @Test
    fun homeShowsTheServersBannersAndSectionsThatOpenTheirBooks() {
        val main = OldBrowse.main()
        @Suppress("UNCHECKED_CAST")
        val banners = (home()["banners"] as Json)["bannerarray"] as List<Json>
        @Suppress("UNCHECKED_CAST")
        val section = (home()["commends"] as List<Json>).first()
        val pager = main.findViewById<ViewPager>(R.id.home_slider)
        // The adapter's count must equal the number of banners, even though the pager adds copies
        // at both ends.
        assertEquals(banners.size, pager.adapter!!.count)
        AppHost.runDrawn(1_000)
        // The loop pager's positions are the banners' with a copy of the last before and of the first after them.
        val shown = (pager.currentItem - 1 + banners.size) % banners.size
        // A tap in the middle of the pager opens the banner shown; its detail title must be the
        // name the server gives for that banner's bookid.
        AppHost.tap(pager, pager.width / 2f, pager.height / 2f)
        assertEquals(OldBrowse.nameOf(banners[shown]["bookid"]), OldBrowse.detail().second)

        AppHost.click(main.window.decorView, "更多")
        val more = OldBrowse.next(MaximumCollectionActivity::class.java)
        // The "more" list is asked for by the first section's notename, so the screen reached
        // through 更多 is expected to be the first section's.
        val books = OldBrowse.list("/getcommends_more.php", "collectsarray", "type" to section["notename"] as String)
        assertTrue(AppHost.texts(more).toString(), AppHost.texts(more).containsAll(listOf(section["notename"]) + OldBrowse.names(books)))
        // Clicking the last book also checks that the list is drawn all the way to its end.
        AppHost.click(more.window.decorView, OldBrowse.names(books).last())
        assertEquals(books.last()["bookname"], OldBrowse.detail().second)

        // The last section shows too, above the footer.
        @Suppress("UNCHECKED_CAST")
        val last = (home()["commends"] as List<Json>).last()["notename"] as String
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        // Scrolls to the adapter's last item and lets it draw before the texts are read, since
        // rows off screen are not laid out.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppHost.runDrawn(500)
        assertTrue(AppHost.texts(list).toString(), last in AppHost.texts(list))
    }

    /** An audio category lists its class's audiobooks; 阅读 lists the reading channels' books. */
    @Test
    fun categoriesListTheirClassesAudiobooksAndTheChannelsBooks() {
        val main = OldBrowse.main()
        @Suppress("UNCHECKED_CAST")
        val icons = (home()["icons"] as Json)["iconarray"] as List<Json>
        val grid = main.findViewById<AdapterView<*>>(R.id.gridView_fl)
        // Passes the view, position 0 and id 0 as a real tap on the first category icon would, so
        // the click listener gets the first icon's classifyid.
        grid.performItemClick(grid.getChildAt(0), 0, 0)
        val audio = OldBrowse.next(ClassificationActivity::class.java)
        val classBooks = OldBrowse.list("/classifylist.php", "collectsarray", "bookclassifyid" to icons[0]["classifyid"] as String)
        assertTrue(classBooks.isNotEmpty())
        assertTrue(AppHost.texts(audio).toString(), AppHost.texts(audio).containsAll(OldBrowse.names(classBooks)))

        // The reading entry is found by its title in the icon list, and its index is used both to
        // find the child and as the click position.
        val reading = icons.indexOfFirst { it["icon_title"] == "阅读" }
        grid.performItemClick(grid.getChildAt(reading), reading, 0)
        val read = OldBrowse.next(ClassificationYueDuActivity::class.java)
        val channels = OldBrowse.list("/classifytitle_2_0.php", "classifyarray")
        // Only the first channel's books are expected on screen at first, next to all the channel
        // titles.
        val books = OldBrowse.list("/classifylist_2_0.php", "collectsarray", "bookclassifyid" to channels[0]["classifyid"] as String)
        assertTrue(books.isNotEmpty())
        assertTrue(AppHost.texts(read).toString(), AppHost.texts(read).containsAll(channels.map { it["title"] } + OldBrowse.names(books)))
        AppHost.click(read.window.decorView, OldBrowse.names(books).first())
        assertEquals(books.first()["bookname"], OldBrowse.detail().second)
    }

    /** The 排行 tab shows each ranking's title and the stand-in's list for it; a book opens its detail. */
    @Test
    fun rankingsTabListsEachRanking() {
        val main = OldBrowse.main() as FragmentActivity
        AppHost.click(main.window.decorView, "排行")
        AppHost.run(1_000)
        // single() fails unless exactly one ListFragment is attached after 排行 is tapped.
        val tab = main.supportFragmentManager.fragments.filterIsInstance<ListFragment>().single()
        val titles = OldBrowse.list("/rankingtitle.php", "rankingarray")
        assertTrue(AppHost.texts(tab.requireView()).containsAll(titles.map { it["title"] }))
        val pages = tab.childFragmentManager.fragments.filterIsInstance<AllListFragment>()
        // One AllListFragment per ranking title, paired by index in the loop below.
        assertEquals(titles.size, pages.size)
        for ((i, page) in pages.withIndex()) {
            val books = OldBrowse.list("/rankinglist.php", "rankarray", "rankingId" to titles[i]["rankingId"] as String)
            // Only the rows that were drawn appear, so those names must be a prefix of the
            // server's order: 3 rows drawn must be its first 3 names.
            val shown = AppHost.texts(page.requireView()).filter { it in OldBrowse.names(books) }
            assertTrue(shown.isNotEmpty())
            assertEquals(OldBrowse.names(books).take(shown.size), shown)
        }
        val books = OldBrowse.list("/rankinglist.php", "rankarray", "rankingId" to titles[1]["rankingId"] as String)
        // Opens the second ranking's second book to check that a page other than the first also
        // leads to the detail screen.
        AppHost.click(pages[1].requireView(), OldBrowse.names(books)[1])
        assertEquals(books[1]["bookname"], OldBrowse.detail().second)
    }

    /** Hot words, suggestions as one types, results by the keyboard's search or the "搜索" row, and the history. */
    @Test
    fun searchSuggestsFindsAndKeepsTheHistory() {
        val main = OldBrowse.main()
        AppHost.click(main.window.decorView, "搜索书名或作者")
        val search = OldBrowse.next(HomeSearchActivity::class.java)
        val hot = OldBrowse.list("/hotsearchlist.php", "hotsearchitemarray")
        assertTrue(AppHost.texts(search).containsAll(hot.map { it["title"] }))

        val box = search.findViewById<EditText>(R.id.tv_search)
        // Typing alone asks for suggestions, which are compared with the answer from /searchBook
        // for the same text.
        box.setText("雾")
        AppHost.run(1_000)
        @Suppress("UNCHECKED_CAST")
        val suggested = AppHost.server("/searchBook", "bookname" to "雾")["data"] as List<Json>
        assertTrue(suggested.isNotEmpty())
        val list = search.findViewById<View>(R.id.recyclerView_Mhss)
        assertTrue(AppHost.texts(list).containsAll(suggested.map { it["bookname"] }))

        // The 搜索 row runs the full search, whose results fill recyclerView_zh rather than the
        // suggestion list.
        AppHost.click(search.findViewById(R.id.lin_serach))
        AppHost.run(2_000)
        val found = OldBrowse.list("/searchbook1.4.0.php", "bookarray", "bookname" to "雾")
        val results = search.findViewById<View>(R.id.recyclerView_zh)
        assertEquals(View.VISIBLE, results.visibility)
        assertTrue(AppHost.texts(results).containsAll(OldBrowse.names(found)))

        box.setText("长安")
        AppHost.run(1_000)
        // Choosing a suggestion searches its full name, so the history records 长安驿马 instead of the
        // typed 长安.
        AppHost.click(list, "长安驿马")
        AppHost.run(2_000)
        assertTrue(AppHost.texts(results).contains("长安驿马"))
        assertEquals(listOf("雾", "长安驿马"), HistoryExpertSeekDAO.INSTANCE.queryHistoryData(search).takeLast(2))
        AppHost.click(results, "长安驿马")
        assertEquals("长安驿马", OldBrowse.detail().second)

        search.findViewById<View>(R.id.img_qingchu).performClick()
        // After img_qingchu is tapped, the tag list shows the history newest first, the reverse of
        // the stored order.
        assertEquals(listOf("长安驿马", "雾"), AppHost.texts(search.findViewById(R.id.cll_tag_list)).take(2))
    }

    /** The history keeps the last five keywords; a keyword searched again moves to the newest place. */
    @Test
    fun searchHistoryKeepsTheLastFive() {
        val main = OldBrowse.main()
        AppHost.click(main.window.decorView, "搜索书名或作者")
        val search = OldBrowse.next(HomeSearchActivity::class.java)
        val box = search.findViewById<EditText>(R.id.tv_search)
        // Trace: after the first five searches the history is 雾,长安,星,旧宅,夜; 雾 again moves to the
        // end, giving 长安,星,旧宅,夜,雾; 信 then pushes out the oldest, 长安, leaving 星,旧宅,夜,雾,信.
        for (word in listOf("雾", "长安", "星", "旧宅", "夜", "雾", "信")) {
            box.setText(word)
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            AppHost.run(1_500)
        }
        assertEquals(listOf("旧宅", "夜", "雾", "信"), HistoryExpertSeekDAO.INSTANCE.queryHistoryData(search).takeLast(4))
        assertEquals(5, HistoryExpertSeekDAO.INSTANCE.queryHistoryData(search).size)
        search.findViewById<View>(R.id.img_qingchu).performClick()
        assertEquals(listOf("信", "雾", "夜", "旧宅", "星"), AppHost.texts(search.findViewById(R.id.cll_tag_list)))

        // A keyword that is in the history but not the oldest moves to the newest place, by a search or its tag.
        box.setText("夜")
        // 夜 is neither oldest nor newest, so searching it again gives 星,旧宅,雾,信,夜 with no entry
        // dropped.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppHost.run(1_500)
        assertEquals(listOf("星", "旧宅", "雾", "信", "夜"), HistoryExpertSeekDAO.INSTANCE.queryHistoryData(search))
        search.findViewById<View>(R.id.img_qingchu).performClick()
        // Tapping the 旧宅 tag runs the same search and moves it to the end the same way.
        AppHost.click(search.findViewById(R.id.cll_tag_list), "旧宅")
        AppHost.run(1_500)
        assertEquals(listOf("星", "雾", "信", "夜", "旧宅"), HistoryExpertSeekDAO.INSTANCE.queryHistoryData(search))
    }

    /** An empty keyword searches nothing; a keyword with no match shows the stand-in's recommendations. */
    @Test
    fun emptyOrUnmatchedSearch() {
        val main = OldBrowse.main()
        AppHost.click(main.window.decorView, "搜索书名或作者")
        val search = OldBrowse.next(HomeSearchActivity::class.java)
        val box = search.findViewById<EditText>(R.id.tv_search)
        // A snapshot taken before the empty search, so the check after it shows nothing was added.
        val history = HistoryExpertSeekDAO.INSTANCE.queryHistoryData(search)
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        assertEquals(history, HistoryExpertSeekDAO.INSTANCE.queryHistoryData(search))

        box.setText("无此书")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppHost.run(2_000)
        @Suppress("UNCHECKED_CAST")
        val answer = AppHost.server("/searchbook1.4.0.php", "bookname" to "无此书")
        // The empty result list in the answer is what makes the screen fall back to
        // recommend_data's bookarray.
        assertTrue(((answer["data"] as Json)["bookarray"] as List<*>).isEmpty())
        @Suppress("UNCHECKED_CAST")
        val recommended = (answer["recommend_data"] as Json)["bookarray"] as List<Json>
        val none = search.findViewById<View>(R.id.wujieguo)
        assertEquals(View.VISIBLE, none.visibility)
        // The no-result view must show its heading followed by every recommended name.
        assertTrue(AppHost.texts(none).toString(), AppHost.texts(none).containsAll(listOf("没有找到相关内容，为你推荐") + OldBrowse.names(recommended)))
    }
}
