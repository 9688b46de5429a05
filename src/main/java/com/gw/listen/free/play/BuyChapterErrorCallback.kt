/*
 * When a chapter purchase fails, only calls loadViewChild.dimiss(); no activity state is changed.
 */
package com.gw.listen.free.play

import com.lib.common.network.exception.AppException

class BuyChapterErrorCallback(private val videoActivity: VideoActivity) :
    (AppException) -> Unit {
    override fun invoke(it: AppException) {
        videoActivity.mDatabind.loadViewChild.dimiss()
    }


}
