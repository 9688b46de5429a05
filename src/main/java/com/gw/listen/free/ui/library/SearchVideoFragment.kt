/*
 * Runs a paged search for the current keyword and shows the results in a two-column grid, or an
 * empty view when nothing comes back. A caller sets the keyword with setwords, and judgeLazyInit
 * starts the first request only while enableNet is true. Each request clears that flag, so the
 * same keyword is not fetched twice. RefreshHelper owns the page number and calls loadData for
 * refresh and load-more, while the observer on searVideoResult passes each page to
 * RefreshHelper.updateUI. Every outcome is posted on EventBus as "search_fragment_result": "200"
 * when results are shown, "-2" when the search is empty or fails.
 */
package com.gw.listen.free.ui.library

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gw.listen.free.adapter.SearchRecommendListAdapter
import com.gw.listen.free.base.BaseFragment
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.beans.PlayInfoBean
import com.gw.listen.free.databinding.FragmentSearchBinding
import com.gw.listen.free.ui.library.viewmodel.SearchFragmentViewModel
import com.gw.listen.free.utils.HttpUtils
import com.gw.listen.free.utils.RefreshHelper
import com.gw.listen.free.utils.StringUtils
import com.lib.common.util.LogUtils
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import unnamed.SearchResultPlayAdapter

class SearchVideoFragment : BaseFragment<SearchFragmentViewModel, FragmentSearchBinding>() {


    private var homeAdapter: SearchResultPlayAdapter? = null
    /**
     * Filled in initView from the activity intent's "isPlayMode" extra, which defaults to false
     * when absent, and otherwise only logged.
     */
    private var isVideoMode = false
    private var recommendAdapter: SearchRecommendListAdapter? = null
    var refreshHelper: RefreshHelper<PlayInfoBean>? = null
    private var items: List<PlayInfoBean> = ArrayList()
    private var words = ""
    /**
     * True means the next judgeLazyInit may send a request; a new keyword sets it and every
     * loadData call clears it.
     */
    private var enableNet = true
    /**
     * Sent as the last argument of getSearchDataTv; initView replaces the "index" default with the
     * intent's "page_fr" extra, or an empty string if there is none.
     */
    private var page_fr = "index"


    fun setwords(words: String) {
        // Only a different keyword re-enables loading. Calling setwords("a") twice after "a" was
        // fetched leaves enableNet false, so judgeLazyInit does not search again.
        if (!this.words.equals(words)) {
            this.enableNet = true
            mDatabind.loadViewChild.showLoading(true)
        }
        this.words = words
    }

    override fun judgeLazyInit() {
        LogUtils.errorInfo(">>>>>>>>isVideoMode>video=fragment=" + isVideoMode)
        if (!enableNet) {
            return
        }
        if (StringUtils.isEmpty(words)) {
            return
        }
        mDatabind.loadViewChild.showLoading(true)
        this.loadData(true)
        // The recommendation panel is hidden as soon as a search is sent.
        mDatabind.recoomendRoot.visibility = View.GONE
    }

    override fun lazyInit() {
        LogUtils.errorInfo(">>>>>>>>isVideoMode>video=fragment=" + isVideoMode)
    }


    override fun getViewBinding(): FragmentSearchBinding {
        return FragmentSearchBinding.inflate(inflater)
    }

    override fun createObserver() {
        mViewModel.searVideoResult.observe(this) {

            HttpUtils.parseState(it, {
                mDatabind.loadViewChild.dimiss()
                // A response whose code is not 200 gets the same empty view and "-2" event as a
                // search with no results.
                if (it.code != 200) {
                    mDatabind.SmartRefreshLayout.visibility = View.INVISIBLE
                    mDatabind.scroollView.visibility = View.VISIBLE
                    mDatabind.searchLoadView.showEmpty(false)
                    EventBus.getDefault().post(EventBusBean("search_fragment_result", "-2"))

                } else {
                    val lists = it.data?.novellist
                    if (lists == null || lists.size == 0) {
                        // An empty page after the first keeps the rows already shown, reports
                        // "200" and tells RefreshHelper there is no more data. If refreshHelper is
                        // null the page counts as 1, so the empty view is shown instead.
                        if ((refreshHelper?.page ?: 1) > 1) {
                            EventBus.getDefault().post(EventBusBean("search_fragment_result", "200"))
                            refreshHelper?.updateUI(ArrayList<PlayInfoBean>(), false)
                            return@parseState
                        }
                        mDatabind.scroollView.visibility = View.VISIBLE
                        mDatabind.SmartRefreshLayout.visibility = View.GONE
                        mDatabind.searchLoadView.showEmpty(false)
                        EventBus.getDefault().post(EventBusBean("search_fragment_result", "-2"))

                        return@parseState

                    }
                    var newlists: MutableList<PlayInfoBean> = lists as MutableList<PlayInfoBean>
                    if (newlists.size == 0 && refreshHelper?.page == 1) {
                        mDatabind.scroollView.visibility = View.VISIBLE
                        mDatabind.SmartRefreshLayout.visibility = View.GONE
                        mDatabind.searchLoadView.showEmpty(false)
                        EventBus.getDefault().post(EventBusBean("search_fragment_result", "-2"))
                        return@parseState

                    }
                    mDatabind.scroollView.visibility = View.INVISIBLE
                    mDatabind.SmartRefreshLayout.visibility = View.VISIBLE
                    EventBus.getDefault().post(EventBusBean("search_fragment_result", "200"))

                    // A short page means there is nothing more to load
                    if (newlists.size < 20) {
                        refreshHelper?.updateUI(newlists, false)
                    } else {
                        // With the threshold of 20, a page of 20 rows keeps load-more enabled and
                        // a page of 19 ends it.
                        refreshHelper?.updateUI(newlists, true)
                    }


                }
            }, {
                // A failed request shows the same empty view as an empty search.
                mDatabind.loadViewChild.dimiss()
                mDatabind.SmartRefreshLayout.visibility = View.GONE
                mDatabind.scroollView.visibility = View.VISIBLE
                mDatabind.searchLoadView.showEmpty(false)
                EventBus.getDefault().post(EventBusBean("search_fragment_result", "-2"))
            })


        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        homeAdapter = SearchResultPlayAdapter(mContext!!, items)

        mDatabind.bookRv.layoutManager = GridLayoutManager(mContext, 2)
        isVideoMode = activity?.intent?.getBooleanExtra("isPlayMode", false)!!
        page_fr = activity?.intent?.getStringExtra("page_fr") ?: ""

        mDatabind.bookRv.adapter = homeAdapter
        mDatabind.bookRv.setHasFixedSize(true)
        val recoomendRv = mDatabind.recoomendRvChild

        setRecommendAdapter(recoomendRv)

        // The callback's page decides the mode: page 1 resets to the first page, and any other
        // page fetches the page RefreshHelper already holds.
        refreshHelper = RefreshHelper(
            mContext!!,
            null,
            mDatabind.SmartRefreshLayout,
            homeAdapter!!
        ) { page, _ ->
            loadData(page == 1)
        }
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    fun getRecyclerView(): RecyclerView? {
        return mDatabind?.recoomendRvChild
    }

    /**
     * Same as loadData, except that it shows the loading overlay first.
     */
    fun loadDataNew(isRefresh: Boolean) {
        mDatabind.loadViewChild.showLoading(true)

        if (isRefresh)
            refreshHelper?.page = 1


        // The page is read after the optional reset, so a refresh always asks for page 1;
        // refreshHelper must already be built by initView.
        mViewModel.getSearchDataTv(refreshHelper?.page!!, words,1,page_fr)
        enableNet = false
    }

    fun loadData(isRefresh: Boolean) {


        if (isRefresh)
            refreshHelper?.page = 1
        mViewModel.getSearchDataTv(refreshHelper?.page!!, words,1,page_fr)
        enableNet = false
    }

    /**
     * Gives the recommendation list a vertical layout manager.
     */
    fun setRecommendAdapter(recoomendRv: RecyclerView) {
        recoomendRv.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Stores the two values in the fragment's arguments bundle under "isVideoMode" and "page_fr".
     */
    companion object {
        @JvmStatic
        fun newInstance(isVideoMode: Boolean, page_fr: String) =
            SearchVideoFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isVideoMode", isVideoMode)
                    putString("page_fr", page_fr)
                }
            }
    }
}
