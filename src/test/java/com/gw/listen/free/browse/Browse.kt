package com.gw.listen.free.browse

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Req
import com.gw.listen.free.R
import com.gw.listen.free.host.AppHost
import com.gw.listen.free.ui.home.MainActivity
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowDialog

/** A JSON object of the server's answers. */
internal typealias Json = Map<String, Any?>

/** What the browse and search tests do as a user would, and what they ask the server. */
internal object Browse {
    /** The app from its launcher to the main screen, agreeing to the privacy dialog when it shows. */
    fun main(): MainActivity {
        AppHost.prepare()
        AppHost.launch()
        AppHost.run(200)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.confirmBtn)?.performClick()
        return AppHost.start(started(MainActivity::class.java, 15_000))
    }

    /** The next activity the app starts, checked to be a [type]. */
    fun started(type: Class<*>, timeoutMs: Long = 5_000): Intent {
        var next: Intent? = null
        AppHost.runUntil(timeoutMs) { next = next ?: AppHost.nextStarted(); next != null }
        assertEquals(type.name, next?.component?.className)
        return next!!
    }

    /** The visible text views under [root] showing [text]. */
    fun views(root: View, text: String): List<View> {
        if (root.visibility != View.VISIBLE) return emptyList()
        if (root is TextView) return if (root.text.toString() == text) listOf(root) else emptyList()
        if (root !is ViewGroup) return emptyList()
        return (0 until root.childCount).flatMap { views(root.getChildAt(it), text) }
    }

    /** Clicks the [index]th visible [text] as a finger would: the nearest view that takes clicks. */
    fun click(root: View, text: String, index: Int = 0) {
        val view = views(root, text).getOrNull(index) ?: error("no \"$text\" in ${AppHost.texts(root)}")
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    /** The data of the server's answer to [path], as the app's own request would get it. */
    @Suppress("UNCHECKED_CAST")
    fun <T> server(path: String, vararg params: Pair<String, String>, token: String? = null): T =
        AppHost.backend.backend.call(path, Req(mapOf(*params), token))["data"] as T
}
