/*
 * Builds parameter maps for three login-related requests and hands each one to HttpUtils.request,
 * along with the MutableLiveData that holds that request's ResultState. Each method starts from
 * getCommonParams, adds its own keys and passes the map through putSign, keeping the map that
 * putSign returns.
 */
package com.gw.listen.free.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gw.listen.free.base.BaseRootViewModel
import com.gw.listen.free.base.net.requestAddress
import com.gw.listen.free.beans.BaseBean
import com.gw.listen.free.beans.UserBean
import com.gw.listen.free.utils.HttpUtils
import com.lib.common.state.ResultState

class LoginViewModel : BaseRootViewModel() {

    /**
     * The LiveData types differ by response bean: sendEMS yields only a BaseBean, while both login
     * paths yield a UserBean.
     */
    var sendEMSLiveData = MutableLiveData<ResultState<BaseBean>>()
    var sendSMSLiveDataLogin = MutableLiveData<ResultState<UserBean>>()
    var LoginWxLivedata = MutableLiveData<ResultState<UserBean>>()


    fun sendEMS(
        mobile: String
    ) {
        var paramsMap = getCommonParams()
        paramsMap["mobile"] = mobile

        paramsMap = putSign(paramsMap)

        HttpUtils.request(
            this, { requestAddress.sendEMS(paramsMap) }, sendEMSLiveData)


    }


    fun loginSMS(
        mobile: String, smscode: String
    ) {
        var paramsMap = getCommonParams()
        paramsMap["mobile"] = mobile
        paramsMap["smscode"] = smscode

        paramsMap = putSign(paramsMap)

        HttpUtils.request(
            this, { requestAddress.LoginSmscode(paramsMap) }, sendSMSLiveDataLogin)
    }

    /**
     * Takes a single code string and sends no mobile number.
     */
    fun WxLogin(code: String) {
        var paramsMap = getCommonParams()
        paramsMap = putSign(paramsMap)
        paramsMap["code"] = code
        HttpUtils.request(this, { requestAddress.WxLogin(paramsMap) }, LoginWxLivedata)
    }

}
