/*
 * Listens for one full-screen video preload identified by index. Only the cached callback that
 * carries the ad does real work. It stores the ad in the shared
 * TTAdManager.fullScreenVideoAdArrays list and sets TTAdManager.isLoadCp. It then posts an
 * AdDataBeean carrying index, cpColdArray and isHot on the default EventBus, so subscribers can
 * act on the ready ad. The other callbacks only log.
 */
package com.gw.listen.free.utils

import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.gw.listen.free.beans.AdDataBeean
import com.lib.common.util.LogUtils
import org.greenrobot.eventbus.EventBus

class PreloadFullScreenVideoAdListener( val index: Int,
                                        val cpColdArray: MutableList<String>,
                                        private val isHot: Boolean) : TTAdNative.FullScreenVideoAdListener {
    /**
     * Errors are only logged, so for this index no ad is stored, no flag is set and no event is
     * posted.
     */
    override fun onError(code: Int, msz: String?) {
        LogUtils.debugInfo("TTAdManager",">>>>>>>onError: " + code + ":" +  msz + ",indeex="+index)
    }

    override fun onFullScreenVideoAdLoad(ttFullScreenVideoAd: TTFullScreenVideoAd) {
        LogUtils.debugInfo("TTAdManager",">>>>>>>onFullScreenVideoAdLoad: $ttFullScreenVideoAd" + ",indeex="+index)
    }

    override fun onFullScreenVideoCached() {
        LogUtils.debugInfo("TTAdManager",">>>>>>>onFullScreenVideoCached: " + ",indeex="+index)
    }

    override fun onFullScreenVideoCached(ttFullScreenVideoAd: TTFullScreenVideoAd?) {
        if(ttFullScreenVideoAd == null) return
        TTAdManager.fullScreenVideoAdArrays.add(ttFullScreenVideoAd)
        TTAdManager.isLoadCp = true
        val beean = AdDataBeean()
        beean.cpColdArray = cpColdArray
        beean.isHot = isHot
        beean.index = index;
        EventBus.getDefault().post(beean)
        LogUtils.debugInfo("TTAdManager",">>>>>>>onFullScreenVideoCached:加载成功第$index" + "个")
    }
}
