/*
 * Holds a reading-history response made of code, msg, a list of DataDTO entries and page info,
 * where every field is nullable and publicly settable.
 */
package com.elrelia.app.ui.beans.reflexbean

class ReadingHistorySucBean {
    var code: Int? = null
    var msg: String? = null
    var data: List<DataDTO>? = null
    var pageinfo: PageinfoDTO? = null

    class DataDTO {
        var id: String? = null
        var user_id: Int? = null
        var novel_id: String? = null
        var chapter_id: Int? = null
        var novel_name: String? = null
        var novel_cover: String? = null
        var author_id: Int? = null
        var author_name: String? = null
        var tag: String? = null
        var novel_intro: String? = null
    }

    class PageinfoDTO {
        var total: Int? = null
        var pageall: Int? = null
        /**
         * page and pagenum are held as strings, unlike the integer total and pageall.
         */
        var page: String? = null
        var pagenum: String? = null
    }
}
