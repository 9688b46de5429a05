/*
 * When the ad-order request fails, sets enablePlayADReward back to true and calls
 * loadViewChild.dimiss() on the activity.
 */
package com.gw.listen.free.play

import com.lib.common.network.exception.AppException

class AdOrderErrorCallback(private val videoActivity: VideoActivity) :
    (AppException) -> Unit {
    override fun invoke(it: AppException) {
        videoActivity.enablePlayADReward = true
        videoActivity.mDatabind.loadViewChild.dimiss()
    }


}
