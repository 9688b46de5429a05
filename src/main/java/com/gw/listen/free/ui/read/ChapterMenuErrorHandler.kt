/*
 * Shows the error view whenever the chapter menu request fails, whatever the loadType.
 */
package com.gw.listen.free.ui.read

import com.lib.common.network.exception.AppException

class ChapterMenuErrorHandler(private val activity: ReadActivity) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        activity.showError()
    }
}
