/*
 * Subclass of BaseBean carrying one LikeBean in its non-null data property.
 */
package com.gw.listen.free.beans

data class PlayLikeBean(

	val data: LikeBean,
) : BaseBean()
