/*
 * Calls the activity's dimiss when the reward-ad config request fails, so initAdList is not
 * called.
 */
package com.gw.listen.free.ui.player

import com.lib.common.network.exception.AppException

/**
 * 激励广告配置错误处理器
 */
class RewardConfigErrorHandler(private val activity: PlayActivity) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        activity.dimiss()
    }
}
