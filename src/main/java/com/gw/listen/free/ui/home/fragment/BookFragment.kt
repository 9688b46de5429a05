/*
 * Shows a book channel as a row of category labels above a two-column staggered grid of books,
 * backed by BookHomeViewModel. On lazy init it shows the loading view and requests the category
 * list. ClassBean results fill the labels and reselect selectPos. Picking a label stores its
 * channel_id in channelid and requests page 1 of that channel's books, and RefreshHelper's
 * callback requests later pages the same way. Book results from bookhomeLivedata go back to
 * refreshHelper, while empty, non-200 and failed responses switch loadViewChild to its empty or
 * error view.
 */
package com.gw.listen.free.ui.home.fragment

import android.os.Bundle
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.gw.listen.free.base.BaseFragment
import com.gw.listen.free.beans.BookClassBean
import com.gw.listen.free.beans.BookInfoBean
import com.gw.listen.free.databinding.FragmentPlayHomeCategoryBinding
import com.gw.listen.free.log.PageEvent
import com.gw.listen.free.ui.home.viewmodel.BookHomeViewModel
import com.gw.listen.free.utils.HttpUtils
import com.gw.listen.free.utils.LoadView
import com.gw.listen.free.utils.RefreshHelper
import unnamed.BookHomeChild2xnAdapter

class BookFragment : BaseFragment<BookHomeViewModel, FragmentPlayHomeCategoryBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(mId: String, channel_name: String): BookFragment {
            return BookFragment().apply {
                arguments = Bundle().apply {
                    putString("channelid", mId)
                    putString("channel_name", channel_name)
                }

            }
        }

    }

    /**
     * Filled from the selected label's channel_id and sent by loadData to GetBookChannelList.
     */
    private var channelid: String? = "" //频道
    private var channel_name: String = "" //频道

    private lateinit var homeAdapter: BookHomeChild2xnAdapter
    private var items: MutableList<BookInfoBean>? = ArrayList()
    lateinit var refreshHelper: RefreshHelper<BookInfoBean>

    var classData: List<BookClassBean>? = ArrayList() //分类
    /**
     * Index of the last selected label, reapplied to labelTop each time the category list arrives.
     */
    var selectPos: Int = 0


    fun scrollToPosition() {
        mDatabind.homeListRv?.smoothScrollToPosition(0)
    }

    override fun lazyInit() {
        mDatabind.loadViewChild.showLoading(true)
        loadCategoryData(true)

    }

    override fun initView(savedInstanceState: Bundle?) {
        channel_name = arguments?.getString("channel_name", "") ?: ""
        homeAdapter = BookHomeChild2xnAdapter(mContext!!, items!!)
        homeAdapter.setpage_fr(PageEvent.filterStr("index",
            channel_name,
            "1"))
        mDatabind.homeListRv.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mDatabind.homeListRv.adapter = homeAdapter
        mDatabind.homeListRv.setHasFixedSize(true)
        // The callback resets to page 1 only when RefreshHelper asks for page 1; for any other
        // page it sends refreshHelper.page unchanged. counts is not used.
        refreshHelper = RefreshHelper(
            mContext!!,
            mDatabind.homeListRv,
            mDatabind.SmartRefreshLayout,
            homeAdapter
        ) { page, counts ->
            loadData(page == 1)
        }

    }

    override fun getViewBinding(): FragmentPlayHomeCategoryBinding =
        FragmentPlayHomeCategoryBinding.inflate(inflater)

    override fun createObserver() {
        mViewModel.bookhomeLivedata.observe(this) {
            HttpUtils.parseState(it, {
                mDatabind.loadViewChild.dimiss()
                if (it.code == 200) {
                    // An empty first page shows the empty view and stops here; an empty later page
                    // falls through as an empty list.
                    if (it.data == null || it.data!!.size == 0) {  //防止最后一页假加载无数据
                        if (refreshHelper.page == 1) {
                            mDatabind.loadViewChild.showEmpty()
                            return@parseState
                        }
                    }
                    val list = (it.data as? MutableList<BookInfoBean>) ?: ArrayList()
                    // 20 is the size threshold: a page of 12 items passes false to updateUI, while
                    // a page of 20 passes true.
                    if (list.size < 20) {  //防止最后一页假加载无数据
                        refreshHelper.updateUI(list, false)
                    } else {
                        refreshHelper.updateUI(list, true)
                    }


                } else {
                    mDatabind.loadViewChild.showEmpty()
                }
            }, {
                mDatabind.loadViewChild.showError()
            })
        }

        mViewModel.ClassBean.observe(this) { resultState ->
            HttpUtils.parseState(resultState,
                {
                    if (it.code == 200) {
                        mDatabind.loadViewChild.dimiss()
                        classData = it.data //分类数据

                        // Labels are set only when at least one category came back; an empty or
                        // null list leaves labelTop untouched and the loading view dismissed.
                        if ((classData?.size ?: 0) > 0) {
                            mDatabind.labelTop.setLabels<BookClassBean>(classData) { label, position, data -> data?.channel_name ?: "" }
                            mDatabind.labelTop.setSelects(selectPos)

                        }
                    } else {
                        mDatabind.loadViewChild.showEmpty()
                    }


                },
                {
                    mDatabind.loadViewChild.showError()
                })
        }
    }

    /**
     * With isRef the page is reset to 1 first; otherwise the request uses whatever page
     * RefreshHelper currently holds.
     */
    private fun loadData(isRef: Boolean) {
        if (isRef)
            refreshHelper.page = 1
        mViewModel.GetBookChannelList(channelid.toString(), refreshHelper.page)
    }

    /**
     * Shares refreshHelper.page with book paging, so a category reload also sets that page back to
     * 1.
     */
    private fun loadCategoryData(isRef: Boolean) {
        if (isRef)
            refreshHelper.page = 1
        mViewModel.GetClassList(refreshHelper.page)
    }

    override fun initListener() {
        mDatabind.loadViewChild.setOnRefreshListener(object : LoadView.OnRefreshListener {
            override fun OnClick(viewType: Int) {
                mDatabind.loadViewChild.showLoading()
                // Retry reloads the categories if none are loaded yet, otherwise the book list
                // from page 1 for the current channelid.
                if ((classData?.size ?: 0) == 0) {
                    loadCategoryData(true)
                } else {
                    loadData(true)
                }
            }

        })
        // Only selection events act; deselection is ignored. If data is not a BookClassBean,
        // channelid becomes null before loadData runs.
        mDatabind.labelTop.setOnLabelSelectChangeListener { label, data, isSelect, position ->
            if (isSelect) {
                selectPos = position
                mDatabind.loadViewChild.showLoading()
                channelid = (data as? BookClassBean)?.channel_id
                loadData(true)
            }
        }
    }


    override fun initData() {
    }

}
