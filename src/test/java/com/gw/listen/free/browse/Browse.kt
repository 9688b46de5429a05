package com.gw.listen.free.browse

import android.content.Intent
import com.gw.listen.free.host.AppHost
import com.gw.listen.free.ui.home.MainActivity
import org.junit.Assert.assertEquals

/** A JSON object of the server's answers. */
internal typealias Json = Map<String, Any?>

/** What the browse and search tests do as a user would, and what they ask the server. */
internal object Browse {
    /** The app from its launcher to the main screen, agreeing to the privacy dialog. */
    fun main(): MainActivity {
        AppHost.prepare()
        return AppHost.firstStart() as MainActivity
    }

    /** The next activity the app starts, checked to be a [type]. */
    fun started(type: Class<*>, timeoutMs: Long = 5_000): Intent {
        var next: Intent? = null
        AppHost.runUntil(timeoutMs) { next = next ?: AppHost.nextStarted(); next != null }
        assertEquals(type.name, next?.component?.className)
        return next!!
    }

    /** The data of the server's answer to [path], as the app's own request would get it. */
    @Suppress("UNCHECKED_CAST")
    fun <T> server(path: String, vararg params: Pair<String, String>, token: String? = null): T =
        AppHost.server(path, *params, token = token)["data"] as T
}
