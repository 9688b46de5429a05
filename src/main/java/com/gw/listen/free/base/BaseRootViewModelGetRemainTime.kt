package com.gw.listen.free.base

import com.gw.listen.free.base.net.requestAddress
import com.gw.listen.free.beans.GetRemainTime
import java.util.TreeMap

//获取剩余时间
suspend fun BaseRootViewModel.baseRootViewModelGetRemainTime( map: TreeMap<String, String>): GetRemainTime {
    // The TreeMap keeps parameter keys sorted; errors from the call reach
    // the caller.
    return requestAddress.GetRemainTime(map)
}
