/*
 * Provides a ViewModel extension that runs a suspend block in viewModelScope. It passes the result
 * to success, or logs the failure and converts it through ExceptionHandle into an AppException for
 * error.
 */
package com.gw.listen.free.utils

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.lib.common.base.viewmodel.BaseViewModel
import com.lib.common.network.exception.AppException
import com.lib.common.network.exception.ExceptionHandle
import com.lib.common.util.LogUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object GYUtils {

    fun trackPurchase(
        se: String,
        context: Context,
    ) {
    }

    /**
     * Any throwable from block lands in onFailure, and error ignores it by default; the returned
     * Job belongs to viewModelScope and lets the caller cancel early.
     */
    fun <T> BaseViewModel.requestNoCheck(
        block: suspend () -> T,
        success: (T) -> Unit,
        error: (AppException) -> Unit = {}
    ): Job {
        return viewModelScope.launch {
            runCatching {
                block()
            }.onSuccess {
                success(it)
            }.onFailure {
                LogUtils.errorInfo("请求 ${it.message}")
                error(ExceptionHandle.handleException(it))
            }
        }
    }

}
