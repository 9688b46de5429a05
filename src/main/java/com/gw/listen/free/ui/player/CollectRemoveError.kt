/*
 * Calls the activity's dimiss() on any AppException and leaves the collect status unchanged.
 */
package com.gw.listen.free.ui.player

import com.lib.common.network.exception.AppException

class CollectRemoveError(private val activity: AudioActivity) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        activity.dimiss()
    }
}
