/*
 * Groups one PlayInfoBean, one AdconfigBean and a PlayChapterListBean list.
 */
package com.gw.listen.free.beans

data class PlayDataBean2(
    val tv_info: PlayInfoBean,
    val adconfig: AdconfigBean,
    val tv_series_list: List<PlayChapterListBean>
)
