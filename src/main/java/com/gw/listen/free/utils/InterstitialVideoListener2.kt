/*
 * Receives SDK events for the second interstitial in the chain started by
 * InterstitialVideoListener1, and logs its show against cpColdArray[1]. A close either ends the
 * sequence, when exactly two ads were loaded, or shows the third ad and passes videoAd3 to
 * InterstitialVideoListener3. A skip ends the sequence at once.
 */
package com.gw.listen.free.utils

import android.app.Activity
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.lib.common.util.LogUtils
import kotlin.jvm.internal.Ref

class InterstitialVideoListener2(
    private val videoAd2: Ref.ObjectRef<TTFullScreenVideoAd?>,
    private val activity: Activity,
    private val cpColdArray: List<String>,
    private val isHot: Boolean,
    private val listener: TTAdManager.PlayerListener,
    private val videoAd3: Ref.ObjectRef<TTFullScreenVideoAd?>
) : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    /**
     * Set by onSkippedVideo, so a later onAdClose returns early, neither calling dismiss a second
     * time nor chaining to the third ad.
     */
    private var skipped = false

    override fun onAdShow() {
        TTAdManager.isLoadAd = true
        videoAd2.element?.mediationManager?.showEcpm?.let {
            TTAdManager.logAd(activity,it,cpColdArray[1],1,isHot,1,1,"展示成功")
            LogUtils.debugInfo("TTAdManager",">>>>>>>onAdShow: 插屏去重有效次数：${videoAd2.element?.mediaExtraInfo?.get(it.requestId)}")
        }

    }

    override fun onAdVideoBarClick() {

    }

    override fun onAdClose() {
        LogUtils.debugInfo(">>>>>>>onAdClose: ,index=1")
        if (skipped) return
        // Ending here calls dismiss(-1, null) and clears isLoadAd and isLoadCp, the same steps
        // onSkippedVideo takes.
        if (TTAdManager.fullScreenVideoAdArrays.size == 2) {
            listener.dismiss(-1,null)
            TTAdManager.isLoadAd = false
            TTAdManager.isLoadCp = false
            return
        }
        // Chain on to the third preloaded interstitial, if there is one
        if (TTAdManager.fullScreenVideoAdArrays.size >= 3){
            videoAd3.element = TTAdManager.fullScreenVideoAdArrays?.get(2)
            videoAd3.element?.showFullScreenVideoAd(activity)
            videoAd3.element?.setFullScreenVideoAdInteractionListener(
                InterstitialVideoListener3(videoAd3, activity, cpColdArray, isHot, listener)
            )
        }
    }

    override fun onVideoComplete() {

    }

    override fun onSkippedVideo() {
        skipped = true
        TTAdManager.isLoadAd = false
        TTAdManager.isLoadCp = false
        listener.dismiss(-1,null)
    }
}
