package com.gw.listen.free.beans

//播放器的参数
data class PlayInfoBean(
        val content_type: Int,
        val tv_id:String,
        val tv_name:String?="",
        val tv_type:Int?=0,
        val is_widescreen:Int?=0,
        val tv_image:String?="",
        val all_series:Long?=0,//集数
        val update_witch:String?="",
        val is_end:String?="",
        val desc:String?="",
        val all_like:Long?=0,
        val tag_text:String?="",
        var follow_num:String?="",
        val popularity:String?="",
        var isusercollect:Int?=0,
        var user_history_sid:String?="",
        var user_history_several:Long?=0,
        var user_history_srate:Long?=0,
        val icon_switch:Int?=0,
        val icon_color:String?="",
        val icon_words:String?="",
        val is_charge:Int?=0,
        val charge_series:String?="",
        val charge_price:String?="",
        val series_url:String?="",
        val series_id:String?="",
        val series_title:String?="",
        val series_num:Long?=0,
        var isuserlike:Int?=0,
        var screen:Int?=1,
        var boxSelected: Boolean = false,
        var maskBgVisivility: Boolean
)
