/*
 * Prepares query maps for a keyword search and for popular recommendations, each built from
 * HttpUtils.getCommonParams and then passed through HttpUtils.putSign. The map that putSign
 * returns is what goes to requestAddress, inside a lambda given to HttpUtils.request along with
 * this view model and the LiveData for that call.
 */
package com.gw.listen.free.ui.library.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gw.listen.free.base.net.requestAddress
import com.gw.listen.free.beans.HomeSearchBean
import com.gw.listen.free.beans.NovelIInfoDataBeanList.NovelIInfoDataBeanList
import com.gw.listen.free.utils.HttpUtils
import com.lib.common.base.viewmodel.BaseViewModel
import com.lib.common.state.ResultState
import java.util.TreeMap

class SearchActivityViewModel :BaseViewModel(){
   //搜索数据
   var searResult: MutableLiveData<ResultState<HomeSearchBean>> = MutableLiveData()

   //获取热门推荐
    var hotRefcommendLiveData: MutableLiveData<ResultState<NovelIInfoDataBeanList>> = MutableLiveData()
    /**
     * 搜索
     */
    fun getSearchData (words:String , page_fr:String) {
        val commonParams: TreeMap<String, String> = HttpUtils.getCommonParams()
        // 生成签名
        val map = HttpUtils.putSign(commonParams)
        // The search terms are put into the map only after putSign has run.
        map["words"] = words
        // An empty page_fr leaves the key out, so a call with page_fr "" sends only words and the
        // common keys.
        if (page_fr.isNotEmpty()){
            map["page_fr"] = page_fr
        }
        HttpUtils.request(
            this,
            { requestAddress.SearchListInfo(map) },
            searResult,
        )
    }
    /***
     * 获取热门推荐
     */
    fun getPopularData () {
        val commonParams: TreeMap<String, String> = HttpUtils.getCommonParams()
        val map = HttpUtils.putSign(commonParams)
        HttpUtils.request(
            this,
            { requestAddress.getPopularData(map) },
            hotRefcommendLiveData,
        )
    }
}
