/*
 * Same wrapper shape as PlayInfoBeanList, except data holds a PlayDataBean1.
 */
package com.gw.listen.free.beans

data class PlayInfoBeanList2(

	val data: PlayDataBean1
) : BaseBean()
