/*
 * Wraps the TTAdSdk, with mediation enabled, in one singleton that initialises the SDK, builds
 * AdSlot requests, loads and shows several ad formats, and reports ad events to the app's server.
 * Loading and showing are mostly separate steps. Load and show work is handed to AppSchedulers,
 * and ads are kept in shared fields (mTTRewardVideoAd, fullScreenVideoAdArrays, drawAd, ad,
 * feedAdMap) that later show calls read and the destroy methods release. isSucccess gates loading,
 * and several load methods call init first while it is false. Event reports build a sorted TreeMap
 * with getCommonParams, sign it with putSign and send it through HttpUtils, while callers learn
 * outcomes through PlayerListener.
 */
package com.gw.listen.free.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.gw.listen.free.base.net.RequestAddress
import com.gw.listen.free.utils.app.UIUtils
import com.lib.common.util.LogUtils
import com.lib.common.util.NetworkUtil
import java.util.TreeMap
import kotlin.jvm.internal.Ref

object TTAdManager {
    private const val TAG = "TTAdManager"

    /**
     * Set by start's success callback; once true, later success callbacks return at once, so the
     * body runs only the first time.
     */
    var isLoadCp: Boolean = false
    /**
     * Reward ad waiting to be shown. ShowRewardedVideoAdTask shows it and clears the field, and
     * loadRewardedVideoAd releases any previous one before queuing a new load.
     */
    var mTTRewardVideoAd: TTRewardVideoAd? = null
    /**
     * Draw feed ad read by showDrawAd and setDrawAdPlay; destoryDrawVideoAd destroys it and sets
     * it back to null.
     */
    var drawAd: TTDrawFeedAd? = null


    /**
     * Reset to false by preShowInterstitialFullAd when the full-screen queue is empty.
     */
    var isLoadAd: Boolean = false


    /**
     * Becomes true only inside start's success callback, so it means the SDK reported a successful
     * start, not merely that init was called.
     */
    internal var isSucccess = false

    /**
     * Returns early only after start has succeeded; until then every call runs TTAdSdk.init and
     * start again.
     */
    fun init(context: Context) {
        if (isSucccess) {
            return
        }

        TTAdSdk.init(
            context,
            buildConfig(context, "YOUR_APP_ID")
        )

        start(context)
    }

    /**
     * A failed start records nothing, so isSucccess stays false, and the next loadBannerAd,
     * loadNativeExpressAd, loadDrawAd or showDrawAd call runs init again.
     */
    fun start(context: Context?) {
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                if (isLoadCp) {
                    return
                }
                isLoadCp = true
                isSucccess = true
            }

            override fun fail(code: Int, msg: String?) {}
        })
    }


    /**
     * Mediation is on, multi-process support is off, and debug mode is on only when
     * RequestAddress.HOST equals the test host literal. The TTCustomController comes from
     * getTTCustomController.
     */
    private fun buildConfig(context: Context, appId: String) =
        TTAdConfig.Builder()
            .appId(appId)
            .appName("听书王_android")
            .useMediation(true)
            .debug(RequestAddress.HOST == "http://test-server.example/")
            .themeStatus(0)
            .debug(RequestAddress.HOST == "http://test-server.example/")
            .customController(getTTCustomController())
            .supportMultiProcess(false)
            .build()


    private fun getTTCustomController(): TTCustomController {
        return CustomController()
    }

    /**
     * Only queues a ShowRewardedVideoAdTask on AppSchedulers.child. The task prefers the cached
     * reward ad, falls back to the full-screen queue, and otherwise dismisses with -1.
     */
    fun showRewardedVideoAd(
        context: Activity,
        adSlotId: String,
        listener: PlayerListener, orderId: String, sort: String,ad_place:String
    ) {
        AppSchedulers.child(
            ShowRewardedVideoAdTask(
                context,
                listener,
                orderId,
                adSlotId,
                sort,
                ad_place
            )
        )
    }

    /**
     * The fields keep the call arguments for run. isRewardVideo carries the result of
     * onRewardArrived to onAdClose, because only the close callback tells the listener about the
     * reward.
     */
    private class ShowRewardedVideoAdTask(
        var context: Activity,
        var listener: PlayerListener?,
        var orderId: String,
        var adSlotId: String,
        var sort: String,
        var ad_place:String
    ) : Runnable {
        private var isRewardVideo: Boolean = false

        override fun run() {

            if (mTTRewardVideoAd != null) {
                val rewardVideoAd = mTTRewardVideoAd!!
                //在获取到广告后展示
                rewardVideoAd.mediationManager.setShowDownLoadBar(false)
                rewardVideoAd.showRewardVideoAd(context)
                // Clearing the field right after showing means a later destorymTTRewardVideoAd or
                // loadRewardedVideoAd cannot destroy this instance while it is on screen, and the
                // same ad is not shown twice.
                mTTRewardVideoAd = null


                // The listener is attached after showRewardVideoAd. Each report passes ad type 2
                // together with this request's orderId, sort and ad_place.
                rewardVideoAd.setRewardAdInteractionListener(object :
                    TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() {
                        LogUtils.errorInfo(TAG, "reward_tv 广告展示")

                        // Releases whatever reward ad is in the shared field at show time; this
                        // instance is not affected, because the field was cleared before the
                        // listener was set.
                        destorymTTRewardVideoAd()

                        // The show report passes an empty adid, while the click and error reports
                        // pass adSlotId; all three send index 1 and CacheUtil.isHotStart.
                        UserSetAd(
                            context,
                            rewardVideoAd.mediationManager.showEcpm,
                            "",
                            1,
                            CacheUtil.isHotStart,
                            2,
                            0, orderId, "广告展示", sort, ad_place
                        )
                    }

                    override fun onAdVideoBarClick() {
                        LogUtils.errorInfo(TAG, "reward_tv  广告点击")
                        UserSetAd(
                            context,
                            rewardVideoAd.mediationManager.showEcpm,
                            adSlotId,
                            1,
                            CacheUtil.isHotStart,
                            2,
                            0, orderId, "广告被点击", sort, ad_place
                        )
                        listener?.adClick(null)
                    }

                    override fun onAdClose() {
                        LogUtils.errorInfo(
                            TAG,
                            "reward_tv  广告关闭isRewardVideo --$isRewardVideo"
                        )
                        // Example: onRewardArrived(true, …) followed by a close gives
                        // onAdRewardArrivedsuccess and then dismiss(0, null). Without a true
                        // reward, only dismiss(0, null) is called.
                        if (isRewardVideo) {
                            listener?.onAdRewardArrivedsuccess()
                        }
                        listener?.dismiss(0, null)

                    }

                    override fun onVideoComplete() {
                        LogUtils.errorInfo(TAG, "reward_tv 视频播放完成")
                    }

                    override fun onVideoError() {
                        LogUtils.errorInfo(TAG, "reward_tv 视频下载失败isRewardVideo--$isRewardVideo")
                        // The listener gets -1, the same code used when no ad is available, and
                        // the server report carries ad_status 3.
                        listener?.dismiss(-1, null)
                        rewardVideoAd.mediationManager?.let {
                            UserSetAd(
                                context,
                                it.showEcpm,
                                adSlotId,
                                1,
                                CacheUtil.isHotStart,
                                2,
                                3, orderId, "广告下载失败", sort, ad_place
                            )
                        }
                    }

                    // Reward verification results are ignored here; only onRewardArrived sets
                    // isRewardVideo.
                    override fun onRewardVerify(
                        p0: Boolean,
                        p1: Int,
                        p2: String?,
                        p3: Int,
                        p4: String?
                    ) {
                    }

                    override fun onRewardArrived(p0: Boolean, p1: Int, p2: Bundle?) {
                        LogUtils.debugInfo(TAG, "奖励达到1$p0")
                        // Each call overwrites the previous value, so onAdClose reads whatever
                        // arrived last.
                        isRewardVideo = p0
                    }

                    override fun onSkippedVideo() {
                        LogUtils.errorInfo(TAG, "reward_tv onSkippedVideo 广告close")
                        // Skipping the reward video also destroys and clears every queued
                        // full-screen ad.
                        destoryAdfullScreenVideoAdArrays()
                    }
                })

            } else {
                // Example: with three queued ads, index 0 is shown, the mediation managers of 1
                // and 2 are destroyed, and the list is emptied. No interaction listener is
                // attached to the shown ad on this path.
                val size = fullScreenVideoAdArrays.size
                if (size > 0) {
                    fullScreenVideoAdArrays[0].showFullScreenVideoAd(context)
                    for (i in 1 until size) {
                        fullScreenVideoAdArrays[i].mediationManager.destroy()
                    }
                    fullScreenVideoAdArrays.clear()
                } else {
                    listener?.dismiss(-1, null)
                }
            }
        }

    }

    /**
     * The cached reward ad is destroyed right away, before LoadRewardedVideoAdTask is queued with
     * the remaining arguments.
     */
    fun loadRewardedVideoAd(
        context: Activity,
        adSlotId: String,
        listener: PlayerListener,
        isShow: Boolean,
        orderId: String,
        sort: Int?,
        ad_place: String,
        orientation: Int
    ) {
        destorymTTRewardVideoAd()

        AppSchedulers.child(
            LoadRewardedVideoAdTask(
                context,
                adSlotId,
                orientation,
                orderId,
                listener,
                sort,
                ad_place,
                isShow
            )
        )
    }


    /**
     * Only packs the arguments into a SplashLoadRunnable for AppSchedulers.child; timeout,
     * container and isHot are passed on unchanged.
     */
    fun loadSplashAd(
        context: Activity,
        adSlotId: String,
        container: ViewGroup?,
        timeout: Int,
        isHot: Boolean,
        listener: PlayerListener
    ) {
        AppSchedulers.child(
            SplashLoadRunnable(
                context,
                adSlotId,
                timeout,
                listener,
                container, isHot
            )
        )
    }


    // 释放TTRewardVideoAd内部的资源
    fun destorymTTRewardVideoAd() {
        // Destroys the mediation resources and then clears the field.
        if (mTTRewardVideoAd == null) {
        } else {
            if (null != mTTRewardVideoAd!!.mediationManager) {
                mTTRewardVideoAd!!.mediationManager.destroy()
            }
            mTTRewardVideoAd = null
        }
    }

    /**
     * Queue of full-screen ads; both ShowRewardedVideoAdTask and preShowInterstitialFullAd show
     * the ad at index 0.
     */
    val fullScreenVideoAdArrays: MutableList<TTFullScreenVideoAd> = mutableListOf()
    /**
     * Returns at once on an empty list; otherwise it destroys each ad's mediation manager and then
     * clears the list, so none stays referenced.
     */
    fun destoryAdfullScreenVideoAdArrays() {
        if (fullScreenVideoAdArrays == null || fullScreenVideoAdArrays.size == 0) {
            return
        }
        val size = fullScreenVideoAdArrays.size
        for (i in 0 until size) {
            fullScreenVideoAdArrays[i].mediationManager.destroy()
        }
        fullScreenVideoAdArrays.clear()
    }

    /**
     * Releases the full-screen queue, the banner, the cached reward ad and the feed views, in that
     * order. drawAd is not touched and needs destoryDrawVideoAd.
     */
    fun destoryAd() {
        destoryAdfullScreenVideoAdArrays()
        destoryBannerAd()
        destorymTTRewardVideoAd()
        destoryFeedAd()
    }

    /**
     * PreloadFullScreenVideoAdListener gets index, isHot and a new mutable copy of cpColdArray, so
     * changes made through the listener's list never reach the caller's list.
     */
    fun preloadFullScreenVideoAd(
        context: Activity,
        adSlotId: String,
        index: Int,
        cpColdArray: List<String>,
        isHot: Boolean
    ) {
        TTAdSdk.getAdManager().createAdNative(context)
            .loadFullScreenVideoAd(
                buildFullScreenSplashAdslot(context, adSlotId),
                PreloadFullScreenVideoAdListener(
                    index,
                    cpColdArray.toMutableList(),
                    isHot
                )
            )
        // Logged right after the request is issued, before any load result arrives.
        LogUtils.debugInfo("TTAdManager", ">>>>>>>preloadFullScreenVideoAd: 开始预加载第${index}个")

    }


    /**
     * Shows the front of the queue without removing it. The same ad is put in a Ref.ObjectRef for
     * InterstitialVideoListener1, together with two empty holders.
     */
    fun preShowInterstitialFullAd(
        activity: Activity,
        cpColdArray: List<String>,
        isHot: Boolean,
        listener: PlayerListener
    ) {
        LogUtils.debugInfo(">>>>>>>所有插屏个数: ${fullScreenVideoAdArrays.size}")
        // With an empty queue, the listener gets dismiss(-1, null), isLoadAd is reset, and nothing
        // is shown.
        if (fullScreenVideoAdArrays.size == 0) {
            listener.dismiss(-1, null)
            isLoadAd = false
            return
        }
        // Set before the ad is shown; what the flag does is decided in AdUtils.
        AdUtils.showAdBackFloting = true
        fullScreenVideoAdArrays?.let {
            fullScreenVideoAdArrays[0]
        }?.showFullScreenVideoAd(activity)
        fullScreenVideoAdArrays?.let {
            fullScreenVideoAdArrays[0]
        }?.setFullScreenVideoAdInteractionListener(
            InterstitialVideoListener1(
                Ref.ObjectRef<TTFullScreenVideoAd?>().apply { element = fullScreenVideoAdArrays[0] },
                activity, cpColdArray, isHot, listener, Ref.ObjectRef(), Ref.ObjectRef()
            )
        )
        LogUtils.debugInfo("TTAdManager", ">>>>>>>preShowInterstitialFullAd: 方法走完了")
    }

    /**
     * Adds adid, order_id and ad_status to the common parameters, then the ecpm fields when
     * present, then sort and place, and signs and sends the map.
     */
    fun UserSetAd(
        activity: Context,
        showEcpm: MediationAdEcpmInfo?,
        adid: String,
        index: Int,
        isHot: Boolean,
        adTypee: Int,
        ad_status: Int,
        orderId: String,
        ad_status_str: String,
        sort: String,
        ad_place: String
    ) {
        val params = getCommonParams(activity)
        params["adid"] = adid
        params["order_id"] = orderId
        params["ad_status"] = ad_status.toString()
        // When showEcpm is null, ad_platform, ad_codeid and ad_ecpm are left out of the map
        // instead of being sent empty.
        if (null != showEcpm) {
            var ecpm = showEcpm.ecpm
            if (null == ecpm) ecpm = ""

            var platForm = showEcpm.sdkName
            if (null == platForm) platForm = ""
            // Maps the SDK network name to the server's platform code: "pangle" becomes "csj" and
            // "gdt" becomes "ylh". "ks" and "baidu" stay as they are, and any other name,
            // including a null name, becomes "".
            platForm = when (platForm) {
                "pangle" -> {
                    "csj"
                }
                "gdt" -> {
                    "ylh"
                }
                "ks" -> {
                    "ks"
                }
                "baidu" -> {
                    "baidu"
                }
                else -> ""
            }
            var slot = showEcpm.slotId
            if (slot == null) slot = ""
            params["ad_platform"] = platForm//投放平台csj,ks,ylh,baidu
            params["ad_codeid"] = slot
            params["ad_ecpm"] = ecpm
        }
        params["ad_sort"] = sort
        params["ad_place"] = ad_place

        // putSign writes the signature into the same map and returns it, so params and params2 are
        // one object.
        var params2 = putSign(params)
        // Added after signing, so ad_status_str is not among the entries passed to
        // AppUtils.key_sort.
        params2["ad_status_str"] = ad_status_str
        // Events for the "reward_tv" place go to HttpUtils.SetUserTvAd; every other place goes to
        // HttpUtils.UserSetAd.
        if ("reward_tv" == ad_place) {
            HttpUtils.SetUserTvAd(params2)
        } else {
            HttpUtils.UserSetAd(params2)

        }
    }

    /**
     * The unionid is built once and stored with CacheUtil.putUnionid. Later calls read it back, so
     * auid stays the same across calls.
     */
    fun getCommonParams(context: Context): TreeMap<String, String> {
        var unionid = ""
        if (CacheUtil.getUnionid().length == 0) {
            val tm = AppUtils.getIMEI()
            val androidid =
                AppUtils.getAndroidId()
            val wifimac = AppUtils.getMac()
            val s = StringBuilder()
            // Joins the available identifiers in a fixed order (Android id, OAID, IMEI, MAC) and
            // skips empty ones; for example, Android id "abc", OAID "x" and nothing else give
            // "abcx".
            if (androidid.isNotEmpty()) {
                s.append(androidid)
            }
            val YMOAID = CacheUtil.getYMOAID()

            if (YMOAID.isNotEmpty()) {
                s.append(YMOAID)
            }
            if (tm.isNotEmpty()) {
                s.append(tm)
            }
            // The MAC is appended only when it is non-empty and differs from the fixed value
            // 02:00:00:00:00:00.
            if (!wifimac.isNullOrEmpty() && !StringUtils.isEmpty(wifimac) && "02:00:00:00:00:00" != wifimac) {
                s.append(wifimac)
            }
            // If every identifier is empty, RandomUntil.getRandom(13) supplies the value, which is
            // then cached like any other.
            if (s.toString().isEmpty()) {
                s.append(RandomUntil.getRandom(13))
            }
            unionid = s.toString()
            CacheUtil.putUnionid(unionid)
        } else {
            unionid = CacheUtil.getUnionid()
        }
        // The TreeMap keeps keys in sorted order, so putSign hands key_sort an ordered map. auid
        // carries Md5Util.getMD5 of the unionid, not the raw value.
        val params: TreeMap<String, String> = TreeMap(
            mapOf(
                "auid" to Md5Util.getMD5(unionid),
                "ver" to AppUtils.getVersionName(context),
                "dv_brand" to AppUtils.getDeviceBrand(),
                "dv_model" to AppUtils.getDeviceModel(),
                "nt" to DateUtil.getCishi().toString(),
                "dv_oaid" to CacheUtil.getYMOAID(),
                "dv_net" to NetworkUtil.getNetworkType(context),
                "channel" to AppUtils.getChannelCode(context)
            )
        )

        // Spaces are removed from the stored user id before it is sent.
        params["userid"] = CacheUtil.getUserid().replace(" ", "")
        params["platform"] = "android"

        return params
    }

    /**
     * Changes the given map in place and returns it; any key added after this call is outside the
     * signature.
     */
    fun putSign(map: TreeMap<String, String>): TreeMap<String, String> {

        map["signature"] = AppUtils.key_sort(map)
        return map
    }

    /**
     * Picks ad_place from adTypee and isHot, fills the same ecpm fields as UserSetAd, and sends
     * the result through HttpUtils.addAdvertisement.
     */
    fun logAd(
        activity: Context,
        showEcpm: MediationAdEcpmInfo?,
        ad_gmid:String,
        index:Int,
        isHot: Boolean,
        adTypee: Int,
        ad_status: Int,
        ad_status_st: String
    ) {
        // Example: adTypee 1 with isHot false gives "insert_cold", and adTypee 0 with isHot true
        // gives "open_hot". Any other adTypee gives "banner-play".
        val ad_place = when (adTypee) {
            0 -> {
                if (isHot) {
                    LogUtils.debugInfo(
                        "TTAdManager",
                        ">>>>>>>onAdShow:热启动开屏屏打点,加载第"
                    )
                    "open_hot"
                } else {
                    LogUtils.debugInfo(
                        "TTAdManager",
                        ">>>>>>>onAdShow:冷启动开屏打点，加载第"
                    )
                    "open_cold"
                }
            }
            1 -> {
                if (isHot) {
                    LogUtils.debugInfo(
                        "TTAdManager",
                        ">>>>>>>onAdShow:热启动插屏打点,加载第$index" + "个"
                    )
                    "insert_hot"
                } else {
                    LogUtils.debugInfo(
                        "TTAdManager",
                        ">>>>>>>onAdShow:冷启动插屏打点，加载第$index" + "个"
                    )
                    "insert_cold"
                }

            }
            else -> {
                "banner-play"
            }
        }
        val params = getCommonParams(activity)
        params["ad_gmid"] = ad_gmid
        params["ad_place"] = ad_place
        params["ad_status"] = ad_status.toString()
        if (null != showEcpm) {
            var ecpm = showEcpm.ecpm
            if (null == ecpm) ecpm = ""

            var platForm = showEcpm.sdkName
            if (null == platForm) platForm = ""
            platForm = when (platForm) {
                "pangle" -> {
                    "csj"
                }
                "gdt" -> {
                    "ylh"
                }
                "ks" -> {
                    "ks"
                }
                "baidu" -> {
                    "baidu"
                }
                else -> ""
            }
            var slot = showEcpm.slotId
            if (slot == null) slot = ""
            params["ad_platform"] = platForm
            params["ad_codeid"] = slot
            params["ad_ecpm"] = ecpm
        }
        // As in UserSetAd, the status text is added after the signature is computed.
        var params2 = putSign(params)
        params2["ad_status_str"] = ad_status_st
        HttpUtils.addAdvertisement(params2)

    }

    /**
     * Banner express ad released by destoryBannerAd; while it is null, destoryBannerAd does
     * nothing.
     */
    var ad: TTNativeExpressAd? = null


    /**
     * Calls init when needed and then requests the ad without waiting for start to succeed. The
     * slot is horizontal and preloaded, with one ad, and the float sizes are cut to Int, so for
     * example 320.7f becomes 320.
     */
    fun loadBannerAd(
        context: Context,
        adSlotId: String,
        container: ViewGroup,
        width1: ImageView,
        width: Float,
        height: Float,
        interval: Int
    ) {
        if (!isSucccess) {
            this.init(context)
        }
        TTAdSdk.getAdManager()
            .createAdNative(context).loadBannerExpressAd(
                buildOpenScreenAdslot(
                    context,
                    adSlotId,
                    width.toInt(),
                    height.toInt()
                ), BannerAdListener(context, adSlotId, container, interval)

            )

    }


    fun destoryBannerAd() {
        if (ad != null) {
            // The express view is first removed from its parent ViewGroup, if it has one, so the
            // destroyed ad does not stay in a layout.
            val parent = ad!!.expressAdView?.parent
            val ad2container = if (parent is ViewGroup) {
                parent
            } else {
                null
            }
            ad2container?.removeView(ad!!.expressAdView)
            ad!!.destroy()
            ad = null
            Log.e(TAG, "Banner Ad destroyed in destoryBannerAd().")
        }
    }

    /**
     * Same init-then-load order as loadBannerAd, using the same slot builder; results go to
     * NativeExpressAdListener with the container.
     */
    fun loadNativeExpressAd(
        context: Context,
        adSlotId: String,
        container: ViewGroup,
        width: Float,
        height: Float
    ) {
        if (!isSucccess) {
            this.init(context)
        }
        TTAdSdk.getAdManager()
            .createAdNative(context).loadNativeExpressAd(
                buildOpenScreenAdslot(
                    context,
                    adSlotId,
                    width.toInt(),
                    height.toInt()
                ), NativeExpressAdListener(container)

            )
    }


    fun destoryDrawVideoAd() {
        if (drawAd != null) {
            drawAd!!.destroy()
            drawAd = null
        }
    }

    /**
     * Passes the flag to setCanInterruptVideoPlay; when drawAd is null this does nothing.
     */
    fun setDrawAdPlay(play: Boolean) {
        drawAd?.setCanInterruptVideoPlay(play)

    }

    /**
     * If the SDK has not started, this call only runs init and loads nothing, so the caller must
     * call again after start succeeds. The 350x300 defaults go both to buildDrawAdslot and to
     * DrawAdListener.
     */
    fun loadDrawAd(
        context: Context,
        adSlotId: String,
        container: ViewGroup,
        width: Float = 350.0f,
        height: Float = 300.0f, isShow: Boolean
    ) {
        if (!isSucccess) {
            this.init(context)
        } else {
            TTAdSdk.getAdManager()
                .createAdNative(context)
                .loadDrawFeedAd(
                    buildDrawAdslot(
                        context, adSlotId, width, height
                    ), DrawAdListener(
                        isShow,
                        context,
                        adSlotId,
                        container,
                        width,
                        height
                    )

                )
        }


    }

    /**
     * Needs drawAd to be set first. It uploads a dislike event and then renders only express ads
     * through a DrawAdRenderListener for the container; a non-express ad is not rendered here.
     */
    fun showDrawAd(
        context: Context,
        adSlotId: String,
        container: ViewGroup,
        width: Float = 350.0f,
        height: Float = 300.0f
    ) {
        if (!isSucccess) {
            this.init(context)
        } else {

            if (drawAd == null) {
                Log.e(TAG, "TTAdManager showDrawAd请先加载广告或等待广告加载完毕后再调用show方法")
                return
            }

            drawAd?.uploadDislikeEvent("TTAdManager showDrawAd mediation_dislike_event")
            val mediationManager = drawAd?.mediationManager ?: return
            if (mediationManager.isExpress) {
                //该条广告为模板渲染广告，直接获取广告的布局，展示即可
                drawAd?.setExpressRenderListener(DrawAdRenderListener(container))
                drawAd?.render()

            }
        }

    }


    /**
     * Slot for banner and native express loads; the same Int width and height are used for both
     * the image size and the express size.
     */
    private fun buildOpenScreenAdslot(
        context: Context,
        adSlotId: String,
        width: Int,
        height: Int
    ): AdSlot {
        return AdSlot.Builder().setCodeId(adSlotId).setSupportDeepLink(true)
            .setOrientation(TTAdConstant.HORIZONTAL).setAdLoadType(TTAdLoadType.PRELOAD)
            .setImageAcceptedSize(width, height).setAdCount(1)
            .setExpressViewAcceptedSize(width.toFloat(), height.toFloat())
            .build()
    }


    /**
     * The image size uses screen pixels and the user id is attached. The express size is set first
     * from the screen in dp and then again from width and height.
     */
    private fun buildDrawAdslot(
        context: Context,
        adSlotId: String,
        width: Float,
        height: Float = 0.0f
    ): AdSlot {
        return AdSlot.Builder().setCodeId(adSlotId).setSupportDeepLink(true)
            .setOrientation(TTAdConstant.VERTICAL).setAdLoadType(TTAdLoadType.PRELOAD)
            .setImageAcceptedSize(
                WindowUtils.getScreenWidth(context),
                WindowUtils.getScreenHeight(context)
            ).setExpressViewAcceptedSize(
                WindowUtils.getScreenWidthDp(context).toFloat(),
                WindowUtils.getScreenHeightDp(context).toFloat()
            ).setUserID(CacheUtil.getUserid())
            .setAdCount(1).setExpressViewAcceptedSize(width, height)
            .build()
    }


    /**
     * Portrait slot with the image size in screen pixels and the express size in screen dp; the
     * mediation slot is unmuted and has bid notification turned on.
     */
    private fun buildFullScreenSplashAdslot(context: Activity, adSlotId: String): AdSlot {
        return AdSlot.Builder().setCodeId(adSlotId)
            .setOrientation(TTAdConstant.VERTICAL)
            .setImageAcceptedSize(
                WindowUtils.getScreenWidth(context),
                WindowUtils.getScreenHeight(context)
            )

            .setExpressViewAcceptedSize(
                WindowUtils.getScreenWidthDp(context).toFloat(),
                WindowUtils.getScreenHeightDp(context).toFloat()
            )

            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(false)
                    .setBidNotify(true)
                    .build()
            )
            .build()
    }

    /**
     * Delegates with an empty customStr, so neither a media extra nor a mediation slot is added.
     */
    private fun buildOpenScreenAdslot(
        adSlotId: String,
        orientation: Int,
        context: Context
    ): AdSlot {
        return buildOpenScreenAdslot(adSlotId, orientation, context, "")
    }


    /**
     * The image height includes the status bar; for example, a 2200 px screen with an 80 px status
     * bar gives 2280 px.
     */
    fun buildOpenScreenAdslot(
        adSlotId: String,
        orientation: Int,
        context: Context,
        customStr: String
    ): AdSlot {
        val width = WindowUtils.getScreenWidth(context)
        val height =
            WindowUtils.getScreenHeight(context) + WindowUtils.getStatusHeight(context)
        val builder = AdSlot.Builder().setCodeId(adSlotId)
            .setOrientation(orientation).setUserID(CacheUtil.getUserid())
        //建议传入屏幕实际宽高，开发者可以按实际情况传值
        builder.setImageAcceptedSize(width, height)
        // A non-empty customStr is attached twice: as the media extra and under the "gromoreExtra"
        // key of the mediation slot.
        if (!StringUtils.isEmpty(customStr)) {
            builder.setMediaExtra(customStr)
            builder.setMediationAdSlot(
                MediationAdSlot.Builder().setMuted(false)
                    .setExtraObject("gromoreExtra", customStr).build()
            )
        }

        return builder
            .build()
    }

    /**
     * Takes a size in pixels from the caller: the express size is converted to dp with px2dp, the
     * image size stays in pixels, and one ad is requested.
     */
    fun buildOpenScreenAdslot(
        adSlotId: String,
        orientation: Int,
        context: Context,
        customStr: String,
        widhtPx: Int,
        heightPx: Int
    ): AdSlot {

        //建议传入屏幕实际宽高，开发者可以按实际情况传值
        val builder = AdSlot.Builder().setCodeId(adSlotId)
            .setOrientation(orientation).setUserID(CacheUtil.getUserid())
        builder.setExpressViewAcceptedSize(
            WindowUtils.px2dp(context, widhtPx).toFloat(),
            WindowUtils.px2dp(context, heightPx).toFloat()
        )
        builder.setImageAcceptedSize(widhtPx, heightPx)
        builder.setAdCount(1)
        if (!StringUtils.isEmpty(customStr)) {
            builder.setMediaExtra(customStr)
            builder.setMediationAdSlot(
                MediationAdSlot.Builder().setMuted(false)
                    .setExtraObject("gromoreExtra", customStr).build()
            )
        }

        return builder
            .build()
    }


    /**
     * Rendered feed ad views keyed by chapterId. Reading a view does not remove it, and
     * destoryFeedAd only empties the map without destroying the views.
     */
    internal val feedAdMap = mutableMapOf<String, View>()

    fun destoryFeedAd() {
        feedAdMap.clear()
    }

    fun loadFeedVideoAd(
        adSlotId: String,
        listener: PlayerListener,
        isShow: Boolean, orderId: String, sort: Int?, ad_place: String, orientation: Int,
        container: ViewGroup?,
        widhtPx: Int,
        heightPx: Int,
        chapterId: String
    ) {
        AppSchedulers.child(
            LoadFeedVideoAdTask(
                adSlotId,
                orientation,
                orderId,
                widhtPx,
                heightPx,
                listener
                ,
                isShow,
                container, chapterId
            )
        )
    }

    /**
     * With no view for the chapter, the listener gets dismiss(-1, null). Otherwise the view is
     * detached from any parent before being added to container, since a view cannot have two
     * parents.
     */
    fun showFeedVideoAd(
        listener: PlayerListener?,
        container: ViewGroup,
        chapterId: String
    ) {
        if (feedAdMap[chapterId] == null) {
            listener?.dismiss(-1, null)
            return
        }
        UIUtils.removeFromParent(feedAdMap[chapterId])
        container.removeView(feedAdMap[chapterId])
        container.addView(feedAdMap[chapterId])
    }

    /**
     * Returns the cached view measured exactly to the screen size and laid out at the origin; for
     * example, a 1080x2400 screen gives measuredWidth 1080 and measuredHeight 2400, so the caller
     * has real sizes before attaching it.
     */
    fun getFeedVideoAd(chapterId: String): View? {
        val view = feedAdMap[chapterId] ?: return null

        // 如果View已经有父布局，先从其父布局中移除
        (view.parent as? ViewGroup)?.removeView(view)

        // 确保测量和布局尺寸
        view.measure(
            View.MeasureSpec.makeMeasureSpec(
                view.context.resources.displayMetrics.widthPixels,
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                view.context.resources.displayMetrics.heightPixels,
                View.MeasureSpec.EXACTLY
            )
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return view
    }

    /**
     * The work is posted through AppSchedulers.main as a FeedVideoAdRunnable carrying all five
     * arguments.
     */
    fun showFeedVideoAd(
        isShow: Boolean,
        feedAd: TTFeedAd,
        listener: PlayerListener,
        container: ViewGroup?,
        chapterId: String
    ) {
        AppSchedulers.main(
            FeedVideoAdRunnable(
                feedAd,
                isShow,
                container,
                listener,
                chapterId
            )
        )
    }

    /**
     * Builds the listener from listener, feedAd and chapterId only.
     */
    fun getExpressAdInteractionListener(
        isShow: Boolean,
        feedAd: TTFeedAd,
        container: ViewGroup?,
        listener: PlayerListener, chapterId: String
    ): MediationExpressRenderListener? {
        return ExpressAdInteractionListener(
            listener, feedAd, chapterId
        )
    }

    /**
     * Every method has an empty default body, so implementers override only the callbacks they
     * need.
     */
    interface PlayerListener {
        fun onAdRewardArrivedsuccess() {

        }

        /**
         * In this file, vode is 0 after a normal reward-ad close and -1 when no ad is available or
         * the reward video fails.
         */
        fun dismiss(vode: Int, csjSplashAd: CSJSplashAd?) {

        }

        fun adClick(csjSplashAd: CSJSplashAd?) {
        }

        fun onSplashAdShow() {

        }

        /**
         * 广告奖励发放失败
         * */
        fun onAdRewardArrivedFaild(){

        }

        fun onSplashAdShow(csjSplashAd: CSJSplashAd?) {
        }

        fun onRenderSuccess(chapter: String) {
            //模板广告渲染成功，可以添加广告view到容器，开始展示
        }
    }

}
