/*
 * Holds the novellist list of BookInfoBean items, which BookIInfoDataBeanList carries as its data
 * field.
 */
package com.gw.listen.free.beans.NovelIInfoDataBeanList

import com.gw.listen.free.beans.BookInfoBean

data class BookDataBean1(
    val novellist: List<BookInfoBean>
)
