package com.gw.listen.free.ui.player

import com.lib.common.network.exception.AppException
import kotlin.jvm.internal.Lambda

/**
 * A failed chapter request only closes the loading dialog; nothing is preloaded.
 */
class ChapterLoadError(private val activity: AudioActivity) : Lambda<Unit>(1), Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        activity.dimiss()
    }
}
