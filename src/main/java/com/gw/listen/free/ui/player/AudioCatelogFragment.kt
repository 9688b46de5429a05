/*
 * Shows a novel's chapter catalog for audio playback as a paged list, with a sort toggle, a grid
 * dialog for jumping to a chapter range, and a button that opens AudioActivity. loadData asks the
 * view model for one page using the current page, sort and startchapter. createObserver receives
 * that result and passes it to refreshHelper.updateUI, and the helper calls back into loadData
 * when the user pulls to refresh or loads more. initData must run before initCatelogDialog and
 * before any load, because it sets noverInfo and the lateinit refreshHelper. The first request
 * waits until lazyInit.
 */
package com.gw.listen.free.ui.player

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gw.listen.free.R
import com.gw.listen.free.adapter.XuanJiListAdapter
import com.gw.listen.free.audio.AudioPlayer
import com.gw.listen.free.base.BaseFragment
import com.gw.listen.free.beans.ChapterListPlayBean
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.beans.NoverInfoPlayBean
import com.gw.listen.free.databinding.CatalogFragmentBinding
import com.gw.listen.free.log.PageEvent
import com.gw.listen.free.ui.player.viewmodel.VideoCatelogViewModel
import com.gw.listen.free.utils.DialogUtils
import com.gw.listen.free.utils.HttpUtils
import com.gw.listen.free.utils.LoadView
import com.gw.listen.free.utils.OnItemClickListener
import com.gw.listen.free.utils.RefreshHelper
import com.gw.listen.free.utils.StringUtils

import org.greenrobot.eventbus.EventBus

import unnamed.Catelogdapter

class AudioCatelogFragment : BaseFragment<VideoCatelogViewModel, CatalogFragmentBinding>() {
    private var novelid: String? = ""
    /**
     * First chapter of the range picked in the grid dialog. Every later request sends it, so
     * paging keeps going from the picked range until another range is chosen.
     */
    internal var startchapter = 0
    var noverInfo: NoverInfoPlayBean? = null
    internal var adpater: Catelogdapter? = null
    private var items: MutableList<ChapterListPlayBean> = ArrayList()
    internal lateinit var refreshHelper: RefreshHelper<ChapterListPlayBean>
    private var bottomDialog: Dialog? = null
    private var bottomView: RelativeLayout? = null
    private var xuanjiAdapter: XuanJiListAdapter? = null
    /**
     * Sent to the server as is, and only "asc" or "desc" are ever set; the sort button flips
     * between them.
     */
    private var sort: String = "asc"//asc,desc
    private var page_fr:String = ""

    override fun getViewBinding(): CatalogFragmentBinding {
        return CatalogFragmentBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {
        setToolBarVisible(false)
        novelid = arguments?.getString("novelid")
        page_fr = arguments?.getString("page_fr")?:""
        // A missing or wrongly typed extra gives null here rather than a cast exception, but
        // initCatelogDialog later needs a non-null chapter_num.
        val noverInfo = arguments?.getSerializable("nover_info") as? NoverInfoPlayBean
        this.noverInfo = noverInfo
        if (this.noverInfo != null) {
            adpater?.setNovelid(novelid)
            adpater?.setNoverInfoPlayBean(this.noverInfo)
            mDatabind.totalNum.text = "共" + this.noverInfo?.chapter_num + "集"
        }
        // The adapter wraps the shared items list, and RefreshHelper fills that list.
        adpater = Catelogdapter(mContext!!, items).apply {
            setpage_fr(page_fr)
        }
        adpater?.setNovelid(novelid)
        if (this.noverInfo != null) adpater?.setNoverInfoPlayBean(this.noverInfo)
        mDatabind.bookRv.layoutManager = LinearLayoutManager(mContext)
        mDatabind.bookRv.adapter = adpater
        mDatabind.loadViewChild.showLoading()

        xuanjiAdapter = XuanJiListAdapter(activity)
        initCatelogDialog()

        // Page 1 means a refresh, so loadData(true) resets the page. For later pages the helper
        // has already advanced its own page counter, and loadData(false) sends that counter
        // unchanged.
        refreshHelper = RefreshHelper(mContext!!, mDatabind.bookRv, mDatabind.SmartRefreshLayout, adpater!!, {page, callback ->
            loadData(page == 1)
        })
        // Gives the list to the host activity only when the host is AudioDetailActivity.
        if (mContext is AudioDetailActivity){
            (mContext as AudioDetailActivity).setAssociatedRecyclerView(mDatabind.bookRv)
        }
    }

    internal fun initCatelogDialog() {
        // Inflated once and kept, so the same view is handed to the dialog helper on every open.
        bottomView = LayoutInflater.from(activity).inflate(R.layout.layout_select_catalog, null) as RelativeLayout
        bottomView?.let {
            val textView = bottomView?.findViewById<TextView>(R.id.tv_guanbi2)
            textView?.setOnClickListener {
                if (bottomDialog != null) bottomDialog?.dismiss()
            }
        }
        //选集
        val recyclerView = bottomView?.findViewById<RecyclerView>(R.id.recyclerView)
        val gridLayoutManager = GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false)
        recyclerView?.layoutManager = gridLayoutManager
        // The check stops more than one decoration being added if this method runs again on the
        // same view.
        if (recyclerView?.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        }
        xuanjiAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // The chosen range's start becomes the new offset, and the list reloads from page
                // 1. The !! throws if that range has no start.
                startchapter = xuanjiAdapter?.dataList?.get(position)?.start!!
                mDatabind.loadViewChild.showLoading()
                loadData(true)
                xuanjiAdapter?.changeState(position)
                recyclerView?.scrollTo(0, 0)
                bottomDialog?.dismiss()
            }
        })
        recyclerView?.adapter = xuanjiAdapter
        // The grid is sized from the total chapter count. A null noverInfo or chapter_num throws
        // here, and a non-numeric count throws in toInt.
        xuanjiAdapter?.setData(noverInfo?.chapter_num!!.toInt())

    }

    override fun initListener() {
        //错误页面重试
        mDatabind.loadViewChild.setOnRefreshListener(object : LoadView.OnRefreshListener {
            override fun OnClick(viewType: Int) {
                mDatabind.loadViewChild.showLoading()
                loadData(true)
            }
        })

        //选集弹窗
        mDatabind.totalNum.setOnClickListener {
            // The returned dialog is kept so the close button in bottomView can dismiss it.
            bottomDialog = DialogUtils.showExpertInterrogationDialog(activity, 0, bottomDialog, bottomView)
        }
        //排序
        mDatabind.imgPx.setOnClickListener {
            mDatabind.loadViewChild.showLoading()
            // Each tap flips the order, swaps the icon and reloads from page 1.
            if ("asc" == sort) {//倒叙
                sort = "desc"
                mDatabind.imgPx.setImageResource(R.drawable.img_daoxu)
            } else {//正序
                sort = "asc"
                mDatabind.imgPx.setImageResource(R.drawable.img_daoxu1)
            }
            loadData(true)
        }
        // This value is computed once, separate from the page_fr field, and it is what both
        // Intents below pass on.
        val page_fr: String? = PageEvent.filterStr("detail", "list", "1")
        mDatabind.startPlaybtn.setOnClickListener {

            //是否同一部小说
            if(AudioPlayer.getInstance(mContext).isPlaying&&novelid.equals(AudioPlayer.getInstance(mContext).getnovelid())){
                val intent = Intent(mContext, AudioActivity::class.java)
                intent.putExtra("novelid", novelid)
                intent.putExtra("page_fr", page_fr)
                mContext?.startActivity(intent)
                EventBus.getDefault().post(EventBusBean("AddListenNovelHistory", ""))
            }else{//不是同一部小说，直接切长生播放
                // This local list hides the field. Its first item depends on the current sort and
                // startchapter: in desc order it is the highest chapter loaded.
                val items: List<ChapterListPlayBean>? = adpater?.items
                val intent = Intent(mContext, AudioActivity::class.java)
                intent.putExtra("novelid", novelid)
                intent.putExtra("page_fr", page_fr)
                if (items != null && !items.isEmpty()) {
                    intent.putExtra("chapter_id", adpater?.items?.get(0)?.chapter_id)
                }
                mContext?.startActivity(intent)
                EventBus.getDefault().post(EventBusBean("AddListenNovelHistory", ""))
            }
        }
    }

    private fun loadData(init: Boolean) {
        // Only a full reload resets paging; otherwise the helper's current page is sent.
        if (init) refreshHelper.page = 1
        mViewModel.GetNovelChapterListPlay(novelid!!, refreshHelper.page, sort,startchapter)
    }

    override fun createObserver() {
        //章节列表
        mViewModel.chapterListBean.observe(this, { state ->
            HttpUtils.parseState(state!!, { it ->
                mDatabind.loadViewChild.dimiss()
                if (it.code == 200) {
                    val data = it.data
                    // Marks the chapter the player is on, if there is one, before the new page is
                    // shown.
                    var autoPlayChapterId = AudioPlayer.getInstance(mContext).currentPlayChapterId
                    if (!StringUtils.isEmpty(autoPlayChapterId))
                        adpater?.selectChapterId1(autoPlayChapterId)
                    // The empty view appears only for an empty first page. An empty later page
                    // goes to the else branch, where a size of 0 is under 20 and ends paging.
                    if (data.isNullOrEmpty() && refreshHelper.page == 1) {
                        mDatabind.loadViewChild.showEmpty()
                        refreshHelper.updateUI(data.orEmpty().toMutableList(), false)
                    } else {
                        mDatabind.loadViewChild.dimiss()
                        val mutableList: MutableList<ChapterListPlayBean> = data.orEmpty().toMutableList()
                        // A page smaller than 20 is treated as the last one. For example, 20 rows
                        // keep load-more on, while 13 rows turn it off.
                        if (mutableList.size < 20) {
                            refreshHelper.updateUI(mutableList, false)
                        } else {
                            refreshHelper.updateUI(mutableList, true)
                        }
                    }
                } else {
                    // A non-200 code and a failed request both show the error view, whose retry
                    // reloads from page 1.
                    mDatabind.loadViewChild.showError()
                }
            }, {
                mDatabind.loadViewChild.showError()
            })

        })
    }

    override fun onEventBusMainThread(event: EventBusBean?) {
        super.onEventBusMainThread(event)
        when (event?.action) {
            "token-Success" -> {

            }
        }
    }

    /**
     * The button label follows the player state: "暂停播放" while this novel is playing, otherwise
     * "开始播放".
     */
    override fun onResume() {
        super.onResume()
        //是否同一部小说
        if(AudioPlayer.getInstance(mContext).isPlaying&&novelid.equals(AudioPlayer.getInstance(mContext).getnovelid())){
            mDatabind.startPlaybtn.setText("暂停播放")
            mDatabind.startPlaybtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_catelog_pause, 0, 0, 0)
        }else{
            mDatabind.startPlaybtn.setText("开始播放")
            mDatabind.startPlaybtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_catelog_play, 0, 0, 0)
        }
    }

    /**
     * Does the same label refresh as onResume, running whenever the base class checks for lazy
     * initialization.
     */
    override fun judgeLazyInit() {
        super.judgeLazyInit()
        //是否同一部小说
        if(AudioPlayer.getInstance(mContext).isPlaying&&novelid.equals(AudioPlayer.getInstance(mContext).getnovelid())){
            mDatabind.startPlaybtn.setText("暂停播放")
            mDatabind.startPlaybtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_catelog_pause, 0, 0, 0)
        }else{
            mDatabind.startPlaybtn.setText("开始播放")
            mDatabind.startPlaybtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_catelog_play, 0, 0, 0)
        }
    }

    /**
     * The first request is made here, not in initData.
     */
    override fun lazyInit() {
        loadData(true)
    }

    /**
     * Lets the host mark a chapter in the list without reloading it.
     */
    fun selectChapterId(chapterid: String) {
        adpater?.selectChapterId(chapterid)
    }

    fun notifyDataSetChanged1() {
        adpater?.notifyDataSetChanged()
    }
}
