/*
 * Reads the cached ad configuration and, for each ad slot, decides whether to ask TTAdManager or
 * the TTAdSdk mediation manager for an ad and with which ad unit ids. Cold and hot starts preload
 * interstitial full-screen ads from up to three ids. A hot start first tries the open_hot splash,
 * and if that slot is off, missing, or has no id, or once the splash is dismissed, it falls
 * through to openInsertAd. Hot paths compare the caller's time against the configured interval
 * times 1000. Every entry point except loadInsertAd re-reads CacheUtil.getAdConfg() and returns
 * silently when its slot is absent or its switch is 0.
 */
package com.gw.listen.free.utils

import android.app.Activity
import android.text.TextUtils
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo
import com.bytedance.sdk.openadsdk.mediation.MediationPreloadRequestInfo
import com.gw.listen.free.beans.AdConfigSuc
import com.lib.common.util.LogUtils

object AdUtils {

    var showAdBackFloting: Boolean = false

    /**
     * @param isPreLoad 预加载
     * @param isHot true；热启动，
     */
    @JvmOverloads
    fun openInsertAd(activity: Activity, isHot: Boolean, isPreLoad: Boolean,time:Long=3000) {
        val adConfg = CacheUtil.getAdConfg()
        var adCodeId: MutableList<String> = ArrayList()
        // The shared array is cleared on every call, before any config check, so even a call that
        // returns early leaves it empty.
        TTAdManager.fullScreenVideoAdArrays.clear()
        if (!isHot) {
            //冷启动
            if (adConfg?.data?.insert_cold == null) return
            if (adConfg?.data?.insert_cold?.switch?.toInt() == 0) return
            if (adConfg?.data?.insert_cold?.switch?.toInt() == 0) return
            // Ids are collected in the fixed order ad_id, ad_id_1, ad_id_2, skipping empty ones.
            // With only ad_id_2 set, the list is one element long and that id gets index 0.
            if (!TextUtils.isEmpty(adConfg.data!!.insert_cold!!.ad_id)) {
                adCodeId.add(adConfg.data!!.insert_cold!!.ad_id.toString())
            }
            if (!TextUtils.isEmpty(adConfg.data!!.insert_cold!!.ad_id_1)) {
                adCodeId.add(adConfg.data!!.insert_cold!!.ad_id_1.toString())
            }
            if (!TextUtils.isEmpty(adConfg.data!!.insert_cold!!.ad_id_2)) {
                adCodeId.add(adConfg.data!!.insert_cold!!.ad_id_2.toString())
            }
            if (adCodeId.size == 0) {
                return
            }
            TTAdManager.destoryAdfullScreenVideoAdArrays()
            // Each id is preloaded with its list position and the whole list, so the callee
            // receives every candidate, not just its own id.
            for (i in adCodeId.indices) {
                TTAdManager.preloadFullScreenVideoAd(activity, adCodeId[i], i,adCodeId,isHot)
            }
            return
        } else {
            //热启动
            if (adConfg?.data?.insert_hot == null) return
            if (adConfg?.data?.insert_hot?.switch?.toInt() == 0) return
            if (adConfg?.data?.insert_hot?.switch?.toInt() == 0) return
            val adNum1:Int = 0
            // The !! throws if insert_hot.interval is null. An interval of 5 gives 5000, and with
            // the default time of 3000 the call returns before any id is collected.
            var backgroundTime = adConfg.data!!.insert_hot?.interval!! * 1000
            LogUtils.debugInfo(">>>>>>>onActivityStarted>后台热启动时间="+backgroundTime+",停留后台总时间"+time)
            if (time<backgroundTime){
                return
            }
            if (!TextUtils.isEmpty(adConfg.data!!.insert_hot!!.ad_id)) {
                adCodeId.add(adConfg.data!!.insert_hot!!.ad_id.toString())
            }
            if (!TextUtils.isEmpty(adConfg.data!!.insert_hot!!.ad_id_1)) {
                adCodeId.add(adConfg.data!!.insert_hot!!.ad_id_1.toString())
            }
            if (!TextUtils.isEmpty(adConfg.data!!.insert_hot!!.ad_id_2)) {
                adCodeId.add(adConfg.data!!.insert_hot!!.ad_id_2.toString())
            }
            if (adCodeId.size == 0) {
                return
            }
            TTAdManager.destoryAdfullScreenVideoAdArrays()
            for (i in adCodeId.indices) {
                TTAdManager.preloadFullScreenVideoAd(activity, adCodeId[i], i,adCodeId,isHot)
            }
        }
    }

    /**
     * Shows from the given id list. The dismiss callback tears down the full-screen arrays, so the
     * next openInsertAd preload starts from an empty set.
     */
    fun loadInsertAd(activity: Activity,cpColdArray:List<String>,isHot: Boolean) {
        TTAdManager.preShowInterstitialFullAd(activity, cpColdArray,isHot,object : TTAdManager.PlayerListener {
            override fun dismiss(vode: Int, csjSplashAd: CSJSplashAd?) {
               TTAdManager.destoryAdfullScreenVideoAdArrays()
            }
        })

    }


    /**
     * 穿山甲开屏广告
     * @param time 时间
     */
    fun loadAd(activity: Activity,time:Long) {
        val adConfg = CacheUtil.getAdConfg()
        // When open_hot is absent or switched off, the hot interstitial is tried instead, and time
        // is passed on so openInsertAd applies its own insert_hot interval check.
        if (adConfg?.data?.open_hot == null || adConfg.data?.open_hot?.switch?.toInt() == 0) {
            openInsertAd(activity,true,false,time)
            return
        } else {
            val adNum1:Int = 0
            var backgroundTime = adConfg.data!!.open_hot?.interval!! * 1000
            LogUtils.debugInfo(">>>>>>>onActivityStarted>" +
                    "loadAd==>后台热启动时间="+backgroundTime+",停留后台总时间"+time)
           // Returning here skips both the splash and the interstitial fallback. A time below the
           // open_hot threshold shows nothing, even if insert_hot has a shorter interval.
           if (time<backgroundTime){
               return
           }
            val code_id = adConfg.data!!.open_hot!!.ad_id
            // The literal string "null" is treated the same as a missing or empty id.
            if (code_id == null || TextUtils.isEmpty(code_id) || "null" == code_id) {
                openInsertAd(activity,true,false,time)
                return
            } else {
                // The splash is attached to the window's root view, so it overlays the whole
                // activity without needing a layout slot.
                val adContainer = activity.window.decorView.rootView as ViewGroup
                TTAdManager
                    .loadSplashAd(activity, code_id, adContainer, 3500, true, object : TTAdManager.PlayerListener {
                        override fun adClick(csjSplashAd: CSJSplashAd?) {
                        }

                        override fun dismiss(vode: Int, csjSplashAd: CSJSplashAd?) {
                            // Cleanup runs on the UI thread because it removes a view. The splash
                            // view is detached and its mediation manager destroyed before the
                            // interstitial chain starts, so the two ads are not on screen
                            // together.
                            activity.runOnUiThread {
                                adContainer.removeView(csjSplashAd?.splashView)
                                if (csjSplashAd != null) {
                                    csjSplashAd.mediationManager?.destroy()
                                }
                                openInsertAd(activity,true,false,time)
                            }
                        }
                    })
            }
        }

    }

    /**
     * 穿山甲激励广告预加载
     */
    fun premediationPreloadAds(activity: Activity) {
        val adConfg = CacheUtil.getAdConfg()
        // Preloading is skipped entirely when the reward slot is missing or its switch is 0. Only
        // the single ad_id is requested.
        if (adConfg?.data?.reward == null || adConfg.data?.reward?.switch?.toInt() == 0) return
        val code_id = adConfg.data!!.reward!!.ad_id
        val slot: AdSlot = AdSlot.Builder().build()
        val ids = listOf(code_id)
//一次请求中的广告各属性,支持全屏视频、插全屏、信息流、激励和开屏广告类型
        // 7: reward video ad type
        val preloadInfo: MediationPreloadRequestInfo = MediationPreloadRequestInfo(
            7,
            slot, ids
        )
//预加载多广告，混排对应位置,支持全屏视频、插全屏、信息流、激励和开屏广告类型
        val list = ArrayList<IMediationPreloadRequestInfo>()
        list.add(preloadInfo)

        //启动预加载
        //count --需要预加载的次数，num -- 预留字段
        TTAdSdk.getMediationManager().preload(activity, list, 1, 2)
    }

    /**
     * 穿山甲激励广告
     */
    fun loadRewardedVideoAd(activity: Activity,isShow:Boolean,orderId:String,sort:Int?,listener: TTAdManager.PlayerListener) {
        val adConfg = CacheUtil.getAdConfg()
        // On a disabled or missing reward slot, this returns without touching the listener, so a
        // caller waiting on it gets no callback.
        if (adConfg?.data?.reward == null || adConfg.data?.reward?.switch?.toInt() == 0) return
        val nativeAdContainer = adConfg.data!!.reward!!.ad_id
        TTAdManager
            .loadRewardedVideoAd(activity, nativeAdContainer.toString(), listener,isShow,orderId,sort,"reward",1)
    }

    /**
     * 穿山甲激励广告(电视)
     */
    fun loadRewardedVideoAdTv(activity: Activity,isShow:Boolean,orderId:String,sort:Int?,landscape:Boolean?,listener: TTAdManager.PlayerListener) {
        val adConfg = CacheUtil.getAdConfg()
        if (adConfg?.data?.reward_tv == null || adConfg.data?.reward_tv?.switch?.toInt() == 0) return
        val nativeAdContainer = adConfg.data!!.reward_tv!!.ad_id
        val nativeAdContainer1 = adConfg.data!!.reward_tv!!.ad_id_1
        // ad_id_1 is used only for an explicit landscape == true with a non-empty ad_id_1, and it
        // is tagged 2. A null or false landscape, or an empty ad_id_1, uses ad_id tagged 1.
        if(landscape==true&&!StringUtils.isEmpty(nativeAdContainer1)) {
            TTAdManager
                .loadRewardedVideoAd(
                    activity,
                    nativeAdContainer1.toString(),
                    listener,
                    isShow,
                    orderId,
                    sort,
                    "reward_tv",
                    2
                )
        }else{
            TTAdManager
                .loadRewardedVideoAd(
                    activity,
                    nativeAdContainer.toString(),
                    listener,
                    isShow,
                    orderId,
                    sort,
                    "reward_tv",
                    1
                )
        }
    }

    /**
     * 穿山甲非激励广告(电视)
     */
    fun loadFeedVideoAdTv(listener: TTAdManager.PlayerListener,bookShelfAdContainer:ViewGroup?,mWidhtPx:Int,mHeightPx:Int,chapterId:String) {
        val adConfg = CacheUtil.getAdConfg()
        // Uses the draw_novel slot. As with the reward paths, a disabled slot returns without
        // calling the listener or touching bookShelfAdContainer.
        if (adConfg?.data?.draw_novel == null || adConfg.data?.draw_novel?.switch?.toInt() == 0) return
        val nativeAdContainer = adConfg.data!!.draw_novel!!.ad_id
        TTAdManager.loadFeedVideoAd(nativeAdContainer.toString(),listener,false,"",1,"draw_novel",1,bookShelfAdContainer,mWidhtPx,mHeightPx,chapterId)
    }


}
