package com.gw.listen.free.base

import com.gw.listen.free.base.net.requestAddress
import com.gw.listen.free.beans.MessageResponseBean
import java.util.TreeMap

//            获取系统消息聊天
suspend fun BaseRootViewModel.baseRootViewModelGetUserSystemMessage(map: TreeMap<String, String>): MessageResponseBean {
    // The TreeMap keeps parameter keys sorted; errors from the call reach
    // the caller.
    return requestAddress.GetUserSystemMessage(map)
}
