/*
 * Extends BaseBean with a data field holding a BookDataBean1, so the book list is read as
 * data.novellist.
 */
package com.gw.listen.free.beans.NovelIInfoDataBeanList

import com.gw.listen.free.beans.BaseBean

data class BookIInfoDataBeanList(
    val  data: BookDataBean1
): BaseBean ()
