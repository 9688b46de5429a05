/*
 * Fetches two paged history lists, one for novels and one for books, and publishes each outcome
 * through its own LiveData. Both methods start from the common parameters, add the page number and
 * a fixed page size of 20, pass the map through putSign, then hand HttpUtils.request a lambda
 * calling the endpoint plus the LiveData to fill.
 */
package com.gw.listen.free.ui.player.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gw.listen.free.base.net.getRequestAddress
import com.gw.listen.free.beans.NovelIInfoDataBeanList.BookIInfoDataBeanList
import com.gw.listen.free.beans.NovelIInfoDataBeanList.NovelIInfoDataBeanList
import com.gw.listen.free.utils.HttpUtils
import com.lib.common.base.viewmodel.BaseViewModel
import com.lib.common.state.ResultState

class RecentlyReadViewModel : BaseViewModel() {

    var novelListlIveData: MutableLiveData<ResultState<NovelIInfoDataBeanList>> = MutableLiveData()
    var bookListlIveData: MutableLiveData<ResultState<BookIInfoDataBeanList>> = MutableLiveData()

    fun GetNovelHistoryList(page: Int) {
        var param = HttpUtils.getCommonParams()
        param["page"] = page.toString()
        param["pagenum"] = "20"
        // putSign runs only after page and pagenum are added, so it sees the complete parameter
        // set.
        var map = HttpUtils.putSign(param)

        HttpUtils.request(
            this,
            {
                getRequestAddress().GetNovelHistoryList(map)
            },
            novelListlIveData
        )

    }

    /**
     * Mirrors GetNovelHistoryList but calls the book endpoint and fills bookListlIveData.
     */
    fun GetBookHistoryList(page: Int) {
        var param = HttpUtils.getCommonParams()
        param["page"] = page.toString()
        param["pagenum"] = "20"
        var map = HttpUtils.putSign(param)


        HttpUtils.request(
            this,
            {
                getRequestAddress().GetBookHistoryList(map)
            },
            bookListlIveData
        )

    }

}
