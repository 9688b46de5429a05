/*
 * Error callback for the chapter-list request. It calls the activity's dimiss and logs a failure
 * message without inspecting the exception.
 */
package com.gw.listen.free.ui.player

import com.lib.common.network.exception.AppException
import com.lib.common.util.LogUtils

internal class ChapterListFailedHandler(private val activity: AudioActivity) : Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        activity.dimiss()
        LogUtils.errorInfo(">>>>>>>>>>>>>>>>>>调用获取章节接口失败")
    }
}
