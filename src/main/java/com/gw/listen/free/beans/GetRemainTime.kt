/*
 * Wraps a single TimeBean value in a BaseBean subclass.
 */
package com.gw.listen.free.beans

data class GetRemainTime(
    val data:TimeBean
):BaseBean()
