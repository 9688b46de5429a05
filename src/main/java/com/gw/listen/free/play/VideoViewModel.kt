/*
 * Sends the video playback screen's requests to the server. Each method starts from
 * getCommonParams(), adds its own string keys to that map, and passes it to putSign. The methods
 * that send a request pass putSign's result to the matching requestAddress endpoint through
 * HttpUtils.request, together with this view model and one of the MutableLiveData fields below.
 * Observers read results from those fields, and each field holds only the latest value posted to
 * it.
 */
package com.gw.listen.free.play

import androidx.lifecycle.MutableLiveData

import com.gw.listen.free.base.BaseRootViewModel
import com.gw.listen.free.base.net.requestAddress
import com.gw.listen.free.beans.BaseBean
import com.gw.listen.free.beans.PlayChapterListBean
import com.gw.listen.free.beans.PlayInfoBeanList
import com.gw.listen.free.beans.PlayInfoBeanList2
import com.gw.listen.free.beans.PlayLikeBean
import com.gw.listen.free.beans.PlayShouCangBean
import com.gw.listen.free.utils.HttpUtils
import com.lib.common.state.ResultState
import com.lib.common.state.ResultStateParams

import java.util.TreeMap

import unnamed.BuyCapterBean

/**
 * 视频viewModel
 */
class VideoViewModel : BaseRootViewModel() {


    var videoLiveData = MutableLiveData<ResultState<PlayInfoBeanList2>>()
    //点赞
    var likeLiveData = MutableLiveData<ResultState<PlayLikeBean>>()
    //取消点赞
    var cacellikeLiveData = MutableLiveData<ResultState<PlayLikeBean>>()
    //收藏
    var CollectLiveData = MutableLiveData<ResultState<PlayShouCangBean>>()
    //取消收藏
    var CancelTvCollectLiveData = MutableLiveData<ResultState<PlayShouCangBean>>()
    //用户看剧记录
    var UserLookTvRecordLiveData = MutableLiveData<ResultState<BaseBean>>()

    //目录列表
    var videochapterListLiveData = MutableLiveData<ResultState<PlayInfoBeanList>>()

    //购买集
    var PlayBuyChapterLiveData = MutableLiveData<ResultState<BuyCapterBean>>()
    var PlayupdataBuyChapterLiveData = MutableLiveData<ResultStateParams<BuyCapterBean>>()

    /**
     * Page size is fixed at 20. For example, page 3 adds page="3" and pagenum="20" to the common
     * parameters.
     */
    fun GetTuijianTvList(page: Int) {
        val map = getCommonParams()
        map["page"] = page.toString()
        map["pagenum"] = "20"
        putSign(map)
    }

    /**
     * type is stored as its decimal string next to the two ids.
     */
    fun AddUserLookTv(tvid: String, seriesid: String, type: Int) {
        val map = getCommonParams()
        map["type"] = type.toString()
        map["tvid"] = tvid
        map["seriesid"] = seriesid
        putSign(map)
    }

    fun AddTvCollect(tvid: String, seriesid: String) {
        val map = getCommonParams()
        map["tvid"] = tvid
        // The endpoint gets the value returned by putSign, not the map, so every key has to be in
        // the map before this call.
        val sign = putSign(map)
        HttpUtils.request(
            this,
            { requestAddress.AddTvCollect(sign) },
            CollectLiveData
        )
    }

    fun CancelTvCollect(tvid: String, seriesid: String) {
        val map = getCommonParams()
        map["tvid"] = tvid
        val sign = putSign(map)
        HttpUtils.request(
            this,
            { requestAddress.CancelTvCollect(sign) },
            CancelTvCollectLiveData
        )
    }

    /**
     * Both Long values are sent as decimal strings. For example, a watchtime of 120000 becomes
     * "120000".
     */
    fun UserLookTvRecord(tvid: String, seriesid: String, watchtime: Long, readrate: Long) {
        val map = getCommonParams()
        map["tvid"] = tvid
        map["seriesid"] = seriesid
        map["watchtime"] = watchtime.toString()
        map["readrate"] = readrate.toString()
        val sign = putSign(map)
        HttpUtils.request(
            this,
            { requestAddress.UserLookTvRecord(sign) },
            UserLookTvRecordLiveData
        )
    }

    fun GetTvAndSeriesList(tvid: String, page: Int) {
        val map = getCommonParams()
        map["tvid"] = tvid
        val sign = putSign(map)
        HttpUtils.request(
            this,
            { requestAddress.GetTvAndSeriesList(sign) },
            videochapterListLiveData
        )
    }

    /**
     * A null seriesid is still sent: calling toString on a null String? gives the text "null", so
     * that text goes under the seriesid key.
     */
    fun BuyChapter(id: String, seriesid: String?, unlock: Int) {
        val map = getCommonParams()
        map["tvid"] = id
        map["seriesid"] = seriesid.toString()
        map["unlock"] = unlock.toString()
        putSign(map)
    }
    /**
     * This overload stores its chapterid under the same seriesid key as the three-argument form,
     * and turns null into "null" the same way.
     */
    fun BuyChapter(id: String, chapterid: String?, unlock: Int, isAddAdapter:Boolean,chapter_info:PlayChapterListBean) {
        val map = getCommonParams()
        map["tvid"] = id
        map["seriesid"] = chapterid.toString()
        map["unlock"] = unlock.toString()
        putSign(map)
    }

}
