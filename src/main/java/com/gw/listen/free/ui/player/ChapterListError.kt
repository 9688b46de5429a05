/*
 * Shows the activity's load-view error state for any AppException.
 */
package com.gw.listen.free.ui.player

import com.lib.common.network.exception.AppException

class ChapterListError(private val activity: AudioActivity) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        activity.loadViewChild?.showError()
    }
}
