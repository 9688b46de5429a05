/*
 * Builds parameters for home-screen calls (channel list, categories, rankings, reading history)
 * and hands each request, with the MutableLiveData that receives its result, to HttpUtils.request,
 * one LiveData per call.
 */
package com.gw.listen.free.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gw.listen.free.base.BaseRootViewModel
import com.gw.listen.free.base.net.requestAddress
import com.gw.listen.free.beans.CategoryChannaleBean
import com.gw.listen.free.beans.GetChannelContentBean
import com.gw.listen.free.beans.ReadingHistoryBean
import com.gw.listen.free.utils.HttpUtils
import com.lib.common.state.ResultState
import com.elrelia.app.ui.beans.reflexbean.ReadingHistorySucBean
import unnamed.GetBookListBean

class HomeViewModel : BaseRootViewModel() {
    var homeLivedata: MutableLiveData<ResultState<GetChannelContentBean>> = MutableLiveData()
    var loginResult: MutableLiveData<ResultState<ReadingHistorySucBean>> = MutableLiveData()
    var CategoryChannaleBean: MutableLiveData<ResultState<CategoryChannaleBean>> = MutableLiveData()
    var bookListBean: MutableLiveData<ResultState<GetBookListBean>> = MutableLiveData()

    /**
     * Fetches one page of a channel's novels into homeLivedata; the page number is sent as text
     * and the page size is fixed at 20.
     */
    fun GetChannelNovelList(id: String, page: Int) {
        val map = getCommonParams()
        map["channelid"] = id
        map["page"] = page.toString()
        map["pagenum"] = "20"
        // All parameters go into the map before putSign, so the map it receives already holds
        // channelid, page and pagenum.
        val mapSign = putSign(map)
        HttpUtils.request(this, { requestAddress.GetChannelNovelList(mapSign) }, homeLivedata)
    }

    /**
     * Sends the given ReadingHistoryBean as it is, with no common parameters or signing, and puts
     * the outcome in loginResult.
     */
    fun goRecentListen(paramsMap: ReadingHistoryBean) {
        HttpUtils.request(this, { requestAddress.ReadingHistoryInfo(paramsMap) }, loginResult)
    }

    /**
     * The category call signs only the common parameters.
     */
    fun GetAllClass() {
        val map = getCommonParams()
        val mapSign = putSign(map)
        HttpUtils.request(
            this,
            { requestAddress.GetAllClass(mapSign) },
            CategoryChannaleBean
        )
    }



    fun GetRanking2NovelList(classid: String,ranking_type: String,ranking_cycle: String, page: Int) {
        val map = getCommonParams()
        map["ranking_type"] = ranking_type
        map["ranking_cycle"] = ranking_cycle
        map["classid"] = classid
        map["page"] = page.toString()
        // Ranking pages hold 10 items, half the channel list's 20.
        map["pagenum"] = "10"
        val mapSign = putSign(map)
        HttpUtils.request(this, { requestAddress.GetRanking2NovelList(mapSign) }, bookListBean)
    }

}
