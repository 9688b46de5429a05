/*
 * Handles a failed chapter switch by calling the activity's dimiss and nothing else; the exception
 * is ignored.
 */
package com.gw.listen.free.ui.player

import com.lib.common.network.exception.AppException

/**
 * 章节切换失败处理器
 */
internal class ChapterSwitchFailedHandler(private val activity: PlayActivity) : Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        activity.dimiss()
    }
}
