/*
 * Wraps a list of BookInfoBean items as data of a BaseBean subclass.
 */
package com.gw.listen.free.beans

class BookGetChannelContentBean(val data: List<BookInfoBean>) : BaseBean()
