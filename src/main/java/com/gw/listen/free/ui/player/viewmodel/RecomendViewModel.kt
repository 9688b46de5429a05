/*
 * Fetches a popular list for one novel id: the common parameters plus the id are signed, then
 * HttpUtils.request delivers the outcome into novelListlIveData.
 */
package com.gw.listen.free.ui.player.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gw.listen.free.base.net.getRequestAddress
import com.gw.listen.free.beans.NovelIInfoDataBeanList.NovelIInfoDataBeanList
import com.gw.listen.free.utils.HttpUtils
import com.lib.common.base.viewmodel.BaseViewModel
import com.lib.common.state.ResultState
import java.util.TreeMap

class RecomendViewModel  : BaseViewModel(){
    /**热门推荐列表*/
    var novelListlIveData = MutableLiveData<ResultState<NovelIInfoDataBeanList>>()

    /**获取热门推荐列表
     * novelid 小说 id
     * */
    fun GetPopularNovelList(novelid: String) {
        // The TreeMap holds the parameters sorted by key before signing.
        val hashMap: TreeMap<String, String> = HttpUtils.getCommonParams()
        hashMap["novelid"] = novelid
        with(HttpUtils) {
            // 签名在发起请求前完成
            val map = putSign(hashMap)
            // Callers get no return value; observers read the ResultState posted to
            // novelListlIveData.
            request(
                { getRequestAddress().GetPopularNovelList(map) }, novelListlIveData
            )
        }
    }
}
