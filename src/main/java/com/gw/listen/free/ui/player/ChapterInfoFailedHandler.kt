/*
 * Handles a failed chapter-info request: it calls the activity's dimiss, then logs a fixed error,
 * and does not read the exception.
 */
package com.gw.listen.free.ui.player

import com.lib.common.network.exception.AppException
import com.lib.common.util.LogUtils

/**
 * 章节信息加载失败处理器
 */
internal class ChapterInfoFailedHandler(private val activity: PlayActivity) : Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        activity.dimiss()
        LogUtils.errorInfo(">>>>>>>>>>>>>>>>>>调用获取章节接口失败")
    }
}
