/*
 * Calls the activity's dimiss() on any AppException, so no reward list is set.
 */
package com.gw.listen.free.ui.player

import com.lib.common.network.exception.AppException

class RewardConfigError(private val activity: AudioActivity) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        activity.dimiss()
    }
}
