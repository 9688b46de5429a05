package com.gw.listen.free.ui.mine

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gw.listen.free.adapter.TransactionRecordAdapter
import com.gw.listen.free.base.BaseActivity
import com.gw.listen.free.databinding.ActivityTransactionRecordBinding
import com.gw.listen.free.ui.mine.viewmodel.TransactionRecordViewModel
import com.gw.listen.free.utils.AppUtils

class TransactionRecordActivity :
    BaseActivity<TransactionRecordViewModel, ActivityTransactionRecordBinding>() {
    private var transactionRecordAdapter: TransactionRecordAdapter? = null

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(this,true)
        setToolBarVisible(true)
        // Tapping the toolbar's left image closes this screen and returns to whatever started it.
        toolbar!!.getLeftImgView().setOnClickListener { finish() }
        toolbar!!.setLeftTv(
                "Transaction Record",
                null)
        // The list is vertical and not reversed, so the adapter's first item sits at the top.
        mDatabind.recyclerViewTr!!.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        transactionRecordAdapter = TransactionRecordAdapter(this)
        mDatabind.recyclerViewTr!!.adapter = transactionRecordAdapter
    }

    override fun createObserver() {}
    override fun initListener() {}
    override fun initData() {}
    override fun getViewBinding(): ActivityTransactionRecordBinding {
        return ActivityTransactionRecordBinding.inflate(inflater)
    }

}
