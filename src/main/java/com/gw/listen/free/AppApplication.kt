/*
 * Sets up the application process and tracks when the app moves between foreground and background,
 * using those moves to drive ad display. onCreate stores the singleton, initializes MMKV storage
 * and enqueues a one-shot AppWork job. It then registers the lifecycle callbacks and runs SDK
 * setup, which is skipped while CacheUtil reports a first install. AppLifecycleCallbacks counts
 * started activities. When the count drops to zero, it marks the app as in background and posts an
 * EventBus event. When the count rises back to one, it requests an ad load and passes the time
 * spent away. It also overlays a popup view on ad-SDK activities while AdUtils.showAdBackFloting
 * is set.
 */
package com.gw.listen.free

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTFullScreenVideoActivity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity
import com.gw.listen.free.audio.AudioPlayer
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.db.room.RoomDatabaseManager
import com.gw.listen.free.ui.home.MainActivity
import com.gw.listen.free.ui.welcome.WelcomeActivity
import com.gw.listen.free.utils.AdUtils
import com.gw.listen.free.utils.AppUtils
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.TTAdManager
import com.gw.listen.free.utils.UmInitConfig
import com.gw.listen.free.utils.WeChatLoginManager
import com.kwad.sdk.api.proxy.BaseProxyActivity
import com.kwad.sdk.api.proxy.app.KsRewardVideoActivity
import com.lib.common.base.BaseApp
import com.lib.common.util.LogUtils
import com.qq.e.ads.PortraitADActivity
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure

import org.greenrobot.eventbus.EventBus

import unnamed.GooglePayHelper

class AppApplication : BaseApp(), Configuration.Provider {
    companion object {
        /**
         * The JVM getter is renamed to instance so that it does not clash with the explicit
         * getInstance() below, which would otherwise have the same generated signature.
         */
        @get:JvmName("instance")
        lateinit var instance: AppApplication

        /** The Java-style accessor the screens call. */
        fun getInstance(): AppApplication = instance

    }

    /**
     * Releases the shared AudioPlayer when the process reports termination.
     */
    override fun onTerminate() {
        super.onTerminate()
        AudioPlayer.getInstance(this).release()
    }

    override fun onCreate() {
        super.onCreate()
        // This must be assigned before initBoot, because initBoot passes instance to WorkManager
        // and AppWork reads it too; reading the lateinit property earlier throws
        // UninitializedPropertyAccessException.
        instance = this
        MMKV.initialize(filesDir.absolutePath + "tsw/mmkv")
        initBoot()
        registerActivityLifecycleCallbacks(AppLifecycleCallbacks())
        initSdk()
        RoomDatabaseManager.init(this)
        com.gw.listen.free.utils.read.ConfigService.init(this)
    }

    /**
     * Initializes the ad, analytics, login and payment helpers only when
     * CacheUtil.getFirstInstall() is false; on a first install this method does nothing.
     */
    fun initSdk() {
        if (!CacheUtil.getFirstInstall()) {
            RoomDatabaseManager.init(this)
            TTAdManager.init(this)
            UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", AppUtils.getChannelCode(this))
            //友盟打印log
            UMConfigure.setLogEnabled(true)
            UmInitConfig().UMinit(applicationContext)
            // 微信初始化配置
            WeChatLoginManager.initialize(this, "YOUR_WECHAT_APP_ID")
            GooglePayHelper.initialize(this, "YOUR_WECHAT_APP_ID")

        }
    }

    /**
     * Enqueues one AppWork run on each process start; the request sets no constraints.
     */
    private fun initBoot() {
        val workRequest = OneTimeWorkRequest.Builder(AppWork::class.java)
            .build()
        WorkManager.getInstance(instance).enqueue(workRequest)
    }

    /**
     * WorkManager reads this through Configuration.Provider; the only change from the defaults is
     * a minimum logging level of INFO.
     */
    override fun getWorkManagerConfiguration(): Configuration {
        val builder = Configuration.Builder()
            .setMinimumLoggingLevel(Log.INFO)
        return builder.build()
    }

    class AppLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        /**
         * Number of currently started activities: onActivityStarted adds one and onActivityStopped
         * removes one, so 0 means no activity is visible.
         */
        private var activityReferences = 0
        /**
         * Copied from the last stopped activity, so a rotation that stops and restarts an activity
         * is not treated as leaving and returning to the app.
         */
        private var isActivityChangingConfigurations = false
        /**
         * Starts false, so the very first launch never triggers the return-from-background ad
         * load.
         */
        private var isInBackground = false
        /**
         * Updated on every pause, so on return it holds the time of the last pause before the app
         * went to the background.
         */
        private var lastBackgroundTime: Long = 0

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            LogUtils.debugInfo(">>>>>>>onActivityCreated>" + activity.localClassName)
            if (activity is MainActivity) {
                // Skips the interstitial when MainActivity is recreated by a configuration change,
                // using the flag left by the last onActivityStopped.
                if (!isActivityChangingConfigurations) {
                    AdUtils.openInsertAd(activity, false, false)
                }
            }
        }

        override fun onActivityStarted(activity: Activity) {
            LogUtils.debugInfo(">>>>>>>onActivityStarted>" + activity.localClassName + ", TTAdManager.isLoadAd=" + TTAdManager.isLoadAd)
            activityReferences++
            // Check if we transitioned from background to foreground
            if (activityReferences == 1 && !isActivityChangingConfigurations) {
                // Only a return from background loads an ad; WelcomeActivity is excluded, and
                // nothing is loaded while TTAdManager.isLoadAd is true.
                if (isInBackground) {
                    val currentTime = System.currentTimeMillis()
                    if (activity !is WelcomeActivity && !TTAdManager.isLoadAd) {
                        // Passes the time spent away: for example, a pause at 10,000 ms and a
                        // start at 70,000 ms gives 60,000 ms.
                        AdUtils.loadAd(activity, currentTime - lastBackgroundTime)
                        LogUtils.debugInfo(">>>>>>>onActivityStarted>loadAd")
                    }
                }
                // Cleared whenever the count reaches 1 outside a configuration change, even when
                // no ad was loaded.
                isInBackground = false
            }
        }

        override fun onActivityResumed(activity: Activity) {
            LogUtils.debugInfo(">>>>>>>onActivityResumed>" + activity.localClassName+",showAdFloting="+AdUtils.showAdBackFloting)
            // Only the listed ad-SDK activities get the overlay, and it is skipped once the
            // activity has been destroyed.
            if (activity is BaseProxyActivity || activity is Stub_Standard_Portrait_Activity || activity is KsRewardVideoActivity || activity is PortraitADActivity || activity is TTFullScreenVideoActivity) {
                if (activity.isDestroyed == false) {
                    activity.runOnUiThread {
                        if (AdUtils.showAdBackFloting) {
                            val layout: View = LayoutInflater.from(activity).inflate(R.layout.view_popup_ad, null)
                            val contentView =
                                activity.window.decorView.rootView as ViewGroup
                            val layoutParams =
                                FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            layoutParams.gravity = Gravity.CENTER
                            // The view is added to the decor view's root, centered, so it sits
                            // above the ad's own content.
                            contentView.addView(layout, layoutParams)
                            // A click removes the overlay, destroys the reward video ad held by
                            // TTAdManager and closes the ad activity.
                            layout.setOnClickListener {
                                contentView.removeView(layout)
                                TTAdManager.destorymTTRewardVideoAd()
                                activity.finish()
                            }
                            // Cleared once the view has been added, so each time the flag is set
                            // yields a single overlay rather than one per resume.
                            AdUtils.showAdBackFloting = false
                        }
                    }
                }

            }

        }

        override fun onActivityPaused(activity: Activity) {
            LogUtils.debugInfo(">>>>>>>onActivityPaused>" + activity.localClassName)
            lastBackgroundTime = System.currentTimeMillis()

        }

        override fun onActivityStopped(activity: Activity) {
            LogUtils.debugInfo(">>>>>>>onActivityStopped>" + activity.localClassName)
            // Read before the decrement, so the background check below ignores a stop caused by a
            // configuration change.
            isActivityChangingConfigurations = activity.isChangingConfigurations
            activityReferences--
            // Check if the app has moved to the background
            if (activityReferences == 0 && !isActivityChangingConfigurations) {
                isInBackground = true
                // Posted each time the app goes to the background; subscribers receive an
                // AddListenNovelHistory event with an empty second field.
                EventBus.getDefault().post(EventBusBean("AddListenNovelHistory", ""))
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            LogUtils.debugInfo(">>>>>>>onActivitySaveInstanceState>" + activity.localClassName)
        }

        override fun onActivityDestroyed(activity: Activity) {
            LogUtils.debugInfo(">>>>>>>onActivityDestroyed>" + activity.localClassName)
        }
    }
}
