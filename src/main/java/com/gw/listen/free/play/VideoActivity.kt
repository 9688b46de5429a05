/*
 * Runs a vertical, swipe-paged episode player for one series identified by novelid: a ViewPager2
 * pages through episode items that the view model fetches page by page, and one
 * ExoPlayerActivityManager is moved from page to page. Chapter-list results land in items, a list
 * the adapter was given at creation. onPageSelected sets selectPos and calls
 * attachToPositionAndPlay, which reports the previous episode's watch record, sets the playlist,
 * attaches the player to the selected holder and preloads a neighbour. Player callbacks update the
 * holder at selectPos and advance to the next page when playback ends. Locked episodes are
 * unlocked either by a reward ad, whose result arrives over the event bus and patches items in
 * place, or by a purchase, which reloads page 1 and replays selectPos through the
 * setAttachToPositionAndPlay flag. Fullscreen switches the requested orientation, and
 * onConfigurationChanged hides or shows the top bar and system bars, then reattaches the player.
 */
package com.gw.listen.free.play

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.gw.listen.free.R
import com.gw.listen.free.audio.AudioPlayer
import com.gw.listen.free.base.BaseActivity
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.beans.PlayChapterListBean
import com.gw.listen.free.beans.PlayInfoBean
import com.gw.listen.free.beans.TimeBean1Video
import com.gw.listen.free.databinding.ActivityShortVideoBinding
import com.gw.listen.free.dialog.DramaBottomSheetDialog
import com.gw.listen.free.log.PageEvent
import com.gw.listen.free.ui.mine.LoginActivity
import com.gw.listen.free.ui.mine.RechargeActivity
import com.gw.listen.free.utils.AdUtils
import com.gw.listen.free.utils.AppUtils
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.ClickUtils
import com.gw.listen.free.utils.GsonUtils
import com.gw.listen.free.utils.HttpUtils
import com.gw.listen.free.utils.LoadView
import com.gw.listen.free.utils.PlayChapterTimerUtils
import com.gw.listen.free.utils.RefreshHelper
import com.gw.listen.free.utils.StringUtils
import com.gw.listen.free.utils.TTAdManager
import com.gw.listen.free.utils.app.UIUtils
import com.gw.listen.free.utils.toast.AppToastUtils
import com.lib.common.util.LogUtils

import unnamed.OnAppClickListener
import unnamed.ProductVip

class VideoActivity : BaseActivity<VideoViewModel, ActivityShortVideoBinding>() {

    /**
     * Handed to VideoActivityAdapter in initData, so clearing or appending here changes what the
     * pager shows once the adapter is notified.
     */
    private var items = mutableListOf<PlayChapterListBean>()
    internal var adapter: VideoActivityAdapter? = null
    /**
     * Position last given the player by attachToPositionAndPlay; onResume resumes playback only
     * when selectPos still equals it.
     */
    private var attachlastPlayingPosition=-1
    /**
     * Position whose watch record is still to be reported; -1 means nothing has played yet, so
     * logLastLookTv does nothing. Also serves as the previous position for deciding swipe
     * direction.
     */
    private var logLastPostion=-1
    /**
     * Playback position in milliseconds, written only by onProgressUpdate and sent to the server
     * in whole seconds by logLastLookTv.
     */
    private var lasttPostionMs=0L

    var playerManager: ExoPlayerActivityManager? = null
    internal lateinit var refreshHelper: RefreshHelper<PlayChapterListBean>
    internal var viewPager: ViewPager2? = null
    /**
     * Page currently selected in the pager; every holder lookup in the player and click callbacks
     * uses it.
     */
    internal var selectPos: Int =0
    /**
     * One-shot request to start playback at selectPos once the next chapter list arrives; the list
     * observer clears it before playing.
     */
    internal var setAttachToPositionAndPlay:Boolean=false
    internal var tvInfo: PlayInfoBean?=null
    /**
     * Resume offset in seconds taken from tv_info; attachToPositionAndPlay multiplies it by 1000
     * for the playlist start position.
     */
    internal var user_history_crate: Long? = 0
    /**
     * Id of the item being attached, compared with tv_info's user_history_sid to decide whether to
     * resume from the saved offset.
     */
    internal var userHistoryCid=""
    internal var novelid=""

    private var whichEpisode=""
    /**
     * Gate against starting a second ad order while one is in flight; cleared when an order is
     * requested, restored on order failure, ad dismiss, ad show and both reward event-bus
     * outcomes.
     */
    internal var enablePlayADReward=true
    private var page_fr=""
    private var selectProductBean: ProductVip? = null

    override fun getViewBinding(): ActivityShortVideoBinding {
        return  ActivityShortVideoBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Pauses the app's audio player before any video playback starts here.
        AudioPlayer.getInstance(this).pause()
        whichEpisode=getString(R.string.whichEpisode)
        val intent = intent
         // Calling toString on a missing extra yields the text "null" rather than an empty string,
         // and that text is then sent as the series id.
         novelid=intent?.getStringExtra("novelid").toString()
        window.navigationBarColor = Color.BLACK
    }

    override fun createObserver() {
        // A created ad order goes straight to showRewardVideo with its order id; on failure the
        // loading overlay is dismissed and ad unlocking is allowed again.
        mViewModel.CreateAdOrderLiveData.observe(this) { resultState ->
            HttpUtils.parseState(resultState, {
                showRewardVideo(it.data.order_id.toString())
            }, {
                mDatabind.loadViewChild.dimiss()
                enablePlayADReward = true
                AppToastUtils.show(it.errorMsg)
            })
        }

        // After a purchase, page 1 is reloaded and the flag makes the list observer replay
        // selectPos, so the now-unlocked episode starts without another swipe.
        mViewModel.PlayBuyChapterLiveData.observe(this) { resultState ->
            HttpUtils.parseState(resultState, {
                mDatabind.loadViewChild.dimiss()
                setAttachToPositionAndPlay = true
                loadData(true)
            }, {
                mDatabind.loadViewChild.dimiss()
                AppToastUtils.show(it.errorMsg)
            })
        }

        // Page 1 replaces the whole list and later pages append. For example, with 20 items
        // loaded, page 2 adds its items after index 19, while a pull-to-refresh back to page 1
        // starts from empty.
        mViewModel.videochapterListLiveData.observe(this) { resultState ->
            HttpUtils.parseState(resultState, { data ->
                mDatabind.loadViewChild.dimiss()
                tvInfo = data.data.tv_info
                tvInfo?.let { adapter?.setNovelInfo(it) }
                data.data.adconfig?.let { adapter?.setAdConfig(it) }
                user_history_crate = tvInfo?.user_history_srate ?: 0L
                if (refreshHelper.page == 1) {
                    items.clear()
                }
                items.addAll(data.data.tv_series_list ?: arrayListOf())
                adapter?.notifyDataSetChanged()
                // The flag is cleared before playing so later page loads, such as load-more, do
                // not restart playback.
                if (setAttachToPositionAndPlay) {
                    setAttachToPositionAndPlay = false
                    attachToPositionAndPlay(selectPos)
                }
            }, {
                mDatabind.loadViewChild.dimiss()
                AppToastUtils.show(it.errorMsg)
            })
        }

        // On a successful collect, both tvInfo and the visible holder are updated directly,
        // without a full adapter rebind.
        mViewModel.CollectLiveData.observe(this) { resultState ->
            HttpUtils.parseState(resultState, {
                mDatabind.loadViewChild.dimiss()
                tvInfo?.isusercollect = 1
                tvInfo?.follow_num = it.data.follow_num
                // ViewPager2 keeps its pages in an internal RecyclerView as its first child. The
                // lookup yields null when the page at selectPos is not laid out, and the update is
                // then skipped.
                val holder = (viewPager?.getChildAt(0) as? RecyclerView)
                    ?.findViewHolderForAdapterPosition(selectPos) as? VideoActivityAdapter.PlayViewHolder
                holder?.setOnCollectLayoutChange(tvInfo?.follow_num.toString(), tvInfo?.isusercollect.toString())
            }, {
                mDatabind.loadViewChild.dimiss()
                AppToastUtils.show(it.errorMsg)
            })
        }

        // Mirror of the collect result: clears the series' collected state and refreshes the
        // follow count on the current holder.
        mViewModel.CancelTvCollectLiveData.observe(this) { resultState ->
            HttpUtils.parseState(resultState, {
                mDatabind.loadViewChild.dimiss()
                tvInfo?.isusercollect = 0
                tvInfo?.follow_num = it.data.follow_num
                val holder = (viewPager?.getChildAt(0) as? RecyclerView)
                    ?.findViewHolderForAdapterPosition(selectPos) as? VideoActivityAdapter.PlayViewHolder
                holder?.setOnCollectLayoutChange(tvInfo?.follow_num.toString(), tvInfo?.isusercollect.toString())
            }, {
                mDatabind.loadViewChild.dimiss()
                AppToastUtils.show(it.errorMsg)
            })
        }

        mViewModel.likeLiveData.observe(this) { resultState ->
            HttpUtils.parseState(resultState, {
                mDatabind.loadViewChild.dimiss()
                // The like result is applied to the item at selectPos, not to the position that
                // was clicked, and only that item is rebound.
                adapter?.getItems()?.getOrNull(selectPos)?.isuserlike = 1
                adapter?.notifyItemChanged(selectPos)
            }, {
                mDatabind.loadViewChild.dimiss()
                AppToastUtils.show(it.errorMsg)
            })
        }

        mViewModel.cacellikeLiveData.observe(this) { resultState ->
            HttpUtils.parseState(resultState, {
                mDatabind.loadViewChild.dimiss()
                adapter?.getItems()?.getOrNull(selectPos)?.isuserlike = 0
                adapter?.notifyItemChanged(selectPos)
            }, {
                mDatabind.loadViewChild.dimiss()
                AppToastUtils.show(it.errorMsg)
            })
        }
    }

    /**
     * When isFirst is false, the page number already set by RefreshHelper is used, so load-more
     * requests the next page.
     */
    internal fun loadData(isFirst: Boolean) {
        if (isFirst) {
            refreshHelper.page = 1
        }
        mViewModel.GetTvAndSeriesList(novelid, refreshHelper.page)
    }

    /**
     * Reports the watch record for the episode at logLastPostion. A playable, unlocked episode
     * sends the elapsed play time from PlayChapterTimerUtils and the last position in seconds. A
     * locked or URL-less episode sends zeros. In both cases the cached book info is rewritten only
     * if a cache entry already exists, and the timer is reset.
     */
    fun logLastLookTv() {
        val curItems = adapter?.getItems()
        if (logLastPostion != -1 && curItems != null && logLastPostion < curItems.size) {
            val currentItemData = curItems[logLastPostion]
            val playBookInfo = CacheUtil.getPlayBookInfo(novelid)
           if (!StringUtils.isEmpty(currentItemData?.video_url)&&currentItemData?.ad_lock!=1){
                LogUtils.errorInfo(">>>>>>>>>>>>打点, lasttPostionMs="+lasttPostionMs+", series="+currentItemData?.series)

                if (playBookInfo != null) {
                    // Milliseconds are truncated to seconds, e.g. 83500 ms becomes 83.
                    tvInfo?.user_history_srate = lasttPostionMs/1000
                    tvInfo?.user_history_sid = currentItemData?.id.toString()
                    tvInfo?.user_history_several = currentItemData?.series
                    CacheUtil.setPlayBookInfo(novelid, GsonUtils.toJson(tvInfo))
                }
                // Seconds the timer ran between isPlaying callbacks. The reset that follows makes
                // the next episode count from zero.
                val readTime = PlayChapterTimerUtils.getElapsedSeconds()
               mViewModel.UserLookTvRecord(novelid, currentItemData?.id.toString(), readTime,lasttPostionMs/1000)
                PlayChapterTimerUtils.reset()
            }else{

               // The episode is still recorded as the latest one watched, but with a zero offset
               // so a later resume starts from the beginning.
               if (playBookInfo != null) {
                   tvInfo?.user_history_srate = 0
                   tvInfo?.user_history_sid = currentItemData?.id.toString()
                   tvInfo?.user_history_several = currentItemData?.series?:0
                   CacheUtil.setPlayBookInfo(novelid, GsonUtils.toJson(tvInfo))
               }
               LogUtils.errorInfo(">>>>>>>>>>>>打点, lasttPostionMs=0, series="+currentItemData?.series)

               mViewModel.UserLookTvRecord(novelid, currentItemData?.id.toString(), 0,0)
               PlayChapterTimerUtils.reset()
           }
        }
    }



    /**
     * Order matters: the player manager must exist before the adapter receives it, RefreshHelper
     * needs the adapter, and loadData runs last because the list observer reads
     * refreshHelper.page.
     */
    override fun initData() {
        val mIntent = intent
         page_fr=mIntent?.getStringExtra("page_fr") ?: ""


        playerManager = ExoPlayerActivityManager(this@VideoActivity).apply {
            setNovelId(novelid)
        }
        playerManager?.initPlayerView( this@VideoActivity)
        viewPager = mDatabind.viewPager
        viewPager?.setOrientation(ViewPager2.ORIENTATION_VERTICAL)
        adapter = VideoActivityAdapter(this@VideoActivity, items).apply{
            this.playerManager = this@VideoActivity.playerManager
        }

        // Sets the adapter only if the pager has none yet.
        if (viewPager?.adapter==null) {
            viewPager?.setAdapter(adapter)
        }

        playerManager?.setPlayerEventListener(object : ExoPlayerActivityManager.PlayerEventListener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                LogUtils.errorInfo(">>>>>>>>>>>>>>","onPlaybackStateChanged,itemssize=" + items.size + ",state=" + playbackState+",lastPlayingPosition=" + attachlastPlayingPosition+",state=" + playbackState+",selectPos=" + selectPos)
                // The when branches handle only states 3 and 4; all other states are ignored.
                when (playbackState) {
                    // 就绪
                    3 -> {
                        val holder = (viewPager?.getChildAt(0) as? RecyclerView)
                            ?.findViewHolderForAdapterPosition(selectPos) as? VideoActivityAdapter.PlayViewHolder
                        holder?.getPlayerUiState(items.get(selectPos).video_url.toString())
                    }
                    // 播放结束
                    4 -> {
                        // 如果当前是最后一个视频，就不要跳转了
                        val items = adapter?.getItems()
                        // On the last item, the player UI is refreshed and a toast is shown
                        // instead of advancing.
                        if (selectPos != -1 && selectPos == items!!.size - 1) {
                            val holder = (viewPager?.getChildAt(0) as? RecyclerView)
                                ?.findViewHolderForAdapterPosition(selectPos) as? VideoActivityAdapter.PlayViewHolder
                            holder?.getPlayerUiState(items.get(selectPos).video_url.toString())
                            AppToastUtils.show("播放结束了", 3000)
                            return
                        }
                        // A smooth page change fires onPageSelected, which attaches and plays the
                        // next episode, giving automatic advance.
                        viewPager?.setCurrentItem(selectPos + 1, true)
                    }
                }

            }


            override fun onIsPlayingChanged(isPlaying: Boolean) {

                val items = adapter?.getItems()
               if (isPlaying) {
                   LogUtils.errorInfo(">>>>>>>>>>>>>>","onIsPlayingChanged,itemssize=" + items?.size + ",lastPlayingPosition=" + attachlastPlayingPosition+",isPlaying=" + isPlaying+",selectPos=" + selectPos)
                   val holder = (viewPager?.getChildAt(0) as? RecyclerView)
                           ?.findViewHolderForAdapterPosition(selectPos) as? VideoActivityAdapter.PlayViewHolder
                       holder?.getPlayerUiState(items?.get(selectPos)?.video_url.toString())

                   // The timer runs only while the player is actually playing, so readTime in
                   // logLastLookTv excludes pauses and buffering.
                   PlayChapterTimerUtils.start()

               } else {
                   PlayChapterTimerUtils.pause()
               }
            }

            override fun onProgressUpdate(currentPosition: Long, duration: Long, percentage: Int) {
                val holder = (viewPager?.getChildAt(0) as? RecyclerView)
                    ?.findViewHolderForAdapterPosition(selectPos) as? VideoActivityAdapter.PlayViewHolder
                // 检查是否正在拖动或duration无效
                if (holder != null && !holder.isUserSeeking && duration > 0 && duration != Long.MIN_VALUE && duration != Long.MAX_VALUE) {
                    lasttPostionMs=currentPosition
                    holder.progressBar?.progress = lasttPostionMs.toInt()
                    holder.progressBar?.max = duration.toInt()
                    holder.seekProgress?.progress = currentPosition.toInt()
                    holder.seekProgress?.max = duration.toInt()
                    // For example, currentPosition 65000 and duration 600000 show "01:05 / 10:00".
                    holder.tvTime?.text = "${formatTime(currentPosition)} / ${formatTime(duration)}"
                }


            }
            override fun onError(message: String) {
                LogUtils.errorInfo(">>>>>>>>>>>>>onError>"+message)
                val string = getString(R.string.str_the_video_empty)
                val holder = (viewPager?.getChildAt(0) as? RecyclerView)
                    ?.findViewHolderForAdapterPosition(selectPos) as? VideoActivityAdapter.PlayViewHolder
                    // Errors replace the current page with an empty-state view; playback is not
                    // retried automatically.
                    holder?.loadViewChild?.showEmpty(R.drawable.ic_video_empty, string, R.color.black)
            }

            override fun onBuffering(isBuffering: Boolean) {
                super.onBuffering(isBuffering)
                if (isBuffering) {
                    val holder = (viewPager?.getChildAt(0) as? RecyclerView)
                        ?.findViewHolderForAdapterPosition(selectPos)
                }
            }
        })

        //播放暂停监听
        adapter?.setPlayPauseListener(object : OnAppClickListener {
            override fun OnAppClickListener(pos: Int) {
                super.OnAppClickListener(pos)
                // If the last episode has finished, tapping play seeks back to 0 first so the tap
                // replays it instead of staying at the end.
                val holder = (viewPager?.getChildAt(0) as? RecyclerView)
                    ?.findViewHolderForAdapterPosition(selectPos) as? VideoActivityAdapter.PlayViewHolder?
                if (playerManager?.isPlaying() != true) {
                    val items = adapter?.getItems()
                    if (selectPos != -1 && selectPos == items!!.size - 1) {
                        if (playerManager?.isPlayEnd()==true){
                            playerManager?.seekTo(0)
                        }
                    }
                }
                // Toggles play and pause, then refreshes the holder's play UI from the item at
                // selectPos.
                playerManager?.playAndPause()
                holder?.getPlayerUiState(items.get(selectPos).video_url.toString())
            }
        })

        //全屏回调
        adapter?.OnApFullScrrenClickListenr(object :  OnAppClickListener{
            override fun OnAppClickListener(pos: Int) {
                super.OnAppClickListener(pos)
               // The adapter reports a fullscreen tap here; the tapped position is not used.
               toggleFullscreen()
            }
        })
        //点赞
        adapter?.setOnLickeListener(object : OnAppClickListener {
            override fun OnAppClickListener(pos: Int) {
                // Chooses the request type from the clicked item's current state: 1 likes and 2
                // cancels. The transparent loading overlay stays until a like result observer
                // dismisses it.
                super.OnAppClickListener(pos)
               val items = adapter?.getItems()
                if (items != null && items.size != 0) {
                    val currentItemData = items[pos]
                    mDatabind.loadViewChild.showLoadingColor(R.color.transparent)
                    if (currentItemData?.isuserlike != 1) {//说明要点赞,否则取消点赞
                        mViewModel.AddUserLookTv(novelid,currentItemData?.id.toString(),1)
                    } else {
                        mViewModel.AddUserLookTv(novelid,currentItemData?.id.toString(),2)
                    }
                }

            }
        })

        //收藏当前剧
        adapter?.setOncollectionListener(object : OnAppClickListener {
            override fun OnAppClickListener(pos: Int) {
                // Nothing is sent until tvInfo has loaded. Collecting applies to the whole series
                // through tvInfo.isusercollect, while the clicked item's id travels with the
                // request.
                super.OnAppClickListener(pos)
              val items = adapter?.getItems()
                if (items != null && items.size != 0) {
                    val currentItemData = items[pos]
                    mDatabind.loadViewChild.showLoadingColor(R.color.transparent)
                    if (tvInfo!=null){
                        if (tvInfo?.isusercollect != 1) {//说明要收藏,否则取消收藏
                            mViewModel.AddTvCollect(novelid,currentItemData?.id.toString())
                        } else {
                            mViewModel.CancelTvCollect(novelid,currentItemData?.id.toString())
                        }
                    }
                }
            }
        })

        //刷新
        adapter?.setOnRefreshListener(object : OnAppClickListener {
            override fun OnAppClickListener(pos: Int) {
                super.OnAppClickListener(pos)
             // Replays the page the current holder is bound to, which re-runs the full attach,
             // title, record and preload sequence.
             val holder = (viewPager?.getChildAt(0) as? RecyclerView)
                    ?.findViewHolderForAdapterPosition(selectPos) as? VideoActivityAdapter.PlayViewHolder
                if (holder!=null){
                    val pos = holder.position
                    attachToPositionAndPlay(pos)
                }
            }
        })

        //立即观看
        adapter?.setAdunlockNow(object : OnAppClickListener {
            override fun OnAppClickListener(
                pos: Int,
                itemData: PlayChapterListBean
            ) {
                // Ignores taps while an ad order or reward ad is in progress; see
                // enablePlayADReward.
                if (!enablePlayADReward) {
                    return
                }
                mDatabind.loadViewChild.showLoadingColor(R.color.transparent)
                val filterStr = PageEvent.filterStr("play", "tv", "1")
                mViewModel.CreateAdOrderAd(1, filterStr, itemData.tv_id.toString(),itemData.id.toString())
                enablePlayADReward = false

            }
        })

        adapter?.setVIPunlockNow(object : OnAppClickListener {
            override fun OnAppClickListener(
                pos: Int,
                itemData: PlayChapterListBean
            ) {
                // ClickUtils throttles repeated taps so the recharge screen is not opened twice.
                if (!ClickUtils.canClick()) return


                val filterStr = PageEvent.filterStr("play", "tv", "1")
                val intent = Intent(this@VideoActivity, RechargeActivity::class.java)
                intent.putExtra("page_fr", filterStr  )
                startActivity(intent)

            }
        })

        adapter?.setRechargeBtn(object : OnAppClickListener {
            override fun OnAppClickListener(
                selectBean: ProductVip?,
                rechargeType: Int,
                pos: Int,
                itemData: PlayChapterListBean,
                autoBuy:Boolean
            ) {

                // Purchasing requires login; otherwise the login screen opens and nothing is
                // bought.
                if (!CacheUtil.isLogin()) {
                    val intent =  Intent(this@VideoActivity, LoginActivity::class.java)
                    startActivity(intent)
                    return
                }
                mDatabind.loadViewChild.showLoadingColor(R.color.transparent)
                selectProductBean =selectBean
                // autoBuy is sent as 1 or 0. The result returns through PlayBuyChapterLiveData,
                // which reloads and replays.
                mViewModel.BuyChapter(novelid.toString(), itemData.id.toString(), if (autoBuy) 1 else 0)

            }
        })


        adapter?.setRechargeBtn(object : OnAppClickListener {
            override fun OnAppClickListener(
                selectBean: ProductVip?,
                rechargeType: Int,
                pos: Int,
                itemData: PlayChapterListBean,
                autoBuy: Boolean
            ) {
                // Requires login, then only remembers the selected product; no request is sent.
                if (!CacheUtil.isLogin()) {
                    val intent =  Intent(this@VideoActivity, LoginActivity::class.java)
                    startActivity(intent)
                    return
                }
                 selectProductBean =selectBean
            }
        })
        // RefreshHelper calls back with the page it wants; page 1 resets paging, any other page
        // loads more.
        refreshHelper = RefreshHelper(
            this@VideoActivity,
            null,
            mDatabind.SmartRefreshLayout,
            adapter!!
        ) { page, _ -> loadData(page == 1) }

        loadData(true)
        val filterStr = PageEvent.filterStr("play", "tv", "1")

        // Logs the page view, with page_fr from the intent as the source and this page's filter
        // string as the target.
        PageEvent.logEvent(page_fr,filterStr,novelid.toString())


    }
    //==========获取广告===============
    internal fun showRewardVideo(orderId:String) {
        val landscape = adapter?.getAdConfig()?.reward_unlock_num
         // The adapter's current orientation is passed to the reward ad loader so the ad matches
         // the screen.
         val isLandscape=adapter?.getLandscape()
        AdUtils.loadRewardedVideoAdTv(this@VideoActivity, true, orderId,  1, isLandscape,object :
            TTAdManager.PlayerListener {
            override fun adClick(p0: CSJSplashAd?) {
            }



            // Whatever the result code, the dialog and overlay are dismissed and ad unlocking is
            // re-enabled. The reward itself arrives through the play_SetUserTvAd event, not here.
            override fun dismiss(code: Int, csjSplashAd: CSJSplashAd?) {
                dimiss()
                mDatabind.loadViewChild.dimiss()
                enablePlayADReward = true

                when (code) {
                    200 -> {  }
                    -200 -> {
                    }
                    -1 -> {

                    }
                    40006, 40040, 20005, 40052, 20001112, 20001228 ->
                        Log.e("TTAdManager", "确认为无填充或配置错误，建议策略处理")
                    else ->
                        Log.e("TTAdManager", "其他错误（如网络、参数问题），可重试")
                }
            }

            override fun onAdRewardArrivedsuccess() {
            }

            override fun onAdRewardArrivedFaild() {

            }

            // Once the ad is on screen, the loading overlays are removed and the gate is reopened.
            override fun onSplashAdShow(csjSplashAd: CSJSplashAd?) {
                dimiss()
                mDatabind.loadViewChild.dimiss()
                enablePlayADReward = true

            }


        })

    }

    // 核心方法1：卸载上一个播放器
    private fun dettachLastItem(position: Int) {
        // Detaches the player from whichever container currently holds it; the position argument
        // is not used.
        playerManager?.deattachTo2()
    }

    /**
     * Reattaches the player to the holder at selectPos without rebuilding the playlist. It is used
     * after orientation changes. If the holder is not laid out yet, one retry runs after 500 ms.
     */
    private fun attachPlayer() {
        val recyclerView = viewPager?.getChildAt(0) as? RecyclerView
        val holder = recyclerView?.findViewHolderForAdapterPosition(selectPos)
                as? VideoActivityAdapter.PlayViewHolder

        if (holder != null) {
            playerManager?.attachTo(holder.container!!)
        } else {
            // 当Holder不存在时，尝试延迟来绑定播放器
            viewPager?.postDelayed({
                val delayedHolder = (viewPager?.getChildAt(0) as? RecyclerView)
                    ?.findViewHolderForAdapterPosition(selectPos) as? VideoActivityAdapter.PlayViewHolder
                delayedHolder?.container?.let { playerManager?.attachTo(it) }
            }, 500)
        }
    }

    /**
     * 核心方法2：切换到指定位置并播放
     * @param attempt 当前重试次数
     */
    internal fun attachToPositionAndPlay(position: Int,attempt: Int = 0,setRechargeStyle:Int=0) {
        // Bounds are checked against the activity's list before the adapter's list is read.
        if (position < 0 || position >= items.size) return

        LogUtils.errorInfo(">>>>>>>>>>>>>>>>attachToPositionAndPlay>position="+position+",attachlastPlayingPosition="+attachlastPlayingPosition)
      val items = adapter?.getItems()
        val currentItemData = items?.get(position)
         // The detach runs on every call, including delayed retries, so the player leaves the
         // previous page even while the new holder is still missing.
         dettachLastItem(position)
        val recyclerView = viewPager?.getChildAt(0) as? RecyclerView
        val holder = recyclerView?.findViewHolderForAdapterPosition(position)
                as? VideoActivityAdapter.PlayViewHolder
        LogUtils.errorInfo(">>>>>>>>>>>>>>>>attachToPositionAndPlay>holder="+holder)
        if (holder != null) {

            userHistoryCid=currentItemData?.id.toString()
            val data = currentItemData?.video_url
            // tvInfo must already be loaded here. The title is the formatted episode label plus "
            // | " and the description when the description is not empty.
            val descStatus = if (StringUtils.isEmpty(tvInfo!!.desc)) "" else " | " + tvInfo!!.desc
           val set = String.format(whichEpisode, currentItemData?.series.toString())
            mDatabind.title.text=set+descStatus

            // The watch record is reported before logLastPostion moves, so it belongs to the
            // episode being left, not the one being attached.
            logLastLookTv()
            // 获取滑动方向，position 变大为下滑
            val direction = if (position < logLastPostion) 0 else 1

            logLastPostion = position

            holder.setOnCollectLayoutChange(tvInfo?.follow_num.toString(),tvInfo?.isusercollect.toString())
            // Locked or URL-less episodes return after the title and collect button are updated,
            // leaving the player detached on that page.
            if (StringUtils.isEmpty(data)&& currentItemData?.ad_lock==1){
                return

            }
            if (StringUtils.isEmpty(data)){
                return
            }


            // Widescreen series use resize mode 2 and all others use mode 1.
            if (tvInfo?.is_widescreen==1) {
                playerManager?.setPlayerViewResizeMode(2);
            } else {
                playerManager?.setPlayerViewResizeMode(1);
            }
            // 设置播放列表
            if (tvInfo?.user_history_sid.equals(userHistoryCid)){
                playerManager?.setPlaylist(listOf(Uri.parse(data)),0,user_history_crate!! *1000)
            }else{
                playerManager?.setPlaylist(listOf(Uri.parse(data)))
            }

            // 将播放器视图附加到目标ViewHolder
            playerManager?.attachTo(holder.container!!)

            // Marks this page as the one holding the player; onResume depends on this value.
            attachlastPlayingPosition=position
            logLastPostion=position
            try {
                // 预加载相邻的视频
                if (direction == 1) {
                    // 向下滑，预加载下一个视频
                    if (position != -1) {
                        //滑到最后一个了，没有下一个视频了
                        if (position + 1 <= items!!.size - 1) {
                            val itemData = items.get(position + 1)
                            if (StringUtils.isEmpty(itemData?.video_url)) return
                            if (itemData?.ad_lock==1) return
                            playerManager?.preloadVideo(Uri.parse(itemData?.video_url))
                        }
                    }
                } else {
                    // 向上滑
                    if (position != -1) {
                        // When scrolling up, the previous item is preloaded only when position is
                        // at least 2.
                        if (position - 1 <= items!!.size - 1 && position - 1 > 0) {
                            val itemData = items.get(position - 1)
                            if (StringUtils.isEmpty(itemData?.video_url)) return
                            if (itemData?.ad_lock==1) return
                            playerManager?.preloadVideo(Uri.parse(itemData?.video_url))
                        }
                    }
                }
            }catch (e :Exception){
                LogUtils.errorInfo(">>>>>>>>>>>>>>>>attachToPositionAndPlay>Exception="+e)
            }
            LogUtils.errorInfo(">>>>>>>>>>>>>>>>attachToPositionAndPlay>attachlastPlayingPosition="+attachlastPlayingPosition)
        } else {
            // A missing holder is retried every 500 ms. Calls with attempt 0 through 4 each
            // schedule one more try, so there are at most 5 retries, about 2.5 seconds, before
            // giving up.
            if (attempt < 5) {
                viewPager?.postDelayed({ attachToPositionAndPlay(position, attempt + 1) }, 500)
            }else{
                LogUtils.errorInfo(">>>>>>>>>>>>>Holder not found for position $position after 3 attempts. Giving up.")
            }
        }
    }


    private fun formatTime(time: Long): String {
        // Non-positive times show "00:00". Minutes are not wrapped into hours, so 125000 ms gives
        // "02:05" and 3725000 ms gives "62:05".
        if (time <= 0) return "00:00"
        val totalSeconds = (time / 1000).toInt()
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return String.format("%02d:%02d", minutes, seconds)
    }

    //修改底部状态栏样式
    fun changeStyle(mThemeStyle: Int) {
        // Style 1 passes true to AppUtils.addChenJinShi and any other value passes false.
        if (mThemeStyle == 1) {
            AppUtils.addChenJinShi(this, true)
        } else {
            AppUtils.addChenJinShi(this, false)

        }
    }

    // 构造一个方法，处理全屏和非全屏切换
    fun toggleFullscreen() {
        // 通过当前方向，确定切换方向
        requestedOrientation =
            if (adapter?.getLandscape()==false) {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE // 切换为横屏
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT // 切换回竖屏
            }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LogUtils.errorInfo(">>>>>>>>>>>>>onConfigurationChanged>"+newConfig.orientation)

            // The adapter's flag is updated first because the branch below, the back handling and
            // the next toggle all read it.
            adapter?.setLandscape(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)

        // Landscape hides the top bar and system bars; portrait restores them.
        if (adapter?.getLandscape()==true){
            mDatabind.shadowaLayout.visibility=View.GONE
            hideAllUI()
        }else{
            mDatabind.shadowaLayout.visibility=View.VISIBLE
            showAllUI()
        }
        // 在方向改变后，重新 attach 播放器
        viewPager?.post {
            attachPlayer()
        }
    }

    // 方法2：恢复通知栏和导航栏
    private fun showAllUI() {
        // API 30 and above use WindowInsetsController; older versions fall back to system UI
        // visibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.show(
                WindowInsets.Type.statusBars() or
                WindowInsets.Type.navigationBars())
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            )
        }
    }
    // 方法1：隐藏通知栏和导航栏，并保持隐藏
    private fun hideAllUI() {
        // Bars are hidden and, on API 30+, reappear only briefly on a swipe. The flags on older
        // versions give the same sticky immersive behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.apply {
                // 隐藏状态栏和导航栏
                hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                // 设置行为：边滑边现，并且会恢复隐藏
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            )
        }
    }



    override fun initListener() {

        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Every page change ends here, including automatic advance on playback end and jumps
            // from the episode picker.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                LogUtils.errorInfo(">>>>>>>>>>>>>onPageSelected>"+position)
                // 更新当前选中的位置
                selectPos = position

                //让新的页面播放
                attachToPositionAndPlay(selectPos)

            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)

            }
        })
        mDatabind.loadViewChild.setOnRefreshListener(object :LoadView.OnRefreshListener{
            // The load view's retry reloads from page 1.
            override fun OnClick(viewType: Int) {
                loadData(true)
            }

        })

        val statusBarHeight = UIUtils.getStatusBarHeight(this)
        // Pushes the top bar below the status bar.
        mDatabind.shadowaLayout.setPadding(0,statusBarHeight.toInt(),0,0)

        // In landscape, back leaves fullscreen instead of closing, the same as onBackPressed.
        mDatabind.readBack.setOnClickListener { it ->
            if (adapter?.getLandscape()==true) toggleFullscreen() else finish()
        }

        //选集
        adapter?.setOnChapterListListener(object : OnAppClickListener {
            override fun OnAppClickListener(pos: Int) {
                // The picker receives the current list, series info and selectPos. A chosen
                // episode is shown with a non-smooth jump, which still fires onPageSelected and
                // plays it.
                val items = adapter?.getItems()!!
                DramaBottomSheetDialog(
                    items,
                    tvInfo,
                    selectPos,
                    object : OnAppClickListener {
                        override fun OnAppClickListener(pos: Int) {
                            viewPager?.setCurrentItem(pos, false)
                        }
                    }).show(
                    supportFragmentManager,
                    "DramaBottomSheetDialog"
                )
            }
        })

    }





    /**
     * 处理返回键：全屏时按返回键先退出全屏，而不是直接关闭Activity
     */
    override fun onBackPressed() {
        // 如果当前是横屏，返回键应该是退出全屏
        if (adapter?.getLandscape()==true) {
            toggleFullscreen()
        } else {
            // 如果已经是竖屏，就正常关闭Activity
            finish()
        }
    }
    /**
     * 在Activity销毁时释放所有媒体资源
     */
    override fun onDestroy() {
        // The manager is released and nulled, so any later callback or lifecycle call through
        // playerManager?. does nothing.
        super.onDestroy()
        // 释放所有视频资源
        playerManager?.fullRelease()
        playerManager=null
    }

    override fun finish() {
        super.finish()
    }



    override fun onPause() {
        super.onPause()

        // 暂停播放
        playerManager?.pausePlay()
        // Pausing also reports the current episode's watch record, so leaving the screen saves
        // progress.
        logLastLookTv()
    }

    override fun onStop() {
        super.onStop()
    }

    //重新获取焦点的
    override fun onStart() {
        super.onStart()
        AppUtils.addChenJinShi(this, false)
    }

    override fun onResume() {
        super.onResume()
        // Resumes only when the selected page is the one the player was attached to, which avoids
        // playing audio behind a page that never attached.
        if (selectPos==attachlastPlayingPosition){
            playerManager?.playPlay()
        }
    }

    override fun onEventBusMainThread(eventBusBean: EventBusBean?) {
        /*登录成功*/
        if(eventBusBean?.action == "token-Success"){
            // A reload with replay follows only when a non-empty token is stored, so the current
            // episode is played again with the new login state.
            if (CacheUtil.getToken().length>0) {
                setAttachToPositionAndPlay=true
                loadData(true)

            }
         //获取广告回调
        }else if(eventBusBean?.action == "play_SetUserTvAd"){

            // Reward result: overlays are dismissed and the gate reopened first, then any server
            // text is shown as a toast.
            val objectType: Any? = eventBusBean?.objectType
            mDatabind.loadViewChild.dimiss()
            dimiss()
            enablePlayADReward = true
            if (objectType is TimeBean1Video) {
                val status = objectType.status?:0
                val adStatus = objectType.ad_status
                val text = objectType.text
                val tvSeriesList = objectType.tv_series_list

                if (!text.isNullOrEmpty()) {
                    AppToastUtils.show(text)
                }


                // For status 1, each returned episode with a URL is patched into the adapter's
                // list by series number, so series 3 updates index 2. Its URL is set and ad_lock
                // becomes 2, which no longer matches the locked value 1 checked elsewhere.
                if (status==1){
                    if (tvSeriesList?.size!! > 0) {
                        tvSeriesList!!.forEach { video ->
                             val index=video.series
                            val url=video.video_url
                            // 安全判断 url 是否为空
                            val isUrlEmpty = url.isNullOrEmpty()
                            if  (!isUrlEmpty){
                                val adapterItems = adapter?.getItems()
                                val episodeItem=adapterItems?.getOrNull(index?.toInt()?.minus(1)!!)
                                episodeItem?.ad_lock=2
                                episodeItem?.video_url=video.video_url
                            }

                        }
                        val unlockPackageCount = adapter?.getAdConfig()?.reward_unlock_num?:0
                        LogUtils.errorInfo("TTAdManager>>>>>>>>>>tvSeriesList="+tvSeriesList.size+"，status="+status+",adStatus="+adStatus+",selectPos="+selectPos)
                        // 更新解锁的范围，确保 UI 状态同步
                        adapter?.notifyItemRangeChanged( selectPos, unlockPackageCount)
                        viewPager?.getChildAt(0)?.let { child ->
                            if (child is RecyclerView) {
                                // Posted after the rebind; playback restarts only if the user has
                                // not moved to another page meanwhile.
                                child.post {
                                    // 在回调开始时检查 selectPos 的最新状态
                                    if (viewPager?.getCurrentItem() == selectPos) {
                                        attachToPositionAndPlay(selectPos)
                                    }
                                }
                            }
                        }

                    }
                    }
            }
        }else if(eventBusBean?.action == "play_SetUserTvAd_faild"){
            // A failed reward only clears the loading state and re-enables the unlock button;
            // items are not changed.
            LogUtils.errorInfo("TTAdManager>>>>>>>>>>remainTime=play_SetUserTvAd_faild")
            enablePlayADReward = true
            mDatabind.loadViewChild.dimiss()
            dimiss()
        }
    }

}
