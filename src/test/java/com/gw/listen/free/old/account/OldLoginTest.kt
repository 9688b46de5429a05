package com.gw.listen.free.old.account

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.gw.listen.free.R
import com.gw.listen.free.activity.AccountLoginActivity
import com.gw.listen.free.activity.InputCodeActivity
import com.gw.listen.free.activity.PersonalCollectionDialogActivity
import com.gw.listen.free.activity.QuickLoginActivity
import com.gw.listen.free.activity.SettingPasswordActivity
import com.gw.listen.free.host.AppHost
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

    private fun codeField(screen: InputCodeActivity): EditText {
        fun find(v: View): EditText? = if (v is EditText) v else (v as? android.view.ViewGroup)?.let { g ->
            (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) }
        }
        return find(screen.findViewById(R.id.pc_1))!!
    }

    @Test
    fun anSmsCodeSignsUpANewMobileWhichSetsItsPasswordAndInterestsAndTheTabShowsIt() {
        OldMine.open()
        assertTrue(OldMine.texts().toString(), "点击登录" in OldMine.texts())
        val login = OldMine.entry<AccountLoginActivity>(R.id.mine_head)
        val quick = OldMine.next<QuickLoginActivity>(login, R.id.tv_kjdl)
        OldMine.type(quick, R.id.edtTxt_login_phone, "13800001234")
        quick.findViewById<View>(R.id.totalCheck).performClick()
        val input = OldMine.next<InputCodeActivity>(quick, R.id.tv_hqyzm)
        val code = AppHost.backend.backend.lastSmsCode("13800001234")!!

        codeField(input).setText(if (code == "1111") "2222" else "1111")
        AppHost.run(500)
        assertEquals(View.VISIBLE, input.findViewById<View>(R.id.tv_yzmerr).visibility)
        assertFalse(PrefUtilsData.getIsLogin())

        codeField(input).setText(code)
        val setting = AppHost.startNext(10_000) as SettingPasswordActivity
        AppHost.run(500)
        assertTrue(PrefUtilsData.getIsLogin())
        assertEquals("13800001234", PrefUtilsData.getUser())
        OldMine.type(setting, R.id.edtTxt_login_password1, "secret1")
        OldMine.type(setting, R.id.edtTxt_login_password2, "secret1")
        assertEquals("密码设置成功", OldMine.tapToast(setting, R.id.tv_srue))
        val interests = AppHost.startNext(10_000) as PersonalCollectionDialogActivity
        AppHost.run(500)
        // sex, then age, then the kinds of book (the first is chosen already)
        AppHost.click(interests.window.decorView, "女生")
        OldMine.tap(interests, R.id.go_hp, 0)
        AppHost.runDrawn(1000)
        AppHost.click(interests.window.decorView, "90后")
        OldMine.tap(interests, R.id.go_hp, 0)
        AppHost.runDrawn(1000)
        AppHost.click(interests.window.decorView, "都市")
        OldMine.tap(interests, R.id.go_hp)
        assertTrue(interests.isFinishing)
        val profile = AppHost.server("/getuserinfo.php", "username" to "13800001234")
        assertEquals(listOf("女", "1990.01.01"), listOf(profile["sex"], profile["birthday"]))
        val token = AppHost.server("/login_password.php", "username" to "13800001234", "userpass" to "secret1")
        assertEquals("0", token["loginstate"])
        assertEquals("true", token["isaddinterest"])

        OldMine.back()
        assertTrue(OldMine.texts().toString(), "用户1234" in OldMine.texts())
    }
}
