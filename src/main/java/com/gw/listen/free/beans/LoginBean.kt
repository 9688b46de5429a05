package com.gw.listen.free.beans

/**
 * Every field is mutable and nullable; nt starts null while the string fields start empty.
 */
class LoginBean {
    var nt: Int? = null//网络类型
    var auid: String? = ""//用户唯一识别号
    var platform: String? = ""//平台 ios 或者安卓
    var ver: String? = ""//版本号
    var dv_brand: String? = ""//手机品牌
    var dv_model: String? = ""//手机型号
    var signature: String? = ""//签名
    var userid: String? = ""//登录后的用户id
    var dv_net: String? = ""//网络名
    var channel: String? = ""//渠道号
    var dv_oaid: String? = ""//手机oaid识别码
    var dv_imei: String? = ""//手机唯一识别号
    var dv_androidid: String? = ""//手机ANDROIDID
    var dv_mac: String? = ""//手机mac地址
}
