/*
 * Loads paged recharge and consumption history. Each request method copies the common parameters
 * into a TreeMap, adds page and a fixed page size of 20, and signs the map. It then passes the
 * call to HttpUtils.request, which publishes a ResultState on the matching LiveData. Observers
 * watch bookListBean for recharges and ConsumeRecordsList for consumption.
 */
package com.gw.listen.free.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gw.listen.free.base.BaseRootViewModel
import com.gw.listen.free.base.net.requestAddress
import com.gw.listen.free.utils.HttpUtils
import com.lib.common.state.ResultState
import com.elrelia.app.ui.beans.reflexbean.RechargeHistorySucBean
import java.util.TreeMap

class RechargeHistoryViewModel : BaseRootViewModel() {

    var bookListBean = MutableLiveData<ResultState<RechargeHistorySucBean>>()
    var ConsumeRecordsList = MutableLiveData<ResultState<RechargeHistorySucBean>>()
    var VideoConsumeRecordsList = MutableLiveData<ResultState<RechargeHistorySucBean>>()

    fun initData(page: Int) {
        var params: TreeMap<String, String> = getCommonParams()
        // The page is sent as a decimal string, and appending the empty string leaves it
        // unchanged, so page 3 is sent as "3".
        params.put("page", page.toString() + "")
        params.put("pagenum", 20.toString() + "")
        // Signing happens after page and pagenum are put, so the signed map includes both.
        val map = putSign(params)
        //开始请求
        HttpUtils.request(this, { requestAddress.RechargeRecords(map) }, bookListBean)
    }

    fun ConsumeRecords(page: Int) {
        var params: TreeMap<String, String> = getCommonParams()
        params.put("page", page.toString() + "")
        params.put("pagenum", 20.toString() + "")
        val map = putSign(params)
        //开始请求
        HttpUtils.request(this, { requestAddress.ConsumeRecords(map) }, ConsumeRecordsList)
    }


   fun VideoConsumeRecords(page: Int){
       var params: TreeMap<String, String> = getCommonParams()
       params.put("page", page.toString() + "")
       params.put("pagenum", 20.toString() + "")
       // Signs the parameters but sends no request
       putSign(params)
   }
}
