/*
 * Mutable holder for a paged result: code and msg, page counters in PageinfoDTO, and a list of
 * DataDTO entries. Every property is nullable and starts as null, so readers must check each value
 * before use.
 */
package com.gw.listen.free.beans

class ShouCangBeanSuc {
    var code: Int? = null
    var msg: String? = null
    var pageinfo: PageinfoDTO? = null
    var data: List<DataDTO>? = null

    class PageinfoDTO {
        var page: Int? = null
        var pagenum: Int? = null
        var pageall: Int? = null
        var total: Int? = null
    }

    class DataDTO {
        var id: Int? = null
        var tv_id: Int? = null
        var tv_name: String? = null
        var tv_image: String? = null
        var user_id: Int? = null
        var user_nickname: String? = null
        var series: Int? = null
        var series_id: Int? = null
        var update_witch: Int? = null
        /**
         * Names keep their leading underscores exactly as written, so they must not be renamed.
         */
        var __is_follow: Int? = null
        var _add_time: String? = null
    }
}
