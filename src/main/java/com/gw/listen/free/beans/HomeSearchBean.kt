package com.gw.listen.free.beans

/**
 * Audiobook search results.
 */
data class HomeSearchBean(
    val data: List<NoverInfoPlayBean>?
) : BaseBean()
