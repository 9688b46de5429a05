/*
 * Closes the loading view when the unlike request fails with an AppException.
 */
package com.gw.listen.free.play

import com.lib.common.network.exception.AppException

class LikeRemovedErrorCallback(private val activity: VideoActivity) : Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        activity.mDatabind.loadViewChild.dimiss()
    }
}
