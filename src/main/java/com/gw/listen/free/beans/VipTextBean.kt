/*
 * Three non-null strings with no defaults, so every construction must supply all three.
 */
package com.gw.listen.free.beans

data class VipTextBean(
    // 我的页面上的tips
    val me_vip_text : String,
    val pay_vip_text : String,
    val button_vip_text : String
)
