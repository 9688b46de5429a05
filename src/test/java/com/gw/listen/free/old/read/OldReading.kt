package com.gw.listen.free.old.read

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import com.gw.listen.free.R
import com.gw.listen.free.activity.read.ReadActivity
import com.gw.listen.free.host.AppHost
import com.gw.listen.free.utils.read.ReadManager
import com.gw.listen.free.utils.read.ReadView
import org.junit.Assert.assertTrue

/** The old reader's steps, taken as a user takes them from the old version's start. */
object OldReading {
    /** The old version's main screen. */
    lateinit var main: Activity

    /** The old version's first start, first in a test: its main screen. */
    fun start() {
        AppHost.prepareOld()
        main = AppHost.firstStartOld()
    }

    /** The home's 阅读 icon: the reading categories (ClassificationYueDuActivity). */
    fun categories(): Activity {
        AppHost.click(main.window.decorView, "首页")
        val grid = main.findViewById<GridView>(R.id.gridView_fl)
        val at = (0 until grid.childCount).first { "阅读" in AppHost.texts(grid.getChildAt(it)) }
        grid.performItemClick(grid.getChildAt(at), at, grid.adapter.getItemId(at))
        val screen = AppHost.startNext()
        AppHost.run(1500)
        return screen
    }

    /** A book of the reading categories' first tab, its detail (ReadDetailsActivity), 阅读全文: the reader on its first page. */
    fun open(name: String): ReadActivity {
        val categories = categories()
        AppHost.click(categories.window.decorView, name)
        val detail = AppHost.startNext()
        AppHost.run(1500)
        AppHost.click(detail.window.decorView, "阅读全文")
        return reader()
    }

    /** The 最近 tab, and a tap on the book named [name]: the reader opens where that reading was left. */
    fun recent(name: String): ReadActivity {
        AppHost.click(main.window.decorView, "最近")
        AppHost.run(1500)
        AppHost.click(main.window.decorView, name)
        return reader()
    }

    private fun reader(): ReadActivity {
        val read = AppHost.startNext() as ReadActivity
        assertTrue(AppHost.runUntil { manager(read).pageSize > 0 })
        AppHost.runDrawn(500)
        return read
    }

    fun view(read: ReadActivity): ReadView = read.findViewById(R.id.read_view)

    fun manager(read: ReadActivity): ReadManager = view(read).readManager

    /** The title of the chapter open in the reader (its first page's first line). */
    fun chapter(read: ReadActivity): String = manager(read).temPageList[0].lineList[0].content

    /** The open chapter's text as its pages show it: each indented paragraph, in order. */
    fun paragraphs(read: ReadActivity): List<String> =
        manager(read).temPageList.flatMap { it.lineList }.drop(2).joinToString("") { it.content }
            .split("　　").filter { it.isNotEmpty() }

    /** Taps the right third of the page (next page) or the left third (previous page). */
    fun turn(read: ReadActivity, forward: Boolean) {
        val v = view(read)
        AppHost.tap(v, v.width * if (forward) 0.9f else 0.1f, v.height / 2f)
        AppHost.runDrawn(600)
    }

    /** A tap in the middle of the page: the reader's menus open (or close). */
    fun menu(read: ReadActivity) {
        val v = view(read)
        AppHost.tap(v, v.width / 2f, v.height / 2f)
        AppHost.runDrawn(300)
    }

    /** The view [id] in the topmost window that shows it (the reader's popups). */
    fun <V : View> inWindow(id: Int): V = AppHost.windows().last { it.findViewById<View>(id)?.isShown == true }.findViewById(id)

    /** The menu's entry [id] of its bottom bar (目录, 进度, 亮度, 设置): its panel opens. */
    fun panel(read: ReadActivity, id: Int) {
        if (AppHost.windows().none { it.findViewById<View>(id)?.isShown == true }) menu(read)
        inWindow<View>(id).performClick()
        AppHost.runDrawn(500)
    }

    /** 目录, and a tap on the chapter named [name]. */
    fun pick(read: ReadActivity, name: String) {
        panel(read, R.id.ll_catalog)
        AppHost.click(inWindow<RecyclerView>(R.id.recyclerView), name)
        AppHost.runDrawn(1500)
    }

    /** A tap on the row of [list] whose text holds [text] (the scrolling reader's chapters). */
    fun tap(list: View, text: String) {
        fun find(v: View): View? = when {
            v is android.widget.TextView && v.isShown && v.text.contains(text) -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        AppHost.click(find(list) ?: throw AssertionError("no \"$text\" in ${AppHost.texts(list)}"))
        AppHost.runDrawn(300)
    }

    /** A tap on a slider at [fraction] of its width. */
    fun slide(slider: View, fraction: Float) {
        val t = SystemClock.uptimeMillis()
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, slider.width * fraction, 5f, 0))
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, slider.width * fraction, 5f, 0))
        AppHost.runDrawn(500)
    }
}
