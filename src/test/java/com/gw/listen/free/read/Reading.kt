package com.gw.listen.free.read

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gw.listen.free.R
import com.gw.listen.free.host.AppHost
import com.gw.listen.free.ui.home.MainActivity
import com.gw.listen.free.ui.read.ReadActivity
import com.gw.listen.free.ui.read.bean.PageInfo
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import unnamed.BookHomeChild2xnAdapter

/** The steps of the reader tests, taken as a user takes them. */
object Reading {
    /** Launcher, privacy agreed, main screen, the home book channel with its list loaded. */
    fun home(): MainActivity {
        AppHost.prepare()
        val home = AppHost.firstStart() as MainActivity
        AppHost.run(1000)
        AppHost.click(home.window.decorView, "小说")
        assertTrue(AppHost.runUntil { (bookList(home)?.adapter?.itemCount ?: 0) > 0 })
        AppHost.run(300)
        return home
    }

    fun bookList(home: MainActivity): RecyclerView? =
        find(home.window.decorView) { it is RecyclerView && it.adapter is BookHomeChild2xnAdapter && it.isShown } as RecyclerView?

    /** Taps the book at [position] of the home list and starts the reader with the intent the app built. */
    fun open(home: MainActivity, position: Int = 0): ActivityController<ReadActivity> {
        bookList(home)!!.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val intent = AppHost.nextStarted()!!
        val reader = Robolectric.buildActivity(ReadActivity::class.java, intent).setup()
        assertTrue(AppHost.runUntil { pages(reader.get()).isNotEmpty() })
        AppHost.runDrawn(500)
        return reader
    }

    /** The pages the reader holds: the list's pages in the scroll effect, the chapter's otherwise. */
    fun pages(read: ReadActivity): List<PageInfo> =
        if (read.findViewById<View>(R.id.recyclerView).isShown) read.homeAdapter?.items.orEmpty()
        else read.readManager?.pageList.orEmpty()

    /** The text of a chapter's text pages, line by line, paragraphs joined by line breaks. */
    fun text(pages: List<PageInfo>, chapterId: String): String =
        pages.filter { it.chapterId == chapterId && it.pageType == 0 }.flatMap { it.lines }
            .filter { it.paragraphIndex >= 0 }.groupBy { it.paragraphIndex }.toSortedMap().values
            .joinToString("\n") { lines -> lines.joinToString("") { it.text } }

    /** The reading surface on screen: the page view, or the list in the scroll effect. */
    fun surface(read: ReadActivity): View =
        read.findViewById<View>(R.id.readView).takeIf { it.isShown } ?: read.findViewById(R.id.recyclerView)

    /** A tap in the middle of the page: the reader's menus open (or close). */
    fun menu(read: ReadActivity) {
        val v = surface(read)
        AppHost.tap(v, v.width / 2f, v.height / 2f)
        AppHost.runDrawn(300)
    }

    /** The view [id] in the topmost window that shows it (the reader's popups and dialogs). */
    fun <V : View> inWindow(id: Int): V = AppHost.windows().last { it.findViewById<View>(id)?.isShown == true }.findViewById(id)

    /** Picks a page-turn effect in the settings popup (0 scroll, 1 curl, 2 cover, 3 slide). */
    fun effect(read: ReadActivity, index: Int) {
        menu(read)
        inWindow<View>(R.id.settingLayout).performClick()
        AppHost.runDrawn(300)
        val slider = inWindow<View>(R.id.scrollMode)
        val t = SystemClock.uptimeMillis()
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, slider.width * (index + 0.5f) / 4, 10f, 0))
        AppHost.runDrawn(1000)
        menu(read)
    }

    /** Taps the right third of the page (next page) or the left third (previous page). */
    fun turn(read: ReadActivity, forward: Boolean) {
        val v = surface(read)
        AppHost.tap(v, v.width * if (forward) 0.9f else 0.1f, v.height / 2f)
        AppHost.runDrawn(600)
    }

    /** The chapter list from the menu, and a tap on the chapter at [position]. */
    fun chapter(read: ReadActivity, position: Int) {
        menu(read)
        inWindow<View>(R.id.ChapersLayout).performClick()
        AppHost.runDrawn(500)
        inWindow<RecyclerView>(R.id.chapterlist).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppHost.runDrawn(1000)
    }

    private fun find(root: View, test: (View) -> Boolean): View? {
        if (test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }
}
