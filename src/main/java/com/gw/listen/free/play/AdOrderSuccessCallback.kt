/*
 * Handles an ad-order response. Code 200 passes the order id to showRewardVideo. Any other code
 * calls dimiss and sets enablePlayADReward back to true.
 */
package com.gw.listen.free.play

import com.gw.listen.free.beans.AdOrderBean

class AdOrderSuccessCallback(private val videoActivity: VideoActivity) :
    (AdOrderBean) -> Unit {
    override fun invoke(it: AdOrderBean) {
        if (it.code == 200) {
            // A missing data or order_id gives an empty string, not null.
            val orderId = it.data?.order_id ?: ""
            videoActivity.showRewardVideo(orderId)
        } else {
            videoActivity.mDatabind.loadViewChild.dimiss()
            videoActivity.enablePlayADReward = true
        }
    }


}
