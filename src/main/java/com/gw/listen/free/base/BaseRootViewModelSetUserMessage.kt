package com.gw.listen.free.base

import com.gw.listen.free.base.net.requestAddress
import com.gw.listen.free.beans.BaseBean
import java.util.TreeMap

//            设置与客服的聊天记录
suspend fun BaseRootViewModel.baseRootViewModelSetUserMessage(map: TreeMap<String, String>): BaseBean {
    // The TreeMap keeps parameter keys sorted; errors from the call reach
    // the caller.
    return requestAddress.SetUserMessage(map)
}
