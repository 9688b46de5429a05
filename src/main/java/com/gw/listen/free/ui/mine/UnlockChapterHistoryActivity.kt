/*
 * Shows a paged list of purchase records for unlocked chapters in a RecyclerView. initData wires
 * the adapter and RefreshHelper, then asks for page 1. Every request goes through loadData, which
 * resets the helper's page on a refresh and passes that page to the view model. createObserver
 * handles each response: it switches the embedded load view between empty, error and content, and
 * gives each page to the helper with a flag for whether more pages may follow.
 */
package com.gw.listen.free.ui.mine

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.gw.listen.free.base.BaseActivity
import com.gw.listen.free.beans.RechargeHistoryBean
import com.gw.listen.free.databinding.ActivityRechargeHistoryBinding
import com.gw.listen.free.ui.mine.viewmodel.RechargeHistoryViewModel
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.HttpUtils
import com.gw.listen.free.utils.LoadView
import com.gw.listen.free.utils.RefreshHelper
import unnamed.UnlockChapterHistorydapter

class UnlockChapterHistoryActivity : BaseActivity<RechargeHistoryViewModel, ActivityRechargeHistoryBinding>() {

    private var adpater: UnlockChapterHistorydapter? = null
    lateinit var refreshHelper: RefreshHelper<RechargeHistoryBean>

    private var items: MutableList<RechargeHistoryBean> = mutableListOf()

    override fun getViewBinding() = ActivityRechargeHistoryBinding.inflate(inflater)

    override fun createObserver() {

        mViewModel.ConsumeRecordsList.observe(this, Observer {
            HttpUtils.parseState(it, { data ->
                dimiss()
                if (data.code == 200) {

                    // An empty result shows the empty view only on page 1. On later pages it falls
                    // through, and the empty list reaches updateUI flagged as having no more
                    // pages.
                    if (data.data == null || data.data?.size == 0) { //暂无数据
                        if (refreshHelper.page == 1) {
                            mDatabind.loadViewChild.showEmpty()
                            return@parseState
                        }
                    }

                    mDatabind.loadViewChild.dimiss()

                    val list = (data.data ?: mutableListOf<RechargeHistoryBean>()) as MutableList<RechargeHistoryBean>
                    // A page shorter than 20 items counts as the last one. For example, 12 records
                    // give updateUI(list, false), while exactly 20 give true.
                    if (list.size < 20) {
                        refreshHelper.updateUI(list, false)
                    } else {
                        refreshHelper.updateUI(list, true)
                    }

                } else {
                    // A non-200 code and a failed request both show the error state, on the
                    // activity and on the embedded load view.
                    showError()
                    mDatabind.loadViewChild.showError()
                }
            }, {
                mDatabind.loadViewChild.showError()
                showError()
            })

        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolBarVisible(true)
        initLanguageData()
        toolbar?.setBackgroundColor(Color.WHITE)
    }

    fun initLanguageData() {
        val bean = CacheUtil.getNavBean()
        bean?.let {
            val languagefPackBean = it.language_pack
            languagefPackBean?.let {
                // The title comes from the cached language pack. If the nav bean or its pack is
                // null, the title is not set.
                toolbar!!.setLeftTv(it.purchase_history, null)
            }
        }
    }

    override fun initData() {
        adpater = UnlockChapterHistorydapter(this@UnlockChapterHistoryActivity, items)
        mDatabind.bookRv.layoutManager = LinearLayoutManager(this@UnlockChapterHistoryActivity)

        mDatabind.bookRv.adapter = adpater

        showLoading()

        refreshHelper = RefreshHelper(
            this@UnlockChapterHistoryActivity,
            mDatabind.bookRv,
            mDatabind.SmartRefreshLayout,
            adpater!!,
            { page, _ ->
                loadData(page == 1)
            }
        )
        loadData(true)
    }

    override fun initListener() {
        // Both retry listeners restart from page 1, and the embedded view also shows its loading
        // state first.
        setOnRefreshListener(object : LoadView.OnRefreshListener {
            override fun OnClick(viewType: Int) {
                loadData(true)
            }
        })
        mDatabind.loadViewChild.setOnRefreshListener(object : LoadView.OnRefreshListener {
            override fun OnClick(viewType: Int) {
                mDatabind.loadViewChild.showLoading()
                loadData(true)
            }
        })

    }

    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            // Only a refresh resets the page.
            refreshHelper.page = 1
        }
        mViewModel.ConsumeRecords(refreshHelper.page)
    }

}
