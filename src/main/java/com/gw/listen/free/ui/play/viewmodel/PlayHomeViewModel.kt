/*
 * Builds paged, signed request parameters for channel and category video listings: each method
 * starts from the common parameter map, adds the page, a fixed page size of 20 and a channel
 * filter, then calls putSign. GetClassList passes its signed key to HttpUtils.request, which
 * reports the result into ClassBean.
 */
package com.gw.listen.free.ui.play.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gw.listen.free.base.BaseRootViewModel
import com.gw.listen.free.base.net.requestAddress
import com.gw.listen.free.beans.CategoryChannaleBeanPlay
import com.gw.listen.free.beans.GetChannelContentBean
import com.gw.listen.free.beans.PlayInfoBeanList2
import com.gw.listen.free.utils.HttpUtils
import com.gw.listen.free.utils.StringUtils
import com.lib.common.state.ResultState
import com.elrelia.app.ui.beans.reflexbean.ReadingHistorySucBean

class PlayHomeViewModel : BaseRootViewModel() {
    var classListBeanLiveData = MutableLiveData<ResultState<GetChannelContentBean>>()

    var loginResult = MutableLiveData<ResultState<ReadingHistorySucBean>>()

    /**
     * Observers receive the ResultState of GetClassList's request here.
     */
    var ClassBean = MutableLiveData<ResultState<CategoryChannaleBeanPlay>>()

    var videoHIstoryLIveData = MutableLiveData<ResultState<PlayInfoBeanList2>>()

    fun GetChannelNovelList(id: String, page: Int) {
        var map = getCommonParams()
        map["channelid"] = id
        map["page"] = page.toString()
        map["pagenum"] = "20"
        putSign(map)
    }

    //根据分类获取所有视频
    fun GetClassList(classid: String, channelid: String, page: Int) {

        val map = getCommonParams()
        // An empty classid leaves the map without any channelid key.
        if (!StringUtils.isEmpty(classid)) {
            map["channelid"] = classid
        }
        map["page"] = page.toString()
        map["pagenum"] = "20"
        // Signing comes last so the key is produced after every parameter is in the map.
        var key = putSign(map)
        HttpUtils.request(this, { requestAddress.GetChannelList(key) }, ClassBean)
    }

    fun GetUserLookTvRecord(channelid: String, page: Int) {
        var map = getCommonParams()
        map["page"] = page.toString()
        map["pagenum"] = "20"
        map["channelid"] = channelid
        putSign(map)
    }

}
