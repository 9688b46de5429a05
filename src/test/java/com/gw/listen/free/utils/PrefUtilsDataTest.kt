package com.gw.listen.free.utils

import android.content.Context
import com.gw.listen.free.utils.OldApiServer.Companion.runMainUntil
import com.gw.listen.free.utils.netapi.Host
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The old version's sign-in state as its screens keep and read it: a sign-in (as the login
 * presenters store it), the member state asked of the API afterwards, the user name and guest id
 * the screens read straight from their preferences, and the sign-out of the settings screen.
 */
@RunWith(RobolectricTestRunner::class)
class PrefUtilsDataTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = OldApiServer()
    private val host = Host.BASE_URL

    @After
    fun tearDown() {
        Host.BASE_URL = host
        server.close()
    }

    private fun screensRead(file: String, key: String) =
        app.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "")

    @Test
    fun aSignInIsWhatTheScreensReadUntilTheSignOutForgetsIt() {
        assertFalse(PrefUtilsData.getIsLogin())
        assertEquals("false", PrefUtilsData.getIsVip())
        // The start screens give a guest an id once; the screens send it as Sp_Ls_Name/Ls_Name.
        PrefUtilsData.setLsUserId("g12345")
        assertEquals("g12345", screensRead("Sp_Ls_Name", "Ls_Name"))

        PrefUtilsData.setIsLogin(true)
        PrefUtilsData.setToken("tok-1")
        PrefUtilsData.setUser("13800001234")
        PrefUtilsData.setMobile("13800001234")
        assertTrue(PrefUtilsData.getIsLogin())
        assertEquals("13800001234", screensRead("Sp_UserName", "UserName"))

        // After a sign-in the presenters ask whether the user is a member (AppUtils.isVip).
        Host.BASE_URL = "http://127.0.0.1:${server.port}"
        server.answers["/getUserVipState.php"] = 200 to """{"data":{"isvip":"true","expire_time":"2030-01-01"}}"""
        AppUtils.isVip()
        assertTrue(runMainUntil { PrefUtilsData.getIsVip() == "true" })
        assertEquals("13800001234", server.requests.single().form["jsonValue"]?.let { Regex("\"userid\":\"(\\w+)\"").find(it)!!.groupValues[1] })

        // The settings screen's sign-out.
        AppUtils.exitApp(app, true)
        assertFalse(PrefUtilsData.getIsLogin())
        assertEquals(listOf("", "", "false"), listOf(PrefUtilsData.getUser(), PrefUtilsData.getToken(), PrefUtilsData.getIsVip()))
        assertEquals("", screensRead("Sp_UserName", "UserName"))
        assertEquals("g12345", PrefUtilsData.getLsUserId())
    }
}
