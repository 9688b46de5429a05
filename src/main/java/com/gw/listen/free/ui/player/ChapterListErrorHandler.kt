/*
 * Puts the chapter-list load view into its error state when the chapter-list request fails.
 */
package com.gw.listen.free.ui.player

import com.lib.common.network.exception.AppException

/**
 * 章节列表错误处理器
 */
class ChapterListErrorHandler(private val activity: PlayActivity) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        activity.loadViewChild?.showError()
    }
}
