package com.gw.listen.free.base

import com.gw.listen.free.base.net.requestAddress
import com.gw.listen.free.beans.BaseBean
import java.util.TreeMap

suspend fun BaseRootViewModel.baseRootViewModelCancelNovelCollect1(map: TreeMap<String, String>): BaseBean {
    // The TreeMap keeps parameter keys sorted; errors from the call reach
    // the caller.
    return requestAddress.cancelNovelCollect1(map)
}
