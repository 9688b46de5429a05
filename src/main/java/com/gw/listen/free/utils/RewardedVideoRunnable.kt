/*
 * Shows the shared TTAdManager.mTTRewardVideoAd on the given activity. It first attaches a fresh
 * RewardVideoInteractionListener carrying this showing's orderId, adSlotId, sort and adPlace, so
 * that the callbacks report against them; when no ad is loaded it does nothing.
 */
package com.gw.listen.free.utils

import android.app.Activity

class RewardedVideoRunnable( val context: Activity,  val listener: TTAdManager.PlayerListener,
                            private val orderId: String, private val adSlotId: String,
                            private val sort: String, private val adPlace: String) : Runnable {
    override fun run() {
        if (TTAdManager.mTTRewardVideoAd != null) {
            //设置广告互动监听回调
            TTAdManager.mTTRewardVideoAd?.setRewardAdInteractionListener(RewardVideoInteractionListener(listener,orderId,context,adSlotId,sort,adPlace))
        }
        if (TTAdManager.mTTRewardVideoAd != null)
            TTAdManager.mTTRewardVideoAd?.showRewardVideoAd(context)
    }
}
