package com.gw.listen.free.beans

/**
 * The request body that removes books from the shelf: novelids is a comma-separated id list,
 * signature signs the other fields.
 */
class ShuJiaDelBean {
    var language: String? = null
    var userid: String? = null
    var novelids: String? = null
    var nt: Int = 0
    var ver: String? = null
    var channel: String? = null
    var signature: String? = null
}
