/*
 * Subclass of BaseBean carrying one PlayDataBean2 in its non-null data property.
 */
package com.gw.listen.free.beans

data class PlayInfoBeanList(

	val data: PlayDataBean2
) : BaseBean()
