/*
 * Loads recharge price options, creates an order for a chosen price id and sends a third-party
 * order token back, each through a signed common-parameter map and HttpUtils.request into its own
 * LiveData. The methods neither call one another nor share state, so any order between them is
 * left to the caller.
 */
package com.gw.listen.free.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gw.listen.free.base.BaseRootViewModel
import com.gw.listen.free.base.net.requestAddress
import com.gw.listen.free.beans.CreateOrderBean
import com.gw.listen.free.utils.HttpUtils
import com.lib.common.state.ResultState
import unnamed.RechargeBean

class StoreViewModel : BaseRootViewModel() {

    fun PayPriceList() {
        // No extra entries are added here, so the signed map holds only the common parameters.
        val signedMap = putSign(getCommonParams())
        HttpUtils.request(
            this,
            { requestAddress.PayPriceList(signedMap) },
            rechargeLivedata
        )
    }

    fun createOrder(priceid: String) {
        val map = getCommonParams()
        map.put("priceid", priceid)
        val signedMap = putSign(map)
        HttpUtils.request(
            this,
            { requestAddress.OrderCreate(signedMap) },
            createOrderLivedata
        )
    }


    fun OrderNotify(third_ordertoken: String) {
        val map = getCommonParams()
        map.put("third_ordertoken", third_ordertoken)
        val signedMap = putSign(map)
        HttpUtils.request(
            this,
            { requestAddress.OrderNotify(signedMap) },
            OrderNotify
        )
    }

    var rechargeLivedata = MutableLiveData<ResultState<RechargeBean>>()
    var createOrderLivedata = MutableLiveData<ResultState<CreateOrderBean>>()
    var OrderNotify = MutableLiveData<ResultState<CreateOrderBean>>()


}
