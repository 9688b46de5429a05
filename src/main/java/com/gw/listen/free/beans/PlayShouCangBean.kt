/*
 * Subclass of BaseBean carrying one ShouCangBean1 in its non-null data property.
 */
package com.gw.listen.free.beans

data class PlayShouCangBean(

	val data: ShouCangBean1
) : BaseBean()
