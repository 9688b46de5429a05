package com.gw.listen.free.base

import com.gw.listen.free.base.net.requestAddress
import java.util.TreeMap
import unnamed.NovelIInfoDataBean

suspend fun BaseRootViewModel.baseRootViewModelGetYssInfo(map: TreeMap<String, String>): NovelIInfoDataBean {
    // The TreeMap keeps parameter keys sorted; errors from the call reach
    // the caller.
    return requestAddress.GetYssInfo(map)
}
