/*
 * Requests popular novels and the user's info, each from a signed map of only the common
 * parameters, and passes each call with its own MutableLiveData to HttpUtils.request.
 */
package com.gw.listen.free.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gw.listen.free.base.BaseRootViewModel
import com.gw.listen.free.base.net.requestAddress
import com.gw.listen.free.beans.BaseUserBean
import com.gw.listen.free.beans.NovelIInfoDataBeanList.NovelIInfoDataBeanList
import com.gw.listen.free.utils.HttpUtils
import com.lib.common.state.ResultState

class MainViewModel : BaseRootViewModel() {

    var hotRefcommendLiveData: MutableLiveData<ResultState<NovelIInfoDataBeanList>> = MutableLiveData()
    var GetUserinfoLiveData: MutableLiveData<ResultState<BaseUserBean>> = MutableLiveData()
    /**
     * Results of the popular-list call go to hotRefcommendLiveData, so observers of that field see
     * this request's state.
     */
    fun getPopularData() {
        val map = getCommonParams()
        val mapSign = putSign(map)
        HttpUtils.request(this, { requestAddress.getPopularData(mapSign) }, hotRefcommendLiveData)
    }

    /**
     * Same shape as getPopularData, but the result lands in GetUserinfoLiveData.
     */
    fun GetUserinfo() {
        val map = getCommonParams()
        val mapSign = putSign(map)
        HttpUtils.request(
            this,
            { requestAddress.GetUserinfo(mapSign) },
            GetUserinfoLiveData
        )
    }
}
