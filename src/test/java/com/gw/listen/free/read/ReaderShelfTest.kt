/*
 * Checks that the reader's collect button adds book 201 to the server's shelf and removes it
 * again, and that the label follows after each change.
 */
package com.gw.listen.free.read

import android.view.View
import android.widget.TextView
import com.gw.listen.free.R
import com.gw.listen.free.host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Adding the open book to the shelf from the reader's top bar, and taking it off again. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReaderShelfTest {
    /**
     * The shelf as the server lists it; the novellist entries are maps.
     */
    private fun shelf(): List<Any?> =
        (AppHost.server("/Book/GetBookCollectList")["data"] as Map<*, *>)["novellist"] as List<*>

    @Test
    fun collectAndCancelReachTheServer() {
        val read = Reading.open(Reading.home()).get()
        Reading.menu(read)
        Reading.inWindow<View>(R.id.collectLayout).performClick()
        // Polls until the server's shelf holds book 201, since the request completes after the
        // click.
        assertTrue(AppHost.runUntil { shelf().any { (it as Map<*, *>)["book_id"] == "201" } })
        AppHost.runDrawn(300)
        assertEquals("已收藏", Reading.inWindow<TextView>(R.id.libTv).text.toString())

        Reading.inWindow<View>(R.id.collectLayout).performClick()
        // After the second click the shelf must be empty again.
        assertTrue(AppHost.runUntil { shelf().isEmpty() })
        AppHost.runDrawn(300)
        assertEquals("加入收藏", Reading.inWindow<TextView>(R.id.libTv).text.toString())
    }
}
