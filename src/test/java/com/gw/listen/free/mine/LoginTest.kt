/*
 * Drives the login screen opened from the Mine tab. The first test asks the server for a code,
 * shows that a wrong one leaves the token and login state alone, then logs in with the right one
 * and sees the new token accepted. The second walks the checks in the order the screen makes them,
 * then taps each agreement link.
 */
package com.gw.listen.free.mine

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.gw.listen.free.R
import com.gw.listen.free.host.AppHost
import com.gw.listen.free.ui.mine.LoginActivity
import com.gw.listen.free.ui.mine.PrivacyPolicyActivity
import com.gw.listen.free.utils.CacheUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Test
    fun theServersCodeLogsInAndStoresTheTokenWhileAWrongCodeIsRefused() {
        Mine.open()
        // The token the device already holds before login; a successful login must replace it.
        val deviceToken = CacheUtil.getToken()
        val login = Mine.screen<LoginActivity>(R.id.rel_head, 500)
        login.findViewById<EditText>(R.id.et_phone_number)!!.setText("13800005678")
        assertEquals("验证码已发送", Mine.tapToast(login.findViewById(R.id.tv_get_code)!!))
        // The code is read from the server's record for this number rather than guessed.
        val code = AppHost.backend.backend.lastSmsCode("13800005678")!!
        login.findViewById<View>(R.id.totalCheck)!!.performClick()

        // The wrong code always differs from the real one: 111111 if the real one is 000000,
        // otherwise 000000.
        login.findViewById<EditText>(R.id.verificationCode)!!.setText(if (code == "000000") "111111" else "000000")
        assertEquals("验证码错误", Mine.tapToast(login.findViewById(R.id.login_btn)!!))
        assertFalse(login.isFinishing)
        assertEquals(deviceToken, CacheUtil.getToken())
        assertFalse(CacheUtil.isLogin())

        login.findViewById<EditText>(R.id.verificationCode)!!.setText(code)
        login.findViewById<View>(R.id.login_btn)!!.performClick()
        AppHost.runUntil { login.isFinishing }
        assertTrue(CacheUtil.isLogin())
        assertTrue(CacheUtil.getToken() != deviceToken)
        AppHost.run(1000)
        // the tab shows the user the server now knows by that token
        assertEquals("用户5678", Mine.fragment().requireView().findViewById<TextView>(R.id.tv_nickname)!!.text.toString())
        // Code 200 shows the server accepts the newly stored token.
        assertEquals(200, AppHost.server("/User/GetUserinfo")["code"])
    }

    @Test
    fun aBadPhoneNumberIsRefusedWeChatIsMissingAndTheAgreementsOpen() {
        Mine.open()
        val login = Mine.screen<LoginActivity>(R.id.rel_head, 500)
        val phone = login.findViewById<EditText>(R.id.et_phone_number)!!
        fun tap(id: Int) = Mine.tapToast(login.findViewById(id)!!)
        // Each tap hits the next check only once the one before passes: agreement, then phone
        // number, then its format, then the code.
        assertEquals("请先同意隐私政策和用户协议", tap(R.id.login_btn))
        login.findViewById<View>(R.id.totalCheck)!!.performClick()
        assertEquals("请输入手机号", tap(R.id.login_btn))
        phone.setText("12345")
        assertEquals("请输入正确手机号", tap(R.id.tv_get_code))
        // The malformed number never reached the server, so no code is stored for it.
        assertNull(AppHost.backend.backend.lastSmsCode("12345"))
        phone.setText("13800005678")
        assertEquals("请输入密码", tap(R.id.login_btn))
        assertEquals("请安装微信后重试", tap(R.id.iv_wechat_login))
        assertFalse(CacheUtil.isLogin())

        // 《用户协议》 and 《隐私协议》 open the agreement pages GetConf named
        val text = login.findViewById<TextView>(R.id.tv_agreements)!!.text as Spanned
        // Spans are visited in text order; each one is tapped, the page it starts is created and
        // its WebView's last loaded URL is collected, so the expected list is user agreement
        // first, then privacy.
        val pages = text.getSpans(0, text.length, ClickableSpan::class.java).map { span ->
            span.onClick(login.findViewById(R.id.tv_agreements)!!)
            val page = AppHost.start<PrivacyPolicyActivity>(AppHost.nextStarted()!!)
            shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl
        }
        assertEquals(listOf(AppHost.url + "agreement/user", AppHost.url + "agreement/privacy"), pages)
    }
}
