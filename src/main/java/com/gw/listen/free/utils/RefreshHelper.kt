/*
 * Runs paged loading for a list inside a SmartRefreshLayout: refresh resets page to 1, load-more
 * increments it, and each hands the page to loadDataCallback. The caller fetches the data and
 * answers through the supplied callback, which enters updateUI to replace or append adapter items,
 * toggle load-more and end both spinners. isLoading blocks new requests until updateUI runs, and
 * noMoreData blocks further load-more.
 */
package com.gw.listen.free.utils

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.gw.listen.free.R
import com.gw.listen.free.base.MultiTypeAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class RefreshHelper<T>(
    private val context: Context,
    private val recyclerView: RecyclerView?,
    private val refreshLayout: SmartRefreshLayout,
    private val adapter: MultiTypeAdapter<T>,
    private val loadDataCallback: (page: Int, callback: (List<T>, Boolean) -> Unit) -> Unit
) {

    /**
     * Set by loadData and cleared only in updateUI; while it is set, both gestures end at once.
     */
    private var isLoading = false
    private var noMoreData = false
    var page = 1

    init {
        setupRefreshLayout()
    }

    private fun setupRefreshLayout() {
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                if (isLoading) {
                    // Ending the refresh here stops the header spinner even though no request is
                    // made.
                    refreshLayout.finishRefresh()
                    return
                } else {
                    page = 1

                    loadData(page)
                }

            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (isLoading || noMoreData) {
                    refreshLayout.finishLoadMore()
                    return
                } else {
                    page++
                    loadData(page)
                }

            }
        })
    }

    private fun loadData(page: Int) {
        isLoading = true
        loadDataCallback.invoke(page) { newData, hasMoreData ->
            updateUI(newData, hasMoreData)
        }
    }

    fun updateUI(newData: List<T>, hasMoreData: Boolean) {
        // Page 1 means a refresh result, so existing items are replaced; any later page is
        // appended.
        if (page == 1) {

            adapter.clearData(newData)
        } else {

            adapter.addData(newData)
        }


        // An empty page counts as the end even if hasMoreData is true.
        if (newData.isEmpty() || !hasMoreData) {
            noMoreData = true
            refreshLayout.setEnableLoadMore(false)

        } else {
            noMoreData = false
            refreshLayout.setEnableLoadMore(true)

        }

        isLoading = false
        refreshLayout.finishRefresh()

        refreshLayout.finishLoadMore()
    }

    private fun showNoMoreDataView(show: Boolean) {

        if (show) {
            adapter.setFooter(View.inflate(context, R.layout.layout_no_more_data, null))
        } else {
            adapter.removeFooter()
        }

    }
}
