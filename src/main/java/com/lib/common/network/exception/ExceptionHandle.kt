package com.lib.common.network.exception

import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import org.json.JSONException
import retrofit2.HttpException

/**
 * Turns a failed request into the AppException a screen shows: an HTTP error status, a lost or
 * refused connection, a timeout, an SSL failure or an answer that does not decode each get their
 * Error; an AppException passes through unchanged.
 */
object ExceptionHandle {

    fun handleException(e: Throwable?): AppException {
        return when (e) {
            is AppException -> e
            is HttpException, is ConnectException, is UnknownHostException ->
                AppException(Error.NETWORK_ERROR, e)
            is SocketTimeoutException -> AppException(Error.TIMEOUT_ERROR, e)
            is SSLException -> AppException(Error.SSL_ERROR, e)
            is JsonParseException, is MalformedJsonException, is JSONException ->
                AppException(Error.PARSE_ERROR, e)
            else -> AppException(Error.UNKNOWN, e)
        }
    }
}
