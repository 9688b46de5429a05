/*
 * Holds two LiveData fields that a screen can observe: one for the collection list and one for
 * delete results. Both methods pass three things to HttpUtils.request: this view model, a deferred
 * requestAddress call that takes the given bean, and the LiveData that matches that call's result
 * type.
 */
package com.gw.listen.free.ui.library.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gw.listen.free.base.net.requestAddress
import com.gw.listen.free.beans.BaseBean
import com.gw.listen.free.beans.ShuJiaBean
import com.gw.listen.free.beans.ShuJiaBeanSuc
import com.gw.listen.free.beans.ShuJiaDelBean
import com.gw.listen.free.utils.HttpUtils
import com.lib.common.base.viewmodel.BaseViewModel
import com.lib.common.state.ResultState

class LibraryViewModel : BaseViewModel() {
    //获取收藏列表信息
    var result: MutableLiveData<ResultState<ShuJiaBeanSuc>> = MutableLiveData()

    /**
     * Kept apart from result so that the state of a delete never replaces the state of the loaded
     * list.
     */
    var deleteResult: MutableLiveData<ResultState<BaseBean>> = MutableLiveData()


    /**
     * 获取data
     */
    fun getListData(
        getCollectionBean: ShuJiaBean
    ) {
        HttpUtils.request(
            this,
            { requestAddress.getCollect(getCollectionBean) },
            result
        )
    }


    fun delCollect(
        getCollectionBean: ShuJiaDelBean
    ) {
        HttpUtils.request(
            this,
            { requestAddress.delCollect(getCollectionBean) },
            deleteResult
        )
    }

}
