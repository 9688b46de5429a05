package com.gw.listen.free.beans

/**
 * The envelope of every server answer: code 200 is success, 402 asks for a new token, and msg
 * carries the server's text for any other code.
 */
open class BaseBean {
    var code: Int = 0
    var msg: String? = null
}
