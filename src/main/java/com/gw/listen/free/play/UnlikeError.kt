/*
 * Handles an AppException by dismissing the activity's loadViewChild and nothing else, leaving the
 * shown like state unchanged.
 */
package com.gw.listen.free.play

import com.lib.common.network.exception.AppException

internal class UnlikeError(private val activity: VideoActivity) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        activity.mDatabind.loadViewChild.dimiss()
    }
}
