/*
 * Shows a paged chapter list for one novel, with three controls: a grid dialog for jumping to a
 * chapter range, an ascending/descending toggle and a play button. initData reads the fragment
 * arguments and builds the adapters and the RefreshHelper, and lazyInit starts the first fetch.
 * loadData asks CatelogViewModel for a page, and the observer in createObserver passes the result
 * to RefreshHelper, which fills the list. sort and startchapter are shared state read by every
 * loadData call, so changing either and calling loadData(true) reloads from page 1. The play
 * button's label is recomputed from the AudioPlayer singleton in judgeLazyInit and onResume.
 */
package com.gw.listen.free.ui.player

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gw.listen.free.R
import com.gw.listen.free.adapter.XuanJiListAdapter
import com.gw.listen.free.base.BaseFragment
import com.gw.listen.free.beans.ChapterListPlayBean
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.beans.NoverInfoPlayBean
import com.gw.listen.free.databinding.CatalogFragmentBinding
import com.gw.listen.free.log.PageEvent
import com.gw.listen.free.audio.AudioPlayer
import com.gw.listen.free.ui.player.viewmodel.CatelogViewModel
import com.gw.listen.free.utils.DialogUtils
import com.gw.listen.free.utils.HttpUtils
import com.gw.listen.free.utils.LoadView
import com.gw.listen.free.utils.OnItemClickListener
import com.gw.listen.free.utils.RefreshHelper
import com.gw.listen.free.utils.StringUtils

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

import unnamed.Catelogdapter

class CatelogFragment : BaseFragment<CatelogViewModel, CatalogFragmentBinding>() {

    /**
     * Assigned only in initData; loadData reads its page, so calling loadData before initData
     * throws UninitializedPropertyAccessException.
     */
    lateinit var refreshHelper: RefreshHelper<ChapterListPlayBean>
    private var page_fr: String= ""
    /**
     * loadData dereferences this with !!, so a missing "novelid" argument makes any load throw.
     */
    private var novelid: String?=""
    private var items: MutableList<ChapterListPlayBean> = ArrayList()
    private var xuanjiAdapter: XuanJiListAdapter? = null
    private var bottomDialog: Dialog? = null
    private var bottomView: RelativeLayout? = null
    /**
     * Holds either "asc" or "desc"; the imgPx click flips it and it is sent with every page
     * request.
     */
    private var sort: String = "asc"
    var adpater: Catelogdapter? = null
    var noverInfo:NoverInfoPlayBean?=null
    /**
     * Start index of the range picked in the grid dialog; it stays 0 until a range is chosen and
     * is passed with every request.
     */
    private var startchapter:Int=0
    /**
     * A refresh forces page 1; otherwise the page RefreshHelper has already advanced to is
     * requested.
     */
    private fun loadData(isRefresh: Boolean){
        if (isRefresh){
            refreshHelper.page = 1
        }
        mViewModel.GetNovelChapterListPlay(novelid!!,refreshHelper.page,sort,startchapter)
    }
    override fun createObserver() {
        // parseState runs the first lambda on a result and the second on a failed request, and
        // both end the loading state of loadViewChild.
        mViewModel.chapterListBean.observe(this, Observer {resultState->
            HttpUtils.parseState(resultState, {
                mDatabind.loadViewChild.dimiss()
                if (it.code == 200) {
                    val data = it.data
                    // The currently playing chapter is highlighted before the rows are updated.
                    var currentchpater = AudioPlayer.getInstance(mContext).getCurrentPlayChapterId()
                    if (!StringUtils.isEmpty(currentchpater)){
                        adpater?.selectChapterId1(currentchpater)
                    }
                    // An empty first page shows the empty view and stops paging; an empty later
                    // page falls through to the size check, where 0 < 20 also stops paging.
                    if (data == null || data.isEmpty()) {
                        if (refreshHelper.page == 1) {
                            mDatabind.loadViewChild.showEmpty()
                            refreshHelper.updateUI(data.orEmpty().toMutableList(), false)
                            return@parseState
                        }
                    }
                    mDatabind.loadViewChild.dimiss()
                    // a page shorter than 20 items is the last one
                    if (data.orEmpty().toMutableList().size < 20) {
                        refreshHelper.updateUI(data.orEmpty().toMutableList(), false)
                    } else {
                        refreshHelper.updateUI(data.orEmpty().toMutableList(), true)
                    }
                } else {
                    // A non-200 code is shown the same way as a failed request.
                    mDatabind.loadViewChild.showError()
                }
            },{
                mDatabind.loadViewChild.showError()
            })
        })
    }

    override fun getViewBinding(): CatalogFragmentBinding = CatalogFragmentBinding.inflate(inflater)

    @SuppressLint("WrongConstant", "SetTextI18n")
    fun initCatelogDialog() {
        bottomView = LayoutInflater.from(activity).inflate(R.layout.layout_select_catalog, null) as RelativeLayout
        if (bottomView != null) {
            val tv_guanbi = bottomView!!.findViewById<TextView>(R.id.tv_guanbi2)
            tv_guanbi?.setOnClickListener { bottomDialog?.dismiss() }
        }
        val recyclerView = bottomView?.findViewById<RecyclerView>(R.id.recyclerView)
        // Three columns, laid out vertically.
        val layouManager = GridLayoutManager(activity, 3, LinearLayoutManager.VERTICAL, false)
        recyclerView?.layoutManager = layouManager
        // The count check keeps at most one decoration attached if this runs again.
        if (recyclerView?.itemDecorationCount == 0 && recyclerView != null) {
            recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        }
        xuanjiAdapter?.setOnItemClickListener(object :
            OnItemClickListener {
            // startchapter is set before loadData so that the page-1 request carries the new range
            // start; the grid then marks the chosen cell and the dialog closes.
            override fun onItemClick(view: View?, position: Int) {
                // jump the chapter list to the start of the selected range
                startchapter = xuanjiAdapter?.getDataList()?.get(position)?.start!!
                mDatabind.loadViewChild.showLoading()
                loadData(true)
                xuanjiAdapter?.changeState(position)
                recyclerView?.scrollTo(0, 0)
                bottomDialog?.dismiss()
            }
        })
        recyclerView?.adapter = xuanjiAdapter
        // The grid is built from the total chapter count, so noverInfo and its chapter_num must be
        // present here.
        xuanjiAdapter?.setData(noverInfo?.chapter_num!!.toInt())
    }

    override fun initData() {
        setToolBarVisible(false)
        novelid = arguments?.getString("novelid")
        page_fr = arguments?.getString("page_fr") ?: ""
        noverInfo = arguments?.getSerializable("nover_info") as? NoverInfoPlayBean
        if (noverInfo!=null){
            adpater?.setNovelid(novelid)
            adpater?.setNoverInfoPlayBean(noverInfo)
            // The total-count label shows chapter_num, and tapping it opens the range dialog.
            mDatabind.totalNum.text = "共" + noverInfo?.chapter_num + "集"
        }
        // The list adapter wraps the fragment's items list and gets page_fr, the novel id and the
        // info bean.
        adpater = Catelogdapter(mContext!!, items)
        adpater?.setpage_fr(page_fr)
        adpater?.setNovelid(novelid)
        if (noverInfo != null) adpater?.setNoverInfoPlayBean(noverInfo)
        mDatabind.bookRv.layoutManager = LinearLayoutManager(mContext)
        mDatabind.bookRv.adapter = adpater
        mDatabind.loadViewChild.showLoading()
        // Created before initCatelogDialog, which wires and fills it.
        xuanjiAdapter = XuanJiListAdapter(activity)
        initCatelogDialog()
        // Index 1 means a refresh; callback is not used because results arrive through the
        // chapterListBean observer.
        refreshHelper = RefreshHelper(mContext!!, mDatabind.bookRv, mDatabind.SmartRefreshLayout, adpater!!) { pageIndex, callback ->
            loadData(pageIndex==1)
        }
        if (mContext is PlayDetailActivity){
            (mContext as PlayDetailActivity).setAssociatedRecyclerView(mDatabind.bookRv)
        }
    }

    override fun initListener() {
        mDatabind.loadViewChild.setOnRefreshListener(object : LoadView.OnRefreshListener {
            override fun OnClick(viewtype: Int) {
                mDatabind.loadViewChild.showLoading()
                loadData(true)
            }
        })

        mDatabind.totalNum.setOnClickListener {
            // The returned dialog is stored so that the close button and the range click can
            // dismiss it.
            bottomDialog = DialogUtils.showExpertInterrogationDialog(activity, 0, bottomDialog, bottomView)
        }

        // Flipping the order swaps the icon and reloads from page 1; startchapter is kept.
        mDatabind.imgPx.setOnClickListener {
            mDatabind.loadViewChild.showLoading()
            if ("asc" == sort) {
                sort = "desc"
                mDatabind.imgPx.setImageResource(R.drawable.img_daoxu)
            } else {
                sort = "asc"
                mDatabind.imgPx.setImageResource(R.drawable.img_daoxu1)
            }
            loadData(true)
        }
        // Computed once, when the listeners are set, and sent with both launch paths.
        val pagefr = PageEvent.filterStr("detail", "list", "1")
        mDatabind.startPlaybtn.setOnClickListener {
           var isPlaying = AudioPlayer.getInstance(mContext).isPlaying()
            // If this novel is already playing, PlayActivity opens without a chapter_id. Otherwise
            // the first row in the current list is sent, which depends on sort and startchapter,
            // and an empty list sends none.
            if (isPlaying && novelid.equals(AudioPlayer.getInstance(mContext).getnovelid())) {
                val playIntent = Intent(mContext, PlayActivity::class.java)
                playIntent.putExtra("novelid", novelid)
                playIntent.putExtra("page_fr", pagefr)
                mContext?.startActivity(playIntent)
                EventBus.getDefault().post(EventBusBean("AddListenNovelHistory", ""))
            } else {
                var mlistData = adpater?.getItems()
                val intent = Intent(mContext, PlayActivity::class.java)
                intent.putExtra("novelid", novelid)
                intent.putExtra("page_fr", pagefr)
                if (mlistData != null && !mlistData.isEmpty()) {
                    intent.putExtra("chapter_id",adpater?.getItems()?.get(0)?.chapter_id)
                }
                mContext?.startActivity(intent)
                EventBus.getDefault().post(EventBusBean("AddListenNovelHistory", ""))
            }

        }
    }

    /**
     * Same label logic as onResume: pause text and icon only when the player is playing this
     * novel.
     */
    override fun judgeLazyInit() {
        super.judgeLazyInit()
        if (AudioPlayer.getInstance(mContext).isPlaying() && novelid.equals(AudioPlayer.getInstance(mContext).getnovelid())) {
            mDatabind.startPlaybtn.setText("暂停播放")
            mDatabind.startPlaybtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_catelog_pause, 0, 0, 0)
        } else {
            mDatabind.startPlaybtn.setText("开始播放")
            mDatabind.startPlaybtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_catelog_play, 0, 0, 0)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    /**
     * The first fetch: page 1 with the current sort and startchapter.
     */
    override fun lazyInit() {
        loadData(true)
    }

    /**
     * Lets callers redraw every row, for example after the playing chapter changes.
     */
    fun notifyDataSetChanged1(){
        adpater?.notifyDataSetChanged()
    }

    override fun onEventBusMainThread(eventBusBean: EventBusBean?) {
        super.onEventBusMainThread(eventBusBean)
        if (eventBusBean?.action == "token-Success") {

        }
    }

    override fun onResume() {
        super.onResume()
        if (AudioPlayer.getInstance(mContext).isPlaying() && novelid.equals(AudioPlayer.getInstance(mContext).getnovelid())) {
            mDatabind.startPlaybtn.setText("暂停播放")
            mDatabind.startPlaybtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_catelog_pause, 0, 0, 0)
        } else {
            mDatabind.startPlaybtn.setText("开始播放")
            mDatabind.startPlaybtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_catelog_play, 0, 0, 0)
        }
    }

    /**
     * Forwards to the adapter's selectChapterId; the observer calls selectChapterId1 instead.
     */
    fun selectChapterId(chapterid:String){
        adpater?.selectChapterId(chapterid)
    }

}
