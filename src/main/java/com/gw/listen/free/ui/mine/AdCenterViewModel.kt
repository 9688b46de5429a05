/*
 * Sends a logout request and an auto-unlock setting through HttpUtils.request, which delivers each
 * ResultState into the matching LiveData for an observing screen. Both requests start from
 * getCommonParams and pass through putSign before sending.
 */
package com.gw.listen.free.ui.mine

import androidx.lifecycle.MutableLiveData

import com.gw.listen.free.base.BaseRootViewModel
import com.gw.listen.free.base.net.getRequestAddress
import com.gw.listen.free.beans.BaseBean
import com.gw.listen.free.beans.UserBean
import com.gw.listen.free.utils.AppUtils
import com.gw.listen.free.utils.HttpUtils
import com.gw.listen.free.utils.StringUtils
import com.lib.common.state.ResultState

class AdCenterViewModel : BaseRootViewModel() {

    //退出登录
    var Logout = MutableLiveData<ResultState<UserBean>>()
    //注销
    var Logoff = MutableLiveData<ResultState<UserBean>>()
    /**
     * Receives the result of SetAutounlock.
     */
    var autoBuy = MutableLiveData<ResultState<BaseBean>>()



    //退出登录
    fun Logout() {

        val params = getCommonParams()
        val finallyParams = putSign(params)


        // Device identifiers are added to the map returned by putSign, after signing, and each one
        // is skipped when it is null or empty.
        val imei = AppUtils.getIMEI()
        val androidId = AppUtils.getAndroidId()
        val mac = AppUtils.getMac()

        if (imei != null && !StringUtils.isEmpty(imei)) {
            finallyParams["dv_imei"] = imei
        }

        // The MAC is also left out when it equals this one fixed value.
        if (mac != null && !StringUtils.isEmpty(mac) && ("02:00:00:00:00:00") != mac) {
            finallyParams["dv_mac"] = mac
        }
        if (androidId != null && !StringUtils.isEmpty(androidId)) {
            finallyParams["dv_androidid"] = androidId
        }

        HttpUtils.request(this, { getRequestAddress().Logout(finallyParams) }, Logout)
    }

    fun SetAutounlock(unlock: Int) {

        val params = getCommonParams()

        // The flag goes in before putSign, so it is part of the map passed for signing.
        params.put("unlock", unlock.toString())

        val finallyParams = putSign(params)

        HttpUtils.request(this, { getRequestAddress().SetAutounlock(finallyParams) }, autoBuy)
    }



}
