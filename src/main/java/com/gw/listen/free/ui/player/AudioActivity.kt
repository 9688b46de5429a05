/*
 * Runs the audio player screen for one novel, with a speed sheet, a sleep-timer sheet, a
 * chapter-list sheet and a reward-ad sheet. The novel id comes from the intent. If the intent has
 * none, it falls back to the cached last book and then to the first cached popular novel. Network
 * results arrive through the view model's live data, which createObserver wires to
 * HttpUtils.parseState. Player events arrive through the callback overrides, which are registered
 * in onStart and unregistered in onStop. When the backend reward switch is on and the user is not
 * VIP, playback and seeking depend on the remaining listening time held by the
 * TimeCountdownController singleton. TimeCountdownController1 runs the cooldown between reward
 * videos, and ad results come back as EventBus events.
 */
package com.gw.listen.free.ui.player

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.gw.listen.free.AppApplication
import com.gw.listen.free.R
import com.gw.listen.free.adapter.PlayerSelectAdapter
import com.gw.listen.free.adapter.PlayerSpeedAdapter
import com.gw.listen.free.adapter.RewardAdapter
import com.gw.listen.free.audio.AudioPlayer
import com.gw.listen.free.audio.PreLoadUtils
import com.gw.listen.free.base.BaseActivity
import com.gw.listen.free.beans.Ad_config
import com.gw.listen.free.beans.ChapterListPlayBean
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.beans.SetUserAdBean1
import com.gw.listen.free.databinding.ActivityPlayBinding
import com.gw.listen.free.log.PageEvent
import com.gw.listen.free.ui.mine.RechargeActivity
import com.gw.listen.free.ui.player.viewmodel.AudioViewModel
import com.gw.listen.free.utils.AdUtils
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.ClickUtils
import com.gw.listen.free.utils.DialogUtils
import com.gw.listen.free.utils.HttpUtils
import com.gw.listen.free.utils.LoadView
import com.gw.listen.free.utils.OnItemClickListener
import com.gw.listen.free.utils.RefreshHelper
import com.gw.listen.free.utils.StringUtils
import com.gw.listen.free.utils.TTAdManager
import com.gw.listen.free.utils.TimeCountdownController
import com.gw.listen.free.utils.TimeCountdownController1
import com.gw.listen.free.utils.ToolbarView
import com.gw.listen.free.utils.app.UIUtils
import com.gw.listen.free.utils.toast.AppToastUtils
import com.gw.listen.free.view.BubbleSeekBar
import com.lib.common.util.LogUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import unnamed.OnAppClickListener
import unnamed.PlayCatelogdapter

/**
 * The first type argument is the view model reached through mViewModel. The second is the view
 * binding returned by getViewBinding and reached through mDatabind or getMDatabind().
 */
class AudioActivity : BaseActivity<AudioViewModel, ActivityPlayBinding>() {

    /**
     * Read from the "novelid" extra in init. If that is empty, init uses the cached last book id,
     * then the first cached popular novel. It can stay null or empty when neither cache has a
     * value.
     */
    var novelid: String? = ""

    /**
     * Read from the "intentType" extra and defaults to 0. In this class it is only written to the
     * log, in onPlaybackStateChanged.
     */
    private var intentType: Int? = 0
    /**
     * Holds the last duration reported by onProgressUpdate, whether or not that duration is
     * positive.
     */
    var duration: Long = 0
    /**
     * Becomes true when the seek bar reports getProgressOnFinally and false after
     * getProgressOnActionUp seeks. While it is true, onProgressUpdate leaves the bar alone so the
     * thumb does not jump under the user's finger.
     */
    var isUserSeeking = false

    lateinit var refreshHelper: RefreshHelper<ChapterListPlayBean>
    var adpater: PlayCatelogdapter? = null

    var user_history_crate: Long? = 0
    /**
     * The loading view inside the chapter-list sheet. The chapter-list failure handler hides it,
     * and the retry listener and the sort toggle show it again.
     */
    var loadViewChild: LoadView? = null
    /**
     * Set when a reward video starts showing, to whether audio was playing at that moment. The
     * play_UserSetAd event resumes playback only when this is true.
     */
    private var lastIsPlayingStatus: Boolean = false
    /**
     * The source tag passed to every PageEvent.logEvent call and to RechargeActivity. It becomes
     * an empty string when the extra is missing.
     */
    private var page_fr: String = ""

    var authorName: String = ""
    var novelCover: String = ""

    var currentChapterId: String? = ""

    /**
     * Either "asc" or "desc". The pxLayout click toggles it, and loadChapterData sends it to
     * GetNovelChapterListPlay.
     */
    private var sort: String = "asc"

    /**
     * Is 1 after a successful collect and 0 after a successful cancel. The shoucang click reads it
     * to choose between cancelNovelCollect1 and AddNovelCollect1.
     */
    var user_collect_status: Int = 0

    /**
     * Comes from the reward-ad config response. The code's own comments say 2 means the cumulative
     * limit is reached, and every ivBox update checks this value first and disables the button.
     */
    private var isUse : Int? = 1
    private var isAuto: Boolean = false
    /**
     * Stays true until the first onPlaybackStateChanged, which applies the cached speed once and
     * then clears it.
     */
    private var isStartPlay: Boolean = true

    var mRewardAdapter: RewardAdapter? = null
    /**
     * The reward-ad tiers from GetRewardAdConfig. getUnlockcount counts status 2 as unlocked, and
     * getUnlockSelect picks the first tier with status 1 as the default selection.
     */
    private var rewardList: List<Ad_config>? = null
    /**
     * Written only by getUnlockSelect. It keeps its old value when no tier has status 1.
     */
    private var isSelectedPos: Int = 0
    /**
     * Drives the sleep-timer label in setTimedStop. It is cancelled in cancelTimedStop and in
     * onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Clears the player's scheduled stop by scheduling 0 and then cancelling. It then resets the
     * timer label and icon and drops the label countdown. Both the first grid item and the
     * countdown's onFinish use it.
     */
    fun cancelTimedStop(){
        AudioPlayer.getInstance(this).scheduleStop(0)
        AudioPlayer.getInstance(this).cancelScheduledStop()

        getMDatabind().txtDs.text = "定时"
        getMDatabind().imgDs.setImageResource(R.drawable.ic_play_dingshi)
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * delayMillis is in milliseconds. Any earlier countdown is cancelled first, so only one label
     * countdown runs at a time, and the player is given the same delay as the label.
     */
    fun setTimedStop(delayMillis:Long){
        countDownTimer?.cancel()
        getAudioPlayer()?.scheduleStop(delayMillis)
        countDownTimer = object : CountDownTimer(delayMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // For example, 5,430,000 ms left becomes 5430 s. That splits into 1 h, 30 min and
                // 30 s, so the label shows "01:30:30".
                val seconds = (millisUntilFinished / 1000).toInt() // 将毫秒转换为秒
                val hours = seconds / 3600
                val minutes = (seconds % 3600) / 60
                val secondsPart = seconds % 60

                // 格式化时间为 HH:MM:SS 格式
                val timeString = String.format("%02d:%02d:%02d", hours, minutes, secondsPart)

                getMDatabind().txtDs.text = timeString
            }

            // Resets the label and the icon when the countdown runs out, and also clears the
            // player's scheduled stop again.
            override fun onFinish() {
                // 定时结束后的操作
                cancelTimedStop()
            }

        }.start()
    }

    /**
     * Each sheet keeps its Dialog and its inflated content view in these fields. DialogUtils
     * receives the previous dialog and the view, and the returned dialog is stored back. Index 1
     * is speed, 2 is the timer, 3 is the chapter list and 4 is the reward ads.
     */
    var bottomDialog: Dialog? =null
    var bottomDialog2: Dialog? =null
    private var bottomDialog3: Dialog? =null
    private var bottomDialog4: Dialog? =null

    /**
     * The content views are inflated once, in init, initChapterList and initView, and reused each
     * time a sheet is shown. bottomView4 stays null when reward ads are off or the user is VIP.
     */
    private var bottomView: RelativeLayout? =null
    private var bottomView2: RelativeLayout? =null
    private var bottomView3: RelativeLayout? =null
    private var bottomView4: RelativeLayout? =null


    //章节列表
    private  var cataecyclerView: RecyclerView? = null

    private var SmartRefreshLayout: SmartRefreshLayout? = null
    private var imgPx:ImageView? =null
    private var pxLayout:ViewGroup? =null
    var totalNum: TextView? =null
    private var close:View? =null

    //看广告
    private var recyclerReward: RecyclerView? =null
    private var playdialogLoadView: LoadView? =null
    private var tvCountTime: TextView? =null
    internal var ivBox: TextView? =null //看广告
    private var openVip: TextView? =null
    private var tvTip: TextView? =null

    /**
     * The backing list handed to PlayCatelogdapter when initChapterList builds the adapter.
     * RefreshHelper pages chapter data into that adapter.
     */
    private var chapteritems: MutableList<ChapterListPlayBean> = mutableListOf()

    override fun getViewBinding(): ActivityPlayBinding = ActivityPlayBinding.inflate(layoutInflater)

    /**
     * Every live data result passes through HttpUtils.parseState with a success block and a
     * failure block. Most failure blocks call dimiss() to clear the loading shown by a click such
     * as the collect button. The chapter and reward-order successes are handled by separate
     * handler objects that receive this activity.
     */
    override fun createObserver() {
        //收藏
        mViewModel.AddNovelCollectLiveData.observe(this, Observer { resultState ->
            HttpUtils.parseState(resultState, {
                dimiss()
                user_collect_status = 1
            }, {
                dimiss()
            })
        })
        //调用广告
        mViewModel.CreateAdOrderLive.observe(this, Observer { resultState ->
            HttpUtils.parseState(resultState, RewardAdOrderSuccess(this), {
                playdialogLoadView?.dimiss()
                ivBox?.isEnabled = true
            })
        })

        //获取剩余时间
        mViewModel.GetRemainTimeLive.observe(this, Observer { resultState ->
            HttpUtils.parseState(resultState, {
                // A missing remain_time counts as 0. timerController then disables the progress
                // bar and passes 0 to the listening-time countdown.
                totalSeconds = it.data?.remain_time ?: 0L
                timerController()
            }, {
            })
        })
        //获取广告配置
        mViewModel.GetRewardAdConfigLive.observe(this, Observer { resultState ->
            HttpUtils.parseState(resultState, {
                // rewardList and isUse must both be set before initAdList runs, because initAdList
                // builds the adapter and chooses the button state from them.
                rewardList = it.data?.ad_config
                isUse = it.data?.is_use
                initAdList()
            }, {
                playdialogLoadView?.dimiss()
            })
        })

        //取消收藏
        mViewModel.cancelNovelCollect.observe(this, Observer { resultState ->
            HttpUtils.parseState(resultState, {
                dimiss()
                user_collect_status = 0
            }, {
                dimiss()
            })
        })

        //观看过的小说
        mViewModel.playinfoBanLiveData.observe(this, Observer { resultState ->
            HttpUtils.parseState(resultState, NovelInfoLoadedHandler(this), {
                dimiss()
            })
        })
        //当前章节
        mViewModel.chapterListBeancurrentLoad.observe(this, Observer { resultState ->
            HttpUtils.parseState(resultState, ChapterLoadSuccess(this), {
                dimiss()
            })
        })
        //上一章
        mViewModel.prechapterListBeanPreLoad.observe(this, Observer { resultState ->
            HttpUtils.parseState(resultState, PreloadChapterHandler(this), {
                dimiss()
            })
        })

        //下一章
        mViewModel.nextchapterListBeanPreLoad.observe(this, Observer { resultState ->
            HttpUtils.parseState(resultState, PreloadChapterAltHandler(this), {
                dimiss()
            })
        })

        //自动下一章
        mViewModel.autonextchapterListBeanPreLoad.observe(this, Observer { resultState ->
            HttpUtils.parseState(resultState, ChapterListLoadedHandler(this), {
                dimiss()
            })
        })

        //章节列表
        mViewModel.chapterListBean.observe(this, Observer { resultState ->
            HttpUtils.parseState(resultState, ChapterListSuccess(this), {
                loadViewChild?.dimiss()
            })
        })
    }

    /**
     * Starts the rotating loading indicator, reads the intent extras and resolves the novel id. It
     * then registers the id with the player and builds the speed, timer and chapter-list sheets.
     * Finally it requests the novel info and logs the page view. onNewIntent runs it again through
     * initView, which inflates the sheets again.
     */
    fun init() {
        // Spins once every 1.5 s around the view's centre and repeats forever. Inside apply,
        // duration resolves to the animation's own property, not the activity's duration field.
        mFlipAnimation = RotateAnimation(0f, 360f,Animation.RELATIVE_TO_SELF, 0.5F,Animation.RELATIVE_TO_SELF, 0.5F).apply {
            interpolator = LinearInterpolator()
            repeatCount = -1
            duration = 1500
            fillAfter = true
        }
        // Clearing first lets the animation restart from the beginning if one is already attached.
        // checkPlayStatus or onBuffering hides the indicator again.
        mDatabind.PlayLoad.clearAnimation()
        mDatabind.PlayLoad.visibility=View.VISIBLE
        mDatabind.PlayLoad.startAnimation(mFlipAnimation)

        setToolBarVisible(false)
        novelid = intent?.getStringExtra("novelid")
        intentType = intent?.getIntExtra("intentType",0)
        currentChapterId = intent?.getStringExtra("chapter_id")
        page_fr = intent?.getStringExtra("page_fr")?:""
        // The fallback order is the intent extra, then CacheUtil.getLastBookId(), then the
        // novel_id of the first cached popular novel.
        if(StringUtils.isEmpty(novelid)){
            var lastBookId = CacheUtil.getLastBookId()
            if(lastBookId.isNullOrEmpty()){
                var popularNovelList = CacheUtil.getPopularNovelList()
                if(popularNovelList!=null && popularNovelList.size>0){
                    novelid = popularNovelList.get(0).novel_id
                }
            }else{
                novelid = lastBookId
            }
        }

        // Passes the novel id to the shared player before any chapter request. The chapter-list
        // item click later reads it back through getnovelid().
        AudioPlayer.getInstance(this).setnovelid(novelid)
        // Sets the speed icon and label from the cached speed text before playback starts.
        checkPlaySeek()

        //倍速
        bottomView = LayoutInflater.from(this).inflate(R.layout.player_bs_item, null) as RelativeLayout
        var rv= bottomView?.findViewById<RecyclerView>(R.id.recycler_view)
        var tv_guanbi = bottomView?.findViewById<TextView>(R.id.tv_guanbi)
        tv_guanbi?.setOnClickListener {
            bottomDialog?.dismiss()
        }
        rv?.layoutManager = LinearLayoutManager(this,  RecyclerView.VERTICAL, false)
        val adapter = PlayerSpeedAdapter(this)
        rv?.adapter = adapter
        // pages and pagesNum are parallel lists indexed by the same position: the label shown and
        // the numeric speed. Both are cached, so checkPlaySeek and the first
        // onPlaybackStateChanged can apply them again later.
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                adapter.changeState(position)
                val name = adapter.pages[position]
                val value = adapter.pagesNum[position]

                CacheUtil.setSpeed(value)
                CacheUtil.setSpeedStr(name)

                AppToastUtils.show("设置倍速为${name}")
                AudioPlayer.getInstance(this@AudioActivity).setPlaybackSpeed(value)

                bottomDialog?.dismiss()
            }
        })

        //定时
        bottomView2 = LayoutInflater.from(this).inflate(R.layout.player_ds_item, null) as RelativeLayout
        val gridView = bottomView2?.findViewById<GridView>(R.id.gridView_ji)
        var tv_guanbi2 = bottomView2?.findViewById<TextView>(R.id.tv_guanbi2)
        tv_guanbi2?.setOnClickListener {
            bottomDialog2?.dismiss()
        }

        val timerAdapter = PlayerSelectAdapter(this)
        gridView?.adapter = timerAdapter
        timerAdapter.setData()

        // Grid position 0 turns the timer off. Any other position is turned into a delay from its
        // label text.
        gridView?.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            timerAdapter.changeState(position)
            val bean = timerAdapter.getDataList()[position]

            AppToastUtils.show("设置定时为${bean}")
            if(position==0){
                cancelTimedStop()
            }else{
                val timeString = bean

                // convertTimeToSeconds returns seconds, and 0 for a label it does not know, in
                // which case nothing is scheduled. For example, "1.5小时" gives 5400 s, which
                // becomes a 5,400,000 ms stop.
                val delayMillis = convertTimeToSeconds(timeString!!)
                val boo = delayMillis > 0
                if (boo) {
                    getMDatabind().txtDs.text = "定时"
                    delayMillis?.let { setTimedStop(it*1000) }
                    // The label briefly shows the chosen option text. The countdown's ticks then
                    // replace it with HH:MM:SS.
                    mDatabind.txtDs.text = bean
                    getMDatabind().imgDs.setImageResource(R.drawable.ic_is_play_dingshi)
                }
            }
            bottomDialog2?.dismiss()
        }
        //章节列表初始化，界面先加载好，不用重新new页面
        initChapterList()

        mViewModel.GetYssInfo("${novelid}")
        var filterStr = PageEvent.filterStr("play", "list", "1")
        PageEvent.logEvent("${page_fr}","${filterStr}","${novelid}")
    }

    /**
     * Runs after a token-Success event. It acts only when the cached VIP flag is 1: it shows the
     * VIP layout, hides the reward and banner areas, and closes the reward sheet if it is open.
     */
    fun updataVipStatus(){
        CacheUtil.getAdConfg()
        var isvip = CacheUtil.isvip()
        if(isvip==1){
            mDatabind.adLayoutVip.visibility=View.VISIBLE
            mDatabind.adLayout.visibility=View.GONE
            mDatabind.bannerLayout.visibility=View.GONE
            bottomDialog4?.dismiss()
            return
        }
    }

    /**
     * Runs on creation and again from onNewIntent with a null bundle. After init, it stops early
     * when reward ads are off, and when the user is VIP it shows the VIP layout instead. Otherwise
     * it builds the reward sheet, hooks both countdown singletons to this activity's views, and
     * requests the remaining time and the reward config.
     */
    override fun initView(savedInstanceState: Bundle?) {
        LogUtils.errorInfo(">>>>>>>>>>>>>>>initView${savedInstanceState}")
        init()

        val adConfg = CacheUtil.getAdConfg()

        //判断后台看广告配置是否打开
        var isopen_ads = false
        // Reward ads count as open only when the config has a reward block whose switch is not 0.
        // A null switch also counts as open. The same check is repeated in the chapter click, the
        // play click and onProgressUpdate.
        if(adConfg!=null && adConfg.data!=null && adConfg.data?.reward!=null){
            isopen_ads = true
            var reward= adConfg.data?.reward
            var switch = reward?.switch
            if(adConfg.data!=null && reward!=null && switch!=null && switch.toInt() == 0){
                isopen_ads = false
            }
        }

        // On this early return, the reward sheet, the countdown callbacks and the GetRemainTime
        // request are never set up for this instance.
        if(!isopen_ads){
            mDatabind.adLayout.visibility=View.GONE
            return
        }


        mDatabind.adLayout.visibility=View.VISIBLE

        var isvip = CacheUtil.isvip()
        if(isvip==1){
            mDatabind.adLayoutVip.visibility=View.VISIBLE
            mDatabind.adLayout.visibility=View.GONE
            return
        }
        mDatabind.adLayoutVip.visibility=View.GONE
        mDatabind.adLayout.visibility=View.VISIBLE

        bottomView4 = LayoutInflater.from(this).inflate(R.layout.player_ad_list, null) as RelativeLayout

        // The ids are looked up in the reward sheet layout, and the non-null assertions throw if
        // any of them is missing.
        recyclerReward = bottomView4?.findViewById<RecyclerView>(R.id.recyclerViewPlay)!!
        playdialogLoadView = bottomView4?.findViewById<LoadView>(R.id.playdialogLoadView)!!
        tvCountTime = bottomView4?.findViewById<TextView>(R.id.tvCountTime)!!
        ivBox = bottomView4?.findViewById<TextView>(R.id.ivBox)!!
        openVip = bottomView4?.findViewById<TextView>(R.id.openVip)!!
        tvTip = bottomView4?.findViewById<TextView>(R.id.tvTip)!!

        var closeView = bottomView4?.findViewById<View>(R.id.close)!!
        closeView?.setOnClickListener {
            bottomDialog4?.dismiss()
        }

        var bean = CacheUtil.getvip_textBean()
        if(bean!=null){
            openVip?.text = bean.button_vip_text
        }

        var rechargeSwitch = CacheUtil.getRechargeSwitch()
        // The VIP button is shown only when the cached recharge switch equals 1.
        if(rechargeSwitch==1){
            openVip?.visibility = View.VISIBLE
        }else{
            openVip?.visibility = View.GONE
        }

        //查询当天惠总时长耗时
        TimeCountdownController.getInstance().apply {
            // 设置回调
            setOnTickCallback { hours, minutes, seconds ->
                val hh: String = String.format("%02d", hours)
                val mm: String = String.format("%02d", minutes)
                val ss: String = String.format("%02d", seconds)
                mDatabind.tvRemainingTime.text = "${hh}时${mm}分${ss}秒"
                tvCountTime?.text = "${hh}:${mm}:${ss}"

                LogUtils.errorInfo(">>>>>>>>>>>>>>>>>>setOnTickCallback>${seconds}")
            }
            setOnFinishCallback {
                if (!getEnalePlay() && AudioPlayer.getInstance(this@AudioActivity).isPlaying()) {
                    CacheUtil.isvip()
                }
            }
        }

        // The reward cooldown countdown. While it ticks, the button stays disabled and shows the
        // time left, unless the limit is reached or every tier is unlocked, which take priority.
        TimeCountdownController1.getInstance().apply {
            // 设置回调
            setOnTickCallback { hours, minutes, seconds ->
                var unlockcount = getUnlockcount()
                //isUse ==2 代表累计
                if(isUse!=null && isUse==2){
                    ivBox?.text = "累计时长已达上限"
                    ivBox?.setBackgroundResource(R.drawable.bg_login_button1)
                    ivBox?.isEnabled = false
                    return@setOnTickCallback
                };
                //已开启全部，点击账号返回去，打开界面的时候会走这里
                if(rewardList!=null && unlockcount == rewardList!!.size){
                    ivBox?.text = "今日已看完"
                    ivBox?.setBackgroundResource(R.drawable.bg_login_button1)
                    ivBox?.isEnabled = false
                    return@setOnTickCallback
                }
                // For example, 0 h 2 min 5 s shows "2分5秒后可继续观看". The hour part appears only when
                // it is above 0.
                if(hours>0){
                    ivBox?.text ="${hours}时${minutes}分${seconds}秒后可继续观看"
                }else if (minutes > 0) {
                    ivBox?.text ="${minutes}分${seconds}秒后可继续观看"
                }else{
                    ivBox?.text ="${seconds}秒后可继续观看"
                }
                ivBox?.setBackgroundResource(R.drawable.bg_login_button1)
                ivBox?.isEnabled = false
            }
            setOnFinishCallback {
                var unlockcount = getUnlockcount()
                //isUse ==2 代表累计
                if(isUse!=null && isUse==2){
                    ivBox?.text = "累计时长已达上限"
                    ivBox?.setBackgroundResource(R.drawable.bg_login_button1)
                    ivBox?.isEnabled = false
                    return@setOnFinishCallback
                }

                if(rewardList!=null && unlockcount == rewardList!!.size){
                    ivBox?.text = "今日已看完"
                    ivBox?.setBackgroundResource(R.drawable.bg_login_button1)
                    ivBox?.isEnabled = false
                }else{
                    // When the cooldown ends with tiers still left, the button is enabled again.
                    // Its text is the text_time of the tier the adapter has selected.
                    var ad_config = rewardList?.get(mRewardAdapter!!.getSelectedPositon())
                    ivBox?.text = "看视频领"+(ad_config?.text_time)+"时长"
                    ivBox?.setBackgroundResource(R.drawable.bg_login_button)
                    ivBox?.isEnabled = true
                }
            }
        }

        // Shows the reward sheet, logs the popup and starts ad preloading. The user can then tap
        // ivBox.
        mDatabind.btnGetFreeTime.setOnClickListener {
            bottomDialog4 = DialogUtils.showExpertInterrogationDialog1(this, 1,bottomDialog4, bottomView4)

            var filterStr=PageEvent.filterStr("pop","reward","1")
            PageEvent.logEvent("${page_fr}","${filterStr}","${novelid}")

            AdUtils.premediationPreloadAds(this)
        }

        openVip?.setOnClickListener {
            // ClickUtils.canClick gates repeated taps before opening the recharge screen.
            if (!ClickUtils.canClick()) {
                return@setOnClickListener
            }
            var filterStr=PageEvent.filterStr("play","list","1")

            val intent = Intent(this, RechargeActivity::class.java)
            intent.putExtra("page_fr", filterStr)
            startActivity(intent)
        }

        // Disables the button and shows loading before creating the ad order. The order failure
        // block enables the button again, and the order success goes to RewardAdOrderSuccess.
        ivBox?.setOnClickListener {
            if (!ClickUtils.canClick()) {
                return@setOnClickListener
            }

            playdialogLoadView?.showLoading(false)

            // The order uses the sort value of the tier currently selected in the adapter.
            var ad_config = rewardList?.get(mRewardAdapter!!.getSelectedPositon())
            ivBox?.isEnabled = false

            val filterStr=PageEvent.filterStr("pop","reward","1")
            mViewModel.CreateAdOrder(ad_config?.sort,filterStr)
        }

        mViewModel.GetRemainTime()
        mViewModel.GetRewardAdConfig()
    }

    /**
     * A nonzero interval starts the reward cooldown, which disables the button until it finishes.
     * A zero interval enables the button straight away.
     */
    fun setCountDownAd(intervalTime:Int?){
        if(intervalTime!=0){
            TimeCountdownController1.getInstance().updateTotal(intervalTime!!.toLong(),true)
        }else{
            ivBox?.isEnabled=true
        }
    }

    /**
     * These public accessors over the private reward-sheet state let code outside the activity
     * read or replace these values.
     */
    fun getRewardList(): List<Ad_config>? {
        return rewardList
    }

    fun setRewardList(rewardList: List<Ad_config>?) {
        this.rewardList = rewardList
    }

    fun getTotalSeconds(): Long {
        return totalSeconds
    }

    fun setTotalSeconds(totalSeconds: Long) {
        this.totalSeconds = totalSeconds
    }

    /**
     * Returns true only while the listening-time countdown has seconds left. As a side effect it
     * enables or disables the progress bar to match, so the user can seek only while time remains.
     */
    fun getEnalePlay():Boolean{
        val instance = TimeCountdownController.getInstance()
        val remainingSeconds: Long? = instance?.getRemainingSeconds()
        if(remainingSeconds!! > 0) {
            getMDatabind().progressBar.isEnabled = true
            return true
        }
        getMDatabind().progressBar.isEnabled = false
        return false
    }
    /**
     * Counts the tiers with status 2 and also updates isSelectedPos through getUnlockSelect. For
     * example, statuses [2, 2, 1, 0] give 2 unlocked and a selected position of 2. An empty or
     * null list gives 0 and leaves the selection alone.
     */
    fun getUnlockcount():Int{
        if(rewardList.isNullOrEmpty()){
            return 0;
        }
        getUnlockSelect()
        var unlockcoun = 0
        for(i in 0..rewardList!!.size-1){
            if(rewardList!!.get(i).status?:0==2){
                unlockcoun += 1
            }
        }
        return unlockcoun
    }
    /**
     * Stores the index of the first tier with status 1 in isSelectedPos. The return value is 0 in
     * every case, and callers use only the side effect.
     */
    fun getUnlockSelect():Int{
        if(rewardList.isNullOrEmpty()){
            return 0;
        }
        for(i in 0..rewardList!!.size-1){
            if(rewardList!!.get(i).status?:0==1){
                isSelectedPos = i
                break
            }
        }
        return 0
    }
    fun getRecyclerReward(): RecyclerView? {
        return recyclerReward
    }

    fun setRecyclerReward(recyclerReward: RecyclerView?) {
        this.recyclerReward = recyclerReward
    }

    fun getPlaydialogLoadView(): LoadView? {
        return playdialogLoadView
    }
    fun setPlaydialogLoadView(playdialogLoadView: LoadView?) {
        this.playdialogLoadView = playdialogLoadView
    }

    fun getTvCountTime(): TextView? {
        return tvCountTime
    }

    fun setTvCountTime(tvCountTime: TextView?) {
        this.tvCountTime = tvCountTime
    }

    fun getTvTip(): TextView? {
        return tvTip
    }

    fun setTvTip(tvTip: TextView?){
        this.tvTip = tvTip
    }

    fun isUse(): Int? {
        return isUse
    }

    fun setUse(isUse: Int?) {
        this.isUse = isUse
    }

    fun getIvBox(): TextView? {
        return ivBox
    }

    fun setIvBox(ivBox: TextView?){
        this.ivBox = ivBox
    }

    fun getOpenVip(): TextView? {
        return openVip
    }
    fun setOpenVip(openVip: TextView?) {
        this.openVip = openVip
    }

    /**
     * The progress bar is enabled only when totalSeconds is above 0. The countdown is reset to
     * totalSeconds and told whether audio is playing now.
     */
    fun timerController() {
        if(totalSeconds >0){
            //可以点击
            getMDatabind().progressBar.isEnabled = true
        }else {
            //不可点击
            getMDatabind().progressBar.isEnabled = false
        }
        TimeCountdownController.getInstance().updateTotal(totalSeconds, AudioPlayer.getInstance(this).isPlaying())
    }

    /**
     * Each reward config response builds a new adapter, preselects isSelectedPos and scrolls to
     * it. The button state is then chosen in this order: limit reached, every tier unlocked,
     * cooldown still running, and otherwise available with the selected tier's time text.
     */
    fun initAdList(){
        mRewardAdapter = RewardAdapter(rewardList)
        recyclerReward?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerReward?.adapter = mRewardAdapter

        var unlockcount = getUnlockcount()
        mRewardAdapter?.setSelectedPositon(isSelectedPos)
        //设置默认选中
        recyclerReward?.scrollToPosition(isSelectedPos)
        LogUtils.errorInfo(">>>>>>>>>>isSelectedPos=${isSelectedPos},unLockcoun=${getUnlockcount()}")

        val instance = TimeCountdownController1.getInstance()
        var remainingSeconds = instance.getRemainingSeconds()
        if(isUse!=null && isUse==2){
            ivBox?.text = "累计时长已达上限"
            ivBox?.setBackgroundResource(R.drawable.bg_login_button1)
            ivBox?.isEnabled = false
            return
        }
        if(rewardList!=null && unlockcount == rewardList!!.size){
            ivBox?.text = "今日已看完"
            ivBox?.setBackgroundResource(R.drawable.bg_login_button1)
            ivBox?.isEnabled = false
            return
        }
        // While the cooldown is running, only the background and the enabled state are set here.
        // The cooldown's own tick callback supplies the text.
        if (instance != null && instance.isRunning() && remainingSeconds>0) {
            ivBox?.setBackgroundResource(R.drawable.bg_login_button1)
            ivBox?.isEnabled = false
        }else{
            var ad_config = rewardList?.get(mRewardAdapter!!.getSelectedPositon())
            ivBox?.text = "看视频领"+(ad_config?.text_time)+"时长"
            ivBox?.setBackgroundResource(R.drawable.bg_login_button)
            ivBox?.isEnabled = true
        }
    }

    /**
     * Loads a rewarded video for the order id, using an empty string when the id is null. When it
     * shows, the player is paused and the previous playing state is remembered. A reward result
     * reloads the remaining time and the config. Every dismiss starts the cooldown whatever the
     * code.
     */
    fun showRewardVideo(item: Ad_config?, pos: Int, orderId: String?, intervalTime: Int?) {

        AdUtils.loadRewardedVideoAd(
            this,
            true,
            orderId ?: "",
            item?.sort,
            object : TTAdManager.PlayerListener {
                override fun onSplashAdShow(p0: CSJSplashAd?) {
                    dimiss()
                    playdialogLoadView?.dimiss()
                    //播放时，听小说是暂停状态
                    if (AudioPlayer.getInstance(this@AudioActivity).isPlaying()) {
                        lastIsPlayingStatus = true
                        AudioPlayer.getInstance(this@AudioActivity).pause()
                    }else{
                        lastIsPlayingStatus = false
                    }
                }

                override fun onAdRewardArrivedsuccess() {
                    onRewardFinish()
                }

                override fun onAdRewardArrivedFaild() {
                    dimiss()
                    playdialogLoadView?.dimiss()
                }

                override fun dismiss(code:Int,csjSplashAd: CSJSplashAd?) {
                    dimiss()
                    playdialogLoadView?.dimiss()
                    setCountDownAd(intervalTime)
                    // The result codes here only choose which log line is written. Whether a retry
                    // happens is left to the ivBox button once the cooldown ends.
                    when (code) {
                        200, -1 -> {
                        }

                        -200 -> {
                            LogUtils.errorInfo("TTAdManager>>>>>>>>onAdRewardArrivedsuccess>>setCountDownAd intervalTime=$intervalTime")
                        }

                        20005, 40006, 40040, 40052, 20001112, 20001228 -> {
                            // 确认为无填充或配置错误，建议策略处理
                            Log.e("TTAdManager", "确认为无填充或配置错误，建议策略处理")
                        }

                        else -> {
                            // 其他错误（如网络、参数问题），可重试
                            Log.e("TTAdManager", "其他错误（如网络、参数问题），可重试")
                        }
                    }
                }

                override fun adClick(p0: CSJSplashAd?) {

                }

            },
        )
    }

    /**
     * Refetches the remaining time and the reward tiers. Their observers then restart the
     * listening countdown and rebuild the tier list and button.
     */
    private fun onRewardFinish() {
        mViewModel.GetRemainTime()
        mViewModel.GetRewardAdConfig()
    }

    //初始化章节列表
    fun initChapterList(){
        bottomView3 = LayoutInflater.from(this).inflate(R.layout.player_bofang_list, null) as RelativeLayout

        cataecyclerView = bottomView3?.findViewById<RecyclerView>(R.id.recyclerViewPlay)
        SmartRefreshLayout = bottomView3?.findViewById<SmartRefreshLayout>(R.id.SmartRefreshLayout)
        loadViewChild = bottomView3?.findViewById<LoadView>(R.id.loadViewChild)
        pxLayout= bottomView3?.findViewById<ViewGroup>(R.id.pxLayout)
        imgPx= bottomView3?.findViewById<ImageView>(R.id.imgPx)
        close= bottomView3?.findViewById<View>(R.id.close)
        totalNum = bottomView3?.findViewById<TextView>(R.id.totalNum)

        adpater = PlayCatelogdapter(this, chapteritems!!)
        adpater!!.setNovelid(novelid)

        cataecyclerView?.layoutManager = LinearLayoutManager(this)
        cataecyclerView?.adapter = adpater


        //初始化刷新辅助类
        refreshHelper = RefreshHelper(this, cataecyclerView!!, SmartRefreshLayout!!, adpater!!) { pageIndex, callback ->
            // 加载数据，pageIndex：当前页码
            loadChapterData(pageIndex == 1)
        }

        adpater?.setonClickItemLicklistenrApp(object : OnAppClickListener {
            override fun OnAppClickListener(pos: Int, itemData: ChapterListPlayBean) {
                super.OnAppClickListener(pos, itemData)
                var adConfg = CacheUtil.getAdConfg()
                //判断后台看广告配置是否打开
                var isopen_ads = false
                if(adConfg!=null && adConfg.data!=null && adConfg.data?.reward!=null){
                    isopen_ads = true
                    var reward= adConfg.data?.reward
                    var switch = reward?.switch
                    if(adConfg.data!=null && reward!=null && switch!=null && switch.toInt() == 0){
                        isopen_ads = false
                    }
                }
                // When the user is not VIP, there is no listening time left and reward ads are on,
                // the sheet is closed and a PlayDefaultMp3 event is posted instead of loading the
                // chapter.
                if(isopen_ads){
                    var enalePlay = getEnalePlay()
                    var isvip = CacheUtil.isvip()
                    if (!enalePlay && isvip==0) {
                        bottomDialog3?.dismiss()
                        EventBus.getDefault().post(EventBusBean("PlayDefaultMp3",""))
                        return
                    }
                }

                var chapter_id =itemData.chapter_id
                //当前播放章节，直接关闭弹框
                if(getAudioPlayer()?.isPlaying() == true && getAudioPlayer()?.getCurrentPlayChapterId() == chapter_id){
                    bottomDialog3?.dismiss()
                    return
                }
                val audioPlayer = AudioPlayer.getInstance(this@AudioActivity)
                audioPlayer.setCurrentPlayChapterId(chapter_id)
                mViewModel.GetCurrentChapterByCid1(AudioPlayer.getInstance(this@AudioActivity).getnovelid(),chapter_id.toString())
                bottomDialog3?.dismiss()
            }
        })

        loadViewChild?.setOnRefreshListener(object : LoadView.OnRefreshListener {
            override fun OnClick(viewType: Int) {
                loadViewChild?.showLoading()
                loadChapterData(true)
            }
        })

        // Flips the order between ascending and descending, swaps the icon, and reloads from page
        // 1.
        pxLayout?.setOnClickListener {
            loadViewChild?.showLoading()
            if("asc".equals(sort)){
                sort="desc"
                imgPx?.setImageResource(R.drawable.img_daoxu)
            }else{
                sort ="asc"
                imgPx?.setImageResource(R.drawable.img_daoxu1)
            }
            loadChapterData(true)
        }

        close?.setOnClickListener {
            bottomDialog3?.dismiss()
        }
    }

    //章节列表信息
    private fun loadChapterData(isRefresh: Boolean) {
        if (isRefresh) {
            refreshHelper.page = 1
        }
        mViewModel.GetNovelChapterListPlay(novelid!!,refreshHelper.page,sort,1)
    }

    //播放icon动画
    private var mFlipAnimation: RotateAnimation? = null

    //总时长

    private var totalSeconds: Long=0

    /**
     * Maps the timer option labels to seconds and returns 0 for any other text. For example,
     * "45分钟" gives 2700 and "3小时" gives 10800.
     */
    fun convertTimeToSeconds(timeString: String): Long {
        var seconds:Int=0
        when(timeString){
            "15分钟"->{
                seconds = 15 * 60
            }
            "30分钟"->{
                seconds = 30 * 60
            }
            "45分钟"->{
                seconds = 45 * 60
            }
            "1小时"->{
                seconds = 60 * 60
            }
            "1.5小时"->{
                seconds = (1* 60 * 60) + (30 * 60)
            }
            "2小时"->{
                seconds = 60*60*2
            }
            "3小时"->{
                seconds = 60*60*3
            }
            "4小时"->{
                seconds = 60*60*4
            }
        }
        return seconds.toLong()
    }

    //检查动画
    fun checkPlayAnimation(){
        if (getAudioPlayer()?.isPlaying() == true) {
            getMDatabind().playingIv.setBackgroundResource(R.drawable.paly_img_animation2)
            var animationDrawable: AnimationDrawable? = getMDatabind().playingIv.background as? AnimationDrawable
            if (animationDrawable != null && !animationDrawable.isRunning) {
                animationDrawable.start()
            }
        } else {
            var animationDrawable: AnimationDrawable? = getMDatabind().playingIv.background as? AnimationDrawable
            if (animationDrawable != null && animationDrawable.isRunning) {
                animationDrawable.stop()
            }
            getMDatabind().playingIv.setBackgroundResource(R.drawable.paly_img_animation2)
        }
    }

    //检查上一章，下一章按钮
    fun checPreAndNext(){
        var preCid="0";
        var nextCid="0";
        var currentBean = AudioPlayer.getInstance(this)?.getCurrentBean()
        if(currentBean!=null){
            preCid = currentBean.pre_cid.toString()
            nextCid = currentBean.next_cid.toString()
        }

        if(preCid=="0" || currentBean==null){
            getMDatabind().imgLeft.setImageResource(R.drawable.img_play_prev2)
        }else{
            getMDatabind().imgLeft.setImageResource(R.drawable.ic_play_left)
        }

        if(nextCid=="0" || currentBean==null){
            getMDatabind().imgRight.setImageResource(R.drawable.img_play_next2)
        }else{
            getMDatabind().imgRight.setImageResource(R.drawable.ic_play_right)
        }
    }

    //检查播放状态
    fun checkPlayStatus(){
        if (getAudioPlayer()?.isPlaying() == true) {
            getMDatabind().play.background = resources.getDrawable(R.drawable.ic_play_pase)
        } else {
            getMDatabind().play.background = resources.getDrawable(R.drawable.ic_play_play)
        }
        mDatabind.PlayLoad.visibility=View.GONE
        mDatabind.PlayLoad.clearAnimation()
        checkPlayAnimation()
    }

    //检查倍速图标
    fun checkPlaySeek(){
        if(CacheUtil.getSpeedStr()=="正常" || CacheUtil.getSpeedStr() == "倍速"){
            getMDatabind().imgBs.setImageResource(R.drawable.img_play_speed)
            getMDatabind().txtBs.text="倍速"
        }else {
            getMDatabind().imgBs.setImageResource(R.drawable.img_play_speeds)
            getMDatabind().txtBs.text=CacheUtil.getSpeedStr()
        }
    }


    /**
     * Wires the toolbar and screen buttons. Chapter changes go through GetCurrentChapterByCid1,
     * and play or pause goes straight to the shared AudioPlayer.
     */
    override fun initListener() {
        getMDatabind().shoucang.setOnClickListener {
            // Shows loading, which the collect and cancel observers clear with dimiss() on both
            // success and failure.
            showLoading(false)
            //已收藏，再次点击取消收藏
            if (user_collect_status == 1) {
                mViewModel.cancelNovelCollect1(novelid.toString())
            }
            else {
                mViewModel.AddNovelCollect1(novelid.toString())
            }
        }
        getToolbar()?.setOnLeftClickListener(true, object : ToolbarView.ClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        getMDatabind().ivLeftBack.setOnClickListener{
            finish()
        }

        // Every time the chapter sheet opens, it reloads page 1 so the list reflects the current
        // sort.
        getMDatabind().chapterList.setOnClickListener {
            bottomDialog3 = DialogUtils.showExpertInterrogationDialog(this, 1,bottomDialog3, bottomView3)
            loadChapterData(true)
        }

        getMDatabind().imgLeft.setOnClickListener{
            var currentBean = AudioPlayer.getInstance(this).getCurrentBean()
            // The previous arrow requests the chapter only when pre_cid is not "0". Otherwise it
            // shows a toast that this is already the first chapter.
            if(currentBean!=null && currentBean.pre_cid.toString() !="0"){
                mViewModel.GetCurrentChapterByCid1("${novelid}",currentBean?.pre_cid.toString())
            }else{
                AppToastUtils.show("已经是第一集了")
            }
        }
        getMDatabind().linDs.setOnClickListener {
            bottomDialog2 = DialogUtils.showExpertInterrogationDialog(this,0, bottomDialog2, bottomView2)
            loadChapterData(true)
        }
        getMDatabind().linBs.setOnClickListener {
            bottomDialog = DialogUtils.showSDialog(this, bottomDialog, bottomView)
        }
        getMDatabind().imgRight.setOnClickListener{
            var currentBean = AudioPlayer.getInstance(this)?.getCurrentBean()
            if(currentBean!=null && currentBean.next_cid.toString() !="0"){
                mViewModel.GetCurrentChapterByCid1("${novelid}",currentBean?.next_cid.toString())
            }else{
                AppToastUtils.show("已经是最后一集了")
            }

        }

        //快退
        getMDatabind().imgRewind.setOnClickListener {
            var audioPlayer = getAudioPlayer()
            audioPlayer?.seekBackward()
        }

        //快进
        getMDatabind().imgFast.setOnClickListener {
            var audioPlayer = getAudioPlayer()
            audioPlayer?.seekForward()
        }

        //播放暂停
        getMDatabind().relPlay.setOnClickListener(View.OnClickListener {
            var adConfg = CacheUtil.getAdConfg()
            //判断后台看广告配置是否打开
            var isopen_ads = false
            if(adConfg!=null && adConfg.data!=null && adConfg.data?.reward!=null){
                isopen_ads= true
                var reward= adConfg.data?.reward
                var switch = reward?.switch
                if(adConfg.data!=null && reward!=null && switch!=null && switch.toInt() == 0){
                    isopen_ads = false
                }
            }

            LogUtils.errorInfo(">>>>>>>>>>>>>>playActivity>onPlay> $isopen_ads,getEnalePlay=${getEnalePlay()}")
            // The same gate as the chapter click: when the user is not VIP and has no time left,
            // tapping play posts PlayDefaultMp3 instead of toggling the player.
            if(isopen_ads){
                var enalePlay = getEnalePlay()
                var isvip = CacheUtil.isvip()
                if (!enalePlay && isvip==0) {
                    EventBus.getDefault().post(EventBusBean("PlayDefaultMp3",""))
                    return@OnClickListener
                }
            }
            getAudioPlayer()!!.playPause()
        })

        // The listener is attached in a posted Runnable, so it is set on the view's message queue
        // after the current layout pass.
        getMDatabind().progressBar.post(Runnable {
            getMDatabind().progressBar.setOnProgressChangedListener(object :
                BubbleSeekBar.OnProgressChangedListener {
                override fun onProgressChanged(bubbleSeekBar: BubbleSeekBar, progress: Int, progressFloat: Float, fromUser: Boolean) {
                }

                // The bar's max and progress are set from the duration and position in
                // onProgressUpdate, so progress here is in the player's position units and is
                // passed straight to seekTo.
                override fun getProgressOnActionUp(bubbleSeekBar: BubbleSeekBar, progress: Int, progressFloat: Float) {
                    // 跳转播放位置
                    AudioPlayer.getInstance(this@AudioActivity).seekTo(progress.toLong())
                    isUserSeeking = false
                }

                override fun getProgressOnFinally(bubbleSeekBar: BubbleSeekBar, progress: Int, progressFloat: Float, fromUser: Boolean) {
                    isUserSeeking = true
                }
            })
        })
    }
    /**
     * 刷新缓冲进度
     * isBuffering: true加载中 false加载完毕
     */
    override fun onBuffering(isBuffering: Boolean) {
        var playing = AudioPlayer.getInstance(this).isPlaying()
        //缓存正在加载，并且也没有播放，等待加载
        LogUtils.errorInfo(">>>>>>>>>>>>>playActivity>>onBuffering> ${isBuffering},playing=$playing")
        // The spinner is shown only when the player is buffering and not playing. Otherwise it is
        // hidden and its animation cleared.
        if(isBuffering && !playing){
            mDatabind.PlayLoad.clearAnimation()
            mDatabind.PlayLoad.visibility=View.VISIBLE
            mDatabind.PlayLoad.startAnimation(mFlipAnimation)
        }else{
            //缓存加载完毕或者正在播放中，隐藏加载
            mDatabind.PlayLoad.visibility=View.GONE
            mDatabind.PlayLoad.clearAnimation()
        }
    }

    /**
     * 播放状态改变
     */
    override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
        // The cached speed is applied on the first state change instead of in init, once the
        // player has reported a state.
        if(isStartPlay){
            var audioPlayer = getAudioPlayer()
            audioPlayer?.setPlaybackSpeed(CacheUtil.getSpeed())
            checkPlaySeek()
            isStartPlay=false
        }

        checPreAndNext()
        checkPlayStatus()
        LogUtils.errorInfo(">>>>>>>>>>>>>>playActivity>onPlaybackStateChanged>  intentType=$intentType")
    }

    /**
     * 当切换到下一首歌曲的时候回调
     */
    override fun onMetadataChanged(title: String?, artist: String?, coverUrl: String?) {
        // An empty or null title keeps the chapter name that is already shown.
        if(!StringUtils.isEmpty(title)){
            getMDatabind().chapterName.setText("${title}")
        }
    }

    /**
     * 切换到下一首歌曲的时候，歌曲的总时长回调
     */
    override fun onDurationChanged(duration: Long) {
        getMDatabind().progressBar.max = duration
    }

    /**
     * 播放出错时回调
     */
    override fun onPlayerError(errorMessage: String) {
        LogUtils.errorInfo(">>>>>>>>>>>>>playActivity>>onPlayerError> $errorMessage")
        AppToastUtils.show("播放失败${errorMessage}")
    }

    /**
     * 一个章节播放结束回调，进行下一章节的切换
     */
    override fun onPlayStateChangedEnd() {
        // When a chapter ends, the next one is requested through the separate auto-next live data.
        // When next_cid is "0", nothing is requested and playback stops at the last chapter.
        LogUtils.errorInfo(">>>>>>>>>>>>>>playActivity>onPlayStateChangedEnd>  ")
        var currentBean = AudioPlayer.getInstance(this)?.getCurrentBean()
        if(currentBean!=null && currentBean.next_cid.toString() !="0"){
            mViewModel.GetAutoNextChapterByCid1("${novelid}",currentBean?.next_cid.toString())
        }
    }

    /**
     * 播放器索引发生变更时回调
     */
    override fun onMediaItemChanged(index: Int, new_chapterId: String, direction: String?, old_postion: Long,old_chapterId: String) {
        // Highlights the new chapter in the chapter-list adapter. The direction branches take no
        // action.
        adpater?.selectChapterId(new_chapterId)
        LogUtils.errorInfo(">>>>>>>>>>>>>player,direction=$direction,new_chapterId=$new_chapterId" + " old_chapterId" + old_chapterId + ",old_postion=" + old_postion)
        if("PREVIOUS_ITEM" == direction){

        }else if("SAME_ITEM" == direction){

        }
    }

    /**
     * For example, 3,725,000 ms gives "01:02:05" and 65,000 ms gives "01:05". Hours wrap at 24, so
     * 25 h shows as 01.
     */
    fun formatTime(millis: Long): String {
        // 转换毫秒为秒
        val seconds = (millis / 1000) % 60
        // 转换毫秒为分钟
        val minutes = (millis / 60000) % 60
        // 转换毫秒为小时
        val hours = (millis / 3600000) % 24

        // 格式化输出
        return if (hours > 0) {
            // 如果有小时，格式为 HH:MM:SS
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            // 如果没有小时，格式为 MM:SS
            String.format("%02d:%02d", minutes, seconds)
        }
    }

    /**
     * Takes the screen width in dp minus 30, applies a 300:1920 height ratio, and writes the
     * height to the layout params in pixels. It returns the dp value truncated to an Int. For
     * example, 390 dp gives 360 × 0.15625 = 56.25, so it returns 56.
     */
    fun getHeightByRatio(view:View):Int {
        val layoutParams = view.layoutParams

        // 屏幕宽度减去边距
        val screenWidth = UIUtils.getScreenWidthDp(this)-30

        // 根据宽高比计算高度
        val heightRatio = 300f / 1920f // 设置宽高比为 300:1920
        val height = screenWidth * heightRatio

        LogUtils.errorInfo(">>>>>>>>>>UIUtils.getScreenWidthDp(this)  "+ UIUtils.getScreenWidthDp(this))
        // 设置计算出的高度
        layoutParams.height = UIUtils.dp2px(this, height)

        return height.toInt()
    }

    /**
     * Runs on every onResume. A banner loads only when the banner switch is not 0 (a null switch
     * counts as on), the user is not VIP, and the ad id is neither empty nor the text "null".
     */
    fun initBannerAd(){
        val adConfg = CacheUtil.getAdConfg()

        //判断后台看广告配置是否打开
        var isopen_ads = false
        if(adConfg!=null && adConfg.data!=null && adConfg.data?.tv_play_banner!=null){
            isopen_ads= adConfg.data?.tv_play_banner?.switch != 0
        }
        if(!isopen_ads){
            return
        }

        var isvip = CacheUtil.isvip()
        if(isvip==1){
          return
        }

        var tv_play_banner = adConfg!!.data!!.tv_play_banner!!
        var bannerId = tv_play_banner.ad_id
        var interval = tv_play_banner.interval

        if (bannerId.isNullOrEmpty() || "null".equals(bannerId)) {
            return
        }
        LogUtils.errorInfo(">>>>>>>>>>interval$interval")
        var intervalTime:Int=0
        // A missing interval becomes 0 before it is passed to loadBannerAd.
        if (interval == null || TextUtils.isEmpty(interval.toString()) || "null".equals(interval.toString())) {
            intervalTime = 0
        }else{
            intervalTime = interval
        }

        TTAdManager.loadBannerAd(this, bannerId,mDatabind.bannerContainer,getMDatabind().backAd,
            UIUtils.dp2px(this,300f).toFloat(),
            UIUtils.dp2px(this,75f).toFloat(),intervalTime)

        // The close button destroys the banner and hides the container's parent. The next onResume
        // loads it again.
        getMDatabind().backAd.setOnClickListener {
            TTAdManager.destoryBannerAd()

            // 获取父视图并隐藏它
            val parentView = getMDatabind().bannerContainer.parent as? ViewGroup
            parentView?.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        initBannerAd()
    }

    /**
     * Stores the position as the player's last position when the duration is positive, and 0
     * otherwise. onPause saves that position to the listening history.
     */
    override fun onProgressUpdate(position: Long, duration: Long) {
        this.duration=duration

        AudioPlayer.getInstance(this).setLastPostion(0)
        if(duration>0){
            AudioPlayer.getInstance(this).setLastPostion(position)
           val adConfg = CacheUtil.getAdConfg()

            //判断后台看广告配置是否打开
            var isopen_ads = false
            if(adConfg!=null && adConfg.data!=null && adConfg.data?.reward!=null){
                isopen_ads = true
                var reward= adConfg.data?.reward
                var switch = reward?.switch
                if(adConfg.data!=null && reward!=null && switch!=null && switch.toInt() == 0){
                    isopen_ads = false
                }
            }
            if(isopen_ads){
                var enalePlay = getEnalePlay()
                var isvip = CacheUtil.isvip()
                // When the user is not VIP, reward ads are on, time has run out and audio is still
                // playing, the bar is not updated.
                if (!enalePlay && AudioPlayer.getInstance(this).isPlaying() && isvip==0) {
                    return
                }
            }
            // While the user is dragging, the bar is not overwritten. The thumb text shows
            // position/duration, for example "01:05/12:30".
            if (!isUserSeeking) {
                getMDatabind().progressBar.max = duration
                getMDatabind().progressBar.setProgress(position)
                getMDatabind().progressBar.updateThumbText("${formatTime(position)}/${formatTime(duration)}")
            }
        }
    }

    /**
     * Replaces the stored intent and runs initView again. init then rereads the extras and builds
     * the sheets again for the new novel.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        LogUtils.errorInfo(">>>>>>>>>>>>>>>onNewIntent")
        initView(null)
    }

    override fun initData(){}

    override fun onPause() {
        super.onPause()
        // The history call receives the current chapter id, the last position recorded by
        // onProgressUpdate and this view model.
        var currentBean = AudioPlayer.getInstance(this).getCurrentBean()
        // History is saved on every pause unless there is no current chapter or its id reads "0".
        if(currentBean!=null && currentBean.chapter_id.toString()!="0"){
            PreLoadUtils.getInstance(this).AddListenNovelHistory(AppApplication.getInstance(),
                AudioPlayer.getInstance(this).getCurrentBean()?.chapter_id.toString(),
                AudioPlayer.getInstance(this).getLastPostion(),
                mViewModel)
        }
    }

    /**
     * Player callbacks are registered only between onStart and onStop, so UI updates stop while
     * the screen is not visible.
     */
    override fun onStop() {
        super.onStop()
        var audioPlayer = getAudioPlayer()
        audioPlayer?.unregisterCallback(this)
    }

    override fun onStart() {
        super.onStart()
        LogUtils.errorInfo(">>>>>>>>>>>>>>>>>>onStart>")
        var audioPlayer = getAudioPlayer()
        audioPlayer?.registerCallback(this)
    }

    override fun finish() {
        super.finish()
    }

    /**
     * The countdown singletons outlive this activity, so their callbacks are cleared here so they
     * no longer touch this activity's views.
     */
    override fun onDestroy() {
        var instance = TimeCountdownController.getInstance()
        instance.setOnTickCallback(null)
        instance.setOnFinishCallback(null)

        var instance1 = TimeCountdownController1.getInstance()
        instance1.setOnTickCallback(null)
        instance1.setOnFinishCallback(null)

        super.onDestroy()
        countDownTimer?.cancel()
    }

    /**
     * token-Success with a non-empty token rechecks VIP. play_UserSetAd reports the reward result:
     * it shows any text, stops the loading, restarts the listening countdown when time was
     * granted, refreshes the tiers, and resumes playback if it was playing. play_UserSetAd_faild
     * only stops the loading.
     */
    override fun onEventBusMainThread(event: EventBusBean?) {
        when {
            "token-Success".equals(event?.action) -> {
                var token =CacheUtil.getToken()
                if(token.length > 0){
                    updataVipStatus()
                }
            }
            "play_UserSetAd".equals(event?.action) -> {
                if (event?.objectType is SetUserAdBean1) {
                    var objectType = event?.objectType as SetUserAdBean1
                    var remainTime = objectType.remain_time?:0L
                    var status = objectType.status?:0
                    var adStatus = objectType.ad_status
                    var text = objectType.text

                    LogUtils.errorInfo("TTAdManager>>>>>>>>>>remainTime=$remainTime，status=$status,adStatus=$adStatus")

                    if(text!=null && text.isNotEmpty()){
                        DialogUtils.showqsnDialogClose(this, text, { }, false)
                    }
                    playdialogLoadView?.dimiss()
                    dimiss()
                    // The countdown is restarted with the new remaining time only when it is
                    // positive. It is marked as running only if audio was playing before the ad.
                    if(remainTime>0){
                        TimeCountdownController.getInstance().updateTotal(remainTime,lastIsPlayingStatus)
                    }

                    //看广告解锁成功
                    if(adStatus==2 && status==1){
                        onRewardFinish()
                    }

                    if (lastIsPlayingStatus){
                        AudioPlayer.getInstance(this).resume()
                    }
                }
            }
            "play_UserSetAd_faild".equals(event?.action) -> {
                LogUtils.errorInfo("TTAdManager>>>>>>>>>>remainTime=play_UserSetAd_faild")
                playdialogLoadView?.dimiss()
                dimiss()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onDurationsReceived(durations: Map<Int, Long>) {}
}
