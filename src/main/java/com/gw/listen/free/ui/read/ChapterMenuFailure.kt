/*
 * Shows the error view whenever the chapter menu request fails, whatever loadType is.
 */
package com.gw.listen.free.ui.read

import com.lib.common.network.exception.AppException

/**
 * 加载书籍目录失败
 */
class ChapterMenuFailure( val readActivity: ReadActivity2) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        readActivity.showError()
    }
}
