/*
 * On a chapter-content failure, shows the error view only when loadType is 0; other load types
 * fail silently.
 */
package com.gw.listen.free.ui.read

import com.lib.common.network.exception.AppException

class ChapterContentErrorHandler(private val activity: ReadActivity) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        if (activity.loadType != 0) return
        activity.showError()
    }
}
