package com.gw.listen.free.base

import com.gw.listen.free.base.net.requestAddress
import com.gw.listen.free.beans.GetRewardAdConfigBean
import java.util.TreeMap

//获取激励视频配置
suspend fun BaseRootViewModel.baseRootViewModelGetRewardAdConfig(map: TreeMap<String, String>): GetRewardAdConfigBean {
    // The TreeMap keeps parameter keys sorted; errors from the call reach
    // the caller.
    return requestAddress.GetRewardAdConfig(map)
}
