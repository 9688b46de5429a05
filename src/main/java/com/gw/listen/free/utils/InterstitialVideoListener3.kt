/*
 * Handles the third and last interstitial in the chain, logging its show against cpColdArray[2],
 * so that list must hold at least three entries. Both close and skip end the sequence
 * unconditionally, clearing isLoadAd and isLoadCp before calling listener.dismiss(-1, null), since
 * there is no further ad to chain to.
 */
package com.gw.listen.free.utils

import android.app.Activity
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.lib.common.util.LogUtils
import kotlin.jvm.internal.Ref

class InterstitialVideoListener3(
    private val videoAd3: Ref.ObjectRef<TTFullScreenVideoAd?>,
    private val activity: Activity,
    private val cpColdArray: List<String>,
    private val isHot: Boolean,
    private val listener: TTAdManager.PlayerListener
) : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    override fun onAdShow() {
        TTAdManager.isLoadAd = true
        videoAd3.element?.mediationManager?.showEcpm?.let {
            TTAdManager.logAd(activity,it,cpColdArray[2],2,isHot,1,1,"展示成功")
            LogUtils.debugInfo("TTAdManager",">>>>>>>onAdShow: 插屏去重有效次数：${videoAd3.element?.mediaExtraInfo?.get(it.requestId)}")
        }

    }

    override fun onAdVideoBarClick() {

    }

    override fun onAdClose() {
        LogUtils.debugInfo(">>>>>>>onAdClose: ,index=2")
        TTAdManager.isLoadAd = false
        TTAdManager.isLoadCp = false
        listener.dismiss(-1,null)
    }

    override fun onVideoComplete() {

    }

    override fun onSkippedVideo() {
        TTAdManager.isLoadAd = false
        TTAdManager.isLoadCp = false
        listener.dismiss(-1,null)
    }
}
