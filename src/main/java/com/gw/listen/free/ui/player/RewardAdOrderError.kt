package com.gw.listen.free.ui.player

import com.lib.common.network.exception.AppException
import kotlin.jvm.internal.Lambda

/**
 * On failure both the play dialog loader and the activity loader close.
 */
class RewardAdOrderError(private val activity: AudioActivity) : Lambda<Unit>(1), Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        activity.getPlaydialogLoadView()?.dimiss()
        activity.dimiss()
    }
}
