/*
 * Runs the search screen's network calls and publishes each outcome as a ResultState in one of
 * four LiveData fields for observers. Each method builds a map from getCommonParams, passes it
 * through putSign, then hands a call on requestAddress to request together with the target field.
 * The three search methods repeat the same map-building steps and differ only in endpoint and
 * field. getPopularData sends only the signed common parameters.
 */
package com.gw.listen.free.ui.library.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gw.listen.free.base.BaseRootViewModel
import com.gw.listen.free.base.net.requestAddress
import com.gw.listen.free.beans.HomeSearchBean
import com.gw.listen.free.beans.HomeSearchBeanVIDEO
import com.gw.listen.free.beans.NovelIInfoDataBeanList.BookIInfoDataBeanList
import com.gw.listen.free.beans.NovelIInfoDataBeanList.NovelIInfoDataBeanList
import com.gw.listen.free.utils.HttpUtils.request
import com.lib.common.state.ResultState
import java.util.TreeMap

class SearchFragmentViewModel : BaseRootViewModel() {
    var searResult = MutableLiveData<ResultState<HomeSearchBean>>()
    var hotRefcommendLiveData = MutableLiveData<ResultState<NovelIInfoDataBeanList>>()
    var searBookResult = MutableLiveData<ResultState<BookIInfoDataBeanList>>()
    var searVideoResult = MutableLiveData<ResultState<HomeSearchBeanVIDEO>>()
    fun getSearchData(
        page: Int,
        words: String,
        businesstype: Int,
        page_fr: String
    ) {
        val map: TreeMap<String, String> = getCommonParams()
        map["page"] = page.toString()
        // page goes in before putSign runs, while words and page_fr are added afterwards to the
        // map putSign returns.
        val psMap = putSign(map)
        psMap["words"] = words
        // An empty page_fr leaves the key out entirely rather than sending an empty value.
        if (page_fr.isNotEmpty()) {
            psMap["page_fr"] = page_fr
        }
        request({ requestAddress.SearchListInfo(psMap) }, searResult)
    }


    fun getBookSearchData(
        page: Int,
        words: String,
        businesstype: Int,
        page_fr: String
    ) {
        val map: TreeMap<String, String> = getCommonParams()
        map["page"] = page.toString()
        val psMap = putSign(map)
        psMap["words"] = words
        if (page_fr.isNotEmpty()) {
            psMap["page_fr"] = page_fr
        }
        request({ requestAddress.getBookSearchData(psMap) }, searBookResult)
    }

    fun getPopularData(
    ) {
        // No page or words here: the popular list request carries only the common parameters.
        val psMap = putSign(getCommonParams())
        request({ requestAddress.getPopularData(psMap) }, hotRefcommendLiveData)
    }

    fun getSearchDataTv(
        page: Int,
        words: String, businesstype: Int, page_fr: String
    ) {
        val map: TreeMap<String, String> = getCommonParams()
        map["page"] = page.toString()
        val psMap = putSign(map)
        psMap["words"] = words
        if (page_fr.isNotEmpty()) {
            psMap["page_fr"] = page_fr
        }
        // Same steps as getSearchData, but the call goes to SearchTvList and its result lands in
        // searVideoResult.
        request({ requestAddress.SearchTvList(psMap) }, searVideoResult)
    }
}
