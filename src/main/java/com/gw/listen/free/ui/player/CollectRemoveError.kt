package com.gw.listen.free.ui.player

import com.lib.common.network.exception.AppException
import kotlin.jvm.internal.Lambda

/**
 * On failure only the loading dialog closes; status and icon are left as they were.
 */
class CollectRemoveError(private val activity: AudioActivity) : Lambda<Unit>(1), Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        activity.dimiss()
    }
}
