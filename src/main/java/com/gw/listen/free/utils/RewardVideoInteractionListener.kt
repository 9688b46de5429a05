/*
 * Tracks one rewarded-video showing and reports its outcome. onRewardArrived records in
 * thisisRewardValid whether the reward was valid. For adPlace "reward" it also notifies listener
 * and reports through TTAdManager.UserSetAd straight away. onAdClose later passes that state to
 * listener.dismiss and reports the remaining cases, so the close handler can only tell a finished
 * view from an early exit if the reward callback came first.
 */
package com.gw.listen.free.utils

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

class RewardVideoInteractionListener( val listener: TTAdManager.PlayerListener,
                                      private val orderId: String, private val context: Activity,
                                      private val adSlotId: String,
                                      private val sort: String, private val adPlace: String) : TTRewardVideoAd.RewardAdInteractionListener {
    /**
     * -1 means no reward callback has arrived yet, 200 a valid reward and -200 an invalid one;
     * this value is also the first argument given to listener.dismiss.
     */
    var thisisRewardValid = -1

    override fun onAdShow() {
        listener.onSplashAdShow(null)

        Log.e("TTAdManager", " onRewardVideoAdLoad onAdShow，orderId=" + orderId)
    }

    override fun onAdVideoBarClick() {
        Log.e("TTAdManager", " onRewardVideoAdLoad onAdVideoBarClick")

    }

    override fun onAdClose() {
        Log.e("TTAdManager", " onRewardVideoAdLoad onAdClose==>$thisisRewardValid")
        listener.dismiss(thisisRewardValid,null)
        // Closing before any reward arrived is reported for every adPlace, with 2 as the seventh
        // UserSetAd argument.
        if (thisisRewardValid == -1) {
            TTAdManager.UserSetAd(context, null,
                adSlotId, 0, false, 2, 2, orderId, "中途退出", sort.toString(), adPlace)
        } else if (thisisRewardValid == 200) {
            if (adPlace == "reward_tv") {
                TTAdManager.UserSetAd(context, null,
                    adSlotId, 0, false, 2, 3, orderId, "完整观看", sort.toString(), adPlace)
            }
        } else {
            if (adPlace == "reward_tv") {
                TTAdManager.UserSetAd(context, null,
                    adSlotId, 0, false, 2, 2, orderId, "奖励无效", sort.toString(), adPlace)
            }
        }
    }

    override fun onVideoComplete() {
        Log.e("TTAdManager", " onRewardVideoAdLoad onVideoComplete")
    }

    override fun onVideoError() {
        Log.e("TTAdManager", " onRewardVideoAdLoad onVideoError  thisisRewardValid=$thisisRewardValid")
    }

    override fun onRewardVerify(p0: Boolean, p1: Int, p2: String?, p3: Int, p4: String?) {
        Log.e("TTAdManager", " onRewardVideoAdLoad onRewardVerify 废弃")
    }


    override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
        listener.onSplashAdShow()
        Log.e(
            "TTAdManager",
            " onRewardVideoAdLoad onRewardArrived ,isRewardValid=$isRewardValid,rewardType=$rewardType"
        )
        // This state is kept for onAdClose; the UserSetAd report below runs only for adPlace
        // "reward".
        if ((isRewardValid)) {
            thisisRewardValid = 200
        } else {
            thisisRewardValid = -200
        }
        if (adPlace == "reward") {
            if (isRewardValid) {
                listener.onAdRewardArrivedsuccess()
                TTAdManager.UserSetAd(context, null,
                    adSlotId, 0, false, 2, 3, orderId, "完整观看", sort.toString(), adPlace)
            } else {
                listener.onAdRewardArrivedFaild()
                TTAdManager.UserSetAd(context, null,
                    adSlotId, 0, false, 2, 2, orderId, "奖励无效", sort.toString(), adPlace)
            }
        }
    }

    override fun onSkippedVideo() {
        Log.e("TTAdManager", " onRewardVideoAdLoad onSkippedVideo ")

    }


}
