/*
 * Extends BaseBean with data, a flat list of NoverInfoPlayBean items, with no wrapper object in
 * between.
 */
package com.gw.listen.free.beans.NovelIInfoDataBeanList

import com.gw.listen.free.beans.BaseBean
import com.gw.listen.free.beans.NoverInfoPlayBean

data class NovelIInfoDataBeanList(
    val data: List<NoverInfoPlayBean>
) : BaseBean()
