/*
 * Submits user feedback as a signed parameter map and exposes the request's state in loginResult.
 */
package com.gw.listen.free.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData

import com.gw.listen.free.base.BaseRootViewModel
import com.gw.listen.free.base.net.requestAddress
import com.gw.listen.free.beans.BaseBean
import com.gw.listen.free.utils.HttpUtils
import com.lib.common.state.ResultState

class FeedbackViewModel : BaseRootViewModel() {
    var loginResult = MutableLiveData<ResultState<BaseBean>>()
    /**
     * mobile is added before putSign, so it is included in the signed parameters along with the
     * common ones.
     */
    fun goSure(mobile:String,fbcontent:String){
        val commonParams = getCommonParams()
        commonParams["mobile"] = mobile
        // fbcontent is added after signing, so it is not part of the signature
        val map = putSign(commonParams)
        map["fbcontent"] = fbcontent
        HttpUtils.request(this, { requestAddress.FeedBackInfo(map) },loginResult)
    }
}
