/*
 * Runs the launch screen, which shows either a privacy-consent dialog or the cold-start splash ad
 * and then opens MainActivity once. On a first install the dialog comes first. Accepting it starts
 * the SDK and asks for a token, and the result comes back through onEventBusMainThread, which
 * either calls setInit or starts a plain countdown. setInit shows the ad when the cached config
 * turns it on, and otherwise counts down. Every timer shares one main-thread handler, and every
 * exit goes through jumpToMain, where hasJumped makes any later call do nothing.
 */
package com.gw.listen.free.ui.welcome

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.gw.listen.free.AppApplication
import com.gw.listen.free.base.BaseActivity
import com.gw.listen.free.beans.AdConfigSuc
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.databinding.ActivityWelcomeBinding
import com.gw.listen.free.dialog.PrivacyPolicyDialog
import com.gw.listen.free.ui.home.MainActivity
import com.gw.listen.free.ui.welcome.viewmodel.WelcomeViewModel
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.HttpUtils
import com.gw.listen.free.utils.TTAdManager
import com.lib.common.util.LogUtils
import java.util.TreeMap

/**
 * Describe: Splash 页面
 */
class WelcomeActivity() : BaseActivity<WelcomeViewModel, ActivityWelcomeBinding>() {
    private var isFirstOpen = true
    private var isAgree = false
    private var countdown = 3
    private var hasJumped = false // 标记是否已经跳转到主页面
    /**
     * One handler serves both the ad timeout and the countdown, so
     * removeCallbacksAndMessages(null) cancels both at once.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Ticks once a second. Starting from 3 it shows 3s, 2s and 1s, then about three seconds in it
     * finds 0 and jumps.
     */
    private val countdownRunnable = object : Runnable {
        override fun run() {
            if (countdown <= 0) {
                jumpToMain()
            } else {
                mDatabind?.countdown?.text = "跳过 ${countdown}s"
                countdown--
                handler.postDelayed(this, 1000)
            }
        }
    }
    val treeMap: TreeMap<String, Boolean> = TreeMap()

    override fun getViewBinding(): ActivityWelcomeBinding {
        return ActivityWelcomeBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        //判断是否是首次安装
        isFirstOpen = CacheUtil.getFirstInstall()
        isAgree = false

        if (!isFirstOpen) {
            //已安装过 直接加载开屏广告
            setInit()
        } else {
            showPrivacyDialog()
        }
    }

    /**
     * 显示隐私弹窗
     */
    private fun showPrivacyDialog() {
        val dialog = PrivacyPolicyDialog(this)
        dialog.show()

        // Accepting records consent so later launches skip the dialog. setInit is not called here;
        // it waits for the token result event.
        dialog.setOnDialogClickListener {
            CacheUtil.setFirstInstall(false)
            isAgree = true
            AppApplication.instance.initSdk()       //初始化SDK
            HttpUtils.getToken(AppApplication.instance.applicationContext, true, true)
            isFirstOpen = false
            dialog.dismiss()
        }

        // Declining records nothing, so the dialog appears again on the next launch.
        dialog.setOnDialogCanleClickListener {
            dialog.dismiss()
            finish()
        }
    }


    override fun initData() {

    }

    override fun initListener() {

    }

    override fun createObserver() {

    }

    /**
     * 初始化
     */
    private fun setInit() {
        val adConfg: AdConfigSuc? = CacheUtil.getAdConfg()
        val ad_id: String? = adConfg?.data?.open_cold?.ad_id
        // The ad is used only when the cold-open switch is 1 and the id is neither empty nor the
        // literal text "null".
        if (adConfg != null && adConfg.data?.open_cold?.switch == 1 && (ad_id != null && !ad_id.isEmpty()) && "null" != "" + ad_id) {// 开屏
            LogUtils.errorInfo(">>>>>>>>>>>>>>>>>加载开屏广告显示")
            val decorView = window.decorView.rootView as ViewGroup
            val startTime = System.currentTimeMillis()
            // If no ad has shown within three seconds, a four-second skip countdown starts while
            // the ad may still load. Whichever reaches jumpToMain first wins.
            handler.postDelayed({
                LogUtils.errorInfo("开屏广告加载超时，启动倒计时")
                startCountdown(4)
            }, 3000)

            TTAdManager.loadSplashAd(this, ad_id, decorView, 7000, false, object : TTAdManager.PlayerListener {
                // Cancels the pending fallback or a running countdown, so the ad decides when to
                // leave.
                override fun onSplashAdShow(ad: CSJSplashAd?) {
                    LogUtils.errorInfo(">>>>>>>>>>>>>>>>>开屏广告显示")
                    handler.removeCallbacksAndMessages(null) // 清除所有回调
                    mDatabind?.countdown?.visibility = View.GONE // 隐藏“跳过”按钮
                }

                // However the ad ends, closing it goes straight to the main page.
                override fun dismiss(vode: Int, ad: CSJSplashAd?) {
                    val elapsedTime = System.currentTimeMillis() - startTime
                    LogUtils.errorInfo(">>>>>>>>>>>>>>>>>开屏广告耗时: $elapsedTime ms")
                    handler.removeCallbacksAndMessages(null) // 清除所有回调
                    mDatabind?.countdown?.visibility = View.GONE // 隐藏“跳过”按钮
                    ad?.mediationManager?.destroy()
                    jumpToMain()
                }

                override fun adClick(ad: CSJSplashAd?) {
                    LogUtils.errorInfo(">>>>>>>>>>>>>>>>>开屏广告adClick")

                }
            })
        } else {// 不开屏
            LogUtils.errorInfo(">>>>>>>>>>>>>>>>>加载开屏广告开关关闭")
            startCountdown(3)
        }
    }

    /**
     * 启动倒计时
     */
    private fun startCountdown(delayTime: Int) {
        if (hasJumped) return // 如果已经跳过广告，不启动倒计时

        countdown = delayTime
        mDatabind?.countdown?.visibility = View.VISIBLE
        // 点击跳过按钮立即跳转
        mDatabind?.countdown?.setOnClickListener { jumpToMain() }
        handler.post(countdownRunnable) // 启动倒计时
    }


    /**
     * Without this, a pending tick or ad timeout could still run after destruction and start
     * MainActivity.
     */
    override fun onDestroy() {
        super.onDestroy()
        //销毁时清除 handler 的所有回调
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * 跳转到主页面
     */
    private fun jumpToMain() {
        if (hasJumped) return // 防止重复跳转
        // Set first, so later calls from the ad, the countdown or the skip button all stop at the
        // guard.
        hasJumped = true

        handler.removeCallbacks(countdownRunnable) // 停止倒计时
        val intent = Intent(this, MainActivity::class.java)
        // Clearing the task stops Back on the main page from returning to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out) // 添加淡入淡出动画
        finish()
    }

    override fun onEventBusMainThread(event: EventBusBean?) {
        super.onEventBusMainThread(event)
        // Token outcome events: success retries the ad setup, and either failure falls back to a
        // three-second countdown.
        when (event?.action) {
            "token-ad-Success" -> {
                //获取TOKEN成功
                setInit()
            }

            "token-ad-faild", "token-faild" -> {
                //获取TOKEN失败
                startCountdown(3)
            }
        }
    }
}
