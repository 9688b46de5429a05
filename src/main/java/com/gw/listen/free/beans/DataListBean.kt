/*
 * Describes one content module: a title, an id, a numeric style, and several typed lists of
 * entries, including ranking lists.
 */
package com.gw.listen.free.beans

data class DataListBean(
    val module_title: String,
    val module_id: String,
    val module_style: Int,
    val novel_list: List<NoverlListBeanAudioAudio>,
    val book_list: List<BookInfoBean>,
    val tv_list: List<com.gw.listen.free.beans.PlayInfoBean>,
    val ranking_novellist: List<NoverlListBeanAudioAudio>,
    val ranking_class: List<ClassBean_>
)
