package com.gw.listen.free.old.browse

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.gw.listen.free.activity.ReadDetailsActivity
import com.gw.listen.free.R
import com.gw.listen.free.host.AppHost
import org.junit.Assert.assertEquals

/** A JSON object of the stand-in's answers. */
internal typealias Json = Map<String, Any?>

/** What the old version's browse tests do as a user would, and what they ask the stand-in. */
internal object OldBrowse {
    /** The old version from its first start to MainActivity.java (home tab). */
    fun main(): Activity {
        AppHost.prepareOld()
        return AppHost.firstStartOld()
    }

    /** The next screen the app asks for, checked to be [type], started. */
    fun next(type: Class<*>, timeoutMs: Long = 10_000): Activity {
        val screen = AppHost.startNext(timeoutMs)
        assertEquals(type.name, screen.javaClass.name)
        AppHost.run(2_000)
        return screen
    }

    /** The list [key] under "data" of the stand-in's answer to [path]. */
    @Suppress("UNCHECKED_CAST")
    fun list(path: String, key: String, vararg params: Pair<String, String>): List<Json> =
        (AppHost.server(path, *params)["data"] as Json)[key] as List<Json>

    fun names(items: List<Json>) = items.map { it["bookname"] as String }

    /** The book detail screen the app opened (ReadDetailsActivity) and the name it shows. */
    fun detail(): Pair<Activity, String> {
        val detail = next(ReadDetailsActivity::class.java)
        return detail to detail.findViewById<TextView>(R.id.tv_name).text.toString()
    }

    /** The name of the book [id], as the stand-in's detail answer gives it. */
    @Suppress("UNCHECKED_CAST")
    fun nameOf(id: Any?): String =
        ((AppHost.server("/bookdetails_test.php", "bookid" to id.toString())["data"] as Json)["bookdetails"] as Json)["bookname"] as String
}
