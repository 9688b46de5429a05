/*
 * Carries a required list of BookClassBean items on top of BaseBean.
 */
package com.gw.listen.free.beans

data class BookCategoryChannaleBeanP(
    val data: List<BookClassBean>
) : BaseBean()
