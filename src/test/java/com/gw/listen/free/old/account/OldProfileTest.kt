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
import com.gw.listen.free.activity.PersonalDataActivity
import com.gw.listen.free.activity.PersonalSignatureActivity
import com.gw.listen.free.host.AppHost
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

    private fun dialog() = ShadowDialog.getLatestDialog().window!!.decorView

    @Test
    fun sexBirthdayNicknameAndAPictureFromTheGalleryAreSavedAndShown() {
        OldMine.open()
        OldMine.login("13800004567")
        val profile = OldMine.entry<PersonalDataActivity>(R.id.mine_head)
        assertTrue(AppHost.texts(profile).toString(), AppHost.texts(profile).containsAll(listOf("个人资料", "138 0000 4567")))

        profile.findViewById<View>(R.id.re_gender).performClick()
        AppHost.click(dialog(), "女")
        profile.findViewById<View>(R.id.re_birth).performClick()
        AppHost.click(dialog(), "确定")
        AppHost.run(1000)
        assertEquals("1990.01.01", profile.findViewById<TextView>(R.id.tv_birth).text.toString())

        // the nickname: an empty one is refused, a new one is saved without touching the rest
        profile.findViewById<View>(R.id.re_name).performClick()
        val name = profile.findViewById<EditText>(R.id.tv_name)
        name.setText("")
        Thread.sleep(2100)
        name.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals("昵称为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        name.setText("听书人")
        Thread.sleep(2100)
        name.onEditorAction(EditorInfo.IME_ACTION_DONE)
        AppHost.run(1000)
        assertEquals("提交成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        val info = AppHost.server("/getuserinfo.php", "username" to "13800004567")
        assertEquals(listOf("女", "1990.01.01"), listOf(info["sex"], info["birthday"]))

        // the head picture: its row opens the choice, the gallery's pick is compressed and uploaded
        profile.findViewById<View>(R.id.leftmenu_MyRecord).performClick()
        AppHost.click(dialog(), "从相册选择")
        val pick = shadowOf(profile).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val png = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val picked = Uri.parse("content://media/external/images/media/42")
        shadowOf(profile.contentResolver).registerInputStream(picked, ByteArrayInputStream(png))
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        AppHost.runUntil { PrefUtilsData.getPhotoMiddle().contains("/upload/") }
        val url = AppHost.server("/getuserinfo.php", "username" to "13800004567")["heardimgurl"] as String
        assertEquals(url, PrefUtilsData.getPhotoMiddle())
        assertArrayEquals(png, AppHost.backend.backend.old.uploads[url.substringAfterLast('/')]!!.bytes)

        profile.finish()
        OldMine.back()
        assertTrue(OldMine.texts().toString(), "听书人" in OldMine.texts())
    }

    @Test
    fun theSignatureRefusesEmptyTextCutsLongTextAndAsksBeforeLeavingUnsaved() {
        OldMine.open()
        OldMine.login("13800005678")
        val profile = OldMine.entry<PersonalDataActivity>(R.id.mine_head)
        val signature = OldMine.next<PersonalSignatureActivity>(profile, R.id.re_gxqm)
        assertEquals("请先填写签名", OldMine.tapToast(AppHost.views(signature.window.decorView, "保存").single()))
        val input = signature.window.decorView.findViewById<EditText>(R.id.inputEdit)!!
        input.setText("好".repeat(130))
        assertEquals(120, input.text.length)

        signature.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        AppHost.run(300)
        assertTrue(AppHost.texts(dialog()).toString(), "嘿，你个性签名还没保存哇～" in AppHost.texts(dialog()))
        AppHost.click(dialog(), "下次吧")
        assertTrue(signature.isFinishing)
        assertFalse(profile.isFinishing)
    }
}
