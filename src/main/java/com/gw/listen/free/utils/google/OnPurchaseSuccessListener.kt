package com.gw.listen.free.utils.google

import com.gw.listen.free.beans.CreateOrderBean

/**
 * 成功购买后的监听器
 */
interface OnPurchaseSuccessListener {
    // 成功购买后的回调
    fun onPurchaseSuccess(orderid:String,bean: CreateOrderBean.DataDTO)
    // 失败回调
    fun onPurchaseFailure(error: String,code:Int)
}
