/*
 * Shows one short-video episode per RecyclerView row, using a list of PlayChapterListBean for
 * per-episode data and one shared PlayInfoBean for series-wide title, cover, tags and counts. Each
 * row's PlayViewHolder fills a data-binding layout and sets its masks, spinner and play icons from
 * the player's current UI state. Taps on play/pause, like, collect, chapter list, fullscreen,
 * retry and unlock controls go to listeners registered on the adapter, with the row position
 * passed along. Series info and ad config are only read when a row binds, so they should be set
 * before binding. Seeking casts the context to VideoActivity, so the adapter has to be created
 * with that activity.
 */
package com.gw.listen.free.play

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.donkingliang.labels.LabelsView
import com.gw.listen.free.R
import com.gw.listen.free.base.MultiTypeAdapter
import com.gw.listen.free.beans.AdconfigBean
import com.gw.listen.free.beans.PlayChapterListBean
import com.gw.listen.free.beans.PlayInfoBean
import com.gw.listen.free.databinding.ItemShortVideoBinding
import com.gw.listen.free.utils.AppUtils
import com.gw.listen.free.utils.GlideUtil
import com.gw.listen.free.utils.LoadView
import com.gw.listen.free.utils.StringUtils
import com.gw.listen.free.view.CustomSeekBar
import com.gw.listen.free.view.PlayAdUnlockView
import com.gw.listen.free.view.PlayRechargeView
import com.lib.common.util.LogUtils

import unnamed.OnAppClickListener

/**
 * mContext supplies string resources and is cast to VideoActivity whenever the user finishes or
 * drags the seek bar.
 */
class VideoActivityAdapter(
    private val mContext: Context,
    items: List<PlayChapterListBean>
) : MultiTypeAdapter<PlayChapterListBean>(items) {
    /**
     * Receives the captured row position and the item from the ad-unlock view's "unlock now"
     * callback, which is only wired for rows whose ad_lock is 1.
     */
    var OnAppADunlockClickListenr: OnAppClickListener? = null
     /**
      * Receives the captured row position and the item from the ad-unlock view's "open VIP"
      * callback, which is wired only for rows with ad_lock 1.
      */
     var OnAppVipUnlockClickListenr: OnAppClickListener? = null
     /**
      * Invoked with the row position by the readBack and fullScreen buttons and by the ad-unlock
      * back action. The first two dereference it with !!, so it must be registered before those
      * buttons can be tapped.
      */
     private var OnApFullScrrenClickListenr: OnAppClickListener? = null
    private var OnlockClickListenr:OnAppClickListener? = null
    /**
     * Fired by taps on the video container in portrait and by the landscape play icon.
     */
    private var onAppPlayPauseListener:OnAppClickListener? = null
    private var OnApprechargeClickListenr:OnAppClickListener? = null
    private var onLikeListener:OnAppClickListener? = null
    private var oncollectionListener:OnAppClickListener? = null
    private var chapterListListener:OnAppClickListener? = null
    /**
     * Fired with the row position when the row's LoadView reports a refresh click.
     */
    var setOnRefreshListener :OnAppClickListener? = null
    /**
     * Series-level data shared by every row; it stays null until setNovelInfo is called, and
     * setting it does not notify the adapter, so rows already bound keep their old text until they
     * rebind.
     */
    private var mPlayInfoBean: PlayInfoBean? = null
    private var isLandscape = false
    fun setNovelInfo(novel_info: PlayInfoBean) {
        this.mPlayInfoBean = novel_info
    }

    /**
     * Passed to the ad-unlock view when a locked row binds; replacing it does not rebind any row.
     */
    private var adconfig: AdconfigBean? = null
    fun setAdConfig(adconfig: AdconfigBean) {
        this.adconfig = adconfig
    }

    fun getAdConfig():AdconfigBean?{
        return adconfig
    }

    fun getLandscape(): Boolean {
        return isLandscape
    }

    /**
     * Returns the same value for every position, so all rows have one type that follows
     * orientation: 1 in portrait, 0 in landscape. createCustomViewHolder ignores the type and
     * inflates the same layout for both.
     */
    override fun getItemType(position: Int): Int {
        return if (!isLandscape) 1 else 0
    }
    /**
     * The early return skips rebinding when the orientation is unchanged; otherwise every row is
     * asked to rebind after the flag flips.
     */
    fun setLandscape(landscape: Boolean) {
        if (isLandscape == landscape) return
        this.isLandscape = landscape
        notifyItemRangeChanged(0,itemCount)
    }
    /**
     * Only logs the holder's layout position; no player attach or release happens here.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is PlayViewHolder) {
            LogUtils.errorInfo(">>>>>>>>>>>>>>>>>onViewDetachedFromWindow>>>" + holder.layoutPosition)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is PlayViewHolder) {
            LogUtils.errorInfo(">>>>>>>>>>>>>>>>>onViewAttachedToWindow>>>" + holder.layoutPosition)
        }
    }

    /**
     * viewType is not consulted, so portrait and landscape rows use the same ItemShortVideoBinding
     * layout.
     */
    override fun createCustomViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemShortVideoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PlayViewHolder(binding)
    }

 /**
  * getPlayerUiState reads this manager to pick a row's visuals, while seeking goes through
  * VideoActivity's own playerManager instead.
  */
 var playerManager: ExoPlayerActivityManager? = null
 var selectPos = 0
    override fun bindCustomItem(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = getItems()[position]
        if (holder is PlayViewHolder) {
            holder.bind(bean,position)
        }
    }

    fun setAdunlockNow(onClickListener: OnAppClickListener) {
        this.OnAppADunlockClickListenr = onClickListener
    }

    fun setVIPunlockNow(onClickListener: OnAppClickListener) {
        this.OnAppVipUnlockClickListenr = onClickListener
    }

    fun OnApFullScrrenClickListenr(onClickListener: OnAppClickListener) {
        this.OnApFullScrrenClickListenr = onClickListener
    }
    fun setunlockNow(onClickListener: OnAppClickListener) {
        this.OnlockClickListenr = onClickListener
    }
    fun setPlayPauseListener(onAppPlayPauseListener: OnAppClickListener) {
        this.onAppPlayPauseListener = onAppPlayPauseListener
    }
    fun setRechargeBtn(onClickListener: OnAppClickListener) {
        this.OnApprechargeClickListenr = onClickListener
    }
    fun setOnLickeListener(onClickListener: OnAppClickListener) {
        this.onLikeListener = onClickListener
    }
    fun setOncollectionListener(onClickListener: OnAppClickListener) {
        this.oncollectionListener = onClickListener
    }
    fun setOnChapterListListener(onClickListener: OnAppClickListener) {
        this.chapterListListener = onClickListener
    }
    fun setOnRefreshListener(onClickListener: OnAppClickListener) {
        this.setOnRefreshListener = onClickListener
    }
    /**
     * Truncates to whole seconds and does not cap minutes: 125000 ms gives 125 s, which is
     * "02:05", and 3725000 ms gives "62:05". Zero or negative input gives "00:00".
     */
    private fun formatTime(ms: Long): String {
        if (ms <= 0) return "00:00"
        val sec = (ms / 1000).toInt()
        val min = sec / 60
        val s = sec % 60
        return String.format("%02d:%02d", min, s)
    }

    /**
     * Keeps nullable references to the binding's views, and bind reassigns them. isExpanded lives
     * on the holder rather than the item, so a recycled holder carries its expanded state into the
     * next episode it shows.
     */
    inner class PlayViewHolder(private val binding: ItemShortVideoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var progressBar: ProgressBar? = null
        var playingIv: ImageView? = null
        var playingIvLand: ImageView? = null
        var PlayLoad: ImageView? = null
        var maskBg: ImageView? = null
        var maskVideoBg: ImageView? = null
        var seekProgress: CustomSeekBar? = null
        var collectionLayout: ViewGroup? = null
        var collectionIv: ImageView? = null
        var collectionTv: TextView? = null
        var likeTv: TextView? = null
        var likeIv: ImageView? = null
        var likeLayout: ViewGroup? = null
        var container: FrameLayout? = null
        var tvTime: TextView? = null
        var loadViewChild: LoadView? = null
        /**
         * bind never resets this, so it survives rebinding and recycling.
         */
        var isExpanded = false
        /**
         * Set asynchronously after layout, once the first line of detail is known to be
         * ellipsized.
         */
        var isExpandedEnable = false
        /**
         * True only between the start and the end of a user drag on the seek bar.
         */
        var isUserSeeking = false
        var readRechargeId: PlayRechargeView? = null
        var playAdUnlock: PlayAdUnlockView? = null
        // Hides the landscape top and bottom bars
        var runnable: Runnable = Runnable {
            binding.topLayout?.visibility = View.GONE
            binding.bottomLayout?.visibility = View.GONE
        }
        /**
         * Matches on the manager's state text. A null manager yields "null", no branch matches,
         * and the row keeps whatever bind already set.
         */
        fun getPlayerUiState(video_url: String) {
            LogUtils.errorInfo(">>>>>>>>>>>>getPlayerUiState>"+ playerManager?.getPlayerUiState())
            when (playerManager?.getPlayerUiState().toString()) {
                "LOADING" -> {
                    loadViewChild?.showLoadingColor(R.color.transparent)
                    val s = video_url + "true"
                    // The frame mask is shown only when maskVideoBg's tag equals the URL followed
                    // by "true". For example, URL "a.mp4" needs the tag "a.mp4true"; otherwise the
                    // cover mask is shown while loading.
                    if (StringUtils.isEmpty(video_url)==false && s == binding.maskVideoBg.tag) {
                        maskVideoBg?.visibility = View.VISIBLE
                        maskBg?.visibility = View.GONE
                    } else {
                        maskBg?.visibility = View.VISIBLE
                        maskVideoBg?.visibility = View.GONE
                    }
                }

                "PLAYING" -> {
                    playingIv?.visibility = View.GONE
                    playingIvLand?.setImageResource(R.drawable.ic_play_playing_fullsrceen)
                    loadViewChild?.dimiss()
                    maskVideoBg?.visibility = View.GONE
                    maskBg?.visibility = View.GONE
                }
                "PAUSED"->{
                    loadViewChild?.dimiss()
                    playingIv?.visibility = View.VISIBLE
                    playingIvLand?.setImageResource(R.drawable.ic_play_pause_fullsrceen)
                    maskVideoBg?.visibility = View.GONE
                    maskBg?.visibility = View.GONE
                }
            }
        }
        /**
         * The view fields must be assigned before the helper methods run, because those helpers
         * only touch the cached fields. Order matters later as well: setAdUnlockStatus runs after
         * getPlayerUiState, so for ad_lock 1 the cover mask and hidden spinner override the player
         * state.
         */
        fun bind(itemData: PlayChapterListBean,position: Int) {
            binding.itemPlay = itemData
            binding.executePendingBindings()
            // Re-acquire all views on every bind
            progressBar = binding.progressBar
            container = binding.videoContainer
            playingIv = binding.playingIv
            playingIvLand = binding.playingIvLand
            maskBg = binding.maskBg
            maskVideoBg = binding.maskVideoBg
            PlayLoad = binding.PlayLoad
            seekProgress = binding.seekProgress
            collectionLayout = binding.collectionLayout
            collectionIv =  binding.collectionIv
            collectionTv = binding.collectionTv
            likeTv = binding.likeTv
            likeIv = binding.likeIv
            likeLayout = binding.likeLayout
            loadViewChild = binding.loadViewChild
            readRechargeId = binding.readRechargeId
            playAdUnlock = binding.playAdUnlock
            // Clears progress so a recycled holder does not show the previous episode's position.
            progressBar?.setProgress(0)
            tvTime = binding.tvTime
            binding.bookCover?.let { GlideUtil.setImageMedium(it, mPlayInfoBean?.tv_image) }
            binding.tvName?.text = mPlayInfoBean?.tv_name
            // The single-tag label is shown only when the series has tag_text; the provider
            // returns an empty string for null entries.
            if(!StringUtils.isEmpty(mPlayInfoBean?.tag_text)){
                binding.labelTop?.visibility = View.VISIBLE
                ArrayList<String>().also {
                    data->
                    data.add(mPlayInfoBean?.tag_text.toString())
                    binding.labelTop?.setLabels(data,object : LabelsView.LabelTextProvider<String> {
                        override fun getLabelText(label: TextView?, position: Int, data: String?): CharSequence {
                            return if (null != data) {
                                data
                            } else {
                                ""
                            }
                        }
                    })
                }
            }else{
                binding.labelTop?.visibility = View.GONE
            }
            binding.maskBg?.let {
                GlideUtil.setImageMediumDefault(it,mPlayInfoBean?.tv_image)
            }
            // Both masks are hidden first so that only getPlayerUiState or the unlock logic can
            // show one.
            maskVideoBg?.visibility = View.GONE
            maskBg?.visibility = View.GONE
            GlideUtil.setImageMediumFrame(binding.maskVideoBg,itemData.video_url)
            getPlayerUiState(itemData.video_url.toString())
            if(mPlayInfoBean?.is_widescreen == 1){
                binding.fullScreen?.visibility  = View.VISIBLE
            }else{
                binding.fullScreen?.visibility  = View.GONE
            }
            // Back and fullscreen share one listener, which receives the same position.
            binding.readBack?.setOnClickListener({view -> OnApFullScrrenClickListenr!!.OnAppClickListener(position)})
            binding.fullScreen?.setOnClickListener({view -> OnApFullScrrenClickListenr!!.OnAppClickListener(position)})
            binding.title?.text = mPlayInfoBean?.series_title
            itemData.isuserlike?.toInt()?.let {
                setOnlikeLayoutChange(itemData.like_num.toString(), it)
            }
            setUpdataRechargeStatus(position,itemData)
            setAdUnlockStatus(position,itemData)
            val follow_num = mPlayInfoBean?.follow_num.toString()
            val isusercollect = mPlayInfoBean?.isusercollect.toString()
            setOnCollectLayoutChange(follow_num,isusercollect)
            // In landscape, a tap toggles the top and bottom bars. Showing them removes any
            // pending hide and posts a new one for 3 seconds, so repeated taps do not stack hides.
            // In portrait, the tap goes to the play/pause listener.
            binding.videoContainer.setOnClickListener {
                if(isLandscape){
                    if (binding.topLayout?.visibility == View.VISIBLE) {
                        binding.topLayout?.visibility = View.GONE
                        binding.bottomLayout?.visibility = View.GONE
                    } else {
                        binding.topLayout?.visibility = View.VISIBLE
                        binding.bottomLayout?.visibility = View.VISIBLE
                        binding.topLayout?.removeCallbacks(runnable)
                        binding.topLayout?.postDelayed(runnable, 3000)
                    }
                }else{
                    onAppPlayPauseListener?.OnAppClickListener(position)
                }
            }
            binding.playingIvLand?.setOnClickListener({  onAppPlayPauseListener?.OnAppClickListener(position)})
            binding.likeLayout?.setOnClickListener({onLikeListener?.OnAppClickListener(position)})
            binding.collectionLayout?.setOnClickListener({oncollectionListener?.OnAppClickListener(position)})
            binding.chapterRoot?.setOnClickListener({chapterListListener?.OnAppClickListener(position)})
            val whichEpisode = mContext.getString(R.string.whichEpisode)
            val s = String.format(whichEpisode,itemData.series.toString())
            binding.title?.text = mPlayInfoBean?.tv_name + " " + s
            // The description is appended after " | " only when desc is non-empty; without series
            // info, only the episode text is shown.
            mPlayInfoBean?.let{
                val seriesInfo =  if(StringUtils.isEmpty(it.desc) == true)  "" else { " | ${mPlayInfoBean!!.desc}"  }
                binding.detailZhanKai?.text = s + seriesInfo
                binding.detail?.text = s + seriesInfo
            }?:run{
                binding.detailZhanKai?.text = s
                binding.detail?.text = s
            }
            val episodes1 = mContext.getString(R.string.episodes1)
            val episodesText = String.format(episodes1,mPlayInfoBean?.all_series.toString())
            binding.editText?.text = episodesText
            binding.detail?.post {
                val layout = binding.detail?.layout
                layout?.let {
                    val line = 0
                    if( layout.getEllipsisCount(line) > 0){
                        val more = mContext.getString(R.string.more)
                        binding.more?.text = more
                        isExpandedEnable = true
                        binding.more?.visibility = View.VISIBLE
                    }else{
                        binding.more?.visibility = View.GONE
                        isExpandedEnable = false
                    }
                }
                LogUtils.errorInfo(">>>>>>>lineCount=>${layout?.getEllipsisCount(0)},${binding.detailZhanKai?.lineCount}")
            }
            // The collapsed view is only forced when the holder is not expanded, so an expanded
            // holder keeps the full text view visible.
            if (isExpanded==false) {
                binding.detail?.visibility = View.VISIBLE
                binding.detailZhanKai?.visibility = View.GONE
            }
            // Taps are ignored until the post above finds truncation; each accepted tap flips
            // between the collapsed and full text and swaps the label between "more" and "close".
            binding.bottomLayoutCovel?.setOnClickListener {
                if(isExpandedEnable == false) return@setOnClickListener
                isExpanded = !isExpanded
                if (isExpanded) {
                    val close = mContext.getString(R.string.close)
                    binding.more?.text = close
                    binding.detail?.visibility = View.GONE
                    binding.detailZhanKai?.visibility = View.VISIBLE
                } else {
                    val more = mContext.getString(R.string.more)
                    binding.more?.text = more
                    binding.detail?.visibility = View.VISIBLE
                    binding.detailZhanKai?.visibility = View.GONE
                }
            }
            // Delegates to the container so both tap targets share the same toggle logic.
            binding.more?.setOnClickListener {
                binding.bottomLayoutCovel?.performClick()
            }
            // The progress value is treated as milliseconds, both for the time label and for
            // seekTo.
            binding.seekProgress?.setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // Only user drags update the label, and only when the activity's player
                    // reports a positive duration.
                    if (fromUser) {
                        val duration = (mContext as VideoActivity).playerManager?.getDuration()
                        if (duration != null&&duration>0) {
                            tvTime?.text = "${formatTime(progress.toLong())} / ${formatTime(duration)}"
                        }
                    }
                }
                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    isUserSeeking = true
                }

                // The seek is issued once, when the drag ends, rather than on every progress
                // change.
                override fun onStopTrackingTouch(bubbleSeekBar: SeekBar?) {
                    val progressLong = bubbleSeekBar?.progress?.toLong()
                    (mContext as VideoActivity).playerManager?.seekTo(progressLong!!)
                    isUserSeeking = false
                }
            })
            loadViewChild?.setOnRefreshListener(object :LoadView.OnRefreshListener{
                override fun OnClick(viewType: Int) {
                    setOnRefreshListener?.OnAppClickListener(position)
                }
            })
        }

        fun bindUnlockUI(itemData: PlayChapterListBean) {

        }

        fun setOnlikeLayoutChange(all_like: String, isuserlike: Int) {
        }

        /**
         * "1" selects the filled collect icon, and any other value selects the outline icon. In
         * both cases the count goes through AppUtils.formatNumber, and text that does not parse as
         * a Long (for example "null" from a missing count) is shown raw.
         */
        fun setOnCollectLayoutChange(follow_num: String,isusercollect :String) {
            if("1" == isusercollect){
                collectionIv?.setImageResource(R.drawable.ic_play_shoucang2)
                val string = follow_num.toString()
                try {
                val decimal =  AppUtils.formatNumber(string.toLong())
                    collectionTv?.text = decimal
                }catch (e:Exception){
                    collectionTv?.text = string
                }
            }else{
                collectionIv?.setImageResource(R.drawable.ic_play_shoucang3)
                val string = follow_num.toString()
                try {
                    val decimal =  AppUtils.formatNumber(string.toLong())
                    collectionTv?.text = decimal
                }catch (e:Exception){
                    collectionTv?.text = string
                }
            }
        }
        fun setUpdataRechargeStatus(position: Int,itemData: PlayChapterListBean) {
        }
        /**
         * With ad_lock 1, the row shows the cover mask, stops the spinner and shows the unlock
         * view. Its callbacks forward the row position captured at bind, not the pos they receive.
         */
        fun setAdUnlockStatus(position:Int,itemData: PlayChapterListBean) {
            when (itemData.ad_lock) {
                1 -> {
                    maskBg?.visibility = View.VISIBLE
                    maskVideoBg?.visibility = View.GONE
                    loadViewChild?.dimiss()
                    playAdUnlock?.visibility = View.VISIBLE
                    playAdUnlock?.setAdUnlockStutus(getItems(),mPlayInfoBean,position,itemData,adconfig)
                    playAdUnlock?.setunlockBack(object :View.OnClickListener{
                        override fun onClick(v: View?) {
                            OnApFullScrrenClickListenr?.OnAppClickListener(position)
                        }
                    })
                    playAdUnlock?.setunlockNow(getItems(),position, itemData,object :OnAppClickListener{
                        override fun OnAppClickListener(pos: Int, itemData: PlayChapterListBean) {
                            OnAppADunlockClickListenr?.OnAppClickListener(position, itemData)
                        }
                    })
                    playAdUnlock?.setopenVip(getItems(), position,itemData,object : OnAppClickListener{
                        override fun OnAppClickListener(pos: Int, itemData: PlayChapterListBean) {
                            OnAppVipUnlockClickListenr?.OnAppClickListener(position, itemData)
                        }
                    })
                }
                else -> {
                    // With an empty URL, ad_lock 0 or 2 shows the empty-video state and returns;
                    // any other lock value with an empty URL only hides the unlock view.
                    if(StringUtils.isEmpty(itemData.video_url)&&(itemData.ad_lock == 0||itemData.ad_lock == 2)){
                        loadViewChild?.showEmpty(R.drawable.ic_video_empty,mContext.getString(R.string.str_the_video_empty),R.color.black)
                        playAdUnlock?.visibility = View.GONE
                        return
                    }
                    playAdUnlock?.visibility = View.GONE
                }
            }
        }
    }
}
