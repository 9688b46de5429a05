/*
 * Mutable paging holder whose fields all start null; page and pagenum are Strings.
 */
package com.gw.listen.free.beans

class PageinfoBean {
    var page: String? = null
    var pagenum: String? = null
    var total: Int? = null
 var pageall: Int? = null
}
