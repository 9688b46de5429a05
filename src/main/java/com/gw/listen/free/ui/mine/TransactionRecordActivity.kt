/*
 * Lists the user's recharge and coin-spending records in one RecyclerView. initData asks the view
 * model for page 1 of both lists. Each observer maps its response into
 * TransactionRecordAdapter.Record rows and appends them to the same adapter, so the order of the
 * two groups follows the order in which the responses arrive. Failed requests are ignored and show
 * no message.
 */
package com.gw.listen.free.ui.mine

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gw.listen.free.adapter.TransactionRecordAdapter
import com.gw.listen.free.base.BaseActivity
import com.gw.listen.free.databinding.ActivityTransactionRecordBinding
import com.gw.listen.free.ui.mine.viewmodel.RechargeHistoryViewModel
import com.gw.listen.free.utils.AppUtils
import com.gw.listen.free.utils.DateUtil
import com.gw.listen.free.utils.HttpUtils

class TransactionRecordActivity :
    BaseActivity<RechargeHistoryViewModel, ActivityTransactionRecordBinding>() {
    private var transactionRecordAdapter: TransactionRecordAdapter? = null

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(this,true)
        setToolBarVisible(true)
        // Tapping the toolbar's left image closes the screen.
        toolbar!!.getLeftImgView().setOnClickListener { finish() }
        toolbar!!.setLeftTv(
                "Transaction Record",
                null)
        mDatabind.recyclerViewTr!!.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The adapter is set up here, before any observer delivers rows; the observers call add
        // through ?. on it.
        transactionRecordAdapter = TransactionRecordAdapter(this)
        mDatabind.recyclerViewTr!!.adapter = transactionRecordAdapter
    }

    /** Recharges (with their payment state) and purchases with coins, as the server lists them. */
    override fun createObserver() {
        mViewModel.bookListBean.observe(this) { state ->
            HttpUtils.parseState(state, { bean ->
                transactionRecordAdapter?.add(bean.data.orEmpty().map {
                    // Status 3 is labelled as paid, status 1 as cancelled, and any other value as
                    // unpaid.
                    val paid = if (it.status == 3) "支付成功" else if (it.status == 1) "已取消" else "未支付"
                    // A missing title becomes empty and a missing time is formatted from 0; the
                    // price follows a yuan sign, and the payment label follows the date after two
                    // spaces.
                    TransactionRecordAdapter.Record(it.title.orEmpty(), "¥" + it.price, DateUtil.timestampToDate1(it._add_time ?: 0) + "  " + paid)
                })
            }, {})
        }
        mViewModel.ConsumeRecordsList.observe(this) { state ->
            HttpUtils.parseState(state, { bean ->
                transactionRecordAdapter?.add(bean.data.orEmpty().map {
                    // Spent coins show with a leading minus sign and carry no payment state, only
                    // the date.
                    TransactionRecordAdapter.Record(it.title.orEmpty(), "-" + it.gold + "金币", DateUtil.timestampToDate1(it._add_time ?: 0))
                })
            }, {})
        }
    }
    override fun initListener() {}
    override fun initData() {
        mViewModel.initData(1)
        mViewModel.ConsumeRecords(1)
    }
    override fun getViewBinding(): ActivityTransactionRecordBinding {
        return ActivityTransactionRecordBinding.inflate(inflater)
    }

}
