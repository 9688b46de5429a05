package com.gw.listen.free.old.account

import android.app.Activity
import android.content.Intent
import com.gw.listen.free.R
import com.gw.listen.free.activity.AccountLoginActivity
import com.gw.listen.free.activity.MemberCenterActivity
import com.gw.listen.free.activity.MemberPaymentDialogActivity
import com.gw.listen.free.activity.PayErrActivity
import com.gw.listen.free.activity.PaySucActivity
import com.gw.listen.free.host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Date

/** The old version's VIP and wallet: prices from the server, payments that never pay, records of paid orders. */
@RunWith(RobolectricTestRunner::class)
class OldPayTest {

    private fun texts(screen: Activity) = AppHost.texts(screen)

    private fun <A : Activity> byName(type: Class<A>): A =
        AppHost.start(Intent().setClassName(RuntimeEnvironment.getApplication(), type.name))

    private fun orders(mobile: String) = AppHost.backend.backend.orders.values.filter { it.user.mobile == mobile }

    @Test
    fun vipIsBoughtAtTheServersPriceNeitherPaymentPaysAndOnlyAPaidOrderTurnsVipOn() {
        OldMine.open()
        OldMine.login("13800011111")
        assertTrue(OldMine.texts().toString(), "未开通会员" in OldMine.texts())
        val center = OldMine.entry<MemberCenterActivity>(R.id.mine_vip)
        assertTrue(texts(center).toString(), texts(center).containsAll(listOf("未开通会员", "立即开通", "USD \$18")))
        // one price a screen's width: the second is a swipe away
        center.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).scrollToPosition(1)
        AppHost.runDrawn(200)
        AppHost.click(center.window.decorView, "USD \$45")
        var pay = OldMine.next<MemberPaymentDialogActivity>(center, R.id.submitBtn)
        assertTrue(texts(pay).toString(), "45" in texts(pay))
        assertEquals("请先安装微信", OldMine.tapToast(pay, R.id.re_wx))
        var failed = AppHost.startNext(10_000) as PayErrActivity
        // try again, with Alipay: it does not pay either
        pay = OldMine.next(failed, R.id.go_hp)
        OldMine.tap(pay, R.id.re_zfb)
        failed = AppHost.startNext(10_000) as PayErrActivity
        OldMine.tap(failed, R.id.go_qx)
        assertTrue(failed.isFinishing)
        val made = orders("13800011111")
        assertEquals(listOf("季度会员", "季度会员"), made.map { it.price.title })
        assertTrue(made.all { it.vip && it.status == 0 })
        OldMine.back()
        assertTrue(OldMine.texts().toString(), "未开通会员" in OldMine.texts())

        // the provider confirms the last order: VIP for 90 days
        assertTrue(AppHost.backend.backend.payOrder(made.last().id))
        val end = Date(System.currentTimeMillis() + 90 * 86_400_000L)
        val until = SimpleDateFormat("yyyy年MM月dd日").format(end)
        val renewed = OldMine.entry<MemberCenterActivity>(R.id.mine_vip)
        assertTrue(texts(renewed).toString(), texts(renewed).containsAll(listOf("已开通会员， $until VIP到期", "立即续费")))
        val paid = byName(PaySucActivity::class.java)
        AppHost.run(1000)
        assertTrue(texts(paid).toString(), "VIP会员：$until" in texts(paid))
        OldMine.back()
        val day = SimpleDateFormat("yyyy-MM-dd").format(end)
        assertTrue(OldMine.texts().toString(), OldMine.texts().any { it.startsWith("会员 $day") })
    }
}
