package com.gw.listen.free.ui.player

import com.lib.common.network.exception.AppException
import kotlin.jvm.internal.Lambda

/**
 * A network failure shows the error view; the list contents are left untouched.
 */
class ChapterListError(private val activity: AudioActivity) : Lambda<Unit>(1), Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        activity.loadViewChild?.showError()
    }
}
