/*
 * Describes one ad display or click for the statistics API, along with user, channel, device and
 * app version fields. Unless changed, an instance reports a display (ad_status "1") on android
 * with an empty ad_place.
 */
package com.gw.listen.free.beans

/**
 * @Description 广告统计接口的bean类
 */
class AdStatBean {

    var userid: String? = null
    var channel: String? = null
    var dv_model: String? = null
    var dv_brand: String? = null
    var nt: Int? = null
    var ver: String? = null

    /** 广告展示或点击所在的位置，即广告代码(必须)*/
    var ad_place:String?=""

    /**  平台，填android(必须)*/
    var platform:String?="android"

    /**  广告聚合平台的广告id，即gm_platform_id(必须)*/
    var ad_gmid:String?=null

    /** 广告聚合平台，即gm_platform_name转为英文后的名称（必须）*/
    var ad_platform:String?=null

    /**  广告平台对应的广告id，即ad_code_id（必须）*/
    var ad_codeid:String?=null

    /**  用户对广告的操作状态，1显示，2点击（必须）*/
    var ad_status:String?="1"

    /**  显示和点击产生的收益，广告平台回调得到（必须）*/
    var ad_ecpm:String?=null

    /** 签名signature（参考）*/
    var signature:String?=null

}
