/*
 * Checks that paying for a VIP tier stops first at the agreement box and then at the missing
 * WeChat app, that no order reaches the server, and that the tab still shows the user as having no
 * VIP.
 */
package com.gw.listen.free.mine

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gw.listen.free.R
import com.gw.listen.free.host.AppHost
import com.gw.listen.free.ui.mine.RechargeActivity
import com.gw.listen.free.utils.CacheUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RechargeTest {

    @Test
    fun payingGoesToWeChatWhichIsMissingSoNoOrderIsPaidAndVipStaysOff() {
        Mine.open()
        Mine.login("13900001111")
        val recharge = Mine.screen<RechargeActivity>(R.id.topup1)
        val tiers = recharge.findViewById<RecyclerView>(R.id.vipRecharge)!!
        assertEquals(3, tiers.adapter!!.itemCount)
        tiers.getChildAt(1).performClick()
        val pay = recharge.findViewById<TextView>(R.id.tvRecharge)!!
        // The second of the three tiers costs 45, as the pay button's label shows.
        assertEquals("去支付：45元", pay.text.toString())

        assertEquals("请阅读并同意《会员服务协议》", Mine.tapToast(pay))
        recharge.findViewById<View>(R.id.totalCheck)!!.performClick()
        // With the box ticked, the next refusal comes from WeChat being absent rather than from
        // the agreement.
        assertEquals("微信未安装", Mine.tapToast(pay))

        assertFalse(AppHost.texts(recharge).contains("加载中…")) // the screen is back to its tiers
        // no order reached the server, and the user is no VIP
        assertEquals(emptyList<Any>(), AppHost.server("/Pay/RechargeRecords")["data"])
        // isvip stays 0, and the tab shows the same no-VIP text once the recharge screen has
        // closed.
        assertEquals(0, CacheUtil.isvip())
        recharge.finish()
        AppHost.run(500)
        assertTrue(AppHost.texts(Mine.fragment().requireView()).contains("您尚未开通VIP会员资格"))
    }
}
