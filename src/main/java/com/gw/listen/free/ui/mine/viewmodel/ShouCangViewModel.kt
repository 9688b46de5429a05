/*
 * Loads three paged collection lists: novels, TV items and books. Each method takes the common
 * parameters, adds the page number and a fixed page size of 20, signs the map and passes a request
 * lambda to HttpUtils.request. The result goes into the LiveData for that list, whose ResultState
 * type matches the response bean. The methods share no state beyond their own fields, so each call
 * is independent.
 */
package com.gw.listen.free.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gw.listen.free.base.BaseRootViewModel
import com.gw.listen.free.base.net.requestAddress
import com.gw.listen.free.beans.NovelIInfoDataBeanList.BookIInfoDataBeanList
import com.gw.listen.free.beans.NovelIInfoDataBeanList.NovelIInfoDataBeanList
import com.gw.listen.free.beans.PlayInfoBeanList2
import com.gw.listen.free.utils.HttpUtils
import com.lib.common.state.ResultState

class ShouCangViewModel : BaseRootViewModel() {

    /**
     * For initData(2), the map gets page "2" and pagenum "20" before putSign receives it, so both
     * entries are in the map it signs.
     */
    fun initData(page: Int) {
        val map = getCommonParams()
        map.put("page", page.toString())
        map.put("pagenum", "20")
        val signedMap = putSign(map)
        HttpUtils.request(
            this,
            { requestAddress.getNovelCollectList(signedMap) },
            bookListBean
        )
    }

    fun GetTvCollectList(page: Int) {
        val map = getCommonParams()
        map.put("page", page.toString())
        map.put("pagenum", "20")
        val signedMap = putSign(map)
        HttpUtils.request(
            this, { requestAddress.GetTvCollectList(signedMap) },
            CollectListLIveData
        )
    }


    fun GetBookCollectList(page: Int) {
        val map = getCommonParams()
        map.put("page", page.toString())
        map.put("pagenum", "20")
        val signedMap = putSign(map)
        HttpUtils.request(
            this, { requestAddress.GetBookCollectList(signedMap) },
            bookListlIveData
        )
    }


    var bookListBean = MutableLiveData<ResultState<NovelIInfoDataBeanList>>()
    var CollectListLIveData = MutableLiveData<ResultState<PlayInfoBeanList2>>()
    var bookListlIveData = MutableLiveData<ResultState<BookIInfoDataBeanList>>()

}
