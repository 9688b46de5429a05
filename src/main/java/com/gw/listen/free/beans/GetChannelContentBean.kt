/*
 * Wraps a list of content modules in a BaseBean subclass.
 */
package com.gw.listen.free.beans

class GetChannelContentBean(
    val data: List<DataListBean>
): BaseBean()
