/*
 * Shows search results for the current keyword in a paged list, with a recommendation list as the
 * fallback view. setwords stores the keyword and, when it changes, allows one more fetch.
 * judgeLazyInit or RefreshHelper then call loadData, which asks SearchFragmentViewModel for a
 * page. The searResult observer switches between the result list and the empty/recommendation
 * view, hands pages to RefreshHelper and posts the outcome on EventBus. The recommendation rows
 * come from the activity-scoped SearchActivityViewModel, so sibling fragments under the same
 * activity can share them.
 */
package com.gw.listen.free.ui.library

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gw.listen.free.adapter.SearchListAdapter
import com.gw.listen.free.adapter.SearchRecommendListAdapter
import com.gw.listen.free.base.BaseFragment
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.beans.NoverInfoPlayBean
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

class SearchAudioFragment : BaseFragment<SearchFragmentViewModel, FragmentSearchBinding>() {

    private var isVideoMode: Boolean = false
    private var items: MutableList<NoverInfoPlayBean> = mutableListOf()

    var words: String = ""
    var homeAdapter: SearchListAdapter? = null
    private val sharedViewModel: SearchActivityViewModel by activityViewModels()
    var refreshHelper: RefreshHelper<NoverInfoPlayBean>? = null
    /**
     * Set by a changed keyword and cleared by every load, so a keyword is fetched once until it
     * changes again.
     */
    private var enableNet: Boolean = true
    /**
     * Replaced in initView by the activity intent's "page_fr" extra, or by "" when that extra is
     * missing.
     */
    private var page_fr: String = "index"

    fun setwords(words: String) {
        // Only a different keyword enables a new fetch and shows the spinner. Passing the same
        // keyword again leaves enableNet unchanged, so judgeLazyInit will not reload.
        if (this.words != words) {
            enableNet = true
            mDatabind.loadViewChild.showLoading(true)
        }
        this.words = words

    }

    var recommendAdapter: SearchRecommendListAdapter? = null

    override fun judgeLazyInit() {
        // Skips the request when the current keyword was already loaded or is empty.
        if (!enableNet) return
        if (StringUtils.isEmpty(words)) {
            return;
        }
        mDatabind.loadViewChild.showLoading(true)
        loadData(true)
    }

    override fun lazyInit() {
        LogUtils.errorInfo(">>>>>>>>isVideoMode>fragment=" + isVideoMode)

    }

    companion object {

        @JvmStatic
        fun newInstance(isVideoMode: Boolean, page_fr: String): SearchAudioFragment {
            val fragment = SearchAudioFragment()
            val args = Bundle()
            args.putBoolean("isVideoMode", isVideoMode)
            args.putString("page_fr", page_fr)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewBinding(): FragmentSearchBinding = FragmentSearchBinding.inflate(inflater)

    override fun createObserver() {

        // Only responses with code 200 fill the recommendation adapter. Any other code and any
        // failure change nothing.
        sharedViewModel.hotRefcommendLiveData.observe(viewLifecycleOwner, {
            HttpUtils.parseState(it, { result ->
                //请求成功
                if (result.code == 200) {
                    recommendAdapter?.setPages(result.data)
                }
            }, {})
        })

        mViewModel.searResult.observe(viewLifecycleOwner, {
            HttpUtils.parseState(it, {
                mDatabind.loadViewChild.dimiss()
                if (it.code == 200) {
                    // The unchecked cast assumes the response data is a list of NoverInfoPlayBean; no
                    // data counts as an empty list.
                    val list = (it.data ?: ArrayList<NoverInfoPlayBean>()) as MutableList<NoverInfoPlayBean>
                    // An empty list counts as "no results" only on page 1. On a later page, such
                    // as page 3 returning 0 items, it falls through to updateUI(list, false),
                    // which ends paging.
                    if (list.size == 0) {
                        if (refreshHelper?.page == 1) {
                            mDatabind.scroollView.visibility = View.VISIBLE
                            mDatabind.SmartRefreshLayout.visibility = View.GONE
                            mDatabind.searchLoadView.showEmpty(false)
                            //发送结果
                            EventBus.getDefault().post(EventBusBean("search_fragment_result", "-1"));
                            return@parseState
                        }
                    }
                    //指定关键字
                    homeAdapter?.setTextHighlight(words)

                    //更新
                    mDatabind.scroollView.visibility = View.INVISIBLE
                    mDatabind.SmartRefreshLayout.visibility = View.VISIBLE

                    //发送结果
                    EventBus.getDefault().post(EventBusBean("search_fragment_result", "200"));

                    // A page with fewer than 20 items is treated as the last one. For example, 15
                    // items give updateUI(list, false), while 20 items give updateUI(list, true).
                    if (list.size < 20) {
                        refreshHelper?.updateUI(list, false)
                    } else {
                        refreshHelper?.updateUI(list, true)
                    }
                } else {
                    // A non-200 code is handled like an empty first page: the empty view is shown
                    // and "-1" is posted.
                    mDatabind.SmartRefreshLayout.visibility = View.INVISIBLE
                    mDatabind.scroollView.visibility = View.VISIBLE
                    mDatabind.searchLoadView.showEmpty(false)
                    //发送结果
                    EventBus.getDefault().post(EventBusBean("search_fragment_result", "-1"));

                }
            }, {
                // The failure callback hides the loader and shows the same empty state as a
                // non-200 code.
                mDatabind.loadViewChild.dimiss()
                mDatabind.SmartRefreshLayout.visibility = View.GONE
                mDatabind.scroollView.visibility = View.VISIBLE
                mDatabind.searchLoadView.showEmpty(false)
                //发送结果
                EventBus.getDefault().post(EventBusBean("search_fragment_result", "-1"));
            })
        })

    }


    override fun initView(savedInstanceState: Bundle?) {
        // Reads the mode from the host activity's intent key "isPlayMode". The !! throws if the
        // fragment has no activity or the activity has no intent.
        isVideoMode = activity?.intent?.getBooleanExtra("isPlayMode", false)!!
        page_fr = activity?.intent?.getStringExtra("page_fr") ?: ""
        homeAdapter = SearchListAdapter(mContext!!, items)
        val linearLayout = LinearLayoutManager(mContext)
        mDatabind.bookRv.layoutManager = linearLayout
        mDatabind.bookRv.adapter = homeAdapter
        mDatabind.bookRv.setHasFixedSize(true)

        setRecommendAdapter(mDatabind.recoomendRvChild)

        //初始化刷新
        refreshHelper = RefreshHelper(
            mContext!!, null, mDatabind.SmartRefreshLayout, homeAdapter!!
        ) { pageIndex: Int, _ ->
            loadData(pageIndex == 1)
        }
    }


    /**
     * Same as loadData, but it also shows the loading view first.
     */
    fun loadDataNew(isRefresh: Boolean) {
        mDatabind.loadViewChild.showLoading(true)
        if (isRefresh) {
            // A refresh restarts paging at page 1. Otherwise the request uses RefreshHelper's
            // current page, so initView must have created refreshHelper before this runs.
            refreshHelper?.page = 1
        }
        mViewModel.getSearchData(refreshHelper!!.page, words, 0, page_fr)
        // Blocks further fetches from judgeLazyInit until setwords receives a new keyword.
        enableNet = false
    }

    fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            refreshHelper?.page = 1
        }
        mViewModel.getSearchData(refreshHelper!!.page, words, 0, page_fr)
        enableNet = false
    }


    override fun initData() {
        if (isVideoMode) {
            // Popular data is requested only in video mode.
            mViewModel.getPopularData()
        }

    }

    override fun initListener() {


    }


    fun getRecyclerView(): RecyclerView? {
        return mDatabind?.recoomendRvChild
    }

    fun setRecommendAdapter(recoomendRv: RecyclerView) {
        recoomendRv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        recommendAdapter = SearchRecommendListAdapter(mContext)
        recoomendRv.adapter = recommendAdapter
        // This local page_fr hides the field of the same name, so recommendation clicks pass the
        // search/list tag instead of the fragment's source.
        var page_fr = PageEvent.filterStr("search", "list", "1")
        recommendAdapter!!.setOnItemClickListener (object : OnItemClickListener{
            override fun onItemClick(view: View?, position: Int) {

                var intent = Intent(mContext,AudioDetailActivity::class.java)
                // Opens the detail screen for the novel_id at the clicked position in the
                // adapter's current pages.
                intent.putExtra("novelid",recommendAdapter?.pages?.get(position)?.novel_id)
                intent.putExtra("page_fr",page_fr)
                startActivity(intent)

            }

        })

    }

}
