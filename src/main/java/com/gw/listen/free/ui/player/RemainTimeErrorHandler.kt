/*
 * Calls the activity's dimiss when the remaining-time request fails; timerController is not
 * called.
 */
package com.gw.listen.free.ui.player

import com.lib.common.network.exception.AppException

/**
 * 剩余时间错误处理器
 */
class RemainTimeErrorHandler(private val activity: PlayActivity) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        activity.dimiss()
    }
}
