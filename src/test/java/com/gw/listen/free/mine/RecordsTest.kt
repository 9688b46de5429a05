/*
 * Puts one paid coin order, one unpaid VIP order and a chapter bought with coins on the backend,
 * then reads the wallet's recharge and purchase lists and the transaction record screen as texts.
 * open taps a view on any screen and starts the screen that tap asks for, which reaches screens
 * beyond the tab's own entries.
 */
package com.gw.listen.free.mine

import android.app.Activity
import android.view.View
import com.gw.listen.free.R
import com.gw.listen.free.host.AppHost
import com.gw.listen.free.ui.mine.MyWalletActivity
import com.gw.listen.free.ui.mine.TransactionRecordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecordsTest {

    @Suppress("UNCHECKED_CAST")
    private fun order(priceId: String) =
        (AppHost.server("/Pay/OrderCreate", "priceid" to priceId)["data"] as Map<String, Any?>)["orderid"] as String

    /**
     * Taps id on from, starts the activity from the intent that tap produced, and gives it 2 s to
     * load.
     */
    private fun <A : Activity> open(from: Activity, id: Int): A {
        from.findViewById<View>(id)!!.performClick()
        val screen = AppHost.start<A>(AppHost.nextStarted()!!)
        AppHost.run(2000)
        return screen
    }

    @Test
    fun theWalletAndTheTransactionRecordListTheServersRechargesAndPurchases() {
        Mine.open()
        Mine.login("13700002222")
        // the server holds one paid coin order, one VIP order left unpaid and a chapter bought with coins
        AppHost.backend.backend.payOrder(order("11"))
        val unpaid = order("2")
        // The chapter purchase must answer 200 so the purchase list has a row to show.
        assertEquals(200, AppHost.server("/Novel/BuyChapter", "novelid" to "201", "chapterid" to "20103")["code"])

        val wallet = Mine.screen<MyWalletActivity>(R.id.topuplaout)
        val recharges = AppHost.texts(open<Activity>(wallet, R.id.re_lishi))
        // The recharge list shows both orders, the unpaid one by its order id, one marked paid and
        // one failed, at ¥45 and ¥6.
        assertTrue(recharges.containsAll(listOf("订单号 $unpaid", "支付成功", "支付失败", "¥ 45", "¥ 6")))
        val purchases = AppHost.texts(open<Activity>(wallet, R.id.re_sc))
        assertTrue(purchases.containsAll(listOf("《山海旧事》第三章 山门", "Coins:-30\n")))

        val record = Mine.screen<TransactionRecordActivity>(R.id.re_TranRec)
        val rows = AppHost.texts(record)
        // The transaction record lists the coin recharge, the quarterly VIP order and the 30-coin
        // chapter purchase.
        assertTrue(rows.containsAll(listOf("600金币", "¥6", "季度会员", "¥45", "-30金币")))
    }
}
