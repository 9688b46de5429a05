/*
 * Drives the audio playback screen for one novel and reflects the shared AudioPlayer's callbacks
 * in the controls. On start it reads the novel id from the intent, or falls back to the cached
 * last book or the first cached popular novel. It asks PlayViewModel for the novel info; that
 * result sets the player's current chapter and requests its data, and every LiveData result goes
 * through HttpUtils.parseState to handler objects that receive this activity. Speed, sleep-timer
 * and chapter-catalog bottom dialogs are built once from inflated layouts, and a reward-ad dialog
 * is added only when the cached ad config turns rewards on. With rewards on, listening time left
 * is held in TimeCountdownController; when it reaches zero, play and chapter taps post
 * "PlayDefaultMp3" on EventBus instead of playing.
 */
package com.gw.listen.free.ui.player

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.GridView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.gw.listen.free.AppApplication
import com.gw.listen.free.R
import com.gw.listen.free.adapter.PlayerSelectAdapter
import com.gw.listen.free.adapter.PlayerSpeedAdapter
import com.gw.listen.free.adapter.RewardAdapter
import com.gw.listen.free.base.BaseActivity
import com.gw.listen.free.beans.Ad_config
import com.gw.listen.free.beans.ChapterInfoPlayBean
import com.gw.listen.free.beans.ChapterListBean
import com.gw.listen.free.beans.ChapterListPlayBean
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.beans.NoverInfoPlayBean
import com.gw.listen.free.beans.SetUserAdBean1
import com.gw.listen.free.databinding.ActivityPlayBinding
import com.gw.listen.free.log.PageEvent
import com.gw.listen.free.audio.AudioPlayer
import com.gw.listen.free.audio.PreLoadUtils
import com.gw.listen.free.ui.player.viewmodel.PlayViewModel
import com.gw.listen.free.utils.AdUtils
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.ClickUtils
import com.gw.listen.free.utils.DialogUtils
import com.gw.listen.free.utils.GsonUtils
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

class PlayActivity() :
    BaseActivity<PlayViewModel, ActivityPlayBinding>() {


    /**
     * 1 means the novel is collected. It picks the shoucang icon and decides whether a click on it
     * cancels or adds the collection.
     */
    var user_collect_status = 0
    /**
     * Stays true until the first playback-state callback, which applies the cached speed once and
     * then clears it.
     */
    private var isStartPlay=true
    var novelid: String? = ""
    /**
     * Read from the intent in init and only written to the log afterwards.
     */
    private var intentType: Int? = 0
    private var user_history_crate:Long?=0
    private var page_fr: String? = ""

    var authorName: String? = ""
    var novelCover: String? = ""
    /**
     * Read from the intent "chapter_id" extra, but the chapter that gets loaded comes from the
     * novel info's user_history_cid.
     */
    private var currentChapterId: String? = ""
    /**
     * Compared with 2 in both TimeCountdownController1 callbacks; at 2 the reward button shows the
     * "done for today" state whatever the unlock count is.
     */
    var isUse:Int?=1
    override fun getViewBinding(): ActivityPlayBinding {
        return ActivityPlayBinding.inflate(inflater)
    }

    override fun initData() {

    }

    /**
     * Runs on creation and again from onNewIntent with a null bundle. Each run rebuilds the
     * dialogs and points both countdown singletons' callbacks at this instance. When rewards are
     * on it sets up the reward dialog and returns early; otherwise it only hides adLayout.
     */
    override fun initView(savedInstanceState: Bundle?) {
        LogUtils.errorInfo(">>>>>>>>>>>>>>>initView${savedInstanceState}")
        init()
        initBannerAd()
        // Rewards count as on when the cached config has a reward entry whose switch is anything
        // but 0, including null.
        if (CacheUtil.getAdConfg()?.data?.reward != null && CacheUtil.getAdConfg()?.data?.reward?.switch != 0) {
            mDatabind.adLayout.visibility = View.VISIBLE
            // The inflated view is kept and handed to DialogUtils each time btnGetFreeTime is
            // tapped, so the views found below stay valid across shows.
            bottomView4 = LayoutInflater.from(this).inflate(R.layout.player_ad_list, null) as RelativeLayout
            recyclerReward = bottomView4!!.findViewById<RecyclerView>(R.id.recyclerViewPlay)!!
            playdialogLoadView = bottomView4!!.findViewById<LoadView>(R.id.playdialogLoadView)!!
            tvCountTime = bottomView4!!.findViewById<TextView>(R.id.tvCountTime)!!
            ivBox = bottomView4!!.findViewById<TextView>(R.id.ivBox)!!
            tvTip = bottomView4!!.findViewById<TextView>(R.id.tvTip)!!
            bottomView4!!.findViewById<View>(R.id.close)!!.setOnClickListener {
                if (bottomDialog4 != null) {
                    bottomDialog4!!.dismiss()
                }
            }
            var controller = TimeCountdownController.getInstance()
            // Remaining listening time is shown in two formats. For example, h=1, m=5, s=9 gives
            // "01时05分09秒" on the screen and "01:05:09" in the dialog.
            controller.setOnTickCallback { h, m, s ->
                mDatabind?.tvRemainingTime?.text = String.format("%02d", h) + "时" + String.format("%02d", m) + "分" + String.format("%02d", s) + "秒"
                tvCountTime?.text =
                    String.format("%02d", h) + ":" + String.format("%02d", m) + ":" + String.format("%02d", s)
                LogUtils.errorInfo(">>>>>>>>>>>>>>>>>>setOnTickCallback>" + s)
            }
            controller.setOnFinishCallback {
                // getEnalePlay also disables progressBar as a side effect once no seconds remain.
                if (!getEnalePlay()) {
                    if (AudioPlayer.getInstance(this).isPlaying) {
                    }
                }
            }
            var controller1 = TimeCountdownController1.getInstance()
            // This second controller counts down the wait between reward videos, and every tick
            // keeps ivBox disabled. Leading zero units are left out of the text: h=0, m=2, s=5
            // gives "2分5秒后可继续观看".
            controller1.setOnTickCallback { h, m, s ->
                if (getUnlockcount() == rewardList?.size || isUse == 2) {
                    ivBox?.text = "今日已看完"
                    ivBox?.setBackgroundResource(R.drawable.bg_login_button1)
                    ivBox?.isEnabled = false
                } else if (h > 0) {
                    ivBox?.text = h.toString() + "时" + m + "分" + s + "秒后可继续观看"
                    ivBox?.setBackgroundResource(R.drawable.bg_login_button1)
                    ivBox?.isEnabled = false
                } else if (m > 0) {
                    ivBox?.text = m.toString() + "分" + s + "秒后可继续观看"
                    ivBox?.setBackgroundResource(R.drawable.bg_login_button1)
                    ivBox?.isEnabled = false
                } else {
                    ivBox?.text = "" + s + "秒后可继续观看"
                    ivBox?.setBackgroundResource(R.drawable.bg_login_button1)
                    ivBox?.isEnabled = false
                }
            }
            // When the wait ends, the button is enabled again with the selected config's
            // text_time, unless every reward is used.
            controller1.setOnFinishCallback {

                if (getUnlockcount() == rewardList?.size|| isUse == 2) {
                    ivBox?.text = "今日已看完"
                    ivBox?.setBackgroundResource(R.drawable.bg_login_button1)
                    ivBox?.isEnabled = false
                } else {
                    var ad_config: Ad_config? = null
                    if (rewardList != null) {
                         // Assumes mRewardAdapter is set whenever rewardList is, because the !!
                         // throws otherwise.
                         ad_config = rewardList!![mRewardAdapter!!.getSelectedPositon()]
                    }
                    ivBox?.text = "看视频领" + ad_config?.text_time + "时长"
                    ivBox?.setBackgroundResource(R.drawable.bg_login_button)
                    ivBox?.isEnabled = true
                }


            }
            // Opens the reward dialog, logs a pop/reward event for this novel and page source, and
            // preloads ads so a video is ready when ivBox is tapped.
            mDatabind.btnGetFreeTime.setOnClickListener {
                bottomDialog4 = DialogUtils.showExpertInterrogationDialog1(this, 1, bottomDialog4, bottomView4)
                val s = PageEvent.filterStr("pop", "reward", "1")
                PageEvent.logEvent(page_fr.toString(), s, novelid.toString())
                AdUtils.premediationPreloadAds(this)
            }

            // ClickUtils.canClick drops rapid repeat taps. ivBox stays disabled until a result
            // arrives, and the order result comes back through CreateAdOrderLive to
            // AdOrderHandler.
            ivBox?.setOnClickListener {
                if (!ClickUtils.canClick()) {
                    return@setOnClickListener
                }
                playdialogLoadView?.showLoading(false)
                var ad_config: Ad_config? = null
                if (rewardList != null) {
                    ad_config =
                        rewardList!!.get(mRewardAdapter!!.getSelectedPositon())
                }
                ivBox?.isEnabled = false
                val s = PageEvent.filterStr("pop", "reward", "1")
                getMViewModel().CreateAdOrder(ad_config?.sort, s.toString())
            }
            // Remaining time and reward config are fetched again on every initView run, including
            // after onNewIntent.
            getMViewModel().GetRemainTime()
            getMViewModel().GetRewardAdConfig()
            return
        }
        mDatabind.adLayout.visibility = View.GONE
    }

    /**
     * Loads a rewarded video for the server order id and the config's sort. When the ad shows, it
     * records whether audio was playing and pauses it, so onEventBusMainThread can resume playback
     * after the reward is granted. interval_time starts the wait before the next video when the ad
     * is dismissed.
     */
    fun showRewardVideo(item: Ad_config?, pos: Int, order_id: String, interval_time: Int?) {
        AdUtils.loadRewardedVideoAd(this, true, order_id, item?.sort, object :
            TTAdManager.PlayerListener {
            override fun onSplashAdShow(mCSJSplashAd: CSJSplashAd?) {
                dimiss()
                playdialogLoadView?.dimiss()
                if (AudioPlayer.getInstance(this@PlayActivity).isPlaying) {
                    lastIsPlayingStatus=true
                    AudioPlayer.getInstance(this@PlayActivity).pause()
                }else{
                    lastIsPlayingStatus=false
                }
            }

            override fun dismiss(code: Int, mCSJSplashAd: CSJSplashAd?) {
                dimiss()
                playdialogLoadView?.dimiss()
                // The interval countdown starts on every dismiss, whatever the result code is.
                setCountDownAd(interval_time)
                when (code) {
                    -1 -> {
                    }
                    200 -> {
                    }
                    -200 -> {
                        LogUtils.errorInfo("TTAdManager>>>>>>>>onAdRewardArrivedsuccess>>setCountDownAd intervalTime=" + interval_time)

                    }
                    20005, 40006, 40040, 40052, 20001112, 20001228 -> {
                        // 无填充或配置错误
                        Log.e("TTAdManager", "确认为无填充或配置错误，建议策略处理")
                    }
                    else -> {
                        // 针对其他错误码的通用处理
                        Log.e("TTAdManager", "其他错误（如网络、参数问题），可重试")
                    }
                }
            }

            override fun onAdRewardArrivedsuccess() {
                // Fetches remaining time and reward config again so the dialog shows the new
                // balance and statuses.
                onRewardFinish()
            }

            override fun onAdRewardArrivedFaild() {
                dimiss()
                playdialogLoadView?.dimiss()
            }

            override fun adClick(mCSJSplashAd: CSJSplashAd?) {
            }

        })

    }

    private fun onRewardFinish() {
        getMViewModel().GetRemainTime()
        getMViewModel().GetRewardAdConfig()
    }
    private var isSelectedPos=0
    /**
     * Stores the index of the first entry with status 1 in isSelectedPos and always returns 0. If
     * no entry has status 1, isSelectedPos keeps its previous value.
     */
    fun getUnlockSelect():Int{
        if ( rewardList != null  && rewardList!!.isNotEmpty()) {
            val size = rewardList!!.size
            for (i in 0 until size) {
                if (rewardList!![i].status != null && rewardList!![i].status == 1) {
                    isSelectedPos=i
                    return 0
                }
            }
        }
        return 0
    }
    /**
     * Counts entries with status 2 and refreshes isSelectedPos along the way. For statuses [2, 2,
     * 1] it returns 2 and sets isSelectedPos to 2.
     */
    fun getUnlockcount():Int{
        var index = 0
        if ( rewardList != null  && rewardList!!.isNotEmpty()) {
            getUnlockSelect()
            val size = rewardList!!.size
            for (i in 0 until size) {
                if (rewardList!![i].status != null && rewardList!![i].status == 2) {
                    index =index+1
                }
            }
        }
        return index
    }
    /**
     * Handles the reward-grant result posted on EventBus. "play_UserSetAd" carries a
     * SetUserAdBean1; "play_UserSetAd_faild" only hides the loading views.
     */
    override fun onEventBusMainThread(s: EventBusBean?) {
        if (s?.action.equals("play_UserSetAd", false)) {
            var data = s?.objectType
            if (data is SetUserAdBean1) {
                // A null remain_time becomes 0, which leaves the countdown untouched.
                var remain_time: Long = data.remain_time ?: 0L
                var status: Int = data.status ?: 0
                var ad_status: Int? = data.ad_status
                var text: String? = data.text
                LogUtils.errorInfo("TTAdManager>>>>>>>>>>remainTime=" + remain_time + "，status=" + status+",adStatus="+ad_status)
                if (!text.isNullOrEmpty()) {
                    DialogUtils.showqsnDialogClose(this@PlayActivity, text, {
                    }, false)
                }
                playdialogLoadView?.dimiss()
                dimiss()

                // Gives the main countdown its new total. The second argument is whether audio was
                // playing before the ad.
                if (remain_time > 0) {
                    TimeCountdownController.getInstance().updateTotal(remain_time, lastIsPlayingStatus)
                }
                // Remaining time and config are fetched again only when both ad_status is 2 and
                // status is 1.
                if (ad_status == 2) {
                if (status == 1) {
                    onRewardFinish()
                }
                }

                // Resumes only if audio was playing when the ad appeared.
                if(lastIsPlayingStatus){
                    AudioPlayer.getInstance(this).resume()
                }
            }
        }else if (s?.action.equals("play_UserSetAd_faild", false)) {
            LogUtils.errorInfo(
                "TTAdManager>>>>>>>>>>remainTime=" +"play_UserSetAd_faild")

            playdialogLoadView?.dimiss()
            dimiss()

        }

    }

    /**
     * While true, onProgressUpdate stops writing to the progress bar, so it does not fight the
     * user's drag.
     */
    var isUserSeeking = false

    fun initAdList() {
    }

    fun initBannerAd() {
    }

    /**
     * Destroys the banner ad and hides the banner container's parent.
     */
    private fun initBannerAdClick() {
        TTAdManager.destoryBannerAd()
        if (mDatabind.bannerContainer.parent is ViewGroup) {
            val group = mDatabind.bannerContainer.parent as ViewGroup
            group.visibility = View.GONE
        }
    }

    /**
     * Every observer hands its result state to HttpUtils.parseState with a success and an error
     * handler. All handlers except the novel-info one are separate classes built with this
     * activity.
     */
    override fun createObserver() {
        getMViewModel().AddNovelCollectLiveData.observe(this) {
            HttpUtils.parseState(it, CollectAddSuccessHandler(this), CollectAddErrorHandler(this))
        }
        getMViewModel().CreateAdOrderLive.observe(this) {
            HttpUtils.parseState(it, AdOrderHandler(this), AdOrderErrorHandler(this))
        }
        getMViewModel().GetRemainTimeLive.observe(this) {
            HttpUtils.parseState(it, RemainTimeHandler(this), RemainTimeErrorHandler(this))
        }
        getMViewModel().GetRewardAdConfigLive.observe(this) {
            HttpUtils.parseState(it, RewardConfigHandler(this), RewardConfigErrorHandler(this))
        }
        getMViewModel().cancelNovelCollect.observe(this) {
            HttpUtils.parseState(it, CollectCancelHandler(this), CollectCancelErrorHandler(this))
        }
        // The novel info result sets the player's novel id, caches the info as JSON under novelid,
        // and marks user_history_cid as the current chapter before requesting it. data!! and
        // userCollectStatus!! throw if the server leaves either one null.
        getMViewModel().playinfoBanLiveData.observe(
            this
        ) { resultstate ->
            HttpUtils.parseState(resultstate, { diarybeen ->
                var init_novel_info = diarybeen?.data!!
                var userCollectStatus = init_novel_info?.user_collect_status
                AudioPlayer.getInstance(this).setnovelid(novelid)
                CacheUtil.setBookInfo(novelid.toString(), GsonUtils.toJson(init_novel_info))
               AudioPlayer.getInstance(this).setCurrentPlayChapterId(init_novel_info?.user_history_cid)
                getMViewModel().GetCurrentChapterByCid1(novelid.toString(),init_novel_info?.user_history_cid.toString())
                user_collect_status = userCollectStatus!!
                if (userCollectStatus == 1) {
                    mDatabind.shoucang.setImageResource(R.drawable.ic_play_shoucang1)
                } else {
                    mDatabind.shoucang.setImageResource(R.drawable.ic_play_shoucang)
                }

            }, { errorMsg ->
               AppToastUtils.show(errorMsg.errorMsg)
            })
        }
        // This one and the three observers below split chapter data by purpose: current, previous
        // preload, next switch and auto-next. Each has its own handler pair.
        getMViewModel().chapterListBeancurrentLoad.observe(this) {
            HttpUtils.parseState(it, ChapterInfoLoadedHandler(this), ChapterInfoFailedHandler(this))
        }
        getMViewModel().prechapterListBeanPreLoad.observe(this) {
            HttpUtils.parseState(it, ChapterPreloadLoadedHandler(this), ChapterPreloadFailedHandler(this))
        }
        getMViewModel().nextchapterListBeanPreLoad.observe(this) {
            HttpUtils.parseState(it, ChapterSwitchLoadedHandler(this), ChapterSwitchFailedHandler(this))
        }
        getMViewModel().autonextchapterListBeanPreLoad.observe(this) {
            HttpUtils.parseState(it, ChapterInfoHandler(this), ChapterInfoErrorHandler(this))
        }
        // Pages of the catalog list go to ChapterListHandler.
        getMViewModel().chapterListBean.observe(this) {
            HttpUtils.parseState(it, ChapterListHandler(this), ChapterListErrorHandler(this))
        }


        }

    private var isAuto = false
    private var lastIsPlayingStatus = false
    /**
     * A refresh resets the helper to page 1. Otherwise the helper's current page is requested, in
     * the current sort order.
     */
    private fun loadChapterData(isRefresh: Boolean) {
        if (isRefresh) {
            refreshHelper.page = 1
        }
        getMViewModel().GetNovelChapterListPlay(
            novelid!!, refreshHelper.page, sort, 1
        )
    }

    /**
     * Set in initChapterList. Calling loadChapterData before init has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var refreshHelper: RefreshHelper<ChapterListPlayBean>
    private var mFlipAnimation: RotateAnimation? = null
    private var pxLayout: ViewGroup? = null//顺逆序列
    /**
     * Prepares the spinner, resolves the novel id, builds the speed and sleep-timer dialogs and
     * the catalog, then requests novel info. The novel id must be resolved before
     * AudioPlayer.setnovelid and GetYssInfo use it.
     */
    fun init() {
        // One full turn every 1500 ms about the view's centre, repeating without end, used as the
        // loading spinner.
        mFlipAnimation = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        mFlipAnimation!!.setInterpolator(LinearInterpolator())
        mFlipAnimation!!.setRepeatCount(Animation.INFINITE)
        mFlipAnimation!!.setDuration(1500)
        mFlipAnimation!!.setFillAfter(true)
        // Clearing first restarts the spinner if it was already running, for example when
        // onNewIntent runs init again.
        mDatabind.PlayLoad.clearAnimation()
        mDatabind.PlayLoad.visibility = View.VISIBLE
        mDatabind.PlayLoad.startAnimation(
            this.mFlipAnimation
        )
        setToolBarVisible(false)
        novelid = intent?.getStringExtra("novelid")
        intentType = intent?.getIntExtra("intentType", 0)
        currentChapterId = intent?.getStringExtra("chapter_id")
        page_fr = intent?.getStringExtra("page_fr")?:""
        // Fallback order: the intent extra, then the cached last book id, then the first popular
        // novel. If all are empty, novelid stays null or empty.
        if (StringUtils.isEmpty(novelid)) {
            var bookId = CacheUtil.getLastBookId()
            if (!bookId.isNullOrEmpty()) {
                novelid = bookId

            } else {
                var historyNovelList = CacheUtil.getPopularNovelList()
                if (historyNovelList != null && historyNovelList.size > 0) {
                    var item = historyNovelList?.get(0)
                    novelid = item?.novel_id
                }

            }

        }
        AudioPlayer.getInstance(this).setnovelid(novelid)
        // Brings the speed button in line with the cached speed before playback starts.
        checkPlaySeek()
        bottomView = LayoutInflater.from(this).inflate(R.layout.player_bs_item, null) as RelativeLayout
        var recyclerView = bottomView?.findViewById<RecyclerView>(R.id.recycler_view)
        bottomView?.findViewById<TextView>(R.id.tv_guanbi)?.setOnClickListener {
            if (bottomDialog != null) {
                bottomDialog!!.dismiss()
            }
        }
        recyclerView?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView?.apply {
            setHasFixedSize(true)
        }
        var adapter = PlayerSpeedAdapter(this)
        recyclerView?.adapter = adapter
        // Speed choices are handled by SpeedSelectListener, which gets the adapter and this
        // activity.
        adapter.setOnItemClickListener(SpeedSelectListener(adapter, this))

        bottomView2 = LayoutInflater.from(this).inflate(R.layout.player_ds_item, null) as RelativeLayout
        var gridView = bottomView2?.findViewById<GridView>(R.id.gridView_ji)
        bottomView2?.findViewById<TextView>(R.id.tv_guanbi2)?.setOnClickListener {
            if (bottomDialog2 != null) {
                bottomDialog2!!.dismiss()
            }
        }
        var gridAdpater = PlayerSelectAdapter(this)
        gridView?.adapter = gridAdpater

        gridAdpater.setData()

        // Only acts while bottomDialog2 exists. A label such as "30分钟" becomes 1800 s and calls
        // setTimedStop(1800000). A label with no mapping gives 0 and cancels the timer.
        gridView?.setOnItemClickListener { parent, view, position, id ->
            if (bottomDialog2 != null) {
                bottomDialog2!!.dismiss()
                mDatabind.txtDs.text = gridAdpater.getDataList()[position]
                gridAdpater?.notifyDataSetChanged()
                var sec = convertTimeToSeconds(gridAdpater.getDataList()[position])
                when  {
                    sec > 0 -> {
                        setTimedStop(sec * 1000)
                        mDatabind.imgDs.setImageResource(R.drawable.dingshiqi_selec)
                    }
                    else -> {
                        cancelTimedStop()
                        mDatabind.imgDs.setImageResource(R.drawable.ic_play_dingshi)
                    }
                }

            }
        }
        initChapterList()
        getMViewModel().GetYssInfo(novelid.toString())
        val s = PageEvent.filterStr("play", "list", "1")
        PageEvent.logEvent(page_fr.toString(), s, novelid.toString())

    }

    /**
     * Builds the catalog dialog's views once. The adapter shares chapteritems, and RefreshHelper
     * drives paging through loadChapterData.
     */
    fun initChapterList() {
        bottomView3 = LayoutInflater.from(this).inflate(R.layout.player_bofang_list, null) as RelativeLayout
        cataecyclerView = bottomView3!!.findViewById(R.id.recyclerViewPlay)
        SmartRefreshLayout = bottomView3!!.findViewById(R.id.SmartRefreshLayout)
        loadViewChild = bottomView3!!.findViewById(R.id.loadViewChild)
        pxLayout = bottomView3!!.findViewById(R.id.pxLayout) //顺逆序列
        imgPx = bottomView3!!.findViewById(R.id.imgPx)
        close = bottomView3!!.findViewById(R.id.close)
        totalNum = bottomView3!!.findViewById(R.id.totalNum)
        adpater = PlayCatelogdapter(this, chapteritems)
        adpater?.setNovelid(novelid)
        cataecyclerView?.layoutManager = LinearLayoutManager(this)
        cataecyclerView?.adapter=adpater
        refreshHelper =
            RefreshHelper(
                this,
                cataecyclerView!!,
                SmartRefreshLayout!!,
                adpater!!
            ) { page, callback ->
                loadChapterData(page == 1)
            }
        adpater?.setonClickItemLicklistenrApp(object : OnAppClickListener {
            override fun OnAppClickListener(pos: Int, itemData: ChapterListPlayBean) {
                super.OnAppClickListener(pos, itemData)
                // With rewards on and no listening time left, a tap only closes the dialog and
                // posts "PlayDefaultMp3".
                if (CacheUtil.getAdConfg()?.data?.reward != null && CacheUtil.getAdConfg()?.data?.reward?.switch != 0) {
                    if (!getEnalePlay()) {
                        bottomDialog3?.dismiss()
                        EventBus.getDefault()
                            .post(EventBusBean("PlayDefaultMp3", ""))
                        return
                    }
                }
                var chapterId = itemData.chapter_id
                // Tapping the chapter that is already playing just closes the dialog, so playback
                // does not restart.
                if (getAudioPlayer()?.isPlaying == true && getAudioPlayer()?.currentPlayChapterId == chapterId) {
                    bottomDialog3?.dismiss()
                    return
                }

                // The player's current chapter is set before its data is requested. getnovelid()!!
                // throws if the player has no novel id.
                AudioPlayer.getInstance(this@PlayActivity).setCurrentPlayChapterId(chapterId)
                getMViewModel().GetCurrentChapterByCid1(
                    (AudioPlayer.getInstance(this@PlayActivity)?.getnovelid()!!),
                    chapterId.toString()
                )
                bottomDialog3?.dismiss()

            }

        })

        loadViewChild?.setOnRefreshListener(object : LoadView.OnRefreshListener {
            override fun OnClick(viewType: Int) {
                loadViewChild?.showLoading()
                loadChapterData(true)
            }
        })
        // Flips between asc and desc, swaps the icon and reloads from page 1 with the loading view
        // shown.
        pxLayout?.setOnClickListener {
            loadViewChild?.showLoading()
            if (sort == "asc") {
                sort = "desc"

                imgPx?.setImageResource(R.drawable.img_daoxu)
            } else {
                sort = "asc"
                imgPx?.setImageResource(R.drawable.img_daoxu1)
            }


            loadChapterData(true)
        }
        close?.setOnClickListener {
            bottomDialog3?.dismiss()
        }
    }

    var adpater: PlayCatelogdapter? = null
    private var totalNum: TextView? = null

    /**
     * True only while the main countdown has seconds left. It also enables or disables progressBar
     * to match, so calling it changes the UI. cuttntime!! throws if the singleton returns null.
     */
    fun getEnalePlay(): Boolean {
        var enale = true
        var timeCountdownController = TimeCountdownController.getInstance()
        var cuttntime = timeCountdownController?.getRemainingSeconds()
        if (cuttntime!! > 0) {
            mDatabind.progressBar.setEnabled(true)
            enale = true
        } else {
            enale = false
            mDatabind.progressBar.setEnabled(false)
        }
        return enale
    }

    /**
     * 检查是否播放或者 播放暂停动画
     */
    fun checkPlayStatus() {
        // Besides choosing the play or pause background, it hides the loading spinner and syncs
        // the equaliser animation.
        if (getAudioPlayer() != null && getAudioPlayer()!!.isPlaying) {
            mDatabind.play.background = resources.getDrawable(R.drawable.ic_play_pase)
        } else {
            mDatabind.play.background = resources.getDrawable(R.drawable.ic_play_play)
        }
        mDatabind.PlayLoad.visibility = View.GONE
        mDatabind.PlayLoad.clearAnimation()
        checkPlayAnimation()
    }

    /**
     * 根据缓存的倍速刷新倍速按钮
     */
    fun checkPlaySeek() {
        // Both "正常" and "倍速" count as the default speed and show the generic label and icon.
        if (CacheUtil.getSpeedStr() == "正常" || CacheUtil.getSpeedStr() == "倍速") {
            mDatabind.imgBs.setImageResource(R.drawable.img_play_speed)
            mDatabind.txtBs.text = "倍速"
        } else {
            mDatabind.imgBs.setImageResource(R.drawable.img_play_speeds)
            mDatabind.txtBs.text = CacheUtil.getSpeedStr()
        }

    }

    /**
     * 检查是否播放或者 播放暂停动画
     */
    fun checkPlayAnimation() {
        if (getAudioPlayer() != null && getAudioPlayer()!!.isPlaying) {
            mDatabind.playingIv.setBackgroundResource(R.drawable.paly_img_animation2)
            var animationDrawable = mDatabind.playingIv.background
            // A check against AnimationDrawable? also matches null, so the null test inside is
            // still needed.
            if (animationDrawable is AnimationDrawable?) {
                if (animationDrawable != null && !animationDrawable.isRunning) {
                    animationDrawable.start()
                }
            }
        } else {
            var animationDrawable = mDatabind.playingIv.background
            if (animationDrawable is AnimationDrawable?) {
                if (animationDrawable != null && animationDrawable.isRunning) {
                    animationDrawable.stop()
                }
            }
            mDatabind.playingIv.setBackgroundResource(R.drawable.ic_play_playing)
        }
    }
    /**
     * A pre_cid or next_cid of "0" means there is no neighbouring chapter, so the greyed arrow is
     * shown.
     */
    fun checPreAndNext() {

        var currentBean=AudioPlayer.getInstance(this).getCurrentBean()
        if (currentBean!=null&&"0" != currentBean?.pre_cid) {
            mDatabind.imgLeft.setImageResource(R.drawable.ic_play_left)
        } else {
            mDatabind.imgLeft.setImageResource(R.drawable.img_play_prev2)
        }

        if (currentBean!=null&&"0" != currentBean?.next_cid) {
            mDatabind.imgRight.setImageResource(R.drawable.ic_play_right)
        } else {
            mDatabind.imgRight.setImageResource(R.drawable.img_play_next2)
        }
    }
    override fun initListener() {

        mDatabind.shoucang.setOnClickListener {
            showLoading(false)
            // Shows loading, then either cancels or adds the collection depending on the cached
            // status. CollectAdd and CollectCancel handlers process the result.
            if (user_collect_status == 1) {
                getMViewModel().cancelNovelCollect1(novelid.toString())
            } else {
                getMViewModel().AddNovelCollect1(novelid.toString())
            }

        }
        toolbar?.setOnLeftClickListener(true, object : ToolbarView.ClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        mDatabind.ivLeftBack.setOnClickListener(
            View.OnClickListener {
                finish()
            }
        )


        mDatabind.chapterList.setOnClickListener {
            // The returned dialog is stored back into the same field and passed in again on the
            // next tap. The catalog reloads from page 1 on every opening.
            bottomDialog3 = DialogUtils.showExpertInterrogationDialog(this, 1, bottomDialog3, bottomView3)
            loadChapterData(true)
                }
        mDatabind.imgLeft.setOnClickListener {
            var currentBean=AudioPlayer.getInstance(this).getCurrentBean()
            if (currentBean!=null&&"0" != currentBean?.pre_cid) {
                getMViewModel().GetCurrentChapterByCid1(
                    novelid.toString(),
                    currentBean?.pre_cid.toString()
                )
            } else {
                AppToastUtils.show("已经是第一集了")
            }
        }
        mDatabind.linDs.setOnClickListener {
            bottomDialog2 = DialogUtils.showExpertInterrogationDialog(
                this,
                0, bottomDialog2, bottomView2
            )
            // Opening the sleep-timer dialog also reloads the catalog from page 1.
            loadChapterData(true)
        }
        mDatabind.linBs.setOnClickListener {
            bottomDialog =
                DialogUtils.showSDialog(this, bottomDialog, bottomView)
        }
        mDatabind.imgRight.setOnClickListener {
            var currentBean=AudioPlayer.getInstance(this).getCurrentBean()
            if (currentBean!=null&&"0" != currentBean?.next_cid) {
                getMViewModel().GetCurrentChapterByCid1(
                    novelid.toString(),
                    currentBean?.next_cid.toString()
                )
            } else {
                AppToastUtils.show("已经是最后一集了")
            }
        }
        mDatabind.imgRewind.setOnClickListener {
            getAudioPlayer()?.seekBackward()
        }
        mDatabind.imgFast.setOnClickListener {
            getAudioPlayer()?.seekForward()
        }

        // isAd is true when the config has a reward entry and its switch is null or non-zero.
        // Config, data or reward being null gives false; switch 0 gives false.
        mDatabind.relPlay.setOnClickListener {
            var isAd = false
            if (CacheUtil.getAdConfg() != null && CacheUtil.getAdConfg()!!.data != null && CacheUtil.getAdConfg()?.data?.reward != null) {
                if (CacheUtil.getAdConfg()?.data != null && CacheUtil.getAdConfg()?.data?.reward != null && CacheUtil.getAdConfg()?.data?.reward?.switch != null && CacheUtil.getAdConfg()?.data?.reward?.switch == 0) {
                    isAd = false
                } else {
                    isAd = true
                }
            }
            LogUtils.errorInfo(">>>>>>>>>>>>>>playActivity>onPlay> "+isAd+",getEnalePlay="+getEnalePlay())
            if (isAd) {
                // Out of listening time: post "PlayDefaultMp3" instead of toggling the player.
                if (!getEnalePlay()) {
                    EventBus.getDefault()
                        .post(EventBusBean("PlayDefaultMp3", ""))
                    return@setOnClickListener
                }
            }
            val audioPlayer = getAudioPlayer()
            // The !! throws if getAudioPlayer returns null.
            audioPlayer!!.playPause()

        }




        // post defers attaching the listener until the bar has been laid out.
        mDatabind.progressBar.post {
            mDatabind.progressBar.setOnProgressChangedListener(ProgressBarListener(this))
        }
    }

    /**
     * Hours wrap at 24. 3725000 ms gives seconds part 5, minutes 2 and hours 1, so "01:02:05";
     * 125000 ms gives "02:05".
     */
    fun formatTime(millis: Long): String {
        val seconds = millis / 1000
        val secondsPart = seconds % 60
        val minutes = (millis / (1000 * 60)) % 60
        val hours = (millis / (1000 * 60 * 60)) % 24
        return if (hours > 0) {
            String.format("%02d:%02d:%02d", hours, minutes, secondsPart)
        } else {
            String.format("%02d:%02d", minutes, secondsPart)
        }
    }

    /**
     * Only these exact labels map to seconds. Anything else, including a "no timer" entry, returns
     * 0, which the grid listener treats as cancel.
     */
    fun convertTimeToSeconds(timeString: String): Long {
        return when (timeString) {
            "1小时" -> 3600L
            "2小时" -> 7200L
            "3小时" -> 10800L
            "4小时" -> 14400L
            "15分钟" -> 900L
            "30分钟" -> 1800L
            "45分钟" -> 2700L
            "1.5小时" -> 5400L
            else -> 0L
        }
    }


    // 定时停止，单位毫秒
    internal fun setTimedStop(delayMillis: Long) {
        // Any earlier timer is cancelled first so two countdowns never write txtDs. The player
        // keeps its own scheduled stop, and this timer only drives the label, then resets the UI
        // when it ends.
        countDownTimer?.cancel()
        val player = getAudioPlayer()
        player?.scheduleStop(delayMillis)
        countDownTimer = object : CountDownTimer(delayMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mDatabind.txtDs.text = formatTime(millisUntilFinished)
            }

            override fun onFinish() {
                cancelTimedStop()
            }
        }.start()
    }
    private var countDownTimer: CountDownTimer? = null

    // 取消定时
    internal fun cancelTimedStop() {
        // Sets a zero delay and then cancels, clearing any stop scheduled in the player. The
        // label, icon and local timer are reset too.
        AudioPlayer.getInstance(this).scheduleStop(0)
        AudioPlayer.getInstance(this).cancelScheduledStop()
        mDatabind.txtDs.text = "定时"
        mDatabind.imgDs.setImageResource(R.drawable.ic_play_dingshi)
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
        // The cached speed is applied once, on the first state change, when the player is known to
        // be active.
        if(isStartPlay){
            getAudioPlayer()?.setPlaybackSpeed(CacheUtil.getSpeed())
            checkPlaySeek()
            isStartPlay=false
        }
        checPreAndNext()
        checkPlayStatus()
        LogUtils.errorInfo(">>>>>>>>>>>>>>playActivity>onPlaybackStateChanged>  intentType=${intentType}")
    }

    override fun onDurationsReceived(durations: Map<Int, Long>) {
    }

    /**
     * 播放结束
     */
    override fun onPlayStateChangedEnd() {
        LogUtils.errorInfo(">>>>>>>>>>>>>>playActivity>onPlayStateChangedEnd>  ")
        var currentBean = AudioPlayer.getInstance(this).getCurrentBean()
        if (currentBean!=null&&"0" != currentBean?.next_cid) {
                getMViewModel().GetAutoNextChapterByCid1(
                    novelid.toString(),
                  currentBean?.next_cid.toString()
                )
            }
    }


    /**
     * 缓冲
     */
    override fun onBuffering(isBuffering: Boolean) {
        val playedge = AudioPlayer.getInstance(this).isPlaying
        LogUtils.errorInfo(">>>>>>>>>>>>>playActivity>>onBuffering> $isBuffering" + ",playing=$playedge")
        // The spinner shows only while buffering and not yet playing. Any other state hides it.
        if (isBuffering && !playedge) {
            mDatabind.PlayLoad.clearAnimation()
            mDatabind.PlayLoad.visibility = View.VISIBLE
            mDatabind.PlayLoad.startAnimation(
                this.mFlipAnimation
            )
        } else {
            mDatabind.PlayLoad.visibility = View.GONE
            mDatabind.PlayLoad.clearAnimation()
        }

    }

    /**
     * 播放错误
     */
    override fun onPlayerError(errorMessage: String) {
        LogUtils.errorInfo(">>>>>>>>>>>>>playActivity>>onPlayerError> $errorMessage")
        AppToastUtils.show("播放失败$errorMessage")
    }

    /**
     * 进度变化回调
     */
    var duration: Long = 0
    /**
     * The saved position is reset to 0 first and set to the real position only when duration is
     * positive. The bar is not updated while the user is out of time but audio still plays, or
     * while seeking. For example, position 65000 with duration 300000 shows "01:05/05:00".
     */
    override fun onProgressUpdate(position: Long, duration: Long) {
        this.duration = duration
        AudioPlayer.getInstance(this)
            .setLastPostion(0)
        if (duration > 0) {
            AudioPlayer.getInstance(this)
                .setLastPostion(position)
            if (CacheUtil.getAdConfg()?.data?.reward != null && CacheUtil.getAdConfg()?.data?.reward?.switch != 0) {
                if (!getEnalePlay() &&AudioPlayer.getInstance(this).isPlaying) {
                    return
                }
            }
            if (isUserSeeking) {
                return
            }
            mDatabind.progressBar.setMax(duration)
            mDatabind.progressBar.progress = (position)
            mDatabind.progressBar.updateThumbText(
                "${formatTime(position)}/${formatTime(duration)}"
            )
        }

    }

    /**
     * 时长变化回调
     */
    override fun onDurationChanged(duration: Long) {
        // Keeps the bar's maximum right when the duration becomes known before any progress tick.
        mDatabind.progressBar.setMax(duration)
    }

    /**
     * The countdown singletons outlive this activity. Clearing their callbacks stops them from
     * holding it or touching its views after destruction.
     */
    override fun onDestroy() {
        var controller = TimeCountdownController.getInstance()
        controller.setOnTickCallback(null)
        controller.setOnFinishCallback(null)
        var controller1 = TimeCountdownController1.getInstance()
        controller1.setOnTickCallback(null)
        controller1.setOnFinishCallback(null)
        super.onDestroy()
        countDownTimer?.cancel()
    }

    var bottomDialog: Dialog? = null
    private var bottomView: RelativeLayout? = null
    var bottomDialog2: Dialog? = null
    private var bottomView2: RelativeLayout? = null
    private var bottomDialog3: Dialog? = null
    private var bottomView3: RelativeLayout? = null
    private var cataecyclerView: RecyclerView? = null
    private var SmartRefreshLayout: SmartRefreshLayout? = null
    private var close: View? = null
    private var bottomDialog4: Dialog? = null
    private var bottomView4: RelativeLayout? = null
    private var imgPx: ImageView? = null
    var loadViewChild: LoadView? = null
    var playdialogLoadView: LoadView? = null

    var rewardList: MutableList<Ad_config>? = null
    var mRewardAdapter: RewardAdapter? = null
    var recyclerReward: RecyclerView? = null
   var tvCountTime: TextView?=null
   var tvTip: TextView?=null
   var ivBox: TextView?=null
    /**
     * Read by timerController as the main countdown's new total.
     */
    var totalSeconds: Long = 0
    /**
     * A null or 0 interval enables the video button at once. Any other value restarts the
     * between-videos countdown, whose ticks keep the button disabled.
     */
    fun setCountDownAd(intervalTime: Int?) {
        if (intervalTime == null || intervalTime == 0) {
            ivBox?.isEnabled = true
        } else {
            var controller1 = TimeCountdownController1.getInstance()
            controller1.updateTotal(intervalTime.toLong(), true)
        }
    }
    /**
     * Catalog order sent with each page request, toggled by pxLayout.
     */
    private var sort: String = "asc"
    /**
     * Enables seeking only when totalSeconds is positive, then pushes that total to the main
     * countdown with the current playing flag.
     */
    fun timerController() {
        if(totalSeconds>0){
        mDatabind.progressBar.setEnabled(true)
        }else{
            mDatabind.progressBar.setEnabled(false)
        }
        val controller = TimeCountdownController.getInstance()
        controller.updateTotal(totalSeconds, AudioPlayer.getInstance(this).isPlaying)

    }



    private val chapteritems = mutableListOf<ChapterListPlayBean>()
    override fun onStart() {
        super.onStart()
        LogUtils.errorInfo(">>>>>>>>>>>>>>>>>>onStart>")
        // The callback is registered in onStart and removed in onStop, so player updates reach the
        // views only while the screen is visible.
        getAudioPlayer()?.registerCallback(this)
    }

    override fun onStop() {

        super.onStop()
        getAudioPlayer()?.unregisterCallback(this@PlayActivity)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Height in dp is (screen width in dp − 30) × 0.15625. A 390 dp wide screen gives 56.25 dp;
     * that value in px is written to the view's height, and 56 is returned.
     */
    fun getHeightByRatio(view: View): Int {
        val layoutParams = view.layoutParams
        val heightDp = (UIUtils.getScreenWidthDp(this) - 30) * 0.15625f
        LogUtils.errorInfo(">>>>>>>>>>UIUtils.getScreenWidthDp(this)  " + UIUtils.getScreenWidthDp(this))
        layoutParams.height = UIUtils.dp2px(this, heightDp)
        return heightDp.toInt()

    }

    override fun finish() {
        super.finish()
    }

    override fun onMediaItemChanged(index: Int, chapterId: String,direction: String?,old_postion: Long,oldchapterId: String) {
        // 触发章节刷新UI
        adpater?.selectChapterId(chapterId)
        LogUtils.errorInfo(">>>>>>>>>>>>>player" + ",direction=" + direction+",new_chapterId="+chapterId+" old_chapterId"+oldchapterId+",old_postion="+old_postion)
        if("PREVIOUS_ITEM"==direction){
        }else if("SAME_ITEM"==direction){
        }
    }


    /**
     * 更新歌曲信息
     */
    override fun onMetadataChanged(title: String?, artist: String?, coverUrl: String?) {
        // An empty title leaves the previous chapter name in place.
        if (!StringUtils.isEmpty(title)) {
            mDatabind.chapterName.text = title
        }
    }

    override fun onPause() {
        super.onPause()
        // On pause, listening history is saved with the player's last position, unless there is no
        // chapter id or it is "0".
        val chapterId = AudioPlayer.getInstance(this@PlayActivity).getCurrentBean()?.chapter_id
        if (chapterId != null && "0" != chapterId.toString()) {
            PreLoadUtils.getInstance(this@PlayActivity).AddListenNovelHistory(
                AppApplication.getInstance(),

                AudioPlayer.getInstance(this@PlayActivity).getCurrentBean()?.chapter_id.toString(),
                AudioPlayer.getInstance(this@PlayActivity).getLastPostion(),
                this@PlayActivity.getMViewModel()
            )

        }

    }
    /**
     * Replaces the stored intent before initView runs again, so init reads the new extras and
     * rebuilds the dialogs and countdown callbacks.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
           this.setIntent(intent)
        LogUtils.errorInfo(">>>>>>>>>>>>>>>onNewIntent")
        initView(null)
    }
}
