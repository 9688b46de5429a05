/*
 * Drives the old version's profile screens through Robolectric the way a signed-in user would.
 * Each test opens the mine tab, logs in with a password and taps into PersonalDataActivity and the
 * screens it starts. Results are checked three ways: the texts and toasts on screen, the answers
 * AppHost.server gives for the same account, and the stored preferences or uploads. The dialog()
 * and error() helpers read whatever the latest dialog or the error line shows at that moment, so
 * each call must come after the tap that produces it.
 */
package com.gw.listen.free.old.account

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.gw.listen.free.R
import com.gw.listen.free.activity.BdInputCodeActivity
import com.gw.listen.free.activity.BindingMobileActivity
import com.gw.listen.free.activity.BindingMobileSucActivity
import com.gw.listen.free.activity.PersonalDataActivity
import com.gw.listen.free.activity.ReplacementMobileActivity
import com.gw.listen.free.activity.SettingPasswordActivity
import com.gw.listen.free.activity.PersonalSignatureActivity
import com.gw.listen.free.host.AppHost
import com.gw.listen.free.old.OldMine
import com.gw.listen.free.utils.PrefUtilsData
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/** The old version's profile, reached from the "我的" tab by a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class OldProfileTest {

    /**
     * Reads the most recently shown dialog, so a stale one is returned if the expected tap opened
     * none; the !! throws when that dialog has no window.
     */
    private fun dialog() = ShadowDialog.getLatestDialog().window!!.decorView

    @Test
    fun sexBirthdayNicknameAndAPictureFromTheGalleryAreSavedAndShown() {
        OldMine.open()
        OldMine.loginWithPassword("13800004567")
        val profile = OldMine.screen<PersonalDataActivity>(R.id.mine_head)
        // The list of texts is the failure message, so a failed check prints what the screen
        // showed; the account 13800004567 is expected in 3-4-4 groups, "138 0000 4567".
        assertTrue(AppHost.texts(profile).toString(), AppHost.texts(profile).containsAll(listOf("个人资料", "138 0000 4567")))

        profile.findViewById<View>(R.id.re_gender).performClick()
        AppHost.click(dialog(), "女")
        profile.findViewById<View>(R.id.re_birth).performClick()
        AppHost.click(dialog(), "确定")
        AppHost.run(1000)
        // The picker is confirmed without scrolling, so the value checked here is the date it
        // opens on.
        assertEquals("1990.01.01", profile.findViewById<TextView>(R.id.tv_birth).text.toString())

        // the nickname: an empty one is refused, a new one is saved without touching the rest
        profile.findViewById<View>(R.id.re_name).performClick()
        val name = profile.findViewById<EditText>(R.id.tv_name)
        // An emptied nickname submitted with the editor's done action must be refused with the
        // 昵称为空 toast before any save.
        name.setText("")
        // Thread.sleep spends real time, not scheduler time, so the two done actions are 2.1 s
        // apart on the wall clock.
        Thread.sleep(2100)
        name.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals("昵称为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        name.setText("听书人")
        Thread.sleep(2100)
        name.onEditorAction(EditorInfo.IME_ACTION_DONE)
        AppHost.run(1000)
        assertEquals("提交成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // Reading the user back from the server after the nickname save shows the earlier sex and
        // birthday choices survived it.
        val info = AppHost.server("/getuserinfo.php", "username" to "13800004567")
        assertEquals(listOf("女", "1990.01.01"), listOf(info["sex"], info["birthday"]))

        // the head picture: its row opens the choice, the gallery's pick is compressed and uploaded
        profile.findViewById<View>(R.id.leftmenu_MyRecord).performClick()
        AppHost.click(dialog(), "从相册选择")
        // The choice 从相册选择 must have started an activity for result; its intent is kept so the
        // reply below can be matched to that request.
        val pick = shadowOf(profile).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // A 64×64 solid red bitmap encoded as PNG (quality is ignored for PNG) gives known bytes
        // that serve both as the gallery's file and as the expected upload.
        val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val png = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val picked = Uri.parse("content://media/external/images/media/42")
        // The shadow content resolver hands out these bytes for the picked URI, standing in for
        // the media store.
        shadowOf(profile.contentResolver).registerInputStream(picked, ByteArrayInputStream(png))
        // Delivers RESULT_OK with the URI as data to the request started above, which is what
        // starts the upload.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        // Waits until the stored photo path contains "/upload/", the sign that the upload's answer
        // has been saved.
        AppHost.runUntil { PrefUtilsData.getPhotoMiddle().contains("/upload/") }
        val url = AppHost.server("/getuserinfo.php", "username" to "13800004567")["heardimgurl"] as String
        assertEquals(url, PrefUtilsData.getPhotoMiddle())
        // The upload is looked up by the file name after the URL's last '/', and its bytes must
        // equal the PNG exactly.
        assertArrayEquals(png, AppHost.backend.backend.old.uploads[url.substringAfterLast('/')]!!.bytes)

        profile.finish()
        OldMine.back()
        // After the profile closes, the mine tab must show the nickname saved earlier.
        assertTrue(OldMine.texts().toString(), "听书人" in OldMine.texts())
    }

    @Test
    fun theSignatureRefusesEmptyTextCutsLongTextAndAsksBeforeLeavingUnsaved() {
        OldMine.open()
        OldMine.loginWithPassword("13800005678")
        val profile = OldMine.screen<PersonalDataActivity>(R.id.mine_head)
        val signature = OldMine.next<PersonalSignatureActivity>(profile, R.id.re_gxqm)
        // The 保存 view must be the only one with that text, since single() throws otherwise;
        // tapping it on an empty field yields 请先填写签名.
        assertEquals("请先填写签名", OldMine.tapToast(AppHost.views(signature.window.decorView, "保存").single()))
        val input = signature.window.decorView.findViewById<EditText>(R.id.inputEdit)!!
        input.setText("好".repeat(130))
        // Typing 130 characters leaves 120, so the field enforces a 120-character limit.
        assertEquals(120, input.text.length)

        // The back key goes straight to onKeyDown, the path a hardware back press takes through
        // this screen.
        signature.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        AppHost.run(300)
        assertTrue(AppHost.texts(dialog()).toString(), "嘿，你个性签名还没保存哇～" in AppHost.texts(dialog()))
        AppHost.click(dialog(), "下次吧")
        assertTrue(signature.isFinishing)
        // 下次吧 closes only the signature screen and returns to the profile underneath.
        assertFalse(profile.isFinishing)
    }

    /**
     * Returns the error line's text only while it is visible, and null otherwise.
     */
    private fun error(screen: Activity) =
        screen.findViewById<TextView>(R.id.tv_errtishi).let { if (it.visibility == View.VISIBLE) it.text.toString() else null }

    @Test
    fun theMobileIsChangedAfterTheOldOnesCodeAndTheNewOnesCodeAndThePasswordIsChanged() {
        OldMine.open()
        // A second account is registered on 13800007777 so that binding to that number is refused
        // further on.
        OldMine.userWithPassword("13800007777", "other12")
        OldMine.loginWithPassword("13800006789", "first12")
        var profile = OldMine.screen<PersonalDataActivity>(R.id.mine_head)

        // the bound number, and 修改密码 for a user who has a password
        var bound = OldMine.next<BindingMobileSucActivity>(profile, R.id.re_phone)
        assertTrue(AppHost.texts(bound).toString(), AppHost.texts(bound).containsAll(listOf("您已绑定手机号：138 0000 6789", "修改密码")))
        val password = OldMine.next<SettingPasswordActivity>(bound, R.id.data_text)
        assertTrue("修改密码" in AppHost.texts(password))
        OldMine.type(password, R.id.edtTxt_login_password1, "second12")
        OldMine.type(password, R.id.edtTxt_login_password2, "second12")
        assertEquals("密码修改成功", OldMine.tapToast(password, R.id.tv_srue))
        // "0" is what the last two checks expect for the login that must pass, so the new password
        // must be accepted here.
        assertEquals("0", AppHost.server("/login_password.php", "username" to "13800006789", "userpass" to "second12")["loginstate"])

        // the old number's code (after the picture's code), then the new number's
        bound = OldMine.next(profile, R.id.re_phone)
        // Reached through the bound-number screen a second time, whose declared type comes from
        // the var bound.
        val replace = OldMine.next<ReplacementMobileActivity>(bound, R.id.tv_srue)
        // The picture code is copied from its on-screen text, so the request for the SMS code
        // passes that check.
        OldMine.type(replace, R.id.et_img_code, replace.findViewById<TextView>(R.id.tv_img_code).text.toString())
        OldMine.tap(replace, R.id.tv_hqyzm)
        // The last code the server sent to the old number; the !! fails if none was sent.
        OldMine.type(replace, R.id.et_code, AppHost.backend.backend.lastSmsCode("13800006789")!!)
        val binding = OldMine.next<BindingMobileActivity>(replace, R.id.tv_next)
        OldMine.type(binding, R.id.edtTxt_login_username, "13800007777")
        OldMine.tap(binding, R.id.tv_hqyzm)
        assertEquals("此手机号已被绑定", error(binding))
        OldMine.type(binding, R.id.edtTxt_login_username, "13800008888")
        val input = OldMine.next<BdInputCodeActivity>(binding, R.id.tv_hqyzm)
        val code = AppHost.backend.backend.lastSmsCode("13800008888")!!
        // A code that cannot match: if the real one is 1111 this types 2222, otherwise 1111, so
        // tv_yzmerr must show.
        OldMine.type(input.findViewById<View>(R.id.pc_1), if (code == "1111") "2222" else "1111")
        assertEquals(View.VISIBLE, input.findViewById<View>(R.id.tv_yzmerr).visibility)
        OldMine.type(input.findViewById<View>(R.id.pc_1), code)
        // The correct code makes the app start a new PersonalDataActivity, which replaces the
        // earlier reference.
        profile = AppHost.startNext(10_000) as PersonalDataActivity
        AppHost.run(1000)
        assertEquals("绑定成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(AppHost.texts(profile).toString(), "138 0000 8888" in AppHost.texts(profile))
        assertEquals("13800008888", PrefUtilsData.getUser())
        assertEquals("0", AppHost.server("/login_password.php", "username" to "13800008888", "userpass" to "second12")["loginstate"])
        // The old number no longer logs in with the same password ("1"), so the account moved to
        // 13800008888 rather than being copied.
        assertEquals("1", AppHost.server("/login_password.php", "username" to "13800006789", "userpass" to "second12")["loginstate"])
    }
}
