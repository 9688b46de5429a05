package com.gw.listen.free.beans

import java.io.Serializable

// 章节信息与目录
data class ChapterInfoPlayBean(
    val data: ChapterListPlayBean
) : BaseBean(), Serializable
