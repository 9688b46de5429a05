/*
 * Tests the old VIP and coin purchases end to end against the backend. Neither WeChat nor Alipay
 * is available, so each payment attempt ends on a failure screen while the order it created stays
 * on the backend with status 0. The tests then pay an order with payOrder and check that VIP,
 * records and gold change only after that. Screens reached without a tap are started with byName,
 * and orders reads the backend's orders for one mobile directly.
 */
package com.gw.listen.free.old.account

import android.app.Activity
import android.content.Intent
import com.gw.listen.free.R
import com.gw.listen.free.activity.AccountLoginActivity
import com.gw.listen.free.activity.AnchorWalletActivity
import com.gw.listen.free.activity.LiveRecordActivity
import com.gw.listen.free.activity.MyWalletActivity
import com.gw.listen.free.activity.RechargeRecordActivity
import com.gw.listen.free.activity.RechargeResultActivity
import com.gw.listen.free.activity.SPDialog2Activity
import com.gw.listen.free.activity.SfDiaglogActivity
import com.gw.listen.free.activity.TransactionRecordActivity
import com.gw.listen.free.activity.WalletDialogActivity
import com.gw.listen.free.activity.WithdrawalActivity
import com.gw.listen.free.activity.MemberCenterActivity
import com.gw.listen.free.activity.MemberPaymentDialogActivity
import com.gw.listen.free.activity.PayActivity
import com.gw.listen.free.activity.PayErrActivity
import com.gw.listen.free.activity.PaySucActivity
import com.gw.listen.free.host.AppHost
import com.gw.listen.free.old.OldMine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date

/** The old version's VIP and wallet: prices from the server, payments that never pay, records of paid orders. */
@RunWith(RobolectricTestRunner::class)
class OldPayTest {

    private fun texts(screen: Activity) = AppHost.texts(screen)

    /**
     * Starts an activity from an intent that names only its class, with no extras.
     */
    private fun <A : Activity> byName(type: Class<A>): A =
        AppHost.start(Intent().setClassName(RuntimeEnvironment.getApplication(), type.name))

    /**
     * Reads the backend's order map directly and keeps the orders whose user has this mobile, so
     * the tests see orders no screen lists.
     */
    private fun orders(mobile: String) = AppHost.backend.backend.orders.values.filter { it.user.mobile == mobile }

    @Test
    fun vipIsBoughtAtTheServersPriceNeitherPaymentPaysAndOnlyAPaidOrderTurnsVipOn() {
        OldMine.open()
        OldMine.loginWithPassword("13800011111")
        assertTrue(OldMine.texts().toString(), "未开通会员" in OldMine.texts())
        val center = OldMine.screen<MemberCenterActivity>(R.id.mine_vip)
        // A fresh account shows no VIP and the first price, $18.
        assertTrue(texts(center).toString(), texts(center).containsAll(listOf("未开通会员", "立即开通", "USD \$18")))
        // one price a screen's width: the second is a swipe away
        center.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).scrollToPosition(1)
        AppHost.runDrawn(200)
        // click finds the second price by its label, which works only once that row has been
        // scrolled into view and drawn.
        AppHost.click(center.window.decorView, "USD \$45")
        var pay = OldMine.next<MemberPaymentDialogActivity>(center, R.id.submitBtn)
        assertTrue(texts(pay).toString(), "45" in texts(pay))
        // WeChat is missing, so the tap toasts and then opens the failure screen.
        assertEquals("请先安装微信", OldMine.tapToast(pay, R.id.re_wx))
        var failed = AppHost.startNext(10_000) as PayErrActivity
        // try again, with Alipay: it does not pay either
        pay = OldMine.next(failed, R.id.go_hp)
        OldMine.tap(pay, R.id.re_zfb)
        failed = AppHost.startNext(10_000) as PayErrActivity
        OldMine.tap(failed, R.id.go_qx)
        assertTrue(failed.isFinishing)
        val made = orders("13800011111")
        // Each attempt creates its own order, so two unpaid quarterly orders now exist, and the
        // tab still shows no VIP.
        assertEquals(listOf("季度会员", "季度会员"), made.map { it.price.title })
        assertTrue(made.all { it.vip && it.status == 0 })
        OldMine.back()
        assertTrue(OldMine.texts().toString(), "未开通会员" in OldMine.texts())

        // the provider confirms the last order: VIP for 90 days
        assertTrue(AppHost.backend.backend.payOrder(made.last().id))
        // The expected end is now plus 90 × 86,400,000 ms, which is 7,776,000,000 ms, formatted
        // the way each screen shows it.
        val end = Date(System.currentTimeMillis() + 90 * 86_400_000L)
        val until = SimpleDateFormat("yyyy年MM月dd日").format(end)
        val renewed = OldMine.screen<MemberCenterActivity>(R.id.mine_vip)
        assertTrue(texts(renewed).toString(), texts(renewed).containsAll(listOf("已开通会员， $until VIP到期", "立即续费")))
        // The success screen, started by its name, must show the same end date.
        val paid = byName(PaySucActivity::class.java)
        AppHost.run(1000)
        assertTrue(texts(paid).toString(), "VIP会员：$until" in texts(paid))
        OldMine.back()
        val day = SimpleDateFormat("yyyy-MM-dd").format(end)
        // The tab shows the same end in its dash date format.
        assertTrue(OldMine.texts().toString(), OldMine.texts().any { it.startsWith("会员 $day") })

        // the paid one is the record the withdrawal screen lists; withdrawing asks for WeChat first
        val withdraw = OldMine.next<WithdrawalActivity>(OldMine.screen<AnchorWalletActivity>(R.id.mine_wallet), R.id.tv_tx)
        AppHost.click(withdraw.window.decorView, "绑定微信")
        assertTrue("请先绑定微信" in AppHost.texts(ShadowDialog.getLatestDialog().window!!.decorView))
        // The records link is found by its text, and it must be the only view with that text.
        val records = OldMine.next<RechargeRecordActivity>(AppHost.views(withdraw.window.decorView, "提现记录").single())
        // Only the paid quarterly order, at ¥ 45.00, is listed; the unpaid one is not.
        assertEquals(listOf("季度会员", "¥ 45.00"), texts(records).filter { it == "季度会员" || it.startsWith("¥") })
    }

    /** SPDialog2 (the player's), SfDiaglog and Pay (nothing opens them): each by its name. */
    @Test
    fun askedToJoinVipAGuestLogsInFirstAndTheBuyDialogTakesTheChosenPrice() {
        OldMine.open()
        // what the player opens when the listening time is up
        var ask = byName(SPDialog2Activity::class.java)
        assertTrue(texts(ask).toString(), "开通会员即可畅听全部内容" in texts(ask))
        // A guest is sent to account login instead of the member center.
        assertTrue(OldMine.next<Activity>(ask, R.id.deletefriend_canle) is AccountLoginActivity)
        OldMine.loginWithPassword("13800022222")
        ask = byName(SPDialog2Activity::class.java)
        assertTrue(OldMine.next<Activity>(ask, R.id.deletefriend_canle) is MemberCenterActivity)
        // Once logged in, the same button opens the member center and finishes the dialog.
        assertTrue(ask.isFinishing)

        // the buy dialog, opened by its name (nothing in the old version opens it)
        val buy = byName(SfDiaglogActivity::class.java)
        AppHost.run(1000)
        // The third price, $168, is scrolled into view before it is clicked by its label.
        buy.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).scrollToPosition(2)
        AppHost.runDrawn(200)
        AppHost.click(buy.window.decorView, "USD \$168")
        val pay = OldMine.next<MemberPaymentDialogActivity>(buy, R.id.submitBtn)
        assertTrue(texts(pay).toString(), "168" in texts(pay))
        OldMine.tap(pay, R.id.re_zfb)
        assertTrue(AppHost.startNext(10_000) is PayErrActivity)
        // That single order is the yearly one, and it is still unpaid.
        assertEquals(listOf("年度会员" to 0), orders("13800022222").map { it.price.title to it.status })

        // the old wallet screen asks for a way to pay; its records screen lists nothing
        val wallet = byName(PayActivity::class.java)
        // Submitting with no payment method chosen only toasts.
        assertEquals("请选择充值方式", OldMine.tapToast(wallet, R.id.submitBtn))
        assertTrue(OldMine.next<Activity>(AppHost.views(wallet.window.decorView, "交易记录").single()) is TransactionRecordActivity)
    }

    @Test
    fun coinsAreBoughtAtTheServersTiersOrAnAmountOfOnesOwnAndPaidOnesAreListed() {
        OldMine.open()
        OldMine.loginWithPassword("13800033333")
        val wallet = OldMine.screen<AnchorWalletActivity>(R.id.mine_wallet)
        val coins = OldMine.next<MyWalletActivity>(wallet, R.id.tv_cz)
        assertTrue(texts(coins).toString(), texts(coins).containsAll(listOf("600听币", "¥6", "其他金额")))
        // Submit checks the agreement first and the amount second, as the two toasts in turn show.
        assertEquals("请同意用户协议", OldMine.tapToast(coins, R.id.submitBtn))
        coins.findViewById<android.view.View>(R.id.checkbox_xy).performClick()
        assertEquals("请选择充值金额", OldMine.tapToast(coins, R.id.submitBtn))

        AppHost.click(coins.window.decorView, "600听币")
        var pay = OldMine.next<WalletDialogActivity>(coins, R.id.submitBtn)
        assertTrue(texts(pay).toString(), "6.00" in texts(pay))
        assertEquals("请先安装微信", OldMine.tapToast(pay, R.id.re_wx))
        var result = AppHost.startNext(10_000) as RechargeResultActivity
        // The failure screen offers to pay again or to give up; giving up finishes it.
        assertTrue(texts(result).toString(), texts(result).containsAll(listOf("支付失败", "真的要放弃购买吗？")))
        pay = OldMine.next(result, R.id.data_zf)
        OldMine.tap(pay, R.id.re_zfb)
        result = AppHost.startNext(10_000) as RechargeResultActivity
        OldMine.tap(result, R.id.data_fq)
        assertTrue(result.isFinishing)

        // an amount of one's own
        AppHost.click(coins.window.decorView, "其他金额")
        val amount = ShadowDialog.getLatestDialog()
        // An own amount of 25 makes an order titled 250 coins, the same ten per yuan as the 600
        // coins for ¥6.
        amount.findViewById<android.widget.EditText>(R.id.tv_neirong).setText("25")
        AppHost.click(amount.window!!.decorView, "确定")
        pay = AppHost.startNext(10_000) as WalletDialogActivity
        OldMine.tap(pay, R.id.re_wx)
        assertTrue(AppHost.startNext(10_000) is RechargeResultActivity)
        val made = orders("13800033333")
        assertEquals(listOf("600金币", "600金币", "250金币"), made.map { it.price.title })
        assertTrue(made.all { !it.vip && it.status == 0 })

        // only a paid order is a record
        var records = OldMine.next<LiveRecordActivity>(AppHost.views(coins.window.decorView, "交易记录").single())
        // Before any payment the records screen lists nothing, even though three orders exist.
        assertTrue(texts(records).toString(), "无交易记录" in texts(records))
        assertTrue(AppHost.backend.backend.payOrder(made.last().id))
        records = OldMine.next(AppHost.views(coins.window.decorView, "交易记录").single())
        assertTrue(texts(records).toString(), "250金币" in texts(records))
        // Paying the 250-coin order credits exactly 250 gold to its user.
        assertEquals(250L, made.last().user.gold)
    }
}
