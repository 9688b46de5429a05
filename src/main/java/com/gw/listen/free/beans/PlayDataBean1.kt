/*
 * Immutable data class wrapping only a list of PlayInfoBean items.
 */
package com.gw.listen.free.beans

data class PlayDataBean1(
    val tv_list: List<PlayInfoBean>
)
