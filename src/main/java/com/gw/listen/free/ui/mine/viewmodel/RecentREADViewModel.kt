/*
 * Fetches reading history and viewing history through HttpUtils.request, each into its own
 * MutableLiveData of ResultState. goRecentListen sends a caller-built ReadingHistoryBean as it is,
 * while GetUserLookTvRecord builds its map from getCommonParams and putSign.
 */
package com.gw.listen.free.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gw.listen.free.base.BaseRootViewModel
import com.gw.listen.free.base.net.requestAddress
import com.gw.listen.free.beans.PlayInfoBeanList2
import com.gw.listen.free.beans.ReadingHistoryBean
import com.gw.listen.free.utils.HttpUtils
import com.lib.common.state.ResultState
import com.elrelia.app.ui.beans.reflexbean.ReadingHistorySucBean

class RecentREADViewModel : BaseRootViewModel() {
    var loginResult = MutableLiveData<ResultState<ReadingHistorySucBean>>()
    var videoHIstoryLIveData = MutableLiveData<ResultState<PlayInfoBeanList2>>()


    fun goRecentListen(
        paramsMap: ReadingHistoryBean
    ) {
        HttpUtils.request(
            this, { requestAddress.ReadingHistoryInfo(paramsMap) }, loginResult
        )
    }

    // Loads one page (20 entries) of the user's viewing history
    fun GetUserLookTvRecord(page: Int) {

        var paramsMap = getCommonParams()
        // The page is sent as text with a fixed page size, so page 3 gives page="3" and
        // pagenum="20".
        paramsMap["page"] = page.toString()
        paramsMap["pagenum"] = "20"


        // putSign runs after both paging keys are set, so they are in the map it receives.
        paramsMap = putSign(paramsMap)


        HttpUtils.request(
            this, { requestAddress.GetUserLookTvRecord(paramsMap) }, videoHIstoryLIveData
        )

    }


}
