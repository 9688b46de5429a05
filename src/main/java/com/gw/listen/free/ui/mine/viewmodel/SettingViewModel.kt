/*
 * Sends logout and account-removal requests whose only parameters are the signed common
 * parameters, and posts each ResultState<UserBean> to the LiveData of the same name.
 */
package com.gw.listen.free.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gw.listen.free.base.BaseRootViewModel
import com.gw.listen.free.base.net.requestAddress
import com.gw.listen.free.beans.UserBean
import com.gw.listen.free.utils.HttpUtils
import com.lib.common.state.ResultState

class SettingViewModel : BaseRootViewModel() {
    var Logout= MutableLiveData<ResultState<UserBean>>()
    var Logoff= MutableLiveData<ResultState<UserBean>>()
    /**
     * The property and this method share the name Logout, and the bare Logout passed to request
     * resolves to the property.
     */
    fun Logout(){
        val map = putSign(getCommonParams())
        HttpUtils.request(this, { requestAddress.Logout(map) }, Logout)
    }
    fun Logoff(){
        val map = putSign(getCommonParams())
        HttpUtils.request(this, { requestAddress.Logoff(map) }, Logoff)
    }
}
