/*
 * Calls the activity's dimiss when the add-to-collection request fails, leaving
 * user_collect_status unchanged.
 */
package com.gw.listen.free.ui.player

import com.lib.common.network.exception.AppException

/**
 * 添加收藏错误处理器
 */
class CollectAddErrorHandler(private val activity: PlayActivity) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        activity.dimiss()
    }
}
