package com.gw.listen.free.browse

import androidx.recyclerview.widget.RecyclerView
import com.gw.listen.free.R
import com.gw.listen.free.host.AppHost
import com.gw.listen.free.ui.mine.SecondCategoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class SectionMoreTest {
    /** The ranking module's "更多" opens its list; scrolling to its end loads the server's next page. */
    @Test
    fun moreListsTheModuleAndLoadsItsNextPage() {
        val main = Browse.main()
        AppHost.run(2000)
        // the second "更多" on the page is the ranking module's
        AppHost.click(main.window.decorView, "更多", index = 1)
        val intent = Browse.started(SecondCategoryActivity::class.java)
        val module = "moduleid" to intent.getStringExtra("moduleid")!!
        val page1: List<Json> = Browse.server("/Yss/GetModule2NovelList", module, "page" to "1")
        val page2: List<Json> = Browse.server("/Yss/GetModule2NovelList", module, "page" to "2")
        // A full first page of 20 is required, because more rows load only at the list's end and
        // the counts below start from 20.
        assertEquals(20, page1.size)

        val more = AppHost.start<SecondCategoryActivity>(intent)
        AppHost.run(2000)
        val list = more.findViewById<RecyclerView>(R.id.bookRv)
        assertTrue(AppHost.texts(more).contains(page1[0]["novel_name"]))
        assertEquals(20, list.adapter!!.itemCount)

        // A distance far beyond the list's height scrolls to its end, which should trigger the
        // next page; runUntil then waits for the adapter to grow.
        list.scrollBy(0, 100_000)
        AppHost.runUntil { list.adapter!!.itemCount > 20 }
        assertEquals(20 + page2.size, list.adapter!!.itemCount)
        list.scrollBy(0, 100_000)
        // The second scroll brings the appended last row into view, because AppHost.texts sees
        // only visible, laid-out views.
        assertTrue(AppHost.texts(more).contains(page2.last()["novel_name"]))
    }
}
