/*
 * Shows the detail page for one novel, taken by the novelid and page_fr intent extras, inside a
 * draggable ScrollLayout sheet, then asks the view model for its details. When the detail response
 * has code 200, it fills names, counts, cover, collect icon and status, and builds the two tab
 * fragments from that data. The collect button calls add or cancel on the view model based on
 * user_collect_status, and the observers update that field and the icon. Player callbacks drive
 * the playing animation and refresh the catalog fragment at tab 0. onNewIntent and a
 * collect-status EventBus event both reload the details.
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
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.gw.listen.free.R
import com.gw.listen.free.adapter.bindHomePager2
import com.gw.listen.free.adapter.initHomeViewPager2
import com.gw.listen.free.base.BaseActivity
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.beans.NoverInfoPlayBean
import com.gw.listen.free.databinding.ActivityPlayDetailBinding
import com.gw.listen.free.log.PageEvent
import com.gw.listen.free.audio.AudioPlayer
import com.gw.listen.free.ui.player.viewmodel.PlayDetailViewModel
import com.gw.listen.free.utils.AppUtils
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.GlideUtil
import com.gw.listen.free.utils.HttpUtils
import com.gw.listen.free.utils.ScreenUtil
import com.gw.listen.free.utils.ToolbarView
import com.gw.listen.free.utils.app.UIUtils
import com.gw.listen.free.view.tagview.SimplePagerTitleView
import com.lib.common.util.LogUtils
import com.yinglan.scrolllayout.ScrollLayout
import org.greenrobot.eventbus.EventBus

class PlayDetailActivity : BaseActivity<PlayDetailViewModel, ActivityPlayDetailBinding>() {
    private var novelid: String? = ""
    private var page_fr: String = ""
    override fun getViewBinding(): ActivityPlayDetailBinding {
        // FLAG_SECURE is set before the layout is inflated, so the window content is kept out of
        // screenshots and non-secure displays.
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        return ActivityPlayDetailBinding.inflate(inflater)
    }

    /**
     * Passed to the ScrollLayout in init; none of its callbacks react to scrolling here.
     */
    private val mOnScrollChangedListener: ScrollLayout.OnScrollChangedListener =
        object : ScrollLayout.OnScrollChangedListener {
            override fun onChildScroll(top: Int) {

            }

            override fun onScrollProgressChanged(currentProgress: Float) {

            }

            override fun onScrollFinished(currentStatus: ScrollLayout.Status) {

            }
        }

    /**
     * Runs from initView and again from onNewIntent, so every intent re-reads the ids and reopens
     * the sheet. initData and onNewIntent read novelid, which this method fills.
     */
    private fun init() {
        // If the extra is missing, novelid is null, and the later novelid.toString() calls send
        // the text "null".
        novelid = intent?.getStringExtra("novelid")
        page_fr = intent?.getStringExtra("page_fr") ?: ""
        setToolBarVisible(false)
        showLoading(true)
        val mScrollLayout = mDatabind.mScrollLayout
        mScrollLayout.setMinOffset(0)
        // The open sheet may sit up to 66% of the screen height, for example 2400 px gives (2400 *
        // 0.66).toInt() = 1584.
        mScrollLayout.setMaxOffset((ScreenUtil.getScreenHeight(this) * 0.66).toInt())

        // Dragging 150dp past the edge exits the sheet, which is 450 px at density 3.
        mScrollLayout.setExitOffset(ScreenUtil.dip2px(this, 150f))
        mScrollLayout.setIsSupportExit(true)
        mScrollLayout.setAllowHorizontalScroll(true)
        mScrollLayout.setOnScrollChangedListener(mOnScrollChangedListener)
        mScrollLayout.setToOpen()
    }

    /**
     * 1 means the user has collected the novel, and any other value means not. It is set from the
     * detail response and from the add and cancel results, and it decides which request the
     * collect button sends.
     */
    var user_collect_status = 0
    override fun initView(savedInstanceState: Bundle?) {
        init()
        val filterStr = PageEvent.filterStr("detail", "list", "1")
        PageEvent.logEvent(page_fr, filterStr, novelid.toString())
    }

    override fun initData() {
        mViewModel.GetYssInfo(novelid.toString())
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Stays null until the first successful detail response, and is replaced on every later one.
     */
    private var fragments: MutableList<Fragment>? = null

    fun setAssociatedRecyclerView(recyclerView: RecyclerView) {
        mDatabind.mScrollLayout.setAssociatedRecyclerView(recyclerView)
    }

    override fun createObserver() {
        mViewModel.playinfoBanLiveData.observe(this, Observer {
            // The first lambda handles success and the second handles failure. Both call dimiss to
            // hide the loading shown by init or by the collect click.
            HttpUtils.parseState(it, {
                dimiss()
                if (it.code == 200) {
                    val detailsuccess = it.data
                    mDatabind.tvName.text = detailsuccess.novel_name
                    mDatabind.tvAuthor.text = detailsuccess.author_name
                    // Brackets are stripped from the string form, so "[A, B]" is shown as "A, B".
                    mDatabind.tvPy.text = detailsuccess.announcer_name.toString().replace("[", "")
                        .replace("]", "")
                    mDatabind.tvContext.text = detailsuccess.novel_intro

                    val playNumText =
                        AppUtils.formatNumber(detailsuccess.play_num!! + detailsuccess.play_num1!!)
                    mDatabind.bofangl.text = playNumText

                    val collectNumText = AppUtils.formatNumber(detailsuccess.collect_num!!)
                    mDatabind.shoucangl.text = collectNumText

                    user_collect_status = detailsuccess.user_collect_status
                    val novel_cover = detailsuccess.novel_cover
                    mDatabind.covel.apply {
                        GlideUtil.setImageMedium(this, novel_cover)
                        GlideUtil.setblurredBitmap(
                            this,
                            novel_cover,
                            this@PlayDetailActivity,
                            mDatabind.rootLayout
                        )
                    }
                    if (user_collect_status == 1) {
                        mDatabind.shoucang.setImageResource(R.drawable.ic_shoucang1)
                    } else {
                        mDatabind.shoucang.setImageResource(R.drawable.detail_shoucang)
                    }
                    if (detailsuccess.is_end == 1) {
                        mDatabind.status.text = "已完结"
                    } else {
                        mDatabind.status.text = "连载中"
                    }
                    // Runs on every successful detail load, including reloads, so the tabs and
                    // their fragments are rebuilt each time.
                    initFragments(detailsuccess)
                }
            }, {
                dimiss()
            })
        })
        mViewModel.AddNovelCollectLiveData.observe(this, Observer {
            HttpUtils.parseState(it, {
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
        })
        mViewModel.cancelNovelCollect.observe(this, Observer {
            HttpUtils.parseState(it, {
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
        })
    }

    /**
     * Returns null when the pager's context is not a FragmentActivity or when no fragment carries
     * the tag for that position.
     */
    fun getFragmentAtPosition(
        viewPager: ViewPager2,
        position: Int
    ): Fragment? {
        val fragmentManager =
            (viewPager.context as? FragmentActivity)?.supportFragmentManager
        // Lookup depends on the pager adapter adding its fragments under the tag "f" + position,
        // for example "f0" for the catalog tab.
        val fragmentTag = "f$position"  // 标记格式 "f" + position
        return fragmentManager?.findFragmentByTag(fragmentTag)
    }

    fun initFragments(info: NoverInfoPlayBean) {
        val catalogFragment: Fragment = CatelogFragment()
        val recommendFragment: Fragment = RecommendFragment()
        val args = Bundle()
        // One Bundle instance is shared by both fragments, so each one gets the same novelid,
        // page_fr and detail bean.
        args.putSerializable("novelid", novelid)
        args.putSerializable("page_fr", page_fr)
        args.putSerializable("nover_info", info)
        catalogFragment.arguments = args
        recommendFragment.arguments = args
        fragments = ArrayList<Fragment>()
        fragments?.add(catalogFragment)
        fragments?.add(recommendFragment)

        val listTitle = ArrayList<String>()
        listTitle.add("目录")
        listTitle.add("推荐")
        // The title order must match the fragment order: the catalog is first and recommendations
        // are second.
        mDatabind.viewPager.initHomeViewPager2(this, fragments!!)
        mDatabind.tabLayout.bindHomePager2(this, mDatabind.viewPager, listTitle)
    }

    private val listTitle: MutableList<SimplePagerTitleView> = ArrayList()

    /**
     * Sets the view height in px but returns the dp value. For example, a 360dp wide screen gives
     * (360 - 30) * 0.15625 = 51.5625dp, converted to px for layoutParams, and the method returns
     * 51.
     */
    fun getHeightByRatio(view: View): Int {
        view.layoutParams.apply {
            val height = (UIUtils.getScreenWidthDp(this@PlayDetailActivity) - 30f) * 0.15625f
            LogUtils.errorInfo(
                ">>>>>>>>>>UIUtils.getScreenWidthDp(this)  " + UIUtils.getScreenWidthDp(
                    this@PlayDetailActivity
                )
            )
            this.height = UIUtils.dp2px(this@PlayDetailActivity, height)
            return height.toInt()
        }
    }

    fun initBannerAd() {
        val adConfg = CacheUtil.getAdConfg()
        if (adConfg != null && adConfg.data != null) {
            if (adConfg.data!!.tv_play_banner != null) {
                // A banner switch of 0 stops the method before the ad id is read.
                if (adConfg.data?.tv_play_banner?.switch == 0) {
                    return
                }
                val tv_play_banner = adConfg.data!!.tv_play_banner!!
                val ad_id = tv_play_banner.ad_id
                val interval = tv_play_banner.interval
                if (ad_id != null && !TextUtils.isEmpty(ad_id) && "null" != ad_id) {
                    LogUtils.errorInfo(">>>>>>>>>>interval$interval")
                    if (interval == null || TextUtils.isEmpty(interval.toString()) || "null".equals(interval)) {
                        0
                    }
                }
            }
        }
    }

    override fun initListener() {
        toolbar?.setOnLeftClickListener(true, object : ToolbarView.ClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })
        mDatabind.leftBackDetail.setOnClickListener {
            finish()
        }
        val filterStr = PageEvent.filterStr("detail", "list", "1")
        mDatabind.playingIv.setOnClickListener {
            val intent = Intent(this, PlayActivity::class.java)
            // The id extras come from the player's current playback, not from this page's novelid.
            // The type is fixed at -1.
            intent.putExtra("novelid", AudioPlayer.getInstance(this).getnovelid()) //小说id
            intent.putExtra("chapter_id", AudioPlayer.getInstance(this).currentPlayChapterId) //章节id
            intent.putExtra("type", -1)
            intent.putExtra("page_fr", filterStr)
            startActivity(intent)
            // After the player page starts, an "AddListenNovelHistory" event is posted with an
            // empty payload.
            EventBus.getDefault().post(EventBusBean("AddListenNovelHistory", ""))

        }

        //防止穿透触摸
        mDatabind.linBackgroud.setOnClickListener {

        }
        mDatabind.linHua.setOnClickListener {
            // Tapping this area exits the sheet instead of collapsing it.
            mDatabind.mScrollLayout.scrollToExit()
        }
        mDatabind.shoucang.setOnClickListener {
            // The loading shown here is hidden by dimiss in the add or cancel observer, on success
            // or failure.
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

    /**
     * A null audioPlayer is handled as not playing. The isRunning checks make the animation start
     * or stop only on a real state change, so repeated playback states do not restart it.
     */
    fun checkPlayAnimation() {
        if (audioPlayer?.isPlaying == true) {
            // The animated drawable must be set as the background before it can be read back and
            // started.
            mDatabind.playingIv.setBackgroundResource(R.drawable.paly_img_animation2)
            //获取AnimationDrawable
            val animationDrawable: AnimationDrawable? =
                mDatabind.playingIv.background as? AnimationDrawable
            if (animationDrawable != null && !animationDrawable.isRunning) {
                animationDrawable.start() //开始播放动画
                //调用一次adapter的刷新方法
                val fragmentAtPosition =
                    getFragmentAtPosition(mDatabind.viewPager, 0)
                if (fragmentAtPosition is CatelogFragment) {
                    fragmentAtPosition.notifyDataSetChanged1()
                }
            }
        } else {
            val animationDrawable: AnimationDrawable? =
                mDatabind.playingIv.background as? AnimationDrawable
            if (animationDrawable != null && animationDrawable.isRunning) {
                animationDrawable.stop()
                //调用一次adapter的刷新方法
                val fragmentAtPosition =
                    getFragmentAtPosition(mDatabind.viewPager, 0)
                if (fragmentAtPosition is CatelogFragment) {
                    fragmentAtPosition.notifyDataSetChanged1()
                }
            }
            // The static icon replaces the animation after the stop, and it is also set when no
            // animation was running.
            mDatabind.playingIv.setBackgroundResource(R.drawable.ic_play_playing)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registers this activity for player callbacks, which makes onPlaybackStateChanged and
        // onMediaItemChanged fire.
        audioPlayer?.registerCallback(this)
    }

    override fun onEventBusMainThread(event: EventBusBean?) {
        // Only a "user_collect_status" event with an Int payload triggers a full detail reload.
        // Other events and payload types are ignored.
        if (event?.action == "user_collect_status") {
            val objectType = event.objectType
            if (objectType is Int) {
                //刷新收藏状态
                mViewModel.GetYssInfo(novelid.toString())
            }
        }
    }

    /**
     * setIntent makes init read the new extras. This path resets the scroll layout and ids and
     * then reloads the detail data.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        init()
        mViewModel.GetYssInfo(novelid.toString())
    }

    override fun onMediaItemChanged(
        index: Int,
        newchapterid: String,
        direction: String?,
        old_postion: Long,
        old_chapterId: String
    ) {

        // Only the new chapter id is forwarded, and only when tab 0 currently holds a
        // CatelogFragment.
        val fragmentAtPosition = getFragmentAtPosition(mDatabind.viewPager, 0)
        if (fragmentAtPosition is CatelogFragment) {
            fragmentAtPosition.selectChapterId(newchapterid.toString())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
    }

    override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
        //播放动画
        checkPlayAnimation()
    }

}
