/*
 * Handles a failed chapter preload by calling the activity's dimiss and nothing else; the
 * exception is ignored.
 */
package com.gw.listen.free.ui.player

import com.lib.common.network.exception.AppException

/**
 * 章节预加载失败处理器
 */
internal class ChapterPreloadFailedHandler(private val activity: PlayActivity) : Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        activity.dimiss()
    }
}
