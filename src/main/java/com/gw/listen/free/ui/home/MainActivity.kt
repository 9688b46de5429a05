/*
 * Hosts the app's main screen: a bottom tab bar built from the cached navigation config, a
 * ViewPager2 of tab pages, and a center play button tied to the shared AudioPlayer. The activity
 * passes itself as the player's callback and reacts to playback changes. When audio plays, it
 * starts the chapter and countdown timers and spins the cover. When audio pauses, it pauses those
 * timers and saves listening history, and may trigger a fallback mp3 if the user has no listening
 * time left. Skip and end-of-chapter callbacks ask MainViewModel for chapter data. The LiveData
 * observers then pass that data to PreLoadUtils.LoadChapterData. Callbacks start in onStart and
 * stop in onDestroy, where the countdowns are cancelled and the fallback player is released.
 */
package com.gw.listen.free.ui.home

import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.gw.listen.free.AppApplication
import com.gw.listen.free.R
import com.gw.listen.free.adapter.MainTabAdapter
import com.gw.listen.free.adapter.initMain
import com.gw.listen.free.audio.AudioPlayer
import com.gw.listen.free.audio.PreLoadUtils
import com.gw.listen.free.base.BaseActivity
import com.gw.listen.free.beans.AdDataBeean
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.beans.NavbarItem
import com.gw.listen.free.databinding.ActivityMainBinding
import com.gw.listen.free.log.PageEvent
import com.gw.listen.free.ui.home.fragment.HomeRootFragment
import com.gw.listen.free.ui.home.viewmodel.MainViewModel
import com.gw.listen.free.ui.player.AudioActivity
import com.gw.listen.free.utils.AdUtils
import com.gw.listen.free.utils.AudioChapterTimerUtils
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.GlideUtil
import com.gw.listen.free.utils.GsonUtils
import com.gw.listen.free.utils.HttpUtils
import com.gw.listen.free.utils.OnItemClickListener
import com.gw.listen.free.utils.StringUtils
import com.gw.listen.free.utils.TimeCountdownController
import com.gw.listen.free.utils.TimeCountdownController1
import com.gw.listen.free.utils.toast.AppToastUtils
import com.lib.common.util.LogUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the playback callback passed to audioPlayer.registerCallback; the fields below hold tab
 * state, the lazily built fallback player and the back-press timing.
 */
class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>() {
    private var mainTabAdapter: MainTabAdapter? = null
    /**
     * Index of the selected page and tab, counted in the same slot space as tabTitles, so it
     * includes the middle placeholder; seeded from the "currentItem" extra.
     */
    private var currentItem = 0
    /**
     * Navbar items from the cached config with an empty NavbarItem inserted in the middle; e.g. 4
     * items get the placeholder at index 4/2 = 2, giving 5 slots.
     */
    private var tabTitles: MutableList<NavbarItem>? = ArrayList()
    /**
     * Separate ExoPlayer used only for the fallback mp3; it is created on the first
     * "PlayDefaultMp3" event and released in onDestroy.
     */
    private var playerView: ExoPlayer? = null
    /**
     * -1 makes initView open AudioActivity straight away; other values only show up in logging and
     * onDestroy.
     */
    var intentType: Int? = 0
    /**
     * Time of the last back press that showed the quit toast; a second press within 2000 ms of it
     * exits.
     */
    private var lastBackPressedTime: Long = 0

    override fun getViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(inflater)
    }

    /**
     * Dispatches on the event's action string; a null event or an unknown action matches no branch
     * and does nothing.
     */
    override fun onEventBusMainThread(eventBusBean: EventBusBean?) {
        if (eventBusBean?.action == "getConf-Success") {
            // Rebuilds the tab bar once the config arrives, because init returns early while the
            // cached nav config is still missing.
            init()
        } else if (eventBusBean?.action == "AddListenNovelHistory") {
            // History is saved only while the main player is actually playing; the paused case is
            // saved from onPlaybackStateChanged instead.
            if (audioPlayer != null && audioPlayer!!.isPlaying()) {
                val audioPlayer = AudioPlayer.getInstance(this@MainActivity)
                // No current chapter, or chapter id "0", means there is no real chapter, so no history is
                // recorded for it.
                if (audioPlayer.getCurrentBean() != null && "0" != audioPlayer.getCurrentBean()?.chapter_id.toString()) {
                    PreLoadUtils.getInstance(this).AddListenNovelHistory(
                        AppApplication.getInstance(), audioPlayer.getCurrentBean()?.chapter_id
                            .toString(), audioPlayer.getLastPostion(), mViewModel    )
                }
            }
        } else if (eventBusBean?.action == "PlayDefaultMp3") {
            LogUtils.errorInfo(">>>>>>>>>>PlayDefaultMp3>")
            // The tip toast is shown before the URL check, so it appears even when there is no mp3
            // to play.
            AppToastUtils.show(getString(R.string.str_ad_tips))
            val mp3Url  = CacheUtil.getNavBean()?.voice_broadcast
            // With no voice_broadcast URL in the cached config, nothing is played.
            if (mp3Url.isNullOrEmpty()){
                return
            }
            // Builds the player and sets its media only once; later events replay the item set
            // here.
            if (playerView == null){
                playerView = ExoPlayer.Builder(this).build()
                val mediaItem = MediaItem.fromUri(mp3Url)
                playerView?.setMediaItem(mediaItem)
            }
            // After an earlier play has finished, rewinding to 0 makes the next play start from
            // the beginning instead of staying at the end.
            if (playerView?.playbackState == Player.STATE_ENDED) {
                playerView?.seekTo(0)
            }
            // The main audio is paused before the fallback starts, so the two never play over each
            // other; an mp3 that is already playing is left alone.
            if (playerView?.isPlaying != true) {
                audioPlayer?.pause()
                playerView?.prepare()
                playerView?.play()
            }
        } else if (eventBusBean?.action == "token-Success") {
            // After a token refresh, player state and the countdown are reset for the new account,
            // and user info is reloaded to refresh the last book id and cover.
            AudioPlayer.getInstance(this).resetForAccountSwitch()
            TimeCountdownController.getInstance().cancel()
            mViewModel.GetUserinfo()
        }
    }

    /**
     * Each observer passes its result through HttpUtils.parseState with a success lambda and an
     * error lambda; the success lambda acts only when the response code is 200.
     */
    override fun createObserver() {
        mViewModel.hotRefcommendLiveData.observe(this) {
            HttpUtils.parseState(it, {
                if (it.code == 200) {
                    try {
                        // Caches the popular list as JSON; if serializing throws, the exception is
                        // caught and the cache is not written.
                        CacheUtil.setPopularNovelList(GsonUtils.toJson(it.data))
                    } catch (_: Exception) {

                    }
                }
            }, {

            })
        }
        // Feeds the server's remaining listening time into TimeCountdownController; a missing
        // remain_time is passed as 0.
        mViewModel.GetRemainTimeLive.observe(this) { state ->
            HttpUtils.parseState(
                state,
                onSuccess = {
                    dimiss()
                    if (it.code == 200) {
                        val remainTime = it.data?.remain_time ?: 0L
                        // Passes the current playing state together with the new total.
                        TimeCountdownController.getInstance().updateTotal(remainTime, AudioPlayer.getInstance(this).isPlaying())
                    }
                },
                {
                    dimiss()
                },
            )
        }
        mViewModel.GetUserinfoLiveData.observe(this) {
            HttpUtils.parseState(it, {
                if (it.code == 200) {
                    try {
                        // Stores the last listened novel id in the cache, but only if it is
                        // non-empty.
                        it.data.user_listen_history?.let {
                            if (!StringUtils.isEmpty(it.novel_id)) {
                            CacheUtil.setLastBookId(it.novel_id.toString())
                            }
                        }
                        it.data.user_listen_history?.let {
                            if (!StringUtils.isEmpty(it.novel_cover)) {
                                // Shows the last listened novel's cover on the center play button
                                // until playback supplies a cover.
                                GlideUtil.setImage(mDatabind.tabPlaySelector,it.novel_cover)
                            }
                        }
                    } catch (_: Exception) {

                    }
                }
            }, {

            })
        }

        // Handles the current-chapter stream; null data is ignored, otherwise the chapters are
        // loaded under the novel id the player currently holds.
        mViewModel.chapterListBeancurrentLoad.observe(this) { state ->
            HttpUtils.parseState(
                state,
                onSuccess = {
                    dimiss()
                    if (it.code == 200) {
                        if (it.data == null) {
                            return@parseState
                        }
                        LogUtils.errorInfo(">>>>>>>>>>>>>>mainActivity>chapterListBeancurrentLoad>  ")
                        val novelid = AudioPlayer.getInstance(this).getnovelid()
                        PreLoadUtils.getInstance(this).LoadChapterData(it.data, novelid.toString())
                    }
                },
                {
                    dimiss()
                },
            )
        }
        // Handled the same way as the current-chapter stream, for the previous-chapter result.
        mViewModel.prechapterListBeanPreLoad.observe(this) { state ->
            HttpUtils.parseState(
                state,
                onSuccess = {
                    dimiss()
                    if (it.code == 200) {
                        if (it.data == null) {
                            return@parseState
                        }
                        LogUtils.errorInfo(">>>>>>>>>>>>>>mainActivity>prechapterListBeanPreLoad>  ")
                        val novelid = AudioPlayer.getInstance(this).getnovelid()
                        PreLoadUtils.getInstance(this).LoadChapterData(it.data, novelid.toString())
                    }
                },
                {
                    dimiss()
                },
            )
        }
        // Handled the same way, for the next-chapter result requested from onSkipToNext.
        mViewModel.nextchapterListBeanPreLoad.observe(this) { state ->
            HttpUtils.parseState(
                state,
                onSuccess = {
                    dimiss()
                    if (it.code == 200) {
                        if (it.data == null) {
                            return@parseState
                        }
                        LogUtils.errorInfo(">>>>>>>>>>>>>>mainActivity>nextchapterListBeanPreLoad>  ")
                        val novelid = AudioPlayer.getInstance(this).getnovelid()
                        PreLoadUtils.getInstance(this).LoadChapterData(it.data, novelid.toString())
                    }
                },
                {
                    dimiss()
                },
            )
        }
        // Handled the same way, for the auto-next result requested from onPlayStateChangedEnd when
        // a chapter ends.
        mViewModel.autonextchapterListBeanPreLoad.observe(this) { state ->
            HttpUtils.parseState(
                state,
                onSuccess = {
                    dimiss()
                    if (it.code == 200) {
                        if (it.data == null) {
                            return@parseState
                        }
                        LogUtils.errorInfo(">>>>>>>>>>>>>>mainActivity>autonextchapterListBeanPreLoad>  ")
                        val novelid = AudioPlayer.getInstance(this).getnovelid()
                        PreLoadUtils.getInstance(this).LoadChapterData(it.data, novelid.toString())
                    }
                },
                {
                    dimiss()
                },
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so initView reads the new "currentItem" and "intentType"
        // extras instead of the old ones.
        setIntent(intent)
        initView(null)
        // Must run after initView, which builds a new MainTabAdapter; otherwise the tab click
        // listener would stay on the discarded adapter.
        initListener()
        LogUtils.errorInfo(">>>>>>>>>>>>>>>>>>>>>onNewIntent")
    }

    /**
     * Sets up the tab adapter and pages, loads the spin animation, and on intentType -1 opens the
     * player screen.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setToolBarVisible(false)
        currentItem = intent.getIntExtra("currentItem", 0)
        mainTabAdapter = MainTabAdapter(this)
        val itemAnimator = mDatabind.recyclerView.itemAnimator
        if (itemAnimator is SimpleItemAnimator) {
            // Turns off change animations for the tab RecyclerView, so redrawing the selected tab
            // does not cross-fade.
            itemAnimator.supportsChangeAnimations = false
        }
        mDatabind.recyclerView.adapter = mainTabAdapter
        init()
        // Only loads the animation; checkPlayAnimation starts it once audio is playing.
        startanimation()
        intentType = intent?.getIntExtra("intentType", 0)
        LogUtils.errorInfo(">>>>>>>>>>>>>>>>>>>main>>intentType$intentType")
        // On -1, opens AudioActivity for the player's current novel and chapter, tags the entry
        // source as "3", then asks for the current chapter to be saved to history.
        if (intentType != null && intentType == -1) {
            val FR = PageEvent.filterStr("entrance", "play", "3")
            val intent = Intent(this, AudioActivity::class.java)
            intent.putExtra("page_fr", FR)
            intent.putExtra("novelid", AudioPlayer.getInstance(this).getnovelid())
            intent.putExtra(
                "chapter_id",
                AudioPlayer.getInstance(this).getCurrentPlayChapterId()
            )
            intent.putExtra("intentType", -1)
            startActivity(intent)
            // The handler saves history only if the player is playing at this moment.
            EventBus.getDefault().post(EventBusBean("AddListenNovelHistory",""))
        }

        LogUtils.errorInfo(
            ">>>>>>>>>>>>>>>>>>>>>init调用穿山甲版本号=" +
                    TTAdSdk.getAdManager().sdkVersion
        )
    }

    /**
     * Fires three requests whose results arrive through the observers registered in
     * createObserver.
     */
    override fun initData() {
        mViewModel.getPopularData()
        mViewModel.GetUserinfo()
        mViewModel.GetRemainTime()
    }

    /**
     * Builds tabs and pages from the cached nav config; with no config or an empty navbar it
     * returns and leaves the existing tabs as they are, and any exception stops setup where it
     * occurred.
     */
    fun init() {
        try {
            if (CacheUtil.getNavBean() == null) {
                return
            }
            if (CacheUtil.getNavBean()?.navbar?.isEmpty() == true) {
                return
            }
            tabTitles = CacheUtil.getNavBean()?.navbar?.toMutableList()
            // Inserts the placeholder for the center play button at size/2; with 4 items it goes
            // to index 2, and the click handler skips index 5/2 = 2.
            tabTitles?.add(tabTitles!!.size / 2, NavbarItem("", ""))
            if (tabTitles?.isEmpty() == true) {
                return
            }
            // Uses the slot count as the span count, so every tab, the placeholder included, fits
            // in one row.
            val gridLayoutManager =
                GridLayoutManager(this, tabTitles?.size!!, RecyclerView.VERTICAL, false)
            mDatabind.recyclerView.layoutManager = gridLayoutManager
            val viewPager = mDatabind.mianViewPger

            // 初始化ViewPager
            initMain(viewPager, this, tabTitles)
            // Keeps up to 3 pages on each side of the current page alive, so switching tabs does
            // not recreate them.
            mDatabind.mianViewPger.offscreenPageLimit = 3
            mDatabind.mianViewPger.currentItem = currentItem
            // The no-op transformer leaves pages untransformed; while a transformer is set,
            // ViewPager2 also removes its inner RecyclerView item animator.
            mDatabind.mianViewPger.setPageTransformer { page: View, position: Float -> }
            mainTabAdapter?.setPages(tabTitles!!)
            // Highlights the tab matching the page just selected, so the bar and the pager start
            // out in sync.
            mainTabAdapter?.setColor(currentItem)
        } catch (e: Exception) {
        }
    }

    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // Example: presses at 10000 ms and 11500 ms are 1500 apart, so the second exits; presses
        // at 10000 and 12500 are 2500 apart, so the quit toast shows again and the window
        // restarts.
        if (currentTime - lastBackPressedTime < 2000) {
            super.onBackPressed() // 直接退出
            // Ends the whole process after finishing the activity, not just this screen.
            System.exit(0)

        } else {
            val str = getString(R.string.str_quit)
            Toast.makeText(this, str, Toast.LENGTH_SHORT).show()
            lastBackPressedTime = currentTime
        }
    }

    /**
     * 获取 ViewPager2 中特定位置的 Fragment
     *
     * @param viewPager ViewPager2 实例
     * @param position  Fragment 的位置
     * @return 对应位置的 Fragment，如果不存在则返回 null
     */
    fun getFragmentAtPosition(viewPager: ViewPager2, position: Int): Fragment? {
        // If the pager's context is not a FragmentActivity, the manager is null and the method
        // returns null.
        val activity = viewPager.context as? FragmentActivity
        val fragmentManager = activity?.supportFragmentManager
        // Builds the tag from the position, which equals ViewPager2's item id only while the
        // adapter keeps the default getItemId; a page not yet created returns null.
        val fragmentTag = "f$position" // ViewPager2 对应 Fragment 的默认 Tag 格式
        return fragmentManager?.findFragmentByTag(fragmentTag)
    }


    override fun initListener() {
        // Entry source "1" marks opening the player from the bottom play bar, as opposed to "3" in
        // initView.
        val FR = PageEvent.filterStr("entrance", "play", "1")
        mDatabind.bottomPlayLayout.setOnClickListener {
            val intent = Intent(this@MainActivity, AudioActivity::class.java)
            intent.putExtra("page_fr", FR)
            intent.putExtra("novelid", AudioPlayer.getInstance(this).getnovelid())
            intent.putExtra(
                "chapter_id",
                AudioPlayer.getInstance(this).getCurrentPlayChapterId()
            )
            // -2 tells AudioActivity that it was opened from the play bar.
            intent.putExtra("intentType", -2)
            startActivity(intent)

            // Saves the current chapter to history when it is playing, at the moment the player
            // screen opens.
            EventBus.getDefault().post(EventBusBean("AddListenNovelHistory",""))
        }

        mainTabAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, mIndex: Int) {
                // Stops if the binding, adapter or pager are not ready.
                if (mDatabind == null || mainTabAdapter == null || mDatabind.mianViewPger == null) {
                    return
                }
                // the middle slot is a placeholder for the play button
                if (mIndex == tabTitles!!.size / 2) {
                    return
                }
                // Tapping the tab already selected does not switch pages; on the home tab it asks
                // HomeRootFragment to scroll, and on other tabs it does nothing.
                if (currentItem == mIndex) {
                    if (currentItem == 0) {
                        val currentFragment = getFragmentAtPosition(mDatabind.mianViewPger, 0)
                        if (currentFragment is HomeRootFragment) {
                            currentFragment.scrollToPosition()
                        }
                    }
                    return
                }
                currentItem = mIndex
                // Switches without a smooth scroll, so no page in between is passed through.
                mDatabind.mianViewPger.setCurrentItem(currentItem, false)
                // Keeps the tab highlight in step with the page after a switch.
                mainTabAdapter?.setColor(currentItem)
            }
        })
    }

    override fun onStop() {
        super.onStop()
        // Resetting the flag lets checkPlayAnimation start the spin again after the activity
        // returns to the foreground.
        animationIsStart = false
        mDatabind.tabPlaySelector.clearAnimation()
    }


    override fun onStart() {
        super.onStart()
        // Playback callbacks reach this activity only after this registration; onDestroy removes
        // it.
        audioPlayer?.registerCallback(this)
    }

    override fun onDestroy() {
        LogUtils.errorInfo(">>>>>>>>>>>>>>>>>>>main onDestroy=,intentType=" + intentType)
        AudioPlayer.getInstance(this).unregisterCallback(this)
        if (intentType != null) {
            if (intentType == 1) {

            }
        }
        super.onDestroy()
        animationIsStart = false
        mDatabind.tabPlaySelector.clearAnimation()
        // Both countdown controllers are cancelled, so no timer keeps running for a destroyed
        // activity.
        TimeCountdownController.getInstance().cancel()
        TimeCountdownController1.getInstance().cancel()
        // Frees the fallback mp3 player if one was ever built.
        playerView?.release()
    }

    /**
     * Stops checkPlayAnimation from restarting the spin on every playing callback.
     */
    private var animationIsStart = false
    var animation: Animation? = null
    private fun startanimation() {
        // The loaded animation repeats forever at a constant rate; it is kept in the field for
        // checkPlayAnimation to use.
        val animation = AnimationUtils.loadAnimation(this, R.anim.img_animation)
        animation.interpolator = LinearInterpolator()
        animation.repeatCount = Animation.INFINITE //设置动画重复
        this.animation = animation
    }

    override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
        // Keeps the home page's own play animation in sync with the player; other pages are not
        // updated.
        val currentFragment = getFragmentAtPosition(mDatabind.mianViewPger, 0)
        if (currentFragment is HomeRootFragment) {
            currentFragment.checkPlayAnimation(audioPlayer?.isPlaying() ?: false)
        }

        LogUtils.errorInfo(">>>>>>>>>>>>>>mainActvity>onPlaybackStateChanged> " + audioPlayer?.isPlaying())
        if (audioPlayer != null && audioPlayer!!.isPlaying()) {
            // Timers are started only when they are idle, so repeated playing callbacks do not
            // restart them.
            if (!AudioChapterTimerUtils.isRunning()) {
                AudioChapterTimerUtils.start()
            }
            val timerUtils = TimeCountdownController.getInstance()

            if(!timerUtils.isRunning()){
                LogUtils.errorInfo(">>>>>>>>>>>>>>mainActvity>计时器开始> " + audioPlayer?.isPlaying())
                timerUtils.start()
            }
        } else if (audioPlayer != null && audioPlayer!!.isPause()) {
            val confg = CacheUtil.getAdConfg()
            // The fallback mp3 is posted only when reward config exists, its switch is not 0 (a
            // null switch also passes), the user has no listening time left, and the user is not a
            // VIP.
            if (confg?.data?.reward != null) {
                if (confg?.data?.reward?.switch != 0) {
                    if (!getEnalePlay() && CacheUtil.isvip() == 0) { //不可以播放正片则播放mp3音频
                        // Posts the action that onEventBusMainThread answers by pausing the main
                        // audio and playing the fallback mp3.
                        EventBus.getDefault().post(EventBusBean("PlayDefaultMp3",""))
                        LogUtils.errorInfo(">>>>>>>>>>>>>>mainActvity>getEnalePlay> " + getEnalePlay())
                    }
                }
            }

            // Pausing rather than cancelling lets both timers carry on from where they stopped
            // when playback resumes.
            if (AudioChapterTimerUtils.isRunning()) {
                LogUtils.errorInfo(">>>>>>>>>>>>>>mainActvity>计时器暂停> ")
                AudioChapterTimerUtils.pause()
            }

            val timerUtils = TimeCountdownController.getInstance()
            if (timerUtils.isRunning()) {
                timerUtils.pause()
            }

            val audioPlayer = AudioPlayer.getInstance(this)
            // Saves the paused position for the current chapter; a missing chapter or chapter id
            // "0" is skipped.
            if (audioPlayer.getCurrentBean() != null && "0" != audioPlayer.getCurrentBean()?.chapter_id.toString()) {
                PreLoadUtils.getInstance(this).AddListenNovelHistory(
                    AppApplication.getInstance(), audioPlayer.getCurrentBean()?.chapter_id
                        .toString(), audioPlayer.getLastPostion(), mViewModel    )
            }
        }
        // Updates the center button after the timers and history have been handled.
        checkPlayAnimation()
    }


    /**
     * When playing and not already spinning, starts the spin, shows the pause icon and loads the
     * cached book cover; when paused, stops the spin and shows the stop icon; in any other state
     * nothing changes.
     */
    fun checkPlayAnimation() {
        if (audioPlayer != null && audioPlayer!!.isPlaying() && !animationIsStart) {
            animationIsStart = true
            mDatabind.tabPlaySelector.startAnimation(animation)
            mDatabind.imgStop.setImageResource(R.drawable.ic_main_pause)
            val bookId = AudioPlayer.getInstance(this).getnovelid()
            if (!StringUtils.isEmpty(bookId)) {
                val bookBean = CacheUtil.getBookInfo(bookId!!)
                // With no cached book info, the spin has already started but the cover stays as it
                // was.
                if (bookBean == null) {
                    return
                }
                if (!StringUtils.isEmpty(bookBean?.novel_cover)) {
                    GlideUtil.setImage(mDatabind.tabPlaySelector, bookBean.novel_cover)
                }
            }
        } else if (audioPlayer != null && audioPlayer!!.isPause()) {
            animationIsStart = false
            mDatabind.tabPlaySelector.clearAnimation()
            mDatabind.imgStop.setImageResource(R.drawable.img_main_stop)
        }
    }


    /**
     * Returns true while the countdown has seconds left; otherwise it falls back to the cached
     * have-time flag, e.g. 0 seconds and a false flag give false.
     */
    fun getEnalePlay():Boolean{
        val  timerUtils = TimeCountdownController.getInstance()
        val remainingSeconds = timerUtils?.getRemainingSeconds()
        if (remainingSeconds!! > 0L){
            return true
        }
        return CacheUtil.geHaveTime() == true
    }

    /**
     * Enforces the listening limit on every progress tick; with no reward config or a switch of 0,
     * playback is never stopped here.
     */
    override fun onProgressUpdate(position: Long, duration: Long) {
        val confg = CacheUtil.getAdConfg()
        if (confg?.data?.reward != null) {
            if (confg?.data?.reward?.switch == 0) {
                return
            }
            if (!getEnalePlay()) { //不可以播放正片，则停止播音频
                // Pauses only a non-VIP user whose audio is still playing, so once paused, later
                // ticks change nothing.
                if (AudioPlayer.getInstance(this).isPlaying() && CacheUtil.isvip() == 0) {
                    audioPlayer?.pause()
                    LogUtils.errorInfo(
                        ">>>>>>>>>>>>>>mainActivity>onProgressUpdate>  " + position + ",isPlaying=" +
                                AudioPlayer.getInstance(this).isPlaying()
                    )
                }
            }
        }
    }

    override fun onMediaItemChanged(
        index: Int,
        new_chapterId: String,
        direction: String?,
        old_postion: Long,
        old_chapterId: String
    ) {
        LogUtils.errorInfo(
            ">>>>>>>>>>>>>main,direction=" + direction + ",new_chapterId=" + new_chapterId +
                    " old_chapterId" + old_chapterId + ",old_postion=" + old_postion
        )
        // Saves the position reached in the chapter being left; chapter id "0" marks no real
        // chapter and is skipped.
        if ("0" != old_chapterId) {
            PreLoadUtils.getInstance(this).AddListenNovelHistory(
                this,
                old_chapterId,
                old_postion,
                mViewModel
            )
        }
    }

    override fun onMetadataChanged(title: String?, artist: String?, coverUrl: String?) {
        // Shows the new cover on the center button; an empty URL keeps the current image.
        if (!StringUtils.isEmpty(coverUrl)) {
            GlideUtil.setImage(mDatabind.tabPlaySelector, coverUrl)
        }
    }


    override fun onSkipToNext() {
        LogUtils.errorInfo(">>>>>>>>>>>>>>mainActivity>onSkipToNext>  ")
        val audioPlayer = AudioPlayer.getInstance(this)
        val bean = audioPlayer.getCurrentBean()
        // Requests the next chapter by next_cid; with no current bean, or a next_cid of "0", it
        // shows a toast that this is the last episode.
        if (bean != null && "0" != bean.next_cid) {
            mViewModel.GetNextChapterByCid1(audioPlayer.getnovelid().toString(),bean.next_cid.toString())
        }else{
            AppToastUtils.show("已经是最后一集了")
        }
    }

    override fun onSkipToPrevious() {
        LogUtils.errorInfo(">>>>>>>>>>>>>>mainActivity>onSkipToPrevious>  ")
        val audioPlayer = AudioPlayer.getInstance(this)
        val bean = audioPlayer.getCurrentBean()
        // Same as skipping forward, using pre_cid; at the first episode it shows a toast instead.
        if (bean != null && "0" != bean.pre_cid) {
            mViewModel.GetPreChapterByCid1(audioPlayer.getnovelid().toString(),bean.pre_cid.toString())
        }else{
            AppToastUtils.show("已经是第一集了")
        }
    }

    override fun onPlayStateChangedEnd() {
        LogUtils.errorInfo(">>>>>>>>>>>>>>mainActivity>onPlayStateChangedEnd>  ")
        val audioPlayer = AudioPlayer.getInstance(this)
        val bean = audioPlayer.getCurrentBean()
        // Advances automatically when a chapter ends; unlike manual skipping, it shows no toast at
        // the last chapter.
        if (bean != null && "0" != bean.next_cid) {
            mViewModel.GetAutoNextChapterByCid1(audioPlayer.getnovelid().toString(),bean.next_cid.toString())
        }
    }



    /**
     * Delivered only while this activity is registered with EventBus; only index 0 loads an insert
     * ad with the event's array and hot flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(bean: AdDataBeean) {
        if (bean.index == 0){
            LogUtils.debugInfo(">>>>>>>>>>>>>>>>onEventMainThread>")
            AdUtils.loadInsertAd(this,
                bean.cpColdArray,bean.isHot)
        }

    }

}
