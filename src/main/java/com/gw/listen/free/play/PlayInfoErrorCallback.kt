/*
 * When loading play info fails, replaces the loading view with the empty state: the ic_video_empty
 * image, the str_the_video_empty text and black.
 */
package com.gw.listen.free.play

import com.gw.listen.free.R
import com.lib.common.network.exception.AppException

class PlayInfoErrorCallback(private val videoActivity: VideoActivity) :
    (AppException) -> Unit {
    override fun invoke(it: AppException) {
        val string = videoActivity.getString(R.string.str_the_video_empty)
        videoActivity.mDatabind.loadViewChild.showEmpty(
            R.drawable.ic_video_empty,
            string,
            R.color.black
        )
    }


}
