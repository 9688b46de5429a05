/*
 * Runs the reward-time screen, where the user earns listening time by watching rewarded video ads
 * in a fixed order of slots, signing in once, or sharing a text to WeChat. Button taps call
 * view-model requests, and the observers in createObserver apply each reply to the slot row, the
 * buttons and the countdowns. Two singleton countdowns are shared with the rest of the app:
 * TimeCountdownController holds the remaining listening time and TimeCountdownController1 holds
 * the wait before the next ad. initView installs tick and finish callbacks on both, and onDestroy
 * replaces them. Audio is paused while an ad shows and resumed from the EventBus result.
 */
package com.gw.listen.free.ui.mine

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.gw.listen.free.R
import com.gw.listen.free.audio.AudioPlayer
import com.gw.listen.free.base.BaseActivity
import com.gw.listen.free.beans.Ad_config
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.beans.LanguagefPackBean
import com.gw.listen.free.beans.SetUserAdBean1
import com.gw.listen.free.beans.VipTextBean
import com.gw.listen.free.databinding.AdCenterActivityBinding
import com.gw.listen.free.log.PageEvent
import com.gw.listen.free.ui.mine.viewmodel.WallectViewModel
import com.gw.listen.free.utils.AdUtils
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.CheckDoubleClick
import com.gw.listen.free.utils.ClickUtils
import com.gw.listen.free.utils.DialogUtils
import com.gw.listen.free.utils.HttpUtils
import com.gw.listen.free.utils.TTAdManager
import com.gw.listen.free.utils.TimeCountdownController
import com.gw.listen.free.utils.TimeCountdownController1
import com.gw.listen.free.utils.app.UIUtils
import com.gw.listen.free.utils.toast.AppToastUtils
import com.lib.common.util.LogUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class RewardAdActivity : BaseActivity<WallectViewModel, AdCenterActivityBinding>() {
    /**
     * Share cooldown created by startCountDown; only one runs at a time, and onDestroy cancels it.
     */
    private var countDownTimer: CountDownTimer? = null

    // 成员变量
    private var isSelectedPos = 0
    /**
     * Ad slots from the latest GetRewardAdConfig reply, null until it arrives. Status 2 counts as
     * unlocked, and the first status-1 entry is the next slot to watch (see getUnlockcount).
     */
    var rewardList: List<Ad_config>? = null

    /**
     * Copied from the server's remain_time and pushed into TimeCountdownController.
     */
    var totalSeconds: Long = 0L // 总秒数
    /**
     * Records whether audio was playing when the ad appeared. The EventBus handler reads it to
     * decide whether to resume playback.
     */
    private var lastIsPlayingStatus = false
    /**
     * A value of 2 from the config reply means the accumulated limit is reached, which locks the
     * add-time button in every state check.
     */
    var isUse: Int? = 1
    /**
     * Set in initView and passed as the source argument of the page event log.
     */
    var page_fr: String = ""

    /**
     * Set to 1 locally after a successful sign-in, so the button disables without a refetch; the
     * sign-in click ignores taps while it is 1.
     */
    var isuserregister: Int? = 0 //签到状态（0=未签到）
    /**
     * Replaced by the server count after each share or remaining-time reply. Zero disables the
     * share button, and the click listener ignores taps while it is zero.
     */
    var sharenum: Int? = 0 //是否可以分享
    /**
     * Set true once a WeChat request is sent and set false again when the WXEntryActivity event
     * arrives.
     */
    private var enableShared = false

    override fun getViewBinding(): AdCenterActivityBinding {
        return AdCenterActivityBinding.inflate(inflater)
    }

    /**
     * Registers handlers for the five request results. Each success or failure path closes the
     * loading dialog through dimiss, and the add-time button is re-enabled wherever an ad order
     * cannot proceed.
     */
    override fun createObserver() {
        mViewModel.CreateAdOrderLive.observe(this@RewardAdActivity) { resultState ->
            HttpUtils.parseState(resultState, {     // 1. 成功回调
                // Only code 200 goes on to play the ad; any other code restores the button that
                // the click listener disabled.
                if (it.code == 200) {

                    // A missing order id is passed to the ad loader as an empty string.
                    val orderId: String = it.data?.order_id ?: ""
                    // isSelectedPos is the slot chosen by the most recent getUnlockcount call.
                    val adPos = rewardList?.get(isSelectedPos)
                    //直接开始播放视频
                    showRewardVideo(adPos, isSelectedPos, orderId, adPos?.interval_time)
                } else {
                    dimiss()
                    getMDatabind().btnAddTime.isEnabled = true
                }
            }, { // 2. 失败回调  网络请求失败
                dimiss()
                getMDatabind().btnAddTime.isEnabled = true
            })
        }
        mViewModel.UserRegisterLive.observe(this@RewardAdActivity) { resultState ->
            HttpUtils.parseState(resultState, {     // 1. 成功回调
                dimiss()
                if (it.code == 200) {
                    // The server value replaces the local total, and the current playing state is
                    // handed to the controller together with it.
                    val remain_time = it.data?.remain_time ?: 0L
                    val ad_text = it.data?.text
                    val add_listen_time = it.data!!.add_listen_time

                    totalSeconds = remain_time
                    TimeCountdownController.getInstance()
                        .updateTotal(totalSeconds, AudioPlayer.getInstance(this).isPlaying)
                    isuserregister = 1
                    setRegisterStatus()

                    AppToastUtils.show(ad_text)
                } else {
                    AppToastUtils.show("签到失败～请稍后重试")
                    dimiss()
                }
            }, { // 2. 失败回调  网络请求失败
                AppToastUtils.show("签到失败～请稍后重试")
                dimiss()
            })
        }
        mViewModel.UserShareLive.observe(this@RewardAdActivity) { resultState ->
            HttpUtils.parseState(resultState, { // 1. 成功回调
                dimiss()
                if (it.code == 200) {
                    val remain_time = it.data?.remain_time ?: 0L
                    val ad_text = it.data?.text
                    val add_listen_time = it.data!!.add_listen_time
                    // share_num from the reply replaces the counter. A positive count starts the
                    // 60-second cooldown; zero leaves the button disabled through setSharedStatus.
                    sharenum = it.data!!.share_num
                    totalSeconds = remain_time
                    TimeCountdownController.getInstance()
                        .updateTotal(totalSeconds, AudioPlayer.getInstance(this).isPlaying)
                    setSharedStatus()
                    if (sharenum!! > 0) startCountDown()

                    AppToastUtils.show(ad_text)
                } else {
                    dimiss()
                    AppToastUtils.show("分享失败～请稍后重试")
                }
            }, { // 2. 失败回调  网络请求失败
                dimiss()
                AppToastUtils.show("分享失败～请稍后重试")
            })
        }
        mViewModel.GetRemainTimeLive.observe(this@RewardAdActivity) { resultState ->
            HttpUtils.parseState(resultState, { // 1. 成功回调
                dimiss()
                if (it.code == 200) {
                    val remain_time = it.data?.remain_time ?: 0L
                    val ad_text = it.data?.text

                    // This reply refreshes the sign-in and share states and reloads the main
                    // countdown through timerController.
                    isuserregister = it.data!!.isuserregister
                    sharenum = it.data!!.sharenum
                    totalSeconds = remain_time

                    timerController()
                    setRegisterStatus()
                    setSharedStatus()
                    // The free-time button label is filled only while it is empty, so later
                    // replies do not overwrite it.
                    if (getMDatabind().btnGetFreeTime.text.isNullOrEmpty()) {
                        getMDatabind().btnGetFreeTime.setText(ad_text)
                    }
                }
            }, { // 2. 失败回调  网络请求失败
                dimiss()
            })
        }

        mViewModel.GetRewardAdConfigLive.observe(this@RewardAdActivity) { resultState ->
            HttpUtils.parseState(resultState, { // 1. 成功回调
                dimiss()
                if (it.code == 200) {
                    val ad_text = it.data?.text
                    val ad_config: List<Ad_config>? = it.data!!.ad_config
                    rewardList = ad_config
                    getMDatabind().tips.setText(ad_text)
                    isUse = it.data?.is_use

                    // getUnlockcount also moves isSelectedPos to the first status-1 slot, so it
                    // must run before isSelectedPos is read below.
                    val getUnlockcount = getUnlockcount() // 解锁了多少个

                    val timeController = TimeCountdownController1.getInstance()
                    val remainingSeconds: Long = timeController.getRemainingSeconds()

                    LogUtils.errorInfo(">>>>>>>>>>isSelectedPos=" + isSelectedPos)
                    rewardList?.let { createProgressWithExistingDrawable(it) }

                    // Three outcomes. If every slot is unlocked or the limit is reached, the
                    // button is disabled. If the cooldown is still running, the button is disabled
                    // and shows the slot index. Otherwise the button is enabled with the next
                    // slot's reward text. For example, with statuses [2,2,1,0,0] the count is 2,
                    // isSelectedPos becomes 2, and slot 2's text_time is shown.
                    if (getUnlockcount == rewardList?.size || isUse == 2) {
                        if (getUnlockcount == rewardList?.size) {
                            // When every slot is unlocked, the number view shows the fixed text 5
                            // rather than the list size.
                            getMDatabind().number.setText("5")
                        } else {
                            getMDatabind().number.setText(isSelectedPos.toString())
                        }
                        if (isUse == 2) {
                            getMDatabind().time.setText("累计时长已达上限")
                        } else {
                            getMDatabind().time.setText("今日已看完")
                        }

                        getMDatabind().btnAddTime.setBackgroundResource(R.drawable.bg_login_button1)
                        getMDatabind().btnAddTime.isEnabled = false
                    } else {
                        // A running cooldown keeps the button disabled here, and
                        // TimeCountdownController1's tick callback in initView keeps writing the
                        // waiting text.
                        if (timeController.isRunning() && remainingSeconds > 0) {
                            getMDatabind().number.setText("${isSelectedPos}")
                            getMDatabind().btnAddTime.setBackgroundResource(R.drawable.bg_login_button1)
                            getMDatabind().btnAddTime.isEnabled = false
                        } else {
                            val text_time: String? = ad_config!![isSelectedPos].text_time
                            getMDatabind().btnAddTime.setBackgroundResource(R.drawable.bg_login_button)
                            rewardList?.let { createProgressWithExistingDrawable(it) }
                            getMDatabind().btnAddTime.isEnabled = true

                            getMDatabind().time.text = "看视频领${text_time}时长"

                            getMDatabind().number.text = "${isSelectedPos}"
                        }
                    }
                }
            }, { // 2. 失败回调  网络请求失败
                dimiss()
            })
        }
    }

    /**
     * Rebuilds the slot row inside dotContainer. Each slot gets a 45dp circle labelled with its
     * text_time. Between neighbouring circles, an 8dp line with weight 1 shares out the leftover
     * width. A circle is highlighted when its slot has status 2, and a line is highlighted when
     * the slot to its right has status 2. For example, statuses [2,2,1] give two done circles and
     * one pending circle, with the first line orange and the second plain.
     */
    fun createProgressWithExistingDrawable(dataList: List<Ad_config>) {
        // Old views are cleared first, so repeated config replies do not stack rows.
        getMDatabind().dotContainer.removeAllViews()

        val context = this

        // 创建水平LinearLayout来放置所有元素
        val linearLayout = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                UIUtils.dp2px(context, 45f)
            )
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
        }

        // 为每个数据点创建元素
        dataList.forEachIndexed { index, point ->
            // 创建数字圆点TextView
            val tvDot = TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    UIUtils.dp2px(context, 45f), UIUtils.dp2px(context, 45f)
                )
                text = point.text_time
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
                textSize = 11f
                setTypeface(typeface, Typeface.BOLD)

                // 根据状态设置背景
                if (point.status == 2) {
                    setBackgroundResource(R.drawable.prog_times_circle)
                } else {
                    setBackgroundResource(R.drawable.prog_times_circle1)
                }
            }

            // 添加圆点到布局
            linearLayout.addView(tvDot)

            // 如果不是最后一个元素，添加进度条
            if (index < dataList.size - 1) {
                // 创建进度条View
                val progressLine = View(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        0, // 使用权重平分宽度
                        UIUtils.dp2px(context, 8f), 1f // 权重
                    )

                    val nextIsCompleted = dataList[index + 1].status == 2
                    if (nextIsCompleted) {
                        setBackgroundResource(R.drawable.progress_orange_progress)
                    } else {
                        setBackgroundResource(R.drawable.progress_orange_bg)
                    }
                }

                linearLayout.addView(progressLine)
            }
        }

        // 将整个布局添加到容器
        getMDatabind().dotContainer.addView(linearLayout)
    }

    /**
     * Runs after every ad dismissal. An interval of 0 re-enables the button at once. Any other
     * value must be non-null and is loaded as seconds into TimeCountdownController1, whose
     * callbacks keep the button disabled until the finish callback re-enables it.
     */
    fun setCountDownAd(intervalTime: Int?) {
        if (intervalTime == 0) {
            getMDatabind().btnAddTime.isEnabled = true
        } else {
            // 启动倒计时
            val timeController = TimeCountdownController1.getInstance()
            timeController.updateTotal(intervalTime?.toLong()!!, true)
        }
    }

    /**
     * Loads and shows a rewarded ad through AdUtils, passing the server order id and the slot's
     * sort. The listener handles the loading dialog, pausing audio, the cooldown and the refresh
     * after a reward.
     */
    fun showRewardVideo(adPos: Ad_config?, pos: Int, orderId: String, intervalTime: Int?) {
        AdUtils.loadRewardedVideoAd(
            this,
            true,
            orderId,
            adPos?.sort,
            object : TTAdManager.PlayerListener {
                // While pausing any playing audio, this records whether audio was playing, so the
                // EventBus result can resume it later.
                override fun onSplashAdShow(p0: CSJSplashAd?) {
                    dimiss()
                    // 如果正在播放，则暂停
                    if (AudioPlayer.getInstance(this@RewardAdActivity).isPlaying) {
                        lastIsPlayingStatus = true
                        AudioPlayer.getInstance(this@RewardAdActivity).pause()
                    } else {
                        lastIsPlayingStatus = false
                    }
                }

                override fun adClick(p0: CSJSplashAd?) {
                }

                // The cooldown starts on every dismissal, whatever the code; the code only chooses
                // the log or toast that follows.
                override fun dismiss(code: Int, csjSplashAd: CSJSplashAd?) {
                    dimiss()
                    setCountDownAd(intervalTime)
                    when (code) {
                        200 -> {
                            LogUtils.errorInfo("TTAdManager>>>>>>>>onAdRewardArrivedsuccess>>setCountDownAd intervalTime=" + intervalTime)
                        }

                        -200, -1 -> {
                        }

                        // Every code in this list gets the same toast, while any unlisted code is
                        // only logged.
                        20005, 20001112, 20001228, 40052, 40040, 40006 -> {
                            // 无填充、配置错误等
                            Log.e("TTAdManager", "确认为无填充或配置错误，建议策略处理")
                            AppToastUtils.show("观看广告太多,请稍后再试")
                        }

                        else -> {
                            // 其他错误（如网络、参数问题），可重试
                            Log.e("TTAdManager", "其他错误（如网络、参数问题），可重试")
                        }
                    }
                }

                // On reward arrival, both the remaining time and the slot config are refetched.
                override fun onAdRewardArrivedsuccess() {
                    onRewardFinish()
                }

                override fun onAdRewardArrivedFaild() {
                    dimiss()
                }
            })
    }

    // 广告看完成功后的回调
    private fun onRewardFinish() {
        mViewModel.GetRemainTime()
        mViewModel.GetRewardAdConfig()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setRootBg()

        toolbar?.setLeftIv(R.drawable.ic_back_white)
        setToolBarVisible(false)
        // With the toolbar hidden, the top layout is pushed below the status bar. This only works
        // when its params are LinearLayout params; otherwise nothing changes.
        val topLayoutParams = getMDatabind().layoutTop.layoutParams
        if (topLayoutParams != null) {
            (topLayoutParams as? LinearLayout.LayoutParams)?.topMargin = UIUtils.getStatusBarHeight(this).toInt()
        }

        initLanguageData()

        // The cached VIP text is used first, then the fixed default; members with isvip 1 always
        // get the renewal text, which overrides both.
        val vip_textBean: VipTextBean? = CacheUtil.getvip_textBean()
        if (vip_textBean != null) {
            getMDatabind().vipOpenTip.setText(vip_textBean?.button_vip_text)
        } else {
            getMDatabind().vipOpenTip.setText("开通会员解锁全站内容")
        }
        if (CacheUtil.isvip() == 1) {
            getMDatabind().vipOpenTip.setText("续费会员权益不中断")
        }
        // The VIP entry is shown only when the recharge switch is 1.
        if (CacheUtil.getRechargeSwitch() == 1) {
            getMDatabind().openVip.visibility = View.VISIBLE
        } else {
            getMDatabind().openVip.visibility = View.GONE
        }

        val filterStr = PageEvent.filterStr("flyer", "reward", "1")

        page_fr = PageEvent.filterStr("my", "MY", "1")
        PageEvent.logEvent(page_fr, filterStr, "")

        // 1. 获取实例
        val timeController = TimeCountdownController.getInstance()

        // 2. 设置显示回调 (用于更新 UI)
        timeController.setOnTickCallback { h, m, s ->
            // --- 核心 UI 数据绑定 ---
            LogUtils.errorInfo(">>>>>>>>>>>>>>>>>>setOnTickCallback>" + s)
            // 直接使用回调返回的 h, m, s 更新 View
            getMDatabind().tvHour?.text = String.format("%02d", h)
            // Each unit is padded to two digits, so 5 minutes shows as "05".
            getMDatabind().tvMin?.text = String.format("%02d", m)
            getMDatabind().tvSec?.text = String.format("%02d", s)
        }
        // 3. 设置结束回调

        timeController.setOnFinishCallback {
            if (getEnalePlay() && AudioPlayer.getInstance(this).isPlaying) {
                if (CacheUtil.isvip() == 0) {

                }
            }
        }

        val timeController1 = TimeCountdownController1.getInstance()
        // Each cooldown tick checks the exhausted or limit state first. Otherwise it shows only
        // the units from the largest non-zero one down: h=0, m=1, s=5 gives "1分5秒后可继续观看". The
        // button stays disabled in every branch.
        timeController1.setOnTickCallback { h, m, s ->
            val getUnlockcount = getUnlockcount() // 解锁了多少个

            if (getUnlockcount == rewardList?.size || isUse == 2) {
                if (isUse == 2) {
                    getMDatabind().time.setText("累计时长已达上限")
                } else {
                    getMDatabind().time.setText("今日已看完")
                }
                getMDatabind().btnAddTime.setBackgroundResource(R.drawable.bg_login_button1)
                getMDatabind().btnAddTime.isEnabled = false
            } else {
                if (h > 0) {
                    getMDatabind().time.setText("$h" + "时" + m + "分" + s + "秒后可继续观看")
                } else if (m > 0) {
                    getMDatabind().time.setText("$m" + "分" + s + "秒后可继续观看")
                } else {
                    getMDatabind().time.setText("$s" + "秒后可继续观看")
                }

                getMDatabind().btnAddTime.setBackgroundResource(R.drawable.bg_login_button1)
                getMDatabind().btnAddTime.isEnabled = false
            }
        }

        // When the cooldown ends, the button is re-enabled with the current slot's reward text,
        // unless all slots are done or the limit is reached.
        timeController1.setOnFinishCallback {
            val getUnlockcount = getUnlockcount() // 解锁了多少个

            if (getUnlockcount == rewardList?.size || isUse == 2) {
                if (isUse == 2) {
                    getMDatabind().time.setText("累计时长已达上限")
                } else {
                    getMDatabind().time.setText("今日已看完")
                }
                getMDatabind().btnAddTime.setBackgroundResource(R.drawable.bg_login_button1)
                getMDatabind().btnAddTime.isEnabled = false
            } else {
                val ad_config: Ad_config? = rewardList?.get(isSelectedPos)
                getMDatabind().time.setText("看视频领“" + ad_config?.text_time + "\"时长")
                getMDatabind().btnAddTime.setBackgroundResource(R.drawable.bg_login_button)
                getMDatabind().btnAddTime.isEnabled = true
            }
        }

        // Initial fetch; the results are handled by the observers registered in createObserver.
        mViewModel.GetRemainTime()
        mViewModel.GetRewardAdConfig()

        // Asks AdUtils to preload ads before the user taps.
        AdUtils.premediationPreloadAds(this)
    }

    /**
     * Returns true while the main countdown has seconds left; otherwise it falls back to the
     * cached flag from CacheUtil.geHaveTime.
     */
    public fun getEnalePlay(): Boolean {
        var time = TimeCountdownController.instance.getRemainingSeconds()
        if (time > 0) return true

        return CacheUtil.geHaveTime()
    }


    /**
     * Sets the toolbar title from the cached language pack, but only when both the nav bean and
     * its pack exist.
     */
    fun initLanguageData() {
        val navGsonBean = CacheUtil.getNavBean()
        val language_pack = navGsonBean?.language_pack
        if (navGsonBean != null && language_pack != null) {
            toolbar!!.setLeftTv(language_pack.my_wallect, null)
        }
        val language_pack1: LanguagefPackBean? = navGsonBean?.language_pack
    }

    /**
     * Maps value to value*20 and clamps the result to the bar's range, giving 0 when max is not
     * positive. With max 100, value 3 gives 60 and value 7 is clamped from 140 to 100.
     */
    fun updateProgressSafely(progressBar: ProgressBar, value: Int) {
        val progress = value * 20
        // 确保进度值在有效范围内
        val safeProgress = when {
            progress < 0 -> 0
            progressBar.max <= 0 -> 0  // 防止最大值未初始化
            progress > progressBar.max -> progressBar.max
            else -> progress
        }

        progressBar.progress = safeProgress

        // 调试：检查布局信息
        progressBar.post {
            val availableWidth = (progressBar.width - progressBar.paddingLeft - progressBar.paddingRight)
                .coerceAtLeast(0)
            val targetWidth = if (progressBar.max > 0) availableWidth * safeProgress / progressBar.max else 0
        }
    }


    override fun initListener() {
        getMDatabind().ivBack.setOnClickListener {
            finish()
        }
        getMDatabind().tvRule.setOnClickListener {
            val intent = Intent(this, PrivacyPolicyActivity::class.java)
            intent.putExtra("type", "4")
            startActivity(intent)
        }
        // The button is disabled and loading shown before the order request, so repeated taps
        // cannot create several orders. The order observer re-enables it on failure, and the
        // cooldown callbacks re-enable it after an ad.
        getMDatabind().btnAddTime.setOnClickListener {
            if (!ClickUtils.canClick()) return@setOnClickListener

            showLoading(false)
            getMDatabind().btnAddTime.isEnabled = false

            val filterStr = PageEvent.filterStr("flyer", "reward", "1")
            // The slot index sent to the server is the one chosen by the last getUnlockcount call.
            mViewModel.CreateAdOrder(isSelectedPos, filterStr)
        }

        getMDatabind().openVip.setOnClickListener {
            if (!ClickUtils.canClick()) return@setOnClickListener

            val filterStr = PageEvent.filterStr("flyer", "list", "1")
            val intent = Intent(this, RechargeActivity::class.java)
            intent.putExtra("page_fr", filterStr)
            startActivity(intent)
        }
        // Ignores fast double taps and taps after a sign-in has already succeeded.
        getMDatabind().btnSignIn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (CheckDoubleClick.isFastDoubleClick) {
                    return
                }
                if (isuserregister == 1) {
                    return
                }
                showLoading()
                mViewModel.UserRegister()
            }
        })
        getMDatabind().btnShare.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Sharing is only attempted while the share counter is non-zero;
                // shareTextToWeChat2 closes the loading dialog on every path.
                if (sharenum != 0) {
                    // 跳转到微信的代码
                    if (CheckDoubleClick.isFastDoubleClick) {
                        return
                    }
                    showLoading()
                    shareTextToWeChat2(this@RewardAdActivity)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Pushes the latest server total into the shared main countdown, along with whether audio is
     * currently playing.
     */
    fun timerController() {
        val timeController = TimeCountdownController.getInstance()
        timeController.updateTotal(totalSeconds, AudioPlayer.getInstance(this).isPlaying)
    }

    /**
     * Counts the status-2 slots that come before the first status-1 slot and moves isSelectedPos
     * to that status-1 slot. If no slot has status 1, it counts every status-2 slot and leaves
     * isSelectedPos unchanged. A null or empty list returns 0 without touching isSelectedPos.
     */
    fun getUnlockcount(): Int {
        if (rewardList == null || rewardList!!.isEmpty()) {
            return 0
        }
        var count = 0
        for (i in 0..rewardList!!.size - 1) {
            val item = rewardList!!.get(i)
            if (item.status == 2) {
                count++
            }
            if (item.status == 1) {
                isSelectedPos = i
                break
            }
        }
        return count
    }

    /**
     * The singleton countdowns outlive this screen, so their callbacks are cleared (set to null)
     * or replaced with no-ops here; otherwise they would keep writing to this activity's views.
     */
    override fun onDestroy() {
        val timeController = TimeCountdownController.getInstance()
        // 清除回调
        timeController.setOnTickCallback(null)
        timeController.setOnFinishCallback(null)
        val timeController1 = TimeCountdownController1.getInstance()
        timeController1.setOnTickCallback { _, _, _ -> }
        timeController1.setOnFinishCallback { }
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun initData() {

    }

    /**
     * Handles three events. "play_UserSetAd" carries the ad result: it shows any server text in a
     * dialog, reloads the main countdown, and refreshes when adStatus is 2 and status is 1.
     * "play_UserSetAd_faild" only closes loading. "WXEntryActivity" marks the return from WeChat
     * and reports the share through UserShare.
     */
    override fun onEventBusMainThread(event: EventBusBean?) {
        val objectType = event?.objectType
        if (event?.action.equals("play_UserSetAd")) {
            if (objectType is SetUserAdBean1) {

                val remainingTime: Long = objectType.remain_time ?: 0L

                val increaseTime = objectType.increase_time
                val status = objectType.status ?: 0
                val adStatus = objectType.ad_status

                LogUtils.errorInfo("TTAdManager>>>>>>>>>>remainTime=" + remainingTime + "，status=" + status + ",adStatus=" + adStatus)
                val text = objectType.text
                dimiss()
                if (!text.isNullOrEmpty()) {
                    DialogUtils.showqsnDialogClose(
                        this@RewardAdActivity, text, {}, false
                    )
                }
                // A zero or missing remaining time leaves the main countdown as it was.
                if (remainingTime > 0) {
                    TimeCountdownController.getInstance()
                        .updateTotal(remainingTime, lastIsPlayingStatus)
                }
                if (adStatus == 2 && status == 1) {
                    onRewardFinish()
                }
                // Audio resumes only if it was playing when the ad appeared.
                if (lastIsPlayingStatus) {
                    AudioPlayer.getInstance(this).resume()
                }
            }
        } else if (event?.action.equals("play_UserSetAd_faild")) {
            dimiss()
            LogUtils.errorInfo("TTAdManager>>>>>>>>>>remainTime=play_UserSetAd_faild")
        } else if (event?.action.equals("WXEntryActivity")) {
            dimiss()
            mViewModel.UserShare()
            enableShared = false
            val objectType = event?.objectType
            LogUtils.errorInfo(">>>>>>>>>>WXEntryActivity=" + objectType)
        }
    }

    /**
     * Status 0 shows the enabled sign-in label; any other value, including null, shows the
     * disabled signed-in label.
     */
    fun setRegisterStatus() {
        if (isuserregister == 0) {
            getMDatabind().btnSignIn.setText("签到")
            getMDatabind().btnSignIn.setEnabled(true)
        } else {
            getMDatabind().btnSignIn.setText("已签到")
            getMDatabind().btnSignIn.setEnabled(false)
        }
    }

    /**
     * The label is the same in both branches; only the enabled state follows whether the share
     * counter is zero.
     */
    fun setSharedStatus() {
        if (sharenum == 0) {
            getMDatabind().btnShare.setEnabled(false)
            getMDatabind().btnShare.setText("去分享")
        } else {
            getMDatabind().btnShare.setEnabled(true)
            getMDatabind().btnShare.setText("去分享")
        }
    }

    private fun handleShare() {
        startCountDown()
    }

    /**
     * Cancels any previous timer, then runs 60 seconds with a tick every second. For example,
     * 59000 ms left gives 0 minutes and 59 seconds, shown as "00:59". On finish, the button state
     * is restored from the share counter.
     */
    fun startCountDown() {
        // 重置倒计时状态
        countDownTimer?.cancel()

        // 设置总时长60秒，每秒触发一次
        val millisInFuture = 60000L
        val countDownInterval = 1000L

        countDownTimer = object : CountDownTimer(millisInFuture, countDownInterval) {
            // 每次倒计时触发
            override fun onTick(millisUntilFinished: Long) {
                // 计算分钟和秒
                val minutes = millisUntilFinished / 60000
                val seconds = (millisUntilFinished % 60000) / 1000

                // 格式化显示方式
                val timeFormatted = String.format("%02d:%02d", minutes, seconds)

                getMDatabind().btnShare.setEnabled(false)
                getMDatabind().btnShare.setText(timeFormatted)
            }

            // 倒计时结束
            override fun onFinish() {
                setSharedStatus()
            }
        }

        // 开始倒计时
        countDownTimer?.start()
    }

    /**
     * getPackageInfo throws when the package is absent, which turns into false here.
     */
    fun isWeChatInstalled(context: Context): Boolean {
        return try {
            context.packageManager.getPackageInfo("com.tencent.mm", 0)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Opens WeChat's launcher screen in a new task, then shows "00:59" on a disabled share button
     * without starting the timer.
     */
    fun jumpToWeChatSafe(context: Context) {
        if (!isWeChatInstalled(context)) {
            AppToastUtils.show("请先安装微信")
            return
        }

        val intent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
            component = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)

        getMDatabind().btnShare.setEnabled(false)
        getMDatabind().btnShare.setText("00:59")
    }

    /**
     * Offers the share text through the system chooser rather than the WeChat SDK.
     */
    fun shareTextToWeChat(context: Context) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(
                Intent.EXTRA_TEXT,
                "免费听有声书也太爽了！我用这个 APP 听了好多书，你也来下一个～👉 应用市场搜【免费听书王】"
            )
        }
        context.startActivity(Intent.createChooser(intent, "分享到微信"))
    }

    /**
     * Shares through the WeChat OpenSDK. It checks the install, registers the app id, builds a
     * text message and sends it to a chat, or to the timeline when asked. Any failure shows a
     * toast and stops early. The reward is not granted here: it comes later through the
     * WXEntryActivity event and UserShare.
     */
    fun shareTextToWeChat2(context: Context, shareToTimeline: Boolean = false) {
        val appId = "YOUR_WECHAT_APP_ID"

        val wxApi = WXAPIFactory.createWXAPI(context, appId, true)
        // 检查是否安装了微信
        if (!wxApi.isWXAppInstalled) {
            AppToastUtils.show("未安装微信")
            dimiss()
            return
        }

        // 注册到微信
        val registered = wxApi.registerApp(appId)
        if (!registered) {
            AppToastUtils.show("注册微信失败")
            dimiss()
            return
        }

        // 构造文本消息对象
        val textObj = WXTextObject().apply {
            text =
                "免费听有声书也太爽了！我用这个 APP 听了好多书，你也来下一个～👉 应用市场搜【免费听书王】"
        }

        // 构造微信消息
        val msg = WXMediaMessage().apply {
            mediaObject = textObj
            title = ""//这两个属性是用于微信分享卡片样式的
            description =
                "免费听有声书也太爽了！我用这个 APP 听了好多书，你也来下一个～👉 应用市场搜【免费听书王】"

        }

        // 构造请求对象
        val req = SendMessageToWX.Req().apply {
            // The current time makes the transaction id different for each call.
            transaction = "text${System.currentTimeMillis()}"//分享的唯一标识符
            message = msg
            scene = if (shareToTimeline) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        }

        // 发送分享请求
        val ok = wxApi.sendReq(req)
        if (ok) {
            enableShared = true
            dimiss()
        } else {
            AppToastUtils.show("分享请求发送失败")
            dimiss()
        }
    }

    /**
     * Sends the text straight to the WeChat package. Any exception from startActivity is reported
     * as WeChat not being installed.
     */
    fun shareTextToWeChat1(context: Context) {
        try {
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(
                    Intent.EXTRA_TEXT,
                    "免费听有声书也太爽了！我用这个 APP 听了好多书，你也来下一个～👉 应用市场搜【免费听书王】"
                )
                setPackage("com.tencent.mm")  // 指定微信
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)  // 添加这个标志
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            AppToastUtils.show("未安装微信")
        }
    }
}
