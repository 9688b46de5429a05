/*
 * Robolectric tests that drive the teen-mode screens through the OldMine and AppHost helpers.
 * turnOn makes the user agree, enter a password and confirm it, and then returns the QsnActivity.
 * The tests then read the mode from its text_ds label and its on/off entry. OldMine.open() must
 * run before any screen is reached, and each OldMine.screen step is given the screen that the
 * tapped view sits on. The tests also check that a wrong confirmation or password leaves the mode
 * as it was, that the appeal link works, and that the daily prompt is skipped while the mode is
 * on.
 */
package com.gw.listen.free.old.mine

import android.app.Activity
import android.content.Context
import android.view.View
import com.gw.listen.free.R
import com.gw.listen.free.activity.CloseQsnActivity
import com.gw.listen.free.activity.QsnActivity
import com.gw.listen.free.activity.QsnYjActivity
import com.gw.listen.free.host.AppHost
import com.gw.listen.free.old.OldMine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Teen mode of the old version: 我的 -> 青少年模式, locked with a password and lifted with it. */
@RunWith(RobolectricTestRunner::class)
class TeenModeTest {

    /**
     * The tests compare this label against the two state strings, 已开启 (on) and 未开启 (off).
     */
    private fun state(qsn: Activity) = qsn.findViewById<android.widget.TextView>(R.id.text_ds).text.toString()

    /** 青少年模式 -> agree -> 开启 -> the password twice; the screen shows the mode on. */
    private fun turnOn(password: String = "1234"): QsnActivity {
        val qsn = OldMine.screen<QsnActivity>(R.id.mine_qsn, ms = 500)
        // The agreement box must be ticked before go_hp starts anything; the second test shows
        // that without it, go_hp only toasts 请同意勾选.
        qsn.findViewById<View>(R.id.totalCheck).performClick()
        val lock = OldMine.screen<Activity>(R.id.go_hp, qsn, 500)
        OldMine.type(lock.findViewById<View>(R.id.pc_1), password)
        val confirm = OldMine.screen<Activity>(R.id.submitBtnqsn, lock, 500)
        // The confirmation must match what was typed into pc_1; a mismatch keeps the mode off
        // (second test).
        OldMine.type(confirm.findViewById<View>(R.id.pc_qr), password)
        confirm.findViewById<View>(R.id.submitBtnqqr).performClick()
        // Waiting lets the result reach the still-open qsn screen before the caller reads its
        // state.
        AppHost.run(500)
        return qsn
    }

    @Test
    fun theModeIsLockedWithAPasswordAndLiftedWithIt() {
        OldMine.open()
        // A non-default password shows that lifting the mode needs this same one.
        val qsn = turnOn("2580")
        assertEquals("青少年模式已开启", state(qsn))
        assertTrue(AppHost.texts(qsn).contains("关闭青少年模式"))

        // With the mode on, go_hp leads to CloseQsnActivity instead of the lock screen.
        val close = OldMine.screen<CloseQsnActivity>(R.id.go_hp, qsn, 500)
        OldMine.type(close.findViewById<View>(R.id.pc_close), "2580")
        close.findViewById<View>(R.id.submitBtnqsncl).performClick()
        AppHost.run(500)
        assertTrue(close.isFinishing)
        assertEquals("青少年模式未开启", state(qsn))
        assertTrue(AppHost.texts(qsn).contains("开启青少年模式"))
    }

    @Test
    fun theAgreementAMatchingConfirmationAndTheRightPasswordAreRequired() {
        OldMine.open()
        val qsn = OldMine.screen<QsnActivity>(R.id.mine_qsn, ms = 500)
        // Empties the queue of started activities, so the assertNull below sees only what the
        // toast tap would have started.
        while (AppHost.nextStarted() != null) Unit
        assertEquals("请同意勾选", OldMine.tapToast(qsn.findViewById<View>(R.id.go_hp)))
        assertNull(AppHost.nextStarted())

        qsn.findViewById<View>(R.id.totalCheck).performClick()
        val lock = OldMine.screen<Activity>(R.id.go_hp, qsn, 500)
        OldMine.type(lock.findViewById<View>(R.id.pc_1), "1234")
        val confirm = OldMine.screen<Activity>(R.id.submitBtnqsn, lock, 500)
        OldMine.type(confirm.findViewById<View>(R.id.pc_qr), "4321")
        assertEquals("密码错误，请重新输入", OldMine.tapToast(confirm.findViewById<View>(R.id.submitBtnqqr)))
        assertFalse(confirm.isFinishing)
        assertEquals("青少年模式未开启", state(qsn))
        // The rejected confirm screen does not close itself, so it is finished here before turnOn
        // starts over.
        confirm.finish()

        val on = turnOn("1234")
        val close = OldMine.screen<CloseQsnActivity>(R.id.go_hp, on, 500)
        OldMine.type(close.findViewById<View>(R.id.pc_close), "9999")
        assertEquals("密码错误，请重新输入", OldMine.tapToast(close.findViewById<View>(R.id.submitBtnqsncl)))
        assertFalse(close.isFinishing)
        assertEquals("青少年模式已开启", state(on))
        // a forgotten password: the appeal page
        val appeal = OldMine.screen<Activity>(R.id.tv_shensu, close, 500)
        // A wrong password leaves the close screen open, and its tv_shensu link leads to the
        // appeal screen.
        assertTrue(appeal is QsnYjActivity)
    }

    @Test
    fun theDailyPromptIsLeftOutWhileTheModeIsOn() {
        // keepPrompt = true keeps the start prompt showing, so the dialog below can be read.
        val main = OldMine.open(keepPrompt = true)
        // the first start of the day asks; "进入青少年模式" opens the mode's screen
        val prompt = ShadowDialog.getLatestDialog()
        assertTrue(prompt.isShowing)
        // Drains earlier starts, so the next started activity is the one from the dialog's button.
        while (AppHost.nextStarted() != null) Unit
        AppHost.click(prompt.window!!.decorView, "进入青少年模式")
        assertEquals(QsnActivity::class.java.name, AppHost.nextStarted()!!.component!!.className)
        // Switches the main screen to its mine tab, where turnOn finds mine_qsn.
        main.findViewById<View>(R.id.index_bottom_bar_me).performClick()
        turnOn()

        // the next day, with the mode on: no prompt
        val day = main.getSharedPreferences("AppOpenPrefs", Context.MODE_PRIVATE)
        // An old stored date makes the relaunch count as a new day's first start.
        day.edit().putString("first_open_date", "2000-01-01").commit()
        AppHost.launchOld()
        AppHost.startNext()
        AppHost.run(1000)
        // The same dialog instance means no new prompt was shown.
        assertTrue(ShadowDialog.getLatestDialog() === prompt)
    }
}
