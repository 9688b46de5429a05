/*
 * Drives BackendServer started with old = true through raw OkHttp requests and decodes the answers
 * into the old bean classes. call builds and sends each request, and post and field decode its
 * body. login chains a code request and a fast login into a TokenBean. Tests cover SMS and
 * password login, per-kind collections, the daily download quota and paying for an order, each on
 * a server started in @Before and stopped in @After. Some checks go to server.backend directly, to
 * confirm a payment or to call the current API's routes with the same user token.
 */
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.gw.listen.free.bean.CatalogBean
import com.gw.listen.free.bean.CollectionListBean
import com.gw.listen.free.bean.DownLoadNumBean
import com.gw.listen.free.bean.IsVipBean
import com.gw.listen.free.bean.QuickLoginBean
import com.gw.listen.free.bean.ReadDetailBean
import com.gw.listen.free.bean.RechargeRecordBean
import com.gw.listen.free.bean.StateBean
import com.gw.listen.free.bean.TokenBean
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/**
 * The old version's API on the backend stand-in: requests go to the bare host the URL setting
 * gives utils/netapi/Host (127.0.0.1, and the ports ":3001"/":3000" paths name) in the shape
 * utils.netapi.RestApi sends (the JSON in the form field jsonValue), and the answers are read into
 * the old beans as the presenters read them.
 */
class OldApiTest {

    /**
     * JUnit 4 builds a new instance for each test, so each test gets a fresh server.
     */
    private val server = BackendServer()
    private val client = OkHttpClient()
    private val gson = Gson()

    @Before
    fun start() {
        // The return value is unused here: every request URL is built from HOST plus the path.
        server.start(0, old = true)
    }

    @After
    fun stop() = server.stop()

    /**
     * Packs fields into one JSON object. A path without '?' is POSTed with that JSON as the form
     * field jsonValue. A path with a query string goes out as OkHttp's default GET, with its
     * parameters already in the URL and fields not sent. use reads the whole body and closes the
     * response.
     */
    private fun call(path: String, fields: Array<out Pair<String, String>>): String {
        val json = JsonObject().apply { fields.forEach { addProperty(it.first, it.second) } }
        val request = Request.Builder().url(HOST + path)
        if (!path.contains('?')) request.post(FormBody.Builder().add("jsonValue", json.toString()).build())
        return client.newCall(request.build()).execute().use { it.body!!.string() }
    }

    /**
     * reified T hands the real class to Gson, so post<TokenBean>(...) decodes straight into a
     * TokenBean.
     */
    private inline fun <reified T> post(path: String, vararg fields: Pair<String, String>): T = gson.fromJson(call(path, fields), T::class.java)

    /**
     * Reads a single top-level field as a string, for answers where only that field is checked.
     */
    private fun field(path: String, name: String, vararg fields: Pair<String, String>) =
        JsonParser.parseString(call(path, fields)).asJsonObject.get(name).asString

    /** Logs in by SMS code as QuickLogin/InputCode do (a new mobile registers). */
    private fun login(mobile: String): TokenBean {
        // gettype 0 asks for a login code, which comes back in the answer. login_fast with that
        // code logs in, creating the account for a new mobile.
        val code = post<QuickLoginBean>("/getverificationcode.php", "phonenum" to mobile, "gettype" to "0").code
        return post("/login_fast.php", "username" to mobile, "userpass" to code)
    }

    @Test
    fun loginBySmsCodeAndByPasswordRefuseWrongCodesAndPasswords() {
        val mobile = "13900139000"
        // A three-digit phone number is refused with state 1.
        assertEquals("1", post<QuickLoginBean>("/getverificationcode.php", "phonenum" to "123", "gettype" to "0").state)
        // Retrieving the password of an account that does not exist: state 1, "账户不存在".
        val noAccount = post<QuickLoginBean>("/getverificationcode.php", "phonenum" to mobile, "gettype" to "1")
        assertEquals("1", noAccount.state)
        assertNotEquals("0", noAccount.accountexis)

        val sent = post<QuickLoginBean>("/getverificationcode.php", "phonenum" to mobile, "gettype" to "0")
        assertEquals("0", sent.state)
        assertEquals(4, sent.code.toInt().toString().length)
        // Maps a four-digit code to a different four-digit one: (c - 999) % 9000 + 1000 is c + 1
        // below 9999 and 1000 for 9999. For example, 4321 gives 4322.
        val wrong = ((sent.code.toInt() - 999) % 9000 + 1000).toString()
        assertNotEquals("0", post<TokenBean>("/login_fast.php", "username" to mobile, "userpass" to wrong).loginstate)
        val user = post<TokenBean>("/login_fast.php", "username" to mobile, "userpass" to sent.code)
        assertEquals("0", user.loginstate)
        assertEquals(mobile, user.username)
        // A first code login asks the user to set a password. It also hands out the
        // user_editpassword_token that setpassword requires below.
        assertEquals("1", user.jump_setpassword)
        assertEquals("false", user.isaddinterest)
        // A code logs in once.
        assertEquals("2", post<TokenBean>("/login_fast.php", "username" to mobile, "userpass" to sent.code).loginstate)

        // No password has been set yet, so even an empty one is refused.
        assertNotEquals("0", post<TokenBean>("/login_password.php", "username" to mobile, "userpass" to "").loginstate)
        // setpassword accepts only the edit token the login returned; any other token is refused.
        assertNotEquals("0", post<StateBean>("/setpassword.php", "username" to mobile, "pass" to "secret1", "editpasstoken" to "nope").code)
        assertEquals("0", post<StateBean>("/setpassword.php", "username" to mobile, "pass" to "secret1",
            "editpasstoken" to user.user_editpassword_token).code)
        assertNotEquals("0", post<TokenBean>("/login_password.php", "username" to mobile, "userpass" to "secret2").loginstate)
        val again = post<TokenBean>("/login_password.php", "username" to mobile, "userpass" to "secret1")
        assertEquals("0", again.loginstate)
        assertEquals(user.userid, again.userid)
        // Once a password exists, a login no longer asks to set one.
        assertEquals("0", again.jump_setpassword)

        // Retrieving the password takes a code issued for it: none yet is "2" (timed out).
        assertEquals("2", field("/retrievepassword.php", "code", "username" to mobile, "userpass" to "1234", "usernewpass" to "secret3"))
        // The same gettype 1 request refused for the unknown mobile above now issues a retrieval
        // code, since the account exists.
        val reset = post<QuickLoginBean>("/getverificationcode.php", "phonenum" to mobile, "gettype" to "1")
        assertEquals("0", reset.state)
        assertEquals("0", field("/retrievepassword.php", "code", "username" to mobile, "userpass" to reset.code, "usernewpass" to "secret3"))
        // After the reset the old password fails and the new one logs into the same user.
        assertNotEquals("0", post<TokenBean>("/login_password.php", "username" to mobile, "userpass" to "secret1").loginstate)
        assertEquals(user.userid, post<TokenBean>("/login_password.php", "username" to mobile, "userpass" to "secret3").userid)
    }

    @Test
    fun aCollectionAddedIsListedByKindAndGoneAfterCancel() {
        val user = login("13900139001")
        // An empty username is refused.
        assertNotEquals("0", post<StateBean>("/savecollection.php", "username" to "", "bookid" to "101").code)
        assertEquals("0", post<StateBean>("/savecollection.php", "username" to user.username, "bookid" to "101").code)
        // txtoraudio 1 files the book as text; without the field it lands in the audio list, as
        // the per-kind lists below show.
        assertEquals("0", post<StateBean>("/savecollection.php", "username" to user.username, "bookid" to "201", "txtoraudio" to "1").code)

        // startpos 0 to endpos 20 requests the first page; only bookids are compared.
        fun listed(path: String) = post<CollectionListBean>(path, "username" to user.username, "startpos" to "0", "endpos" to "20")
            .data.collectsarray.map { it.bookid }
        assertEquals(listOf("101"), listed("/mycollect-audio.php"))
        assertEquals(listOf("201"), listed("/mycollect-txt.php"))
        // Compared as a set: only the combined list's contents are checked, not its order.
        assertEquals(setOf("101", "201"), listed("/mycollect.php").toSet())
        assertTrue(post<ReadDetailBean>("/bookdetails_test.php", "bookid" to "101", "username" to user.username).data.bookdetails.isCollection)
        assertEquals("true", post<ReadDetailBean>("/bookdetails_test.php", "bookid" to "201", "username" to user.username).data.bookdetails.istxtCollection)
        // The same shelf as the current API's.
        assertEquals(listOf("101"), server.backend.call("/Yss/getNovelCollectList", Req(mapOf(), user.user_token)).let {
            @Suppress("UNCHECKED_CAST") (it["data"] as List<Map<String, Any?>>).map { a -> a["novel_id"] }
        })

        assertEquals("0", post<StateBean>("/cancelcollection.php", "username" to user.username, "bookid" to "101").code)
        // Cancelling a book that is no longer collected is refused rather than ignored.
        assertNotEquals("0", post<StateBean>("/cancelcollection.php", "username" to user.username, "bookid" to "101").code)
        assertTrue(listed("/mycollect-audio.php").isEmpty())
        // Cancelling the audio book leaves the text one on the combined list.
        assertEquals(listOf("201"), listed("/mycollect.php"))
        assertFalse(post<ReadDetailBean>("/bookdetails_test.php", "bookid" to "101", "username" to user.username).data.bookdetails.isCollection)
    }

    @Test
    fun theDownloadQuotaCountsDownAndRefusesADownloadPastIt() {
        val user = login("13900139002")
        fun quota() = post<DownLoadNumBean>("/getDownNumInfo.php", "username" to user.username)
        val first = quota()
        // defaultnum is the daily allowance, and a new user starts with all of it remaining.
        val daily = first.defaultnum.toInt()
        assertEquals(daily.toString(), first.surplusnum)
        // An empty username gets zero remaining rather than an error.
        assertEquals("0", post<DownLoadNumBean>("/getDownNumInfo.php", "username" to "").surplusnum)

        assertEquals("0", field("/reduceDownNumInfo.php", "state", "username" to user.username, "num" to "2"))
        assertEquals((daily - 2).toString(), quota().surplusnum)
        // Asking for daily - 1 when daily - 2 remain is refused with state 1 and takes nothing, so
        // the count is unchanged.
        assertEquals("1", field("/reduceDownNumInfo.php", "state", "username" to user.username, "num" to (daily - 1).toString()))
        assertEquals((daily - 2).toString(), quota().surplusnum)
        // Taking exactly what remains succeeds and leaves zero; one more is then refused.
        assertEquals("0", field("/reduceDownNumInfo.php", "state", "username" to user.username, "num" to (daily - 2).toString()))
        assertEquals("0", quota().surplusnum)
        assertEquals("1", field("/reduceDownNumInfo.php", "state", "username" to user.username, "num" to "1"))

        // A share today (the current API's /User/Share) adds downloads.
        assertEquals(200, server.backend.call("/User/Share", Req(mapOf(), user.user_token))["code"])
        // After one share, sharenum is 1. The downloads it adds make up the whole remaining count,
        // since the quota had reached zero.
        val shared = quota()
        assertEquals("1", shared.sharenum)
        assertEquals(shared.weixinshareoneadddownnum, shared.newaddnum)
        assertEquals(shared.newaddnum, shared.surplusnum)
    }

    @Test
    fun anOrderStaysUnpaidAndAVipChapterIsRefusedUntilThePaymentIsConfirmed() {
        val user = login("13900139003")
        // For feetype 1, a fee of 1.0 gets paystate false, while 18.0 gets an order id.
        assertEquals("false", field(":3001/wechatpay?userid=${user.username}&feetype=1&fee=1.0", "paystate"))
        val orderId = field(":3001/wechatpay?userid=${user.username}&feetype=1&fee=18.0", "orderid")
        // The alipay route answers paystate true, yet vip() below still reads false, so this
        // answer alone grants nothing.
        assertEquals("true", field(":3001/alipay?userid=${user.username}&feetype=1&total_amount=18.0", "paystate"))
        fun vip() = post<IsVipBean>("/getUserVipState.php", "userid" to user.username).data.isvip
        // A query path is sent as a GET without the jsonValue body, so no fields are passed.
        fun records() = gson.fromJson(call(":3001/getPayNotes?userid=${user.username}", emptyArray()), RechargeRecordBean::class.java).data
        assertEquals("false", vip())
        assertTrue(records().isEmpty())

        val chapters = post<CatalogBean>("/tsread/txtbookchapterlist.php", "bookid" to "201", "startpos" to "0", "endpos" to "20", "asc" to "0")
            .data.chapter_array
        // In book 201's listing, the first two chapters are free and the last two are VIP and
        // locked.
        assertEquals(listOf("0", "0", "1", "1"), chapters.map { it.isvip })
        assertEquals(chapters.map { it.isvip }, chapters.map { it.islock })
        fun text(chapter: String, vararg who: Pair<String, String>) =
            JsonParser.parseString(call("/tsread/gettxtbookchaptercontent.php", arrayOf("bookid" to "201", "chapterid" to chapter, *who))).asJsonObject
        // status is compared as a string; a free chapter answers 200 even without a username.
        assertEquals("200", text(chapters[0].id)["status"].asString)
        assertNotEquals("200", text(chapters[2].id)["status"].asString)
        // A locked chapter is refused both anonymously and for a logged-in user who has not paid.
        assertNotEquals("200", text(chapters[2].id, "username" to user.username)["status"].asString)

        // Confirming the 18.0 order makes the user VIP and lists one record whose fee reads
        // 1800.0, a factor of 100 over the amount sent.
        assertTrue(server.backend.payOrder(orderId))
        assertEquals("true", vip())
        assertEquals(listOf(1800.0), records().map { it.fee })
        val paid = text(chapters[2].id, "username" to user.username)
        assertEquals("200", paid["status"].asString)
        assertTrue(paid["data"].asString.isNotEmpty())
    }

    /**
     * HOST names no port, so paths without a ":port" prefix go to HTTP's default port 80.
     */
    companion object {
        /** Host.BASE_URL as the URL setting makes it: the stand-in's host without a port. */
        private const val HOST = "http://127.0.0.1"
    }
}
