/*
 * Calls the activity's dimiss() on any AppException and does nothing else.
 */
package com.gw.listen.free.ui.player

import com.lib.common.network.exception.AppException

class ChapterLoadError(private val activity: AudioActivity) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        activity.dimiss()
    }
}
