package com.gw.listen.free.beans

/**
 * Short-drama search results, listed under data.novellist.
 */
data class HomeSearchBeanVIDEO(
    val data: DataBean?
) : BaseBean() {
    data class DataBean(
        val novellist: List<PlayInfoBean>?
    )
}
