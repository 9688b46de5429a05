/*
 * Requests a list for a single novel id and publishes the outcome in novelListlIveData. The id
 * joins the common parameters before putSign processes them, then HttpUtils.request receives the
 * endpoint lambda and that LiveData.
 */
package com.gw.listen.free.ui.player.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gw.listen.free.base.net.getRequestAddress
import com.gw.listen.free.beans.NovelIInfoDataBeanList.NovelIInfoDataBeanList
import com.gw.listen.free.utils.HttpUtils
import com.lib.common.base.viewmodel.BaseViewModel
import com.lib.common.state.ResultState

class VideoRecomendViewModel : BaseViewModel() {
    var novelListlIveData: MutableLiveData<ResultState<NovelIInfoDataBeanList>> =
        MutableLiveData()
    fun GetPopularNovelList(novelid: String) {

        var param = HttpUtils.getCommonParams()
        // Unlike the history requests, no page or pagenum is sent here.
        param["novelid"] = novelid
        var map = HttpUtils.putSign(param)

        HttpUtils.request(
            this,
            {
                getRequestAddress().GetPopularNovelList(map)
            },
            novelListlIveData
        )
    }
}
