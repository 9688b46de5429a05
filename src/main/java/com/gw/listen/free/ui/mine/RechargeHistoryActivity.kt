/*
 * Shows a paged list of recharge history records. initData builds the adapter and RefreshHelper,
 * then loadData asks the view model for the page stored in refreshHelper. createObserver receives
 * the result from bookListBean, hides the loading state and either passes rows to
 * refreshHelper.updateUI or shows the empty or error view in loadViewChild. refreshHelper is
 * lateinit and holds the shared page counter, so it must be assigned before any load or result
 * arrives.
 */
package com.gw.listen.free.ui.mine

import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.gw.listen.free.base.BaseActivity
import com.gw.listen.free.beans.RechargeHistoryBean
import com.gw.listen.free.databinding.ActivityRechargeHistoryBinding
import com.gw.listen.free.ui.mine.viewmodel.RechargeHistoryViewModel
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.HttpUtils
import com.gw.listen.free.utils.LoadView
import com.gw.listen.free.utils.RefreshHelper
import unnamed.RechargeHistorydapter

class RechargeHistoryActivity : BaseActivity<RechargeHistoryViewModel, ActivityRechargeHistoryBinding>() {
    private var items: MutableList<RechargeHistoryBean> = ArrayList()
    private lateinit var adpater: RechargeHistorydapter

    override fun getViewBinding(): ActivityRechargeHistoryBinding {
        return ActivityRechargeHistoryBinding.inflate(layoutInflater)

    }
    lateinit var refreshHelper: RefreshHelper<RechargeHistoryBean>
    override fun createObserver() {

        mViewModel.bookListBean.observe(this) {
            HttpUtils.parseState(it, {
                dimiss()

                if (it.code == 200) {
                    // A null or empty result on page 1 shows the empty view. On a later page, null
                    // data adds an empty list with the flag false. An empty non-null list falls
                    // through to the size check below, which also passes false.
                    if (it.data == null || it.data!!.size == 0) {
                        if (refreshHelper.page == 1) {
                            mDatabind.loadViewChild.showEmpty()
                            return@parseState
                        }
                        if (it.data == null) {
                            mDatabind.loadViewChild.dimiss()
                            refreshHelper.updateUI(ArrayList<RechargeHistoryBean>(), false)
                            return@parseState
                        }

                    }
                    mDatabind.loadViewChild.dimiss()
                    // A page of 20 is treated as full. For example, 12 rows pass false to
                    // updateUI, while 20 rows pass true, even if that page was the last.
                    if ((it.data as MutableList<RechargeHistoryBean>).size < 20) {
                        refreshHelper.updateUI(it.data as MutableList<RechargeHistoryBean>, false)
                    } else {
                        refreshHelper.updateUI(it.data as MutableList<RechargeHistoryBean>, true)
                    }

                } else {
                    // A response whose code is not 200 uses the same error display as a failed
                    // request: the activity-level error plus the child LoadView error.
                    showError()
                    mDatabind.loadViewChild.showError()
                }

            }, {
                mDatabind.loadViewChild.showError()
                showError()

            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolBarVisible(true)
        getToolbar()?.setToobarTitle("充值记录")
        initLanguageData()
        getToolbar()?.setBackgroundColor(Color.WHITE)


    }

    fun initLanguageData() {
        val cacheData = CacheUtil.getNavBean()
        if (cacheData != null) {
            val languageBean = cacheData.language_pack

            if (languageBean != null) {
                // The cached language pack text replaces the fixed title set in initView. Without
                // a cached pack, that title stays.
                getToolbar()!!.setLeftTv(languageBean.topup_history, null)


                return
            }

        }

    }

    override fun initData() {
        adpater = RechargeHistorydapter(this, items)
        mDatabind.bookRv.layoutManager = LinearLayoutManager(this)
        mDatabind.bookRv.adapter = adpater
        showLoading()
        // The loader lambda treats page 1 as a refresh, which resets the counter. Any other page
        // is loaded from refreshHelper.page as it stands.
        refreshHelper = RefreshHelper<RechargeHistoryBean>(
            this,
            mDatabind.bookRv,
            mDatabind.SmartRefreshLayout,
            adpater
        ) { page: Int, callback: (List<RechargeHistoryBean>, Boolean) -> Unit ->
            loadData(page == 1)

        }

       // This must follow the assignment above, because loadData reads refreshHelper.page.
       loadData(true)

    }

    override fun initListener() {
        setOnRefreshListener(object : LoadView.OnRefreshListener{
            override fun OnClick(viewType: Int) {
                loadData(true)
            }

        })
        mDatabind.loadViewChild.setOnRefreshListener(object : LoadView.OnRefreshListener{
            override fun OnClick(viewType: Int) {
                // The child view's retry switches it back to loading first, then reloads from page
                // 1.
                mDatabind.loadViewChild.showLoading()
                loadData(true)
            }

        })

    }

    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            refreshHelper.page = 1
        }
        mViewModel.initData(refreshHelper.page)
    }
}
