/*
 * Runs a book search for the current search words, shows the results in a paged list with those
 * words highlighted, and posts each outcome to other listeners through EventBus. A caller sets the
 * words with setwords, which re-opens the one-shot enableNet gate. judgeLazyInit then requests
 * page 1 once, and the refresh helper requests later pages through loadData. Results come back
 * through the view model's searBookResult, whose observer switches between the result list and the
 * empty view. In video mode it also asks for popular data at start, and setRecommendAdapter wires
 * a separate recommendation list that opens the audio detail screen.
 */
package com.gw.listen.free.ui.library

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gw.listen.free.adapter.BookSearchListAdapter
import com.gw.listen.free.adapter.SearchRecommendListAdapter
import com.gw.listen.free.base.BaseFragment
import com.gw.listen.free.beans.BookInfoBean
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.databinding.FragmentSearchBinding
import com.gw.listen.free.log.PageEvent
import com.gw.listen.free.ui.library.viewmodel.SearchActivityViewModel
import com.gw.listen.free.ui.library.viewmodel.SearchFragmentViewModel
import com.gw.listen.free.ui.player.AudioDetailActivity
import com.gw.listen.free.utils.HttpUtils
import com.gw.listen.free.utils.OnItemClickListener
import com.gw.listen.free.utils.RefreshHelper
import com.gw.listen.free.utils.StringUtils
import com.lib.common.util.LogUtils
import org.greenrobot.eventbus.EventBus

class SearchBookFragment:BaseFragment<SearchFragmentViewModel, FragmentSearchBinding>(){

    internal var homeAdapter: BookSearchListAdapter? = null
    private var isVideoMode = false
    private var recommendAdapter: SearchRecommendListAdapter? = null
    internal var refreshHelper: RefreshHelper<BookInfoBean>? = null
    /**
     * Backing list handed to homeAdapter in initView; the adapter is built over this same
     * instance.
     */
    private var items: MutableList<BookInfoBean> = ArrayList()
    internal var words = ""
    private val sharedViewModel by activityViewModels<SearchActivityViewModel>()

    /**
     * Only a change of words re-opens the gate and shows the spinner. Setting the same words again
     * leaves enableNet as it was, so judgeLazyInit will not repeat the request. mDatabind must
     * already be bound when the words change.
     */
    fun setwords(words:String){
        if (this.words!=words){
            enableNet = true
            mDatabind.loadViewChild.showLoading(true)
        }
        this.words = words
    }
    /**
     * One-shot gate: loadData and loadDataNew close it after each request, and only setwords with
     * new words opens it again.
     */
    private var enableNet=true



    /**
     * Skips when the gate is closed or the words are empty; otherwise it loads page 1 and hides
     * the recommendation block.
     */
    override fun judgeLazyInit() {
        if (!enableNet){
            return
        }
        if (StringUtils.isEmpty(words)){
            return
        }
        mDatabind.loadViewChild.showLoading(true)
        loadData(true)
        mDatabind.recoomendRoot.visibility = View.GONE
    }

    override fun lazyInit() {
        LogUtils.errorInfo(">>>>>>>>isVideoMode>fragment="+isVideoMode)

    }

    override fun getViewBinding(): FragmentSearchBinding {
        return FragmentSearchBinding.inflate(inflater)
    }

    override fun createObserver() {
        mViewModel.searBookResult.observe(this, Observer{
            // Every outcome hides the spinner. A non-200 code, an empty list and a request failure
            // (an empty first page) all show the empty view and post "-2"; only a non-empty result posts "200".
            resultState -> HttpUtils.parseState(resultState, {
                mDatabind.loadViewChild.dimiss()
                if (it.code==200){
                        if (it.data == null) {
                            mDatabind.scroollView.visibility = View.VISIBLE
                            mDatabind.SmartRefreshLayout.visibility = View.GONE
                            mDatabind.searchLoadView.showEmpty(false)
                            EventBus.getDefault().post(EventBusBean("search_fragment_result","-2"))
                            return@parseState
                        }

                        val moreSources =  it.data.novellist as MutableList<BookInfoBean>
                        // Only an empty first page shows the empty view. An empty later page falls
                        // through to updateUI with false and keeps the rows already loaded.
                        if (moreSources.size == 0 && refreshHelper?.page== 1) {
                            mDatabind.scroollView.visibility = View.VISIBLE
                            mDatabind.SmartRefreshLayout.visibility = View.GONE
                            mDatabind.searchLoadView.showEmpty(false)
                            EventBus.getDefault().post(EventBusBean("search_fragment_result","-2"))
                            return@parseState
                        }
                        homeAdapter?.setTextHighlight(words)
                        mDatabind.scroollView.visibility = View.INVISIBLE
                        mDatabind.SmartRefreshLayout.visibility = View.VISIBLE
                        EventBus.getDefault().post(EventBusBean("search_fragment_result","200"))
                        // A page of 20 or more items passes true to updateUI and a shorter page
                        // passes false. For example, 12 items passes false and exactly 20 passes
                        // true.
                        if (moreSources.size < 20) {
                          refreshHelper?.updateUI(moreSources, false)
                        }else
                          refreshHelper?.updateUI(moreSources, true)
                }else{
                    mDatabind.SmartRefreshLayout.visibility = View.INVISIBLE
                    mDatabind.scroollView.visibility = View.VISIBLE
                    mDatabind.searchLoadView.showEmpty(false)
                    EventBus.getDefault().post(EventBusBean("search_fragment_result","-2"))
                }

            },{
                mDatabind.loadViewChild.dimiss()
                mDatabind.SmartRefreshLayout.visibility = View.GONE
                mDatabind.scroollView.visibility = View.VISIBLE
                mDatabind.searchLoadView.showEmpty(false)
                EventBus.getDefault().post(EventBusBean("search_fragment_result","-2"))
            })
        })

    }

    override fun initView(savedInstanceState: Bundle?) {
        // Mode and page_fr come from the fragment arguments when set, else from the host activity's
        // intent. The !! throws when neither exists, and a missing page_fr becomes "", not "index".
        val bundle = activity?.intent
        isVideoMode = arguments?.getBoolean("isVideoMode") ?: bundle?.getBooleanExtra("isPlayMode",false)!!
        page_fr = arguments?.getString("page_fr") ?: activity?.intent?.getStringExtra("page_fr")?:""

        // mContext!! throws if the fragment has no context at this point.
        this.homeAdapter = BookSearchListAdapter(mContext!!, this.items)
        mDatabind.bookRv.layoutManager = LinearLayoutManager(mContext)
        mDatabind.bookRv.adapter = this.homeAdapter
        mDatabind.bookRv.setHasFixedSize(true)
        // The helper calls back with the page it wants. For page 1, loadData(true) resets the page
        // to 1. For page 3, loadData(false) requests page 3 with the same words.
        this.refreshHelper = RefreshHelper<BookInfoBean>(this.mContext!!, null, mDatabind.SmartRefreshLayout, homeAdapter!!,
                { page, _ -> loadData(page == 1) }//开始刷新
        )

    }

    private var page_fr = "index"

    companion object {

        /**
         * 页面初始化
         */
        @JvmStatic fun newInstance(isVideoMode:Boolean,page_fr:String): SearchBookFragment {
            val fragment = SearchBookFragment()
            val args = Bundle()
            args.putBoolean("isVideoMode",isVideoMode)
            args.putString("page_fr",page_fr)
            fragment.arguments = args
            return fragment
        }
    }


    override fun initData() {
        // Popular data is requested only in video mode; a plain search start loads nothing until
        // judgeLazyInit runs.
        if (isVideoMode){
            mViewModel.getPopularData()
        }
    }

    override fun initListener() {

    }

    fun getRecyclerView(): RecyclerView? {
        return mDatabind?.recoomendRvChild
    }

    /**
     * Same request as loadData, but it also shows the spinner first. Both use refreshHelper!!, so
     * either throws if called before initView has created the helper.
     */
    public fun loadDataNew(isRefresh: Boolean) {
        mDatabind.loadViewChild.showLoading(true)
        if (isRefresh) refreshHelper?.page = 1
        mViewModel.getBookSearchData(refreshHelper!!.page, words,0,page_fr)
        enableNet = false
    }

    public fun loadData(isRefresh: Boolean) {
        // Without a refresh the page stays wherever the helper last set it, so the same words are
        // fetched for that page.
        if (isRefresh) refreshHelper?.page = 1
        mViewModel.getBookSearchData(refreshHelper!!.page, words,0,page_fr)
        enableNet = false

    }



     /**
      * Sets up the recommendation list on the given RecyclerView. A tap opens AudioDetailActivity
      * with the tapped item's novel_id; the extra is null if the adapter has no pages.
      */
     fun setRecommendAdapter(recoomendRv:RecyclerView){
        recoomendRv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        recommendAdapter = SearchRecommendListAdapter(mContext)
        recoomendRv.adapter = recommendAdapter
        // Built once per setup and shared by every click on this list.
        val pageFr = PageEvent.filterStr("search","list","1")

        recommendAdapter!!.setOnItemClickListener(object :OnItemClickListener{
            override fun onItemClick(view: View?, position: Int) {
                var intent = Intent(mContext, AudioDetailActivity::class.java)
                intent.putExtra("novelid",recommendAdapter?.pages?.get(position)?.novel_id)
                intent.putExtra("page_fr",pageFr)
                startActivity(intent)

            }

        })
    }
}
