package com.gw.listen.free.beans

/**
 * 书籍详情
 * */
data class NoverlListBeanAudioAudio(
    val content_type: Int,
    val class_id: String,//分类id
    val novel_id: String,//小说id
    val novel_name: String,//标题

    val novel_intro: String, //小说简介
    val novel_cover: String, //封面

    val banner_image: String, //轮播图

    val play_num: Long, //播放量
    val play_num1: Long,

    val author_name: String,//作者
    val novel_list: List<NoverlListBeanAudioAudio>,

    val tag:String,//标签

    val announcer_name: List<String>,//主播
    val class_name: List<String>//分类
)
