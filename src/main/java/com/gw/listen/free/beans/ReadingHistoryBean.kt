package com.gw.listen.free.beans

/**
 * The request body of the reading history list; signature signs the other fields.
 */
class ReadingHistoryBean {
    var language: String? = null
    var userid: String? = null
    var nt: Int = 0
    var page: Int = 0
    var pagenum: Int = 0
    var ver: String? = null
    var channel: String? = null
    var signature: String? = null
}
