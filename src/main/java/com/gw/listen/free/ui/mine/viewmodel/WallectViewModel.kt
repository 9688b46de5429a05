/*
 * Sends signed account requests (logout, logoff, the auto-unlock setting, register and share
 * reward) and publishes each outcome as a ResultState in its own LiveData, which the UI observes.
 * Each method starts from getCommonParams(), passes the map through putSign, then hands
 * HttpUtils.request a lambda calling the matching getRequestAddress() endpoint, this view model
 * and the target LiveData.
 */
package com.gw.listen.free.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData

import com.gw.listen.free.base.BaseRootViewModel
import com.gw.listen.free.base.net.getRequestAddress
import com.gw.listen.free.beans.BaseBean
import com.gw.listen.free.beans.UserBean
import com.gw.listen.free.beans.UserRegister
import com.gw.listen.free.beans.UserShare
import com.gw.listen.free.utils.AppUtils
import com.gw.listen.free.utils.HttpUtils
import com.gw.listen.free.utils.StringUtils
import com.lib.common.state.ResultState

import java.util.TreeMap

class WallectViewModel : BaseRootViewModel() {


    /**
     * Filled by the Logout() and Logoff() methods of the same names; Kotlin allows a property and
     * a function to share a name.
     */
    var Logout:MutableLiveData<ResultState<UserBean>> = MutableLiveData()
    var Logoff:MutableLiveData<ResultState<UserBean>> = MutableLiveData()

    /**
     * Receives the result of SetAutounlock, not of a purchase call.
     */
    var autoBuy = MutableLiveData<ResultState<BaseBean>>()

    var UserRegisterLive= MutableLiveData<ResultState<UserRegister>>()

    var UserShareLive= MutableLiveData<ResultState<UserShare>>()


    // 退出
    fun Logout(){
        val map = putSign(getCommonParams())
        val imei = AppUtils.getIMEI()
        val androidID = AppUtils.getAndroidId()
        val macString = AppUtils.getMac()
        // Each device identifier is added to the map returned by putSign only when non-null and
        // non-empty, so absent identifiers are omitted rather than sent blank.
        if(imei != null&&!StringUtils.isEmpty(imei)){
            map["dv_imei"] = imei
        }
        // The MAC is also skipped when it equals the fixed placeholder Android reports when the
        // real address is withheld.
        if(macString != null&&!StringUtils.isEmpty(macString)&&"02:00:00:00:00:00" != macString){
            map["dv_mac"] = macString
        }
        if(androidID != null&&!StringUtils.isEmpty(androidID)){
            map["dv_androidid"] = androidID
        }

        HttpUtils.request(this, { getRequestAddress().Logout(map) }, Logout)
    }

    // 注销登录
    fun Logoff(){
        val map = putSign(getCommonParams())
        val imei = AppUtils.getIMEI()
        val androidID = AppUtils.getAndroidId()
        val macString = AppUtils.getMac()
        if(imei != null&&!StringUtils.isEmpty(imei)){
            map["dv_imei"] = imei
        }
        if(macString != null&&!StringUtils.isEmpty(macString)&&"02:00:00:00:00:00" != macString){
            map["dv_mac"] = macString
        }
        if(androidID != null&&!StringUtils.isEmpty(androidID)){
            map["dv_androidid"] = androidID
        }

        // Same parameters as Logout(); only the endpoint and the result LiveData differ.
        HttpUtils.request(this, { getRequestAddress().Logoff(map) }, Logoff)
    }


    /**
     * 设置自动购买
     */
    fun SetAutounlock(unlock:Int){
        val treeTreeMap = getCommonParams()
        // Put into the map before putSign, unlike the device fields in Logout(), so putSign
        // receives it; e.g. unlock = 1 is sent as the string "1".
        treeTreeMap["unlock"] = unlock.toString()
        val map = putSign(treeTreeMap)
        HttpUtils.request(this, { getRequestAddress().SetAutounlock(map) }, autoBuy)
    }

    fun UserRegister() {
        val map = putSign(getCommonParams())
        HttpUtils.request(this, { getRequestAddress().UserRegister(map) }, UserRegisterLive)
    }

    /**
     * 获得分享任务奖励
     */
    fun UserShare() {
        val map = putSign(getCommonParams())
        HttpUtils.request(this, { getRequestAddress().UserShare(map) }, UserShareLive)
    }

}
