/*
 * Shows one channel's play items as a paged two-column grid, with a row of class labels above it
 * that filter the list. initView builds the adapter and a RefreshHelper whose page callback calls
 * loadData. lazyInit, the load view's retry and a label change each restart at page 1. loadData
 * asks the view model for a page, and the ClassBean observer turns the answer into labels, an
 * empty or error view, or rows passed to refreshHelper.updateUI. The page number kept on
 * refreshHelper links each request to the handling of its response.
 */
package com.gw.listen.free.ui.play

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.donkingliang.labels.LabelsView
import com.gw.listen.free.base.BaseFragment
import com.gw.listen.free.beans.PlayClassBean
import com.gw.listen.free.beans.PlayInfoBean
import com.gw.listen.free.databinding.FragmentPlayHomeCategoryBinding
import com.gw.listen.free.ui.play.viewmodel.PlayHomeViewModel
import com.gw.listen.free.utils.HttpUtils
import com.gw.listen.free.utils.LoadView
import com.gw.listen.free.utils.RefreshHelper
import unnamed.HomeChild2xnPlayAdapter
import androidx.lifecycle.Observer

class PlayHomeCategoryFragment :
    BaseFragment<PlayHomeViewModel, FragmentPlayHomeCategoryBinding>() {
    private lateinit var homeAdapter: HomeChild2xnPlayAdapter
    lateinit var refreshHelper: RefreshHelper<PlayInfoBean>

    private var channelid: String? = null
    /**
     * Backing list given to the adapter; the observer's local items hides it, so new rows reach
     * the grid only through refreshHelper.updateUI.
     */
    private var items: MutableList<PlayInfoBean> = java.util.ArrayList()
    var selectPos = 0
    /**
     * Starts empty so that the first successful response fills the labels; later responses leave
     * them as they are.
     */
    var classData: List<PlayClassBean>? = java.util.ArrayList()
    /**
     * Stays an empty string until a label is picked, so the first request is sent with an empty
     * class id.
     */
    private var selectClassId: String? = ""
    private var channel_name: String = ""

    override fun getViewBinding(): FragmentPlayHomeCategoryBinding =
        FragmentPlayHomeCategoryBinding.inflate(inflater)

    override fun initView(savedInstanceState: Bundle?) {
        channelid = arguments?.getString("channelid", "")
        channel_name = arguments?.getString("channel_name", "") ?: ""
        homeAdapter = HomeChild2xnPlayAdapter(mContext!!, items)
        mDatabind.homeListRv.layoutManager = GridLayoutManager(mContext, 2)
        mDatabind.homeListRv.adapter = homeAdapter
        mDatabind.homeListRv.setHasFixedSize(true)

        // The first page triggers a refresh, later pages load more
        refreshHelper =
            RefreshHelper(mContext!!, null, mDatabind.SmartRefreshLayout, homeAdapter) { page, _ ->
                loadData(page == 1)
            }
    }

    companion object {
        @JvmStatic
        fun newInstance(mId: String, channel_name: String): PlayHomeCategoryFragment {
            val fragment = PlayHomeCategoryFragment()
            val bundle = Bundle()
            bundle.putString("channel_name", channel_name)
            bundle.putString("channelid", mId)
            fragment.arguments = bundle
            return fragment
        }
    }

    fun scrollToPosition() {
        mDatabind.homeListRv?.smoothScrollToPosition(0)
    }

    override fun createObserver() {
        mViewModel.ClassBean.observe(this, Observer { item ->
            HttpUtils.parseState(item, {
                if (it.code == 200) {
                    mDatabind.loadViewChild.dimiss()
                    // Labels are built only while classData is still empty, so changing the class
                    // reloads the rows without rebuilding the labels.
                    if (classData?.size == 0) {
                        classData = it.data.channel_list
                        if (classData != null && classData!!.size > 0) {
                            mDatabind.labelTop.setLabels(
                                classData,
                                LabelsView.LabelTextProvider<PlayClassBean> { label, position, data ->
                                    return@LabelTextProvider if (data != null) data.channel_name else ""
                                })
                            // Marks the label at selectPos as selected, which is the first label
                            // unless one was picked earlier.
                            mDatabind.labelTop.setSelects(selectPos)
                        }
                    }
                    val items: MutableList<PlayInfoBean> =
                        it.data.channel_tv_list as MutableList<PlayInfoBean>
                    // An empty page shows the empty view only on page 1; on a later page it falls
                    // through with isCanLoadMore false, so the rows already loaded stay.
                    if (items.size == 0) {
                        if (refreshHelper.page == 1) {
                            mDatabind.loadViewChild.showEmpty()
                            return@parseState
                        }
                    }
                    // A full page of 20 means more may follow
                    val isCanLoadMore = items.size >= 20
                    refreshHelper.updateUI(items, isCanLoadMore)

                } else {
                    // A response whose code is not 200 is shown the same way as an empty first
                    // page.
                    mDatabind.loadViewChild.showEmpty()
                }
            }, {
                // Runs when parseState reports a failed request rather than a result.
                mDatabind.loadViewChild.showError()
            })
        })
    }

    override fun initData() {

    }

    override fun lazyInit() {
        mDatabind.loadViewChild.showLoading(true)
        // The first request is made only when the fragment is first shown, not in initView.
        loadData(true)
    }

    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            // On a refresh the page is reset before the request, so the observer's page-1 check
            // matches this request.
            refreshHelper.page = 1
        }
        mViewModel.GetClassList(selectClassId.toString(), channelid.toString(), refreshHelper.page)
    }

    override fun initListener() {
        mDatabind.loadViewChild.setOnRefreshListener(object : LoadView.OnRefreshListener {
            override fun OnClick(viewType: Int) {
                mDatabind.loadViewChild.showLoading()
                loadData(true)
            }
        })

        mDatabind.labelTop.setOnLabelSelectChangeListener(object :
            LabelsView.OnLabelSelectChangeListener {
            override fun onLabelSelectChange(
                label: TextView?,
                data: Any?,
                isSelect: Boolean,
                position: Int
            ) {
                // The listener also fires when a label is deselected; only a selection changes the
                // class and reloads from page 1.
                if (isSelect) {
                    selectPos = position
                    mDatabind.loadViewChild.showLoading()
                    selectClassId = (data as? PlayClassBean)?.id
                    loadData(true)
                }
            }
        })
        mDatabind.categoryDialog.setOnClickListener {
        }
    }

}
