/*
 * Walks the old sign-in screens from the tab's head with OldMine's helpers and checks both what
 * the screens show and what the backend stores. The SMS test goes through login, quick login, code
 * input, password setting and the interest dialog, and a wrong code and mismatched passwords are
 * refused on the way. The password and reset tests feed in one fault at a time and read the error
 * line after each tap. OldMine.tap and tapToast sleep before tapping because many of these buttons
 * drop quick repeats.
 */
package com.gw.listen.free.old.account

import android.view.View
import android.widget.TextView
import com.gw.listen.free.R
import com.gw.listen.free.activity.AccountLoginActivity
import com.gw.listen.free.activity.InputCodeActivity
import com.gw.listen.free.activity.PersonalCollectionDialogActivity
import com.gw.listen.free.activity.QuickLoginActivity
import com.gw.listen.free.activity.RetrievePasswordActivity
import com.gw.listen.free.activity.SettingPasswordActivity
import com.gw.listen.free.host.AppHost
import com.gw.listen.free.old.OldMine
import com.gw.listen.free.utils.PrefUtilsData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The old version's sign-in from the "我的" tab: SMS code, password, reset, interests. */
@RunWith(RobolectricTestRunner::class)
class OldLoginTest {

    @Test
    fun anSmsCodeSignsUpANewMobileWhichSetsItsPasswordAndInterestsAndTheTabShowsIt() {
        OldMine.open()
        // Before any sign-in, the guest's tab shows the login prompt.
        assertTrue(OldMine.texts().toString(), "点击登录" in OldMine.texts())
        val login = OldMine.screen<AccountLoginActivity>(R.id.mine_head)
        val quick = OldMine.next<QuickLoginActivity>(login, R.id.tv_kjdl)
        OldMine.type(quick, R.id.edtTxt_login_phone, "13800001234")
        quick.findViewById<View>(R.id.totalCheck).performClick()
        val input = OldMine.next<InputCodeActivity>(quick, R.id.tv_hqyzm)
        val code = AppHost.backend.backend.lastSmsCode("13800001234")!!

        // Picks a code that differs from the one sent: 2222 if the real code is 1111, otherwise
        // 1111.
        OldMine.type(input.findViewById<View>(R.id.pc_1), if (code == "1111") "2222" else "1111")
        AppHost.run(500)
        assertEquals(View.VISIBLE, input.findViewById<View>(R.id.tv_yzmerr).visibility)
        // The wrong code shows the error line and logs no one in.
        assertFalse(PrefUtilsData.getIsLogin())

        OldMine.type(input.findViewById<View>(R.id.pc_1), code)
        // The right code logs in at once, and a new number is sent on to set its password.
        val setting = AppHost.startNext(10_000) as SettingPasswordActivity
        AppHost.run(500)
        assertTrue(PrefUtilsData.getIsLogin())
        assertEquals("13800001234", PrefUtilsData.getUser())
        OldMine.type(setting, R.id.edtTxt_login_password1, "secret1")
        OldMine.type(setting, R.id.edtTxt_login_password2, "secret2")
        OldMine.tap(setting, R.id.tv_srue)
        // Mismatched passwords keep the screen open and show the mismatch message.
        assertEquals("两次密码输入不一致，请重新输入密码", setting.findViewById<TextView>(R.id.tv_wrond).text.toString())
        OldMine.type(setting, R.id.edtTxt_login_password2, "secret1")
        assertEquals("密码设置成功", OldMine.tapToast(setting, R.id.tv_srue))
        val interests = AppHost.startNext(10_000) as PersonalCollectionDialogActivity
        AppHost.run(500)
        // sex, then age, then the kinds of book (the first is chosen already)
        AppHost.click(interests.window.decorView, "女生")
        // Each step is tapped with no run of its own and followed by runDrawn, before the next
        // option is clicked by its text.
        OldMine.tap(interests, R.id.go_hp, 0)
        AppHost.runDrawn(1000)
        AppHost.click(interests.window.decorView, "90后")
        OldMine.tap(interests, R.id.go_hp, 0)
        AppHost.runDrawn(1000)
        AppHost.click(interests.window.decorView, "都市")
        OldMine.tap(interests, R.id.go_hp)
        assertTrue(interests.isFinishing)
        val profile = AppHost.server("/getuserinfo.php", "username" to "13800001234")
        // The backend stores the choices, the female option as the sex and the age group as a
        // birthday of 1990.01.01.
        assertEquals(listOf("女", "1990.01.01"), listOf(profile["sex"], profile["birthday"]))
        val token = AppHost.server("/login_password.php", "username" to "13800001234", "userpass" to "secret1")
        // The new password logs in with loginstate 0 and reports that interests were added.
        assertEquals("0", token["loginstate"])
        assertEquals("true", token["isaddinterest"])

        OldMine.back()
        assertTrue(OldMine.texts().toString(), "用户1234" in OldMine.texts())
    }

    /**
     * Returns the error line's text, or null while it is hidden, so a shown message can be told
     * apart from no message.
     */
    private fun error(screen: android.app.Activity, id: Int = R.id.tv_xscw) =
        screen.findViewById<TextView>(id).let { if (it.visibility == View.VISIBLE) it.text.toString() else null }

    @Test
    fun thePasswordLogsInAfterEmptyMalformedOrWrongInputAndAMissingConsentAreRefused() {
        OldMine.open()
        OldMine.userWithPassword("13800002345", "right12")
        val login = OldMine.screen<AccountLoginActivity>(R.id.mine_head)
        // Each tap comes after one more field has been filled in, so the error names the first
        // check still failing: empty number, malformed number, empty password, then missing
        // consent.
        OldMine.tap(login, R.id.tv_srue)
        assertEquals("请输入手机号", error(login))
        OldMine.type(login, R.id.edtTxt_login_username, "12345")
        OldMine.tap(login, R.id.tv_srue)
        assertEquals("请输入正确手机号", error(login))
        OldMine.type(login, R.id.edtTxt_login_username, "13800002345")
        OldMine.tap(login, R.id.tv_srue)
        assertEquals("请输入密码", error(login))
        OldMine.type(login, R.id.edtTxt_login_password, "wrong12")
        OldMine.tap(login, R.id.tv_srue)
        assertEquals("请同意勾选隐私政策与用户协议", error(login))
        login.findViewById<View>(R.id.totalCheck).performClick()
        // QQ and WeChat are not installed: no sign-in comes of them
        assertEquals("QQ登录失败", OldMine.tapToast(login, R.id.img_qq_login))
        // The WeChat tap has no toast to check; it must simply not log anyone in.
        OldMine.tap(login, R.id.img_wx_login)
        OldMine.tap(login, R.id.tv_srue)
        // The wrong password is refused only once consent has been given.
        assertEquals("手机号或密码错误", error(login))
        assertFalse(PrefUtilsData.getIsLogin())

        OldMine.type(login, R.id.edtTxt_login_password, "right12")
        OldMine.tap(login, R.id.tv_srue)
        // The right password finishes the login screen and stores the mobile as the user.
        assertTrue(login.isFinishing)
        assertTrue(PrefUtilsData.getIsLogin())
        assertEquals("13800002345", PrefUtilsData.getUser())
        OldMine.back()
        assertTrue(OldMine.texts().toString(), "用户2345" in OldMine.texts())
    }

    @Test
    fun aForgottenPasswordIsResetWithTheSmsCodeForAnExistingAccountOnly() {
        OldMine.open()
        OldMine.userWithPassword("13800003456", "first12")
        val login = OldMine.screen<AccountLoginActivity>(R.id.mine_head)
        val reset = OldMine.next<RetrievePasswordActivity>(login, R.id.tv_forget)
        OldMine.type(reset, R.id.edtTxt_login_username, "13900009999")
        OldMine.tap(reset, R.id.tv_hqyzm)
        // An unknown number gets the no-account error, and no code is sent.
        assertEquals("账户不存在", error(reset))

        OldMine.type(reset, R.id.edtTxt_login_username, "13800003456")
        OldMine.tap(reset, R.id.tv_hqyzm)
        val code = AppHost.backend.backend.lastSmsCode("13800003456")!!
        OldMine.type(reset, R.id.edtTxt_login_yzm, if (code == "1111") "2222" else "1111")
        OldMine.type(reset, R.id.edtTxt_login_password, "second12")
        OldMine.tap(reset, R.id.tv_srue)
        assertEquals("验证码有误请重新输入", error(reset))
        OldMine.type(reset, R.id.edtTxt_login_yzm, code)
        OldMine.type(reset, R.id.edtTxt_login_password, "12345")
        OldMine.tap(reset, R.id.tv_srue)
        // Even with the right code, a 5-character password breaks the 6-16 length rule.
        assertEquals("请设置6-16位密码", error(reset))

        OldMine.type(reset, R.id.edtTxt_login_password, "second12")
        assertEquals("修改成功", OldMine.tapToast(reset, R.id.tv_srue))
        assertTrue(reset.isFinishing)
        // A successful reset goes back to the account login screen.
        assertTrue(AppHost.startNext(5_000) is AccountLoginActivity)
        assertEquals("1", AppHost.server("/login_password.php", "username" to "13800003456", "userpass" to "first12")["loginstate"])
        // On the backend the old password now answers loginstate 1 and the new one 0.
        assertEquals("0", AppHost.server("/login_password.php", "username" to "13800003456", "userpass" to "second12")["loginstate"])
    }
}
