/*
 * Checks the feedback form's order of checks: content first, then contact. A complete form is
 * stored by the server as userid, mobile and content, and the screen closes.
 */
package com.gw.listen.free.mine

import android.widget.EditText
import com.gw.listen.free.R
import com.gw.listen.free.host.AppHost
import com.gw.listen.free.ui.mine.FeedbackActivity
import com.gw.listen.free.utils.CacheUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    @Test
    fun feedbackReachesTheServerAndAnEmptyOneIsRefused() {
        Mine.open()
        val feedback = Mine.screen<FeedbackActivity>(R.id.re_fb, 500)
        val submit = feedback.findViewById<android.view.View>(R.id.submitBtn)!!
        assertEquals("请填写您的意见或建议", Mine.tapToast(submit))
        feedback.findViewById<EditText>(R.id.inputEdit)!!.setText("希望增加更多评书")
        assertEquals("请填写您的联系方式", Mine.tapToast(submit))
        // Neither refused tap sent anything to the server.
        assertTrue(AppHost.backend.backend.feedback.isEmpty())

        feedback.findViewById<EditText>(R.id.inputEdit_phone)!!.setText("13500005555")
        // Gives the request 3000 ms to finish before the toast is read.
        assertEquals("提交成功", Mine.tapToast(submit, 3000))
        assertTrue(feedback.isFinishing)
        assertEquals(listOf(mapOf("userid" to CacheUtil.getUserid(), "mobile" to "13500005555", "content" to "希望增加更多评书")),
            AppHost.backend.backend.feedback)
    }
}
