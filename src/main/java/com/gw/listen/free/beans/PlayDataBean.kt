/*
 * Pairs PlayClassBean entries with one channel_id and a PlayInfoBean list.
 */
package com.gw.listen.free.beans

data class PlayDataBean(
    val channel_list: List<PlayClassBean>,
    val channel_id: String,
    val channel_tv_list: List<PlayInfoBean>
)
