package com.gw.listen.free.beans

/**
 * One row of the recharge or consume records: _add_time is in seconds, gold and gem are the coins
 * and pearls spent, status 3 is paid and 1 cancelled, goodstype 1 is a VIP order.
 */
class RechargeHistoryBean {
    var title: String? = null
    var orderid: String? = null
    var price: String? = null
    var status: Int? = null
    var goodstype: Int? = null
    var gold: Int? = null
    var gem: Int? = null
    var _add_time: Long? = null
}
