/*
 * Describes one module by title, id and integer style, with its entries in tv_list;
 * PlayGetChannelContentBean holds a list of these.
 */
package com.gw.listen.free.beans.play

import com.gw.listen.free.beans.PlayInfoBean

data class PlayDataListBean(
    val module_title: String,
    val module_id: String,
    val module_style: Int,
    val tv_list: List<PlayInfoBean>
)
