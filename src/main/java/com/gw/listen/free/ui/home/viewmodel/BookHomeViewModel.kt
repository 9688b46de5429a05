/*
 * Requests paged book-channel content and paged category lists, each as 20 items per page. Each
 * call starts from the common params, adds its paging keys, signs the finished map with putSign,
 * and passes a request lambda to HttpUtils.request. HttpUtils.request publishes a ResultState into
 * the LiveData that the screen observes.
 */
package com.gw.listen.free.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gw.listen.free.base.BaseRootViewModel
import com.gw.listen.free.base.net.getRequestAddress
import com.gw.listen.free.beans.BookCategoryChannaleBeanP
import com.gw.listen.free.beans.BookGetChannelContentBean
import com.gw.listen.free.utils.HttpUtils
import com.lib.common.state.ResultState

class BookHomeViewModel : BaseRootViewModel() {


    var bookhomeLivedata = MutableLiveData<ResultState<BookGetChannelContentBean>>()

     var ClassBean = MutableLiveData<ResultState<BookCategoryChannaleBeanP>>()
    fun GetBookChannelList(id:String,page:Int) {
        val map = getCommonParams()
        map["channel_id"] = id
        map["page"] = page.toString()
        map["pagenum"] = "20"
        // The sign is computed after every key is set, so any new parameter must be added before
        // this line. For example, page 2 of channel "5" signs channel_id=5, page=2 and pagenum=20.
        val signMap = putSign(map)
        HttpUtils.request(
            this,
            { getRequestAddress().GetBookChannelList(signMap) },
            bookhomeLivedata
        )
    }

    fun GetClassList(page:Int) {
        val map = getCommonParams()
        map["page"] = page.toString()
        map["pagenum"] = "20"
        // Same paging and signing as GetBookChannelList, but with no channel_id, and the results
        // go to ClassBean.
        val signMap = putSign(map)
        HttpUtils.request(
            this,
            { getRequestAddress().GetChannelListBook(signMap) },
            ClassBean
        )
    }

}
