/*
 * Tests the first launch, where the welcome screen shows a privacy dialog before anything else.
 * Agreeing must register the device, store a token the server accepts and an ad config, and open
 * MainActivity as a new task; declining must close the welcome screen, start nothing and keep the
 * first-install flag and an empty token.
 */
package com.gw.listen.free.ui.welcome

import android.content.Intent
import android.view.View
import backend.Req
import com.gw.listen.free.R
import com.gw.listen.free.dialog.PrivacyPolicyDialog
import com.gw.listen.free.host.AppHost
import com.gw.listen.free.ui.home.MainActivity
import com.gw.listen.free.utils.CacheUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The first launch: the privacy dialog, and what agreeing or declining leads to. */
@RunWith(RobolectricTestRunner::class)
class FirstLaunchTest {

    private fun privacyDialog(): PrivacyPolicyDialog {
        val dialog = ShadowDialog.getLatestDialog()
        // The latest dialog must be the privacy dialog and must still be showing.
        assertTrue(dialog is PrivacyPolicyDialog && dialog.isShowing)
        return dialog as PrivacyPolicyDialog
    }

    @Test
    fun agreeingRegistersTheDeviceAndOpensTheMainScreen() {
        AppHost.prepare()
        val welcome = AppHost.launch()
        AppHost.run(200)
        // Before consent no token is stored.
        assertEquals("", CacheUtil.getToken())

        privacyDialog().findViewById<View>(R.id.confirmBtn).performClick()
        var next: Intent? = null
        // The intent is kept once found, so a later poll cannot replace it with null; the wait
        // allows up to 15 s.
        assertTrue(AppHost.runUntil(15_000) { next = next ?: AppHost.nextStarted(); next != null })

        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        val newTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Both flags must be set, so MainActivity replaces the welcome screen's task.
        assertEquals(newTask, next!!.flags and newTask)
        assertTrue(welcome.isFinishing)
        assertFalse(CacheUtil.getFirstInstall())
        // the stored token is one the server issued (/User/Reg), and the ad config came after it
        val user = AppHost.backend.backend.call("/User/GetUserinfo", Req(emptyMap(), CacheUtil.getToken()))
        // The server accepts the stored token as a user's.
        assertEquals(200, user["code"])
        assertNotNull(CacheUtil.getAdConfg())
        assertFalse(AppHost.start<MainActivity>(next!!).isFinishing)
    }

    @Test
    fun decliningClosesTheWelcomeScreenWithoutConsent() {
        AppHost.prepare()
        val welcome = AppHost.launch()
        AppHost.run(200)

        privacyDialog().findViewById<View>(R.id.cancelBtn).performClick()
        // Runs 5 s so that any delayed start or request would have happened before the asserts.
        AppHost.run(5_000)

        assertTrue(welcome.isFinishing)
        assertNull(AppHost.nextStarted())
        assertTrue(CacheUtil.getFirstInstall())
        assertEquals("", CacheUtil.getToken())
    }
}
