/*
 * Exception carrying a user-facing message, a numeric code and log text. It is built either from a
 * code and message or from an Error entry plus an optional cause.
 */
package com.lib.common.network.exception

class AppException : Exception {
    var errorMsg: String
    var errCode: Int
    var errorLog: String?

    constructor(
        errCode: Int,
        error: String?,
        errorLog: String? = "",
    ) : super(error) {
        // A null message falls back to the default text. Passing null for errorLog copies that
        // message, while the default empty string stays empty.
        this.errorMsg = error ?: "请求失败，请稍后再试"
        this.errCode = errCode
        this.errorLog = errorLog ?: this.errorMsg
    }

    /**
     * super() receives no message, so the exception's own message is null and the text lives only
     * in errorMsg. errorLog is null when e is null or has no message.
     */
    constructor(error: Error, e: Throwable?) : super() {
        errCode = error.key
        errorMsg = error.value
        errorLog = e?.message
    }
}
