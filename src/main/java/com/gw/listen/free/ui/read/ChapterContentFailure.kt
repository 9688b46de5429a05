/*
 * Handles a failed chapter-content request: the error view is shown only when
 * readActivity.loadType is 0, and otherwise the failure is ignored.
 */
package com.gw.listen.free.ui.read

import com.lib.common.network.exception.AppException

/**
 * 内容加载异常
 */
class ChapterContentFailure( val readActivity: ReadActivity2) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        if (readActivity.loadType != 0) {
            return
        } else {
            readActivity.showError()
        }
    }
}
