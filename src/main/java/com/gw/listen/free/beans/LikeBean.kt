/*
 * Holds a single field, tvserieslikenum, typed as a String rather than a number.
 */
package com.gw.listen.free.beans

data class LikeBean(
    val tvserieslikenum:String
)
