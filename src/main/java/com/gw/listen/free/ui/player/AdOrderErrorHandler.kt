package com.gw.listen.free.ui.player

import com.lib.common.network.exception.AppException

/**
 * 广告订单错误处理器
 */
class AdOrderErrorHandler(private val activity: PlayActivity) : (AppException) -> Unit {
    /**
     * Same cleanup as a non-200 order response; no ad is shown, and the button works again.
     */
    override fun invoke(it: AppException) {
        activity.playdialogLoadView?.dimiss()
        activity.dimiss()
        activity.ivBox?.isEnabled = true
    }
}
