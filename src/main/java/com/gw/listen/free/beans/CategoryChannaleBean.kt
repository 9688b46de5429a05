package com.gw.listen.free.beans

// 建立分类-频道数据
data class CategoryChannaleBean(
    val data: List<ClassBean>
) : BaseBean()
