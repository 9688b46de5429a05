/*
 * A failed remove-from-favorites request only calls dimiss; likeStatus and the top view stay as
 * they were.
 */
package com.gw.listen.free.ui.read

import com.lib.common.network.exception.AppException

/**
 * 取消收藏失败
 */
class LikeCancelFailure( val readActivity: ReadActivity2) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        readActivity.dimiss()
    }
}
