package com.gw.listen.free.play

import com.lib.common.network.exception.AppException
import kotlin.jvm.internal.Lambda

/**
 * Only hides the loader, so the like state and count stay unchanged.
 */
internal class LikeError(private val activity: VideoActivity) : Lambda<Unit>(1) ,Function1<AppException, Unit>{
    override fun invoke(it: AppException) {
        activity.mDatabind.loadViewChild.dimiss()
    }
}
