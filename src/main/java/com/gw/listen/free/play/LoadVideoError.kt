/*
 * Handles a failed video load by showing the loading view's empty state with ic_video_empty, the
 * str_the_video_empty text and black color.
 */
package com.gw.listen.free.play

import com.gw.listen.free.R
import com.lib.common.network.exception.AppException

internal class LoadVideoError(private val activity: VideoActivity) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        val videoLoadFail = activity.getString(R.string.str_the_video_empty)
        activity.mDatabind.loadViewChild.showEmpty(R.drawable.ic_video_empty,
            videoLoadFail, R.color.black
        )
    }
}
