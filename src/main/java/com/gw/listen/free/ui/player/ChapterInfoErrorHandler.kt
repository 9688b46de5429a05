/*
 * Calls the activity's dimiss when the chapter-info request fails, with nothing else done.
 */
package com.gw.listen.free.ui.player

import com.lib.common.network.exception.AppException

/**
 * 章节信息错误处理器
 */
class ChapterInfoErrorHandler(private val activity: PlayActivity) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        activity.dimiss()
    }
}
