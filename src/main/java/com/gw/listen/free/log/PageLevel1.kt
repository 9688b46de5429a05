package com.gw.listen.free.log

/**
 * First segment of a page tag. RECHARGE stays uppercase while the other values are lowercase.
 */
object PageLevel1 {

    //首页
    const val INDEX: String = "index"

    //音频分类
    const val CLASS: String = "class"

    //入口
    const val ENTRANCE: String = "entrance"

    //我的
    const val MY: String = "my"

    //搜索
    const val SEARCH: String = "search"

    //最近
    const val RECENT: String = "recent"

    //收藏
    const val COLLECT: String = "collect"

    //海报
    const val FLYER: String = "flyer"

    //弹窗
    const val POP: String = "pop"

    //详情页 播放页
    const val DETAIL: String = "detail"

    const val PLAY: String = "play"


    //充值
    const val RECHARGE: String = "RECHARGE"

}
