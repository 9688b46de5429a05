/*
 * Shows the detail page for one audio novel and keeps it in step with the shared audio player.
 * initView calls init, which reads the novel id and source page from the intent and sets up the
 * sliding ScrollLayout. initData asks the view model for the novel's info. The observers in
 * createObserver fill the header, store the collect status and build the catalog and recommend
 * fragments. The collect button uses the stored status to choose between add and cancel. Player
 * callbacks switch the playing indicator and pass chapter changes to the catalog fragment at pager
 * position 0.
 */
package com.gw.listen.free.ui.player

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import android.view.View
import android.view.WindowManager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.gw.listen.free.R
import com.gw.listen.free.adapter.bindHomePager2
import com.gw.listen.free.adapter.initHomeViewPager2
import com.gw.listen.free.audio.AudioPlayer
import com.gw.listen.free.base.BaseActivity
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.beans.NoverInfoPlayBean
import com.gw.listen.free.databinding.ActivityPlayDetailBinding
import com.gw.listen.free.log.PageEvent
import com.gw.listen.free.ui.player.viewmodel.VideoDetailViewModel
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.HttpUtils
import com.gw.listen.free.utils.ScreenUtil
import com.gw.listen.free.utils.ToolbarView
import com.gw.listen.free.utils.AppUtils
import com.gw.listen.free.utils.GlideUtil
import com.gw.listen.free.utils.app.UIUtils
import com.gw.listen.free.view.tagview.SimplePagerTitleView
import com.lib.common.util.LogUtils
import com.yinglan.scrolllayout.ScrollLayout

import org.greenrobot.eventbus.EventBus

/**
 * The layout contains a ScrollLayout panel with header views and a ViewPager2 with a tab strip.
 * user_collect_status is the single source the collect icon and the collect button both read; only
 * the three observers and the initial default write it.
 */
class AudioDetailActivity :
        BaseActivity<VideoDetailViewModel, ActivityPlayDetailBinding>() {
    /**
     * 收藏状态	 0.未收藏 1.已收藏
     */
    var user_collect_status = 0
    /**
     * Stays null when the intent lacks the extra. Later calls use toString(), which in Kotlin
     * turns null into the text "null" rather than throwing.
     */
    private var novelid: String? = ""
    /**
     * Falls back to "" when the extra is missing, so the page event and fragment arguments always
     * receive a non-null source.
     */
    private var page_fr: String = ""
    /**
     * Every callback is empty. init still registers this listener, so scrolling the panel triggers
     * no reaction here.
     */
    private val mOnScrollChangedListener =
            object : ScrollLayout.OnScrollChangedListener {
                override fun onScrollProgressChanged(progress: Float) {
                }

                override fun onChildScroll(top: Int) {}
                override fun onScrollFinished(status: ScrollLayout.Status) {}
            }

    override fun getViewBinding(): ActivityPlayDetailBinding {
        // FLAG_SECURE is set on the window before the layout is inflated, which keeps this screen
        // out of screenshots and non-secure displays.
        window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        )
        return ActivityPlayDetailBinding.inflate(inflater)
    }

    override fun createObserver() {
        // Only a response with code 200 updates the page; any other code, and the error branch,
        // just dismiss the loading view.
        mViewModel.playinfoBanLiveData.observe(this) { resultState ->
            HttpUtils.parseState(resultState, {
                dimiss()
                //处理成功 和失败的回调
                if (it.code == 200) {
                    var data = it.data
                    mDatabind.tvName.text = data.novel_name
                    mDatabind.tvAuthor.text = data.author_name
                    // The announcer value is turned into a string and its square brackets are
                    // removed, so "[A, B]" is shown as "A, B".
                    mDatabind.tvPy.text = data.announcer_name.toString().replace(
                            "[",
                            ""
                    )
                            .replace("]", "")
                    mDatabind.tvContext.text = data.novel_intro
                    // The play count shown is the sum of both counters, for example 1200 + 300 =
                    // 1500 passed to formatNumber. A null in either counter throws at the !!.
                    mDatabind.bofangl.text =
                            AppUtils.formatNumber(data.play_num!!.toLong() + data.play_num1!!.toLong())
                    mDatabind.shoucangl.text = AppUtils.formatNumber(data.collect_num!!.toLong())
                    user_collect_status = data.user_collect_status
                    GlideUtil.setImageMedium(
                            mDatabind.covel,
                            data.novel_cover
                    )
                    // Loads the same cover again as a blurred image and applies it behind
                    // rootLayout, giving the page a background that matches the cover.
                    GlideUtil.setblurredBitmap(
                            mDatabind.covel,
                            data.novel_cover,
                            this,
                            mDatabind.rootLayout
                    )

                    if (user_collect_status == 1) {
                        mDatabind.shoucang.setImageResource(R.drawable.ic_shoucang1)
                    } else {
                        mDatabind.shoucang.setImageResource(R.drawable.detail_shoucang)
                    }
                    // Only is_end == 1 shows the finished label; 0 or any other value shows the
                    // ongoing one.
                    if (data.is_end != 1) {
                        mDatabind.status.text = "连载中"
                    } else {
                        mDatabind.status.text = "已完结"
                    }
                    // This runs on every successful info response, including the refetch triggered
                    // from onEventBusMainThread. Each run creates new fragments and rebinds the
                    // pager and tabs.
                    initFragments(data)
                }
            }, {
                dimiss()
                //错误回调
            })
        }

        // After a successful add, the status becomes 1, so the branch below always shows the
        // filled icon. A failed add leaves both the status and the icon unchanged.
        mViewModel.AddNovelCollectLiveData.observe(this) { resultState ->
            HttpUtils.parseState(resultState, {
                dimiss()
                if (it.code == 200) {
                    user_collect_status = 1
                    if (user_collect_status == 1) {
                        mDatabind.shoucang.setImageResource(R.drawable.ic_shoucang1)
                    } else {
                        mDatabind.shoucang.setImageResource(R.drawable.detail_shoucang)
                    }
                }
            }, {
                dimiss()
            })
        }

        // After a successful cancel, the status becomes 0, so the outline icon is shown.
        mViewModel.cancelNovelCollect.observe(this) { resultState ->
            HttpUtils.parseState(resultState, {
                dimiss()
                if (it.code == 200) {
                    user_collect_status = 0
                    if (user_collect_status == 1) {
                        mDatabind.shoucang.setImageResource(R.drawable.ic_shoucang1)
                    } else {
                        mDatabind.shoucang.setImageResource(R.drawable.detail_shoucang)
                    }
                }
            }, {
                dimiss()
            })
        }
    }

    /**
     * setIntent must run before init, so init reads the extras of the new intent rather than the
     * old one. The info is then fetched again for the new novel.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        init()
        initData()
    }

    private var fragments: MutableList<Fragment>? = null
    private fun init() {
        novelid = intent?.getStringExtra("novelid")
        page_fr = intent?.getStringExtra("page_fr") ?: ""

        setToolBarVisible(false)
        showLoading(true)
        mDatabind.mScrollLayout.setMinOffset(0)
        // The panel's maximum offset is two thirds of the screen height; for a 2000 px screen this
        // is 1320 px. The exit offset is 150 dp converted to pixels.
        mDatabind.mScrollLayout.setMaxOffset((ScreenUtil.getScreenHeight(this) * 0.66).toInt())
        mDatabind.mScrollLayout.setExitOffset(ScreenUtil.dip2px(this, 150F))
        mDatabind.mScrollLayout.setIsSupportExit(true)
        mDatabind.mScrollLayout.setAllowHorizontalScroll(true)
        mDatabind.mScrollLayout.setOnScrollChangedListener(mOnScrollChangedListener)
        mDatabind.mScrollLayout.setToOpen()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Returns early when the banner switch is 0, or when ad_id is null, empty or the literal text
     * "null". Otherwise it only logs the interval value.
     */
    fun initBannerAd() {
        val adConfg = CacheUtil.getAdConfg()
        if (adConfg != null && adConfg.data != null) {
            if (adConfg.data!!.tv_play_banner != null) {
                //获取开关
                if (adConfg.data != null &&
                        adConfg.data!!.tv_play_banner!!.switch != null && adConfg.data!!.tv_play_banner!!
                                .switch == 0
                ) {
                    return
                }
                val age_id = adConfg.data!!.tv_play_banner!!.ad_id
                val interval = adConfg.data!!.tv_play_banner!!.interval
                if (age_id == null || TextUtils.isEmpty(age_id) || "null" == age_id) {
                    return
                }
                LogUtils.errorInfo(">>>>>>>>>>interval$interval")
                if (interval == null || TextUtils.isEmpty(interval.toString()) || "null".equals(interval)) {
                    var inner: Int? = 0
                }
            }
        }
    }

    fun getHeightByRatio(view: View): Int {
        val lp = view.layoutParams
        // The height in dp is (screen width in dp − 30) × 5 / 32. For a 360 dp screen: 330 × 5 /
        // 32 = 51.5625 dp. lp.height receives that value converted to px, and the method returns
        // 51, the dp value truncated.
        var tpHeight = (UIUtils.getScreenWidthDp(this) - 30) * 5f / 32
        LogUtils.errorInfo(
                ">>>>>>>>>>UIUtils.getScreenWidthDp(this)  " +
                        UIUtils.getScreenWidthDp(this)
        )
        lp.height = UIUtils.dp2px(this, tpHeight)
        return tpHeight.toInt()
    }


    override fun initView(savedInstanceState: Bundle?) {
        init()
        // This local page_fr shadows the field. That is why the next line uses this.page_fr as the
        // source page and the local value as the target tag.
        var page_fr = PageEvent.filterStr("detail", "list", "1")
        PageEvent.logEvent(this.page_fr.toString(), page_fr, this.novelid.toString())
    }

    /**
     * Both fragments receive the same Bundle, holding novelid, page_fr and the info bean. The
     * catalog fragment must stay first in the list, because getFragmentAtPosition(…, 0) is used to
     * reach it.
     */
    fun initFragments(info: NoverInfoPlayBean) {
        val catel_fragment: AudioCatelogFragment = AudioCatelogFragment()
        val tuijian_fragment: AudioRecommendFragment = AudioRecommendFragment()
        var bundle = Bundle()
        bundle.putSerializable("novelid", novelid)
        bundle.putSerializable("page_fr", page_fr)
        bundle.putSerializable("nover_info", info)
        catel_fragment.setArguments(bundle)
        tuijian_fragment.setArguments(bundle)
        fragments = ArrayList()
        fragments?.add(catel_fragment)
        fragments?.add(tuijian_fragment)
        var listTatle: MutableList<String> = ArrayList()
        listTatle.add("目录")
        listTatle.add("推荐")
        mDatabind.viewPager.initHomeViewPager2(
                this@AudioDetailActivity,
                fragments!!
        )
        mDatabind.tabLayout.bindHomePager2(
                this@AudioDetailActivity,
                mDatabind.viewPager,
                listTatle
        )
    }

    override fun initData() {
        // A null novelid is sent as the text "null".
        mViewModel.GetYssInfo(novelid.toString())
    }

    private val listTitle: MutableList<SimplePagerTitleView> = ArrayList()
    override fun initListener() {
        toolbar?.setOnLeftClickListener(
                true,
                object : ToolbarView.ClickListener {
                    override fun onClick(view: View?) {
                        finish()
                    }
                }
        )
        mDatabind.leftBackDetail.setOnClickListener {
            finish()
        }
        // Tag for the event logged when leaving to the player; passed as page_fr to AudioActivity.
        var page_fr = PageEvent.filterStr("detail", "list", "1")
        // Opens the player for the novel and chapter the player currently holds, not necessarily
        // the novel on this page. It then posts an AddListenNovelHistory event.
        mDatabind.playingIv.setOnClickListener {
            startActivity(
                    Intent(this@AudioDetailActivity, AudioActivity::class.java)
                            .putExtra(
                                    "novelid",
                                    AudioPlayer.getInstance(this@AudioDetailActivity)
                                            .getnovelid()
                            )
                            .putExtra(
                                    "chapter_id",
                                    AudioPlayer.getInstance(this)
                                            .getCurrentPlayChapterId()
                            )
                            .putExtra("type", -1)
                            .putExtra("page_fr", page_fr)
            )
            EventBus.getDefault().post(EventBusBean("AddListenNovelHistory", ""))
        }
        mDatabind.linBackgroud.setOnClickListener {

        }
        mDatabind.linHua.setOnClickListener {
            // Slides the panel to its exit position, using the exit offset set in init.
            mDatabind.mScrollLayout.scrollToExit()
        }
        // The result arrives through AddNovelCollectLiveData or cancelNovelCollect in
        // createObserver, and those observers update the icon and the status.
        mDatabind.shoucang.setOnClickListener {
            showLoading(false)
            if (user_collect_status == 1) {
                mViewModel.cancelNovelCollect1(novelid.toString())
            } else {
                mViewModel.AddNovelCollect1(novelid.toString())
            }
        }
        mDatabind.viewPager.setOnClickListener {

        }
    }

    override fun onEventBusMainThread(bean: EventBusBean?) {
        // When bean is null, bean?.action is null and Kotlin's nullable equals returns false, so
        // the bean!! below is reached only with a non-null bean.
        if (bean?.action.equals("user_collect_status")) {
            var shoucang = bean!!.objectType
            if (shoucang is Int) {
                // Fetches the info again, which refreshes the collect icon and rebuilds the
                // fragments.
                mViewModel.GetYssInfo(novelid.toString())
            }
        }
    }

    override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
        checkPlayAnimation()
    }

    override fun onMediaItemChanged(
            index: Int,
            newchapterid: String,
            direction: String?,
            old_postion: Long,
            old_chapterId: String
    ) {
        // Marks the newly playing chapter in the catalog. Nothing happens if that fragment is not
        // found or is of another type.
        val audioCatelogFragment =
                getFragmentAtPosition(mDatabind.viewPager, 0)
        if (audioCatelogFragment is AudioCatelogFragment) {
            audioCatelogFragment.selectChapterId(newchapterid.toString())
        }
    }

    /**
     * @param position position 为0，1....
     */
    fun getFragmentAtPosition(viewPager: ViewPager2, position: Int): Fragment? {
        val activity =
                if (viewPager.context is FragmentActivity) (viewPager.context as FragmentActivity)
                else null

        // This assumes the pager uses a FragmentStateAdapter with default item ids. That adapter
        // tags each fragment "f" + its item id, so "f0" is the catalog. The result is null when
        // the context is not a FragmentActivity or the fragment does not exist yet.
        return activity?.supportFragmentManager?.findFragmentByTag("f$position")
    }

    fun checkPlayAnimation() {
        // While playing, the animated drawable is started only if it is not already running.
        // View.setBackgroundResource does nothing when the same resource is already set, so
        // repeated callbacks keep the same drawable, and the catalog refresh runs only on the
        // transition.
        if (audioPlayer != null && audioPlayer!!.isPlaying) {
            mDatabind.playingIv.setBackgroundResource(R.drawable.paly_img_animation2)
            val drawable = mDatabind.playingIv.background
            val frameAnimation: AnimationDrawable? =
                    if (drawable is AnimationDrawable) drawable else null

            if (null != frameAnimation) {
                if (!frameAnimation.isRunning()) {
                    frameAnimation.start()
                    var audioCatelogFragment =
                            getFragmentAtPosition(mDatabind.viewPager, 0)
                    if (audioCatelogFragment is AudioCatelogFragment) {
                        audioCatelogFragment.notifyDataSetChanged1()
                    }
                }
            }
        } else {
            var drawable = mDatabind.playingIv.background
            val frameAnimation: AnimationDrawable? =
                    if (drawable is AnimationDrawable) drawable else null

            // When playback stops, the animation is stopped and the catalog refreshed only if it
            // was running. The static image is then set in either case.
            if (null != frameAnimation && frameAnimation.isRunning()) {
                frameAnimation.stop()
                var audioCatelogFragment =
                        getFragmentAtPosition(mDatabind.viewPager, 0)
                if (audioCatelogFragment is AudioCatelogFragment) {
                    audioCatelogFragment.notifyDataSetChanged1()
                }
            }
            mDatabind.playingIv.setBackgroundResource(R.drawable.title_play_w1)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering here is what delivers onPlaybackStateChanged and onMediaItemChanged to this
        // page; without a player instance, neither arrives.
        if (audioPlayer != null) {
            audioPlayer!!.registerCallback(this)
        }
    }

    fun setAssociatedRecyclerView(recyclerView: RecyclerView) {
        // Lets a fragment hand its list to the ScrollLayout, so the panel and the list coordinate
        // their scrolling.
        mDatabind.mScrollLayout.setAssociatedRecyclerView(recyclerView)
    }

    override fun finish() {
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
