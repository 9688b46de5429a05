/*
 * Opens a system message and follows the unread count through the server, the tab's badge and the
 * message list. The badge starts at 3 and the system-message row at 2; reading one message drops
 * each by one.
 */
package com.gw.listen.free.mine

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gw.listen.free.R
import com.gw.listen.free.host.AppHost
import com.gw.listen.free.ui.mine.MessageDetailActivity
import com.gw.listen.free.ui.mine.MessageListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MessageTest {

    /**
     * The server's total unread count.
     */
    @Suppress("UNCHECKED_CAST")
    private fun unread() = (AppHost.server("/Message/GetAllMessageNum")["data"] as Map<String, Any?>)["allmessage"]

    @Test
    fun aMessageOpenedIsMarkedReadAndTheCountsDrop() {
        val mine = Mine.open()
        val badge = mine.requireView().findViewById<TextView>(R.id.numMessage)!!
        assertEquals("3", badge.text.toString()) // two system messages and the welcome message
        val list = Mine.screen<MessageListActivity>(R.id.messageroot)
        // Skips the first text drawn and takes the system-message row's name, summary and unread
        // count.
        assertEquals(listOf("系统消息", "您有新的系统消息待查看", "2"), AppHost.texts(list).subList(1, 4))
        val rows = list.findViewById<RecyclerView>(R.id.bookRv)!!
        rows.getChildAt(0).performClick()
        val detail = AppHost.start<MessageDetailActivity>(AppHost.nextStarted()!!)
        AppHost.run(2000)
        val messages = detail.findViewById<RecyclerView>(R.id.bookRv)!!
        // The two system messages.
        assertEquals(2, messages.adapter!!.itemCount)
        messages.getChildAt(0).performClick()
        AppHost.run(2000)
        // the message shows in a dialog, the server has it read, and every count follows
        assertTrue(AppHost.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("会员说明"))
        // Read from the server, so the drop is recorded there as well as on screen.
        assertEquals(2, (unread() as Number).toInt())
        assertEquals("2", badge.text.toString())
        assertEquals(listOf("系统消息", "您有新的系统消息待查看", "1"), AppHost.texts(list).subList(1, 4))
    }
}
