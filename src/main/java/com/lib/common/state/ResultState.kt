package com.lib.common.state

import androidx.lifecycle.MutableLiveData
import com.lib.common.network.exception.AppException
import com.lib.common.network.exception.ExceptionHandle

/**
 * The outcome of a request as a ViewModel hands it to its screen: the decoded answer or the
 * failure as an AppException.
 */
sealed class ResultState<out T> {
    data class Success<out T>(val data: T) : ResultState<T>()
    data class Error(val error: AppException) : ResultState<Nothing>()
}

/**
 * ResultState plus the value the request was started with (additionalData), handed back with
 * the answer.
 */
sealed class ResultStateParams<out T> {
    data class Success<out T>(val data: T, val additionalData: Any?) : ResultStateParams<T>()
    data class Error(val error: AppException) : ResultStateParams<Nothing>()
}

fun <T> paresResult(resultState: MutableLiveData<ResultState<T>>, result: T) {
    resultState.value = ResultState.Success(result)
}

fun <T> paresException(resultState: MutableLiveData<ResultState<T>>, e: Throwable) {
    resultState.value = ResultState.Error(ExceptionHandle.handleException(e))
}

fun <T> paresResult1(
    resultState: MutableLiveData<ResultStateParams<T>>,
    result: T,
    additionalData: Any?,
) {
    resultState.value = ResultStateParams.Success(result, additionalData)
}

fun <T> paresException1(resultState: MutableLiveData<ResultStateParams<T>>, e: Throwable) {
    resultState.value = ResultStateParams.Error(ExceptionHandle.handleException(e))
}
