/*
 * A failed add-to-favorites request only calls dimiss; likeStatus and the top view stay as they
 * were.
 */
package com.gw.listen.free.ui.read

import com.lib.common.network.exception.AppException

/**
 * 添加收藏失败
 */
class LikeAddFailure( val readActivity: ReadActivity2) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        readActivity.dimiss()
    }
}
