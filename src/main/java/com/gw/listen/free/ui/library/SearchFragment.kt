/*
 * Runs a paged keyword search and shows either the result list or a fallback view that holds an
 * empty state and a recommendation list. setwords stores the query and arms a reload when the
 * query changes. judgeLazyInit then calls loadData, which asks the view model for one page. The
 * searResult observer switches between SmartRefreshLayout and scroollView, hands each page to
 * refreshHelper and posts "search_fragment_result" on EventBus with "200" on success or "-1"
 * otherwise. Recommendations come from the activity-scoped view model, and tapping one opens
 * AudioDetailActivity.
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
import com.gw.listen.free.base.MultiTypeAdapter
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

class SearchFragment
    :
    BaseFragment<SearchFragmentViewModel, FragmentSearchBinding>() {
    // Set in initView. When true, initData requests popular data on start.
    private var isVideoMode: Boolean = false
    var words: String = ""
    var refreshHelper: RefreshHelper<NoverInfoPlayBean>? = null
    var homeAdapter: SearchListAdapter? = null
    var recommendAdapter: SearchRecommendListAdapter? = null
    // Starting backing list for homeAdapter. Later pages reach the adapter through refreshHelper.
    private var items: List<NoverInfoPlayBean>? = ArrayList()

    // Only a changed query re-arms enableNet and shows the loading view, so setting the same words
    // again starts no new fetch. This touches mDatabind, so the view binding must already exist.
    fun setwords(words: String) {
        if (!this.words.equals(words)) {
            enableNet = true
            mDatabind.loadViewChild.showLoading(true)
        }
        this.words = words
    }

    private val sharedViewModel: SearchActivityViewModel by activityViewModels()
    // Fetches at most once per distinct query. It returns early when the current words were
    // already requested (enableNet false) or when no query is set.
    override fun judgeLazyInit() {
        if (!enableNet) return
        if (StringUtils.isEmpty(words)) return
        mDatabind.loadViewChild.showLoading(true)
        loadData(true)
    }

    // Starts true, is cleared by every load call and is set again only by setwords on a new query.
    private var enableNet = true
    override fun lazyInit() {
        LogUtils.errorInfo(">>>>>>>>isVideoMode>fragment=" + isVideoMode)
    }

    override fun getViewBinding(): FragmentSearchBinding {
        return FragmentSearchBinding.inflate(inflater)
    }


    override fun createObserver() {
        /**
         * 推荐列表
         */
        sharedViewModel.hotRefcommendLiveData.observe(viewLifecycleOwner, { resultState ->
            HttpUtils.parseState(resultState, { result ->
                if (result.code == 200) {
                    recommendAdapter?.setPages(result.data)
                }
            }, {

            })
        })
        mViewModel.searResult.observe(this, { resultState ->
            HttpUtils.parseState(resultState, { result ->
                mDatabind.loadViewChild.dimiss()
                // A null or non-200 code counts as no results. Results are hidden, the fallback
                // with its empty state is shown and "-1" is posted.
                if (result.code == null || !result.code.equals(200)) {
                    mDatabind.SmartRefreshLayout.setVisibility(View.INVISIBLE)
                    mDatabind.scroollView.setVisibility(View.VISIBLE)
                    mDatabind.searchLoadView.showEmpty(false)
                    EventBus.getDefault().post(EventBusBean("search_fragment_result", "-1"));
                    return@parseState
                }
                var mList = result.data as MutableList<NoverInfoPlayBean>
                // An empty page means "no results" only on page 1. An empty later page falls
                // through and is passed to updateUI as a normal page.
                if (mList.size == 0) {
                    if (refreshHelper?.page == 1) {
                        mDatabind.scroollView.setVisibility(View.VISIBLE)
                        mDatabind.SmartRefreshLayout.setVisibility(View.GONE)
                        mDatabind.searchLoadView.showEmpty(false)
                        EventBus.getDefault().post(EventBusBean("search_fragment_result", "-1"));
                        return@parseState
                    }
                }
                homeAdapter?.setTextHighlight(words)
                mDatabind.scroollView.setVisibility(View.INVISIBLE)
                mDatabind.SmartRefreshLayout.setVisibility(View.VISIBLE)
                EventBus.getDefault().post(EventBusBean("search_fragment_result", "200"));
                // A full page is 20 rows. For example, 12 rows pass false to updateUI and 20 rows
                // pass true.
                if (mList.size < 20) {
                    refreshHelper?.updateUI(mList, false)
                } else {
                    refreshHelper?.updateUI(mList, true)
                }
            }, {
                // A failed request gets the same treatment as a null or non-200 code: fallback
                // view, empty state and "-1".
                mDatabind.loadViewChild.dimiss()
                mDatabind.SmartRefreshLayout.setVisibility(View.GONE)
                mDatabind.scroollView.setVisibility(View.VISIBLE)
                mDatabind.searchLoadView.showEmpty(false)
                EventBus.getDefault().post(EventBusBean("search_fragment_result", "-1"));

            })
        })

    }


    // Default value, always replaced in initView by the argument, the intent extra or an empty
    // string.
    private var page_fr: String = "index"
    override fun initView(savedInstanceState: Bundle?) {
        // The mode comes from the fragment arguments when given, else from the host activity's
        // intent under "isPlayMode", defaulting to false.
        isVideoMode = if (arguments?.containsKey("isVideoMode") == true) arguments!!.getBoolean("isVideoMode")
            else activity?.intent?.getBooleanExtra("isPlayMode", false)!!
        // A value in the arguments wins. For example, newInstance(false, "home") gives "home"
        // whatever the intent holds.
        page_fr = arguments?.getString("page_fr") ?: activity?.getIntent()?.getStringExtra("page_fr") ?: ""
        mDatabind.bookRv.layoutManager = LinearLayoutManager(mContext)
        homeAdapter = SearchListAdapter(mContext!!, items!!)
        mDatabind.bookRv.adapter = homeAdapter
        mDatabind.bookRv.setHasFixedSize(true)

        setRecommendAdapter(mDatabind.recoomendRvChild)

        // Created only here, and loadData uses it with !!, so no load may run before initView.
        // Page 1 starts a refresh. Any other page reuses the helper's current page, and callback
        // goes unused.
        refreshHelper = RefreshHelper<NoverInfoPlayBean>(mContext!!, null,
            mDatabind.SmartRefreshLayout, homeAdapter as MultiTypeAdapter<NoverInfoPlayBean>
        ) { page, callback ->
            loadData(page == 1)
        }
    }

    override fun initData() {
        if (isVideoMode) {
            mViewModel.getPopularData()
        }
    }

    // Returns the recommendation list, not the search results list.
    fun getRecyclerView(): RecyclerView? {
        return mDatabind?.recoomendRvChild
    }
        /**
         * 网络请求并刷新
         *
         * @param isRefresh  是否刷新
         */
    fun loadDataNew(isRefresh: Boolean) {
        // Same as loadData, except it shows the loading view first.
        mDatabind.loadViewChild.showLoading(true)
        if (isRefresh) {
            refreshHelper?.page = 1
        }
        // The third argument is always 0 here. page_fr passes the source page along with the
        // query.
        mViewModel.getSearchData(refreshHelper!!.page, words, 0, page_fr)
        enableNet = false
    }

        /**
         * 网络请求
         *
         * @param isRefresh  是否刷新
         */
        fun loadData(isRefresh: Boolean) {
            if (isRefresh) {
                refreshHelper?.page = 1
            }
            mViewModel.getSearchData(refreshHelper!!.page, words, 0, page_fr)
            enableNet = false
        }

        override fun initListener() {
        }

        // Both values go into the arguments, which initView prefers over the host intent's extras.
        companion object {
            @JvmStatic
            fun newInstance(isVideoMode: Boolean, page_fr: String) =
                SearchFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("isVideoMode", isVideoMode)
                        putString("page_fr", page_fr)
                    }
                }
        }

        /**
         * 配置推荐列表
         */
        fun setRecommendAdapter(recoomendRv: RecyclerView) {
            recoomendRv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            recommendAdapter = SearchRecommendListAdapter(mContext)
            recoomendRv.adapter = recommendAdapter
            // Computed once when the adapter is set up, so every click sends the same page_fr
            // value.
            var pageFr  = PageEvent.filterStr("search","list", "1")
            recommendAdapter!!.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(view: View?, position: Int) {
                    var intent = Intent(mContext, AudioDetailActivity::class.java)
                    // Looks up the tapped entry in the adapter's current pages and passes its
                    // novel_id as the "novelid" extra.
                    val novelid = recommendAdapter?.pages?.get(position)?.novel_id
                    intent.putExtra("novelid", novelid)
                    intent.putExtra("page_fr", pageFr)
                    startActivity(intent)
                }
            })
        }
    }
