package com.gw.listen.free.utils

import android.app.Activity
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.lib.common.util.LogUtils

/**
 * Loads a reward video into TTAdManager.mTTRewardVideoAd. With isShow the ad is shown as soon as
 * it is cached (RewardedVideoRunnable); otherwise it waits for TTAdManager.showRewardedVideoAd.
 * A failed load reports dismiss(-1) so the caller stops waiting.
 */
class LoadRewardedVideoAdTask(
    private val context: Activity,
    private val adSlotId: String,
    private val orientation: Int,
    private val orderId: String,
    private val listener: TTAdManager.PlayerListener,
    private val sort: Int?,
    private val adPlace: String,
    private val isShow: Boolean
) : Runnable {
    override fun run() {
        // The order id travels as the media extra, so the reward can be matched to its order.
        val adSlot = TTAdManager.buildOpenScreenAdslot(
            adSlotId, orientation, context, orderId,
            WindowUtils.getScreenWidth(context), WindowUtils.getScreenHeight(context)
        )
        TTAdSdk.getAdManager().createAdNative(context)
            .loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
                override fun onError(code: Int, message: String?) {
                    LogUtils.debugInfo("TTAdManager", ">>>>>>>loadRewardVideoAd onError: $code:$message")
                    AppSchedulers.main { listener.dismiss(-1, null) }
                }

                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                    TTAdManager.mTTRewardVideoAd = ad
                }

                override fun onRewardVideoCached() {
                }

                override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                    if (ad != null) {
                        TTAdManager.mTTRewardVideoAd = ad
                    }
                    if (isShow) {
                        AppSchedulers.main(
                            RewardedVideoRunnable(
                                context, listener, orderId, adSlotId, sort.toString(), adPlace
                            )
                        )
                    }
                }
            })
    }
}
