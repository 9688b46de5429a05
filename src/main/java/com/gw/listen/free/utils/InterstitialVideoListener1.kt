/*
 * Receives SDK events for the first of up to three preloaded full-screen interstitials in
 * TTAdManager.fullScreenVideoAdArrays. Showing sets TTAdManager.isLoadAd and logs the shown eCPM
 * against cpColdArray[0]. Closing either ends the sequence, when only one ad was loaded, or shows
 * the second ad and hands the ObjectRef holders on to InterstitialVideoListener2. Ending the
 * sequence means calling listener.dismiss(-1, null) and clearing both isLoadAd and isLoadCp.
 */
package com.gw.listen.free.utils

import android.app.Activity
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.lib.common.util.LogUtils
import kotlin.jvm.internal.Ref

class InterstitialVideoListener1(
    private val videoAd1: Ref.ObjectRef<TTFullScreenVideoAd?>,
    private val activity: Activity,
    private val cpColdArray: List<String>,
    private val isHot: Boolean,
    private val listener: TTAdManager.PlayerListener,
    private val videoAd2: Ref.ObjectRef<TTFullScreenVideoAd?>,
    private val videoAd3: Ref.ObjectRef<TTFullScreenVideoAd?>
) : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    override fun onAdShow() {
        TTAdManager.isLoadAd = true
        // Logging happens only when the mediation manager reports a show eCPM, and cpColdArray
        // must hold at least one slot id.
        videoAd1.element!!.mediationManager?.showEcpm?.let {
            TTAdManager.logAd(activity,it,cpColdArray[0],0,isHot,1,1,"展示成功")
            LogUtils.debugInfo("TTAdManager",">>>>>>>onAdShow: 插屏去重有效次数：${videoAd1.element?.mediaExtraInfo?.get(it.requestId)}")
        }

    }

    override fun onAdVideoBarClick() {

    }

    override fun onAdClose() {
        LogUtils.debugInfo(">>>>>>>onAdClose: ,indeex=0")
        // With exactly one ad loaded, this close is the last one. An empty list falls through both
        // checks, so nothing is dismissed.
        if (TTAdManager.fullScreenVideoAdArrays.size == 1) {
            listener.dismiss(-1,null)
            TTAdManager.isLoadAd = false
            TTAdManager.isLoadCp = false
            return
        }
        // Chain on to the second preloaded interstitial, if there is one
        if (TTAdManager.fullScreenVideoAdArrays.size >= 2){
            videoAd2.element = TTAdManager.fullScreenVideoAdArrays?.get(1)
            videoAd2.element?.showFullScreenVideoAd(activity)
            videoAd2.element?.setFullScreenVideoAdInteractionListener(InterstitialVideoListener2(videoAd2,activity,cpColdArray,isHot,listener,videoAd3))
        }
    }

    override fun onVideoComplete() {

    }

    /**
     * A skip ends the sequence only when a single ad was loaded. With two or more, nothing happens
     * here.
     */
    override fun onSkippedVideo() {
        if (TTAdManager.fullScreenVideoAdArrays.size == 1) {
            TTAdManager.isLoadAd = false
            TTAdManager.isLoadCp = false
            listener.dismiss(-1,null)
        }
    }
}
