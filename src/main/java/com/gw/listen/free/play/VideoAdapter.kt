/*
 * Binds a list of short-video items, each a PlayInfoBean, into one data-bound layout per item and
 * reports user taps back to the host through OnAppClickListener callbacks, passing the position
 * that was bound. The host sets the listeners and an ExoPlayerFragmentManager through the setters.
 * The play/pause, like and collection listeners must be set before the user taps, because their
 * handlers dereference them with !!. Each holder keeps references to its views so code outside it
 * can later change masks, progress and the play icon. The seek bar reads duration from the shared
 * player manager and seeks it.
 */
package com.gw.listen.free.play

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.gw.listen.free.R
import com.gw.listen.free.base.MultiTypeAdapter
import com.gw.listen.free.beans.PlayInfoBean
import com.gw.listen.free.databinding.ItemShortVideoFragmentBinding
import com.gw.listen.free.log.PageEvent
import com.gw.listen.free.utils.AppUtils
import com.gw.listen.free.utils.GlideUtil
import com.gw.listen.free.utils.LoadView
import com.gw.listen.free.utils.StringUtils
import com.gw.listen.free.view.CustomSeekBar
import com.lib.common.util.LogUtils

import unnamed.OnAppClickListener

/**
 * The items go to MultiTypeAdapter, and bindCustomItem reads them back through getItems().
 */
class VideoAdapter(private val mContext: Context, items: List<PlayInfoBean>) : MultiTypeAdapter<PlayInfoBean>(items) {

    private var onLikeListener: OnAppClickListener ? = null
    private var oncollectionListener:OnAppClickListener?=null
    private var onAppPlayPauseListener: OnAppClickListener?=null
    private var chapterListListener: OnAppClickListener ? = null
    private var OnAppunlockClickListenr: OnAppClickListener?= null
    private var OnApprechargeClickListenr: OnAppClickListener?= null
    /**
     * This property shares its name with the setter method below. The holder's LoadView callback
     * reads it with a safe call, so while it is null, refresh taps are dropped.
     */
    internal var setOnRefreshListener: OnAppClickListener? = null
    /**
     * This is nullable and can be set directly or through setplayerManager. While it is null,
     * dragging the seek bar leaves the time label unchanged and releasing it seeks nothing.
     */
    var playerManager:ExoPlayerFragmentManager?=null

    /**
     * This always returns 0, so every position gets the single holder built in
     * createCustomViewHolder.
     */
    override fun getItemType(position: Int): Int = 0

    fun setplayerManager(playerManager: ExoPlayerFragmentManager){
        this.playerManager=playerManager
    }
    /**
     * This only logs the last position bound to the holder and does not touch playback.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is PlayViewHolder) {
            LogUtils.errorInfo(">>>>>>>>>>>>>>>>>onViewAttachedToWindow>>>${holder.currentPositon}")
        }
    }
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is PlayViewHolder) {
            LogUtils.errorInfo(">>>>>>>>>>>>>>>>>onViewDetachedFromWindow>>>${holder.currentPositon}")
        }
    }

    override fun createCustomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemShortVideoFragmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlayViewHolder(binding)
    }

    /**
     * The position indexes getItems() directly. The as? cast skips any holder that is not a
     * PlayViewHolder.
     */
    override fun bindCustomItem(holder: RecyclerView.ViewHolder, position: Int) {
        getItems()[position].also { itemData ->
            (holder as? PlayViewHolder)?.bind(itemData,position)
        }
    }


    fun setunlockNow(onClickListener: OnAppClickListener) {
        this.OnAppunlockClickListenr = onClickListener
    }

    fun setPlayPauseListener(onAppPlayPauseListener: OnAppClickListener){
        this.onAppPlayPauseListener=onAppPlayPauseListener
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
    fun setOnRefreshListener(onClickListener: OnAppClickListener){
        this.setOnRefreshListener  = onClickListener
    }
    /**
     * The holder is inner so it can read the adapter's listeners, playerManager and mContext.
     */
    inner class PlayViewHolder(private val binding: ItemShortVideoFragmentBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * These view references stay null until the first bind call assigns them, so calls made
         * through them before that do nothing.
         */
        var container:RelativeLayout?=null
        var likeLayout:ViewGroup?=null//点赞
        var likeIv:ImageView?=null
        var likeTv:TextView?=null
        var collectionLayout:ViewGroup?=null
        var collectionIv:ImageView?=null
        var collectionTv:TextView?=null
        var tvTime: TextView? = null
        var playingIv:ImageView?=null//播放暂停
        var progressBar: ProgressBar? = null // 进度条
        var seekProgress: CustomSeekBar? = null // 进度条（滑块）
        var loadViewChild: LoadView?=null
        var PlayLoad: ImageView?=null
        var maskVideoBg:ImageView?=null
        var maskBg:ImageView?=null
        //用户是否正在拖动进度条
        var isUserSeeking: Boolean = false
        //详情展开 点击展开
        var isExpanded:Boolean = false
        /**
         * This is set only inside the posted layout check in bind and is not reset on rebind.
         * Until that check runs, a recycled holder keeps the previous item's value.
         */
        var isExpandedEnable:Boolean = false
        /**
         * This holds the position from the last bind call. Inside this adapter it is used only for
         * logging.
         */
        var currentPositon: Int = 0

        /**
         * executePendingBindings applies the binding expressions right away, so the explicit view
         * updates below run after them.
         */
        fun bind(itemData: PlayInfoBean,position:Int) {
            binding.itemPlay = itemData
            binding.executePendingBindings()
            progressBar=binding.progressBar
            container=binding.videoContainer
            playingIv=binding.playingIv
            maskBg=binding.maskBg
            maskVideoBg=binding.maskVideoBg
            PlayLoad=binding.PlayLoad
            seekProgress=binding.seekProgress
            collectionLayout=binding.collectionLayout
            collectionIv=binding.collectionIv
            collectionTv=binding.collectionTv//收藏
            likeTv=binding.likeTv//点赞
            likeIv=binding.likeIv
            likeLayout=binding.likeLayout
            loadViewChild=binding.loadViewChild
            // The progress bar is reset so a recycled holder does not show the previous item's
            // progress.
            binding.progressBar.progress=0
            currentPositon=position
            if(!StringUtils.isEmpty(itemData.tag_text)) {
                binding.labelTop.visibility=View.VISIBLE
                var list =ArrayList<String>()
                list.add(itemData.tag_text.toString())
                // A single-entry label list is passed, and the labeler maps a null entry to an
                // empty string.
                binding.labelTop.setLabels(list) { label, position, data ->
                    if (data != null) data else ""
                }
            }else{
                binding.labelTop.visibility=View.GONE
            }
            // The cover mask shows only when tv_image is non-empty and maskBgVisivility is false.
            if(!StringUtils.isEmpty(itemData.tv_image) && !itemData.maskBgVisivility){
                GlideUtil.setImageMediumDefault(binding.maskBg,itemData.tv_image)
                maskBg?.visibility=View.VISIBLE
            }else{
                maskBg?.visibility=View.GONE
            }
            // A non-empty series_url loads a frame into maskVideoBg and puts the load view into
            // its loading state with a transparent color. The else branch leaves the load view as
            // it was.
            if(!StringUtils.isEmpty(itemData.series_url)){
                GlideUtil.setImageMediumFrame(binding.maskVideoBg,itemData.series_url)
                maskVideoBg?.visibility=View.VISIBLE
                loadViewChild?.showLoadingColor(R.color.transparent)
            }else{
                maskVideoBg?.visibility=View.GONE
            }
            GlideUtil.setImageMedium(binding.bookCover, itemData.tv_image)
            binding.tvName.text = itemData.tv_name
            // isuserlike and isusercollect must be non-null because of !!. isusercollect is turned
            // into a string so it can be compared with "1".
            setOnlikeLayoutChange(itemData.popularity.toString(),itemData.isuserlike!!)
            setOnCollectLayoutChange(itemData.follow_num.toString(),itemData.isusercollect!!.toString())
            tvTime = binding.tvTime
            tvTime?.text = "00:00 / 00:00"
            playingIv?.visibility=View.GONE

            // Each handler passes the position given to this bind call, not one looked up at tap
            // time.
            binding.videoContainer.setOnClickListener { onAppPlayPauseListener!!.OnAppClickListener(position) }
            binding.likeLayout.setOnClickListener { onLikeListener!!.OnAppClickListener(position)}
            binding.collectionLayout.setOnClickListener { oncollectionListener!!.OnAppClickListener(position) }
            // The lookAll tap opens VideoActivity with the item's tv_id under "novelid" and this
            // page_fr value.
            val page_fr = PageEvent.filterStr("index", "list", "1")
            binding.lookAll.setOnClickListener {
                mContext.startActivity(Intent(mContext,VideoActivity::class.java).apply {
                    putExtra("novelid",itemData.tv_id)
                    putExtra("page_fr",page_fr)
                })

            }
            // For example, with series_num 12 and desc "Ep text", both text views get the
            // formatted episode string followed by " | Ep text". An empty desc adds nothing.
            val formatString = mContext.getString(R.string.whichEpisode)
            val detail = String.format(formatString,itemData.series_num.toString())
            val desc = if(!StringUtils.isEmpty(itemData.desc)) " | "+itemData.desc else ""
            binding.detailZhanKai.text = detail+desc
            binding.detail.text = detail + desc
            // post defers the check until after the view is laid out. getEllipsisCount(0) above 0
            // means the first line was cut, which enables expanding and shows "more". A null
            // layout changes nothing.
            binding.detail.post {
                val layout = binding.detail.layout
                layout?.let {
                    val lineCount = layout.getEllipsisCount(0) // 关键：检测是否被折叠
                    if (lineCount > 0) {
                        isExpandedEnable = true
                       binding.more.visibility = View.VISIBLE
                    }else{
                        binding.more.visibility = View.GONE
                        isExpandedEnable = false
                    }
                }
                LogUtils.errorInfo(">>>>>>>lineCount=>"+layout?.getEllipsisCount(0)+","+binding.detailZhanKai.lineCount)
            }
            // isExpanded belongs to this holder, not to the item, so it is reset on every bind
            // and each newly bound item starts collapsed.
            isExpanded = false
            binding.more.setText(mContext.getString(R.string.more))
            if(!isExpanded){
                binding.detail.visibility = View.VISIBLE
                binding.detailZhanKai.visibility = View.GONE
            }

            // Taps are ignored until the layout check has enabled expanding. Each tap swaps which
            // text view is visible and switches the label between more and close.
            binding.bottomLayout.setOnClickListener {
                if(!isExpandedEnable){
                    return@setOnClickListener
                }
                isExpanded = !isExpanded
                if(isExpanded){
                    binding.more.setText(mContext.getString(R.string.close))
                    binding.detail.visibility = View.GONE
                    binding.detailZhanKai.visibility = View.VISIBLE
                }else{
                    binding.more.setText(mContext.getString(R.string.more))
                    binding.detail.visibility = View.VISIBLE
                    binding.detailZhanKai.visibility = View.GONE
                }
            }
            // "more" forwards its tap to bottomLayout, so both views share one toggle.
            binding.more.setOnClickListener {
                binding.bottomLayout.performClick()
            }

            binding.seekProgress.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener{
                // Only drags by the user update the label, and progress is read as milliseconds.
                // For example, progress 75000 with a duration of 180000 shows "01:15 / 03:00".
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    if(fromUser){
                        val duration = playerManager?.duration
                        if(duration!=null && duration>0){
                            tvTime?.text = "${formatTime(progress.toLong())} / ${formatTime(duration)}"
                        }
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    isUserSeeking = true
                }

                // The bar's progress is passed to seekTo as milliseconds before isUserSeeking is
                // cleared.
                override fun onStopTrackingTouch(bubbleSeekBar: SeekBar?) {
                    val seekToMs = bubbleSeekBar?.progress?.toLong()
                    playerManager?.seekTo(seekToMs!!)
                    isUserSeeking = false
                }

            })

            // A refresh tap from the load view forwards the bound position to the adapter's
            // refresh listener.
            loadViewChild?.setOnRefreshListener(object : LoadView.OnRefreshListener{
                override fun OnClick(viewType: Int) {
                    setOnRefreshListener?.OnAppClickListener(position)
                }

            })

        }
        /**
         * This method only makes the mask visible and never hides it.
         */
        fun setMaskVideoBgStatus(itemData: PlayInfoBean){
            if(!StringUtils.isEmpty(itemData.series_url)){
                maskVideoBg?.visibility=View.VISIBLE
            }
        }
        /**
         * An isuserlike value of 1 selects ic_like_play3, and any other value selects
         * ic_like_play. The count is formatted by AppUtils.formatNumber, and text that fails
         * toLong is shown as it is.
         */
        fun setOnlikeLayoutChange(all_like:String,isuserlike:Int){
            if(isuserlike!=1){
                likeIv?.setImageResource(R.drawable.ic_like_play)
                var all_likeStr:String = all_like.toString()
                try {
                    var likestr: String = AppUtils.formatNumber(all_likeStr.toLong())
                    likeTv?.setText(likestr)
                }catch (e:Exception){
                    likeTv?.setText(all_likeStr)
                }
            }else{
            likeIv?.setImageResource(R.drawable.ic_like_play3)
                try {
                    var likestr: String = AppUtils.formatNumber(all_like.toLong())
                    likeTv?.setText(likestr)
                }catch (e:Exception){
                    likeTv?.setText(all_like)
                }

            }
        }
        /**
         * This is an exact string match on "1". Both branches format the count the same way and
         * differ only in the icon.
         */
        fun setOnCollectLayoutChange(follow_num:String,isusercollect:String){
            if("1".equals(isusercollect)){
                collectionIv?.setImageResource(R.drawable.ic_play_shoucang2)
                var follow_numStr:String = follow_num.toString()
                try {
                    var likestr: String = AppUtils.formatNumber(follow_numStr.toLong())
                    collectionTv?.setText(likestr)
                }catch (e:Exception){
                    collectionTv?.setText(follow_numStr)
                }

            }else{
                collectionIv?.setImageResource(R.drawable.ic_play_shoucang)
                var follow_numStr:String = follow_num.toString()
                try {
                    var likestr: String = AppUtils.formatNumber(follow_numStr.toLong())
                    collectionTv?.setText(likestr)
                }catch (e:Exception){
                    collectionTv?.setText(follow_numStr)
                }

            }
        }
       /**
        * Milliseconds are truncated to whole seconds. For example, 125400 gives 125 s, which shows
        * as "02:05". Minutes are not wrapped into hours, so 3725000 shows as "62:05". Zero or a
        * negative value gives "00:00".
        */
       internal fun formatTime(ms: Long): String {
           if (ms <= 0) return "00:00"
           val totalSeconds = (ms / 1000).toInt()
           val min = totalSeconds / 60
           val sec = totalSeconds % 60
           return String.format("%02d:%02d", min, sec)
       }
    }


}
