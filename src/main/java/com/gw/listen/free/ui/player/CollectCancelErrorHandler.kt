/*
 * Calls the activity's dimiss when the cancel-collection request fails, leaving
 * user_collect_status unchanged.
 */
package com.gw.listen.free.ui.player

import com.lib.common.network.exception.AppException

/**
 * 取消收藏错误处理器
 */
class CollectCancelErrorHandler(private val activity: PlayActivity) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        activity.dimiss()
    }
}
