/*
 * Error callback that only calls the activity's dimiss and discards the exception.
 */
package com.gw.listen.free.ui.player

import com.lib.common.network.exception.AppException

internal class PreloadChapterFailedHandler(private val activity: AudioActivity) : Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        activity.dimiss()
    }
}
