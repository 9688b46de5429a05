/*
 * Shows a paged list of RechargeHistoryBean records in a RecyclerView inside a SmartRefreshLayout,
 * loaded through the view model's VideoConsumeRecords call. initData wires the adapter and
 * RefreshHelper, then requests page 1. The helper's page callback and the load view's retry button
 * both go through loadData. Each result reaches the observer in createObserver, which switches the
 * load view between empty, error and content, and passes the rows to refreshHelper.updateUI. The
 * observer reads refreshHelper, so it must be assigned before any result arrives.
 */
package com.gw.listen.free.ui.mine

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.gw.listen.free.base.BaseActivity
import com.gw.listen.free.beans.RechargeHistoryBean
import com.gw.listen.free.databinding.ActivityRechargeHistoryBinding
import com.gw.listen.free.ui.mine.viewmodel.RechargeHistoryViewModel
import com.gw.listen.free.utils.HttpUtils
import com.gw.listen.free.utils.LoadView
import com.gw.listen.free.utils.RefreshHelper

import unnamed.VideoUnlockChapterHistorydapter

class VideoUnlockChapterHistoryFragment : BaseActivity<RechargeHistoryViewModel,ActivityRechargeHistoryBinding>() {

    private var adpater: VideoUnlockChapterHistorydapter? = null

    private var items:MutableList<RechargeHistoryBean>?  = ArrayList()
    /**
     * Holds the current page number. loadData resets it to 1 for a refresh, and the observer
     * checks it to decide whether an empty result means an empty list.
     */
    lateinit var refreshHelper: RefreshHelper<RechargeHistoryBean>

    override fun getViewBinding(): ActivityRechargeHistoryBinding {
        return ActivityRechargeHistoryBinding.inflate(layoutInflater)
    }

    override fun createObserver() {
        mViewModel.VideoConsumeRecordsList.observe(this){ resultState ->
            HttpUtils.parseState(resultState, {
                dimiss()
                if(it.code==200){
                    if(it.data==null||it.data!!.size==0){
                        // an empty first page shows the empty view; later pages fall through
                        if(refreshHelper.page==1) {
                            mDatabind.loadViewChild.showEmpty()
                            return@parseState
                        }
                    }
                    mDatabind.loadViewChild.dimiss()
                    var sex = (it.data ?: ArrayList<RechargeHistoryBean>()) as MutableList<RechargeHistoryBean>
                    // Pages with fewer than 20 rows pass false to updateUI, and pages with 20 or
                    // more pass true: a page of 12 gives false, and a page of 20 gives true.
                    if(sex.size<20){
                        refreshHelper.updateUI(sex,false)
                    }else{
                        refreshHelper.updateUI(sex,true)
                    }
                }else{
                    showError()
                    mDatabind.loadViewChild.showError()
                }
            },{
                mDatabind.loadViewChild.showError()
                showError()
            })
        }


    }

    override fun initView(savedInstanceState: Bundle?) {}

    override fun initData() {
        adpater = VideoUnlockChapterHistorydapter(this,items!!)
        mDatabind.bookRv.layoutManager = LinearLayoutManager(this)
        mDatabind.bookRv.adapter = adpater

            showLoading()
        // The callback's page number chooses between refresh and next page: 1 resets the page
        // through loadData(true), and any other value keeps the helper's current page.
        refreshHelper = RefreshHelper<RechargeHistoryBean>(this,null,mDatabind.SmartRefreshLayout
            ,adpater!!){ it, callback ->
            loadData(it==1)
        }
        loadData(true)
    }

    override fun initListener() {
        mDatabind.loadViewChild.setOnRefreshListener(object : LoadView.OnRefreshListener {
            override fun OnClick(viewType: Int) {
                mDatabind.loadViewChild.showLoading()
                loadData(true)
            }
        })
    }

    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            refreshHelper.page =1
        }
            mViewModel.VideoConsumeRecords(refreshHelper.page)
    }
}
