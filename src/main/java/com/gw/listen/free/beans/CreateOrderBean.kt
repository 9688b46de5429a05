/*
 * Models the JSON result of creating an order. It holds the inherited BaseBean fields plus a
 * nullable data payload. That payload carries the unlocked chapter, order and account state, and
 * WeChat Pay parameters.
 */
package com.gw.listen.free.beans

import com.google.gson.annotations.SerializedName

class CreateOrderBean : BaseBean() {
    var data: DataDTO?=null

    class DataDTO {
        var auto_unlock: Int? = null                    //是否自动解锁阅读
        var chapter_content: String? = null             //解锁后的章节内容
        var chapter_id: String? = null                  //章节id
        var novel_id: String?= null
        var orderid: String? = null                    //    订单号
        var text: String?  = null                      //    支付成功提示文字
        var userid: String?  = null                      //    用户id
        var vip_endtime: Long = 0L                     //    vip结束时间
        var wxpayconfig: WxPayConfig? = null             //    微信支付订单对象
        var order_status: Int? = 0                      //    订单状态
        /**
         * Copies the initial order_status value (0) once at construction; a later change to
         * order_status leaves is_vip unchanged.
         */
        var is_vip: Int? = order_status                         //是否vip
        var my_gold: Long? = 0                            //我的金币
        /**
         * Likewise starts as the initial my_gold value, 0, not a live link.
         */
        var my_gem: Long?= my_gold                             //    我的钻石
        var pay_type: Int? =1                      //    支付方式
    }
    /**
     * The JSON key package maps to packageValue through SerializedName, since package is a Kotlin
     * keyword.
     */
    data class WxPayConfig(
        val appid: String,
        val partnerid: String,
        val prepayid: String,
        @SerializedName("package")
        val packageValue: String,
        val noncestr:String,
        val timestamp:String,
        val sign:String,
        val sign_type:String
    )
}
