/*
 * Checks how RestApi sends a request and reports its outcome, against a local OldApiServer whose
 * port is put into the shared Host.BASE_URL. Each test points BASE_URL at that server or at a
 * closed port, then sends through the RestApi singleton with an Outcome as callback. await runs
 * the main looper until a callback has arrived. tearDown puts the old BASE_URL back and closes the
 * server, so later tests see the host unchanged.
 */
package com.gw.listen.free.utils

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import com.gw.listen.free.utils.OldApiServer.Companion.runMainUntil
import com.gw.listen.free.utils.netapi.Host
import com.gw.listen.free.utils.netapi.OnRequestResult
import com.gw.listen.free.utils.netapi.RestApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket

/**
 * The old version's requests (RestApi) as its presenters make them: the path joined onto the
 * host, the JSON sent as the form field jsonValue, and each outcome handed to the callback on the
 * main thread: the answer, a server error or a lost server as onFail, no network as netUnlink.
 */
@RunWith(RobolectricTestRunner::class)
class RestApiTest {
    /**
     * A fresh server per test instance; its port goes into BASE_URL, and it is closed in tearDown.
     */
    private val server = OldApiServer()
    /**
     * BASE_URL is shared static state, so its value before the test is kept here for tearDown to
     * restore.
     */
    private val host = Host.BASE_URL

    /** What reached the callback, and whether on the main thread. */
    private class Outcome : OnRequestResult {
        /**
         * Every callback in arrival order; the tests compare the whole list, so a second callback
         * would also fail them.
         */
        val calls = ArrayList<String>()
        var onMain = true
        private fun record(call: String) {
            // The && keeps a false: one call off the main looper is enough to fail await, even if
            // later calls run on it.
            onMain = onMain && Looper.myLooper() == Looper.getMainLooper()
            calls.add(call)
        }
        override fun onSuccess(result: String) = record("success:$result")
        override fun onFail() = record("fail")
        override fun netUnlink() = record("netUnlink")
    }

    private fun await(outcome: Outcome): List<String> {
        // A false result from runMainUntil means no callback arrived while the main looper ran.
        assertTrue("no answer reached the callback", runMainUntil { outcome.calls.isNotEmpty() })
        assertTrue("the callback ran off the main thread", outcome.onMain)
        return outcome.calls
    }

    @After
    fun tearDown() {
        Host.BASE_URL = host
        server.close()
    }

    @Test
    fun anAnswerReachesTheCallbackFromTheHostAndPortThePathNames() {
        Host.BASE_URL = "http://127.0.0.1:${server.port}"
        server.answers["/recentlisten.php"] = 200 to """{"state":"0"}"""
        val post = Outcome()
        RestApi.getInstance().post("/recentlisten.php", """{"userid":"u1","startpos":"0"}""", post)
        assertEquals(listOf("""success:{"state":"0"}"""), await(post))
        val sent = server.requests.single()
        assertEquals("POST" to "/recentlisten.php", sent.method to sent.pathAndQuery)
        assertEquals("""{"userid":"u1","startpos":"0"}""", sent.form["jsonValue"])

        // ":3001/getPayNotes?userid=" style paths name a port of the same host.
        Host.BASE_URL = "http://127.0.0.1"
        server.answers["/getPayNotes"] = 200 to """{"data":[]}"""
        val get = Outcome()
        RestApi.getInstance().get(":${server.port}/getPayNotes?userid=u1", get)
        assertEquals(listOf("""success:{"data":[]}"""), await(get))
        // last(), because the POST above is still among the recorded requests.
        assertEquals("GET" to "/getPayNotes?userid=u1", server.requests.last().let { it.method to it.pathAndQuery })
    }

    @Test
    fun aServerErrorOrAnUnreachableServerFailsAndNoNetworkIsNetUnlink() {
        Host.BASE_URL = "http://127.0.0.1:${server.port}"
        server.answers["/getuserinfo.php"] = 500 to "error"
        val error = Outcome()
        RestApi.getInstance().post("/getuserinfo.php", "{}", error)
        assertEquals(listOf("fail"), await(error))

        // A port just taken and released by use, so nothing listens there and the connection is
        // refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        Host.BASE_URL = "http://127.0.0.1:$closedPort"
        val unreachable = Outcome()
        RestApi.getInstance().post("/getuserinfo.php", "{}", unreachable)
        assertEquals(listOf("fail"), await(unreachable))

        Host.BASE_URL = "http://127.0.0.1:${server.port}"
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val offline = Outcome()
        RestApi.getInstance().post("/getuserinfo.php", "{}", offline)
        assertEquals(listOf("netUnlink"), await(offline))
        // Of the three requests only the 500 one reached this server: the second went to the
        // closed port and the third never left.
        assertEquals("no request goes out without a network", 1, server.requests.size)
    }
}
