/*
 * Exercises BackendServer over HTTP through the app's RequestAddress Retrofit interface, covering
 * SMS login, the collection shelf and order payment. Each test gets its server started in @Before
 * and stopped in @After. The mutable token field is read by the client's interceptor on every
 * request. Reassigning it therefore switches which user the following calls act as. register()
 * runs first in each test so that its calls carry a token the server issued.
 */
package backend

import android.app.Application
import com.gw.listen.free.base.net.RequestAddress
import com.gw.listen.free.beans.LoginBean
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The backend stand-in's rules the jobs rest on, through the app's own Retrofit interface
 * RequestAddress against the server started in-process; the token goes in the Bearer header as
 * AppHeadInterceptor sends it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendServerTest {

    /**
     * JUnit 4 creates a new instance of the class for each test, so each test also gets its own
     * BackendServer and its data.
     */
    private val server = BackendServer()
    /**
     * Empty until register() or a login assigns it; before that the header carries only "Bearer "
     * with nothing after it.
     */
    private var token = ""
    private lateinit var api: RequestAddress

    @Before
    fun start() {
        // The lambda reads token when each request is sent, not when the client is built, so a
        // later assignment to token applies from the next call on.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        // The value start(0) returns is the base URL, so the server is already running when the
        // interface is created.
        api = Retrofit.Builder().baseUrl(server.start(0)).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(RequestAddress::class.java)
    }

    @After
    fun stop() = server.stop()

    /** Registers the device as /User/Reg does for the app and keeps the token it hands out. */
    private suspend fun register(): String {
        // The device registration answers with a user id and token; the SMS test later compares
        // this guest id against the logged-in user's.
        val user = api.LoginInfo(LoginBean().apply { auid = "device-1"; platform = "android" })
        assertEquals(200, user.code)
        // From here on every request in the test acts as this registered device.
        token = user.data!!.token!!
        return user.data!!.userid!!
    }

    @Test
    fun smsLoginRefusesAWrongCodeAndTheIssuedOneLogsIn() = runBlocking {
        val guest = register()
        val mobile = "13800138000"
        assertEquals(200, api.sendEMS(mapOf("mobile" to mobile)).code)
        val code = server.backend.lastSmsCode(mobile)!!
        // Builds a six-digit code that always differs from the issued one by adding 1, wrapping
        // within six digits and padding with zeros. For example, 999999 becomes 000000 and 000041
        // becomes 000042.
        val wrong = (code.toInt() + 1).mod(1000000).toString().padStart(6, '0')

        val refused = api.LoginSmscode(mapOf("mobile" to mobile, "smscode" to wrong))
        assertNotEquals(200, refused.code)
        assertTrue(refused.msg!!.isNotEmpty())

        val login = api.LoginSmscode(mapOf("mobile" to mobile, "smscode" to code))
        assertEquals(200, login.code)
        assertEquals(1, login.data!!.login_status)
        // With the login's token, GetUserinfo answers for the SMS-logged user, whose id must
        // differ from the guest registered above.
        token = login.data!!.token!!
        val info = api.GetUserinfo(mapOf())
        assertEquals(200, info.code)
        assertEquals(login.data!!.userid, info.data.userid)
        assertNotEquals(guest, info.data.userid)

        // A token the server never issued must be answered with code 402.
        token = "unknown"
        assertEquals(402, api.GetUserinfo(mapOf()).code)
    }

    @Test
    fun aCollectionAddedIsListedAndGoneAfterCancel() = runBlocking {
        register()
        assertEquals(200, api.AddNovelCollect(mapOf("novelid" to "102")).code)
        assertEquals(listOf("102"), api.getNovelCollectList(mapOf("page" to "1")).data.map { it.novel_id })
        assertEquals(1, api.GetYssInfo(mapOf("novelid" to "102")).data.user_collect_status)

        assertEquals(200, api.cancelNovelCollect1(mapOf("novelid" to "102")).code)
        assertTrue(api.getNovelCollectList(mapOf("page" to "1")).data.isEmpty())
        assertEquals(0, api.GetYssInfo(mapOf("novelid" to "102")).data.user_collect_status)
    }

    @Test
    fun anOrderStaysUnpaidAndLockedItemsStayLockedUntilThePaymentIsConfirmed() = runBlocking {
        register()
        // The order id returned here is used both by the app-side notify calls and by
        // server.backend.payOrder.
        val orderId = api.OrderCreate(mapOf("goods_type" to "1", "priceid" to "1")).data!!.orderid!!
        // The app reports what WeChat told it; that alone pays nothing.
        val notified = api.OrderNotify(mapOf("orderid" to orderId, "ordertype" to "3")).data!!
        assertNotEquals(3, notified.order_status)
        assertEquals(0, notified.is_vip)
        // Item index 2 of tvid 301's series is expected locked: ad_lock 1 and an empty video_url
        // while the user is not VIP.
        val locked = api.GetTvAndSeriesList(mapOf("tvid" to "301")).data.tv_series_list[2]
        assertEquals(1, locked.ad_lock)
        assertEquals("", locked.video_url)
        assertNotEquals(200, api.GetChapterByCid(mapOf("bookid" to "201", "chapterid" to "20103")).code)

        // payOrder confirms the payment on the server itself; only after it does the same notify
        // call report status 3 and VIP, and the locked episode and chapter open.
        assertTrue(server.backend.payOrder(orderId))
        val paid = api.OrderNotify(mapOf("orderid" to orderId, "ordertype" to "3")).data!!
        assertEquals(3, paid.order_status)
        assertEquals(1, paid.is_vip)
        assertTrue(api.GetTvAndSeriesList(mapOf("tvid" to "301")).data.tv_series_list[2].video_url!!.endsWith(".mp4"))
        assertEquals(200, api.GetChapterByCid(mapOf("bookid" to "201", "chapterid" to "20103")).code)
    }
}
